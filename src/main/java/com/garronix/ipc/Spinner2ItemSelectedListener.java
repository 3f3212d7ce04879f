/*
 * Spinner listener that stores the selected position in the static Settings.colorIndex, shared by
 * every Settings instance; clearing the selection leaves the last stored index.
 */
package com.garronix.ipc;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Spinner2ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final Settings settings;
	
	Spinner2ItemSelectedListener(final Settings settings){
		super();
		this.settings = settings;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		Settings.colorIndex = position;
		Log.i("Spinner2 POS",Integer.toString(position));
	}

	public final void onNothingSelected(AdapterView parent) {
		
	}

}
