package com.garronix.ipc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages' Previous and Next links inside the WebView and closes the loading dialog once
 * a page has finished.
 */
final class SectionPageWebViewClient extends WebViewClient {
	final SectionPage page;

	SectionPageWebViewClient(final SectionPage page) {
		super();
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		page.progressDialog.dismiss();
	}

}
