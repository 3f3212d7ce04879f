/*
 * A section page dialog button with an empty handler; pressing it only lets the dialog close as
 * usual.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SectionPageNoOpClickListener implements DialogInterface.OnClickListener {
	final SectionPage page;
	
	SectionPageNoOpClickListener(final SectionPage page){
		super();
		this.page = page;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
