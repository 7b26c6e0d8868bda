/*
 * Shows a list of apps, each a FileListInfo with name, package and icon, and either launches the
 * tapped app or assigns it to one tile. The adapter keeps orgValues, the full list, and
 * despValues, the list on screen; both start as the same list, and the Filter swaps despValues for
 * a prefix-filtered copy and refreshes the view. The mode comes from calledClassName: with
 * changeApp a tap writes the app to the frameNo tile in Initialization and in the database.
 */
package com.sydetec.nxlauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class FileListAdaptor extends BaseAdapter implements Filterable {

	String[] categoryDescription;

	private ArrayList<FileListInfo> orgValues = null;
	private ArrayList<FileListInfo> despValues;
	Context ctx;
	String calledClassName;
	String frameNo;

	public FileListAdaptor(ArrayList<FileListInfo> fileListInfo, Context ctx,
			String calledClassName, String frameNo) {

		this.orgValues = fileListInfo;

		this.despValues = fileListInfo;
		this.ctx = ctx;

		this.calledClassName = calledClassName;
		this.frameNo = frameNo;

	}

	@Override
	public int getCount() {
		return despValues.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// Rows are inflated only when no recycled view is passed; the ViewHolder kept in the tag
		// saves repeating the findViewById lookups on reuse.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.listitem, null);
			holder = new ViewHolder();

			holder.llContainer = (LinearLayout) v
					.findViewById(R.id.llContainer);

			holder.name = (TextView) v
					.findViewById(R.id.authorlistitem_authorName);
			holder.icon = (ImageView) v.findViewById(R.id.authorlistitem_pic);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		try {

			holder.name.setSingleLine(true);
			holder.name.setEllipsize(TextUtils.TruncateAt.END);
			holder.name.setText(despValues.get(position).getAppname());
			holder.icon.setImageDrawable(despValues.get(position).getIcon());

			// A fresh listener is set on every bind, so a recycled row acts on the position it is
			// currently showing in despValues.
			holder.llContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// In changeApp mode ctx must be a ConfiguartionButtonActivity, because it is
					// cast and finished after the change; any other Context throws
					// ClassCastException.
					if (calledClassName.equals("changeApp")) {

						Initialization.frameAppName.put(frameNo,
								despValues.get(position).appname);
						Initialization.framePackageName.put(frameNo,
								despValues.get(position).pname);
						Initialization.frameIntent.put(frameNo,
								Initialization.getFrameIntent(despValues.get(position).pname));

						// The database write comes after the maps are updated and its errors are
						// ignored, so on failure the tile shows the new app until the stored rows
						// are next loaded.
						try {
							DatabaseConn dc = new DatabaseConn(ctx);
							dc.open();
							// database conn for change appname
							dc.setFrameAppName(frameNo,
									despValues.get(position).appname,
									despValues.get(position).pname);
							dc.close();

						} catch (Exception e) {
						}

						ctx.startActivity(new Intent(ctx, MessageDialogOfAppChange.class));
						((ConfiguartionButtonActivity) ctx).finish();

					} else {
						Utility.launchApp(ctx, ctx.getPackageManager(),
								despValues.get(position).pname);

					}

				}
			});

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		return v;
	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				despValues = (ArrayList<FileListInfo>) results.values;
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();

				// filterData
				ArrayList<FileListInfo> FilteredArrList = new ArrayList<FileListInfo>();

				if (orgValues == null) {
					orgValues = new ArrayList<FileListInfo>(despValues); // saves
																			// the
																			// original
																			// data
																			// in
																			// orgValues
				}

				/********
				 * 
				 * If constraint(CharSequence that is received) is null returns
				 * the orgValues(Original) values else does the Filtering
				 * and returns FilteredArrList(Filtered)
				 * 
				 ********/
				if (constraint == null || constraint.length() == 0) {

					// set the Original result to return
					results.count = orgValues.size();
					// An empty constraint returns orgValues itself, so after publishResults
					// despValues is again the full list.
					results.values = orgValues;
				} else {
					// Matching is a case-insensitive prefix test on appname: the constraint Ma
					// keeps Maps and Music but not Gmail.
					constraint = constraint.toString().toLowerCase();

					for (int i = 0; i < orgValues.size(); i++) {
						String data = orgValues.get(i).appname;
						if (data.toLowerCase().startsWith(
								constraint.toString())) {
							// Each match is copied into a new FileListInfo, so the filtered list
							// holds different element objects from orgValues.
							FilteredArrList.add(new FileListInfo(orgValues.get(
									i).appname, orgValues.get(i).pname,
									orgValues.get(i).versionName, orgValues
											.get(i).versionCode, orgValues
											.get(i).icon));
						}
					}
					// set the Filtered result to return
					results.count = FilteredArrList.size();
					results.values = FilteredArrList;
				}
				return results;

			}
		};
		return filter;
	}

	public class ViewHolder {
		LinearLayout llContainer;
		TextView name;
		TextView pname;
		ImageView icon;
	}

}
