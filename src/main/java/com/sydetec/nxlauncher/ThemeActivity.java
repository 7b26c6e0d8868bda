package com.sydetec.nxlauncher;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Picks a background colour for the tile named by the "frameNo" extra, or for every tile when
 * the all tiles box is ticked.
 */
public class ThemeActivity extends ListActivity {

	/** The colours of the seeded frameinfo rows. */
	static final String[] COLORS = { "#266A2E", "#FF7519", "#B85CE6", "#AA0078",
			"#1975FF", "#660099", "#E15417" };

	String frameNo;
	CheckBox allTiles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme);
		frameNo = getIntent().getExtras().getString("frameNo");
		allTiles = (CheckBox) findViewById(R.id.allTilesCheckBox);

		// Each row is shown in its own colour.
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, COLORS) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setBackgroundColor(Color.parseColor(COLORS[position]));
				row.setTextColor(Color.WHITE);
				return row;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String color = COLORS[position];
		String target = allTiles.isChecked() ? "all" : frameNo;

		DatabaseConn dc = new DatabaseConn(this);
		dc.open();
		dc.setFrameBackgroundColor(target, color);
		dc.close();

		if (target.equals("all")) {
			for (String frame : Initialization.frameColor.keySet()) {
				Initialization.frameColor.put(frame, color);
			}
		} else {
			Initialization.frameColor.put(frameNo, color);
		}
		finish();
	}

}
