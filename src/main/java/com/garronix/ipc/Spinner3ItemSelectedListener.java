package com.garronix.ipc;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Spinner3ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final Settings settings;
	
	Spinner3ItemSelectedListener(final Settings settings){
		super();
		this.settings = settings;
	}

	public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// Stores the position in the static Settings.fontIndex. A cleared selection writes
		// nothing.
		Settings.fontIndex = paramInt;
		Log.i("Spinner3 POS",Integer.toString(paramInt));
	}

	public final void onNothingSelected(AdapterView paramAdapterView) {
		
	}

}
