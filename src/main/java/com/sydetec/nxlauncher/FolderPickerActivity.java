package com.sydetec.nxlauncher;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;

/**
 * Opened by a long press on a tile. Lists the folders of the external storage; a tap returns the
 * picked folder's Uri as the result's data. The tile settings button opens SettingDialog for the
 * tile instead.
 */
public class FolderPickerActivity extends ListActivity {

	File[] folders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderpicker);

		findViewById(R.id.tileSettingsButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent settingDialog = new Intent(FolderPickerActivity.this,
								SettingDialog.class);
						settingDialog.putExtra("frameNo", Initialization.frame_id);
						startActivity(settingDialog);
						finish();
					}
				});

		folders = Environment.getExternalStorageDirectory().listFiles(
				new FileFilter() {

					@Override
					public boolean accept(File file) {
						return file.isDirectory();
					}
				});
		if (folders == null) {
			folders = new File[0];
		}
		String[] names = new String[folders.length];
		for (int i = 0; i < folders.length; i++) {
			names[i] = folders[i].getName();
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(folders[position])));
		finish();
	}

}
