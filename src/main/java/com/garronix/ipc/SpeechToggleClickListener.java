package com.garronix.ipc;

import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * Speech button of a section page. The first press reads the page's plain text aloud, chunk after
 * chunk; the next press stops it. speechState is 1 while reading.
 */
final class SpeechToggleClickListener implements View.OnClickListener {
	final SectionPage page;

	SpeechToggleClickListener(final SectionPage page) {
		super();
		this.page = page;
	}

	public final void onClick(View view) {
		if (page.speechState == 0) {
			final String[] pages = SectionPage.splitPages(SectionPage.cleanText(page.pageText));
			for (int i = 0; i < pages.length; i++) {
				page.tts.speak(pages[i], i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
			}
			page.speechState = 1;
			page.speechButton.setImageResource(R.drawable.stop);
		} else {
			page.tts.stop();
			page.speechState = 0;
			page.speechButton.setImageResource(R.drawable.tts);
		}
	}

}
