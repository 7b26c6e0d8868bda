package com.sydetec.nxlauncher;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

/**
 * Lists the names in the folder given as the intent's data. A tap on a sub-folder opens it the
 * same way. A missing or unreadable folder shows an empty list.
 */
public class Test extends ListActivity {

	File folder;
	String[] names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		folder = new File(getIntent().getData().getPath());
		names = folder.list();
		if (names == null) {
			names = new String[0];
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File file = new File(folder, names[position]);
		if (file.isDirectory()) {
			Intent intent = new Intent(this, Test.class);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "resource/folder");
			startActivity(intent);
		}
	}

}
