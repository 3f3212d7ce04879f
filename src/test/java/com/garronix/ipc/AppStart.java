package com.garronix.ipc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (not a test: the normal run skips it). It
 * starts the manifest's MAIN/LAUNCHER activity as Android does, follows the activities each one
 * starts and prints what the landing screen shows. -Dtouch=true touches the splash first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		final String launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
		Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent)
				.setup().get();
		final long started = System.currentTimeMillis();
		System.out.println("started " + screen.getClass().getSimpleName());
		if (Boolean.getBoolean("touch")) {
			screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
			System.out.println("touched " + screen.getClass().getSimpleName());
		}
		// Follows each started activity until none starts within three seconds of the last.
		for (long last = System.currentTimeMillis(); System.currentTimeMillis() - last < 3000;) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(screen).getNextStartedActivity();
			if (intent == null) {
				Thread.sleep(50);
				continue;
			}
			System.out.println((screen.isFinishing() ? "closed " : "left ") + screen.getClass().getSimpleName()
					+ " " + (System.currentTimeMillis() - started) + " ms after it was up, opened "
					+ intent.getComponent().getShortClassName());
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			last = System.currentTimeMillis();
		}
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		final TextView path = (TextView) screen.findViewById(R.id.path);
		if (path != null) {
			System.out.println(path.getText());
		}
		final ListView list = (ListView) screen.findViewById(android.R.id.list);
		if (list != null) {
			final ListAdapter rows = list.getAdapter();
			for (int i = 0; i < rows.getCount(); i++) {
				final android.view.View row = rows.getView(i, null, list);
				System.out.println(((TextView) row.findViewById(R.id.chapterid)).getText() + " | "
						+ ((TextView) row.findViewById(R.id.title)).getText());
			}
		}
	}
}
