/*
 * Shows the items of the group activity reply as a grid and keeps that grid up to date. Each time
 * the screen is created or resumed, initialiseViews binds the views and restarts a one-minute task
 * that rewrites the last-synced label. When a connection is available it then calls
 * getActivityData, which posts a JSON request; a success reply is parsed and passed to
 * setActivityValue to fill the grid. The blocking progress dialog and the pull-to-refresh spinner
 * share the showProgrees flag: a refresh clears it, and both the success and the failure paths set
 * it back. The options menu and the navigation drawer lead to other screens, to a dashboard edit
 * action and to logout.
 */
package com.galdelia.pulze247.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.Activity.ActivityGroup.ActivityGroupRes;
import com.galdelia.pulze247.PulzeModel.Activity.ActivityGroup.Data;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.adapter.ActivityAdapter;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.editsetting.ActivityEdit;
import com.galdelia.pulze247.info.ActivityInfo;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity Page Shows the Data for Whole Activity. That will show the
 * Activity Informations. {@link BaseActivity}
 **/
public class ActivityPage extends BaseActivity {
	/**
	 * Public and static, it is rebound to this layout by each initialiseViews call, and
	 * setActivityValue and closeCustomProgress stop its spinner after a load.
	 */
	public static SwipeRefreshLayout swipe_refresh_layout;
	ConnectionDetector mConnectionDetector;
	MyApplication application;
	static String timeActivity;
	static String timeactivity;
	static RelativeLayout NoRecordRel;
	static TextView noRecord, noDataIcon;
	static TextView tv, tv1;
	CustomProgressBar customProgressBar;
	public static GridView gridRoom;
	static View myView;
	private static Context ctxRoom;
	Context mContext;
	/**
	 * Holds the items of the last reply whose Show field is YES, in reply order; setActivityValue
	 * clears and refills it before building a new grid adapter from it.
	 */
	static List<Data> listRoom = new ArrayList<Data>();
	static Cursor roomSummaryCursor;
	// ActivityGroupRes
	public static ActivityGroupRes _ActivityGroupRes;
	static int CountRoomSummary = 0;
	public static Menu myMenu;
	public static ArrayList<String> v1 = new ArrayList<String>();
	/**
	 * Static final, so one handler serves every instance of the page; everyOneMin reposts itself
	 * on it, so it has to be removed in onDestroy or it keeps running after the page closes.
	 */
	static final Handler handlerActivity = new Handler();
	static final Handler handlerRoom = new Handler();
	Runnable everyOneMin;
	/**
	 * Static and shared; initialiseViews empties it on each create and resume, and the dash menu
	 * button acts only when it holds at least one entry.
	 */
	public static ArrayList<AddOrRemoveItems> mSelectedItem = new ArrayList<AddOrRemoveItems>();
	ActivityAdapter adapter;
	/**
	 * 1000 × 60 = 60,000 milliseconds, the delay between updates of the last-synced label.
	 */
	private static final int ONE_MIN = 1000 * 60;
	static int hideTo;
	String username;
	static String devicePhoneNo;
	static String deviceUUID;
	static String deviceemailid;
	/**
	 * While true, getActivityData may show the blocking dialog; a pull-to-refresh sets it false
	 * for one load.
	 */
	boolean showProgrees = true;
	/**
	 * Set by a first back press and cleared 3000 ms later, so only a second press inside that
	 * window closes the app.
	 */
	boolean doubleBackToExitPressedOnce = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room_summary);
		// Runs first because the action bar title below needs application, and getActivityData
		// needs customProgressBar to exist before it checks whether the dialog is showing.
		initialiseObjects();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
		setSupportActionBar(toolbar);
		// Empties the static list that an earlier instance may have filled, so stale items are not
		// carried into this page.
		listRoom.clear();
		progressBaarShow = false;
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_activity_page)));
			// setStatusBarColor exists only from API 21, so the colour is set only on those
			// versions; the translucent flag is cleared so that the colour takes effect.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = this.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
			}
		}
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}
		};
		drawer.setDrawerListener(toggle);
		// syncState matches the drawer icon to the drawer's current open or closed state.
		toggle.syncState();
		toggle.setDrawerIndicatorEnabled(true);
		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		View hView = navigationView.inflateHeaderView(R.layout.nav_header_main);
		navigationView.setNavigationItemSelectedListener(this);
		Menu nav_Menu = navigationView.getMenu();
		// The kepsla drawer entry shows only when sharedPref holds a non-empty kepsla value.
		if (sharedPref.getKepsla().equalsIgnoreCase("")) {
			nav_Menu.findItem(R.id.nav_kepsla).setVisible(false);
		} else {
			nav_Menu.findItem(R.id.nav_kepsla).setVisible(true);
		}
		navigationView.setNavigationItemSelectedListener(this);

		TextView myTextView = (TextView) hView.findViewById(R.id.txtUsername);
		myTextView.setText(sharedPref.getUserName());
		TextView LogOut = (TextView) hView.findViewById(R.id.txtLogout);
		LogOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout happens only after the user confirms it in the dialog.
				showMyCustomConfirmDialog(getString(R.string.msg_logout));
			}
		});
		ctxRoom = this;
		// mContext must be set before initialiseViews, because the no-connection toast there reads
		// it.
		mContext = this;
		initialiseViews();
	}

	@Override
	public void initialiseObjects() {
		application = new MyApplication();
		mConnectionDetector = new ConnectionDetector(this);
		customProgressBar = new CustomProgressBar(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initialiseViews();
	}

	@Override
	public void onBackPressed() {
		if (doubleBackToExitPressedOnce) {
			try {
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			super.onBackPressed();
			return;
		}
		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
		// A Handler on the main thread disarms the flag after 3000 ms, which sets the length of
		// the exit window.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 3000);
	}

	@Override
	public void initialiseViews() {
		gridRoom = (GridView) findViewById(R.id.grid_room);
		gridRoom.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Pull-to-refresh only when the grid is scrolled to the very top
				if (gridRoom.getChildAt(0) != null) {
					// getTop of the first child is 0 only when that row is fully in view, so a
					// first row that is partly scrolled away still disables the refresh gesture.
					swipe_refresh_layout.setEnabled(gridRoom.getFirstVisiblePosition() == 0 && gridRoom.getChildAt(0).getTop() == 0);
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
		});
		tv = (TextView) findViewById(R.id.textView8);
		swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_purple,
						android.R.color.holo_blue_light);
		tv1 = (TextView) findViewById(R.id.textView9);
		// The subtitle shows the group name stored in sharedPref, in the regular weight of the
		// font.
		tv1.setText(sharedPref.getGroupName());
		tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));

		NoRecordRel = (RelativeLayout) findViewById(R.id.relative_dash);
		noRecord = (TextView) findViewById(R.id.nodata);
		noDataIcon = (TextView) findViewById(R.id.nodataicon);
		noRecord.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
		noDataIcon.setTypeface(TypefaceDemp.get(this, "FontPulze1"));

		sharedPref.savePagetitle("ActivityPage");
		// Cleared on every create and resume, so a selection made before leaving the page is
		// dropped.
		mSelectedItem.clear();
		sharedPref.saveDrawer("show");
		timeactivity = TimeAgo.DateDifference(sharedPref.getSynKey());
		// Html.fromHtml renders the stored sync date in bold after the Last synced prefix.
		tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
		tv.setTypeface(TypefaceDemp.get(this, "SourceSansPro-ExtraLight"));
		// A pull-to-refresh turns off the blocking progress dialog, because the swipe spinner
		// already shows progress. setActivityValue, or closeCustomProgress on a failure, sets the
		// flag back to true.
		swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (mConnectionDetector.checkInternetConnection()) {
					showProgrees = false;
					getActivityData();
					inEveryOneMin();
				} else {
					swipe_refresh_layout.setRefreshing(false);
					ToastShort(mContext, getResources().getString(R.string.no_connection));
				}
			}
		});
		// This is called from both onCreate and onResume; each call replaces the repeating task.
		inEveryOneMin();
		// Without a connection no request is sent and the grid is left as it is; only a toast is
		// shown.
		if (mConnectionDetector.checkInternetConnection()) {
			getActivityData();
		} else {
			ToastShort(mContext, getResources().getString(R.string.no_connection));
		}
	}

	/**
	 * Posts a task that refreshes the "Last synced" label and then posts itself again every
	 * ONE_MIN. The first update comes one minute after the call, not at once. The task posted by
	 * an earlier call is removed first, and onDestroy removes it.
	 */
	public void inEveryOneMin () {
		handlerActivity.removeCallbacks(everyOneMin);
		// Assigning inside the call keeps a reference to the new task, so the next call and
		// onDestroy can remove it.
		handlerActivity.postDelayed(everyOneMin = new Runnable() {
			@Override
			public void run() {
				timeactivity = TimeAgo.DateDifference(sharedPref.getSynKey());
				tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
				tv.setTypeface(TypefaceDemp.get(ActivityPage.this, "SourceSansPro-ExtraLight"));
				// Reposting this same runnable keeps the cycle going in one-minute steps until
				// removeCallbacks stops it.
				handlerActivity.postDelayed(this, ONE_MIN);
			}
		}, ONE_MIN);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_activity_page, menu);
		myMenu = menu;
		Button button = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_edit));
		button.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
		button.setText(R.string.edit_img);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.editTextsize));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActivityPage.this, ActivityEdit.class);
				startActivity(i);
			}
		});

		Button btn = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_dash));
		btn.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
		btn.setText(R.string.dash_edit);
		btn.setBackgroundColor(Color.TRANSPARENT);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dashTextsize));
		btn.setPadding(12, 12, 12, 12);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection goes to addToEditDashBoard under the Dashboard and Activity labels
				// only when it is not empty; an empty selection makes the tap do nothing.
				if (mSelectedItem.size() > 0) {
					addToEditDashBoard("Dashboard", mSelectedItem, "Activity");
				}
			}
		});
		// With nothing selected only the edit button shows; otherwise both items keep the
		// visibility the inflated menu gives them.
		if (mSelectedItem.size() == 0) {
			myMenu.findItem(R.id.action_dash).setVisible(false);
			myMenu.findItem(R.id.action_edit).setVisible(true);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);
			finish();
		}
		if (id == R.id.action_settings) {
			if (mConnectionDetector.checkInternetConnection()) {
				startActivity(new Intent(this, SettingPageActivity.class));
				finish();
			} else {
				ToastShort(mContext, getResources().getString(R.string.no_connection));
			}
		} else if (id == R.id.action_info) {
			Intent it = new Intent(this, ActivityInfo.class);
			startActivity(it);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a DashBoardRes request from fixed OS and version strings, the device ANDROID_ID, and
	 * the user and customer codes from sharedPref. It serialises the request with Gson and posts
	 * it through volleyPostRequest. The callback below handles the reply and is the place where
	 * the dialog and spinner stop.
	 */
	public void getActivityData() {
		// Skipped on pull-to-refresh, when showProgrees is false, and skipped when a dialog is
		// already up, so loads that overlap share one dialog.
		if (showProgrees && !customProgressBar.isProgressBarShowing()) {
			customProgressBar.showCustomDialog();
			// Not cancelable, so the user cannot dismiss it while the request is pending.
			customProgressBar.setCustomCancelable(false);
			customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
		}
		final DashBoardRes mDashBoardRes = new DashBoardRes();
		String OS = "A";
		mDashBoardRes.setOS(OS);
		String AppVerion = "V2.1";
		mDashBoardRes.setAppVersion(AppVerion);
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		mDashBoardRes.setDeviceID(deviceId);
		mDashBoardRes.setUserID(sharedPref.getUserId());
		mDashBoardRes.setCustomerCode(sharedPref.getCustomerCode());
		String jsonParamsmDeviceReq = new Gson().toJson(mDashBoardRes);
		Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
		BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
			@Override
			public void onSuccess(final String result) {
				if (result != null && result.length() > 0) {
					try {
						Log.d(TAG, " - result : " + result.toString());
						JSONObject jobj = new JSONObject(result);
						// Only the Response field chooses the branch. Success maps the whole body
						// onto ActivityGroupRes, and Failure shows the server's Description text.
						// Any other value only closes the dialog, in the finally block.
						if (jobj.opt("Response").equals("Success")) {
							// Gson maps the fields by name; a body that does not fit throws
							// JsonSyntaxException, which is caught below with an error toast.
							_ActivityGroupRes = new Gson().fromJson(result.toString(), ActivityGroupRes.class);
							setActivityValue();
							if (myMenu != null) { // the reply can come before the first onCreateOptionsMenu
								myMenu.findItem(R.id.action_dash).setVisible(false);
								myMenu.findItem(R.id.action_edit).setVisible(true);
							}
						} else if (jobj.opt("Response").equals("Failure")) {
							ToastShort(mContext, jobj.opt("Description").toString());
						}
					} catch (JsonSyntaxException e) {
						closeCustomProgress();
						ToastShort(mContext, getResources().getString(R.string.unexpected_error));
						e.printStackTrace();
					} catch (JSONException ea) {
						closeCustomProgress();
						ToastShort(mContext, getResources().getString(R.string.unexpected_error));
						ea.printStackTrace();
					} finally {
						// Runs after every outcome of the try, the catch blocks included, so any
						// non-empty reply ends the dialog and the refresh spinner.
						closeCustomProgress();
					}
				} else {
					// A null or empty reply is treated as an error: the dialog closes and a
					// generic message is shown.
					closeCustomProgress();
					ToastShort(mContext, getResources().getString(R.string.unexpected_error));
				}
			}

			@Override
			public void onError(String result) {
				// Closes the dialog on every error, but shows the toast only when an error text
				// was passed in.
				try {
					closeCustomProgress();
					if (result != null) {
						ToastShort(mContext, getResources().getString(R.string.unexpected_error));
					}
				} catch (JsonSyntaxException ea) {
					ea.printStackTrace();
					ToastShort(mContext, getResources().getString(R.string.unexpected_error));
				}
			}
		};
		// Sends the JSON body to the group activity URL, and the callback above handles both
		// outcomes.
		this.volleyPostRequest(EnvironmentUrl.getGroupActivity(), jsonParamsmDeviceReq, callback);
	}

	/**
	 * This is safe to call repeatedly, because it checks for null and for whether the dialog is
	 * showing. It also stops the refresh spinner and restores the dialog flag, so a failed load
	 * ends a pull-to-refresh as a successful one does.
	 */
	void closeCustomProgress() {
		if (customProgressBar != null) {
			if (customProgressBar.isProgressBarShowing()) {
				customProgressBar.closeCustomDialog();
			}
		}
		swipe_refresh_layout.setRefreshing(false);
		showProgrees = true;
	}

	@Override protected void onPause() {
		// Closes the blocking dialog and stops the spinner whenever another screen comes to the
		// front; the next onResume starts a fresh load anyway.
		closeCustomProgress();
		super.onPause();
	}

	@Override protected void onDestroy() {
		// The static handler outlives this activity, and the posted runnable refers to the
		// activity, so the task is removed here to end its one-minute cycle.
		handlerActivity.removeCallbacks(everyOneMin);
		super.onDestroy();
	}

	/**
	 * Turns the parsed reply into grid content. Each item whose Show is YES, in any letter case,
	 * goes into listRoom. Every item, hidden or not, adds its label name and value to the event
	 * map, and a later duplicate label overwrites an earlier one. For example, three items with
	 * Show YES, no and Yes give a grid of two items and a map of three entries.
	 */
	private void setActivityValue() {
		listRoom.clear();
		Map<String, String> myActivityEventProperties = new HashMap<String, String>();
		myActivityEventProperties.clear();
		if (_ActivityGroupRes != null) {
			int size = _ActivityGroupRes.getData().size();
			if (size > 0) {
				// Hidden at first; the check after the loop shows it again if no item was visible.
				NoRecordRel.setVisibility(View.INVISIBLE);
				for (int i = 0; i < size; i++) {
					if (_ActivityGroupRes.getData().get(i).getShow().equalsIgnoreCase("YES")) {
						listRoom.add(_ActivityGroupRes.getData().get(i));
					}
					myActivityEventProperties.put(_ActivityGroupRes.getData().get(i).getLabelName().toString(), _ActivityGroupRes.getData().get(i).getLabelValue().toString());
				}

				if (listRoom.size() > 0) {
					NoRecordRel.setVisibility(View.INVISIBLE);
				} else {
					// When items came back but none is visible, the empty-state view says that
					// everything is hidden rather than that no data exists.
					noRecord.setText("");
					noRecord.setText("All Items Are Hidden");
					NoRecordRel.setVisibility(View.VISIBLE);
				}

				// Sends the page-opened event with the label map before the new adapter is set on
				// the grid.
				uploadEvent_pageOpened(myActivityEventProperties, "Activity", sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName());
				adapter = new ActivityAdapter(ActivityPage.this, R.layout.activity_room_summary_list, listRoom);
				gridRoom.setAdapter(adapter);
			} else {
				// A reply with an empty data list shows the empty-state view, and the grid adapter
				// is not replaced.
				NoRecordRel.setVisibility(View.VISIBLE);
			}
		}
		// Ends a pull-to-refresh and turns the dialog back on; the finally block in the callback
		// then does the same through closeCustomProgress.
		swipe_refresh_layout.setRefreshing(false);
		showProgrees = true;
	}

	public void showMyCustomConfirmDialog(String msg) {
		// Not cancelable, so only Yes or No closes the dialog. Colour, fonts and sizes are set
		// after show(), because an AlertDialog's message view and buttons are available only once
		// it has been shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, msg));
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				doLogout();
				dialog.cancel();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
		txt.setTextColor(getResources().getColor(R.color.text_name));
		application.setTypeface(txt, FONT_NARROW, mContext);
		txt.setTextSize(20);
		Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		application.setTypeface(btn, FONT_NARROW_BOLD, mContext);
		Button btn1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		btn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		application.setTypeface(btn1, FONT_NARROW, mContext);
	}

	private void doLogout() {
		// Clears the stored login data, writes a fixed set of keys through the inherited editor
		// with a commit after each step, and then opens LoginActivity. Removing logeduser and
		// writing it again leaves it at true.
		sharedPref.clearLoginUserDataPreference();
		editor = sp.edit();
		editor.putString("loginaccess", "true");
		editor.commit();
		editor.remove("currency").commit();
		editor.remove("currencypsition").commit();
		editor.putString("termscondition", "false");
		editor.commit();
		editor.remove("logeduser").commit();
		editor.putString("logeduser", "true");
		editor.commit();
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
		if (mConnectionDetector.checkInternetConnection()) {
			// Opens kepslaActivity without sending an event or stamping the sync key.
			if (id == R.id.nav_kepsla) {
				startActivity(new Intent(mContext, kepslaActivity.class));
				finish();
			}
			if (id == R.id.nav_dashboard) {
				startActivity(new Intent(mContext, MainActivity.class));
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Dashboard", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timedash");
				finish();
			} else if (id == R.id.nav_rmsummary) {
				startActivity(new Intent(this, RoomSummaryActivity.class));
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Room Summary", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timeroomsum");
				finish();
			} else if (id == R.id.nav_nobusiness) {
				startActivity(new Intent(mContext, NoBusinessActivity.class));
				finish();
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "NoBusiness", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timenobusiness");
			} else if (id == R.id.nav_activity) {
				// Stays on this page: the sync key is stamped and the data reloaded, without
				// starting another screen or finishing.
				pagechangeToActivity("timeactivity");
				getActivityData();
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Activity", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
			} else if (id == R.id.nav_houseuse) {
				startActivity(new Intent(mContext, HouseUseActivity.class));
				finish();
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseUse", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timehouse");
			} else if (id == R.id.nav_housekeeping) {
				startActivity(new Intent(mContext, HouseKeepingAcivity.class));
				finish();
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseKeeping", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timehouseuse");
			} else if (id == R.id.nav_eod) {
				startActivity(new Intent(mContext, EodProjectionActivity.class));
				finish();
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Eodprojection", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timeeod");
			} else if (id == R.id.nav_complimentro) {
				startActivity(new Intent(mContext, ComplimentaryActivity.class));
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Complimentary", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				pagechangeToActivity("timecomp");
				finish();
			} else if (id == R.id.nav_about) {
				startActivity(new Intent(mContext, AboutUsActivity.class));
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "About Us", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				finish();
			}
			else if (id == R.id.nav_conexpring) {
				startActivity(new Intent(mContext, ContractExpiryActivity.class));
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Contracts Expiring", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
							pagechangeToActivity("timecontract");
				finish();
			}else if (id == R.id.nav_revenye) {
				startActivity(new Intent(mContext, DataUptoLastAuditActivity.class));
				uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Revenue Comparison", Settings.Secure
								.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
				finish();
				pagechangeToActivity("timecontract");
			}
		} else {
			Toast.makeText(getApplicationContext(), "No internet connection available", Toast.LENGTH_SHORT).show();
		}
		// The drawer closes whether or not a connection was found.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}
	/**
	 * Stores the current time in milliseconds as the sync key, the same key that initialiseViews
	 * and the one-minute timer read back through getSynKey.
	 */
	private void pagechangeToActivity(String pageName) {
		long curTime = System.currentTimeMillis();
		sharedPref.saveSynKey(curTime);
	}
}
