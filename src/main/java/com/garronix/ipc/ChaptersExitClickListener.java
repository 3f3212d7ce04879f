/*
 * Dialog button handler that moves the Chapters activity's task to the background with
 * moveTaskToBack(true), without finishing the activity.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class ChaptersExitClickListener implements DialogInterface.OnClickListener
{
  final Chapters chapters;
  
  ChaptersExitClickListener (Chapters chapters)
  {
    this.chapters = chapters;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
    chapters.moveTaskToBack(true);
  }
}
