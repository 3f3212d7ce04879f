package com.garronix.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * The launcher activity. It shows the splash while SplashScreenThread waits, then the thread
 * closes it and opens Chapters.
 */
public class SplashScreen extends Activity {
	// Read by SplashScreenThread on its own thread, hence volatile.
	protected volatile boolean autoAdvance = true;
	protected int splashDurationMillis = 2000;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashScreenThread(this).start();
	}

	// A touch ends the wait early.
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			autoAdvance = false;
		}
		return true;
	}
}
