/*
 * moveTaskToBack(true) sends the section page's whole task to the background, even when that page
 * is not the root.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SectionPageBackClickListener implements DialogInterface.OnClickListener {
	final SectionPage page;
	
	SectionPageBackClickListener(final SectionPage page){
		super();
		this.page = page;
	}

	public final void onClick(DialogInterface dialog, int which) {
		page.moveTaskToBack(true);
	}

}
