/*
 * Looks up a section typed into a dialog's text field and opens SectionPage for it. The query
 * result goes into the Search activity's shared cursor field, which is replaced and then closed on
 * each non-empty lookup.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

final class SearchSectionClickListener implements DialogInterface.OnClickListener
{
  final Search search;
  final EditText input;
  
  SearchSectionClickListener (Search search, EditText input)
  {
    this.search = search;
    this.input = input;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
	  if(this.input.getText().length() > 0)
	  {
    
    
    // Input is uppercased and trimmed, so "7b " is matched as "SECTION 7B"; the length check runs
    // before trimming.
    String value = this.input.getText().toString().toUpperCase().trim();
    this.search.cursor = this.search.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[] { "SECTION " + value });

    if(this.search.cursor.getCount() > 0)
    {
    	this.search.cursor.moveToFirst();
      
    // The _id column is parsed from text; only a positive id starts SectionPage, passed as the
    // SECTION_ID extra.
    int sectionId = Integer.parseInt(this.search.cursor.getString(this.search.cursor.getColumnIndex("_id")));
      
     if (sectionId > 0)
      {
       	Intent sectionIntent = new Intent (this.search, SectionPage.class);
        sectionIntent.putExtra("SECTION_ID", sectionId);
        this.search.startActivity(sectionIntent);
      }	
       
    }
    else
    {
    	this.search.showMessage("Enter Correct Section!!!");
    }
    this.search.cursor.close();
    
	  }
	  else
	  {
		  this.search.showMessage("Enter Some Section!!!");
		  
	  }
  }
}
