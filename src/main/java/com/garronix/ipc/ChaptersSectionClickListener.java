/*
 * Looks up a section typed into a dialog's text field and opens SectionPage for it. The query
 * result is stored in the Chapters activity's shared chapterListCursor field, which is replaced on
 * each non-empty lookup and closed once the lookup is handled.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

final class ChaptersSectionClickListener implements
		DialogInterface.OnClickListener {
	final Chapters chapters;
	final EditText input;

	ChaptersSectionClickListener(Chapters chapters, EditText input) {
		this.chapters = chapters;
		this.input = input;
	}

	public final void onClick(DialogInterface dialog,
			int which) {

		if (this.input.getText().length() > 0) {
			// Input is uppercased and trimmed before the lookup, so "12a " is matched as "SECTION
			// 12A"; the length check runs before trimming.
			String value = this.input.getText().toString().toUpperCase().trim();
			this.chapters.chapterListCursor = this.chapters.database
					.rawQuery(
							"SELECT _id,sectionid FROM section WHERE sectionid = ?",
							new String[] { "SECTION " + value });
			if (this.chapters.chapterListCursor.getCount() > 0) {
				this.chapters.chapterListCursor.moveToFirst();
				// The _id column is read as text and parsed; only a positive id starts
				// SectionPage, passed as the SECTION_ID extra.
				int sectionId = Integer.parseInt(this.chapters.chapterListCursor
						.getString(this.chapters.chapterListCursor
								.getColumnIndex("_id")));
				if (sectionId > 0) {
					Intent sectionIntent = new Intent(this.chapters,
							SectionPage.class);
					sectionIntent.putExtra("SECTION_ID", sectionId);
					chapters.startActivity(sectionIntent);
				}
			} else {
				this.chapters.showMessage("Enter Correct Section!!!");
			}
			this.chapters.chapterListCursor.close();
		}
		else
		{
			this.chapters.showMessage("Enter Some Section!!!");
		}

	}
}
