/*
 * Menu for one tile, started with a frameNo extra, that forwards the tile's number to
 * ThemeActivity for its background color or to ConfiguartionButtonActivity to pick its app. It
 * sets Initialization.dialogOpen before leaving, so when the user comes back onResume closes the
 * menu instead of showing it again.
 */
package com.sydetec.nxlauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class SettingDialog extends Activity {
	String frameNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature and fullscreen flags come before super.onCreate and setContentView,
		// since window features must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingdialog);

		TextView backgrounfcolorTV = (TextView) findViewById(R.id.settingdialog_backgrounfcolor_tv);
		backgrounfcolorTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extra is read at click time; if the activity was started without extras,
				// getExtras returns null and this throws.
				Bundle gotBundle = getIntent().getExtras();
				frameNo = gotBundle.getString("frameNo");

				Initialization.dialogOpen = true;
				Bundle basket = new Bundle();
				basket.putString("frameNo", frameNo);

				Intent themeActivity = new Intent(SettingDialog.this,
						ThemeActivity.class);
				themeActivity.putExtras(basket);
				startActivity(themeActivity);
			}
		});

		TextView changeApplicationTV = (TextView) findViewById(R.id.settingdialog_changeApplication_tv);
		changeApplicationTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle gotBundle = getIntent().getExtras();
				frameNo = gotBundle.getString("frameNo");

				Initialization.dialogOpen = true;
				Bundle basket = new Bundle();
				basket.putString("frameNo", frameNo);

				Intent configurationActivity = new Intent(SettingDialog.this,
						ConfiguartionButtonActivity.class);
				configurationActivity.putExtras(basket);
				startActivity(configurationActivity);

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// close this dialog when returning from an activity it started
		if (Initialization.dialogOpen) {
			// The flag is cleared first so the next SettingDialog is not finished on its own first
			// onResume.
			Initialization.dialogOpen = false;
			this.finish();
		}
	}

}
