/*
 * List adapter that draws each row of a section cursor for the Sections screen, styled from the
 * user's display settings. Each getView call re-reads two seek values and two spinner values from
 * Settings into fields on Sections, maps them to a typeface and a text and background colour pair,
 * then fills the row's sectionid and title views. Rows are recycled through a SectionsViewHolder
 * kept as the view's tag.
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

public final class SectionsCursorAdapter extends SimpleCursorAdapter {
	final Sections sections;
	private LayoutInflater inflater;
	private Cursor cursor;
    Context baseContext;
    private Context context;
    private DisplayMetrics metrics;
	
	
	/**
	 * The cursor must provide sectionid and title columns, read by name in getView;
	 * R.layout.chapters is used as the row layout.
	 */
	public SectionsCursorAdapter(Sections sections, Context context, Cursor cursor, String fields[], int[] ids) {
    	super(context, R.layout.chapters, cursor, fields, ids);
    	this.sections = sections;
    	this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        metrics = sections.displayMetrics;
        this.cursor = cursor;
        this.baseContext = context;
       
       
    }

    @Override
    public final View getView(final int position, View convertview, ViewGroup parent) {
    	SectionsViewHolder holder;
    	
    	Log.i("getView","dana getView");
    	final String pos = Integer.toString(position);
    	// Settings are re-read for every row, so changes show on the next redraw.
    	sections.seekBar1Value = Settings.getSeekValue("seek1");
		sections.seekBar2Value = Settings.getSeekValue("seek2");
		sections.spinner2Value = Settings.getSpinnerValue("spinner2");
		sections.spinner3Value = Settings.getSpinnerValue("spinner3");
		Log.i("SEEK1 VALUE",Integer.toString(sections.seekBar1Value));
		Log.i("SEEK2 VALUE",Integer.toString(sections.seekBar2Value));
		Log.i("SPINNER VALUE",Integer.toString(sections.spinner2Value));
		Log.i("SPINNER3 VALUE",Integer.toString(sections.spinner3Value));
		
		final int text = Color.WHITE;
		final int back = Color.BLACK;
		Typeface typeFace = null;
		// Values 0 to 4 select a typeface; anything else leaves typeFace null.
		if(sections.spinner3Value == 0)
			typeFace = Typeface.DEFAULT;
		else if(sections.spinner3Value == 1)
			typeFace = Typeface.DEFAULT_BOLD;
		else if(sections.spinner3Value == 2)
			typeFace = Typeface.MONOSPACE;
		else if(sections.spinner3Value == 3)
			typeFace = Typeface.SANS_SERIF;
		else if(sections.spinner3Value == 4)
			typeFace = Typeface.SERIF;
		
		int fText = 0;
		int fBack = 0;
		
		// 0 gives white text on black, 1 black on white; any other value keeps both colours 0,
		// fully transparent.
		if(sections.spinner2Value != 0) {
			if(sections.spinner2Value == 1) {
				fText = Color.BLACK;
				fBack = Color.WHITE;
			}
		} else {
			fText = text;
			fBack = back;
		}
			
    	
    	
        Log.i("POS",pos);
        // getItem moves the adapter's cursor to this position and returns it, so the column reads
        // below belong to this row.
        final Cursor cursor = (Cursor) getItem(position);
        Log.i("RES",cursor.getString(cursor.getColumnIndex("sectionid")));
        // Inflation and the two view lookups happen once per new row; reused rows take the holder
        // from the tag.
        if (convertview == null) {
        	Log.i("View","Inside View Null");
        	convertview = inflater.inflate(R.layout.chapters, null);
        	holder = new SectionsViewHolder(this);
        	holder.chapterId = convertview.findViewById(R.id.chapterid);
			holder.title = convertview.findViewById(R.id.title);
			
			convertview.setTag(holder);
        } else {
        	holder = (SectionsViewHolder) convertview.getTag();
        }
        
        
		
		holder.chapterId.setText(cursor.getString(cursor.getColumnIndex("sectionid")));
		holder.title.setText(cursor.getString(cursor.getColumnIndex("title")));
		holder.chapterId.setTextSize(sections.seekBar1Value);
		holder.chapterId.setTypeface(typeFace);
		// Only the section id is recoloured; the title keeps its layout colour.
		holder.chapterId.setTextColor(fText);
		holder.title.setTextSize(sections.seekBar2Value);
		holder.title.setTypeface(typeFace);
		convertview.setBackgroundColor(fBack);
        return convertview;
    }
    
	
}
