/*
 * Dialog button listener that moves the Sections activity's task to the background instead of
 * finishing the activity.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SectionsExitClickListener implements DialogInterface.OnClickListener {
	final Sections sections;
	
	SectionsExitClickListener(final Sections sections){
		super();
		this.sections = sections;
	}

	public final void onClick(DialogInterface dialog, int which) {
		sections.moveTaskToBack(true);
	}

}
