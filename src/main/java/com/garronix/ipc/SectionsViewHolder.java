/*
 * Keeps a row's section id and title TextViews so reused rows avoid a second lookup.
 */
package com.garronix.ipc;

import android.widget.TextView;

final class SectionsViewHolder {
	final SectionsCursorAdapter adapter;
	public TextView chapterId;
    public TextView title;
    
    SectionsViewHolder(final SectionsCursorAdapter adapter){
    	this.adapter = adapter;
    }

}
