package com.garronix.ipc;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the hits of Search.search in the list once the query has run.
 */
final class SearchResultsHandler extends Handler {
	final Search search;

	SearchResultsHandler(final Search search) {
		super();
		this.search = search;
	}

	@Override
	public void handleMessage(final Message message) {
		search.resultsAdapter = new SearchResultsAdapter(search, search, search.searchCursor,
				new String[] { "sectionid", "title" }, new int[] { R.id.chapterid, R.id.title });
		search.listView.setAdapter(search.resultsAdapter);
	}

}
