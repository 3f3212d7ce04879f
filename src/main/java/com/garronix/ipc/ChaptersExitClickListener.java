package com.garronix.ipc;

import android.content.DialogInterface;

final class ChaptersExitClickListener implements DialogInterface.OnClickListener
{
  final Chapters chapters;
  
  ChaptersExitClickListener (Chapters paramChapters)
  {
    this.chapters = paramChapters;
  }
  
  public final void onClick (DialogInterface paramDialogInterface, int paramInt)
  {
    // Sends the whole task to the background instead of finishing, so Chapters keeps its state.
    chapters.moveTaskToBack(true);
  }
}
