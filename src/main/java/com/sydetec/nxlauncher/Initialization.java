/*
 * Holds static state shared by the launcher's activities and adapters, mostly maps keyed by frame
 * number such as frame1. DatabaseConn.getFrameInfos fills frameColor, frameAppName,
 * framePackageName, frameIntent and frameDefaultAppName from the stored rows, and a tap in
 * FileListAdaptor's changeApp mode overwrites the name, package and Intent of one frame.
 * getFrameIntent turns a stored package value into the Intent a tile starts. Being static, the
 * values last as long as the process and are reloaded from the database only when getFrameInfos
 * runs again.
 */
package com.sydetec.nxlauncher;

import android.content.Intent;
import android.graphics.Color;
import android.provider.CallLog;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class Initialization {

	static FrameInfo[] frameInfo;
	static HashMap<String, String> packageNameMap = new HashMap<String, String>();
	static HashMap<String, String> frameAppNameMap = new HashMap<String, String>();

	static HashMap<String, String> frameAppPackageNameMap = new HashMap<String, String>();
	/**
	 * Filled by excludeApps with app labels and a few package names.
	 */
	static ArrayList<String> excludeAppMap = new ArrayList<String>();
	static HashMap<String, FileListInfo> frameAppInfoListMap = new HashMap<String, FileListInfo>();
	static HashMap<String, String> changePicImage = new HashMap<String, String>();
	/**
	 * Values are color strings such as #266A2E, as stored in the backgroundcolor column.
	 */
	static HashMap<String, String> frameColor = new HashMap<String, String>();
	public static HashMap<String, String> frameAppName = new HashMap<String, String>();
	/**
	 * Values come from the packagename column, so they may be short keys like calllogs rather than
	 * real package names.
	 */
	public static HashMap<String, String> framePackageName = new HashMap<String, String>();
	/**
	 * Keeps the app each tile was seeded with; setFrameAppName does not change the stored
	 * defaultapp column.
	 */
	public static HashMap<String, String> frameDefaultAppName = new HashMap<String, String>();
	public static ArrayList<FileListInfo> installedApp = new ArrayList<FileListInfo>();
	/**
	 * The Intent a tap on each tile starts, keyed like the frame maps. It is filled from
	 * framePackageName through getFrameIntent, or points at a folder picked for the tile.
	 */
	static HashMap<String, Intent> frameIntent = new HashMap<String, Intent>();
	/** The tile whose long press started FolderPickerActivity. */
	static String frame_id;
	static final int RESULT_PICK_FOLDER = 1;
	static int themeColor = Color.RED;
	static String selecteappName = "";
	/**
	 * SettingDialog sets this before starting ThemeActivity or ConfiguartionButtonActivity and
	 * clears it in onResume, where it finishes itself.
	 */
	static boolean dialogOpen = false;
	static boolean isFirstIntialize = true;
	static int appAdvCount = 0;
	static int firstTime = 0;

	FileListInfo fileListInfos[];

	public static void excludeApps() {
		// Only frameAppNameMap is cleared here; the names below are appended to excludeAppMap on
		// each call.
		frameAppNameMap.clear();
		excludeAppMap.add("Android System");
		excludeAppMap.add("Network Diagnose Tool");
		excludeAppMap.add("Certificate Installer");
		excludeAppMap.add("Package Access Helper");
		excludeAppMap.add("Exchange Services");
		excludeAppMap.add("Black Hole");
		excludeAppMap.add("HTML Viewer");
		excludeAppMap.add("Android keyboard");
		excludeAppMap.add("Face Unlock");
		excludeAppMap.add("Magic Smoke Wallpapers");
		excludeAppMap.add("MusicFX");
		excludeAppMap.add("Bubbles");
		excludeAppMap.add("Phase Beam");
		excludeAppMap.add("Home screen tips");
		excludeAppMap.add("Calendar Storage");
		excludeAppMap.add("Settings Storage");
		excludeAppMap.add("EM SIM ME Lock");
		excludeAppMap.add("SIM Toolkit");
		excludeAppMap.add("Android Live Wallpapers");
		excludeAppMap.add("Google Account Manager");
		excludeAppMap.add("Google Partner Setup");
		excludeAppMap.add("Setup Wizard");
		excludeAppMap.add("Street View");
		excludeAppMap.add("Key Chain");
		excludeAppMap.add("Package installer");
		excludeAppMap.add("Download Manager");
		excludeAppMap.add("Media Storage");
		excludeAppMap.add("User Dictionary");
		excludeAppMap.add("System UI");
		excludeAppMap.add("VpnDialogs");
		excludeAppMap.add("Google Backup Transport");
		excludeAppMap.add("Market Feedback Agent");
		excludeAppMap.add("ModemLog");
		excludeAppMap.add("MobileLog");
		excludeAppMap.add("Google Services Framework");
		excludeAppMap.add("Google Bookmarks Sync");
		excludeAppMap.add("Google Calendar Sync");
		excludeAppMap.add("Google Contacts Sync");
		excludeAppMap.add("Google Text-to-speech Engine");
		excludeAppMap.add("Common Data Service");
		excludeAppMap.add("MTK Android Suite Daemon");
		excludeAppMap.add("Atci_service");
		excludeAppMap.add("VCalendar");
		excludeAppMap.add("com.android.backupconfirm");
		excludeAppMap.add("Music Visualization Wallpapers");
		excludeAppMap.add("MediaTekLocationProvider");
		excludeAppMap.add("Search Applications Provider");
		excludeAppMap.add("Contacts Storage");
		excludeAppMap.add("DRM Protected Content Storage");
		excludeAppMap.add("Phone/Messaging Storage");
		excludeAppMap.add("Contacts Storage");
		excludeAppMap.add("com.android.sharedstoragebackup");
		excludeAppMap.add("com.android.smspush");
		excludeAppMap.add("com.android.wallpaper.holospiral");
		excludeAppMap.add("Live Wallpaper Picker");
		excludeAppMap.add("com.mediatek");
		excludeAppMap.add("CellConnectionService");
		excludeAppMap.add("com.mediatek");
		excludeAppMap.add("EngineerMode");
		excludeAppMap.add("InternalEngineerMode");
		excludeAppMap.add("Location Engineer Mode");
		excludeAppMap.add("com.mediatek.omacp");
		excludeAppMap.add("MTK Thermal Manager");
		excludeAppMap.add("MTK Live Wallpapers");
		excludeAppMap.add("YGPS");
		excludeAppMap.add("GnHardWareTest");
		excludeAppMap.add("GN_SalesTrack");
		excludeAppMap.add("Version info");
		excludeAppMap.add("wsendBroadcast");
		excludeAppMap.add("Pico TTS");
		excludeAppMap.add("Google One Time Init");
		excludeAppMap.add("Network Location");
		excludeAppMap.add("My Uploads");
		excludeAppMap.add("com.android.provision");
		excludeAppMap.add("RegistTest");
	}

	public static void changePicList() {

		changePicImage.put("Contacts", "com.android.contacts");
		changePicImage.put("Dialer", "");

	}

	/**
	 * Turns a frameinfo packagename into the Intent its tile starts. The short keys of the seed
	 * rows open the system's call log, messaging, settings and music; any other name opens that
	 * package's launcher activity.
	 */
	static Intent getFrameIntent(String packageName) {
		// Calling this with null throws NullPointerException, since equals is called on
		// packageName. Only the four exact lowercase keys are special; com.whatsapp, for example,
		// falls through to the launcher Intent below.
		if (packageName.equals("calllogs")) {
			return new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI);
		} else if (packageName.equals("sms")) {
			// The selector Intent asks the system for the app registered in the messaging
			// category, so the tile opens whichever messaging app the device has.
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
					Intent.CATEGORY_APP_MESSAGING);
		} else if (packageName.equals("setting")) {
			return new Intent(Settings.ACTION_SETTINGS);
		} else if (packageName.equals("music")) {
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
					Intent.CATEGORY_APP_MUSIC);
		}
		// The fallback targets the package's launcher activity; if that package is not installed,
		// starting this Intent throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setPackage(packageName);
		return intent;
	}
}
