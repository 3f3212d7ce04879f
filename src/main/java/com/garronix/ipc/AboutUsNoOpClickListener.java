/*
 * Dialog button listener bound to AboutUs; onClick has an empty body, so clicks trigger no code
 * here.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class AboutUsNoOpClickListener implements DialogInterface.OnClickListener{
	final AboutUs aboutUs;
	
	AboutUsNoOpClickListener(final AboutUs aboutUs){
		this.aboutUs = aboutUs;
	}
	

	public final void onClick(DialogInterface arg0, int arg1) {
		
	}

}
