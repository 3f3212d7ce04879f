/*
 * Looks the typed section up the same way the other Jump To dialogs do and opens its page. Empty
 * input shows "Enter Some Section!!!", and a name with no row shows "Enter Correct Section!!!".
 * The result goes into the page's shared cursor field and is closed before returning.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Ok button of the section page's Jump To dialog. It opens the page of the typed section.
 */
final class SectionPageSearchClickListener implements DialogInterface.OnClickListener {
	final SectionPage page;
	final EditText text;
	
	SectionPageSearchClickListener(final SectionPage page, final EditText text){
		super();
		this.page = page;
		this.text = text;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String value = "";
		if(text.getText().length()>0){
			final String selectQuery = "SELECT _id,sectionid FROM section WHERE sectionid = ?";
			// Input "29a" becomes the parameter "SECTION 29A". Passing it as a bound argument
			// keeps the typed text out of the SQL string.
			page.cursor = page.database.rawQuery(selectQuery, new String[]{"SECTION "+text.getText().toString().toUpperCase().trim()});
			if(page.cursor.getCount()>0){
				page.cursor.moveToFirst();
				value =page.cursor.getString(page.cursor.getColumnIndex("_id"));
				// The _id text is parsed here and again for the extra. Only an id above 0 opens a
				// page.
				if(Integer.parseInt(value)>0){
					final Intent sectionIntent = new Intent(page,SectionPage.class);
					sectionIntent.putExtra("SECTION_ID", Integer.parseInt(value));
					page.startActivity(sectionIntent);
				}
			}else{
				page.showMessage("Enter Correct Section!!!");
			}
			page.cursor.close();
		}
		else{
			page.showMessage("Enter Some Section!!!");
		}
	}

}
