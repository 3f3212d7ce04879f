/*
 * Dialog button listener that moves the Settings activity's task to the background rather than
 * finishing the activity.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SettingsExitClickListener implements DialogInterface.OnClickListener {
	final Settings settings;
	
	SettingsExitClickListener(final Settings settings){
		super();
		this.settings = settings;
	}

	public final void onClick(DialogInterface dialog, int which) {
		settings.moveTaskToBack(true);
	}

}
