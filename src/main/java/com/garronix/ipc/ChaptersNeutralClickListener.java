/*
 * Dialog button handler for the Chapters activity whose onClick takes no action; the stored
 * activity is never read.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class ChaptersNeutralClickListener implements DialogInterface.OnClickListener
{
  final Chapters chapters;
  
  ChaptersNeutralClickListener (Chapters chapters)
  {
    this.chapters = chapters;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
  }
}
