/*
 * Exercises the Search screen under Robolectric by typing a keyword, starting the search with the
 * button beside the field or the keyboard's search action, and idling the main looper before
 * reading the result list. A tapped result is followed into a SectionPage built from the recorded
 * intent, so the search and page screens are checked together. A blank keyword must produce a
 * prompt instead of results.
 */
package com.garronix.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import org.junit.Test;

public class SearchTest extends ScreenTestBase {

	@Test
	public void keywordListsItsSectionsAndATapOpensTheHighlightedPage() {
		final Search search = open(Search.class, null, 0);
		final EditText keyword = (EditText) search.findViewById(R.id.searchText);
		final ListView list = search.getListView();

		// By the Search button...
		keyword.setText("forgery");
		((ViewGroup) keyword.getParent()).getChildAt(1).performClick();
		// Rows are only counted after idling the main looper, which runs any work the search
		// posted to it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(44, list.getAdapter().getCount());
		assertTrue(ListsTest.cell(list, 0, R.id.title).getText().toString().toLowerCase().contains("forgery"));

		// ...or by the keyboard's search action.
		keyword.setText("Lantern");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(49, list.getAdapter().getCount());
		// The tapped row's chapter id is read first so the opened page's path can be matched
		// against it.
		final String sectionId = ListsTest.cell(list, 2, R.id.chapterid).getText().toString();

		tap(list, 2);
		final Intent intent = next(search);
		assertEquals("Lantern", intent.getStringExtra("SEARCH_TEXT"));
		final SectionPage page = open(SectionPage.class, intent);
		assertTrue(SectionPageTest.path(page).endsWith(sectionId));
		// The keyword was typed as "Lantern" but is highlighted as "lantern", so the match is
		// case-insensitive.
		assertTrue(page.pageText.contains("<font color='green'>lantern</font>"));
	}

	@Test
	public void emptyKeywordAsksForOne() {
		final Search search = open(Search.class, null, 0);
		((EditText) search.findViewById(R.id.searchText)).setText("   ");
		// The handler is called directly with a null view, and a keyword of spaces still counts as
		// empty.
		search.search(null);
		assertEquals("Enter Keyword to search!!!", latestMessage());
	}
}
