/*
 * Positive button of About Us's Jump To dialog. It looks the typed text up in the section table
 * and opens that section's page, or shows a message. The text is trimmed, upper-cased and prefixed
 * with "SECTION ", so "29a" queries "SECTION 29A", whose row has _id 33 in the tests' database.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Same section lookup as the chapters dialog, using About Us's own cursor and database.
 */
final class AboutUsSectionClickListener implements DialogInterface.OnClickListener
{
  final AboutUs aboutUs;
  final EditText input;
  
  AboutUsSectionClickListener (AboutUs aboutUs, EditText input)
  {
    this.aboutUs = aboutUs;
    this.input = input;
  }
  
  public final void onClick (DialogInterface dialog, int which)
  {
	  if(this.input.getText().length() > 0)
	  {
    String value = this.input.getText().toString().toUpperCase().trim();
    // The result goes into About Us's shared cursor field, replacing whatever cursor it held.
    this.aboutUs.cursor = this.aboutUs.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ?", new String[] { "SECTION " + value });

    if(this.aboutUs.cursor.getCount() > 0)
    {
    	// Only the first matching row is read.
    	this.aboutUs.cursor.moveToFirst();
    int sectionId = Integer.parseInt(this.aboutUs.cursor.getString(this.aboutUs.cursor.getColumnIndex("_id")));
     if (sectionId > 0)
      {
       	Intent sectionIntent = new Intent (this.aboutUs, SectionPage.class);
        sectionIntent.putExtra("SECTION_ID", sectionId);
        this.aboutUs.startActivity(sectionIntent);
      }	
    }
    else
    {
    	this.aboutUs.showMessage("Enter Correct Section!!!");
    }
    // Reached after both the found and the not-found branch, so the cursor is closed either way.
    this.aboutUs.cursor.close();
	  }
	  else
	  {
		  this.aboutUs.showMessage("Enter Some Section!!!");
	  }
  }
}
