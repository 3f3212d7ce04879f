package com.garronix.ipc;

import android.content.DialogInterface;

/**
 * Click handler with no action; pressing this button changes no state.
 */
final class HelpEmptyClickListener implements DialogInterface.OnClickListener
{
  final Help help;
  
  HelpEmptyClickListener (Help paramHelp)
  {
    this.help = paramHelp;
  }
  
  public final void onClick (DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
