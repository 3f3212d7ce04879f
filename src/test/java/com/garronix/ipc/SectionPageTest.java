/*
 * Opens SectionPage at chosen section ids and checks what it shows and does: the chapter and
 * section path, the asset page loaded into the WebView, the loading dialog, swipe and back
 * navigation, sharing, speech and search-word highlighting. Robolectric shadows stand in for the
 * WebView and text-to-speech engine, so the tests call the WebViewClient callbacks themselves and
 * record WebView history by hand. The static helpers cleanText and splitPages are checked on their
 * own, and path is shared with SearchTest.
 */
package com.garronix.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

public class SectionPageTest extends ScreenTestBase {

	/**
	 * Reads the header, which joins chapter and section with a right arrow.
	 */
	static String path(final SectionPage page) {
		return ((TextView) page.findViewById(R.id.path)).getText().toString();
	}

	@Test
	public void pageShowsTheSectionAndClosesTheLoadingDialogWhenReady() {
		// Id 33 opens section 29A's file, so SECTION_ID is a row position rather than the printed
		// section number.
		final SectionPage page = open(SectionPage.class, "SECTION_ID", 33);
		assertEquals("CHAPTER II\u2192SECTION 29A", path(page));
		final WebView webView = (WebView) page.findViewById(R.id.webview);
		assertEquals("file:///android_asset/Files/29A.htm", shadowOf(webView).getLastLoadedUrl());
		assertTrue(page.pageText.contains("SECTION 29A. River and boundary"));
		assertTrue(page.progressDialog.isShowing());
		// Robolectric never finishes loading by itself, so onPageFinished is called here with the
		// last URL, and only then does the dialog close.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		assertFalse(page.progressDialog.isShowing());
	}

	@Test
	public void swipesOpenTheNeighboursAndWrapAtTheEnds() {
		final SectionPage first = open(SectionPage.class, "SECTION_ID", 1);
		swipe(first.findViewById(R.id.webview), 100, 500);
		assertTrue(first.isFinishing());
		// Swiping from section 1 finishes the page and asks for 568, so moving back from the first
		// section wraps round to the last.
		assertEquals(568, next(first).getIntExtra("SECTION_ID", 0));

		final SectionPage last = open(SectionPage.class, "SECTION_ID", 568);
		swipe(last.findViewById(R.id.webview), 100, 150);
		// A move of only 50 (100 to 150) leaves the page open, so a gesture this short is ignored.
		assertFalse(last.isFinishing());
		swipe(last.findViewById(R.id.webview), 500, 100);
		// The opposite swipe from the last section, 568, wraps forward to 1.
		assertEquals(1, next(last).getIntExtra("SECTION_ID", 0));
	}

	@Test
	public void backWalksThePageHistoryThenLeaves() {
		final SectionPage page = open(SectionPage.class, "SECTION_ID", 1);
		final WebView webView = (WebView) page.findViewById(R.id.webview);
		// Two Next links followed inside the page: 1 -> 2 -> 2A. Robolectric's WebView keeps no
		// history of its own, so the test records each page as a WebView would.
		shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
		for (final String link : new String[] { "2.htm", "2A.htm" }) {
			// Returning true shows the page handles the link itself, and the next line checks it
			// loaded the linked file.
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/Files/" + link));
			assertEquals("file:///android_asset/Files/" + link, shadowOf(webView).getLastLoadedUrl());
			shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
		}
		// Each back press steps one page back through history and updates the header to match.
		page.onBackPressed();
		assertEquals("CHAPTER I\u2192SECTION 2", path(page));
		page.onBackPressed();
		assertEquals("CHAPTER I\u2192SECTION 1", path(page));
		assertFalse(page.isFinishing());
		// With history back at the first page, the next press finishes the activity instead.
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void shareSendsTheSectionsPlainText() {
		final SectionPage page = open(SectionPage.class, "SECTION_ID", 33);
		page.findViewById(R.id.shareButton).performClick();
		final Intent chooser = next(page);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is the page with tags removed, and trim drops any whitespace left around
		// it.
		assertEquals("SECTION 29A. River and boundary Placeholder text of section 29A on river and boundary.",
				share.getStringExtra(Intent.EXTRA_TEXT).trim());
	}

	@Test
	public void speechButtonReadsThePageAloudAndStops() {
		final SectionPage page = open(SectionPage.class, "SECTION_ID", 33);
		final ShadowTextToSpeech tts = shadowOf(page.tts);
		page.findViewById(R.id.sttButton).performClick();
		// Speech gets the cleaned page text with QUEUE_FLUSH, so anything already queued is
		// dropped.
		assertEquals(SectionPage.cleanText(page.pageText), tts.getLastSpokenText());
		assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
		// While speaking the button shows the stop icon; the second click stops speech and
		// restores the tts icon.
		assertEquals(R.drawable.stop, shadowOf(((android.widget.ImageView) page.findViewById(R.id.sttButton)).getDrawable()).getCreatedFromResId());
		page.findViewById(R.id.sttButton).performClick();
		assertTrue(tts.isStopped());
		assertEquals(R.drawable.tts, shadowOf(((android.widget.ImageView) page.findViewById(R.id.sttButton)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void searchWordsAreHighlightedOnThePage() {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionPage.class)
				.putExtra("SECTION_ID", 33).putExtra("SEARCH_TEXT", "River  BOUNDARY");
		final SectionPage page = open(SectionPage.class, intent);
		// With search text the page is loaded as data with a base URL, so the highlighted HTML is
		// read from there.
		final String shown = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
		assertTrue(shown.contains("SECTION 29A. <font color='green'>river</font> and <font color='green'>boundary</font>"));
	}

	@Test
	public void cleanTextDropsTagsAndTheNavigationLine() {
		// Tags are stripped, &amp; becomes &, and the Previous | Next link line is removed
		// entirely.
		assertEquals("Title a & b", SectionPage.cleanText("<h3>Title</h3><p> a &amp; b</p><a href=\"1.htm\">Previous</a> | <a href=\"3.htm\">Next</a>").trim());
	}

	@Test
	public void splitPagesCutsLongTextIntoChunksOf3500() {
		// A char array of 8000 NULs with each replaced by 'x' gives 8000 characters.
		final String text = new String(new char[8000]).replace('\0', 'x');
		final String[] pages = SectionPage.splitPages(text);
		// 8000 splits as 3500 + 3500 + 1000, with the remainder in the last chunk.
		assertArrayEquals(new int[] { 3500, 3500, 1000 }, new int[] { pages[0].length(), pages[1].length(), pages[2].length() });
		assertEquals(1, SectionPage.splitPages("short").length);
	}
}
