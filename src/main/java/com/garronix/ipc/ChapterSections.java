/*
 * Lists the sections of one chapter, picked by the chapter row id in the CHAPTER_ID extra, and
 * opens SectionPage for a tapped section. onCreate queries the section rows joined to their
 * chapter, appends the chapter code from the first row to the header, and binds the rows to a
 * ChapterSectionsCursorAdapter on the list. A tap reads the tapped row's _id and passes it on as
 * SECTION_ID, but only while clickable is true. The options menu is the same one shown on the
 * other screens.
 */
package com.garronix.ipc;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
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

public class ChapterSections extends ListActivity {
	/**
	 * Filled with the default display's metrics in onCreate; nothing in this class reads it
	 * afterwards.
	 */
	DisplayMetrics displayMetrics;
	protected ChapterSectionsCursorAdapter sectionAdapter;
	/**
	 * Row _id of the chapter from the starting Intent, or 0 when the extra is missing.
	 */
	protected int chapterId;
	SQLiteDatabase database;
	Cursor cursor;
	/**
	 * List taps are ignored until this is true; it starts false and is public, so code outside
	 * this class can change it.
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
				"OK", new ChapterSectionsDismissClickListener(this));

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

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// requestWindowFeature must come before setContentView; the icon drawable is set after the
		// content is in place.
		this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		setContentView(R.layout.sections);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,
				R.drawable.icon);

		chapterId = this.getIntent().getIntExtra("CHAPTER_ID", 0);
		database = new DatabaseHelper(this).getWritableDatabase();
		// Picks sections whose chapterid equals that of the chapter row with the given _id; for
		// CHAPTER_ID 5 the bound argument is the string "5". section._id is selected because a
		// cursor adapter needs an _id column.
		sectionCursor = database
				.rawQuery(
						"select section._id,section.sectionid,section.title,section.chapterid from chapter "
								+ "join section ON chapter.chapterid = section.chapterid "
								+ "where  chapter._id = ?",
						new String[] { "" + chapterId });
		Log.i("cursor count:", Integer.toString(sectionCursor.getCount()));

		// A chapter with no sections has no first row, so the header then gets no chapter code.
		final boolean hasSections = sectionCursor.moveToFirst();
		final TextView titleHeader = findViewById(R.id.path);
		if (hasSections)
			titleHeader.append(sectionCursor.getString(sectionCursor
					.getColumnIndex("chapterid")));
		final ListView secListview = findViewById(android.R.id.list);
		secListview.setFadingEdgeLength(0);// no fading edge
		// The swipe listener receives this activity in both arguments and handles gestures over
		// the list.
		secListview
				.setOnTouchListener(new ChapterSectionsSwipeListener(
						this, this));

		// Columns and views pair by position: sectionid is shown in R.id.chapterid and title in
		// R.id.title.
		sectionAdapter = new ChapterSectionsCursorAdapter(this, this, sectionCursor,
				new String[] { "sectionid", "title" }, new int[] {
						R.id.chapterid, R.id.title });

		secListview.setAdapter(sectionAdapter);
		// Hands the cursor to the activity so it is managed along with the activity's lifecycle.
		startManagingCursor(sectionCursor);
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

	/**
	 * Assigned in onCreate and shared by the adapter and startManagingCursor.
	 */
	private Cursor sectionCursor;

	@Override
	protected void onDestroy() {
		// closes the cursor
		if (cursor != null)
			cursor.close();

		// The database is closed before super.onDestroy, so the superclass teardown runs last.
		if (database != null) {
			database.close();
		}

		// Make sure to call the super method at the end:
		super.onDestroy();
		Log.i("onDestroy", "onDestroy()");
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		if (clickable == true) {
			final Intent myIntent = new Intent(this, SectionPage.class);
			// A cursor adapter's getItem returns its cursor moved to that position, so the _id
			// read here is that of the tapped section row.
			Cursor c = (Cursor) sectionAdapter.getItem(position);
			myIntent.putExtra("SECTION_ID", c.getInt(c
					.getColumnIndex("_id")));
			startActivity(myIntent);
		}
	}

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

			// The listener gets the EditText to read the typed code once Ok is pressed.
			alert.setPositiveButton("Ok", new ChapterSectionsSearchClickListener(this, input));

			alert.setNegativeButton("Cancel", new ChapterSectionsNoOpClickListener(this));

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
			// The four fields go into the Intent as they stand; this class never assigns them, so
			// they hold the int default of 0 unless set from outside.
			myIntent = new Intent(this, Settings.class);
			myIntent.putExtra("SPINNER_VALUE", spinner2Value);
			myIntent.putExtra("SPINNER3_VALUE", spinner3Value);
			myIntent.putExtra("SEEKBAR1_VALUE", seekBar1Value);
			myIntent.putExtra("SEEKBAR2_VALUE", seekBar2Value);
			startActivity(myIntent);
			break;

		case menuIdExit:
			// Yes hands off to ChapterSectionsExitClickListener; No has no listener and only
			// dismisses the dialog.
			new AlertDialog.Builder(this).setTitle("Exit").setMessage(
					"Do you want to Exit?").setIcon(
					android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes",
							new ChapterSectionsExitClickListener(this))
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

		// Ids not handled above return false so the framework can deal with them.
		default:
			return false;
		}

		return true;
	}
}
