/*
 * Dialog button listener bound to ChapterSections whose onClick body is empty, so a click runs no
 * code here.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class ChapterSectionsDismissClickListener implements DialogInterface.OnClickListener {
	final ChapterSections chapterSections;
	
	ChapterSectionsDismissClickListener(final ChapterSections chapterSections){
		super();
		this.chapterSections = chapterSections;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
