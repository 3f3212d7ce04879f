/*
 * Turns the text typed into the Jump To dialog into a section key, looks it up in the section
 * table through the ChapterSections database and starts SectionPage with that row's _id.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Ok button of the chapter sections screen's Jump To dialog. It opens the page of the typed
 * section.
 */
final class ChapterSectionsSearchClickListener implements DialogInterface.OnClickListener {
	final ChapterSections chapterSections;
	final EditText text;
	
	ChapterSectionsSearchClickListener(final ChapterSections chapterSections, final EditText text){
		super();
		this.chapterSections = chapterSections;
		this.text = text;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String value = "";
		if(text.getText().length()>0){
			final String selectQuery = "SELECT _id,sectionid FROM section WHERE sectionid = ?";
			// The key is SECTION plus a space and the upper-cased, trimmed input, so 12a typed
			// with spaces becomes SECTION 12A; it is bound as a query parameter.
			chapterSections.cursor = chapterSections.database.rawQuery(selectQuery, new String[]{"SECTION "+text.getText().toString().toUpperCase().trim()});
			if(chapterSections.cursor.getCount()>0){
				chapterSections.cursor.moveToFirst();
				value =chapterSections.cursor.getString(chapterSections.cursor.getColumnIndex("_id"));
				// Only a positive _id opens the page; if several rows share the key, the first is
				// used.
				if(Integer.parseInt(value)>0){
					final Intent sectionIntent = new Intent(chapterSections,SectionPage.class);
					sectionIntent.putExtra("SECTION_ID", Integer.parseInt(value));
					chapterSections.startActivity(sectionIntent);
				}
				
			}else{
				chapterSections.showMessage("Enter Correct Section!!!");
				/// could not find
			}
			// The cursor kept on ChapterSections is closed on both the found and the not-found
			// path.
			chapterSections.cursor.close();
		}
		else{
			chapterSections.showMessage("Enter Some Section!!!");
		}
	}

}
