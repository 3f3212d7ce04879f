/*
 * Looks up the section typed into the Jump To dialog through the Settings database and starts
 * SectionPage with that row's _id, or shows a message.
 */
package com.garronix.ipc;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Ok button of the settings screen's Jump To dialog. It opens the page of the typed section.
 */
final class SettingsSearchClickListener implements DialogInterface.OnClickListener {
	final Settings settings;
	final EditText text;
	
	SettingsSearchClickListener(final Settings settings, final EditText text){
		super();
		this.settings = settings;
		this.text = text;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String value = "";
		if(text.getText().length()>0){
			
			final String selectQuery = "SELECT _id,sectionid FROM section WHERE sectionid = ?";
			// The key is SECTION plus a space and the upper-cased, trimmed input, so 7b typed with
			// spaces becomes SECTION 7B; it is bound as a parameter.
			settings.cursor = settings.database.rawQuery(selectQuery, new String[]{"SECTION "+text.getText().toString().toUpperCase().trim()});
			if(settings.cursor.getCount()>0){
				settings.cursor.moveToFirst();
				value =settings.cursor.getString(settings.cursor.getColumnIndex("_id"));
				// Only a positive _id opens the page; the first matching row is used.
				if(Integer.parseInt(value)>0){
					final Intent sectionIntent = new Intent(settings,SectionPage.class);
					sectionIntent.putExtra("SECTION_ID", Integer.parseInt(value));
					settings.startActivity(sectionIntent);
				}
				
			}else{
				settings.showMessage("Enter Correct Section!!!");
				/// could not find
			}
			// The cursor kept on Settings is closed whether or not a row was found.
			settings.cursor.close();
		}
		else{
			settings.showMessage("Enter Some Section!!!");
		}
	}

}
