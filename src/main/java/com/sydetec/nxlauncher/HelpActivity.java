package com.sydetec.nxlauncher;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how to use the tiles, the app list and its search.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}

}
