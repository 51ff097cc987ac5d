/*
 * Shows day-by-day revenue for the revenue code held by DataUptoLastAuditActivity, either as one
 * line chart per outlet or as one table per outlet. onCreateView inflates the layout and calls
 * initializeDayValue to create the helpers and bind the views. onResume, pull-to-refresh and the
 * two radio buttons then choose a mode from the view preference in LocalSharedStorage and call
 * getTreand or getTableTreand. Both post the same JSON body to different endpoints; on "Success"
 * the reply is parsed with Gson and passed to setRevenueData or setRevenueTableData, which install
 * one of three adapters. Each callback path closes the progress dialog and stops the refresh
 * spinner.
 */
package com.galdelia.pulze247.dataaudit.day;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.revenuecomparison.RevenueData;
import com.galdelia.pulze247.PulzeModel.revenuecomparison.RevenueResponse;
import com.galdelia.pulze247.PulzeModel.revenuecomparison.RevenueResult;
import com.galdelia.pulze247.PulzeModel.tabulerformat.TableRevenue;
import com.galdelia.pulze247.PulzeModel.tabulerformat.TableRevenueData;
import com.galdelia.pulze247.PulzeModel.tabulerformat.TablerData;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.BaseActivity;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.LocalSharedStorage;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the activity's day-item callback and handles clicks on the two view-mode radio buttons.
 * Many fields are static, including the root view, the refresh layout, the chart typeface and the
 * category layouts. Static fields are shared by every instance of the class, and each onCreateView
 * call reassigns myView and swipe_refresh_layout1 to the newest view.
 */
public class DayFragment extends Fragment implements DataUptoLastAuditActivity.OnItemClicked_day, View.OnClickListener{



	/**
	 * Resets the static layouts rlbnq, rlrs and rlfnb to a white background and hides the
	 * action_dash menu item. This class never assigns those three layouts, so they and
	 * DataUptoLastAuditActivity.myMenu must be non-null before the activity calls this method.
	 */
	@Override
	public void OnItemClicked_day() {
		rlbnq.setBackgroundColor(Color.parseColor("#FFFFFF"));
		rlrs.setBackgroundColor(Color.parseColor("#FFFFFF"));
		rlfnb.setBackgroundColor(Color.parseColor("#FFFFFF"));
		DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);

	}

	static String currRecords;
    static String timeactivity, timeData;
    public static Typeface tfchart;
    private static final int ONE_MIN = 60000;
    static final Handler handlerRoom = new Handler();
    static final Handler handlerActivity = new Handler();
    public static Cursor daybnqTrendCursor, dayfnbTrendCursor, dayrsTrendCursor, daybudRSTrendCursor, daybudFNBTrendCursor, daybudBNQTrendCursor, daybnqTrendCursor1, dayfnbTrendCursor1, dayrsTrendCursor1, dayrsCursor, dayfnbCursor, daybnqCursor, daybnqlimit, daybnqamountCursor, dayfnblimit, dayfnbamountCursor, dayrslimit, dayrsamountCursor, daybnqlimit1, daybnqamountCursor1, dayfnblimit1, dayfnbamountCursor1, dayrslimit1, dayrsamountCursor1;
    static int previousYear;
    static int currentYear;
    static int dateValue;
    static int noDataDayRS;
    static int noDataDayFNB;
    static int noDataDayBNQ;
    static GridView gridRS, gridFNB, gridBNQ;
    public static List<DayPage> listDayRS = new ArrayList<DayPage>();
    public static List<DayPage> listDayFNB = new ArrayList<DayPage>();
    public static List<DayPage> listDayBNQ = new ArrayList<DayPage>();
    public static RelativeLayout rlbnq, rlfnb, rlrs;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    /**
     * Indexed by month number minus one: a parsed month of 1 gives index 0, "Jan", and 12 gives
     * index 11, "Dec". A month outside 1–12 makes the adapters throw
     * ArrayIndexOutOfBoundsException while they bind rows.
     */
    private static String[] monthName = {"Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Static root of the inflated layout. initializeDayValue finds every view through it, so
     * onCreateView must assign it before that call.
     */
    static View myView;
    RequestQueue queue;
    /**
     * Static, so the request callbacks always stop the spinner of the most recently created view.
     */
    public static SwipeRefreshLayout swipe_refresh_layout1;
    RecyclerView rv_revenueList;
    LocalSharedStorage sharedPref;
    RevenueAdpater _revenueAdpater;
    RelativeLayout relative_dash, rel_main;
    ConnectionDetector mConnectionDetector;
    CustomProgressBar customProgressBar;
    /**
     * Holds the last parsed graph-mode reply; only getTreand's callback assigns it.
     */
    RevenueResult _RevenueResult;
    TextView lbl_revenueName, lbl_currency, lbl_unit;
	static TextView textBnqValue, textFnbValue, textRsValue, textBNQ, textFNB, textRS, textUnitBNQ, textUnitFNB, textunitRS;
    ImageButton img_table, img_graph;
    private Context mContext;
    RadioButton rb_graph, rb_table;
    String username;
    String selectedImg = "graph";
    String RevenuCode  ="RS";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        myView = inflater.inflate(R.layout.fragment_day, container, false);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Derived from the current calendar year, so a device year of N gives previousYear N-1.
        // dateValue holds the day of the month.
        previousYear = currentYear - 1;
        dateValue = calendar.get(Calendar.DATE);
        mContext = getActivity();

        // Stored in a static field. setData reads it for the axis labels and the legend, so every
        // chart uses the typeface loaded by the most recent onCreateView.
        tfchart = Typeface.createFromAsset(getActivity().getAssets(),
                "OpenSans-Regular.ttf");

        // Must run before the refresh listener is attached, because it assigns
        // swipe_refresh_layout1 and the connectivity and storage helpers that the listener uses.
        initializeDayValue();

        // Uses the same mode choice as onResume. An empty preference or "table" loads the table,
        // "graph" loads the charts, and any other value sends no request.
        swipe_refresh_layout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mConnectionDetector.checkInternetConnection()) {
                    if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
                        clearList();
                        getTableTreand();
                    } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                        clearList();
                        getTreand();
                    } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("table")) {
                        clearList();
                        getTableTreand();
                    }

                    // Hidden after the request starts, whichever mode was chosen.
                    DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                } else {
                    // No request is sent offline, so no callback will stop the spinner; it is
                    // stopped here directly.
                    swipe_refresh_layout1.setRefreshing(false);
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Pull-to-refresh is only allowed while the content is scrolled to the top
        final ScrollView scroll = (ScrollView) myView.findViewById(R.id.scrolldata);
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // A scroll offset of 0 means the top of the content is visible. At any positive
                // offset the swipe gesture is disabled, so a downward drag scrolls the content
                // instead of starting a refresh.
                if (scroll.getScrollY() == 0) {
                    swipe_refresh_layout1.setEnabled(true);
                } else {
                    swipe_refresh_layout1.setEnabled(false);

                }
            }
        });


        return myView;
    }

    /**
     * Creates the storage, progress and connectivity helpers, binds the views from myView and sets
     * their typefaces, then syncs the radio buttons with the stored mode. The list uses a vertical
     * LinearLayoutManager, and its adapter is supplied later by setRevenueData or
     * setRevenueTableData.
     */
    public void initializeDayValue() {

        sharedPref = new LocalSharedStorage(getActivity());
        customProgressBar = new CustomProgressBar(getActivity());
        mConnectionDetector = new ConnectionDetector(getActivity());
        swipe_refresh_layout1 = (SwipeRefreshLayout) myView.findViewById(R.id.swipe_refresh_layoutday);
        sharedPref.savePagetitle("RevenuePage");

        rv_revenueList = (RecyclerView) myView.findViewById(R.id.rv_revenueList);
        rv_revenueList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_revenueList.setHasFixedSize(true);
        lbl_revenueName = (TextView) myView.findViewById(R.id.lbl_revenueName);
        lbl_revenueName.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));

        // The caption follows DataUptoLastAuditActivity.RevenuCode without regard to case: RS,
        // FNB, BNQ or OTH. Any other code leaves whatever text the layout defines.
        if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS")) {
            lbl_revenueName.setText("Room Sales".toString());
        } else if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("FNB")) {
            lbl_revenueName.setText("FOOD & Beverage".toString());
        } else if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("BNQ")) {
            lbl_revenueName.setText("Banquets".toString());
        } else if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("OTH")) {
            lbl_revenueName.setText("Others".toString());
        }

        relative_dash = (RelativeLayout) myView.findViewById(R.id.relative_dash);
        rel_main = (RelativeLayout) myView.findViewById(R.id.rel_main);

        // Both radio buttons report to this fragment's onClick.
        rb_graph = (RadioButton) myView.findViewById(R.id.rb_graph);
        rb_graph.setOnClickListener(this);
        rb_table = (RadioButton) myView.findViewById(R.id.rb_table);
        rb_table.setOnClickListener(this);

        lbl_currency = (TextView) myView.findViewById(R.id.lbl_currency);
        lbl_unit = (TextView) myView.findViewById(R.id.lbl_unit);
        lbl_currency.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
        lbl_unit.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));



        // Runs last because it reads sharedPref and both radio buttons, which are assigned above.
        radioButtonchangeImg();
    }


    /**
     * Builds three LineDataSets from the given entries: Budget, Actual and Last yr Actual. Each
     * set uses one color for both its line and its circles. The method attaches the sets to the
     * given chart and sets the axis, legend and interaction options. The x axis labels each whole
     * index k with dayLabels[k]. If any step throws, the exception is caught and the method
     * returns without rethrowing.
     */
    public void setData(ArrayList<Entry> CurveEntries, ArrayList<Entry> LastYearactualValues, ArrayList<Entry> BUDGETValue,
                        ArrayList<String> dayLabels, LineChart chart) {

        try {
            LineDataSet CurrentyearSet = new LineDataSet(CurveEntries, "Actual");
            CurrentyearSet.setLineWidth(1f);
            CurrentyearSet.setCircleRadius(3f);
            CurrentyearSet.setDrawCircleHole(false);
            CurrentyearSet.setValueTextSize(9f);
            CurrentyearSet.setDrawFilled(false);
            CurrentyearSet.setFormLineWidth(1f);
            CurrentyearSet.setFormSize(15.f);
            CurrentyearSet.setCircleColor(Color.parseColor("#3876B7"));
            CurrentyearSet.setDrawIcons(false);

            LineDataSet LastactualSet = new LineDataSet(LastYearactualValues, "Last yr Actual");
            LastactualSet.setLineWidth(1f);
            LastactualSet.setCircleRadius(3f);
            LastactualSet.setDrawCircleHole(false);
            LastactualSet.setValueTextSize(9f);
            LastactualSet.setDrawFilled(false);
            LastactualSet.setFormLineWidth(1f);
            LastactualSet.setFormSize(15.f);
            LastactualSet.setDrawIcons(false);
            LastactualSet.setCircleColor(Color.parseColor("#7BD5DD"));

            LineDataSet BUDGETSet = new LineDataSet(BUDGETValue, "Budget");
            BUDGETSet.setLineWidth(1f);
            BUDGETSet.setCircleRadius(3f);
            BUDGETSet.setDrawCircleHole(false);
            BUDGETSet.setValueTextSize(9f);
            BUDGETSet.setDrawFilled(false);
            BUDGETSet.setFormLineWidth(1f);
            BUDGETSet.setFormSize(15.f);
            BUDGETSet.setDrawIcons(false);
            BUDGETSet.setCircleColor(Color.parseColor("#F17475"));

            CurrentyearSet.setColor(Color.parseColor("#3876B7"));
            LastactualSet.setColor(Color.parseColor("#7BD5DD"));
            BUDGETSet.setColor(Color.parseColor("#F17475"));


            // Legend entries follow this list order: Budget, then Actual, then Last yr Actual.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(BUDGETSet);
            dataSets.add(CurrentyearSet);
            dataSets.add(LastactualSet);

            LineData lineData = new LineData(dataSets);
            chart.setData(lineData);


            // The chart only displays data: touch, drag and scale are all turned off below.
            chart.setTouchEnabled(false); // disable touches

            chart.setDragDecelerationFrictionCoef(0.9f);
            chart.getDescription().setText("");

            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);

            chart.getXAxis().setDrawGridLines(true);
            chart.getAxisLeft().setDrawGridLines(true);
            chart.getAxisRight().setDrawGridLines(true);
            chart.setDrawGridBackground(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setDrawBorders(false);
            // if disabled, scaling can be done on x- and y-axis separately
            chart.setPinchZoom(true);
            // set an alternative background color
            chart.setBackgroundColor(Color.WHITE);

            YAxis leftAxis = chart.getAxisLeft();
            // The y axis starts at zero when the smallest value across all three sets is 0.01 or
            // less. For example, a minimum of 0 gives an axis from zero, while a minimum of 250
            // lets the axis begin near 250 instead of wasting space below it.
            if (lineData.getYMin() <= 0.01) {
                leftAxis.setStartAtZero(true);
            } else {
                leftAxis.setStartAtZero(false);
            }
            leftAxis.setTextColor(Color.BLACK);

            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setTypeface(tfchart);
            leftAxis.setDrawGridLines(true);

            chart.getAxisRight().setEnabled(false);

            chart.getAxisRight().setEnabled(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(dayLabels));
            xAxis.setDrawGridLines(true);
            xAxis.setGranularity(1f);
            // Leaves 0.15 x-units of space before the first point, so index 0 is not drawn on the
            // left axis line.
            xAxis.setSpaceMin(.15f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setYOffset(10f);

            Legend l = chart.getLegend();
            l.setYEntrySpace(17f);
            // The legend sits below the chart on the left, with 17 units of vertical spacing
            // between entries.
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setTypeface(tfchart);
        } catch (Exception e) {

        }
    }

    /**
     * A request is sent on every resume while online; offline, only a toast is shown. After the
     * reset to table, the branch below picks the table request whenever the stored value reads
     * back as "table". The radio buttons are then re-synced to match.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The day view always reopens in table mode
        sharedPref.saveREVENUE_VIEW("table");

        if (mConnectionDetector.checkInternetConnection()) {
            if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
                clearList();
                getTableTreand();
            } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                clearList();
                getTreand();
            } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("table")) {
                clearList();
                getTableTreand();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
        radioButtonchangeImg();


    }

    public void clearList() {
    }



    private void getTreand() {
        // Skips creating a second dialog when a request starts while an earlier one is still
        // loading.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        // The request carries OS "A", app version "V3.0", the device's ANDROID_ID, and the user,
        // customer and currency from storage. It also carries the revenue code and selected
        // customer from DataUptoLastAuditActivity, and trend type "Day".
        RevenueResponse param = new RevenueResponse();
        param.setOS("A");
        param.setAppVersion("V3.0");
        // getActivity() must be non-null here, so this method may only run while the fragment is
        // attached.
        param.setDeviceID(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        param.setUserID(sharedPref.getUserId());
        param.setCustomerCode(sharedPref.getCustomerCode());
        param.setRevenueCode(DataUptoLastAuditActivity.RevenuCode);
        param.setSelectedCustomer(DataUptoLastAuditActivity.selectesCoustmerCode);
        param.setTrendType("Day");
        param.setCurrencyCode(sharedPref.getCurrency());


        // Gson turns the request object's fields into the JSON body; the same text is logged
        // before it is sent.
        String json = new Gson().toJson(param);
        Log.i(BaseActivity.TAG, " - jsonTrendDay: " + json);

        // Handles the reply asynchronously. A non-empty reply is first read with JSONObject to
        // check its "Response" field. "Success" maps the whole reply to RevenueResult and renders
        // its data list. "Failure" only closes the dialog and leaves the previous content on
        // screen.
        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(BaseActivity.TAG, " - result : " + result.toString());
                        JSONObject json = new JSONObject(result);
                        // The comparison is case-sensitive, so only exactly "Success" or "Failure"
                        // takes a branch. Any other string falls through to the finally block and
                        // renders nothing.
                        if (json.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            _RevenueResult = gson.fromJson(result.toString(), RevenueResult.class);

                            setRevenueData(_RevenueResult.getData());
                        } else if (json.opt("Response").equals("Failure")) {
                            customProgressBar.closeCustomDialog();
                        }
                    } catch (JsonSyntaxException e) {
                        customProgressBar.closeCustomDialog();
                        BaseActivity.ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    } catch (JSONException e) {

                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } finally {
                        // Runs after success, failure and caught errors alike, so once a non-empty
                        // reply arrives the spinner and dialog are always cleared.
                        swipe_refresh_layout1.setRefreshing(false);
                        customProgressBar.closeCustomDialog();
                    }
                } else {
                    // A null or empty reply renders nothing and only clears the loading
                    // indicators.
                    swipe_refresh_layout1.setRefreshing(false);
                    customProgressBar.closeCustomDialog();
                }
            }

            // On a request error, only the spinner and dialog are cleared; the list keeps showing
            // its current adapter.
            @Override
            public void onError(String error) {
                swipe_refresh_layout1.setRefreshing(false);
                customProgressBar.closeCustomDialog();
            }
        };

        // The body goes to the graph trend endpoint. getTableTreand posts the same body to the
        // tabular endpoint.
        BaseActivity.volleyPostRequest(EnvironmentUrl.Get_Property_Revenue_Trend_V30(), json, callback);
    }

    /**
     * Holds the last parsed table reply. RevenueTableDataAdpater reads its first outlet's unit for
     * every row, so it must be set before those rows bind. The callback sets it just before
     * calling setRevenueTableData.
     */
    TableRevenue _tableRevenue;

    /**
     * Uses the same dialog handling and request body as getTreand. Only the endpoint and the reply
     * type (TableRevenue) differ, and a JsonSyntaxException here shows no toast.
     */
    private void getTableTreand() {
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        RevenueResponse param = new RevenueResponse();
        param.setOS("A");
        param.setAppVersion("V3.0");
        param.setDeviceID(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        param.setUserID(sharedPref.getUserId());
        param.setCustomerCode(sharedPref.getCustomerCode());
        param.setRevenueCode(DataUptoLastAuditActivity.RevenuCode);
        param.setSelectedCustomer(DataUptoLastAuditActivity.selectesCoustmerCode);
        param.setTrendType("Day");
        param.setCurrencyCode(sharedPref.getCurrency());


        String json = new Gson().toJson(param);
        Log.i(BaseActivity.TAG, " - jsonTrendDay: " + json);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(BaseActivity.TAG, " - result : " + result.toString());
                        JSONObject json = new JSONObject(result);
                        if (json.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            _tableRevenue = gson.fromJson(result.toString(), TableRevenue.class);
                            // Rendering happens inside the try block, so a JsonSyntaxException or
                            // JSONException thrown while the rows are built is caught by the
                            // handlers below.
                            setRevenueTableData(_tableRevenue.getData());

                        } else if (json.opt("Response").equals("Failure")) {
                            customProgressBar.closeCustomDialog();
                        }
                    } catch (JsonSyntaxException e) {
                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } catch (JSONException e) {

                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } finally {
                        swipe_refresh_layout1.setRefreshing(false);
                        customProgressBar.closeCustomDialog();
                    }
                } else {
                    swipe_refresh_layout1.setRefreshing(false);
                    customProgressBar.closeCustomDialog();
                }
            }

            @Override
            public void onError(String error) {
                swipe_refresh_layout1.setRefreshing(false);
                customProgressBar.closeCustomDialog();
            }
        };

        BaseActivity.volleyPostRequest(EnvironmentUrl.Get_Property_Revenue_Tabler_Trend_V30(), json, callback);
    }

    /**
     * With at least one outlet, shows rel_main, hides relative_dash, installs a new RevenueAdpater
     * and fills the currency and unit labels from the first outlet. A null or empty list reverses
     * the visibility and shows relative_dash. Each call replaces the adapter, so the whole list is
     * rebuilt.
     */
    private void setRevenueData(ArrayList<RevenueData> data) {

        if (data != null && data.size() > 0) {
            rel_main.setVisibility(View.VISIBLE);
            relative_dash.setVisibility(View.GONE);
            _revenueAdpater = new RevenueAdpater(getActivity(), data);
            rv_revenueList.setAdapter(_revenueAdpater);
            // Only the first outlet's currency is shown, in upper case; for example, a currency
            // code of "usd" becomes "Currency in USD".
            lbl_currency.setText("Currency in".concat(" ").concat(data.get(0).getCurrencyCode().toUpperCase()));
            lbl_unit.setVisibility(View.VISIBLE);
            // The text has two spaces after "Unit", so a unit "k" gives "Unit  in K". The label is
            // made visible because graph rows do not repeat the unit in their header.
            lbl_unit.setText("Unit  in".concat(" ").concat(data.get(0).getUnit().toUpperCase()));
        } else {
            rel_main.setVisibility(View.GONE);
            relative_dash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setRevenueData but installs RevenueTableAdpater. It hides the unit label while
     * still setting its text, because table rows append the unit to each value.
     */
    private void setRevenueTableData(ArrayList<TableRevenueData> data) {
        if (data != null && data.size() > 0) {
            rel_main.setVisibility(View.VISIBLE);
            relative_dash.setVisibility(View.GONE);
            RevenueTableAdpater adpater = new RevenueTableAdpater(getActivity(), data);
            rv_revenueList.setAdapter(adpater);
            lbl_currency.setText("Currency in".concat(" ").concat(data.get(0).getCurrencyCode().toUpperCase()));
            lbl_unit.setVisibility(View.GONE);
            lbl_unit.setText("Unit  in".concat(" ").concat(data.get(0).getUnit().toUpperCase()));
        } else {
            rel_main.setVisibility(View.GONE);
            relative_dash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the outer list in table mode: one row per outlet, each holding its own nested
     * RecyclerView of day rows.
     */
    public class RevenueTableAdpater extends RecyclerView.Adapter<RevenueTableAdpater.SingleItemRowHolder> {
        private ArrayList<TableRevenueData> itemsList;
        private Context mContext;

        public RevenueTableAdpater(Context context, ArrayList<TableRevenueData> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;
        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_revenue_table, parent, false);
            SingleItemRowHolder mh = new SingleItemRowHolder(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, int i) {

            holder.lbl_revenuecode.setText(itemsList.get(i).getOutletName());
            holder.lbl_revenuecode.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));

            // The date column header is always the fixed text "Day".
            holder.lbl_day.setText("Day");
            holder.lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));


            // A new inner adapter is created on every bind, so a recycled row shows the new
            // outlet's days rather than those of the outlet it held before.
            RevenueTableDataAdpater _revenueTableDataAdpater = new RevenueTableDataAdpater(getActivity(), itemsList.get(i).getTablerData());
            holder.rv_revenueTableList.setAdapter(_revenueTableDataAdpater);


        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        /**
         * Binds the outlet header views and gives the nested list a vertical layout manager once
         * for each holder.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_change, lbl_day, lbl_budget, lbl_actual, lbl_revenuecode, lbl_lstActual;
            RecyclerView rv_revenueTableList;
            LinearLayout li_outletes;

            public SingleItemRowHolder(View view) {
                super(view);


                lbl_change = (TextView) view.findViewById(R.id.lbl_change);
                lbl_day = (TextView) view.findViewById(R.id.lbl_day);
                lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                lbl_revenuecode = (TextView) view.findViewById(R.id.lbl_revenuecode);
                lbl_lstActual = (TextView) view.findViewById(R.id.lbl_lstActual);

                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_lstActual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_lstActual.setVisibility(View.VISIBLE);
                li_outletes = (LinearLayout) view.findViewById(R.id.li_outletes);
                // Checked when the holder is created: RS hides the outlet block, and every other
                // code shows it. A later code change affects only holders created after it.
                if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS")) {
                    li_outletes.setVisibility(View.GONE);
                } else {
                    li_outletes.setVisibility(View.VISIBLE);
                }

                rv_revenueTableList = (RecyclerView) view.findViewById(R.id.rv_revenueTableList);
                rv_revenueTableList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_revenueTableList.setHasFixedSize(true);
            }

        }

    }

    /**
     * Builds the inner table rows: one per TablerData entry, showing change, budget, current
     * actual and previous-year actual. Every value has the unit of the first outlet in
     * _tableRevenue appended and is rendered through Html.fromHtml. Each row also has a
     * month-and-day label and a direction arrow.
     */
    public class RevenueTableDataAdpater extends RecyclerView.Adapter<RevenueTableDataAdpater.SingleItemRowHolder> {
        private ArrayList<TablerData> itemsList;
        private Context mContext;

        public RevenueTableDataAdpater(Context context, ArrayList<TablerData> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;
        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_revenue_table_items, parent, false);
            SingleItemRowHolder mh = new SingleItemRowHolder(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, int i) {
            // The change value and unit are joined with no space, so a value 12 with unit u shows
            // "12u". The other three values below use one space.
            holder.lbl_change.setText(Html.fromHtml(itemsList.get(i).getCurChange() + "" +_tableRevenue.getData().get(0).getUnit()));
            // CCYYMM value carries the month at positions 4-5 and the day from position 6
            String ccyymm = itemsList.get(i).getCCYYMM();
            // The month runs from index 4 to two characters before the end, so the last two
            // characters are always treated as the day. For an eight-character value that is
            // characters 4–5; "03" parses to 3 and selects monthName[2], "Mar". Non-digit text
            // makes parseInt throw NumberFormatException.
            String month = ccyymm.substring(4, ccyymm.length() - 2);
            int monthNumber = Integer.parseInt(month);
            String SELECTMonth = monthName[monthNumber - 1];
            // The day keeps any leading zero, so "07" gives a label such as "Mar 07".
            String date = itemsList.get(i).getCCYYMM().substring(6, itemsList.get(i).getCCYYMM().length());
            holder.lbl_day.setText(SELECTMonth.concat(" ").concat(date));
            holder.lbl_budget.setText(Html.fromHtml(itemsList.get(i).getCurBudget() + " " + _tableRevenue.getData().get(0).getUnit()));
            holder.lbl_actual.setText(Html.fromHtml(itemsList.get(i).getCurActual() + " " + _tableRevenue.getData().get(0).getUnit()));
            holder.lbl_lstActual.setText(Html.fromHtml(itemsList.get(i).getPrvActual() + " " + _tableRevenue.getData().get(0).getUnit()));
            String changeText = itemsList.get(i).getCurChange();
            // The arrow depends only on the sign of the change text. A leading "-" gives the down
            // arrow; anything else, including "0" or an empty string, gives the up arrow.
            if (changeText.startsWith("-")) {
                holder.img_change.setBackgroundResource(R.drawable.ic_down_arrow);
            } else {
                holder.img_change.setBackgroundResource(R.drawable.ic_up_arrow);
            }

        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        /**
         * Sets a light typeface on all five labels and looks up the image view that shows the
         * change arrow.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_change, lbl_day, lbl_budget, lbl_actual, lbl_lstActual;
            ImageView img_change;

            public SingleItemRowHolder(View view) {
                super(view);

                lbl_change = (TextView) view.findViewById(R.id.lbl_change);
                lbl_day = (TextView) view.findViewById(R.id.lbl_day);
                lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                lbl_lstActual = (TextView) view.findViewById(R.id.lbl_lstActual);

                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_lstActual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                img_change = (ImageView) view.findViewById(R.id.img_change);
                lbl_lstActual.setVisibility(View.VISIBLE);


            }

        }

    }

    /**
     * Builds graph-mode rows: one per outlet, with budget, actual and change values, a trend
     * arrow, three header dates and a line chart filled through setData.
     */
    public class RevenueAdpater extends RecyclerView.Adapter<RevenueAdpater.SingleItemRowHolder> {
        private ArrayList<RevenueData> itemsList;
        private Context mContext;

        public RevenueAdpater(Context context, ArrayList<RevenueData> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;
        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_revenue_data, parent, false);
            SingleItemRowHolder mh = new SingleItemRowHolder(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, int i) {

            // Fresh lists on every bind, so points from the outlet a recycled row held before do
            // not carry over into the new chart.
            ArrayList<Entry> CurrentyearEntries = new ArrayList<>();
            ArrayList<Entry> LastYeartyearEntries = new ArrayList<>();
            ArrayList<Entry> BUDGETyearEntries = new ArrayList<>();
            ArrayList<String> dayLabels = new ArrayList<>();

            holder.lbl_revenuecode.setText(itemsList.get(i).getOutletName());
            holder.lbl_revenuecode.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
            // Graph rows put two spaces between value and unit; table rows use one space or none.
            holder.lbl_budget_value.setText(Html.fromHtml(itemsList.get(i).getRevenueBudget() + "  " + itemsList.get(i).getUnit()));
            holder.lbl_current_value.setText(Html.fromHtml(itemsList.get(i).getRevenueActual() + "  " + itemsList.get(i).getUnit()));
            String changeText = itemsList.get(i).getRevenueChange();
            if (changeText.startsWith("-")) {
                holder.img_change.setBackgroundResource(R.drawable.ic_down_arrow);
            } else {
                holder.img_change.setBackgroundResource(R.drawable.ic_up_arrow);
            }

            // Adds a trailing space after the unit, unlike the budget and actual labels.
            holder.lbl_change_value.setText(Html.fromHtml(itemsList.get(i).getRevenueChange() + "  " + itemsList.get(i).getUnit() + " "));


            // The x positions are list indices (0, 1, 2 and so on), not dates. The labels in
            // dayLabels are added in the same order, so label k belongs to point k. The three
            // series line up only if the server sends them in the same day order.
            for (int i1 = 0; i1 < itemsList.get(i).getGraph().getCurrentYearActual().size(); i1++) {
                // Each amount string is read with Float.parseFloat; a non-numeric amount throws
                // NumberFormatException out of onBindViewHolder.
                String CYActualValue = itemsList.get(i).getGraph().getCurrentYearActual().get(i1).getAmount();
                CurrentyearEntries.add(new Entry((float) i1, Float.parseFloat(CYActualValue)));
                String ccyymm = itemsList.get(i).getGraph().getCurrentYearActual().get(i1).getCCYYMM();
                String month = ccyymm.substring(4, ccyymm.length() - 2);
                int monthNumber = Integer.parseInt(month);
                String SELECTMonth = monthName[monthNumber - 1];
                String date = (itemsList.get(i).getGraph().getCurrentYearActual().get(i1).getCCYYMM().substring(6, itemsList.get(i).getGraph().getCurrentYearActual().get(i1).getCCYYMM().length()));
                // Chart labels put two spaces between month and day, for example "Mar  07", while
                // table rows use one.
                dayLabels.add(SELECTMonth.concat("  ").concat(date));
            }

            // The three header dates all show the first day of the current-year series; an outlet
            // with an empty current-year list leaves them unset.
            if (!itemsList.get(i).getGraph().getCurrentYearActual().isEmpty()) {
                String ccyymm = itemsList.get(i).getGraph().getCurrentYearActual().get(0).getCCYYMM();
                String month = ccyymm.substring(4, ccyymm.length() - 2);
                int monthNumber = Integer.parseInt(month);
                String SELECTMonth = monthName[monthNumber - 1];
                String date = (itemsList.get(i).getGraph().getCurrentYearActual().get(0).getCCYYMM().substring(6, itemsList.get(i).getGraph().getCurrentYearActual().get(0).getCCYYMM().length()));
                // The header dates put the day first, for example "07 Mar", the reverse of the
                // chart labels.
                holder.lbl_budget_date.setText(date.concat(" ").concat(SELECTMonth));
                holder.lbl_actual_date.setText(date.concat(" ").concat(SELECTMonth));
                holder.lbl_change_date.setText(date.concat(" ").concat(SELECTMonth));
            }

            // Only the amounts of the previous-year points are read, not their dates. Point k is
            // drawn under dayLabels[k], which comes from the current-year series.
            for (int i2 = 0; i2 < itemsList.get(i).getGraph().getPreviousYearActual().size(); i2++) {
                String PYActualValue = itemsList.get(i).getGraph().getPreviousYearActual().get(i2).getAmount();
                LastYeartyearEntries.add(new Entry((float) i2, Float.parseFloat(PYActualValue)));
            }

            for (int i3 = 0; i3 < itemsList.get(i).getGraph().getCurrentYearBudget().size(); i3++) {
                String BUDGETValue = itemsList.get(i).getGraph().getCurrentYearBudget().get(i3).getAmount();
                BUDGETyearEntries.add(new Entry((float) i3, Float.parseFloat(BUDGETValue)));
                // Logs each budget entry as it is added.
                Log.i("yValues", "" + BUDGETyearEntries.get(i3));

            }
            // mCharts has one slot, holding the row's only chart.
            setData(CurrentyearEntries, LastYeartyearEntries, BUDGETyearEntries, dayLabels, holder.mCharts[0]);
        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        /**
         * Caches the row's views and typefaces once per holder. As in the table adapter, the
         * outlet block is hidden for RS, based on the code at holder creation.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_revenuecode, lbl_budget_value, lbl_current_value, lbl_change_value, lbl_budget, lbl_actual, lbl_change;
            LineChart[] mCharts = new LineChart[1];
            LinearLayout li_outletes;
            ImageView img_change;
            TextView lbl_budget_date, lbl_actual_date, lbl_change_date;

            public SingleItemRowHolder(View view) {
                super(view);

                lbl_revenuecode = (TextView) view.findViewById(R.id.lbl_revenuecode);
                lbl_budget_value = (TextView) view.findViewById(R.id.lbl_budget_value);
                lbl_current_value = (TextView) view.findViewById(R.id.lbl_current_value);
                lbl_change_value = (TextView) view.findViewById(R.id.lbl_change_value);
                lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                lbl_change = (TextView) view.findViewById(R.id.lbl_change);

                mCharts[0] = (LineChart) view.findViewById(R.id.lineChart_id);
                li_outletes = (LinearLayout) view.findViewById(R.id.li_outletes);
                if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS")) {
                    li_outletes.setVisibility(View.GONE);
                } else {
                    li_outletes.setVisibility(View.VISIBLE);
                }
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_budget_value.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_current_value.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_change_value.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                img_change = (ImageView) view.findViewById(R.id.img_change);
                lbl_budget_date = (TextView) view.findViewById(R.id.lbl_budget_date);
                lbl_actual_date = (TextView) view.findViewById(R.id.lbl_actual_date);
                lbl_change_date = (TextView) view.findViewById(R.id.lbl_change_date);

                lbl_budget_date.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual_date.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_change_date.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));

            }

        }

    }

    /**
     * Saves the chosen mode, re-syncs the radio buttons and icons, and sends the matching request
     * at once. Unlike onResume and pull-to-refresh, this path does not check connectivity first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_graph:
                sharedPref.saveREVENUE_VIEW("graph");
                selectedImg = "graph";
                radioButtonchangeImg();
                getTreand();

                // Sets both buttons explicitly after the request starts, so the checked pair
                // matches the clicked button whatever radioButtonchangeImg read back.
                rb_graph.setChecked(true);
                rb_table.setChecked(false);

                break;
            case R.id.rb_table:
                sharedPref.saveREVENUE_VIEW("table");
                selectedImg = "table";

                radioButtonchangeImg();
                getTableTreand();

                rb_table.setChecked(true);
                rb_graph.setChecked(false);

                break;
        }
    }

    /**
     * Maps the stored mode to the radio buttons: "graph" checks the graph button, and an empty,
     * "table" or any other value checks the table button. Each button then shows its white top
     * icon when checked and its plain icon otherwise, so exactly one white icon is visible.
     */
    void radioButtonchangeImg() {
        if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
            rb_table.setChecked(true);
            rb_graph.setChecked(false);

        } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
            rb_table.setChecked(false);
            rb_graph.setChecked(true);

        } else {
            rb_table.setChecked(true);
            rb_graph.setChecked(false);
        }
        if (rb_graph.isChecked()) {
            rb_graph.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_graph_white, 0, 0);
        } else {
            rb_graph.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_graph, 0, 0);
        }
        if (rb_table.isChecked()) {
            rb_table.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_table_white, 0, 0);
        } else {
            rb_table.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_table, 0, 0);
        }
    }
}
