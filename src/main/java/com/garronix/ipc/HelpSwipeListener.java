/*
 * Reads a touch on a Help view as a horizontal swipe or a tap and records the result in the
 * activity's clickable flag. The down position is kept in fields until ACTION_UP, when the deltas
 * are taken. A right-to-left swipe also finishes the Help activity. Every path returns false, so
 * the event is never consumed.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class HelpSwipeListener implements
		View.OnTouchListener {
	final Help help;
	private float downX;
	private float downY;
	protected Activity activity;
	private float upX;
	private float upY;

	public HelpSwipeListener(Help help,
			Activity activity) {
		this.help = help;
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
			// Deltas are down minus up: down at x=400 and up at x=100 gives deltaX=300, which is
			// over 200 and positive, so it counts as right to left.
			float deltaX = this.downX - this.upX;
			float deltaY = this.downY - this.upY;
			if (Math.abs(deltaX) > 200.0F) {
				if (deltaX < 0.0F) {
					Log.i("ActivitySwipeDetector", "LeftToRightSwipe!");
					this.help.clickable = true;
					return false;
				}
				// A right-to-left swipe closes Help with finish(), returning to whatever screen
				// lies below it.
				if (deltaX > 0.0F) {
					Log.i("ActivitySwipeDetector", "RightToLeftSwipe!");
					this.help.clickable = false;
					this.help.finish();
					return false;
				}
				if (Math.abs(deltaY) > 200.0F) {
					if (deltaY < 0.0F) {
						Log.i("ActivitySwipeDetector",
								"onTopToBottomSwipe!");
						this.help.clickable = false;
						return false;
					}
					if (deltaY > 0.0F) {
						Log.i("ActivitySwipeDetector",
								"onBottomToTopSwipe!");
						this.help.clickable = false;
						return false;
					}
				} else {
					Log.i("ActivitySwipeDetector", "Swipe was only "
							+ Math.abs(deltaX)
							+ " long, need at least " + 200);
					this.help.clickable = false;
					return false;
				}
			} else {
				// A horizontal move of 200 or less counts as a tap and sets clickable true.
				Log.i("ActivitySwipeDetector", "Swipe was only "
						+ Math.abs(deltaX) + " long, need at least " + 200);
				help.clickable = true;
				return false;
			}
			return false;
		}
	}
}
