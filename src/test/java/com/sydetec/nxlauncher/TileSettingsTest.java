/*
 * Follows a tile's settings from the long press through FolderPickerActivity's settings button to
 * SettingDialog and on to ThemeActivity and ConfiguartionButtonActivity, checking that the tile's
 * id is handed along. It then checks that colours and a changed application show on the tile page
 * and survive restartProcess, which empties the static maps so the launcher must load them again
 * from the database.
 */
package com.sydetec.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TileSettingsTest extends LauncherTestBase {

	@Test
	public void tileSettingsOpenColourAndApplicationScreens() {
		startLauncher();
		tile("imageFrame3").performLongClick();
		FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class,
				nextStarted()).setup().get();
		picker.findViewById(R.id.tileSettingsButton).performClick();
		assertTrue(picker.isFinishing());
		Intent settings = nextStarted();
		assertEquals(SettingDialog.class.getName(), settings.getComponent().getClassName());
		// The picker passes Initialization.frame_id, which after the long press on imageFrame3
		// holds "frame3".
		assertEquals("frame3", settings.getStringExtra("frameNo"));

		ActivityController<SettingDialog> dialog = Robolectric.buildActivity(
				SettingDialog.class, settings).setup();
		dialog.get().findViewById(R.id.settingdialog_backgrounfcolor_tv).performClick();
		Intent theme = nextStarted();
		assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
		assertEquals("frame3", theme.getStringExtra("frameNo"));
		// SettingDialog finishes once it resumes after opening either screen, so a new one is
		// built for the second option.
		dialog.pause().resume();
		assertTrue(dialog.get().isFinishing());

		dialog = Robolectric.buildActivity(SettingDialog.class, settings).setup();
		assertFalse(dialog.get().isFinishing());
		dialog.get().findViewById(R.id.settingdialog_changeApplication_tv).performClick();
		Intent change = nextStarted();
		assertEquals(ConfiguartionButtonActivity.class.getName(),
				change.getComponent().getClassName());
		assertEquals("frame3", change.getStringExtra("frameNo"));
		dialog.pause().resume();
		assertTrue(dialog.get().isFinishing());
	}

	ThemeActivity themeFor(String frameNo) {
		return Robolectric.buildActivity(ThemeActivity.class,
				new Intent().putExtra("frameNo", frameNo)).setup().get();
	}

	static void tapColour(ThemeActivity theme, String colour) {
		int row = java.util.Arrays.asList(ThemeActivity.COLORS).indexOf(colour);
		// The row is taken from the COLORS index; a null view is enough for the list to call
		// onListItemClick.
		theme.getListView().performItemClick(null, row, row);
		assertTrue(theme.isFinishing());
	}

	/**
	 * Compares each listed tile's background with one colour; the tile number labels a failure.
	 */
	void assertTileColours(String colour, int... tiles) {
		for (int tile : tiles) {
			assertEquals("tile " + tile, Color.parseColor(colour),
					((ColorDrawable) tile("frame" + tile).getBackground()).getColor());
		}
	}

	static final int[] ALL_TILES = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };

	@Test
	public void colourRecoloursOneTileOrAll() {
		startLauncher();
		tapColour(themeFor("frame3"), "#1975FF");
		controller.pause().resume();
		assertTileColours("#1975FF", 3);
		assertTileColours("#266A2E", 1, 2);
		// The restart clears frameColor, so tile 3's colour after it must come from the stored
		// row.
		restartProcess();
		assertTileColours("#1975FF", 3);
		assertTileColours("#266A2E", 1, 2);

		// With the all tiles box ticked the target is "all", so every tile is recoloured although
		// the extra names frame3.
		ThemeActivity theme = themeFor("frame3");
		((CheckBox) theme.findViewById(R.id.allTilesCheckBox)).setChecked(true);
		tapColour(theme, "#AA0078");
		controller.pause().resume();
		assertTileColours("#AA0078", ALL_TILES);
		restartProcess();
		assertTileColours("#AA0078", ALL_TILES);
	}

	/** A new process: empty maps, then Launcher loads them from the table. */
	void restartProcess() {
		freshProcess();
		startLauncher();
	}

	@Test
	public void changedApplicationShowsOpensAndIsStored() throws Exception {
		installApp("Example", "com.example.app", true);
		installApp("Camera", "com.example.camera", true);
		startLauncher();
		ConfiguartionButtonActivity change = Robolectric.buildActivity(
				ConfiguartionButtonActivity.class,
				new Intent().putExtra("frameNo", "frame4")).setup().get();
		((EditText) change.findViewById(R.id.search_et)).setText("ex");
		settle();
		ListView list = (ListView) change.findViewById(R.id.listView);
		// The query "ex" leaves a single row, Example.
		assertEquals(1, list.getAdapter().getCount());
		// The tap finishes the list and starts MessageDialogOfAppChange.
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(change.isFinishing());
		Intent message = nextStarted();
		assertEquals(MessageDialogOfAppChange.class.getName(),
				message.getComponent().getClassName());

		// Tile 4 already shows and opens the new app here, before the message's OK button is
		// pressed.
		controller.pause().resume();
		assertShowsExample();
		tile("imageFrame4").performClick();
		assertEquals("com.example.app", nextStarted().getPackage());

		MessageDialogOfAppChange dialog = Robolectric.buildActivity(
				MessageDialogOfAppChange.class, message).setup().get();
		dialog.findViewById(R.id.OKButton).performClick();
		assertTrue(dialog.isFinishing());

		restartProcess();
		// After the restart frame4 still holds the new package, loaded again from storage.
		assertEquals("com.example.app", Initialization.framePackageName.get("frame4"));
		assertShowsExample();
		tile("imageFrame4").performClick();
		assertEquals("com.example.app", nextStarted().getPackage());
	}

	void assertShowsExample() throws Exception {
		assertEquals("Example", ((TextView) tile("frame4_textView")).getText());
		// Icons are compared by the resource id each drawable was created from.
		assertEquals(shadowOf(launcher.getPackageManager().getApplicationInfo("com.example.app", 0)
				.loadIcon(launcher.getPackageManager())).getCreatedFromResId(), shadowOf(((ImageView) tile("imageFrame4")).getDrawable())
				.getCreatedFromResId());
	}

	@Test
	public void unknownFrameChangesNoRow() {
		startLauncher();
		DatabaseConn db = new DatabaseConn(launcher);
		db.open();
		// No row is named "frame99", so the update changes nothing: after the restart the seeded
		// colours stand and no frame99 key appears.
		db.setFrameBackgroundColor("frame99", "#000000");
		db.close();
		restartProcess();
		assertTileColours("#266A2E", 1, 2, 3);
		assertTileColours("#E15417", 15);
		assertFalse(Initialization.frameColor.containsKey("frame99"));
	}

}
