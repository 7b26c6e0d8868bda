/*
 * Runs the real Launcher and checks the tile page's seeded labels, icons, colours and sizes, the
 * help screen, the app list with its search, the package helpers, and the ad counters, which are
 * read back from log entries tagged "StartApp".
 */
package com.sydetec.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class LauncherTest extends LauncherTestBase {

	@Test
	public void startShowsTheSeededTiles() {
		startLauncher();
		String[] labels = { "call", "Contacts", "Messaging", "Camera", "Google Play Store",
				"Settings", "Music", "Chrome", "Clock", "Facebook", "Gmail", "Gallery", "Maps",
				"WhatsApp", "YouTube" };
		for (int i = 1; i <= 15; i++) {
			assertEquals(labels[i - 1], ((TextView) tile("frame" + i + "_textView")).getText());
			// Each label maps to a drawable name by lowercasing and dropping whitespace, so
			// "Google Play Store" gives googleplaystore, and the tile's icon must be created from
			// that resource.
			int drawable = launcher.getResources().getIdentifier(
					labels[i - 1].toLowerCase().replaceAll("\\s+", ""), "drawable",
					launcher.getPackageName());
			assertEquals(drawable, shadowOf(((ImageView) tile("imageFrame" + i)).getDrawable())
					.getCreatedFromResId());
		}
		assertEquals(Color.parseColor("#266A2E"), color("frame1"));
		assertEquals(Color.parseColor("#FF7519"), color("frame4"));
		assertEquals(Color.parseColor("#E15417"), color("frame15"));
		assertTrue(tile("frame12").getLayoutParams().width == 2 * tile("frame1")
				.getLayoutParams().width);
	}

	int color(String frame) {
		return ((ColorDrawable) tile(frame).getBackground()).getColor();
	}

	@Test
	public void helpButtonOpensHelp() {
		startLauncher();
		tile("helpButton").performClick();
		Intent help = nextStarted();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		// The help text is the first view inside the content view's first child.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		assertEquals(activity.getString(R.string.help_text),
				((TextView) scroll.getChildAt(0)).getText().toString());
	}

	@Test
	public void appListListsSearchesAndLaunches() {
		installApp("Maps", "com.example.maps", true);
		installApp("Magazine", "com.example.magazine", true);
		installApp("Camera", "com.example.camera", true);
		installApp("Street View", "com.example.streetview", true);
		installApp("Wallpaper", "com.example.wallpaper", false);
		startLauncher();
		ListView list = (ListView) page(1).findViewById(R.id.listView);
		// Five packages are installed but four rows are expected: Wallpaper has no launcher
		// activity, and Street View is left out although it has one. The list's names are the
		// failure message.
		assertEquals(names(list).toString(), 4, list.getAdapter().getCount());
		assertFalse(names(list).contains("Street View"));
		assertFalse(names(list).contains("Wallpaper"));
		View row = list.getAdapter().getView(0, null, list);
		assertNotNull(((ImageView) row.findViewById(R.id.authorlistitem_pic)).getDrawable());

		EditText search = (EditText) page(1).findViewById(R.id.search_et);
		// The mixed-case query "mA" must match both Maps and Magazine, so the filter ignores case;
		// Camera is dropped.
		search.setText("mA");
		// Both the filter's thread and the main thread must finish before the count is read.
		settle();
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(names(list).contains("Maps") && names(list).contains("Magazine"));

		// Looked up by name, since the test does not fix the order of filtered rows.
		int maps = names(list).indexOf("Maps");
		list.getAdapter().getView(maps, null, list).performClick();
		assertEquals("com.example.maps", nextStarted().getPackage());

		search.setText("");
		settle();
		assertEquals(4, list.getAdapter().getCount());
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.authorlistitem_authorName)).getText().toString());
		}
		return names;
	}

	@Test
	public void helpersAnswerForInstalledAndMissingPackages() {
		installApp("Maps", "com.example.maps", true);
		startLauncher();
		assertTrue(Launcher.isPackageExist("com.example.maps", launcher));
		assertFalse(Launcher.isPackageExist("com.example.missing", launcher));
		assertNotNull(Launcher.getIcon("com.example.maps", launcher));
		assertNull(Launcher.getIcon("com.example.missing", launcher));
		assertFalse(Utility.launchApp(launcher, launcher.getPackageManager(),
				"com.example.missing"));
		// A failed launch returns false and starts nothing, so no intent is queued.
		assertNull(nextStarted());
		assertTrue(Utility.launchApp(launcher, launcher.getPackageManager(),
				"com.example.maps"));
		assertEquals("com.example.maps", nextStarted().getPackage());
	}

	@Test
	public void everyFourthCountShowsAnAd() {
		startLauncher();
		// Logs from startup are dropped so only the loop's own calls are counted.
		ShadowLog.clear();
		for (int call = 1; call <= 8; call++) {
			Launcher.checkCountShowAdd();
			// Integer division gives the expected count: calls 1 to 3 expect 0, calls 4 to 7
			// expect 1, and call 8 expects 2.
			assertEquals("call " + call, call / 4, adCalls("showAd"));
		}
	}

	@Test
	public void everyFifthTilePageResumeShowsAnAdAndLifecycleReachesTheAd() {
		startLauncher();
		ShadowLog.clear();
		// The setup's resume is the first; the loop makes resumes 2 to 5, and only after the fifth
		// has one ad been shown. Each of the four pauses is forwarded once, while onResume is only
		// bounded below.
		for (int resume = 2; resume <= 5; resume++) {
			assertEquals(0, adCalls("showAd"));
			controller.pause().resume();
		}
		assertEquals(1, adCalls("showAd"));
		assertEquals(4, adCalls("onPause"));
		assertTrue(adCalls("onResume") >= 4);
		launcher.onBackPressed();
		assertEquals(1, adCalls("onBackPressed"));
		// The back press reaches the ad and does not finish the launcher.
		assertFalse(launcher.isFinishing());
	}

	static int adCalls(String call) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
			if (item.msg.equals(call)) {
				count++;
			}
		}
		return count;
	}

}
