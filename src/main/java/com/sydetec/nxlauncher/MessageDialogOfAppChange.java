/*
 * Confirmation screen that FileListAdaptor starts after assigning a new app to a tile; pressing
 * OK, or an item click routed to onItemClick, just finishes it.
 */
package com.sydetec.nxlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

public class MessageDialogOfAppChange extends Activity implements
		AdapterView.OnItemClickListener {

	ListView confList;
	EditText search;
	FileListAdaptor fileListAdaptor;
	String frameNo;
	FileListInfo[] fileListInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws when the title
		// bar is removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.messagedialogofappchange);

		Button okButton = (Button) findViewById(R.id.OKButton);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		finish();

	}
}
