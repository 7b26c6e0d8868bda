// Stand-in for the StartApp ad SDK, which is an outside ad service and is not rebuilt here. It
// only lets Launcher run: it serves no ads and logs each call under the tag "StartApp".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId,
			boolean returnAds) {
		Log.i("StartApp", "init " + appId);
	}

}
