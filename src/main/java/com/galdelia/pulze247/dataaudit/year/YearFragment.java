/*
 * Shows yearly revenue trends for the revenue code selected in DataUptoLastAuditActivity, one list
 * entry per outlet, either as budget-versus-actual line charts or as period tables in a
 * RecyclerView. onCreateView inflates the layout into the static myView, and initializeYearValue
 * binds views and helpers from it. After that, onResume, the pull-to-refresh listener and the two
 * radio buttons pick a request by the view choice kept in LocalSharedStorage. getTreand and
 * getTableTreand post the same JSON request to two endpoints; on a "Success" reply they parse the
 * body with Gson and pass the data to setRevenueData or setRevenueTableData, which install a fresh
 * adapter or switch to the empty-state layout. The table path nests a RevenueTableDataAdpater
 * inside each RevenueTableAdpater row, and that inner adapter reads its unit from the fragment's
 * last parsed _tableRevenue.
 */
package com.galdelia.pulze247.dataaudit.year;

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
 * Implements the activity's OnItemClicked_year callback, and serves as the click listener for its
 * own two radio buttons.
 */
public class YearFragment extends Fragment implements DataUptoLastAuditActivity.OnItemClicked_year, View.OnClickListener {

    public static Cursor dayfnblimit, daybnqlimit, dayrslimit;
    static int noDataYearRS, noDataYearFNB, noDataYearBNQ;
    static int currentYear, previousYear;
    static GridView gridRS, gridFNB,gridBNQ;
    static TextView textRS, textFNB,textBNQ;
    static TextView textRsyValue, textFnbyValue,textBnqyValue;
    static TextView textunitRS, textUnitFNB,textUnitBNQ;
    static String timeactivity, timeData;
    public static Cursor daybnqlimit1, dayfnblimit1, dayrslimit1;
    static Cursor yearrsCursor, yearfnbCursor, yearbnqCursor;
    public static String lengthrs;
    public static String lengthfnb;
    public static String lengthbnq;
    public static RelativeLayout rlrs,rlfnb, rlbnq;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static String lengthvalue, lengthvalue1, lengthvalue2;
    static List<DayPage> listYearRS = new ArrayList<>();
    static List<DayPage> listYearFNB = new ArrayList<>();
    static List<DayPage> listYearBNQ = new ArrayList<>();
    static YearValueAdapter yearValueAdapter,yearValueAdapter1,yearValueAdapter2;
    /**
     * Static, so each new instance's inflate replaces the view seen by every instance;
     * initializeYearValue and the listeners in onCreateView look up their views through it.
     */
    static View myView;
    static String currRecords;
    static String username;
    static Cursor yearrsamountCursor, yearrsamountCursor1, yearfnbamountCursor, yearfnbamountCursor1,
                            yearbnqamountCursor, yearbnqamountCursor1;
    static Cursor yearrsTrendCursor, yearrsTrendCursor1, yearfnbTrendCursor, yearfnbTrendCursor1,
                            yearbnqTrendCursor, yearbnqTrendCursor1;
    private static Context ctx;
    static final Handler handlerActivity = new Handler();
    static final Handler handlerRoom = new Handler();
    private static final int ONE_MIN = 60000;
    static ArrayList<String> xVals = new ArrayList<String>();
    public static ArrayList<String> tempSet = new ArrayList<String>();
    public static ArrayList<Float> tempSetLast = new ArrayList<Float>();
    public static ArrayList<Float> tempSetFnb = new ArrayList<Float>();
    public static ArrayList<Float> tempSetLastFnb = new ArrayList<Float>();
    public static ArrayList<Float> tempSetBnq = new ArrayList<Float>();
    public static ArrayList<Float> tempSetLastBnq = new ArrayList<Float>();
    /**
     * Static so that the static setData can style chart text with it; it is loaded in
     * onCreateView, so a chart bound before that gets whatever this field held.
     */
    public static Typeface tfchart;
    /**
     * Static because the network callbacks, the refresh listener and the scroll listener all stop,
     * enable or disable the spinner through it.
     */
    public static SwipeRefreshLayout swipe_refresh_layout1;
    /**
     * Holds the graph adapter most recently installed by setRevenueData.
     */
    RevenueAdpater _revenueAdpater;
    CustomProgressBar customProgressBar;
    LocalSharedStorage sharedPref;
    RecyclerView rv_revenueList;
    Context mContext;
    RelativeLayout relative_dash, rel_main;
    TextView lbl_revenueName;
    String selectedImg = "graph";
    RadioButton rb_graph, rb_table;
    ImageButton img_graph, img_table;
    /**
     * Last parsed graph response; replaced on each successful getTreand reply.
     */
    RevenueResult _RevenueResult;
    /**
     * Last parsed table response; RevenueTableDataAdpater reads the unit of its first data item
     * while binding, so this is set just before setRevenueTableData installs the adapters that use
     * it.
     */
    TableRevenue _tableRevenue;
    TextView lbl_currency, lbl_unit;
    boolean showProgrees = true;
    /**
     * Created in initializeYearValue; onResume and the refresh listener test connectivity through
     * it before any request is sent.
     */
    ConnectionDetector mConnectionDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated first because initializeYearValue and the scroll listener below both search
        // this view for their widgets.
        myView = inflater.inflate(R.layout.fragment_day, container, false);
        // Both years come from the device clock when the view is created; with a current year of
        // N, previousYear is N - 1.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        previousYear = currentYear - 1;
        mContext = getActivity();
        // Typeface.createFromAsset throws if the font asset can't be loaded, and that exception
        // leaves onCreateView with no view returned.
        tfchart = Typeface.createFromAsset(getActivity().getAssets(),"OpenSans-Regular.ttf");
        // Creates sharedPref, customProgressBar and mConnectionDetector, which the listeners
        // registered below rely on when they fire.
        initializeYearValue();

        // swipe_refresh_layout1 is static and is assigned in initializeYearValue, so that call must
        // run before this line.
        swipe_refresh_layout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // An offline refresh sends nothing, so the spinner has to be stopped in the else
                // branch, because no callback will arrive to stop it.
                if (mConnectionDetector.checkInternetConnection()) {

                    // An empty stored choice is treated like "table"; a stored value matching
                    // neither "graph" nor "table" sends no request at all.
                    if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
                        getTableTreand();
                    } else {
                        if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                            getTreand();
                        } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("table")) {
                            getTableTreand();
                        }
                    }
                    // Hides the activity's dash menu item through its static myMenu, which must
                    // already exist when a refresh starts.
                    DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                } else {
                    swipe_refresh_layout1.setRefreshing(false);
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Final so the anonymous scroll listener can read this view's offset on each scroll
        // change.
        final ScrollView scroll = (ScrollView) myView.findViewById(R.id.scrolldata);

        // Pull-to-refresh is only allowed while the content is scrolled to the top
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if(scroll.getScrollY() == 0)
                    swipe_refresh_layout1.setEnabled(true);

                else
                    swipe_refresh_layout1.setEnabled(false);

            }
        });

        return myView;
    }

    /**
     * Binds the views of myView and creates the storage, dialog and connectivity helpers. It must
     * run after myView is inflated, and the radioButtonchangeImg call at its end needs sharedPref,
     * rb_graph and rb_table, all of which are set earlier in this method.
     */
    public void initializeYearValue() {
        sharedPref = new LocalSharedStorage(getActivity());
        customProgressBar = new CustomProgressBar(getActivity());
        mConnectionDetector = new ConnectionDetector(getActivity());
        swipe_refresh_layout1 = (SwipeRefreshLayout) myView.findViewById(R.id.swipe_refresh_layoutday);
        sharedPref.savePagetitle("RevenuePage");
        rv_revenueList = (RecyclerView) myView.findViewById(R.id.rv_revenueList);
        rv_revenueList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list's own size does not depend on its adapter's contents, so RecyclerView can skip
        // re-measuring when items change.
        rv_revenueList.setHasFixedSize(true);
        lbl_revenueName = (TextView) myView.findViewById(R.id.lbl_revenueName);

        // The title follows the activity's static revenue code, compared case-insensitively; any
        // code other than these four leaves the label with its text from the layout.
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
        relative_dash = (RelativeLayout) myView.findViewById(R.id.relative_dash);
        rel_main = (RelativeLayout) myView.findViewById(R.id.rel_main);
        lbl_currency = (TextView) myView.findViewById(R.id.lbl_currency);
        lbl_unit = (TextView) myView.findViewById(R.id.lbl_unit);
        lbl_currency.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
        lbl_unit.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
        // Sets the radio buttons' checked state and their icons from the stored view choice.
        radioButtonchangeImg();

    }

    /**
     * Builds an Actual and a Budget line from entries whose x values are list indexes, names each
     * x index from labels, and applies a fixed look with touch turned off. Any exception is caught
     * and dropped, so a failure leaves the chart with only the steps that ran before it.
     */
    public static void setData(ArrayList<Entry> actualEntries, ArrayList<Entry> budgetEntries,
                               ArrayList<String> labels, LineChart chart) {

        try {

            LineDataSet set1;
            LineDataSet set2;

            // Actual INdicator
            set1 = new LineDataSet(actualEntries, "Actual");
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);


            set1.setCircleColor(Color.parseColor("#3876B7"));
            set1.setDrawIcons(false);

            //Budget Indicator
            set2 = new LineDataSet(budgetEntries, "Budget");
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(false);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);

            set2.setDrawIcons(false);

            //Actual Color
            set1.setColor(Color.parseColor("#3876B7"));

            //budget Color
            set2.setColor(Color.parseColor("#F17475"));

            set1.setCircleColor(Color.parseColor("#F17475"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            // Datasets are drawn in list order, so the Actual line is painted over the Budget
            // line, and the legend lists Budget first.
            dataSets.add(set2);
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            // setData replaces whatever data the chart held; this matters because RecyclerView
            // rebinds the same chart for other outlets.
            chart.setData(data);

            // With touch off the chart only displays values; the user can't highlight, drag or
            // scale it.
            chart.setTouchEnabled(false);

            chart.setDragDecelerationFrictionCoef(0.9f);
            // An empty description text keeps the chart's default description label from showing.
            chart.getDescription().setText("");
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setDrawBorders(false);


            // enable pinch zoom to avoid scaling x and y axis separately
            chart.setPinchZoom(true);
            // set an alternative background color
            chart.setBackgroundColor(Color.WHITE);

            YAxis leftAxis = chart.getAxisLeft();
            // getYMin spans both datasets. If the lowest value is at most 0.01, the left axis is
            // pinned to start at 0; otherwise its minimum follows the data. For points 120, 150
            // and 180, the axis starts near 120 rather than at 0, so the lines use the chart's
            // full height.
            if(data.getYMin() <=0.01){
                leftAxis.setStartAtZero(true);
            }else {
                leftAxis.setStartAtZero(false);
            }

            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setTypeface(tfchart);
            // Only the left axis carries values; the right axis is hidden.
            chart.getAxisRight().setEnabled(false);

            XAxis xAxis = chart.getXAxis();

            try {

                // IndexAxisValueFormatter shows labels.get(i) at x value i and an empty string for
                // an x outside the list, so an actual point past the last budget label gets no
                // label.
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);

                xAxis.setValueFormatter(formatter);
                xAxis.setDrawGridLines(false);
                // A granularity of 1 keeps axis labels on whole indexes, one per data position.
                xAxis.setGranularity(1f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setAvoidFirstLastClipping(false);
                // Moves the x labels 10 dp away from the axis line.
                xAxis.setYOffset(10);

                Legend l = chart.getLegend();
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setTypeface(tfchart);


                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.BLACK);


                xAxis.setDrawGridLines(true);
                xAxis.setGranularity(1f);
                // Leaves 0.15 of an x unit before the first index, so the first point doesn't sit
                // on the left axis line.
                xAxis.setSpaceMin(0.15f);
                xAxis.setDrawAxisLine(true);

                xAxis.setTypeface(tfchart);
            }catch(Exception e){

            }
            // Runs even when the axis block above throws, so the legend is still shown below-left
            // with the chart font.
            chart.getLegend().setEnabled(true);
            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setTypeface(tfchart);
        }catch (Exception e){
        }

    }

    @Override
    public void onResume() {
        // Each resume fetches the data again for the activity's current revenue code, so returning
        // to the fragment shows fresh figures.
        super.onResume();

        // Stores "table" as the view choice on every resume, ahead of the checks below that read
        // the choice back.
        sharedPref.saveREVENUE_VIEW("table");
        // Unlike the refresh path, no menu item is hidden here, and no spinner needs stopping when
        // the device is offline.
        if (mConnectionDetector.checkInternetConnection()) {

            if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
                getTableTreand();
            } else {
                if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                    getTreand();
                } else if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("table")) {
                    getTableTreand();
                }
            }

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
        // Runs right after the request is sent, so the radio buttons and icons match the stored
        // choice; the response arrives later through the callback.
        radioButtonchangeImg();
    }

    /**
     * Unlike getTableTreand, this never opens the progress dialog.
     */
    private void getTreand() {
        // The request carries fixed OS and app version tags, the device's
        // Settings.Secure.ANDROID_ID, the user and customer codes from storage, and the activity's
        // current revenue code and selected customer; the trend type is always "Year".
        RevenueResponse request = new RevenueResponse();
        request.setOS("A");
        request.setAppVersion("V3.0");
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        request.setDeviceID(androidId);
        request.setUserID(sharedPref.getUserId());
        request.setCustomerCode(sharedPref.getCustomerCode());
        request.setRevenueCode(DataUptoLastAuditActivity.RevenuCode);
        request.setSelectedCustomer(DataUptoLastAuditActivity.selectesCoustmerCode);
        request.setTrendType("Year");
        request.setCurrencyCode(sharedPref.getCurrency());

        Gson gson = new Gson();
        // Gson turns the request object into the POST body sent below.
        String jsonTrendYear = gson.toJson(request);

        Log.i(BaseActivity.TAG, " - jsonTrendDay: " + jsonTrendYear);

        // Called when the POST completes; every path through it stops the swipe spinner and closes
        // the dialog.
        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                if (result != null && result.length() > 0) {
                    try {

                        Log.d(BaseActivity.TAG, " - result : " + result.toString());
                        // Parsed as a JSONObject only to read the Response field; Gson then maps
                        // the full body.
                        JSONObject jb = new JSONObject(result);
                        // Response is compared case-sensitively. "Success" maps the body,
                        // "Failure" only closes the dialog, and any other value leaves the list as
                        // it is before the finally block runs.
                        if (jb.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            _RevenueResult = gson.fromJson(result.toString(), RevenueResult.class);
                            // setRevenueData chooses between the list and the empty-state layout,
                            // so a success with no data shows the empty state.
                            setRevenueData(_RevenueResult.getData());

                        } else if (jb.opt("Response").equals("Failure")) {
                            customProgressBar.closeCustomDialog();
                        }

                    } catch (JsonSyntaxException e) {
                        // A body that Gson can't map to RevenueResult leaves the list as it was;
                        // the dialog is closed and the trace is logged.
                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        // Reached when the body is not a JSON object at all; the list is left
                        // unchanged.
                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } finally {
                        // Runs after every branch above, including an unchecked exception from
                        // setRevenueData, which still propagates once the spinner and dialog are
                        // stopped.
                        swipe_refresh_layout1.setRefreshing(false);
                        customProgressBar.closeCustomDialog();

                    }
                } else {
                    // A null or empty body counts as no answer: only the spinner and dialog are
                    // stopped.
                    swipe_refresh_layout1.setRefreshing(false);
                    customProgressBar.closeCustomDialog();
                }
            }

            @Override
            public void onError(String error) {
                // A failed request leaves the current list untouched and only stops the spinner
                // and dialog.
                swipe_refresh_layout1.setRefreshing(false);
                customProgressBar.closeCustomDialog();
            }

        };
        // Posts to the graph trend endpoint; the table path sends the same body to a different
        // endpoint.
        BaseActivity.volleyPostRequest(EnvironmentUrl.Get_Property_Revenue_Trend_V30(), jsonTrendYear, callback);
    }

    /**
     * Same request as getTreand, sent to the tabular endpoint, but it first shows a blocking
     * loading dialog that the callback closes.
     */
    private void getTableTreand() {
        // Skips showing a dialog when one is already up, so a refresh during a load doesn't open a
        // second one; the user can't cancel it, so only the callback closes it.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }

        RevenueResponse request = new RevenueResponse();
        request.setOS("A");
        request.setAppVersion("V3.0");
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        request.setDeviceID(androidId);
        request.setUserID(sharedPref.getUserId());
        request.setCustomerCode(sharedPref.getCustomerCode());
        request.setRevenueCode(DataUptoLastAuditActivity.RevenuCode);
        request.setSelectedCustomer(DataUptoLastAuditActivity.selectesCoustmerCode);
        request.setTrendType("Year");
        request.setCurrencyCode(sharedPref.getCurrency());

        Gson gson = new Gson();
        String jsonTrendYear = gson.toJson(request);

        Log.i(BaseActivity.TAG, " - jsonTrendDay: " + jsonTrendYear);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                if (result != null && result.length() > 0) {
                    try {

                        Log.d(BaseActivity.TAG, " - result : " + result.toString());
                        JSONObject jb = new JSONObject(result);
                        if (jb.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            // Stored in the field before the adapters are built, because
                            // RevenueTableDataAdpater reads its unit from _tableRevenue while
                            // binding.
                            _tableRevenue = gson.fromJson(result.toString(), TableRevenue.class);
                            setRevenueTableData(_tableRevenue.getData());

                        } else if (jb.opt("Response").equals("Failure")) {
                            customProgressBar.closeCustomDialog();

                        }
                    } catch (JsonSyntaxException e) {
                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        customProgressBar.closeCustomDialog();
                        e.printStackTrace();
                    } finally {
                        // Runs after the success branch and after both caught exceptions, so the
                        // spinner and dialog stop on each of those paths.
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
        // Tabular endpoint; the body is built exactly as in getTreand.
        BaseActivity.volleyPostRequest(EnvironmentUrl.Get_Property_Revenue_Tabler_Trend_V30(), jsonTrendYear, callback);
    }

    /**
     * With at least one outlet, it shows the main layout, hides relative_dash and installs a new
     * RevenueAdpater. Null or empty data shows relative_dash instead and keeps the old adapter
     * attached to the hidden list.
     */
    private void setRevenueData(ArrayList<RevenueData> data) {

        if (data != null && data.size() > 0) {
            rel_main.setVisibility(View.VISIBLE);
            relative_dash.setVisibility(View.GONE);
            _revenueAdpater = new RevenueAdpater(getActivity(), data);

            rv_revenueList.setAdapter(_revenueAdpater);
            // The header takes currency and unit from the first outlet only; a code of "abc" and
            // unit "K" give "Currency in ABC" and "Unit  in K", the latter with two spaces as
            // written.
            lbl_currency.setText("Currency in".concat(" ").concat(data.get(0).getCurrencyCode().toUpperCase()));
            lbl_unit.setVisibility(View.VISIBLE);
            lbl_unit.setText("Unit  in".concat(" ").concat(data.get(0).getUnit()));
        } else {
            rel_main.setVisibility(View.GONE);
            relative_dash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Table counterpart of setRevenueData. It uses the same visibility switch, but installs a
     * RevenueTableAdpater and hides the unit label while still setting its text.
     */
    private void setRevenueTableData(ArrayList<TableRevenueData> data) {

        if (data != null && data.size() > 0) {
            rel_main.setVisibility(View.VISIBLE);
            relative_dash.setVisibility(View.GONE);
            RevenueTableAdpater revenueTableAdpater = new RevenueTableAdpater(getActivity(), data);
            rv_revenueList.setAdapter(revenueTableAdpater);
            lbl_unit.setVisibility(View.GONE);
            // As on the graph path, only the first outlet's currency code is shown.
            lbl_currency.setText("Currency in".concat(" ").concat(data.get(0).getCurrencyCode().toUpperCase()));
            lbl_unit.setText("Unit  in".concat(" ").concat(data.get(0).getUnit()));
        } else {
            rel_main.setVisibility(View.GONE);
            relative_dash.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        // Each radio button saves its choice first, because radioButtonchangeImg reads the stored
        // value back. Then it fetches that view's data and sets both check states directly.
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
     * Checks the table button unless the stored choice is "graph" in any letter case, so an empty
     * or unknown value means table. It then gives the checked button its white icon variant and
     * the other button its plain icon.
     */
    void radioButtonchangeImg() {

        if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("")) {
            rb_table.setChecked(true);
            rb_graph.setChecked(false);

        } else {
            if (sharedPref.getREVENUE_VIEW().equalsIgnoreCase("graph")) {
                rb_table.setChecked(false);
                rb_graph.setChecked(true);
            } else {
                rb_table.setChecked(true);
                rb_graph.setChecked(false);

            }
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

    /**
     * Resets the three static row layouts rlbnq, rlrs and rlfnb to the same plain background and
     * hides the activity's dash menu item; all three layouts must already be assigned when this
     * runs.
     */
    @Override
    public void OnItemClicked_year() {
        rlbnq.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlrs.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlfnb.setBackgroundColor(Color.parseColor("#FFFFFF"));
        DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
    }

    /**
     * Graph list adapter: one row per outlet, with budget, actual and change values and a line
     * chart of the year's actual and budget amounts.
     */
    public class RevenueAdpater extends RecyclerView.Adapter<RevenueAdpater.SingleItemRowHolder> {

        private ArrayList<RevenueData> itemsList;
        private Context mContext;


        public RevenueAdpater(Context context, ArrayList<RevenueData> itemsLists) {
            this.itemsList = itemsLists;
            this.mContext = context;

        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_revenue_data, viewGroup, false);

            return new SingleItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

            // Entry and label lists are rebuilt on every bind, so a recycled row charts only its
            // current outlet's data.
            ArrayList<com.github.mikephil.charting.data.Entry> entries1 = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<com.github.mikephil.charting.data.Entry> entries2 = new ArrayList<>();

            holder.lbl_revenuecode.setText(itemsList.get(position).getOutletName());

            // Each value is joined to the unit with no space and rendered as HTML, so any markup
            // in the strings is interpreted; "12.5" and "K" show as "12.5K".
            holder.lbl_budget_value.setText(Html.fromHtml(itemsList.get(position).getRevenueBudget() + itemsList.get(position).getUnit()));
            holder.lbl_current_value.setText(Html.fromHtml(itemsList.get(position).getRevenueActual() + itemsList.get(position).getUnit()));
            holder.lbl_change_value.setText(Html.fromHtml(itemsList.get(position).getRevenueChange() + itemsList.get(position).getUnit()));

            // The arrow follows the sign of the change string: a leading minus gives a down arrow,
            // and anything else, including "0" or an empty string, gives an up arrow.
            if (itemsList.get(position).getRevenueChange().startsWith("-")) {
                holder.img_change.setBackgroundResource(R.drawable.ic_down_arrow);
            } else {
                holder.img_change.setBackgroundResource(R.drawable.ic_up_arrow);
            }

            // Each point's x value is its list index, so actual and budget points line up by
            // position, not by their CCYYMM value. Float.parseFloat throws NumberFormatException
            // on an amount such as "1,200", which ends the bind.
            for (int i = 0; i < itemsList.get(position).getGraph().getCurrentYearActual().size(); i++) {
                entries1.add(new com.github.mikephil.charting.data.Entry(i, Float.parseFloat(itemsList.get(position).getGraph().getCurrentYearActual().get(i).getAmount())));
            }
            for (int i = 0; i < itemsList.get(position).getGraph().getCurrentYearBudget().size(); i++) {

                entries2.add(new com.github.mikephil.charting.data.Entry(i, Float.parseFloat(itemsList.get(position).getGraph().getCurrentYearBudget().get(i).getAmount())));
            }
            // One label for each budget entry, taken from that entry, so it also covers the months
            // that have a budget but no actual yet.
            for (int i = 0; i < itemsList.get(position).getGraph().getCurrentYearBudget().size(); i++) {
                // Each label is the first two characters, a space, a dash and the rest, so
                // "ABCDEF" becomes "AB -CDEF"; a value shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String createTime1 = itemsList.get(position).getGraph().getCurrentYearBudget().get(i).getCCYYMM();
                String dateWithoutTime1 = itemsList.get(position).getGraph().getCurrentYearBudget().get(i).getCCYYMM().substring(0, 2);
                String dateWithoutTime2 = itemsList.get(position).getGraph().getCurrentYearBudget().get(i).getCCYYMM().substring(2, createTime1.length());
                Log.i("year1", dateWithoutTime1 + "");

                labels.add(dateWithoutTime1.concat(" ").concat("-").concat(dateWithoutTime2));
            }
            // setData catches its own exceptions, so a styling failure there doesn't break the
            // rest of the bind.
            YearFragment.setData(entries1, entries2, labels, holder.mCharts[0]);

            // The three date labels all show the first month of the actual list; an outlet with no
            // actual data yet leaves them unset.
            if (!itemsList.get(position).getGraph().getCurrentYearActual().isEmpty()) {
                // Uses the same two-part label format as the chart labels above.
                String createTime1 = itemsList.get(position).getGraph().getCurrentYearActual().get(0).getCCYYMM();
                String dateWithoutTime1 = itemsList.get(position).getGraph().getCurrentYearActual().get(0).getCCYYMM().substring(0, 2);
                String dateWithoutTime2 = itemsList.get(position).getGraph().getCurrentYearActual().get(0).getCCYYMM().substring(2, createTime1.length());
                holder.lbl_budget_date.setText(dateWithoutTime1.concat(" ").concat("-").concat(dateWithoutTime2));
                holder.lbl_actual_date.setText(dateWithoutTime1.concat(" ").concat("-").concat(dateWithoutTime2));
                holder.lbl_change_date.setText(dateWithoutTime1.concat(" ").concat("-").concat(dateWithoutTime2));
                Log.i("year1", dateWithoutTime1 + "");
            }
            Log.i("actualData", itemsList.get(position).getGraph().getCurrentYearActual() + "");

        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }


        /**
         * Holds the views of one graph row; fonts and the outlet block's visibility are set once
         * here, not on each bind.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            TextView lbl_revenuecode, lbl_budget_value, lbl_current_value, lbl_change_value;
            /**
             * A one-element array whose only chart is the row's line chart.
             */
            LineChart mCharts[] = new LineChart[1];
            LinearLayout li_outletes;
            ImageView img_change;
            TextView lbl_budget, lbl_actual, lbl_change, lbl_budget_date, lbl_actual_date, lbl_change_date;


            public SingleItemRowHolder(View view) {
                super(view);
                lbl_revenuecode = (TextView) view.findViewById(R.id.lbl_revenuecode);
                lbl_budget_value = (TextView) view.findViewById(R.id.lbl_budget_value);
                lbl_current_value = (TextView) view.findViewById(R.id.lbl_current_value);
                lbl_change_value = (TextView) view.findViewById(R.id.lbl_change_value);
                mCharts[0] = (LineChart) view.findViewById(R.id.lineChart_id);
                li_outletes = (LinearLayout) view.findViewById(R.id.li_outletes);
                img_change = (ImageView) view.findViewById(R.id.img_change);

                lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                lbl_change = (TextView) view.findViewById(R.id.lbl_change);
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
                // The outlet block is hidden for the RS code and shown for any other code. The
                // code is read once when the holder is created, so a holder keeps the setting from
                // that moment.
                if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS")) {
                    li_outletes.setVisibility(View.GONE);
                } else {
                    li_outletes.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Table list adapter: one row per outlet, each holding its own nested list of period rows.
     */
    public class RevenueTableAdpater extends RecyclerView.Adapter<RevenueTableAdpater.SingleItemRowHolder> {

        private ArrayList<TableRevenueData> itemsList;
        private Context mContext;


        public RevenueTableAdpater(Context context, ArrayList<TableRevenueData> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;

        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_revenue_table, viewGroup, false);

            return new SingleItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

            holder.lbl_revenuecode.setText(itemsList.get(position).getOutletName());

            // The period column header reads "Year" for every outlet.
            holder.lbl_day.setText("Year");
            // A new inner adapter is made on every bind, so a recycled row drops the previous
            // outlet's rows.
            RevenueTableDataAdpater revenueTableDataAdpater = new RevenueTableDataAdpater(getActivity(), itemsList.get(position).getTablerData());
            holder.rv_revenueTableList.setAdapter(revenueTableDataAdpater);

        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }


        /**
         * Row views; the previous-actual header is hidden and the nested list gets its layout
         * manager once, here.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {
            TextView lbl_change, lbl_day, lbl_budget, lbl_actual, lbl_lstActual, lbl_revenuecode;
            RecyclerView rv_revenueTableList;
            LinearLayout li_outletes;

            public SingleItemRowHolder(View view) {
                super(view);
                lbl_change = (TextView) view.findViewById(R.id.lbl_change);
                lbl_day = (TextView) view.findViewById(R.id.lbl_day);
                lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Regular"));
                lbl_lstActual = (TextView) view.findViewById(R.id.lbl_lstActual);
                // Hides the previous-actual column header; the inner rows hide the same column.
                lbl_lstActual.setVisibility(View.GONE);

                lbl_revenuecode = (TextView) view.findViewById(R.id.lbl_revenuecode);

                rv_revenueTableList = (RecyclerView) view.findViewById(R.id.rv_revenueTableList);
                rv_revenueTableList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_revenueTableList.setHasFixedSize(true);
                li_outletes = (LinearLayout) view.findViewById(R.id.li_outletes);

                if (DataUptoLastAuditActivity.RevenuCode.equalsIgnoreCase("RS")) {
                    li_outletes.setVisibility(View.GONE);
                } else {
                    li_outletes.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Inner table adapter: one row per period entry of an outlet, with change, period, budget and
     * actual values.
     */
    public class RevenueTableDataAdpater extends RecyclerView.Adapter<RevenueTableDataAdpater.SingleItemRowHolder> {
        private ArrayList<TablerData> itemsList;
        private Context mContext;


        public RevenueTableDataAdpater(Context context, ArrayList<TablerData> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;

        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_revenue_table_items, viewGroup, false);

            return new SingleItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, final int position) {
            // The unit comes from the first outlet of the fragment's _tableRevenue for every row
            // of every outlet and follows a space, so "12.5" and "K" show as "12.5 K";
            // _tableRevenue must already hold the response these rows came from.
            holder.lbl_change.setText(Html.fromHtml(itemsList.get(position).getCurChange() + " " + _tableRevenue.getData().get(0).getUnit()));
            // The period label uses the same two-part format as the graph labels: the first two
            // characters, " -", then the rest.
            String createTime1 = itemsList.get(position).getCCYYMM();
            String dateWithoutTime1 = itemsList.get(position).getCCYYMM().substring(0, 2);
            String dateWithoutTime2 = itemsList.get(position).getCCYYMM().substring(2, createTime1.length());
            Log.i("year1", dateWithoutTime1 + "");
            holder.lbl_day.setText(dateWithoutTime1.concat(" ").concat("-").concat(dateWithoutTime2));
            holder.lbl_budget.setText(Html.fromHtml(itemsList.get(position).getCurBudget() + " " + _tableRevenue.getData().get(0).getUnit()));
            holder.lbl_actual.setText(Html.fromHtml(itemsList.get(position).getCurActual() + " " + _tableRevenue.getData().get(0).getUnit()));
            // The previous actual is filled in even though its view is hidden in the holder.
            holder.lbl_lstActual.setText(Html.fromHtml(itemsList.get(position).getPrvActual() + " " + _tableRevenue.getData().get(0).getUnit()));
            // Same sign rule as the graph rows: a leading minus gives a down arrow, and anything
            // else gives an up arrow.
            if (itemsList.get(position).getCurChange().startsWith("-")) {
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

            /**
             * Views for one period row; the previous-actual view is hidden here and stays hidden,
             * since binding never changes its visibility.
             */
            public SingleItemRowHolder(View view) {
                super(view);
                lbl_change = (TextView) view.findViewById(R.id.lbl_change);
                lbl_day = (TextView) view.findViewById(R.id.lbl_day);
                lbl_budget = (TextView) view.findViewById(R.id.lbl_budget);
                lbl_actual = (TextView) view.findViewById(R.id.lbl_actual);
                lbl_change.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_day.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_budget.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_actual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_lstActual = (TextView) view.findViewById(R.id.lbl_lstActual);
                lbl_lstActual.setTypeface(TypefaceDemp.get(getActivity(), "SourceSansPro-Light"));
                lbl_lstActual.setVisibility(View.GONE);
                img_change = (ImageView) view.findViewById(R.id.img_change);

            }
        }
    }


}
