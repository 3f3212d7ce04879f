package com.garronix.ipc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens screens as the app does and touches them as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	// The first start (Chapters) copies the content database; screens opened directly need it too.
	@Before
	public void copyDatabase() throws Exception {
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
	}

	@After
	public void resetSettings() {
		Settings.colorIndex = 0;
		Settings.fontIndex = 0;
		Settings.seek1Value = 20;
		Settings.seek2Value = 16;
	}

	static <T extends Activity> T open(final Class<T> screen, final String extra, final int value) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (extra != null) {
			intent.putExtra(extra, value);
		}
		return open(screen, intent);
	}

	static <T extends Activity> T open(final Class<T> screen, final Intent intent) {
		final T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static Intent next(final Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// The dialog hands the click to its listener through the main looper.
	static void press(final int button) {
		latestDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String latestMessage() {
		return shadowOf(latestDialog()).getMessage().toString();
	}

	// A finger put down at fromX and lifted at toX, through the view's own touch listener.
	static void swipe(final View view, final float fromX, final float toX) {
		final View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
		final long now = SystemClock.uptimeMillis();
		listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		listener.onTouch(view, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	static void tap(final ListView list, final int position) {
		swipe(list, 100, 100);
		shadowOf(list).performItemClick(position);
	}
}
