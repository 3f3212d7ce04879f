package com.garronix.ipc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a prebuilt SQLite file from the assets folder. It copies that file over the app database
 * whenever the file's version table does not match the app's versionCode.
 */
public final class DatabaseHelper extends SQLiteOpenHelper{

  private static String DB_PATH; // Data Path Location of App, set from the context
  private static String DB_NAME = "db"; // DB Name to Copy from Asset Folder 
  private SQLiteDatabase database;
  private final  Context context;

  public DatabaseHelper(Context context) {
	  
	  // Helper version is fixed at 1, so onUpgrade runs only if this number is raised. Normal
	  // refreshes go through createDatabase.
	  super(context,DB_NAME,null,1);
	    this.context = context;
	    DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
  } 	
  
  /**
   * True only when the file exists, has a version table, and that table's first row equals
   * versionCode. For example, db version 3 with versionCode 4 gives false and a fresh copy.
   */
  private boolean isVersionCurrent()  // Check of Version of DB SO Database Helper Copy DB
  {
	  
	  String dbPath = DB_PATH + DB_NAME;  // Constructing Path Of DB
	  SQLiteDatabase checkdb = null;
	  boolean dbFileExists = false;
	  boolean isCurrent = false;
	  
	   //Using try catch to check for the Db File 
	  Log.i(DB_NAME,"Checking DB!!!");
	  try
	  {
		  dbFileExists = new File(dbPath).exists(); // Check  for DB Existence 
		  Log.i(DB_NAME,"Checking DB !");
	  }
	  catch (SQLiteException e) {
		  Log.i(DB_NAME,"Checking DB catch Block !");
		}
	  
	  if(dbFileExists) // on DB Exitence Open DB
	  {
		  	  
	  //if File Exist Then check for that Version of db File
	  
		 checkdb = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
	     boolean versionTableExists = false;
	  
	  // Query to check for version Table
	  Cursor cursorOfVersionTable = checkdb.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'version'", null);

	  // if the query returns any row the Version Table Exists Else Not 
	  if (cursorOfVersionTable != null) {
	    if (cursorOfVersionTable.getCount() > 0) {
	      versionTableExists = true;
	      cursorOfVersionTable.close();
	  
		 } else {
	      versionTableExists = false;
	      cursorOfVersionTable.close();
		   }
	  	}
	 
	 // if version Table Already Exists then query fetch the version of db file and Version of app 
	  
	    if (versionTableExists) {
	    
	    
	    // Only the first row of the version table is read.
	    Cursor cursorOfdbVersion = checkdb.rawQuery("select version from version", null); // Version Query 


	    if (cursorOfdbVersion.moveToFirst()) {
	      int dbVersion = cursorOfdbVersion.getInt(0); // Get Version of DB
	      Log.d("db version", ": " + dbVersion);
	      
	       try { // Look for Application version 
	        int appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;

	        Log.d("app version", ": " + appVersion);
	        isCurrent = (dbVersion == appVersion);
	       	      
	       		} catch (PackageManager.NameNotFoundException e) {
	        // A lookup of this app's own package name failing is rethrown unchecked.
	        throw new RuntimeException(e);
	      		}
	    			}
	    cursorOfdbVersion.close();
	  		}
	  	checkdb.close();
	  	}
	  return isCurrent;
  }
 
  
  
  public void createDatabase() throws IOException, PackageManager.NameNotFoundException // Copy DB 
  {
	  Log.i(DB_NAME,"CREATE DB !!!");
	  
	  boolean isCurrent = isVersionCurrent();
	  
	  if(isCurrent)
	  {
			  Log.i(DB_NAME,"DB Exists!!!");
	    //do nothing - database already exist
	  }
	  else
	  {
			  // Opening and closing once creates the databases directory and file, so the
			  // FileOutputStream in copyDatabase has a path to write to.
			  getReadableDatabase().close();
			  Log.i(DB_NAME,"DB NOT Exists!!!");
	  		  //By calling this method and empty database will be created into the default system path
	       //of your application so we are gonna be able to overwrite that database with our database.
	  
	      try {
	           copyDatabase();
	          } catch (IOException e) {
	          // Copy failure is raised as an Error, which catch (Exception) blocks do not catch.
	          throw new Error("Error copying database");
	         }
	  }
  }
 
  public void openDatabase() { // Open DB 
	  Log.i(DB_NAME,"Opening DB!!!");
	  String mypath = DB_PATH + DB_NAME;
	  // Opened read-only, so writes through this handle fail.
	  database = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READONLY);
	  
  }
  
  @Override
  public synchronized void close() {
	  if(database != null)
		  database.close();
	  super.close();
  }
  @Override
  public void onCreate(SQLiteDatabase db) {
 
  }
 
  /**
   * Overwrites the database file byte for byte from the asset of the same name, in 1024-byte
   * chunks.
   */
  private void copyDatabase() throws IOException{
 
  //Open your local db as the input stream
   InputStream myinput = context.getAssets().open(DB_NAME);
 
   // Path to the just created empty db
   String outFileName = DB_PATH + DB_NAME;
 
  //Open the empty db as the output stream
   OutputStream myoutput = new FileOutputStream(outFileName);
 
   //transfer bytes from the inputfile to the outputfile
    byte[] buffer = new byte[1024];
   int length;
  // The loop ends when read returns -1 at the end of the asset.
  while ((length = myinput.read(buffer))>0){
      myoutput.write(buffer, 0, length);
    }
 
  //Close the streams
   myoutput.flush();
    myoutput.close();
    myinput.close();
 
  }
 
  /**
   * Replaces the file with the asset copy instead of migrating. Runs only when the helper version
   * exceeds the one on disk.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	  
	  
	  String dbPath = DB_PATH + DB_NAME;
	  context.deleteDatabase(dbPath);
	   
	  
	  
	  try {
          copyDatabase();
         } catch (IOException e) {
         throw new Error("Error copying database");
        }
  }
 
}
