package com.garronix.ipc;

import android.content.DialogInterface;

final class AboutUsExitClickListener implements DialogInterface.OnClickListener {
	final AboutUs aboutUs;
	
	AboutUsExitClickListener(final AboutUs aboutUs){
		this.aboutUs = aboutUs;
	}
	
	public final void onClick(DialogInterface arg0, int arg1) {
		// Moves the whole task to the back. The activity is not finished.
		aboutUs.moveTaskToBack(true);
	}

}
