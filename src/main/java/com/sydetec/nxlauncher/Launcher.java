/*
 * Runs the launcher's home screen: an activity hosting a two-page ViewPager whose first page is a
 * grid of fifteen colored tiles and whose second is a searchable list of installed apps. Tile
 * colors, labels, icons and launch intents come from static maps in Initialization, which onCreate
 * fills from DatabaseConn once per process. Long-pressing most tiles opens FolderPickerActivity,
 * and the picked folder becomes that tile's launch intent through the static frame_id recorded
 * before the pick. The activity must be created before any fragment or caller of checkCountShowAdd
 * runs, because they use the static ad object and preferences that onCreate assigns. Full-screen
 * ads are shown on simple counters kept in statics.
 */
package com.sydetec.nxlauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.List;

/**
 * Activity hosting the pager. Its statics are shared with the nested fragments and with callers of
 * checkCountShowAdd, so onCreate must run first to assign sharedpreferences and startAppAd.
 */
public class Launcher extends SherlockFragmentActivity {

	/**
	 * In-memory counter for checkCountShowAdd. It starts at 1 and goes back to 1 after each ad, so
	 * an ad appears on the call that finds it at 4 or more.
	 */
	static int addcount = 1;

	/**
	 * Name of the private preferences file that holds the ADD_COUNT key.
	 */
	public static final String MyPREFERENCES = "MyPrefs";

	/**
	 * Assigned in onCreate. Being static, it outlives any one activity instance and stays null
	 * until the first onCreate.
	 */
	static SharedPreferences sharedpreferences;

	/**
	 * Single ad object created in onCreate and used by the activity's lifecycle callbacks and by
	 * both fragment pages. It is replaced each time the activity is recreated.
	 */
	static StartAppAd startAppAd;

	/**
	 * Counts calls and shows a full-screen ad once the counter reaches 4. Worked trace from a
	 * fresh start with addcount at 1: calls one, two and three store 1, 2 and 3 and leave the
	 * counter at 2, 3 and 4. The fourth call sees 4, shows the ad, loads the next one and resets
	 * the counter to 1.
	 */
	public static void checkCountShowAdd() {
		sharedpreferences.getInt("ADD_COUNT", addcount);
		if (addcount >= 4) {
			// showAd displays the ad on hand, and loadAd then requests another so that a later
			// call has one to show.
			startAppAd.showAd();
			startAppAd.loadAd();

			addcount = 1;
		} else {
			SharedPreferences.Editor e = sharedpreferences.edit();
			// Post-increment writes the value from before the addition, so the stored ADD_COUNT
			// trails addcount by one. commit writes the change synchronously.
			e.putInt("ADD_COUNT", addcount++);
			e.commit();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to the ad object after the platform's own handling.
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back goes only to the ad object. super.onBackPressed is not called, so this method never
		// finishes the launcher activity.
		startAppAd.onBackPressed();
	}

	/**
	 * Supplies the pager's pages. FragmentPagerAdapter keeps the fragments it creates in the
	 * FragmentManager and calls getItem only for a position that has no fragment yet.
	 */
	public static class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Two pages: position 0 is the tile grid and position 1 is the app list.
			return NUM_ITEMS;
		}

		@Override
		public Fragment getItem(int position) {
			// The page position becomes the fragment's num argument, which onCreateView uses to
			// choose its layout.
			return ArrayListFragment.newInstance(position);
		}
	}

	/**
	 * One fragment class serves both pages and switches on mNum. The tile page reads and writes
	 * the static maps in Initialization, while the list page rebuilds Initialization.installedApp
	 * each time its view is created.
	 */
	public static class ArrayListFragment extends SherlockListFragment {

		/**
		 * Page index taken from the num argument: 0 means the tile grid, and any other value means
		 * the app list.
		 */
		int mNum;

		ListView listView;
		/**
		 * Search box on the list page. Its text drives the adapter's filter.
		 */
		EditText search;

		FileListInfo[] fileListInfos;
		/**
		 * Adapter over Initialization.installedApp. Its Filter narrows the list as the search text
		 * changes.
		 */
		FileListAdaptor fileListAdaptor;
		/**
		 * Root view of the page. Every findViewById in the helper methods goes through it, so they
		 * must run after onCreateView assigns it.
		 */
		android.view.View v;
		ImageView iv;

		@SuppressLint({ "InlinedApi", "SetJavaScriptEnabled" })
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Without arguments the fragment defaults to 1 and shows the app list.
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;

		}

		/**
		 * Create a new instance of ArrayListFragment, providing "num" as an
		 * argument.
		 */
		static ArrayListFragment newInstance(int num) {
			// Passing num through the arguments Bundle rather than a field lets the value survive
			// the framework re-creating the fragment, because arguments are restored with it.
			ArrayListFragment f = new ArrayListFragment();

			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		/**
		 * Page 0 shows the tile grid, any other page shows the searchable
		 * list of installed apps.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			// Tile page: the layout is inflated first because the three helpers below look up
			// their views through v.
			if (mNum == 0) {
				v = inflater.inflate(R.layout.fragment_pager_list, container,
						false);
				setDiamensions();

				allClickListners();
				setFrameColor();
			} else {
				// List page: this branch runs every time the view is created, so the app list is
				// rebuilt from PackageManager each time.
				v = inflater.inflate(R.layout.testxml, container, false);

				// The shared list is emptied before getInstalledApps appends to it. Without the
				// clear, each new view would add every app again.
				Initialization.installedApp.clear();
				// Passing true keeps packages whose versionName is null. The returned array is not
				// kept, because the adapter reads the shared list instead.
				Launcher.getInstalledApps(true, getActivity());

				listView = (ListView) v.findViewById(R.id.listView);
				search = (EditText)v.findViewById(R.id.search_et);
				// The adapter wraps the same list object that getInstalledApps just filled.
				fileListAdaptor = new FileListAdaptor(Initialization.installedApp,
						getActivity(), "Launcher", "NO");
				listView.setAdapter(fileListAdaptor);
				
				search.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence cs, int arg1, int arg2,
							int arg3) {
						// Each text change refilters the adapter with the whole current text,
						// including an empty text after the box is cleared.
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

			return v;
		}

		/**
		 * Paints each of the fifteen frames with the color string stored under its frameN key.
		 * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
		 * IllegalArgumentException on an unknown string, so the stored values must use one of
		 * those forms.
		 */
		public void setFrameColor()
		{
			((FrameLayout) v.findViewById(R.id.frame1))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame1")));
	((FrameLayout) v.findViewById(R.id.frame2))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame2")));
	((FrameLayout) v.findViewById(R.id.frame3))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame3")));
	((FrameLayout) v.findViewById(R.id.frame4))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame4")));
	((FrameLayout) v.findViewById(R.id.frame5))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame5")));
	((FrameLayout) v.findViewById(R.id.frame6))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame6")));
	((FrameLayout) v.findViewById(R.id.frame7))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame7")));
	((FrameLayout) v.findViewById(R.id.frame8))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame8")));
	((FrameLayout) v.findViewById(R.id.frame9))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame9")));
	((FrameLayout) v.findViewById(R.id.frame10))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame10")));
	((FrameLayout) v.findViewById(R.id.frame11))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame11")));
	((FrameLayout) v.findViewById(R.id.frame12))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame12")));
	((FrameLayout) v.findViewById(R.id.frame13))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame13")));
	((FrameLayout) v.findViewById(R.id.frame14))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame14")));
	((FrameLayout) v.findViewById(R.id.frame15))
			.setBackgroundColor(Color.parseColor(Initialization.frameColor
					.get("frame15")));
		}
		/**
		 * Wires both gestures for all fifteen tiles, plus the help button. A long press on tiles 1
		 * to 4, 6 to 10 and 13 to 15 records the tile in Initialization.frame_id and starts the
		 * folder picker for a result, and onActivityResult then reads that id. A short press
		 * starts the intent that frameIntent holds for the tile, except on tile 5, which always
		 * opens Test on /sdcard.
		 */
		public void allClickListners() {
			/************************************************************************
			 * On Long Click Listner
			 * 
			 ************************************************************************/

			((ImageView) v.findViewById(R.id.imageFrame1))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							// frame_id is static and is read back in onActivityResult, so it must
							// be set before the picker starts. A second long press made before the
							// result arrives would overwrite it.
							Initialization.frame_id = "frame1";
							// The picker is started from the fragment, so the result comes back to
							// this fragment's onActivityResult with RESULT_PICK_FOLDER as the
							// request code.
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							// Returning true consumes the long press, so the tile's click listener
							// does not also fire when the finger lifts.
							return true;
						}

					});

			((ImageView) v.findViewById(R.id.imageFrame2))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							// Same pattern as frame1 with this tile's key. The key string must
							// match the one that setFrameColor and refreshTilesIcons use for this
							// tile.
							Initialization.frame_id = "frame2";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}
					});

			((ImageView) v.findViewById(R.id.imageFrame3))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame3";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});

			((ImageView) v.findViewById(R.id.imageFrame4))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame4";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame5))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							// Tile 5 is fixed: a long press opens the same /sdcard view as its
							// short press and does not go through the picker.
							Intent intent = new Intent(
									getActivity(),
									Test.class);
							intent.setAction(Intent.ACTION_VIEW);
							// The folder is handed to Test as ACTION_VIEW with the data type
							// resource/folder, the same shape that onActivityResult builds for
							// picked folders.
							intent.setDataAndType(
									Uri.fromFile(new File("/sdcard")),
									"resource/folder");
							startActivity(intent);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame6))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame6";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame7))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame7";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame8))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame8";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame9))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame9";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame10))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame10";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame11))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							// Tiles 11 and 12 consume the long press without acting, so no folder
							// can be assigned to them.
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame12))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame13))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							// Tiles 13 to 15 return to the folder-pick pattern after the two tiles
							// that do nothing.
							Initialization.frame_id = "frame13";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame14))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame14";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);

							return true;
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame15))
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public boolean onLongClick(View arg0) {
							Initialization.frame_id = "frame15";
							startActivityForResult(new Intent(
									getActivity(),
									FolderPickerActivity.class),
									Initialization.RESULT_PICK_FOLDER);
							return true;
						}

					});

			/************************************************************************
			 * On Click Listner
			 * 
			 ************************************************************************/

			((ImageView) v.findViewById(R.id.imageFrame1))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Looks up the Intent stored under frame1 in
							// Initialization.frameIntent at tap time, so a folder picked for this
							// tile takes effect on the next tap without rebuilding the listener.
							startActivity(Initialization.frameIntent
									.get("frame1"));
						}

					});

			((ImageView) v.findViewById(R.id.imageFrame2))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// As with every short press except tile 5's, the intent is fetched
							// when the tile is tapped, not when the listener is attached.
							startActivity(Initialization.frameIntent
									.get("frame2"));
						}
					});

			((ImageView) v.findViewById(R.id.imageFrame3))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame3"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame4))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame4"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame5))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Tile 5's short press ignores frameIntent and builds a new /sdcard
							// view on each tap.
							Intent intent = new Intent(
									getActivity(),
									Test.class);
							intent.setAction(Intent.ACTION_VIEW);
							intent.setDataAndType(
									Uri.fromFile(new File("/sdcard")),
									"resource/folder");
							startActivity(intent);
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame6))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame6"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame7))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame7"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame8))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame8"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame9))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame9"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame10))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame10"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame11))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent.get("frame11"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame12))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame12"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame13))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent
									.get("frame13"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame14))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent.get("frame14"));
						}

					});
			((ImageView) v.findViewById(R.id.imageFrame15))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startActivity(Initialization.frameIntent.get("frame15"));
						}

					});

			// The help button opens HelpActivity. It is wired only here, so it works only on the
			// tile page.
			Button butt = (Button) v.findViewById(R.id.helpButton);
			butt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(getActivity(),
							HelpActivity.class);
					startActivity(i);
				}
			});
		}

		/**
		 * Sizes the grid from the screen width. Each ordinary tile is a square one third of the
		 * width, tile 12 is a square two thirds wide, and every image is as large as its frame.
		 * All values are in pixels.
		 */
		private void setDiamensions() {

			// Reads the current display size. widthPixels follows the orientation, so after a
			// rotation the next view creation gives different tile sizes.
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			// density is the scale factor from dp to pixels, for example 3.0 on a 480 dpi screen.
			float density = getResources().getDisplayMetrics().density;

			// Converts the width from pixels to dp by dividing by density. For example, 1080 px at
			// density 3.0 gives 360 dp.
			float width = outMetrics.widthPixels / density;

			// applyDimension multiplies by the same density again, so widthpx returns to the pixel
			// width, truncated to an int: 360 dp at 3.0 gives 1080 px.
			int widthpx = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, width, getResources()
							.getDisplayMetrics());

			// For example, 1080 px gives 360 px tiles. Integer division drops any remainder, so
			// 1081 px also gives 360.
			int bigTileSize = widthpx / 3;// 3 is the number of columns
			int smallTileSize = bigTileSize - 20 - 40;

			// frame1
			FrameLayout frame1 = (FrameLayout) v.findViewById(R.id.frame1);
			// The frame is sized through TableRow.LayoutParams, which its row uses when measuring.
			TableRow.LayoutParams lp1 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame1.setLayoutParams(lp1);
			ImageView imageFrame1 = (ImageView) v.findViewById(R.id.imageFrame1);
			// The image gets the same square size as its frame and is centered inside it.
			FrameLayout.LayoutParams Ilp1 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp1.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame1.setLayoutParams(Ilp1);

			// frame2
			FrameLayout frame2 = (FrameLayout) v.findViewById(R.id.frame2);
			TableRow.LayoutParams lp2 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame2.setLayoutParams(lp2);
			ImageView imageFrame2 = (ImageView) v.findViewById(R.id.imageFrame2);
			FrameLayout.LayoutParams Ilp2 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp2.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame2.setLayoutParams(Ilp2);

			// frame3
			FrameLayout frame3 = (FrameLayout) v.findViewById(R.id.frame3);
			TableRow.LayoutParams lp3 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame3.setLayoutParams(lp3);
			ImageView imageFrame3 = (ImageView) v.findViewById(R.id.imageFrame3);
			FrameLayout.LayoutParams Ilp3 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp3.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame3.setLayoutParams(Ilp3);

			// frame4
			FrameLayout frame4 = (FrameLayout) v.findViewById(R.id.frame4);
			TableRow.LayoutParams lp4 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame4.setLayoutParams(lp4);
			ImageView imageFrame4 = (ImageView) v.findViewById(R.id.imageFrame4);
			FrameLayout.LayoutParams Ilp4 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp4.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame4.setLayoutParams(Ilp4);

			// frame5
			FrameLayout frame5 = (FrameLayout) v.findViewById(R.id.frame5);
			TableRow.LayoutParams lp5 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame5.setLayoutParams(lp5);
			ImageView imageFrame5 = (ImageView) v.findViewById(R.id.imageFrame5);
			FrameLayout.LayoutParams Ilp5 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp5.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame5.setLayoutParams(Ilp5);

			// frame6
			FrameLayout frame6 = (FrameLayout) v.findViewById(R.id.frame6);
			TableRow.LayoutParams lp6 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame6.setLayoutParams(lp6);
			ImageView imageFrame6 = (ImageView) v.findViewById(R.id.imageFrame6);
			FrameLayout.LayoutParams Ilp6 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp6.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame6.setLayoutParams(Ilp6);

			// frame7
			FrameLayout frame7 = (FrameLayout) v.findViewById(R.id.frame7);
			TableRow.LayoutParams lp7 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame7.setLayoutParams(lp7);
			ImageView imageFrame7 = (ImageView) v.findViewById(R.id.imageFrame7);
			FrameLayout.LayoutParams Ilp7 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp7.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame7.setLayoutParams(Ilp7);

			// frame8
			FrameLayout frame8 = (FrameLayout) v.findViewById(R.id.frame8);
			TableRow.LayoutParams lp8 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame8.setLayoutParams(lp8);
			ImageView imageFrame8 = (ImageView) v.findViewById(R.id.imageFrame8);
			FrameLayout.LayoutParams Ilp8 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp8.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame8.setLayoutParams(Ilp8);

			// frame9
			FrameLayout frame9 = (FrameLayout) v.findViewById(R.id.frame9);
			TableRow.LayoutParams lp9 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame9.setLayoutParams(lp9);
			ImageView imageFrame9 = (ImageView) v.findViewById(R.id.imageFrame9);
			FrameLayout.LayoutParams Ilp9 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp9.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame9.setLayoutParams(Ilp9);

			// frame10
			FrameLayout frame10 = (FrameLayout) v.findViewById(R.id.frame10);
			TableRow.LayoutParams lp10 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame10.setLayoutParams(lp10);
			ImageView imageFrame10 = (ImageView) v.findViewById(R.id.imageFrame10);
			FrameLayout.LayoutParams Ilp10 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp10.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame10.setLayoutParams(Ilp10);

			// frame11
			FrameLayout frame11 = (FrameLayout) v.findViewById(R.id.frame11);
			TableRow.LayoutParams lp11 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame11.setLayoutParams(lp11);
			ImageView imageFrame11 = (ImageView) v.findViewById(R.id.imageFrame11);
			FrameLayout.LayoutParams Ilp11 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp11.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame11.setLayoutParams(Ilp11);

			// frame12
			FrameLayout frame12 = (FrameLayout) v.findViewById(R.id.frame12);
			// Tile 12 is doubled in both directions, so with 360 px tiles it becomes 720 by 720
			// px.
			TableRow.LayoutParams lp12 = new TableRow.LayoutParams(bigTileSize * 2,
					(bigTileSize) * 2);
			frame12.setLayoutParams(lp12);
			ImageView imageFrame12 = (ImageView) v.findViewById(R.id.imageFrame12);
			FrameLayout.LayoutParams Ilp12 = new FrameLayout.LayoutParams(
					bigTileSize * 2, bigTileSize * 2);
			Ilp12.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame12.setLayoutParams(Ilp12);

			// frame13
			FrameLayout frame13 = (FrameLayout) v.findViewById(R.id.frame13);
			TableRow.LayoutParams lp13 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame13.setLayoutParams(lp13);
			ImageView imageFrame13 = (ImageView) v.findViewById(R.id.imageFrame13);
			FrameLayout.LayoutParams Ilp13 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp13.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame13.setLayoutParams(Ilp13);

			// frame14
			FrameLayout frame14 = (FrameLayout) v.findViewById(R.id.frame14);
			TableRow.LayoutParams lp14 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame14.setLayoutParams(lp14);
			ImageView imageFrame14 = (ImageView) v.findViewById(R.id.imageFrame14);
			FrameLayout.LayoutParams Ilp14 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp14.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame14.setLayoutParams(Ilp14);

			// frame15
			FrameLayout frame15 = (FrameLayout) v.findViewById(R.id.frame15);
			TableRow.LayoutParams lp15 = new TableRow.LayoutParams(bigTileSize,
					bigTileSize);
			frame15.setLayoutParams(lp15);
			ImageView imageFrame15 = (ImageView) v.findViewById(R.id.imageFrame15);
			FrameLayout.LayoutParams Ilp15 = new FrameLayout.LayoutParams(bigTileSize,
					bigTileSize);
			Ilp15.gravity = Gravity.CENTER;// you can add anyhting using |
			imageFrame15.setLayoutParams(Ilp15);

			// padding (the big tile 12 keeps none)
			int imagePadding = 45;
			// Every image except tile 12 is inset by 45 px on each side, so with 360 px tiles the
			// icon is drawn within the central 270 by 270 px. The value is raw pixels and does not
			// scale with density.
			imageFrame1.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame2.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame3.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame4.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame5.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame6.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame7.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame8.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame9.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame10.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame11.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);

			imageFrame13.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame14.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);
			imageFrame15.setPadding(imagePadding, imagePadding,
					imagePadding, imagePadding);

		}

		/**
		 * A folder picked for a tile's long press makes that tile open the folder in Test, as
		 * tile 5 opens /sdcard.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Only a successful result for the folder-pick request is handled. A cancelled picker
			// leaves the tile's intent unchanged.
			if (requestCode == Initialization.RESULT_PICK_FOLDER && resultCode == RESULT_OK) {
				Intent intent = new Intent(getActivity(), Test.class);
				intent.setAction(Intent.ACTION_VIEW);
				// The picked folder's Uri becomes the data, giving the same ACTION_VIEW action and
				// resource/folder type as tile 5's /sdcard intent.
				intent.setDataAndType(data.getData(), "resource/folder");
				// The intent is stored under the tile recorded by the long press. The tile's click
				// listener reads this map at tap time, so the new intent is used on the next tap.
				Initialization.frameIntent.put(Initialization.frame_id, intent);
			}
		}

		@Override
		public void onResume() {
			super.onResume();
			
			// Resumes the shared ad object. This runs for both pages each time they resume.
			startAppAd.onResume();
			// Keeps the soft keyboard hidden when a page resumes, even though the list page has a
			// search box.
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			if (mNum == 0) {
				// Counts resumes of the tile page in a static. On the fifth, an ad is shown, the
				// next is loaded and the count goes back to 0. Starting from 0, resumes five, ten,
				// fifteen and so on show an ad.
				Initialization.appAdvCount = Initialization.appAdvCount + 1;
				if (Initialization.appAdvCount >= 5) {
					startAppAd.showAd();
					startAppAd.loadAd();
					Initialization.appAdvCount = 0;
				}
				// Colors and icons are read again from the static maps on every resume, so changes
				// made while another activity was in front, such as a folder pick, appear on
				// return.
				setFrameColor();
				refreshTilesIcons();
			}

		}

		/**
		 * For each of the fifteen tiles, sets the label from frameAppName and chooses where the
		 * icon comes from. If the tile's app name is one of the values in frameDefaultAppName, the
		 * icon is a drawable bundled with this app. Otherwise it is the installed app's icon,
		 * looked up by the package name in framePackageName.
		 */
		public void refreshTilesIcons() {

			// containsValue tests the name against every default name, not only frame1's own
			// default, so a default name on any tile uses a bundled drawable. In the other branch
			// getIcon returns null, after a toast, when the package is not installed, and
			// setImageDrawable then leaves the tile without an icon.
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame1"))) {
				((ImageView) v.findViewById(R.id.imageFrame1)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame1))
						.setImageBitmap(null);

				// The drawable name is the app name lowercased with all whitespace removed, so My
				// Files becomes myfiles. getIdentifier returns 0 when no such drawable exists, and
				// setImageResource(0) then leaves the image empty.
				String appnm = Initialization.frameAppName.get("frame1").toLowerCase().replaceAll("\\s+", "");

				((TextView) v.findViewById(R.id.frame1_textView))
						.setText(Initialization.frameAppName.get("frame1"));
				((ImageView) v.findViewById(R.id.imageFrame1))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame1)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame1))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame1_textView))
						.setText(Initialization.frameAppName
								.get("frame1"));
				((ImageView) v.findViewById(R.id.imageFrame1))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame1"), getActivity()));
			}
			// Tile 2 follows the same two-way choice. Only the view ids and the map key change.
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame2"))) {
				((ImageView) v.findViewById(R.id.imageFrame2)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame2))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame2").toLowerCase().replaceAll("\\s+", "");

				((TextView) v.findViewById(R.id.frame2_textView))
						.setText(Initialization.frameAppName.get("frame2"));
				((ImageView) v.findViewById(R.id.imageFrame2))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame2)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame2))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame2_textView))
						.setText(Initialization.frameAppName
								.get("frame2"));
				((ImageView) v.findViewById(R.id.imageFrame2))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame2"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame3"))) {
				((ImageView) v.findViewById(R.id.imageFrame3)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame3))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame3").toLowerCase().replaceAll("\\s+", "");

				((TextView) v.findViewById(R.id.frame3_textView))
						.setText(Initialization.frameAppName.get("frame3"));
				((ImageView) v.findViewById(R.id.imageFrame3))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame3)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame3))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame3_textView))
						.setText(Initialization.frameAppName
								.get("frame3"));
				((ImageView) v.findViewById(R.id.imageFrame3))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame3"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame4"))) {
				((ImageView) v.findViewById(R.id.imageFrame4)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame4))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame4").toLowerCase().replaceAll("\\s+", "");

				((TextView) v.findViewById(R.id.frame4_textView))
						.setText(Initialization.frameAppName.get("frame4"));
				((ImageView) v.findViewById(R.id.imageFrame4))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame4)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame4))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame4_textView))
						.setText(Initialization.frameAppName
								.get("frame4"));
				((ImageView) v.findViewById(R.id.imageFrame4))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame4"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame5"))) {
				((ImageView) v.findViewById(R.id.imageFrame5)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame5))
						.setImageBitmap(null);

				// From tile 5 on, whitespace is removed before lowercasing. The reverse order used
				// for tiles 1 to 4 gives the same name.
				String appnm = Initialization.frameAppName.get("frame5").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame5_textView))
						.setText(Initialization.frameAppName.get("frame5"));
				((ImageView) v.findViewById(R.id.imageFrame5))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame5)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame5))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame5_textView))
						.setText(Initialization.frameAppName
								.get("frame5"));
				((ImageView) v.findViewById(R.id.imageFrame5))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame5"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame6"))) {
				((ImageView) v.findViewById(R.id.imageFrame6)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame6))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame6").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame6_textView))
						.setText(Initialization.frameAppName.get("frame6"));
				((ImageView) v.findViewById(R.id.imageFrame6))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame6)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame6))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame6_textView))
						.setText(Initialization.frameAppName
								.get("frame6"));
				((ImageView) v.findViewById(R.id.imageFrame6))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame6"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame7"))) {
				((ImageView) v.findViewById(R.id.imageFrame7)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame7))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame7").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame7_textView))
						.setText(Initialization.frameAppName.get("frame7"));
				((ImageView) v.findViewById(R.id.imageFrame7))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {
				((ImageView) v.findViewById(R.id.imageFrame7)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame7))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame7_textView))
						.setText(Initialization.frameAppName
								.get("frame7"));
				((ImageView) v.findViewById(R.id.imageFrame7))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame7"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame8"))) {
				((ImageView) v.findViewById(R.id.imageFrame8)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame8))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame8").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame8_textView))
						.setText(Initialization.frameAppName.get("frame8"));
				((ImageView) v.findViewById(R.id.imageFrame8))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame8)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame8))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame8_textView))
						.setText(Initialization.frameAppName
								.get("frame8"));
				((ImageView) v.findViewById(R.id.imageFrame8))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame8"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame9"))) {
				((ImageView) v.findViewById(R.id.imageFrame9)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame9))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame9").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame9_textView))
						.setText(Initialization.frameAppName.get("frame9"));
				((ImageView) v.findViewById(R.id.imageFrame9))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame9)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame9))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame9_textView))
						.setText(Initialization.frameAppName
								.get("frame9"));
				((ImageView) v.findViewById(R.id.imageFrame9))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame9"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame10"))) {
				((ImageView) v.findViewById(R.id.imageFrame10)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame10))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame10").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame10_textView))
						.setText(Initialization.frameAppName.get("frame10"));
				((ImageView) v.findViewById(R.id.imageFrame10))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame10)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame10))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame10_textView))
						.setText(Initialization.frameAppName
								.get("frame10"));
				((ImageView) v.findViewById(R.id.imageFrame10))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame10"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame11"))) {
				((ImageView) v.findViewById(R.id.imageFrame11)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame11))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame11").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame11_textView))
						.setText(Initialization.frameAppName.get("frame11"));
				((ImageView) v.findViewById(R.id.imageFrame11))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame11)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame11))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame11_textView))
						.setText(Initialization.frameAppName
								.get("frame11"));
				((ImageView) v.findViewById(R.id.imageFrame11))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame11"), getActivity()));
			}
			// Tile 12 uses the same rule. setDiamensions makes its image larger, but the drawable
			// lookup is unchanged.
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame12"))) {
				((ImageView) v.findViewById(R.id.imageFrame12)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame12))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame12").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame12_textView))
						.setText(Initialization.frameAppName.get("frame12"));
				((ImageView) v.findViewById(R.id.imageFrame12))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame12)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame12))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame12_textView))
						.setText(Initialization.frameAppName
								.get("frame12"));
				((ImageView) v.findViewById(R.id.imageFrame12))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame12"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame13"))) {
				((ImageView) v.findViewById(R.id.imageFrame13)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame13))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame13").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame13_textView))
						.setText(Initialization.frameAppName.get("frame13"));
				((ImageView) v.findViewById(R.id.imageFrame13))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame13)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame13))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame13_textView))
						.setText(Initialization.frameAppName
								.get("frame13"));
				((ImageView) v.findViewById(R.id.imageFrame13))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame13"), getActivity()));
			}
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame14"))) {
				((ImageView) v.findViewById(R.id.imageFrame14)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame14))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame14").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame14_textView))
						.setText(Initialization.frameAppName.get("frame14"));
				((ImageView) v.findViewById(R.id.imageFrame14))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame14)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame14))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame14_textView))
						.setText(Initialization.frameAppName
								.get("frame14"));
				((ImageView) v.findViewById(R.id.imageFrame14))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame14"), getActivity()));
			}
			// Tile 15 is the last tile read; no key outside frame1 to frame15 is used.
			if (Initialization.frameDefaultAppName.containsValue(Initialization.frameAppName
					.get("frame15"))) {
				((ImageView) v.findViewById(R.id.imageFrame15)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame15))
						.setImageBitmap(null);

				String appnm = Initialization.frameAppName.get("frame15").replaceAll("\\s+", "").toLowerCase();

				((TextView) v.findViewById(R.id.frame15_textView))
						.setText(Initialization.frameAppName.get("frame15"));
				((ImageView) v.findViewById(R.id.imageFrame15))
						.setImageResource(getActivity().getResources()
								.getIdentifier(appnm, "drawable",
										getActivity().getPackageName()));
			} else {

				((ImageView) v.findViewById(R.id.imageFrame15)).invalidate();
				((ImageView) v.findViewById(R.id.imageFrame15))
						.setImageResource(0);

				((TextView) v.findViewById(R.id.frame15_textView))
						.setText(Initialization.frameAppName
								.get("frame15"));
				((ImageView) v.findViewById(R.id.imageFrame15))
						.setImageDrawable(getIcon(
								Initialization.framePackageName
										.get("frame15"), getActivity()));
			}
		}

	}

	/**
	 * Scans every installed application and returns true at the first exact package-name match. It
	 * returns false if nothing matches, including when the list is empty. Flag 0 asks for no extra
	 * metadata.
	 */
	public static boolean isPackageExist(String targetPackage, Context context) {
		boolean exist = false;
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is applied before super.onCreate so that the window and views created
		// afterwards use it.
		setTheme(SampleList.THEME);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes later in this
		// method. The long cast selects the ActionBarSherlock overload.
		requestWindowFeature((long) Window.FEATURE_NO_TITLE);

		// The ad SDK is initialized before the StartAppAd object is created for this activity.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		startAppAd = new StartAppAd(this);

		setContentView(R.layout.fragment_pager);

		StartAppAd.showSlider(this);
		AppRater.app_launched(this);

		// The adapter takes the support FragmentManager because the pages are support-library
		// fragments.
		mAdapter = new MyAdapter(getSupportFragmentManager());

		// mPager is static, so it refers to the pager of the most recently created activity.
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		// Preferences are opened in private mode, and ADD_COUNT is reset to 1 on every activity
		// creation, so the stored count starts over with each new activity instance.
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt("ADD_COUNT", 1);
		editor.commit();

		// Exclusion rules are set up before any app list is built, because getInstalledApps reads
		// Initialization.excludeAppMap.
		Initialization.excludeApps();
		try {
			DatabaseConn db = new DatabaseConn(this);
			db.open();
			// isFirstIntialize is static, so tile settings are read from the database once per
			// process, even when the activity is recreated. Later creations keep the maps already
			// in memory.
			if (Initialization.isFirstIntialize == true) {
				db.getFrameInfos();
				Initialization.isFirstIntialize = false;
			}
			// Any exception from opening or reading the database is caught and dropped, so the
			// activity still finishes creating with whatever the Initialization maps already hold.
			db.close();
		} catch (Exception ex) {
		}

	}

	/**
	 * Page count returned by MyAdapter.getCount.
	 */
	final static int NUM_ITEMS = 2;
	MyAdapter mAdapter;
	static ViewPager mPager;

	/**
	 * Builds the launcher's list of installed apps. A first pass counts packages whose label is
	 * not in Initialization.excludeAppMap, to size the array. A second pass fills it with packages
	 * that also have a launch intent, appends each entry to Initialization.installedApp and maps
	 * its label to its package name in Initialization.packageNameMap. When getSysPackages is
	 * false, both passes skip packages with a null versionName.
	 */
	public static FileListInfo[] getInstalledApps(boolean getSysPackages, Context ctx) {
		int count;
		List<PackageInfo> packs = ctx.getPackageManager()
				.getInstalledPackages(0);
		int totalCountOfApps = 0;
		// The first pass only counts; it creates no objects.
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			if ((!getSysPackages) && (p.versionName == null)) {
				continue;
			}
			// Labels, not package names, are matched against the exclusion set, so apps are
			// excluded by their displayed name.
			if (!Initialization.excludeAppMap.contains(p.applicationInfo.loadLabel(
					ctx.getPackageManager()).toString())) {
				totalCountOfApps++;
			}

		}
		count = 0;
		// The array is sized by the first pass.
		FileListInfo[] newInfo = new FileListInfo[totalCountOfApps];
		// packageNameMap is rebuilt from scratch, while installedApp is only appended to, so
		// callers clear installedApp first, as onCreateView does.
		Initialization.packageNameMap.clear();
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			if ((!getSysPackages) && (p.versionName == null)) {
				continue;
			}

			// Only packages that PackageManager can launch are listed, so packages without a
			// launcher entry are left out.
			if (ctx.getPackageManager().getLaunchIntentForPackage(
					p.applicationInfo.packageName) != null
					&& !Initialization.excludeAppMap.contains(p.applicationInfo.loadLabel(
							ctx.getPackageManager()).toString())) {
				// Each entry carries the label, package name, version name, version code and icon.
				newInfo[count] = new FileListInfo(p.applicationInfo.loadLabel(
						ctx.getPackageManager()).toString(),
						p.packageName, p.versionName, p.versionCode,
						p.applicationInfo.loadIcon(ctx.getPackageManager()));
				Initialization.installedApp.add(newInfo[count]);
				Initialization.packageNameMap.put(p.applicationInfo.loadLabel(
						ctx.getPackageManager()).toString(), p.packageName);
				// count is the index of the next free slot, and ends as the number of entries
				// filled.
				count++;
			}

		}
		// The same entries also go to installedApp and packageNameMap, so callers can use either
		// the returned array or the shared collections.
		return newInfo;
	}

	/**
	 * Returns the installed app's icon, or null after a short toast when no package has that name.
	 * refreshTilesIcons passes the result straight to setImageDrawable.
	 */
	public static Drawable getIcon(String pkgName, Context ctx) {
		ApplicationInfo app;
		try {
			// getApplicationInfo throws NameNotFoundException for a package that is not installed,
			// which sends control to the catch.
			app = ctx.getPackageManager().getApplicationInfo(pkgName, 0);
			return ctx.getPackageManager().getApplicationIcon(app);
		} catch (PackageManager.NameNotFoundException e) {
			Toast toast = Toast.makeText(ctx, "error in getting icon",
					Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		}
		return null;

	}

}
