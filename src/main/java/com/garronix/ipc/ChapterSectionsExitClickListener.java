/*
 * Dialog button listener that moves the ChapterSections activity's task to the background; true
 * lets this work even when the activity is not the task root.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class ChapterSectionsExitClickListener implements DialogInterface.OnClickListener {
	final ChapterSections chapterSections;
	
	ChapterSectionsExitClickListener(final ChapterSections chapterSections){
		super();
		this.chapterSections = chapterSections;
	}

	public final void onClick(DialogInterface dialog, int which) {
		chapterSections.moveTaskToBack(true);
	}

}
