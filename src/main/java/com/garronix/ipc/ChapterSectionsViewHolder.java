/*
 * Holds a row's section id and title TextViews so a recycled row skips looking them up again.
 */
package com.garronix.ipc;

import android.widget.TextView;

final class ChapterSectionsViewHolder {
	final ChapterSectionsCursorAdapter adapter;
	public TextView chapterId;
    public TextView title;
    
    ChapterSectionsViewHolder(final ChapterSectionsCursorAdapter adapter){
    	this.adapter = adapter;
    	
    }

}
