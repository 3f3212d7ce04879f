/*
 * Dialog button listener tied to the AboutUs activity whose onClick runs no code of its own.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class AboutUsDismissClickListener implements DialogInterface.OnClickListener {
	/**
	 * Reference to the owning activity, set once in the constructor.
	 */
	final AboutUs aboutUs;
	
	AboutUsDismissClickListener(final AboutUs aboutUs){
		this.aboutUs = aboutUs;
	}
	
	public final void onClick(DialogInterface arg0, int arg1) {
		
	}

}
