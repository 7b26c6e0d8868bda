// Stand-in for the StartApp ad SDK, which is an outside ad service and is not rebuilt here. It
// only lets Launcher run: it serves no ads and logs each call under the tag "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
		Log.i("StartApp", "showSlider");
	}

	public void showAd() {
		Log.i("StartApp", "showAd");
	}

	public void loadAd() {
		Log.i("StartApp", "loadAd");
	}

	public void onPause() {
		Log.i("StartApp", "onPause");
	}

	public void onResume() {
		Log.i("StartApp", "onResume");
	}

	public void onBackPressed() {
		Log.i("StartApp", "onBackPressed");
	}

}
