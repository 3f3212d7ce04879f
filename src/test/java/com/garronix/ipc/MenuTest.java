/*
 * Runs the options menu on all eight screens: Jump To with a valid, an unknown and an empty
 * section, each screen-opening item, and Exit. It also checks the pages Help and About Us load and
 * their swipe-to-close. Items are clicked by id, so these constants must equal the Menu.FIRST
 * offsets that Settings shows.
 */
package com.garronix.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import org.junit.Test;

public class MenuTest extends ScreenTestBase {
	// Every screen numbers its items alike.
	static final int JUMP_TO = 2, SEARCH = 3, ABOUT_US = 4, HELP = 5, SETTINGS = 6, EXIT = 7, CHAPTERS = 8, SECTIONS = 9;

	static Activity[] everyScreen() {
		// ChapterSections and SectionPage get id 1 through their CHAPTER_ID and SECTION_ID extras.
		return new Activity[] { open(Chapters.class, null, 0), open(ChapterSections.class, "CHAPTER_ID", 1),
				open(Sections.class, null, 0), open(SectionPage.class, "SECTION_ID", 1), open(Search.class, null, 0),
				open(Settings.class, null, 0), open(Help.class, null, 0), open(AboutUs.class, null, 0) };
	}

	static void jumpTo(final Activity screen, final String section) {
		shadowOf(screen).clickMenuItem(JUMP_TO);
		final android.app.AlertDialog dialog = latestDialog();
		((EditText) shadowOf(dialog).getView()).setText(section);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void jumpToOpensTheTypedSectionFromEveryScreen() {
		for (final Activity screen : everyScreen()) {
			final String name = screen.getClass().getSimpleName();
			jumpTo(screen, "29A");
			final Intent intent = next(screen);
			assertEquals(name, SectionPage.class.getName(), intent.getComponent().getClassName());
			// "29A" becomes "SECTION 29A", whose row id is 33.
			assertEquals(name, 33, intent.getIntExtra("SECTION_ID", 0));
			jumpTo(screen, "999");
			// Section 999 finds no row, so a message shows instead of a page.
			assertEquals(name, "Enter Correct Section!!!", latestMessage());
			jumpTo(screen, "");
			assertEquals(name, "Enter Some Section!!!", latestMessage());
			// The first intent was already taken by next, so this proves neither failed jump
			// started anything.
			assertNull(name, next(screen));
		}
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		final int[] items = { SECTIONS, CHAPTERS, SEARCH, SETTINGS, ABOUT_US, HELP };
		final Class<?>[] targets = { Sections.class, Chapters.class, Search.class, Settings.class, AboutUs.class, Help.class };
		for (final Activity screen : everyScreen()) {
			for (int i = 0; i < items.length; i++) {
				shadowOf(screen).clickMenuItem(items[i]);
				final Intent intent = next(screen);
				// A screen's own item starts nothing.
				if (targets[i] == screen.getClass()) {
					assertNull(screen.getClass().getSimpleName(), intent);
				} else {
					assertEquals(screen.getClass().getSimpleName(), targets[i].getName(), intent.getComponent().getClassName());
				}
			}
		}
	}

	@Test
	public void exitAsksAndYesMovesTheTaskToTheBack() {
		for (final Activity screen : everyScreen()) {
			shadowOf(screen).clickMenuItem(EXIT);
			assertEquals("Do you want to Exit?", latestMessage());
			press(DialogInterface.BUTTON_POSITIVE);
			// Yes moves the task to the back, as Robolectric's shadow of the screen records.
			assertTrue(screen.getClass().getSimpleName(), shadowOf(screen).isTaskMovedToBack());
		}
	}

	@Test
	public void helpAndAboutUsShowTheirPagesAndALongLeftSwipeClosesThem() {
		final Help help = open(Help.class, null, 0);
		final AboutUs aboutUs = open(AboutUs.class, null, 0);
		final WebView[] views = { (WebView) help.findViewById(R.id.help), (WebView) aboutUs.findViewById(R.id.aboutus) };
		assertEquals("file:///android_asset/Files/help.htm", shadowOf(views[0]).getLastLoadedUrl());
		assertEquals("file:///android_asset/Files/aboutus.htm", shadowOf(views[1]).getLastLoadedUrl());
		for (final WebView view : views) {
			// A rightward swipe leaves the page open; a 400-pixel leftward one finishes it.
			swipe(view, 100, 500);
			assertTrue(!((Activity) view.getContext()).isFinishing());
			swipe(view, 500, 100);
			assertTrue(((Activity) view.getContext()).isFinishing());
		}
	}
}
