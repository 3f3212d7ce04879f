/*
 * Lists every row of the chapter table and opens ChapterSections for a tapped chapter, passing its
 * row _id as CHAPTER_ID. Before querying, onCreate calls createDatabase and then openDatabase on
 * one DatabaseHelper, queries through a second helper's writable database, and closes the first
 * helper at the end. The cursor is bound to a ChapterListAdapter and given to the activity to
 * manage, and onDestroy closes the cursor and then the database. The options menu matches the
 * other screens, except that its Chapters entry does nothing here.
 */
package com.garronix.ipc;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

public class Chapters extends ListActivity {
	/**
	 * Filled with the default display's metrics in onCreate; this class does not read it
	 * afterwards.
	 */
	DisplayMetrics displayMetrics;
	SQLiteDatabase database;
	protected ChapterListAdapter chapterAdapter;

	/**
	 * List taps only open a chapter while this is true; it starts false and is public, so code
	 * outside this class can set it.
	 */
	public boolean clickable = false;
	public int spinner2Value;
	public int spinner3Value;
	public int seekBar1Value;
	public int seekBar2Value;

	// Shows a message in a dialog
	public final void showMessage(final String message) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false).setPositiveButton(
				"OK", new ChaptersNeutralClickListener(this));

		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView or Android throws.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		setContentView(R.layout.sections);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,
				R.drawable.icon);
		final TextView titleHeader = findViewById(R.id.path);
		// The header gets a fixed label because this list covers all chapters.
		titleHeader.append("CHAPTERS");

		final DatabaseHelper tmpDBHelper = new DatabaseHelper(this);
		Log.i(this.getPackageName(), "ON CREATE!!!");
		try {
			// An IOException here ends the app with an Error; a NameNotFoundException is only
			// printed, and setup goes on to openDatabase.
			tmpDBHelper.createDatabase();

		} catch (final IOException ioe) {
			throw new Error("Unable to create database");

		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The SQLException is rethrown unchanged, so a failed open still ends onCreate.
		try {
			tmpDBHelper.openDatabase();
		} catch (final SQLException sqle) {
			throw sqle;
		}

		Log.i("QUERY Activity", "Select Query.......");
		// A second helper supplies the database for the query, and onDestroy closes it;
		// tmpDBHelper only serves the create and open steps and is closed at the end of onCreate.
		database = new DatabaseHelper(this).getWritableDatabase();
		// SELECT * brings the _id column, which the cursor adapter needs and onListItemClick
		// reads.
		chapterListCursor = database.rawQuery("SELECT * FROM chapter", null);
		final ListView chlistView = findViewById(android.R.id.list);
		chlistView.setFadingEdgeLength(0);
		chlistView.setOnTouchListener(new ChaptersSwipeListener(this,
				this));

		// Columns and views pair by position: chapterid is shown in R.id.chapterid and title in
		// R.id.title.
		chapterAdapter = new ChapterListAdapter(this,this, chapterListCursor,
				new String[] { "chapterid", "title" }, new int[] {
						R.id.chapterid, R.id.title });

		chlistView.setAdapter(chapterAdapter);
		// The activity now manages this cursor along its lifecycle.
		startManagingCursor(chapterListCursor);
		tmpDBHelper.close();
	}

	/* Menu item ids */
	private final int menuIdReserved = Menu.FIRST;
	/**
	 * Each id is Menu.FIRST plus its own offset; as compile-time constants they work as case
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
		// closes the cursor
		if (chapterListCursor != null)
			chapterListCursor.close();

		// The cursor is closed first, then the database it reads from, and super.onDestroy last.
		if (database != null) {
			database.close();
		}

		// Make sure to call the super method at the end:
		super.onDestroy();
		Log.i("onDestroy", "onDestroy()");
	}

	@Override
	public void
			onListItemClick(final ListView l, final View v, final int position,
					final long id) {

		Log.i("click", Boolean.toString(clickable));
		if (clickable == true) {

			final Intent myIntent = new Intent(this, ChapterSections.class);
			// getItem on a cursor adapter returns its cursor moved to that position, so _id
			// belongs to the tapped chapter.
			Cursor c = (Cursor) chapterAdapter.getItem(position);
			// ChapterSections binds this value in its where chapter._id = ? query, so a chapter
			// with _id 5 lists the sections of that chapter.
			myIntent.putExtra("CHAPTER_ID", c.getInt(c
					.getColumnIndex("_id")));
			startActivity(myIntent);
		}
	}

	/**
	 * Set in onCreate and closed in onDestroy when it is non-null.
	 */
	Cursor chapterListCursor;
	Cursor cursor;

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Intent myIntent;
		switch (item.getItemId()) {
		case menuIdReserved:
			break;

		case menuIdJumpTo:
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("JumpTo Section:");

			// Set an EditText view to get user input
			final EditText input = new EditText(this);
			// Only A to Z and 0 to 9 are accepted, so an entry like 29A is kept and lowercase or
			// punctuation is dropped.
			input.setKeyListener(DigitsKeyListener
					.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
			input.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			input.setHint("Ex: 29A");
			alert.setView(input);

			// The listener gets the EditText so it can read the typed section code when Ok is
			// pressed.
			alert
					.setPositiveButton("Ok", new ChaptersSectionClickListener(this,
							input));

			alert.setNegativeButton("Cancel", new ChaptersEmptyClickListener(this));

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
		case menuIdHelp:
			myIntent = new Intent(this, Help.class);
			startActivity(myIntent);
			break;

		case menuIdSettings:
			myIntent = new Intent(this, Settings.class);
			// The fields go into the Intent as they stand; this class never assigns them, so each
			// holds 0 unless set from outside.
			myIntent.putExtra("SPINNER_VALUE", spinner2Value);
			myIntent.putExtra("SPINNER3_VALUE", spinner3Value);
			myIntent.putExtra("SEEKBAR1_VALUE", seekBar1Value);
			myIntent.putExtra("SEEKBAR2_VALUE", seekBar2Value);
			startActivity(myIntent);
			break;

		case menuIdExit:
			// Yes hands off to ChaptersExitClickListener; No has no listener and only dismisses
			// the dialog.
			new AlertDialog.Builder(this).setTitle("Exit").setMessage(
					"Do you want to Exit?").setIcon(
					android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes",
							new ChaptersExitClickListener(this))
					.setNegativeButton("No", null).show();

			break;
		// This screen is already the chapter list, so the item is consumed with no action.
		case menuIdChapters:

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
