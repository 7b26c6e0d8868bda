package com.sydetec.nxlauncher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class Utility {

	/**
	 * This method checks whether an app with the given package name is present
	 * on the device. Launches the app if app is present on the device
	 * 
	 * @param context
	 *            context used to start the app
	 * @param packageManager
	 *            package manager used to find the launch intent
	 * @param packageName
	 *            package name of the app to launch
	 * @return true if the app was launched, false otherwise
	 */
	public static boolean launchApp(Context context, PackageManager packageManager, String packageName) {
		boolean appLaunched = true;

		// Returns null if the package is not installed or has no launcher activity. That case
		// returns false without showing a toast.
		Intent launchApp = packageManager.getLaunchIntentForPackage(packageName);
		if (launchApp != null) {
			try {
				context.startActivity(launchApp);
			} catch (ActivityNotFoundException e) {
				// The toast appears only when a launch intent existed but no activity could handle
				// it.
				Toast toast = Toast.makeText(context, "Application Not Found", Toast.LENGTH_LONG);
				toast.show();
				appLaunched = false;

			}
		} else {
			appLaunched = false;
		}

		return appLaunched;
	}

}
