/*
 * Dialog button handler for the Help activity whose onClick takes no action.
 */
package com.garronix.ipc;

import android.content.DialogInterface;

final class HelpNeutralClickListener implements DialogInterface.OnClickListener
{
  final Help help;
  
  HelpNeutralClickListener (Help help)
  {
    this.help = help;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
  }
}
