/*
 * Stores each home-screen tile's settings in one SQLite table, frameinfo, keyed by frame number,
 * and copies them into the static maps of Initialization. Callers build a DatabaseConn with a
 * Context, call open() for a writable database, then getFrameInfos or a setter, then close(). The
 * setters change only the stored rows, so the matching Initialization maps must be updated
 * separately, as FileListAdaptor does.
 */
package com.sydetec.nxlauncher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseConn {

	// ////Database Info////
	public static final String DATABASE_NAME = "nxladityaapps.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops
	 * frameinfo and reseeds it, so every color or app a user picked is lost.
	 */
	public static final int VERSION = 5;

	// ////SQL Helper////

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// onCreate runs only when the database file does not exist yet; an exception here is
			// printed and not rethrown, so the helper treats creation as finished with whatever
			// rows were inserted before it.
			try {
				Log.i("create sql tables: ", "create");

				String createTableSql = "CREATE TABLE [frameinfo] ([frameno] VARCHAR2(50) NOT NULL UNIQUE, [backgroundcolor] VARCHAR2(50),[appname] VARCHAR2(100),[packagename] VARCHAR2(100),[defaultapp] VARCHAR2(100));";
				db.execSQL(createTableSql);

				// packagename holds either a real package or one of the short keys calllogs, sms,
				// setting and music, which Initialization.getFrameIntent turns into system
				// intents; defaultapp starts equal to appname.
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame1','#266A2E','call','calllogs','call')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame2','#266A2E','Contacts','com.android.contacts','Contacts')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame3','#266A2E','Messaging','sms','Messaging')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame4','#FF7519','Camera','com.android.camera','Camera')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame5','#B85CE6','Google Play Store','com.android.vending','Google Play Store')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame6','#B85CE6','Settings','setting','Settings')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame7','#AA0078','Music','music','Music')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame8','#FF7519','Chrome','com.android.chrome','Chrome')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame9','#1975FF','Clock','com.android.deskclock','Clock')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame10','#1975FF','Facebook','com.facebook.katana','Facebook')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame11','#1975FF','Gmail','com.google.android.gm','Gmail')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame12','#B85CE6','Gallery','com.android.gallery3d','Gallery')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame13','#660099','Maps','com.google.android.apps.maps','Maps')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame14','#660099','WhatsApp','com.whatsapp','WhatsApp')");
				db.execSQL("insert into frameinfo(frameno,backgroundcolor,appname,packagename,defaultapp) values('frame15','#E15417','YouTube','com.google.android.youtube','YouTube')");
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The drop must come first because the CREATE TABLE in onCreate has no IF NOT EXISTS
			// and would fail on the old table.
			db.execSQL("DROP TABLE IF EXISTS frameinfo");
			onCreate(db);
		}

	}

	// //////Initialize////////
	private final Context ourContext;
	private DbHelper ourHelper;
	private SQLiteDatabase ourDatabase;

	// //////////Constructor////////
	public DatabaseConn(Context c) {
		ourContext = c;

	}

	// //////Open Close///////////

	public DatabaseConn open() throws SQLException {
		// A new helper is built on every open; close() must follow open(), because ourHelper is
		// null until then and close() would throw a NullPointerException.
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;

	}

	public void close() {
		ourHelper.close();

	}

	// ///////////get getFrameInfo/////////
	public void getFrameInfos() {
		String[] columns = new String[] { "frameno", "backgroundcolor",
				"appname", "packagename", "defaultapp" };

		// The distinct flag and null selection return every row; on an empty table isAfterLast is
		// already true after moveToFirst, so no map is touched.
		Cursor c = ourDatabase.query(true, "frameinfo", columns, null, null,
				null, null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {

			// /Initialization///////
			String frame = c.getString(0);
			// Every map is keyed by the frameno text, so a row frame4 with packagename
			// com.android.camera puts the launcher Intent for that package under frame4 in
			// frameIntent.
			Initialization.frameColor.put(frame, c.getString(1));
			Initialization.frameAppName.put(frame, c.getString(2));
			Initialization.framePackageName.put(frame, c.getString(3));
			Initialization.frameIntent.put(frame, Initialization.getFrameIntent(c.getString(3)));
			Initialization.frameDefaultAppName.put(frame, c.getString(4));
			c.moveToNext();
		}
		c.close();

	}

	// "all" updates every frame, otherwise only the given frame
	public void setFrameBackgroundColor(String frameNo, String backgroundColor) {

		ContentValues cv = new ContentValues();

		if (frameNo.equals("all")) {
			cv.put("backgroundcolor", backgroundColor);
			ourDatabase.update("frameinfo", cv, null, null);

		} else {
			cv.put("backgroundcolor", backgroundColor);
			ourDatabase.update("frameinfo", cv, "frameno = ?",
					new String[] { frameNo });
		}

	}

	/**
	 * Only appname and packagename change; backgroundcolor and defaultapp keep their values, and
	 * an unknown frameNo updates zero rows and inserts nothing.
	 */
	public void setFrameAppName(String frameNo, String appName, String pkgName) {

		ContentValues cv = new ContentValues();

		cv.put("appname", appName);
		cv.put("packagename", pkgName);
		ourDatabase.update("frameinfo", cv, "frameno = ?", new String[] { frameNo });

	}

}
