/*
 * Dialog button listener holding ChapterSections; its onClick body is empty, so pressing the
 * button runs no code here.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class ChapterSectionsNoOpClickListener implements DialogInterface.OnClickListener {
	final ChapterSections chapterSections;
	
	ChapterSectionsNoOpClickListener(final ChapterSections chapterSections){
		super();
		this.chapterSections = chapterSections;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
