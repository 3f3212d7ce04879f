package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Positive button of the section dialog. It looks up the row whose sectionid is "SECTION " plus
 * the typed text and opens SectionPage with that row's _id.
 */
final class ChaptersSectionClickListener implements
		DialogInterface.OnClickListener {
	final Chapters chapters;
	final EditText input;

	ChaptersSectionClickListener(Chapters paramChapters, EditText paramEditText) {
		this.chapters = paramChapters;
		this.input = paramEditText;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {

		if (this.input.getText().length() > 0) {
			// The text is uppercased and then trimmed, so " 12a " matches a stored "SECTION 12A".
			String value = this.input.getText().toString().toUpperCase().trim();
			this.chapters.chapterListCursor = this.chapters.database
					.rawQuery(
							"SELECT _id,sectionid FROM section WHERE sectionid = ?",
							new String[] { "SECTION " + value });
			int len = this.chapters.chapterListCursor.getCount();
			if (len > 0) {
				this.chapters.chapterListCursor.moveToFirst();
				int localString = Integer.parseInt(this.chapters.chapterListCursor
						.getString(this.chapters.chapterListCursor
								.getColumnIndex("_id")));
				// Only a positive _id starts SectionPage. A zero or negative id does nothing.
				if (localString > 0) {
					Intent localIntent = new Intent(this.chapters,
							SectionPage.class);
					localIntent.putExtra("SECTION_ID", localString);
					chapters.startActivity(localIntent);
				}
			} else {
				this.chapters.showMessage("Enter Correct Section!!!");
			}
			// The cursor is closed on both the found and not-found paths.
			this.chapters.chapterListCursor.close();
		}
		else
		{
			this.chapters.showMessage("Enter Some Section!!!");
		}

	}
}
