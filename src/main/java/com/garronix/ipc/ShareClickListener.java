package com.garronix.ipc;

import android.content.Intent;
import android.view.View;

/**
 * Share button of a section page. It sends the section's plain text with a share intent.
 */
final class ShareClickListener implements View.OnClickListener {
	final SectionPage page;

	ShareClickListener(final SectionPage page) {
		super();
		this.page = page;
	}

	public final void onClick(View view) {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, SectionPage.cleanText(page.pageText));
		page.startActivity(Intent.createChooser(shareIntent, "Share via"));
	}

}
