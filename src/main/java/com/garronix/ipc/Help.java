/*
 * Shows a fixed page from the app's bundled assets in a WebView and offers the options menu shared
 * with the other screens. onCreate sets the window icon, opens a writable database through
 * DatabaseHelper and passes swipe handling on the page to HelpSwipeListener. Menu choices open a
 * dialog or start another activity, and onDestroy closes the database.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

public class Help extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy when it is non-null.
	 */
	SQLiteDatabase database;
	Cursor cursor;
	public boolean clickable = false;
	public int spinner2Value;
	public int spinner3Value;
	public int seekBar1Value;
	public int seekBar2Value;

	// Shows a message in a dialog
	public final void showMessage(final String message) {

		// The dialog cannot be cancelled, so pressing OK is the only way to close it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false).setPositiveButton(
				"OK", new HelpEmptyClickListener(this));

		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView or Android throws; the icon is set
		// after both.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		setContentView(R.layout.help);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,
				R.drawable.icon);
		final WebView webView = findViewById(R.id.help);
		database = new DatabaseHelper(this).getWritableDatabase();

		// The swipe listener receives this activity in both arguments, and gestures on the page
		// are handled there.
		webView.setOnTouchListener(new HelpSwipeListener(this,
				this));
		webView.loadUrl("file:///android_asset/Files/help.htm");

	}

	/* Menu item ids */
	private final int menuIdReserved = Menu.FIRST;
	/**
	 * Each id is Menu.FIRST plus its own offset; as compile-time constants they serve as case
	 * labels in onOptionsItemSelected.
	 */
	private final int menuIdJumpTo = Menu.FIRST + 1;
	private final int menuIdSearch = Menu.FIRST + 2;
	private final int menuIdAboutUs = Menu.FIRST + 3;
	private final int menuIdHelp = Menu.FIRST + 4;
	private final int menuIdSettings = Menu.FIRST + 5;
	private final int menuIdExit = Menu.FIRST + 6;
	private final int menuIdChapters = Menu.FIRST + 7;
	private final int menuIdSections = Menu.FIRST + 8;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Sections and Chapters go into a "View" submenu; the rest are top level in the order
		// added.
		final SubMenu view = menu.addSubMenu("View");
		view.add(Menu.NONE, menuIdSections, Menu.NONE, "Sections");
		view.add(Menu.NONE, menuIdChapters, Menu.NONE, "Chapters");
		menu.add(Menu.NONE, menuIdJumpTo, Menu.NONE, "Jump To");
		menu.add(Menu.NONE, menuIdSearch, Menu.NONE, "Search");
		menu.add(Menu.NONE, menuIdSettings, Menu.NONE, "Settings");
		menu.add(Menu.NONE, menuIdAboutUs, Menu.NONE, "About Us");
		menu.add(Menu.NONE, menuIdHelp, Menu.NONE, "Help");
		menu.add(Menu.NONE, menuIdExit, Menu.NONE, "Exit");
		return true;

	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}

		// Make sure to call the super method at the end:
		super.onDestroy();
		Log.i("onDestroy", "onDestroy()");
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Intent myIntent;
		// Handled ids end at return true, and the default branch returns false for any other id.
		switch (item.getItemId()) {
		case menuIdReserved:
			break;

		case menuIdJumpTo:
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("JumpTo Section:");

			// Set an EditText view to get user input
			final EditText input = new EditText(this);
			// Only A to Z and 0 to 9 are accepted, so an entry like 29A is kept while lowercase or
			// punctuation is dropped.
			input.setKeyListener(DigitsKeyListener
					.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
			input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			input.setHint("Ex: 29A");
			alert.setView(input);

			// The listener gets the EditText to read the typed section code when Ok is pressed.
			alert.setPositiveButton("Ok", new HelpSectionClickListener(this, input));

			alert.setNegativeButton("Cancel", new HelpNeutralClickListener(this));

			alert.show();
			break;

		case menuIdSearch:
			myIntent = new Intent(this, Search.class);
			startActivity(myIntent);
			break;

		case menuIdAboutUs:
			myIntent = new Intent(this, AboutUs.class);
			startActivity(myIntent);
			break;
		// This screen is already the help page, so the item is consumed with no action.
		case menuIdHelp:

			break;

		case menuIdSettings:
			myIntent = new Intent(this, Settings.class);
			// Reads the current seek and spinner values from Settings just before putting them in
			// the Intent, so the settings screen opens with them.
			seekBar1Value = Settings.getSeekValue("seek1");
			seekBar2Value = Settings.getSeekValue("seek2");

			spinner2Value = Settings.getSpinnerValue("spinner2");
			spinner3Value = Settings.getSpinnerValue("spinner3");
			myIntent.putExtra("SPINNER_VALUE", spinner2Value);
			myIntent.putExtra("SPINNER3_VALUE", spinner3Value);
			myIntent.putExtra("SEEKBAR1_VALUE", seekBar1Value);
			myIntent.putExtra("SEEKBAR2_VALUE", seekBar2Value);

			startActivity(myIntent);
			break;

		case menuIdExit:
			// Yes hands off to HelpExitClickListener; No has no listener and only dismisses the
			// dialog.
			new AlertDialog.Builder(this).setTitle("Exit").setMessage(
					"Do you want to Exit?").setIcon(
					android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes",
							new HelpExitClickListener(this))
					.setNegativeButton("No", null).show();

			break;

		case menuIdChapters:
			myIntent = new Intent(this, Chapters.class);
			startActivity(myIntent);
			break;
		case menuIdSections:
			myIntent = new Intent(this, Sections.class);
			startActivity(myIntent);
			break;

		default:
			return false;
		}

		return true;
	}

}
