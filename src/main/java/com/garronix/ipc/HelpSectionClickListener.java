/*
 * Looks up a section typed into a dialog's text field and opens SectionPage for it. The query
 * result goes into the Help activity's shared cursor field, which is replaced and then closed on
 * each non-empty lookup.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

final class HelpSectionClickListener implements DialogInterface.OnClickListener
{
  final Help help;
  final EditText input;
  
  HelpSectionClickListener (Help help, EditText input)
  {
    this.help = help;
    this.input = input;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
    
	  if(this.input.getText().length() > 0 )
	  {
		  // Input is uppercased but not trimmed, so spaces stay in the key: " 12" is looked up as
		  // "SECTION  12", which has two spaces.
		  String value = this.input.getText().toString().toUpperCase();
	
	this.help.cursor = this.help.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[] { "SECTION " + value });
	    
    
    
    if(this.help.cursor.getCount() > 0)
    {
    this.help.cursor.moveToFirst();
    // The _id column is parsed from text; only a positive id starts SectionPage, passed as the
    // SECTION_ID extra.
    int sectionId = Integer.parseInt(this.help.cursor.getString(this.help.cursor.getColumnIndex("_id")));
    
      if (sectionId > 0)
      {
       	Intent sectionIntent = new Intent (this.help, SectionPage.class);
        sectionIntent.putExtra("SECTION_ID", sectionId);
        this.help.startActivity(sectionIntent);
      }	
    }  
    else
    {
    	this.help.showMessage("Enter Correct Section!!!");	
    }
    this.help.cursor.close();
	  }
	  else
	  {
			this.help.showMessage("Enter Some Section!!!");			  
	  }
  }
}
