package com.garronix.ipc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Adapter for the search hits. Like the other list adapters, it applies text size, typeface and
 * colours from Settings to every row it binds.
 */
public final class SearchResultsAdapter extends SimpleCursorAdapter {
	final Search search;
	private LayoutInflater inflater;

	public SearchResultsAdapter(Search search, Context context, Cursor cursor, String fields[], int[] ids) {
		super(context, R.layout.chapters, cursor, fields, ids);
		this.search = search;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, View convertview, ViewGroup parent) {
		search.seekBar1Value = Settings.getSeekValue("seek1");
		search.seekBar2Value = Settings.getSeekValue("seek2");
		search.spinner2Value = Settings.getSpinnerValue("spinner2");
		search.spinner3Value = Settings.getSpinnerValue("spinner3");

		// Font index 0 to 4 picks a typeface, as in the other adapters.
		final Typeface[] typeFaces = { Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.MONOSPACE,
				Typeface.SANS_SERIF, Typeface.SERIF };
		final Typeface typeFace = search.spinner3Value >= 0 && search.spinner3Value < typeFaces.length
				? typeFaces[search.spinner3Value] : null;
		// Colour index 0 gives white on black and 1 black on white; any other is transparent.
		int fText = 0;
		int fBack = 0;
		if (search.spinner2Value == 0) {
			fText = Color.WHITE;
			fBack = Color.BLACK;
		} else if (search.spinner2Value == 1) {
			fText = Color.BLACK;
			fBack = Color.WHITE;
		}

		// getItem moves the adapter's cursor to this position, so the reads below belong to this
		// row.
		final Cursor cursor = (Cursor) getItem(position);
		if (convertview == null) {
			convertview = inflater.inflate(R.layout.chapters, null);
		}
		final TextView sectionId = convertview.findViewById(R.id.chapterid);
		final TextView title = convertview.findViewById(R.id.title);
		sectionId.setText(cursor.getString(cursor.getColumnIndex("sectionid")));
		title.setText(cursor.getString(cursor.getColumnIndex("title")));
		sectionId.setTextSize(search.seekBar1Value);
		sectionId.setTypeface(typeFace);
		sectionId.setTextColor(fText);
		title.setTextSize(search.seekBar2Value);
		title.setTypeface(typeFace);
		convertview.setBackgroundColor(fBack);
		return convertview;
	}

}
