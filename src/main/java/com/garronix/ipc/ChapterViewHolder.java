/*
 * Holds the two text views of one chapter row so a recycled row skips looking them up.
 */
package com.garronix.ipc;

import android.widget.TextView;

final class ChapterViewHolder
{
  public TextView chapterIdView;
  public TextView titleView;
  final ChapterListAdapter adapter;
  
  ChapterViewHolder (ChapterListAdapter adapter)
  {
	  this.adapter = adapter;
  }
}
