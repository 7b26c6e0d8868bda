/*
 * Reads the live view tree rather than asserting anything, so it prints whatever the seeded tiles
 * and the installed packages give.
 */
package com.sydetec.nxlauncher;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the real Launcher in Robolectric and prints the tile page and the app list page
 * (README: mvn -q test -Dtest=LauncherStart). The plain test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

	@Test
	public void start() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		// The tag is the one a FragmentPagerAdapter gives the fragment at each pager position: 0
		// for the tile page, 1 for the app list.
		View tiles = launcher.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
		for (int i = 1; i <= 15; i++) {
			int frame = launcher.getResources().getIdentifier("frame" + i, "id",
					launcher.getPackageName());
			int label = launcher.getResources().getIdentifier("frame" + i + "_textView", "id",
					launcher.getPackageName());
			int color = ((ColorDrawable) tiles.findViewById(frame).getBackground()).getColor();
			// Masking with 0xFFFFFF drops the alpha byte, so an opaque 0xFF266A2E prints as
			// #266A2E.
			System.out.printf("tile %2d  #%06X  %s%n", i, color & 0xFFFFFF,
					((TextView) tiles.findViewById(label)).getText());
		}
		ListView apps = (ListView) launcher.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView()
				.findViewById(R.id.listView);
		System.out.println("app list:");
		for (int i = 0; i < apps.getAdapter().getCount(); i++) {
			// Names come from Initialization.installedApp by row index, up to the adapter's count.
			System.out.println("  " + Initialization.installedApp.get(i).getAppname());
		}
	}

}
