/*
 * Screen that sets how the lists look: two spinners pick the colour scheme and the font, and two
 * seek bars pick the id and title text sizes. The chosen values end up in static fields, which
 * getSpinnerValue and getSeekValue hand to the list adapters. Because they are static, they last
 * for the process and show in any row bound afterwards. Intent extras can preset the controls. The
 * options menu uses the same items and ids as the other screens. A writable database opened in
 * onCreate is closed in onDestroy.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

/**
 * Colour scheme, font and the two text sizes of the lists. The chosen values are kept in static
 * fields that the list adapters read for every row.
 */
public class Settings extends Activity implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Colour scheme index: 0 gives white on black and 1 black on white in the rows.
	 */
	static int colorIndex;
	/**
	 * Font index. The adapters map 0 to 4 onto DEFAULT, DEFAULT_BOLD, MONOSPACE, SANS_SERIF and
	 * SERIF.
	 */
	static int fontIndex;
	// Text sizes in sp of the rows' ids and titles.
	static int seek1Value = 20;
	static int seek2Value = 16;

	SQLiteDatabase database;
	Cursor cursor;

	/**
	 * Menu.FIRST is 1, so these ids run from 1 to 9. menuIdReserved is never added to the menu.
	 */
	private final int menuIdReserved = Menu.FIRST;
	private final int menuIdJumpTo = Menu.FIRST + 1;
	private final int menuIdSearch = Menu.FIRST + 2;
	private final int menuIdAboutUs = Menu.FIRST + 3;
	private final int menuIdHelp = Menu.FIRST + 4;
	private final int menuIdSettings = Menu.FIRST + 5;
	private final int menuIdExit = Menu.FIRST + 6;
	private final int menuIdChapters = Menu.FIRST + 7;
	private final int menuIdSections = Menu.FIRST + 8;

	// "spinner2" gives the colour scheme and "spinner3" the font.
	public static int getSpinnerValue(final String name) {
		// Any name other than "spinner2", null included, returns the font index.
		return "spinner2".equals(name) ? colorIndex : fontIndex;
	}

	// "seek1" gives the text size of ids and "seek2" that of titles.
	public static int getSeekValue(final String name) {
		// Any name other than "seek1", null included, returns the title size.
		return "seek1".equals(name) ? seek1Value : seek2Value;
	}

	// Shows a message in a dialog
	public final void showMessage(final String message) {
		// Because setCancelable(false) is used, Back does not close the dialog; only OK does.
		new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new SettingsNoOpClickListener(this)).create().show();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		setContentView(R.layout.settings);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.drawable.icon);
		database = new DatabaseHelper(this).getWritableDatabase();

		final Intent intent = getIntent();
		final Spinner spinner2 = findViewById(R.id.spinner2);
		// An extra presets the spinner. Without one, the spinner shows the current static value,
		// so reopening Settings shows the last choice.
		spinner2.setSelection(intent.getIntExtra("SPINNER_VALUE", colorIndex));
		spinner2.setOnItemSelectedListener(new Spinner2ItemSelectedListener(this));
		final Spinner spinner3 = findViewById(R.id.spinner3);
		spinner3.setSelection(intent.getIntExtra("SPINNER3_VALUE", fontIndex));
		spinner3.setOnItemSelectedListener(new Spinner3ItemSelectedListener(this));
		final SeekBar seekBar1 = findViewById(R.id.seekBar1);
		// The listener is attached only after setProgress, so this preset does not reach
		// onProgressChanged. seek1Value stays unchanged until the bar is moved.
		seekBar1.setProgress(intent.getIntExtra("SEEKBAR1_VALUE", seek1Value));
		seekBar1.setOnSeekBarChangeListener(this);
		final SeekBar seekBar2 = findViewById(R.id.seekBar2);
		seekBar2.setProgress(intent.getIntExtra("SEEKBAR2_VALUE", seek2Value));
		seekBar2.setOnSeekBarChangeListener(this);
	}

	public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		// Every bar other than seekBar1 counts as the title-size bar. Progress is stored as given,
		// so 30 means 30 sp in the rows.
		if (seekBar.getId() == R.id.seekBar1) {
			seek1Value = progress;
		} else {
			seek2Value = progress;
		}
	}

	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	public void onStopTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Sections and Chapters sit under a View submenu; the other items are top-level.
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
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		// The reserved id and this screen's own Settings item start nothing but still return true
		// as handled.
		case menuIdReserved:
		case menuIdSettings:
			break;
		case menuIdJumpTo:
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("JumpTo Section:");
			final EditText input = new EditText(this);
			// Only upper-case letters and digits can be typed, matching section names like 29A.
			input.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
			input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			input.setHint("Ex: 29A");
			alert.setView(input);
			// The listener gets the EditText itself and reads its text only when Ok is pressed.
			alert.setPositiveButton("Ok", new SettingsSearchClickListener(this, input));
			alert.setNegativeButton("Cancel", new SettingsCancelClickListener(this));
			alert.show();
			break;
		case menuIdSearch:
			startActivity(new Intent(this, Search.class));
			break;
		case menuIdAboutUs:
			startActivity(new Intent(this, AboutUs.class));
			break;
		case menuIdHelp:
			startActivity(new Intent(this, Help.class));
			break;
		case menuIdExit:
			// Yes goes to SettingsExitClickListener; No has no listener, so it only closes the
			// dialog.
			new AlertDialog.Builder(this).setTitle("Exit").setMessage("Do you want to Exit?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes", new SettingsExitClickListener(this))
					.setNegativeButton("No", null).show();
			break;
		case menuIdChapters:
			startActivity(new Intent(this, Chapters.class));
			break;
		case menuIdSections:
			startActivity(new Intent(this, Sections.class));
			break;
		default:
			// Ids not listed here, such as the View submenu's own entry, are left to the default
			// handling.
			return false;
		}
		return true;
	}
}
