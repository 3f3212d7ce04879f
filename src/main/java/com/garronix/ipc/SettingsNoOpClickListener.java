/*
 * Dialog button listener tied to Settings whose onClick body is empty, so clicks run nothing here.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SettingsNoOpClickListener implements DialogInterface.OnClickListener {
	final Settings settings;
	
	SettingsNoOpClickListener(final Settings settings){
		super();
		this.settings = settings;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
