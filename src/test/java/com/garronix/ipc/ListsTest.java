/*
 * Robolectric checks of the three list screens against the bundled content database. They cover
 * row counts and labels, which rows open which screens, swipe-to-close, and how Settings choices
 * change row colours, font and sizes. Rows are built straight from each list's adapter.
 * ScreenTestBase restores the Settings statics after each test, so one test's choices do not leak
 * into the next.
 */
package com.garronix.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;

public class ListsTest extends ScreenTestBase {

	/**
	 * Reads one cell of a freshly built row.
	 */
	static TextView cell(final ListView list, final int position, final int id) {
		return (TextView) row(list, position).findViewById(id);
	}

	/**
	 * A null convertView makes the adapter inflate and bind a new row, so the row reflects the
	 * Settings values at call time.
	 */
	static View row(final ListView list, final int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void chapterTapOpensItsSectionsAndTheirPages() {
		final Chapters chapters = open(Chapters.class, null, 0);
		final ListView list = chapters.getListView();
		assertEquals("CHAPTERS", ((TextView) chapters.findViewById(R.id.path)).getText().toString());
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("CHAPTER II", cell(list, 1, R.id.chapterid).getText().toString());
		assertEquals("Words and Meanings", cell(list, 1, R.id.title).getText().toString());

		// Rows open nothing until a touch has made them clickable.
		shadowOf(list).performItemClick(1);
		// No touch has made the rows clickable yet, so this click starts nothing.
		assertNull(next(chapters));
		// tap first sends a touch with no movement, then the click.
		tap(list, 1);
		final Intent intent = next(chapters);
		assertEquals(ChapterSections.class.getName(), intent.getComponent().getClassName());

		final ChapterSections sections = open(ChapterSections.class, intent);
		final ListView sectionList = sections.getListView();
		assertEquals("CHAPTER II", ((TextView) sections.findViewById(R.id.path)).getText().toString());
		// Chapter II holds 29 sections in this database. Row 3 is SECTION 29A, whose page id is
		// 33.
		assertEquals(29, sectionList.getAdapter().getCount());
		assertEquals("SECTION 29A", cell(sectionList, 3, R.id.chapterid).getText().toString());
		tap(sectionList, 3);
		assertEquals(33, next(sections).getIntExtra("SECTION_ID", 0));

		// A short swipe leaves it open; a long right-to-left one closes it.
		swipe(sectionList, 300, 150);
		assertTrue(!sections.isFinishing());
		swipe(sectionList, 500, 100);
		assertTrue(sections.isFinishing());

		// Without a chapter id, as for a chapter with no sections, the screen opens on an empty list.
		final ChapterSections none = open(ChapterSections.class, null, 0);
		assertEquals(0, none.getListView().getAdapter().getCount());
		assertEquals("", ((TextView) none.findViewById(R.id.path)).getText().toString());
	}

	@Test
	public void sectionsListsEverySectionAndTapOpensItsPage() {
		final Sections sections = open(Sections.class, null, 0);
		final ListView list = sections.getListView();
		assertEquals("SECTIONS", ((TextView) sections.findViewById(R.id.path)).getText().toString());
		assertEquals(568, list.getAdapter().getCount());
		assertEquals("SECTION 511", cell(list, 567, R.id.chapterid).getText().toString());
		// Row 32 opens section id 33, the same page as 29A above.
		tap(list, 32);
		final Intent intent = next(sections);
		assertEquals(SectionPage.class.getName(), intent.getComponent().getClassName());
		assertEquals(33, intent.getIntExtra("SECTION_ID", 0));
	}

	@Test
	public void settingsChoicesShowInTheRows() {
		// Before Settings is first opened the rows are readable: white on black, sizes above 0.
		final ListView chapters = open(Chapters.class, null, 0).getListView();
		// With the default colour index 0, the text is white on black.
		assertEquals(Color.WHITE, cell(chapters, 0, R.id.chapterid).getCurrentTextColor());
		assertTrue(cell(chapters, 0, R.id.chapterid).getTextSize() > 0);
		assertTrue(cell(chapters, 0, R.id.title).getTextSize() > 0);

		// The SEEKBAR1_VALUE extra of 20 only presets the bar and does not change seek1Value.
		final Settings settings = open(Settings.class, "SEEKBAR1_VALUE", 20);
		((Spinner) settings.findViewById(R.id.spinner2)).setSelection(1);
		((Spinner) settings.findViewById(R.id.spinner3)).setSelection(4);
		// Runs the spinners' queued selection callbacks before the seek bars move.
		shadowOf(Looper.getMainLooper()).idle();
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(30);
		((SeekBar) settings.findViewById(R.id.seekBar2)).setProgress(26);

		// getTextSize returns pixels, so each sp value is scaled by scaledDensity: 30 sp at a
		// density of 2 reads as 60.
		final float density = settings.getResources().getDisplayMetrics().scaledDensity;
		// The chapters list was built before Settings changed, yet its new rows show the changes,
		// because each row is bound anew.
		for (final ListView list : new ListView[] { chapters, open(Sections.class, null, 0).getListView() }) {
			final TextView id = cell(list, 0, R.id.chapterid);
			assertEquals(Color.BLACK, id.getCurrentTextColor());
			assertEquals(Color.WHITE, ((ColorDrawable) row(list, 0).getBackground()).getColor());
			// Font index 4 gives SERIF, and colour index 1 gives black on white.
			assertEquals(Typeface.SERIF, id.getTypeface());
			assertEquals(30 * density, id.getTextSize(), 0.01);
			assertEquals(26 * density, cell(list, 0, R.id.title).getTextSize(), 0.01);
		}
	}
}
