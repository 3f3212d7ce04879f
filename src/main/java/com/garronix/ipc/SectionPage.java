/*
 * Shows one section's HTML page from the app's assets in a WebView. onCreate looks up the
 * section's link, chapter and section number by the _id passed as SECTION_ID, then writes
 * chapter→section into the path label. It either loads the asset by URL or, when SEARCH_TEXT is
 * present, reads the file, colors each search word and loads the edited HTML under the same asset
 * URL. The back key walks the WebView history, stops any speech and refreshes the label from the
 * link it returns to. A TextToSpeech engine is created in onCreate and shut down in onDestroy,
 * while cleanText and splitPages are static helpers that turn page HTML into plain text in
 * fixed-size chunks.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SectionPage extends Activity implements TextToSpeech.OnInitListener {
	SQLiteDatabase database;
	public int seekBar1Value;
	public int seekBar2Value;
	public int spinner2Value;
	public int spinner3Value;
	public String pageText;
	/**
	 * onBackPressed resets this to 0 along with the tts icon on the speech button.
	 */
	public int speechState=0;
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
	ImageView shareButton; 
	protected int sectionId;
	WebView webView;
	TextView pathView;
	Cursor cursor;
	ImageView speechButton;
	TextToSpeech tts;
	protected String searchText;
	Cursor sectionCursor;
	Cursor pageCursor;
	// Strips tags and the trailing Previous/Next navigation from a page
	public static String cleanText(String htmlSource){
		
		// The non-greedy .*? ends each match at the first '>', so <b>x</b> loses both tags but
		// keeps x; the literal text Previous | Next is then removed wherever it occurs.
		String resultSource = htmlSource.replaceAll("\\<.*?>","").replaceAll("Previous \\| Next", "");
		// The trimmed text must be at least 4 characters, and at least 8 when the second check
		// runs, or substring throws.
		Log.i("Last Char Checking",resultSource.trim().substring(resultSource.trim().length()-4));
		// A lone Next or Previous may still end the text; Next is checked first and at most one of
		// them is cut. For example, <p>Theft</p>Previous becomes TheftPrevious, whose last four
		// characters are not Next, so its last eight are cut to leave Theft. When neither matches,
		// the text is passed on untrimmed.
		if(resultSource.trim().substring(resultSource.trim().length()-4).equals("Next")){
			Log.i("Last Char Check1",resultSource.trim().substring(resultSource.trim().length()-4));
			resultSource=resultSource.trim().substring(0,(resultSource.trim().length()-4));
		}else{
			if(resultSource.trim().substring(resultSource.trim().length()-8).equals("Previous")){
				Log.i("Last Char Check2",resultSource.trim().substring(resultSource.trim().length()-8));
				resultSource=resultSource.trim().substring(0,(resultSource.trim().length()-8));
			}
		}
		
		
		// Turns entities left after tag removal, such as &amp;, back into plain characters.
		return Html.fromHtml(resultSource).toString();
	}
	
	public final void showMessage(String messageText)
	{	
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(messageText)
		       .setCancelable(false).setPositiveButton("OK", new SectionPageDismissClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	// Splits text into chunks of 3500 characters
	public static String[] splitPages(String source){
		// Dividing by a double lets the remainder round up: 8000 characters give ceil(2.29) = 3
		// pages, namely 0-3500, 3500-7000 and the last 1000, while exactly 7000 gives two full
		// pages.
		double pageSize=3500.0;
		int totalPages=0,i,offset;
	    totalPages=(int) Math.ceil(source.length()/pageSize);
	   
	    // source must not be empty, since an empty one yields a zero-length array and the store
	    // after the loop then throws.
	    String [] pages=new String[totalPages];
	    offset=0;
	    for(i=0;i<(totalPages-1);i++){
	    	pages[i]=source.substring(offset, offset+3500);
	    	offset=offset+3500;
	    }
	    // After the loop i equals totalPages - 1, so the last slot takes the rest, between 1 and
	    // 3500 characters.
	    pages[i]=source.substring(offset);
	    
	    return pages;
	}
	
	@Override
	public void onBackPressed() {
		// Only while the WebView has history does the key stay on this screen; otherwise the
		// default handling below closes the activity.
		if(webView.canGoBack()){
			// Speech is stopped and its icon reset before the page changes, so they do not refer
			// to text no longer shown.
			this.speechState=0;
			speechButton.setImageResource(R.drawable.tts);
			if(tts!=null){
				tts.stop();
			}
			webView.goBack();
			// The current history item is read after goBack and stripped of the asset folder
			// prefix, leaving the same bare link that onCreate appended to that prefix.
			WebBackForwardList bfl=webView.copyBackForwardList();
			String toPath=bfl.getItemAtIndex(bfl.getCurrentIndex()).getUrl();
			Log.i("onbackpress",toPath);
			
			toPath=toPath.replace("file:///android_asset/Files/", "").trim();
			
			// A link of exactly nine characters skips the lookup and leaves the label as it was;
			// any other link is matched against section.link, and with no matching row the label
			// is also left unchanged.
			if(toPath.length()!=9){
				Log.i("substring",""+toPath.length());
				sectionCursor = database.rawQuery("select _id,sectionid,chapterid,link from section where link = ?", new String[]{toPath});
			
				if(sectionCursor.moveToFirst()){
					// Html.fromHtml turns &rarr; into an arrow, giving a label of the form
					// chapterid→sectionid.
					Log.i("substring",toPath+" "+sectionCursor.getString(sectionCursor.getColumnIndex("chapterid"))+Html.fromHtml("&rarr;")+sectionCursor.getString(sectionCursor.getColumnIndex("sectionid")));
					pathView.setText(sectionCursor.getString(sectionCursor.getColumnIndex("chapterid"))+Html.fromHtml("&rarr;")+sectionCursor.getString(sectionCursor.getColumnIndex("sectionid")));
				}
				// Each back step makes a new cursor, so it is closed here every time.
				sectionCursor.close();
			}
		
		Log.i("substring",""+toPath.length());
		}
		else{		
			super.onBackPressed();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("I am on create","OnCreate");
		// The feature must be requested before setContentView and its icon set after it.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		setContentView(R.layout.sectionpage);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,R.drawable.icon);	
		progressDialog=ProgressDialog.show(SectionPage.this, "", "Loading.. Please wait...", true);
		webView=findViewById(R.id.webview);		
		pathView=findViewById(R.id.path);
		webView.setOnTouchListener(new SectionPageSwipeListener(this, this));
		// SECTION_ID falls back to 0 when missing, and SEARCH_TEXT is null when the caller sends
		// none, as Sections does, which selects the plain load below.
		sectionId=getIntent().getIntExtra("SECTION_ID", 0);
		searchText=getIntent().getStringExtra("SEARCH_TEXT");
		// Passing this as the listener makes the engine call onInit once it is ready or has
		// failed.
		tts=new TextToSpeech(this,this);
		database = new DatabaseHelper(this).getWritableDatabase();
		sectionCursor = database.rawQuery("select sectionid,chapterid,link from section where _id = ?", new String[]{sectionId+""});
		// A row must exist for sectionId, because the reads below use the cursor without checking
		// moveToFirst.
		sectionCursor.moveToFirst();
		// append adds to any text the layout gives the path view rather than replacing it.
		pathView.append(sectionCursor.getString(sectionCursor.getColumnIndex("chapterid"))+Html.fromHtml("&rarr;")+sectionCursor.getString(sectionCursor.getColumnIndex("sectionid")));	
		String sectionLink=sectionCursor.getString(sectionCursor.getColumnIndex("link"));
		Log.i("MyActivity",sectionLink);
		
        shareButton=findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new ShareClickListener(this));
		speechButton=findViewById(R.id.sttButton);
		speechButton.setOnClickListener(new SpeechToggleClickListener(this));
		webView.setWebViewClient(new SectionPageWebViewClient(this));
		// The link is already copied into sectionLink, so the cursor can be closed before the page
		// loads.
		sectionCursor.close();
		  
			  try 
			  { 
				  InputStream stream; 
				  stream=this.getAssets().open("Files/"+sectionLink);
				  // The whole asset goes into one buffer sized by available() and is decoded with
				  // the platform default charset, UTF-8 on Android; only the highlighting branch
				  // uses pageText.
				  int size = stream.available(); 
				  byte[] buffer = new byte[size]; 
				  stream.read(buffer); 
				  stream.close(); 
				  pageText=new String(buffer);
		    }   
			catch (IOException e) 
		    { 
		    e.printStackTrace(); 
		    }
     if(searchText!=null){
      try {
          
     Log.i("searchText",searchText);
       // Example: a SEARCH_TEXT of Car  Theft becomes the words car and theft, and each is colored
       // in turn in the loop below.
       String[] searchWords=searchText.toLowerCase().trim().split("\\s+");
       // Highlights each search word in the page
       for(int count=0;count<searchWords.length;count++){
        // (?i) matches case-insensitively, Pattern.quote makes each word literal, the lookahead
        // skips matches inside a tag (a '>' comes before any '<'), and quoteReplacement keeps $
        // and \ literal. The inserted text is the lowercased word, so "Theft" in the page shows
        // as green "theft".
        pageText = pageText.replaceAll("(?i)"+Pattern.quote(searchWords[count])+"(?![^<>]*>)", Matcher.quoteReplacement("<font color='green'>"+searchWords[count]+"</font>"));
       }
       
        // The base URL lets relative links and images in the page resolve inside the asset folder.
        // The history URL records the asset path, which onBackPressed later strips back to the
        // link.
        webView.loadDataWithBaseURL("file:///android_asset/Files/", pageText, "text/html", "utf-8", "file:///android_asset/Files/"+sectionLink);
       
      
      } catch (Exception e) {
       // On failure the exception is only printed, and nothing is loaded into the WebView.
       e.printStackTrace();
      }
     }else{
      
      Log.i("robin--->",sectionLink);
      // Without a search the file is loaded by URL, so this path does not need pageText.
      webView.loadUrl("file:///android_asset/Files/"+sectionLink);
     }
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
		// stop ends speech in progress before shutdown releases the engine.
		if(tts != null){
			tts.stop();
			tts.shutdown();
		}
		if(database != null){
			database.close();
		}
		super.onDestroy();
		Log.i("onDestroy","onDestroy()");
	}
	@Override
	public void onInit(int status) {
		// Only the outcome is logged; no field records whether the engine is usable.
		if (status==TextToSpeech.SUCCESS) {
			       Log.i("TTS", "Initilization Success!");
			     } else {
			       Log.e("TTS", "Initilization Failed!");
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
				
				// Same filter as the other screens: only A-Z and 0-9, with a capitals keyboard.
				input.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
				input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
				input.setHint("Ex: 29A");
				mAlert.setView(input);
				// The Ok listener is given the EditText and reads the typed id when pressed.
				mAlert.setPositiveButton("Ok", new SectionPageSearchClickListener(this,input));
		    	
				mAlert.setNegativeButton("Cancel",new SectionPageNoOpClickListener(this));
				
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
		    	new AlertDialog.Builder(this)
	        	.setTitle("Exit")
	            .setMessage("Do you want to Exit?")
	            .setIcon(android.R.drawable.ic_dialog_alert)
	            .setPositiveButton("Yes", new SectionPageBackClickListener(this))   
	             .setNegativeButton("No", null)
	            .show();
		    	break;
		    // Reserved is never added to the menu; unlike on the Search screen, Search here opens
		    // that activity.
		    case menuIdReserved:
		    	break;
		    case menuIdSections:
		    	Intent sintent=new Intent(this,Sections.class);
		    	startActivity(sintent);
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
}
