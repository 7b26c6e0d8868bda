/*
 * app_launched keeps its state in the private "apprater" preferences: a launch counter, raised and
 * committed on each call, and a dontshowagain flag that either dialog button sets. Once the flag
 * is set the method returns before counting, so no later launch reaches the dialog.
 */
package com.sydetec.nxlauncher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the launches and, from the fifth on, asks the user to rate the app until the user
 * rates it or declines.
 */
public class AppRater {

	static final String PREFERENCES = "apprater";
	static final int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context ctx) {
		final SharedPreferences prefs = ctx.getSharedPreferences(PREFERENCES,
				Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		int launchCount = prefs.getInt("launch_count", 0) + 1;
		// Committed before the threshold test, so an unanswered dialog still leaves the count
		// raised: the fourth call stores 4 and returns, and the fifth stores 5, which is not below
		// 5, so the dialog shows, and it shows again on the sixth if ignored.
		prefs.edit().putInt("launch_count", launchCount).commit();
		if (launchCount < LAUNCHES_UNTIL_PROMPT) {
			return;
		}

		new AlertDialog.Builder(ctx)
				.setTitle("Rate this app")
				.setMessage("If you enjoy this launcher, please take a moment to rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
						ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + ctx.getPackageName())));
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				}).show();
	}

}
