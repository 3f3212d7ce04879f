package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

/**
 * Ok button of the sections screen's Jump To dialog. It looks up the typed section and opens
 * its page.
 */
final class SectionsSearchClickListener implements DialogInterface.OnClickListener {
	final Sections sections;
	final EditText text;
	
	SectionsSearchClickListener(final Sections sections, final EditText text){
		super();
		this.sections = sections;
		this.text = text;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String value = "";
		if(text.getText().length()>0){
			
			Log.i("QUERY Activity","Before query");
			// The input is upper-cased, trimmed and prefixed, so " 12a" matches "SECTION 12A". It
			// is passed as a bound argument.
			sections.cursor = sections.database.rawQuery("SELECT _id,sectionid FROM section WHERE sectionid = ? ", new String[]{"SECTION "+text.getText().toString().toUpperCase().trim()});
			Log.i("QUERY Activity","After query");
			// The count is 0 if the search text is not found.
			
			if(sections.cursor.getCount()>0){
				sections.cursor.moveToFirst();
				value =sections.cursor.getString(sections.cursor.getColumnIndex("_id"));
				
				
				if(Integer.parseInt(value)>0){
					// _id is used as a 1-based list row, hence the minus one.
					sections.getListView().setSelection(Integer.parseInt(value)-1);
					final Intent sectionIntent = new Intent(sections,SectionPage.class);
					sectionIntent.putExtra("SECTION_ID", Integer.parseInt(value));
					sections.startActivity(sectionIntent);
				}
				
			}else{
				sections.showMessage("Enter Correct Section!!!");
				/// could not find
			}
			
			// The cursor is closed whether or not a row was found.
			sections.cursor.close();
		}
		else{
			sections.showMessage("Enter Some Section!!!");
		}
	}

}
