package com.sydetec.nxlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

/**
 * The installed-app list with search, as on the app list page. A tap makes the app the app of
 * the tile named by the "frameNo" extra (see FileListAdaptor's "changeApp" mode).
 */
public class ConfiguartionButtonActivity extends Activity {

	FileListAdaptor fileListAdaptor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testxml);
		String frameNo = getIntent().getExtras().getString("frameNo");

		// As on the app list page, installedApp is emptied before getInstalledApps appends to it.
		Initialization.installedApp.clear();
		Launcher.getInstalledApps(true, this);

		ListView listView = (ListView) findViewById(R.id.listView);
		EditText search = (EditText) findViewById(R.id.search_et);
		fileListAdaptor = new FileListAdaptor(Initialization.installedApp, this,
				"changeApp", frameNo);
		listView.setAdapter(fileListAdaptor);

		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				fileListAdaptor.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
	}

}
