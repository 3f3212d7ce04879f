/*
 * Runs a text search over the section table and lets the user open a hit. search trims the keyword
 * from searchText and queries every section whose title, section number and content contain it. It
 * stores the cursor in searchCursor, then posts an empty message to resultsHandler. A list tap
 * reads the tapped row's _id and starts SectionPage with that id and the keyword, so that page can
 * highlight it. The options menu opens the Jump To dialog, the exit prompt or other activities.
 */
package com.garronix.ipc;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

public class Search extends ListActivity {
	protected String searchKeyword;
	protected SQLiteDatabase database;
	public ListView listView;
	protected Cursor searchCursor;
	protected EditText searchText;
	protected Cursor sectionCursor;
	protected Cursor chapterCursor;
	protected Cursor extraCursor;
	Cursor cursor;
	protected SearchResultsAdapter resultsAdapter;
	public int seekBar1Value;
	public int seekBar2Value;
	public int spinner2Value;
	public int spinner3Value;
	DisplayMetrics displayMetrics;
	/**
	 * Starts false, so list taps do nothing until it is set to true; onListItemClick checks it
	 * before anything else.
	 */
	public boolean clickable=false;
	/**
	 * Nine distinct ids, Menu.FIRST to Menu.FIRST + 8, which onOptionsItemSelected tells apart in
	 * its switch; menuIdReserved is never added to the menu.
	 */
	private final int menuIdReserved=Menu.FIRST;
	private final int menuIdJumpTo=Menu.FIRST + 1;
	private final int menuIdSearch=Menu.FIRST + 2;
	private final int menuIdAboutUs=Menu.FIRST + 3;
	private final int menuIdHelp=Menu.FIRST + 4;
	private final int menuIdSettings=Menu.FIRST + 5;
	private final int menuIdExit=Menu.FIRST + 6;
	private final int menuIdChapters=Menu.FIRST + 7;
	private final int menuIdSections=Menu.FIRST + 8;
	ProgressDialog progressDialog;
/**
 * Receives the message that search posts once the query has run.
 */
private Handler resultsHandler=new SearchResultsHandler(this);

public final void showMessage(String messageText)
{	
	
	// The dialog is not cancelable, so it closes only through its OK button, whose listener is
	// given this activity.
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setMessage(messageText)
	       .setCancelable(false).setPositiveButton("OK", new SearchDismissClickListener(this));
	AlertDialog alert = builder.create();
	alert.show();
}

@Override
public void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A window feature must be requested before setContentView, and its icon can only be set
		// once the feature exists, so these three calls keep this order.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		this.setContentView(R.layout.search);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,R.drawable.icon);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// One writable connection for the activity's life, closed in onDestroy after the cursors.
		database = new DatabaseHelper(this).getWritableDatabase();
        searchText = findViewById(R.id.searchText);
        listView = findViewById(android.R.id.list);
        listView.setFadingEdgeLength(0);
    	listView.setOnTouchListener(new ActivitySwipeListener(this, this));
     
        
       
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this) );
     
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
		// Cursors are closed before the database that produced them.
		if(sectionCursor != null){
				
				sectionCursor.close();
			}
		if(chapterCursor != null){
			
			chapterCursor.close();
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
			// The cast expects the adapter to return a Cursor for the tapped row; its _id column
			// is the key SectionPage looks the section up by.
			Cursor temp= (Cursor)resultsAdapter.getItem(position);
	    	intent.putExtra("SECTION_ID", temp.getInt(temp.getColumnIndex("_id")));
	    	// The trimmed keyword goes along so SectionPage colors each of its words; callers that
	    	// send no SEARCH_TEXT get the page plain.
	    	intent.putExtra("SEARCH_TEXT", searchKeyword);
		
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
				
				// Only A-Z and 0-9 can be typed, so lowercase letters and spaces are refused; the
				// raw input type asks the keyboard for capitals so an id like 29A can be entered.
				input.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
				input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
				input.setHint("Ex: 29A");
				mAlert.setView(input);
				// The Ok listener is given the EditText itself and reads its text when pressed.
				mAlert.setPositiveButton("Ok", new SearchSectionClickListener(this,input));
		    	
				mAlert.setNegativeButton("Cancel",new SearchNoOpClickListener(this));
				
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
		    	// Current values are fetched from Settings' static getters and sent as extras, so
		    	// the settings screen opens showing them.
		    	seekBar1Value=Settings.getSeekValue("seek1");
				seekBar2Value=Settings.getSeekValue("seek2");
				spinner2Value=Settings.getSpinnerValue("spinner2");
				spinner3Value=Settings.getSpinnerValue("spinner3");
		    	intent.putExtra("SPINNER_VALUE", spinner2Value);
				intent.putExtra("SPINNER3_VALUE", spinner3Value);
				intent.putExtra("SEEKBAR1_VALUE", seekBar1Value);
		    	intent.putExtra("SEEKBAR2_VALUE", seekBar2Value);
		    	startActivity(intent);
		    	break;
		    case menuIdExit:
		    	// A null listener on No still closes the dialog, because AlertDialog buttons
		    	// dismiss it by default.
		    	new AlertDialog.Builder(this)
	        	.setTitle("Exit")
	            .setMessage("Do you want to Exit?")
	            .setIcon(android.R.drawable.ic_dialog_alert)
	            .setPositiveButton("Yes", new SearchBackClickListener(this))   
	             .setNegativeButton("No", null)
	            .show();
		    	break;
		    // Reserved never appears in the menu and Search is the current screen, so both do
		    // nothing but still count as handled.
		    case menuIdReserved:
		    case menuIdSearch:
		    	break;
		    case menuIdSections:
		    	Intent sintent=new Intent(this,Sections.class);
		    	startActivity(sintent);
		    	break;
		    case menuIdChapters:
		    	Intent cintent=new Intent(this,Chapters.class);
		    	startActivity(cintent);
		    	break;
		    // Unknown ids return false so the framework can pass the item on.
		    default: status=false;
		    }
		    return status;
    }
	/**
	 * The View argument is not used; the method only needs the text already in searchText.
	 */
	public void search(View view){
		
		// Trimming first means a keyword of only spaces counts as empty and shows the message
		// instead of running a query.
		this.searchKeyword=this.searchText.getText().toString().trim();
		if(this.searchKeyword.length()>0){
			
			// Hides the soft keyboard so it does not cover the results list.
			InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.searchText.getWindowToken(), 0);
			    progressDialog=ProgressDialog.show(Search.this, "", "Searching.. Please wait...", true);
			         	try{       
				        // The three columns are joined with spaces and matched with LIKE against
				        // %keyword%, so theft matches any row containing it, and a keyword can
				        // also span the joins, such as the end of a title followed by the section
				        // id. SQLite LIKE ignores ASCII case, and a % or _ typed by the user acts
				        // as a wildcard because the keyword is bound as typed.
				        searchCursor=database.rawQuery("SELECT * FROM section WHERE  title || ' ' || sectionid || ' ' ||  content LIKE ?", new String[] {"%"+searchKeyword+"%"});
			         	}catch(Exception e){}
			    	// If the query threw, searchCursor still holds its earlier value when this
			    	// message is posted.
			    	resultsHandler.sendEmptyMessage(0);
				    progressDialog.dismiss();
			    
		}else {
			Log.i("Done","Enter Keyword to search..");
			showMessage("Enter Keyword to search!!!");
			
		}
	}
}
