/*
 * Lists every row of the section table and opens the tapped section. onCreate runs one query for
 * all sections and binds its sectionid and title columns to each row's views through
 * SectionsCursorAdapter. A tap, while clickable is true, reads the row's _id and starts
 * SectionPage with only that id, so the page opens without highlighting. The options menu opens
 * the other screens, the Jump To dialog or the exit prompt, and onDestroy closes the cursor before
 * the database.
 */
package com.garronix.ipc;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public class Sections extends ListActivity {
	
	SQLiteDatabase database;
	
	private ListView listView;
	private Cursor sectionCursor;
	public int seekBar1Value;
	public int seekBar2Value;
	public int spinner2Value;
	public int spinner3Value;
	Cursor cursor;
	DisplayMetrics displayMetrics;
	protected SectionsCursorAdapter sectionsAdapter;
	/**
	 * Starts false, so taps are ignored until it is set to true.
	 */
	public boolean clickable=false;
	private final int menuIdReserved=Menu.FIRST;
	private final int menuIdJumpTo=Menu.FIRST + 1;
	private final int menuIdSearch=Menu.FIRST + 2;
	private final int menuIdAboutUs=Menu.FIRST + 3;
	private final int menuIdHelp=Menu.FIRST + 4;
	private final int menuIdSettings=Menu.FIRST + 5;
	private final int menuIdExit=Menu.FIRST + 6;
	private final int menuIdChapters=Menu.FIRST + 7;
	private final int menuIdSections=Menu.FIRST + 8;
	
	public final void showMessage(String messageText)
	{	
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(messageText)
		       .setCancelable(false).setPositiveButton("OK", new SectionsDismissClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("onConfigurationChanged","onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The feature is requested before setContentView and its icon set after, the order the
		// window requires.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		this.setContentView(R.layout.sections);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,R.drawable.icon);
        ((TextView)findViewById(R.id.path)).append("SECTIONS");
        database = new DatabaseHelper(this).getWritableDatabase();
        // SELECT * keeps the _id column, which onListItemClick reads from the tapped row.
        sectionCursor = database.rawQuery("SELECT * FROM section", null); 
        listView = findViewById(android.R.id.list);
        listView.setFadingEdgeLength(0);
    	listView.setOnTouchListener(new SectionsSwipeListener(this, this));
    	
		// Paired by index: sectionid fills the view R.id.chapterid and title fills R.id.title.
		String[] from = new String[] {"sectionid","title"};
		int[] to = new int[] {R.id.chapterid,R.id.title};	
		sectionsAdapter = new SectionsCursorAdapter( this,this, sectionCursor, from, to);
		Log.i("Before adapter","Before adapter");
		listView.setAdapter(sectionsAdapter);
	   // The activity manages the cursor's lifecycle from here on, and onDestroy still closes it
	   // together with the database.
	   startManagingCursor(sectionCursor);  
	    	
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu viewMenu = menu.addSubMenu("View");
        viewMenu.add(Menu.NONE,menuIdSections,Menu.NONE,"Sections");
        viewMenu.add(Menu.NONE,menuIdChapters,Menu.NONE,"Chapters");
	    menu.add(Menu.NONE,menuIdJumpTo,Menu.NONE,"Jump To");
	    menu.add(Menu.NONE,menuIdSearch,Menu.NONE,"Search");
	    menu.add(Menu.NONE,menuIdSettings,Menu.NONE,"Settings");
	    menu.add(Menu.NONE,menuIdAboutUs,Menu.NONE,"About Us");
	    menu.add(Menu.NONE,menuIdHelp,Menu.NONE,"Help");
	    menu.add(Menu.NONE,menuIdExit,Menu.NONE,"Exit");
	    
	    return true;
    }
	@Override
	protected void onDestroy() {
		if(sectionCursor != null){
				sectionCursor.close();
			}
		if(database != null ){
			database.close();
		}
		super.onDestroy();
		Log.i("onDestroy","onDestroy()");
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id){
		Log.i("click",Boolean.toString(clickable));
		if(clickable){
			Intent intent=new Intent(this,SectionPage.class);
			// The cast expects the adapter to return a Cursor for the tapped row; only _id is
			// sent, so SectionPage gets no SEARCH_TEXT and loads the page plain.
			Cursor temp= (Cursor)sectionsAdapter.getItem(position);
	    	intent.putExtra("SECTION_ID", temp.getInt(temp.getColumnIndex("_id")));
		
	    	startActivity(intent);
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		   boolean status=true;
			switch(item.getItemId()) {
		    case menuIdJumpTo:
		    	AlertDialog.Builder mAlert = new AlertDialog.Builder(this);
				mAlert.setTitle("JumpTo Section:");
				
				final EditText input=new EditText(this);
				
				// Only A-Z and 0-9 can be typed, with a capitals keyboard, matching ids like 29A.
				input.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
				input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
				input.setHint("Ex: 29A");
				mAlert.setView(input);
				// The Ok listener is given the EditText and reads the typed id when pressed.
				mAlert.setPositiveButton("Ok", new SectionsSearchClickListener(this,input));
		    	
				mAlert.setNegativeButton("Cancel",new SectionsNoOpClickListener(this));
				
				mAlert.show();
		    	
		    	break;
		    case menuIdAboutUs:
		    	Intent aintent =new Intent(this,AboutUs.class);
		    	startActivity(aintent);
		    	break;
		    case menuIdHelp:
		    	Intent hintent=new Intent(this,Help.class);
		    	startActivity(hintent);
		    	break;
		    case menuIdSettings:
		    	Intent intent=new Intent(this,Settings.class);
		    	// Here the fields are sent as they are, without fetching from Settings first; they
		    	// start at 0 and nothing in this class assigns them.
		    	intent.putExtra("SPINNER_VALUE", spinner2Value);
				intent.putExtra("SPINNER3_VALUE", spinner3Value);
				intent.putExtra("SEEKBAR1_VALUE", seekBar1Value);
		    	intent.putExtra("SEEKBAR2_VALUE", seekBar2Value);
		    	startActivity(intent);
		    	break;
		    case menuIdExit:
		    	new AlertDialog.Builder(this)
	        	.setTitle("Exit")
	            .setMessage("Do you want to Exit?")
	            .setIcon(android.R.drawable.ic_dialog_alert)
	            .setPositiveButton("Yes", new SectionsExitClickListener(this))   
	             .setNegativeButton("No", null)
	            .show();
		    	break;
		    // Reserved is never shown and Sections is the current screen, so both do nothing but
		    // still count as handled.
		    case menuIdReserved:
		    case menuIdSections:
		    	break;
		    case menuIdChapters:
		    	Intent cintent=new Intent(this,Chapters.class);
		    	startActivity(cintent);
		    	break;
		    case menuIdSearch:
		    	Intent jintent=new Intent(this,Search.class);
		    	startActivity(jintent);
		    	break;
		    // Unknown ids return false so the framework can pass the item on.
		    default: status=false;
		    }
		    return status;
		}
	@Override
	protected void onRestart() {
		// Only logs before the framework's own restart handling; the list and cursor from onCreate
		// are kept.
		Log.i("onRestart","onRestart");
		super.onRestart();
	}
}
