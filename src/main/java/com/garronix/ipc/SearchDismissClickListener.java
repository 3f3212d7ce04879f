/*
 * A Search dialog button whose click does nothing, so the dialog's default dismissal is all that
 * happens.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class SearchDismissClickListener implements DialogInterface.OnClickListener {
	final Search search;
	
	SearchDismissClickListener(final Search search){
		super();
		this.search = search;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
