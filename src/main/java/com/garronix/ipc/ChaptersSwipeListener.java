/*
 * Reads a touch on a Chapters view as a horizontal swipe or a tap by comparing where it went down
 * and where it came up, and records the result in the activity's clickable flag. The down position
 * is kept in fields between the two events, so each ACTION_UP is measured against the latest
 * ACTION_DOWN. Every path returns false, so the event is not consumed and the view's own handling
 * still runs.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class ChaptersSwipeListener implements
		View.OnTouchListener {
	final Chapters chapters;
	private float downX;
	private float downY;
	protected Activity activity;
	private float upX;
	private float upY;

	public ChaptersSwipeListener(Chapters chapters,
			Activity activity) {
		this.chapters = chapters;
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		default:
			return false;
		case MotionEvent.ACTION_DOWN:
			this.downX = event.getX();
			this.downY = event.getY();
			return false;
		case MotionEvent.ACTION_UP:
			this.upX = event.getX();
			this.upY = event.getY();
			// Deltas are down minus up, so a finger moving right gives a negative deltaX: down at
			// x=100 and up at x=350 gives -250, which is past the 200 limit and counts as left to
			// right.
			float deltaX = this.downX - this.upX;
			float deltaY = this.downY - this.upY;
			// A horizontal move of 200 or less counts as a tap and sets clickable true.
			if (Math.abs(deltaX) > 200.0F) {
				if (deltaX < 0.0F) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					this.chapters.clickable = true;
					return false;
				}
				if (!(deltaX > 0.0F)) {
					if (Math.abs(deltaY) > 200.0F) {
						if (deltaY < 0.0F) {
							Log.i("ActivitySwipeDetector",
									"onTopToBottomSwipe!");
							this.chapters.clickable = false;
							return false;
						}
						if (deltaY > 0.0F) {
							Log.i("ActivitySwipeDetector",
									"onBottomToTopSwipe!");
							this.chapters.clickable = false;
							return false;
						}
					} else {
						Log.i("ActivitySwipeDetector", "Swipe was only "
								+ Math.abs(deltaX)
								+ " long, need at least " + 200);
						this.chapters.clickable = false;
						return false;
					}
				}
			} else {
				Log.i("ActivitySwipeDetector", "Swipe was only "
						+ Math.abs(deltaX) + " long, need at least " + 200);
				this.chapters.clickable = true;
				return false;
			}
			// A right-to-left swipe over 200 ends here, and clickable keeps its previous value.
			return false;
		}
	}
}
