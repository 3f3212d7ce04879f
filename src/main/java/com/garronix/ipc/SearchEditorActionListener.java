package com.garronix.ipc;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search or done action on the keyword field runs the search.
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final Search search;

	SearchEditorActionListener(final Search search) {
		super();
		this.search = search;
	}

	public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
			search.search(view);
			return true;
		}
		return false;
	}

}
