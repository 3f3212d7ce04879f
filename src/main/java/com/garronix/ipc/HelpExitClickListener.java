/*
 * Dialog button handler that moves the Help activity's task to the background with
 * moveTaskToBack(true).
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class HelpExitClickListener implements DialogInterface.OnClickListener
{
  final Help help;
  
  HelpExitClickListener (Help help)
  {
    this.help = help;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
    help.moveTaskToBack(true);
  }
}
