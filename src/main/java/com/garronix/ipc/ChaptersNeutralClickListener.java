package com.garronix.ipc;

import android.content.DialogInterface;

/**
 * Click handler with no action; pressing this button changes no state.
 */
final class ChaptersNeutralClickListener implements DialogInterface.OnClickListener
{
  final Chapters chapters;
  
  ChaptersNeutralClickListener (Chapters paramChapters)
  {
    this.chapters = paramChapters;
  }
  
  public final void onClick (DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
