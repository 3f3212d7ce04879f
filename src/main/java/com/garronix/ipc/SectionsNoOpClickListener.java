/*
 * Dialog button listener holding Sections; its onClick body is empty, so clicks run nothing here.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SectionsNoOpClickListener implements DialogInterface.OnClickListener {
	final Sections sections;
	
	SectionsNoOpClickListener(final Sections sections){
		super();
		this.sections = sections;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
