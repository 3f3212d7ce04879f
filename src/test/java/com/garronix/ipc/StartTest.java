/*
 * Checks the splash screen's hand-over to Chapters, by timeout and by touch, and DatabaseHelper's
 * rule for keeping or replacing its copied database. waitForNext polls in real time, idling the
 * main looper and looking for a started intent every 20 ms until a deadline. The database tests
 * alter the copy through small helpers, rerun createDatabase and count rows to see whether the
 * copy was replaced.
 */
package com.garronix.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ScreenTestBase {

	/**
	 * Returns the first intent the splash starts within millis of wall-clock time, or null if none
	 * appears.
	 */
	private static Intent waitForNext(final SplashScreen splash, final long millis) throws InterruptedException {
		for (final long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			final Intent intent = next(splash);
			if (intent != null) {
				return intent;
			}
			Thread.sleep(20);
		}
		return null;
	}

	@Test
	public void splashHandsOverToChaptersAfterItsTime() throws Exception {
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Nothing starts within half the splash duration, but within twice the duration Chapters
		// starts and the splash finishes.
		assertNull(waitForNext(splash, splash.splashDurationMillis / 2));
		final Intent intent = waitForNext(splash, splash.splashDurationMillis * 2);
		assertEquals(Chapters.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void touchHandsOverBeforeTheTimeIsUp() throws Exception {
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		final long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10) is enough to hand over within half the duration.
		splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		final Intent intent = waitForNext(splash, splash.splashDurationMillis / 2);
		assertEquals(Chapters.class.getName(), intent.getComponent().getClassName());
	}

	/**
	 * Opens the database through the helper and closes it in finally, even if the count fails.
	 */
	private static long count(final String table) {
		final SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		try {
			return android.database.DatabaseUtils.queryNumEntries(database, table);
		} finally {
			database.close();
		}
	}

	private static void change(final String sql) {
		final SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		database.execSQL(sql);
		database.close();
	}

	// The base class has made the first start's copy already.
	@Test
	public void laterStartsKeepTheCopyUnlessItsVersionDiffers() throws Exception {
		assertEquals(568, count("section"));
		change("DELETE FROM chapter WHERE _id > 10");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
		// Deleting chapters above 10 leaves 10, and createDatabase keeps this altered copy while
		// the stored version matches.
		assertEquals(10, count("chapter"));

		// Changing the stored version to 0 makes the next createDatabase replace the copy,
		// restoring all 20 chapters.
		change("UPDATE version SET version = 0");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
		assertEquals(20, count("chapter"));
	}
}
