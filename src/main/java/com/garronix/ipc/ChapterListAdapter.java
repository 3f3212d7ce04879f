/*
 * Builds each row of the chapter list from a cursor and styles it from saved settings. getView
 * reads the seek and spinner values from Settings into fields of the owning Chapters activity. It
 * turns them into a typeface, colors and text sizes, then binds the chapter id and title of the
 * cursor row at that position. Rows are recycled through a ChapterViewHolder kept in each view's
 * tag, so the views are found only when a row is first inflated, and every call restyles the row
 * it returns.
 */
package com.garronix.ipc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

public final class ChapterListAdapter extends SimpleCursorAdapter 
{
  
  private Context context;
  private LayoutInflater inflater;
  private DisplayMetrics metrics;
  private Cursor cursor;
  Context appContext;
  final Chapters chapters;


  
/**
 * fields and ids map cursor columns to view ids for the base adapter, and every row uses the
 * R.layout.chapters layout.
 */
public ChapterListAdapter(Chapters chapters,Context context, Cursor cursor,
                            String[] fields, int[] ids)
  {
	
	 super(context,R.layout.chapters, cursor,fields,ids);
	this.chapters = chapters;
	this.context = context;
	this.inflater = (LayoutInflater)this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
	this.metrics = chapters.displayMetrics;
	this.cursor = cursor;
    this.appContext = context;
  }
  
  public final View getView (int position, View convertView, ViewGroup parent)
  {
    ChapterViewHolder chapterViewHolder;
    int textColor = Color.WHITE;
    int backgroundColor = Color.BLACK;

    String pos = Integer.toString(position);
    
    // Settings are read again for every row and written into the Chapters fields, so a changed
    // setting shows on the next rows drawn.
    this.chapters.seekBar1Value = Settings.getSeekValue("seek1");
    this.chapters.seekBar2Value = Settings.getSeekValue("seek2");
    this.chapters.spinner2Value = Settings.getSpinnerValue("spinner2");
    this.chapters.spinner3Value = Settings.getSpinnerValue("spinner3");
    
    Log.i("SEEK1 VALUE",Integer.toString(this.chapters.seekBar1Value));
    Log.i("SEEK2 VALUE",Integer.toString(this.chapters.seekBar2Value));
    Log.i("SPINNER VALUE",Integer.toString(this.chapters.spinner2Value));
    Log.i("SPINNER3 VALUE",Integer.toString(this.chapters.spinner3Value));
    
     Typeface f = null;
     
     // spinner3 picks the typeface: 0 is default, 1 default bold, 2 monospace, 3 sans serif and 4
     // serif; any other value leaves f null.
     if(this.chapters.spinner3Value == 0)
     {
    	  f = Typeface.DEFAULT;
     }
     else
     {
    	 if(this.chapters.spinner3Value == 1)
    	 {
    		 f = Typeface.DEFAULT_BOLD;
    	 }
    	 else
    	 {
    		 if(this.chapters.spinner3Value == 2)
        	 {
        		 f = Typeface.MONOSPACE;
        	 }
    		 else
        	 {
        		 if(this.chapters.spinner3Value == 3)
        		 {
        			 f = Typeface.SANS_SERIF;
        		 }
        		 else
        	     {
    		         if(this.chapters.spinner3Value == 4)
    		         {
    			         f = Typeface.SERIF;
    		         }
        	     }
        	 }
    	 }
     }

     // spinner2 picks the colors: 0 gives white text on black, 1 gives black on white, and any
     // other value makes both transparent.
     if(this.chapters.spinner2Value == 0)
     {
    	 textColor = Color.WHITE;
    	 backgroundColor = Color.BLACK;
     }
     else
     {
    	 if(this.chapters.spinner2Value== 1)
    	 {
    		 textColor = Color.BLACK;
        	 backgroundColor = Color.WHITE;
    	 }
    	 else
    	 {
    		 textColor = Color.TRANSPARENT;
    		 backgroundColor = Color.TRANSPARENT;
    	 }
     }
    
    Log.i("POS",pos);

    // getItem returns the adapter's cursor moved to this position, so the column reads below come
    // from that row.
    Cursor cursor = (Cursor)getItem(position);
    // A row view is inflated only when there is none to recycle; its two text views are found once
    // and kept in the holder set as the tag, which the else branch reads back.
    if (convertView == null)
    {
      Log.i("View", "Inside View Null");
      convertView = this.inflater.inflate(R.layout.chapters, null);

      chapterViewHolder = new ChapterViewHolder(this);
      chapterViewHolder.chapterIdView = convertView.findViewById(R.id.chapterid);
      chapterViewHolder.titleView = convertView.findViewById(R.id.title);
      convertView.setTag(chapterViewHolder); 
      
    }
    else
    {
    	chapterViewHolder = (ChapterViewHolder)convertView.getTag();
    }
    
    chapterViewHolder.chapterIdView.setText(cursor.getString(cursor.getColumnIndex("chapterid")));
    chapterViewHolder.titleView.setText(cursor.getString(cursor.getColumnIndex("title")));
    // Only the chapter id gets textColor, so the title keeps its layout color while the background
    // still changes.
    chapterViewHolder.chapterIdView.setTextSize(this.chapters.seekBar1Value);
    chapterViewHolder.chapterIdView.setTypeface(f);
    chapterViewHolder.chapterIdView.setTextColor(textColor);
    
    chapterViewHolder.titleView.setTextSize(this.chapters.seekBar2Value);
    chapterViewHolder.titleView.setTypeface(f);
    
    
    convertView.setBackgroundColor(backgroundColor);
    
    return convertView;
  }
}
