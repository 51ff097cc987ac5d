/*
 * Fetches and shows month-by-month revenue per outlet for the revenue code held in
 * DataUptoLastAuditActivity, either as line charts of budget, actual and previous-year actual, or
 * as nested tables. onCreateView inflates the layout and calls initializeMonthValue, which creates
 * the helpers and finds the views that everything else uses. onResume, pull-to-refresh and the two
 * radio buttons pick getTreand or getTableTreand from the stored REVENUE_VIEW preference. Each one
 * posts a Gson-built JSON request through BaseActivity.volleyPostRequest and, on a "Success"
 * reply, passes the parsed list to setRevenueData or setRevenueTableData, which installs the
 * matching adapter. The table row adapter reads the unit from the last parsed table reply kept in
 * _tableRevenue.
 */
package com.galdelia.pulze247.dataaudit.month;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.galdelia.pulze247.dataaudit.day.DayPage;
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
 * Handles the activity's month-item callback and the two view-mode radio buttons. Most fields are
 * static, so every instance of this fragment in the process shares them. The instance fields hold
 * the helpers and views that initializeMonthValue sets up.
 */
public class MonthFragment extends Fragment implements DataUptoLastAuditActivity.OnItemClicked_month, View.OnClickListener {
    /**
     * Root view from onCreateView; initializeMonthValue finds every view through it, so it must be
     * assigned before that call.
     */
    static View myView;
    static GridView gridBNQ;
    static GridView gridFNB;
    static GridView gridRS;
    static MonthValueAdapter monthValueAdapter;
    static MonthValueAdapter monthValueAdapter1;
    static MonthValueAdapter monthValueAdapter2;
    static List<DayPage> listMonthRS = new ArrayList<>();
    static List<DayPage> listMonthFNB = new ArrayList<>();
    static List<DayPage> listMonthBNQ = new ArrayList<>();
    public static ArrayList<String> tempSet = new ArrayList<>();
    public static ArrayList<Float> tempSetLast = new ArrayList<>();
    public static ArrayList<Float> tempSetFnb = new ArrayList<>();
    public static ArrayList<Float> tempSetLastFnb = new ArrayList<>();
    public static ArrayList<Float> tempSetBnq = new ArrayList<>();
    public static ArrayList<Float> tempSetLastBnq = new ArrayList<>();
    public static RelativeLayout rlfnb, rlbnq, rlrs;
    /**
     * Three-letter labels indexed by month number minus one, used by every CCYYMM-to-label
     * conversion below: month "01" gives index 0, "Jan"; "12" gives index 11, "Dec".
     */
    private static String[] mMonths = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    static String timeData, timeactivity, username, currRecords;
    static TextView textUnitFNB, textUnitBNQ, textunitRS, textRsmValue, textFnbmValue, textBnqmValue, textRS, textFNB, textBNQ;
    public static Typeface tfchart;
    private static Context ctx;
    static ArrayList<String> xVals = new ArrayList<>();
    static int monthValue;
    private static final int ONE_MIN = 60 * 1000;
    static final Handler handlerActivity = new Handler();
    static final Handler handlerRoom = new Handler();
    /**
     * Pull-to-refresh container; the scroll listener turns it on only at the top, and both request
     * callbacks stop its spinner on every outcome.
     */
    public static SwipeRefreshLayout swipe_refresh_layout1;
    static int currentYear, previousYear;

    LocalSharedStorage sharedPref;
    RecyclerView rv_revenueList;
    CustomProgressBar customProgressBar;
    RevenueAdpater _revenueAdpater;
    TextView lbl_revenueName;
    ConnectionDetector mConnectionDetector;
    boolean showProgrees = true;
    /**
     * Last parsed chart reply, replaced on each successful getTreand.
     */
    RevenueResult _RevenueResult;
    /**
     * Last parsed table reply; RevenueTableDataAdpater reads its first outlet's unit for every
     * cell it binds, so it is set before setRevenueTableData installs the adapters.
     */
    TableRevenue _tableRevenue;
    ImageButton img_graph, img_table;
    RelativeLayout relative_dash, rel_main;
    String selectedImg = "graph";
    Context mContext;
    RadioButton rb_graph, rb_table;
    TextView lbl_currency,lbl_unit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigned to the static root before initializeMonthValue runs, because every lookup there
        // goes through myView.
        myView = inflater.inflate(R.layout.fragment_day, container, false);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        previousYear = currentYear - 1;
        mContext = getActivity();
        // Loaded once per view creation; setData applies it to the left axis and the legend of
        // each chart.
        tfchart = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        // Besides creating helpers, this already checks the radio buttons from the stored
        // preference, before any data arrives.
        initializeMonthValue();
        // The refresh listener depends on initializeMonthValue having set swipe_refresh_layout1,
        // mConnectionDetector and sharedPref on the line above.
        swipe_refresh_layout1.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    // Pull-to-refresh repeats onResume's choice: an empty stored view or "table"
                    // fetches the table, and "graph" fetches the charts; any other stored value
                    // starts no request.
                    @Override
                    public void onRefresh() {
                        if (mConnectionDetector.checkInternetConnection()) {

                            if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
                                getTableTreand();
                            } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                                getTreand();
                            } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("table")) {
                                getTableTreand();
                            }

                            // Hides the dashboard action in the activity's static menu each time a
                            // refresh starts online, the same step onItemClicked_month takes.
                            DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                        } else {
                            // Offline, no request is sent, so no callback will stop the spinner;
                            // it is stopped here instead.
                            swipe_refresh_layout1.setRefreshing(false);
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

        // Final so that the anonymous scroll listener below can read it.
        final ScrollView scroll = (ScrollView) myView.findViewById(R.id.scrolldata);

        // pull-to-refresh only while the content is scrolled to the top
        scroll.getViewTreeObserver().addOnScrollChangedListener
                (
                        new ViewTreeObserver.OnScrollChangedListener() {
                            @Override
                            public void onScrollChanged() {
                                // At offset 0 a downward pull means refresh; anywhere else the
                                // same drag must scroll the content back up, so refresh is turned
                                // off.
                                if (scroll.getScrollY() == 0) {
                                    swipe_refresh_layout1.setEnabled(true);
                                } else {
                                    swipe_refresh_layout1.setEnabled(false);
                                }
                            }
                        }
                );
        return myView;
    }

    /**
     * Creates the storage, progress and connection helpers and finds the views from myView. Both
     * fetch methods, both result handlers and the adapters use the fields set here, so this must
     * run before onResume or any listener fires.
     */
    public void initializeMonthValue() {
        sharedPref = new LocalSharedStorage(getActivity());
        customProgressBar = new CustomProgressBar(getActivity());
        mConnectionDetector = new ConnectionDetector(getActivity());
        swipe_refresh_layout1 = (SwipeRefreshLayout) myView.findViewById(R.id.swipe_refresh_layoutday);

        sharedPref.savePagetitle("RevenuePage");

        // With no customer chosen in the activity yet, it falls back to the stored customer code;
        // both requests send this value as the selected customer.
        if (DataUptoLastAuditActivity.selectesCoustmerCode.equalsIgnoreCase(""))
            DataUptoLastAuditActivity.selectesCoustmerCode = sharedPref.getCustomerCode();

        rv_revenueList = (RecyclerView) myView.findViewById(R.id.rv_revenueList);
        // A vertical, non-reversed list; one adapter or the other replaces its content on each
        // successful fetch.
        rv_revenueList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_revenueList.setHasFixedSize(true);

        lbl_revenueName = (TextView) myView.findViewById(R.id.lbl_revenueName);
        // Header text comes from the activity's revenue code, ignoring case; a code other than
        // these four leaves the layout's own text.
        if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS")) {
            lbl_revenueName.setText("Room Sales");
        } else if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("FNB")) {
            lbl_revenueName.setText("FOOD & Beverage ");
        } else if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("BNQ")) {
            lbl_revenueName.setText("Banquets");
        } else if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("OTH")) {
            lbl_revenueName.setText("Others");
        }
        rb_graph = (RadioButton) myView.findViewById(R.id.rb_graph);
        rb_graph.setOnClickListener(this);

        rb_table = (RadioButton) myView.findViewById(R.id.rb_table);
        rb_table.setOnClickListener(this);

        // Must come after both radio lookups, since it checks and restyles both buttons from the
        // stored preference.
        radioButtonchangeImg();

        relative_dash = (RelativeLayout) myView.findViewById(R.id.relative_dash);
        rel_main = (RelativeLayout) myView.findViewById(R.id.rel_main);
        lbl_currency = (TextView) myView.findViewById(R.id.lbl_currency);
        lbl_unit = (TextView) myView.findViewById(R.id.lbl_unit);
        lbl_currency.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
        lbl_unit.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
    }

    /**
     * Builds three line series over shared x indices and styles mChart. Each Entry's x is its
     * position in its own source list, and xVals gives the label for each index, so index 2 in any
     * series is shown under xVals.get(2). Any exception while building or styling ends the method
     * in the empty catch block, so the settings after the failing call are not applied.
     */
    public void setData(ArrayList<Entry> yVals, ArrayList<Entry> yVals1, ArrayList<Entry> yVals2, ArrayList<String> xVals, LineChart mChart) {

        try {
            LineDataSet set1, set2, set3;
            // onBindViewHolder passes current-year actual here, previous-year actual as yVals1 and
            // budget as yVals2.
            set1 = new LineDataSet(yVals, "Actual");
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setCircleColor(Color.parseColor("#3876B7"));
            set1.setDrawIcons(false);

            set2 = new LineDataSet(yVals1, "Last yr Actual");
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(false);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);
            set2.setDrawIcons(false);
            set2.setCircleColor(Color.parseColor("#7BD5DD"));


            set3 = new LineDataSet(yVals2, "Budget");
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(false);
            set3.setValueTextSize(9f);
            set3.setDrawFilled(false);
            set3.setFormLineWidth(1f);
            set3.setFormSize(15.f);
            set3.setDrawIcons(false);
            set3.setCircleColor(Color.parseColor("#F17475"));

            set1.setColor(Color.parseColor("#3876B7"));
            set2.setColor(Color.parseColor("#7BD5DD"));
            set3.setColor(Color.parseColor("#F17475"));

            // Budget is added first, so the data and the legend list Budget, Actual, Last yr
            // Actual in that order.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set3);
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);
            mChart.setData(data);
            // graph touch disable
            mChart.setTouchEnabled(false);
            mChart.setDragDecelerationFrictionCoef(0.9f);
            mChart.getDescription().setText("");

            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(false);
            // Grid lines are turned on for the x axis and both y axes; the right axis is disabled
            // further down, so its grid setting does not show.
            mChart.getXAxis().setDrawGridLines(true);
            mChart.getAxisLeft().setDrawGridLines(true);
            mChart.getAxisRight().setDrawGridLines(true);
            mChart.setDrawGridBackground(false);
            mChart.setHighlightPerDragEnabled(false);
            mChart.setDrawBorders(false);
            mChart.setPinchZoom(true);
            mChart.setBackgroundColor(Color.WHITE);

            //--- LEFT AXIS ---
            YAxis leftAxis = mChart.getAxisLeft();
            // getYMin is the lowest y over all three series. If it is 0.01 or less, negatives
            // included, the axis is pinned to zero: a budget month of 0 with actuals near 500
            // starts the axis at 0. When every point is above 0.01, the axis may start near the
            // smallest value instead.
            if (data.getYMin() <= .01) {
                leftAxis.setStartAtZero(true);
            } else {
                leftAxis.setStartAtZero(false);
            }
            leftAxis.setTextColor(Color.BLACK);
            // The later setDrawGridLines(true) call overrides this one, so left-axis grid lines
            // are drawn.
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setTypeface(tfchart);
            leftAxis.setDrawGridLines(true);
            //---

            //--- RIGHT AXIS ---
            mChart.getAxisRight().setEnabled(false);
            mChart.getAxisRight().setEnabled(false);
            XAxis xAxis = mChart.getXAxis();
            // Maps each whole x value to the xVals entry at that index; the library's
            // IndexAxisValueFormatter returns an empty label for an index outside the list.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));

            xAxis.setDrawGridLines(true);
            // A granularity of 1 keeps labels on whole indices, so each label names one month
            // instead of repeating between points.
            xAxis.setGranularity(1f);
            // Pads the start of the x range so the first point does not sit on the axis line.
            xAxis.setSpaceMin(.15f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setYOffset(10f);

            Legend legend = mChart.getLegend();
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            legend.setTypeface(tfchart);
        } catch (Exception ex) {
        }
    }

    /**
     * Runs on every return to the fragment and re-fetches, so the shown data is refreshed each
     * time the fragment resumes online.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Writes "table" as the stored view just before the branch below reads it back, so as long
        // as storage returns the value just saved, each resume takes the table branch and resets
        // the mode chosen with the buttons.
        sharedPref.saveREVENUE_VIEW("table");
        if (mConnectionDetector.checkInternetConnection()) {
            if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
                getTableTreand();
            } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                getTreand();
            } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("table")) {
                getTableTreand();
            }
        } else {
            // Offline, only a toast is shown; the list keeps whatever it showed before.
            Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
        // Re-syncs the radio states and icons with the preference written above.
        radioButtonchangeImg();
    }

    /**
     * Chart-mode fetch. It sends the same request body as getTableTreand to the trend endpoint,
     * but does not open the loading dialog, so only the swipe spinner shows progress when it comes
     * from a refresh.
     */
    private void getTreand() {
        String url = EnvironmentUrl.Get_Property_Revenue_Trend_V30();

        RevenueResponse response = new RevenueResponse();
        // Fixed literals sent as the OS and app-version fields of every request from this
        // fragment.
        response.setOS("A");
        response.setAppVersion("V3.0");
        // The device's Settings.Secure ANDROID_ID, sent as the device identifier.
        response.setDeviceID(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        response.setUserID(sharedPref.getUserId());
        response.setCustomerCode(sharedPref.getCustomerCode());
        response.setRevenueCode(DataUptoLastAuditActivity.RevenuCode);
        response.setSelectedCustomer(DataUptoLastAuditActivity.selectesCoustmerCode);
        response.setTrendType("month");
        response.setCurrencyCode(sharedPref.getCurrency());

        Gson gson = new Gson();
        // Gson turns the request bean into the JSON body posted below.
        String jsonTrendMonth = gson.toJson(response);
        Log.i(BaseActivity.TAG, " - jsonTrendDay: " + jsonTrendMonth);

        BaseActivity.VolleyCallback volleyCallback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body only stops both indicators; the list is left untouched.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(BaseActivity.TAG, " - result : " + result.toString());
                        JSONObject jsonObject = new JSONObject(result);
                        // Only "Success" is parsed into data. "Failure" just closes the dialog,
                        // and any other status falls through to the finally block, which closes it
                        // too.
                        if (jsonObject.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            // The whole body is parsed again with Gson into RevenueResult; the
                            // JSONObject above serves only the status check.
                            _RevenueResult = gson.fromJson(result.toString(), RevenueResult.class);
                            setRevenueData(_RevenueResult.getData());
                        } else if (jsonObject.opt("Response").equals("Failure")) {
                            customProgressBar.closeCustomDialog();
                        }
                    } catch (JsonSyntaxException ex) {
                        customProgressBar.closeCustomDialog();
                        ex.printStackTrace();
                    } catch (JSONException ex) {
                        customProgressBar.closeCustomDialog();
                        ex.printStackTrace();
                    } finally {
                        // Runs after success, failure and both caught parse errors, so the spinner
                        // and dialog are stopped in each case; the closeCustomDialog calls in the
                        // branches above repeat this.
                        swipe_refresh_layout1.setRefreshing(false);
                        customProgressBar.closeCustomDialog();
                    }
                } else {
                    swipe_refresh_layout1.setRefreshing(false);
                    customProgressBar.closeCustomDialog();
                }

            }

            @Override
            public void onError(String result) {
                // Request error: both indicators stop and the previous content stays on screen.
                swipe_refresh_layout1.setRefreshing(false);
                customProgressBar.closeCustomDialog();
            }
        };

        BaseActivity.volleyPostRequest(url, jsonTrendMonth, volleyCallback);
    }

    /**
     * Table-mode fetch. It shows a loading dialog that cannot be cancelled, then posts the same
     * request body as getTreand to the tabular endpoint.
     */
    private void getTableTreand() {

        String url = EnvironmentUrl.Get_Property_Revenue_Tabler_Trend_V30();

        // Skipped when a dialog is already showing, e.g. when a refresh starts while the resume
        // fetch is still open, so only one dialog is shown.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        RevenueResponse response = new RevenueResponse();
        response.setOS("A");
        response.setAppVersion("V3.0");
        response.setDeviceID(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        response.setUserID(sharedPref.getUserId());
        response.setCustomerCode(sharedPref.getCustomerCode());
        response.setRevenueCode(DataUptoLastAuditActivity.RevenuCode);
        response.setSelectedCustomer(DataUptoLastAuditActivity.selectesCoustmerCode);
        response.setTrendType("month");
        response.setCurrencyCode(sharedPref.getCurrency());

        Gson gson = new Gson();
        String jsonTrendMonth = gson.toJson(response);
        Log.i(BaseActivity.TAG, " - jsonTrendDay: " + jsonTrendMonth);

        BaseActivity.VolleyCallback volleyCallback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(BaseActivity.TAG, " - result : " + result.toString());
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            // Kept in a field rather than a local because RevenueTableDataAdpater
                            // reads its unit later, while rows bind.
                            _tableRevenue = gson.fromJson(result.toString(), TableRevenue.class);
                            setRevenueTableData(_tableRevenue.getData());
                        } else if (jsonObject.opt("Response").equals("Failure")) {
                            customProgressBar.closeCustomDialog();
                        }
                    } catch (JsonSyntaxException ex) {
                        customProgressBar.closeCustomDialog();
                        ex.printStackTrace();
                    } catch (JSONException ex) {
                        customProgressBar.closeCustomDialog();
                        ex.printStackTrace();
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
            public void onError(String result) {
                swipe_refresh_layout1.setRefreshing(false);
                customProgressBar.closeCustomDialog();
            }
        };

        BaseActivity.volleyPostRequest(url, jsonTrendMonth, volleyCallback);
    }


    /**
     * A non-empty list swaps in a new RevenueAdpater and shows rel_main; null or empty hides
     * rel_main and shows relative_dash instead. The header shows only the first outlet's currency
     * and unit.
     */
    private void setRevenueData(ArrayList<RevenueData> data) {
        if (data != null && data.size() > 0) {
            rel_main.setVisibility(View.VISIBLE);
            relative_dash.setVisibility(View.GONE);
            _revenueAdpater = new RevenueAdpater(getActivity(), data);
            rv_revenueList.setAdapter(_revenueAdpater);
            lbl_unit.setVisibility(View.VISIBLE);
            // The currency code is upper-cased: a code "usd" becomes "Currency in USD".
            lbl_currency.setText("Currency in".concat(" ").concat(data.get(0).getCurrencyCode().toUpperCase()));
            lbl_unit.setText("Unit  in".concat(" ").concat(data.get(0).getUnit()));
           
        }else {
            rel_main.setVisibility(View.GONE);
            relative_dash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chart-mode rows, one per outlet, with budget, actual and change figures plus a line chart.
     * Each bind builds its entry lists from scratch, so a recycled holder never keeps points from
     * the row it showed before.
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
        public void onBindViewHolder(SingleItemRowHolder holder, final int i) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<Entry> yVals2 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Entry> yVals3 = new ArrayList<Entry>();

            holder.lbl_revenuecode.setText(itemsList.get(i).getOutletName());
            // Value and unit are joined with no separator and parsed as HTML, so markup or
            // entities in either render instead of showing as plain text.
            holder.lbl_budget_value.setText(Html.fromHtml(itemsList.get(i).getRevenueBudget()+itemsList.get(i).getUnit()));
            holder.lbl_current_value.setText(Html.fromHtml(itemsList.get(i).getRevenueActual()+itemsList.get(i).getUnit()));
            holder.lbl_change_value.setText(Html.fromHtml(itemsList.get(i).getRevenueChange()+itemsList.get(i).getUnit()));
            // Sign test on the raw string: a leading "-" shows the down arrow; anything else, "0"
            // and an empty string included, shows the up arrow.
            if (itemsList.get(i).getRevenueChange().startsWith("-")) {
                holder.img_change.setBackgroundResource(R.drawable.ic_down_arrow);
            } else {
                holder.img_change.setBackgroundResource(R.drawable.ic_up_arrow);
            }


            // Each amount string goes through Float.parseFloat, so a non-numeric amount throws
            // NumberFormatException and ends the bind.
            for (int j = 0; j < itemsList.get(i).getGraph().getCurrentYearActual().size(); j++) {
                yVals1.add(new Entry(j, Float.parseFloat(itemsList.get(i).getGraph().getCurrentYearActual().get(j).getAmount())));
            }

            for (int j = 0; j < itemsList.get(i).getGraph().getPreviousYearActual().size(); j++) {
                yVals2.add(new Entry(j, Float.parseFloat(itemsList.get(i).getGraph().getPreviousYearActual().get(j).getAmount())));
            }

            // Budget series; its length also sets how many x labels the next loop makes.
            for (int j = 0; j < itemsList.get(i).getGraph().getCurrentYearBudget().size(); j++) {
                yVals3.add(new Entry(j, Float.parseFloat(itemsList.get(i).getGraph().getCurrentYearBudget().get(j).getAmount())));
            }

            // CCYYMM: leading part is the year, last two digits the month
            for (int j = 0; j < itemsList.get(i).getGraph().getCurrentYearBudget().size(); j++) {
                // A six-character value ending "03": the first four characters become the year
                // part, substring(4) gives "03", month 3, mMonths[2] "Mar", and the label is the
                // year, two spaces, "Mar". The month must be 01 to 12, or the index falls outside
                // mMonths. The two substrings split the same way only for six-character values.
                String yearMonth = itemsList.get(i).getGraph().getCurrentYearBudget().get(j).getCCYYMM();
                String yearMonthConvert = itemsList.get(i).getGraph().getCurrentYearBudget().get(j).getCCYYMM().substring(0, yearMonth.length() - 2);
                int monthNumber = Integer.parseInt(yearMonth.substring(4, yearMonth.length()));
                xVals.add(yearMonthConvert.concat("  ").concat(mMonths[monthNumber - 1]));
            }
            // The header dates all come from the first current-year actual entry; an outlet with
            // no actual yet leaves them unset.
            if (!itemsList.get(i).getGraph().getCurrentYearActual().isEmpty()) {
                // Same conversion as the axis labels but with a single space; all three header
                // dates show this same month.
                String yearMonth = itemsList.get(i).getGraph().getCurrentYearActual().get(0).getCCYYMM();
                String yearMonthConvert = itemsList.get(i).getGraph().getCurrentYearActual().get(0).getCCYYMM().substring(0, yearMonth.length() - 2);
                int monthNumber = Integer.parseInt(yearMonth.substring(4, yearMonth.length()));

                holder.lbl_budget_date.setText(yearMonthConvert.concat(" ").concat(mMonths[monthNumber - 1]));
                holder.lbl_actual_date.setText(yearMonthConvert.concat(" ").concat(mMonths[monthNumber - 1]));
                holder.lbl_change_date.setText(yearMonthConvert.concat(" ").concat(mMonths[monthNumber - 1]));
            }

            // A holder has one chart, in slot 0 of its array.
            setData(yVals1, yVals2, yVals3, xVals, holder.mCharts[0]);
            Log.i("actualData", "" + itemsList.get(i).getGraph().getCurrentYearActual());
        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_revenuecode, lbl_budget_value, lbl_current_value, lbl_change_value, lbl_budget_date, lbl_actual_date, lbl_change_date;
            TextView lbl_budget, lbl_actual, lbl_change;
            /**
             * A one-slot array; only index 0 is assigned and read.
             */
            LineChart[] mCharts = new LineChart[1];
            LinearLayout li_outletes;
            ImageView img_change;

            public SingleItemRowHolder(View view) {
                super(view);
                this.lbl_revenuecode = (TextView) view.findViewById(R.id.lbl_revenuecode);
                this.lbl_budget_value = (TextView) view.findViewById(R.id.lbl_budget_value);
                this.lbl_current_value = (TextView) view.findViewById(R.id.lbl_current_value);
                this.lbl_change_value = (TextView) view.findViewById(R.id.lbl_change_value);
                this.mCharts[0] = (LineChart) view.findViewById(R.id.lineChart_id);
                this.li_outletes = (LinearLayout) view.findViewById(R.id.li_outletes);
                this.img_change = (ImageView) view.findViewById(R.id.img_change);
                this.lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                this.lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                this.lbl_change = (TextView) view.findViewById(R.id.lbl_change);

                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_budget_value.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_current_value.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_change_value.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_budget_date = (TextView) view.findViewById(R.id.lbl_budget_date);
                lbl_actual_date = (TextView) view.findViewById(R.id.lbl_actual_date);
                lbl_change_date = (TextView) view.findViewById(R.id.lbl_change_date);
                lbl_budget_date.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual_date.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_change_date.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));

                // Decided once, when the holder is created, from the activity's static revenue
                // code: room sales hide the outlet section.
                if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS"))
                    li_outletes.setVisibility(View.GONE);
                else
                    li_outletes.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same visibility switch as setRevenueData, but it installs RevenueTableAdpater. The unit
     * label is hidden because each table cell adds the unit itself; its text is still set.
     */
    private void setRevenueTableData(ArrayList<TableRevenueData> data) {
        if (data != null && data.size() > 0) {
            rel_main.setVisibility(View.VISIBLE);
            relative_dash.setVisibility(View.GONE);
            RevenueTableAdpater _revenueAdpater = new RevenueTableAdpater(getActivity(), data);
            rv_revenueList.setAdapter(_revenueAdpater);
            lbl_currency.setText("Currency in".concat(" ").concat(data.get(0).getCurrencyCode().toUpperCase()));
            lbl_unit.setVisibility(View.GONE);
            lbl_unit.setText("Unit  in".concat(" ").concat(data.get(0).getUnit()));
            
        }else {
            rel_main.setVisibility(View.GONE);
            relative_dash.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Table-mode cards, one per outlet, each holding its own nested vertical list of monthly rows;
     * the nested adapter is created anew on every bind.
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
        public void onBindViewHolder(SingleItemRowHolder holder, final int i) {

            holder.lbl_revenuecode.setText(itemsList.get(i).getOutletName());
            // The period column heading is fixed to "Month" in this fragment.
            holder.lbl_day.setText("Month");
            // The inner list gets this outlet's monthly rows.
            RevenueTableDataAdpater _revenueAdpater = new RevenueTableDataAdpater(getActivity(), itemsList.get(i).getTablerData());
            holder.rv_revenueTableList.setAdapter(_revenueAdpater);
        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_change, lbl_day, lbl_budget, lbl_actual, lbl_revenuecode, lbl_lstActual;
            RecyclerView rv_revenueTableList;
            LinearLayout li_outletes;

            public SingleItemRowHolder(View view) {
                super(view);

                this.lbl_change = (TextView) view.findViewById(R.id.lbl_change);
                this.lbl_day = (TextView) view.findViewById(R.id.lbl_day);
                this.lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                this.lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                this.lbl_revenuecode = (TextView) view.findViewById(R.id.lbl_revenuecode);
                this.lbl_lstActual = (TextView) view.findViewById(R.id.lbl_lstActual);

                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_lstActual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                this.lbl_lstActual.setVisibility(View.VISIBLE);

                this.li_outletes = (LinearLayout) view.findViewById(R.id.li_outletes);
                if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS"))
                    li_outletes.setVisibility(View.GONE);
                else
                    li_outletes.setVisibility(View.VISIBLE);


                this.rv_revenueTableList = (RecyclerView) view.findViewById(R.id.rv_revenueTableList);
                // Each card's nested list needs its own LinearLayoutManager; RecyclerView does not
                // allow one layout manager to be attached to two lists.
                rv_revenueTableList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_revenueTableList.setHasFixedSize(true);
            }
        }
    }

    /**
     * Monthly rows for one outlet: month label, change, budget, actual and previous-year actual.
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
        public void onBindViewHolder(SingleItemRowHolder holder, final int i) {

            // Same CCYYMM split as in chart mode: the first four characters are the year,
            // substring(4) is the month, joined with one space, so a value ending "11" shows the
            // year and "Nov".
            String yearMonth = itemsList.get(i).getCCYYMM();
            String yearMonthConvert = itemsList.get(i).getCCYYMM().substring(0, yearMonth.length() - 2);
            int monthNumber = Integer.parseInt(yearMonth.substring(4, yearMonth.length()));

            // The unit comes from the first outlet of the last table reply, not from the outlet
            // this row belongs to; the change text keeps a trailing space.
            holder.lbl_change.setText(Html.fromHtml(itemsList.get(i).getCurChange() + " "+_tableRevenue.getData().get(0).getUnit()+" "));
            holder.lbl_day.setText(yearMonthConvert.concat(" ").concat(mMonths[monthNumber - 1]));
            holder.lbl_budget.setText(Html.fromHtml(itemsList.get(i).getCurBudget()+" "+_tableRevenue.getData().get(0).getUnit()));
            holder.lbl_actual.setText(Html.fromHtml(itemsList.get(i).getCurActual()+" "+_tableRevenue.getData().get(0).getUnit()));
            holder.lbl_lstActual.setText(Html.fromHtml(itemsList.get(i).getPrvActual()+" "+_tableRevenue.getData().get(0).getUnit()));

            // Same arrow rule as the chart rows: only a leading "-" gives the down arrow.
            if (itemsList.get(i).getCurChange().startsWith("-")) {
                holder.img_change.setBackgroundResource(R.drawable.ic_down_arrow);
            } else {
                holder.img_change.setBackgroundResource(R.drawable.ic_up_arrow);
            }
        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_change, lbl_day, lbl_budget, lbl_actual, lbl_lstActual;
            ImageView img_change;

            public SingleItemRowHolder(View view) {
                super(view);

                this.lbl_change = (TextView) view.findViewById(R.id.lbl_change);
                this.lbl_day = (TextView) view.findViewById(R.id.lbl_day);
                this.lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                this.lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                this.lbl_lstActual = (TextView) view.findViewById(R.id.lbl_lstActual);
                this.lbl_lstActual.setVisibility(View.VISIBLE);
                this.img_change = (ImageView) view.findViewById(R.id.img_change);

                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_lstActual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));

            }
        }
    }

    /**
     * Stores the chosen mode, restyles the buttons from it and starts the matching fetch. The
     * setChecked calls afterwards repeat what radioButtonchangeImg already set from the same
     * preference.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rb_graph:
                sharedPref.saveREVENUE_VIEW("graph");
                selectedImg = "graph";
                radioButtonchangeImg();
                getTreand();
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
     * Resets the three summary rows to white and hides the dashboard action. rlbnq, rlrs and rlfnb
     * must already be assigned when the activity calls this.
     */
    @Override
    public void onItemClicked_month() {
        rlbnq.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlrs.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlfnb.setBackgroundColor(Color.parseColor("#FFFFFF"));

        DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
    }

    /**
     * Only a stored "graph", ignoring case, checks the graph button; an empty string or any other
     * value checks the table button. The checked button then gets the white icon and the other the
     * normal one, so one white icon shows. The 0 arguments leave no drawable on the left, right or
     * bottom, with the icon on top.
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
