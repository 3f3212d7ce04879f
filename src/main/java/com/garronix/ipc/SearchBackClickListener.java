/*
 * moveTaskToBack(true) sends Search's whole task to the background, even when Search is not the
 * task's root.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SearchBackClickListener implements DialogInterface.OnClickListener {
	final Search search;
	
	SearchBackClickListener(final Search search){
		super();
		this.search = search;
	}

	public final void onClick(DialogInterface dialog, int which) {
		search.moveTaskToBack(true);
	}

}
