package com.garronix.ipc;

import android.content.DialogInterface;

final class HelpExitClickListener implements DialogInterface.OnClickListener
{
  final Help help;
  
  HelpExitClickListener (Help paramHelp)
  {
    this.help = paramHelp;
  }
  
  public final void onClick (DialogInterface paramDialogInterface, int paramInt)
  {
    // Sends the whole task to the background instead of finishing, so Help keeps its state.
    help.moveTaskToBack(true);
  }
}
