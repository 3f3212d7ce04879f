package com.garronix.ipc;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the search results. Like SectionsSwipeListener, it only sets
 * search.clickable: a tap or a long rightward swipe makes rows clickable, a long leftward swipe
 * changes nothing.
 */
public final class ActivitySwipeListener implements View.OnTouchListener {
	final Search search;
	protected Activity activity;
	private float startX;

	public ActivitySwipeListener(final Search search, final Activity activity) {
		super();
		this.search = search;
		this.activity = activity;
	}

	/**
	 * Always returns false, so the list still receives every touch, taps included.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			final float deltaX = startX - event.getX();
			if (Math.abs(deltaX) <= 200 || deltaX < 0) {
				Log.i("ActivitySwipeDetector", "Tap or LeftToRightSwipe!");
				search.clickable = true;
			}
			break;
		}
		return false;
	}

}
