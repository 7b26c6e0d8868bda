/*
 * Drives AppRater's prompt and reads Robolectric's ShadowDialog record of every dialog shown, so a
 * count of 1 after a further launch means no second prompt appeared.
 */
package com.sydetec.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppRaterTest extends LauncherTestBase {

	@Test
	public void fifthLaunchAsksToRateUntilDeclined() {
		for (int launch = 1; launch <= 4; launch++) {
			startLauncher();
		}
		// Four launches leave the counter at 4, below the threshold.
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		startLauncher();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		startLauncher();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void rateOpensTheStorePageAndNeverAsksAgain() {
		// Starting the launcher counts launch 1 and gives a context; the direct calls make
		// launches 2 to 5, so the last one shows the dialog.
		startLauncher();
		for (int launch = 2; launch <= 5; launch++) {
			AppRater.app_launched(launcher);
		}
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		settle();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.sydetec.nxlauncher", store.getDataString());
		AppRater.app_launched(launcher);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

}
