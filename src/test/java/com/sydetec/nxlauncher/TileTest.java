/*
 * Checks what tiles start on tap and long press: the seeded intents, tile 5's fixed folder, a
 * folder picked through FolderPickerActivity for tile 3, and that a cancelled pick or a long press
 * on tiles 11 and 12 changes or starts nothing. It also checks that the Test viewer lists a folder
 * and opens sub-folders but not files.
 */
package com.sydetec.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.Settings;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

public class TileTest extends LauncherTestBase {

	@Test
	public void tilesStartTheirSeededIntents() {
		startLauncher();
		tile("imageFrame1").performClick();
		Intent calls = nextStarted();
		assertEquals(Intent.ACTION_VIEW, calls.getAction());
		assertEquals(CallLog.Calls.CONTENT_URI, calls.getData());
		tile("imageFrame3").performClick();
		// Messaging and music are reached through a selector intent that carries the app category,
		// so the check is made on getSelector.
		assertTrue(nextStarted().getSelector().hasCategory(Intent.CATEGORY_APP_MESSAGING));
		tile("imageFrame6").performClick();
		assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
		tile("imageFrame7").performClick();
		assertTrue(nextStarted().getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
		tile("imageFrame2").performClick();
		Intent contacts = nextStarted();
		// Contacts is opened by package name with the launcher category.
		assertEquals("com.android.contacts", contacts.getPackage());
		assertTrue(contacts.hasCategory(Intent.CATEGORY_LAUNCHER));
	}

	@Test
	public void tileFiveOpensTheSdcardOnTapAndLongPress() {
		startLauncher();
		tile("imageFrame5").performClick();
		assertOpensFolder(nextStarted(), new File("/sdcard"));
		// Unlike tile 3, a long press on tile 5 opens the same folder instead of the picker.
		tile("imageFrame5").performLongClick();
		assertOpensFolder(nextStarted(), new File("/sdcard"));
	}

	/**
	 * A folder is opened as an ACTION_VIEW of the Test activity with a file Uri and the type
	 * "resource/folder".
	 */
	static void assertOpensFolder(Intent intent, File folder) {
		assertEquals(com.sydetec.nxlauncher.Test.class.getName(),
				intent.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(folder), intent.getData());
		assertEquals("resource/folder", intent.getType());
	}

	@Test
	public void pickedFolderBecomesTheTilesFolder() throws IOException {
		// Storage gets two folders and one file, so the picker, which keeps only directories,
		// shows 2 rows; Photos gets one folder and one file, and the viewer lists both.
		File storage = Environment.getExternalStorageDirectory();
		File photos = new File(storage, "Photos");
		new File(photos, "Holiday").mkdirs();
		new File(photos, "cat.jpg").createNewFile();
		new File(storage, "Music").mkdirs();
		new File(storage, "notes.txt").createNewFile();
		startLauncher();

		tile("imageFrame3").performLongClick();
		ShadowActivity.IntentForResult pick = shadowOf(launcher)
				.getNextStartedActivityForResult();
		assertEquals(FolderPickerActivity.class.getName(),
				pick.intent.getComponent().getClassName());
		FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class,
				pick.intent).setup().get();
		ListView folders = picker.getListView();
		assertEquals(2, folders.getCount());
		// listFiles gives no fixed order, so the Photos row is found by name.
		int photosRow = folders.getItemAtPosition(0).equals("Photos") ? 0 : 1;
		folders.performItemClick(null, photosRow, photosRow);
		assertTrue(picker.isFinishing());
		// Hands the picker's result back to the launcher as the system would.
		shadowOf(launcher).receiveResult(pick.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());

		tile("imageFrame3").performClick();
		Intent open = nextStarted();
		assertOpensFolder(open, photos);
		com.sydetec.nxlauncher.Test viewer = Robolectric.buildActivity(
				com.sydetec.nxlauncher.Test.class, open).setup().get();
		ListView files = viewer.getListView();
		assertEquals(2, files.getCount());
		int holidayRow = files.getItemAtPosition(0).equals("Holiday") ? 0 : 1;
		files.performItemClick(null, holidayRow, holidayRow);
		assertOpensFolder(shadowOf(viewer).getNextStartedActivity(), new File(photos, "Holiday"));
		// With two rows, the other one is cat.jpg.
		int catRow = 1 - holidayRow;
		// Cleared so an earlier started intent cannot answer the null check below.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		files.performItemClick(null, catRow, catRow);
		// Tapping a file starts nothing.
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}

	@Test
	public void missingFolderShowsAnEmptyList() {
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(
				Uri.fromFile(new File("/no/such/folder")), "resource/folder");
		assertEquals(0, Robolectric.buildActivity(com.sydetec.nxlauncher.Test.class, intent)
				.setup().get().getListView().getCount());
	}

	@Test
	public void cancelledPickKeepsTheTilesIntent() {
		startLauncher();
		Intent before = Initialization.frameIntent.get("frame3");
		tile("imageFrame3").performLongClick();
		ShadowActivity.IntentForResult pick = shadowOf(launcher)
				.getNextStartedActivityForResult();
		shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		// The very same Intent object must remain, not a rebuilt equal one.
		assertSame(before, Initialization.frameIntent.get("frame3"));
	}

	@Test
	public void tilesElevenAndTwelveIgnoreLongPress() {
		startLauncher();
		tile("imageFrame11").performLongClick();
		tile("imageFrame12").performLongClick();
		assertNull(nextStarted());
	}

}
