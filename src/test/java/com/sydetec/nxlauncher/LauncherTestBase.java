package com.sydetec.nxlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the real Launcher for the tests. The app's static state lives as long as the test
 * sandbox, so each test starts it as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTestBase {

	ActivityController<Launcher> controller;
	Launcher launcher;

	@Before
	public void freshProcess() {
		Initialization.isFirstIntialize = true;
		Initialization.frameColor.clear();
		Initialization.frameAppName.clear();
		Initialization.framePackageName.clear();
		Initialization.frameDefaultAppName.clear();
		Initialization.frameIntent.clear();
		Initialization.installedApp.clear();
		Initialization.excludeAppMap.clear();
		Initialization.appAdvCount = 0;
		Initialization.dialogOpen = false;
		Launcher.addcount = 1;
	}

	Launcher startLauncher() {
		controller = Robolectric.buildActivity(Launcher.class).setup();
		launcher = controller.get();
		return launcher;
	}

	View page(int number) {
		return launcher.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + number).getView();
	}

	/** A view of the tile page by its id name, such as "imageFrame3" or "frame3_textView". */
	View tile(String idName) {
		return page(0).findViewById(launcher.getResources().getIdentifier(idName, "id",
				launcher.getPackageName()));
	}

	Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Runs the list filter's thread and then the main thread until both are idle. */
	static void settle() {
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void installApp(String label, String packageName, boolean launchable) {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(context.getPackageManager()).installPackage(info);
		if (launchable) {
			ComponentName main = new ComponentName(packageName, packageName + ".Main");
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
			shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
		}
	}

}
