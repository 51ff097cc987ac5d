/*
 * Loads a budget through three chained spinner selections: the property list fills sp_property, a
 * property selection fetches the outlets for that property and revenue code, and an outlet
 * selection fetches that outlet's budget. Every request goes through post(), which checks the
 * connection, shows the progress dialog, sends the request as JSON and calls back only on a
 * "Success" reply. setBudget turns the budget into one editable year row per entry. saveBudget
 * reads those rows back by index, so budgetData and the children of li_years must stay in step.
 * Reloading the outlets disables the save button, and showing a budget enables it again.
 */
package com.galdelia.pulze247.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.OutLetRecord.BudgetResponse;
import com.galdelia.pulze247.PulzeModel.OutLetRecord.OutLetData;
import com.galdelia.pulze247.PulzeModel.OutLetRecord.OutLetResult;
import com.galdelia.pulze247.PulzeModel.budgetRevenue.Budget;
import com.galdelia.pulze247.PulzeModel.budgetRevenue.BudgetRevenueData;
import com.galdelia.pulze247.PulzeModel.budgetRevenue.BudgetRevenueRes;
import com.galdelia.pulze247.PulzeModel.budgetRevenue.BudgetRevenueResult;
import com.galdelia.pulze247.PulzeModel.budgetRevenue.BudgetSaveData;
import com.galdelia.pulze247.PulzeModel.budgetRevenue.BudgetSaveResponse;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.profileList.PropertData;
import com.galdelia.pulze247.PulzeModel.profileList.PropertyResult;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monthly revenue budget of one outlet: the user picks a property, a revenue type and an outlet,
 * edits the JAN..DEC figures of each year shown and saves them. Opened from Settings, which stays
 * open underneath, so it saves no page title and Back or Home just finish it.
 */
public class BudgetActivity extends BaseActivity {

    /**
     * Revenue codes in the order of the revenue spinner's labels (R.array.budget_revenue_types).
     */
    static final String[] REVENUE_CODES = {"RS", "FNB", "BNQ", "OTH"};

    /**
     * Created in initialiseObjects, before any request, because post() shows and closes it.
     */
    CustomProgressBar customProgressBar;
    Spinner sp_property, sp_revenue, sp_outlet;
    TextView txt_currency;
    LinearLayout li_years;
    Button btn_save;

    ArrayList<PropertData> propertyList = new ArrayList<>();
    ArrayList<OutLetData> outletList = new ArrayList<>();
    /**
     * Property ID of the chosen property. It is empty until the property list loads and the
     * spinner reports its first entry.
     */
    String selectedCustomer = "";
    /**
     * Matches the revenue spinner's first label. That way the spinner's initial selection report
     * compares equal and causes no reload.
     */
    String revenueCode = REVENUE_CODES[0];
    /**
     * Set only by the outlet spinner from outletList. getBudget and saveBudget both read it, so
     * neither can run before an outlet has been reported.
     */
    OutLetData selectedOutlet;
    /**
     * The budget shown in li_years, one child view per entry of getBudget(), in the same order.
     */
    BudgetRevenueData budgetData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget);
        // Must run before initialiseViews, whose first request needs customProgressBar.
        initialiseObjects();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_budget)));
            // The status bar colour can be set only from API 21. The translucent flag is cleared
            // and system-bar drawing is enabled so that the colour shows.
            if (Build.VERSION.SDK_INT >= 21) {
                Window w = getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }
        // Runs after the toolbar setup. It binds the views, wires the listeners and starts the
        // first request.
        initialiseViews();
    }

    @Override
    public void initialiseObjects() {
        customProgressBar = new CustomProgressBar(this);
    }

    @Override
    public void initialiseViews() {
        sp_property = (Spinner) findViewById(R.id.sp_budget_property);
        sp_revenue = (Spinner) findViewById(R.id.sp_budget_revenue);
        sp_outlet = (Spinner) findViewById(R.id.sp_budget_outlet);
        txt_currency = (TextView) findViewById(R.id.txt_budget_currency);
        li_years = (LinearLayout) findViewById(R.id.li_budget_years);
        btn_save = (Button) findViewById(R.id.btn_budget_save);

        // Spinner positions index REVENUE_CODES, so this array resource and REVENUE_CODES must
        // keep the same length and order.
        ArrayAdapter<CharSequence> revenueAdapter = ArrayAdapter.createFromResource(this, R.array.budget_revenue_types, android.R.layout.simple_spinner_item);
        revenueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_revenue.setAdapter(revenueAdapter);
        sp_revenue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection (RS) once laid out; only a change
                // reloads the outlets.
                if (!REVENUE_CODES[position].equals(revenueCode)) {
                    revenueCode = REVENUE_CODES[position];
                    getOutlets();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_property.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any property report refetches the outlets, keeping the current revenue code.
                selectedCustomer = propertyList.get(position).getPropertyID();
                getOutlets();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_outlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes outletList. onSuccess replaces that list just before it
                // sets the adapter, so the two stay aligned.
                selectedOutlet = outletList.get(position);
                getBudget();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The button is enabled only after setBudget has drawn a budget, and it is disabled again
        // while the outlets reload.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBudget();
            }
        });
        // Starts the chain from properties to outlets to budget; each later step is triggered by a
        // spinner report.
        getPropertyList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the Settings screen underneath.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Properties as DataUptoLastAuditActivity loads them. Setting the adapter makes the spinner
     * report the first property, which loads its outlets.
     */
    private void getPropertyList() {
        // Carries only device and user identity, with no currency, property or revenue code.
        DashBoardRes request = new DashBoardRes();
        request.setOS("A");
        request.setAppVersion("V3.0");
        // ANDROID_ID identifies the device in every request on this screen.
        request.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setUserID(sharedPref.getUserId());
        request.setCustomerCode(sharedPref.getCustomerCode());

        post(EnvironmentUrl.getPropertyNameApi(), request, new OnSuccess() {
            @Override
            public void onSuccess(String result) {
                // The list is replaced before the adapter is set, so the listener's position
                // lookup reads the new list.
                propertyList = new Gson().fromJson(result, PropertyResult.class).getData();
                ArrayList<String> names = new ArrayList<>();
                for (PropertData data : propertyList) {
                    names.add(data.getPropertyName());
                }
                // Names are added in propertyList order, so spinner position i is
                // propertyList.get(i).
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(BudgetActivity.this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_property.setAdapter(adapter);
            }
        });
    }

    /**
     * Outlets of the chosen property and revenue type. The budget on screen belongs to the old
     * choice, so it is cleared first; setting the adapter makes the spinner report the first
     * outlet, which loads its budget.
     */
    private void getOutlets() {
        // Cleared before the request is sent. After a failed or Failure reply, no budget is shown
        // and save stays off.
        li_years.removeAllViews();
        txt_currency.setText("");
        btn_save.setEnabled(false);

        BudgetResponse request = new BudgetResponse();
        request.setOS("A");
        request.setAppVersion("V3.0");
        request.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setUserID(sharedPref.getUserId());
        request.setCustomerCode(sharedPref.getCustomerCode());
        // The outlet and budget requests carry the stored currency. The save request does not; its
        // rows carry the budget's currency instead.
        request.setCurrencyCode(sharedPref.getCurrency());
        request.setSelectedCustomer(selectedCustomer);
        request.setRevenueCode(revenueCode);

        post(EnvironmentUrl.getOutLetName(), request, new OnSuccess() {
            @Override
            public void onSuccess(String result) {
                // Replaced before the adapter is set, as with the property list.
                outletList = new Gson().fromJson(result, OutLetResult.class).getData();
                ArrayList<String> names = new ArrayList<>();
                for (OutLetData data : outletList) {
                    names.add(data.getDESCRIPTION());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(BudgetActivity.this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_outlet.setAdapter(adapter);
            }
        });
    }

    /**
     * Fetches the budget of the selected outlet. A Success reply replaces budgetData and setBudget
     * redraws the year rows.
     */
    private void getBudget() {
        BudgetRevenueRes request = new BudgetRevenueRes();
        request.setOS("A");
        request.setAppVersion("V3.0");
        request.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setUserID(sharedPref.getUserId());
        request.setCustomerCode(sharedPref.getCustomerCode());
        request.setCurrencyCode(sharedPref.getCurrency());
        request.setSelectedCustomer(selectedCustomer);
        request.setRevenueCode(revenueCode);
        // selectedOutlet was set by the outlet spinner just before this call.
        request.setOutletCode(selectedOutlet.getOUTLETCODE());

        post(EnvironmentUrl.getPropertyRevenueBudget(), request, new OnSuccess() {
            @Override
            public void onSuccess(String result) {
                // budgetData is replaced only on Success, and it must be set before setBudget
                // reads it.
                budgetData = new Gson().fromJson(result, BudgetRevenueResult.class).getData();
                setBudget();
            }
        });
    }

    /**
     * One item_budget_year view per year, its twelve fields filled with that year's figures.
     */
    private void setBudget() {
        // Clears the rows of any earlier load, so the children of li_years match getBudget() one
        // to one.
        li_years.removeAllViews();
        // budget_currency is a format string that takes the currency code.
        txt_currency.setText(getResources().getString(R.string.budget_currency, budgetData.getCurrencyCode()));
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Budget budget : budgetData.getBudget()) {
            // Inflated with li_years as the parent only for layout params; addView below attaches
            // it.
            View v = inflater.inflate(R.layout.item_budget_year, li_years, false);
            ((TextView) v.findViewById(R.id.txt_budget_year)).setText(budget.getYear());
            ((EditText) v.findViewById(R.id.edt_budget_jan)).setText(budget.getJAN());
            ((EditText) v.findViewById(R.id.edt_budget_feb)).setText(budget.getFEB());
            ((EditText) v.findViewById(R.id.edt_budget_mar)).setText(budget.getMAR());
            ((EditText) v.findViewById(R.id.edt_budget_apr)).setText(budget.getAPR());
            ((EditText) v.findViewById(R.id.edt_budget_may)).setText(budget.getMAY());
            ((EditText) v.findViewById(R.id.edt_budget_jun)).setText(budget.getJUN());
            ((EditText) v.findViewById(R.id.edt_budget_jul)).setText(budget.getJUL());
            ((EditText) v.findViewById(R.id.edt_budget_aug)).setText(budget.getAUG());
            ((EditText) v.findViewById(R.id.edt_budget_sep)).setText(budget.getSEP());
            ((EditText) v.findViewById(R.id.edt_budget_oct)).setText(budget.getOCT());
            ((EditText) v.findViewById(R.id.edt_budget_nov)).setText(budget.getNOV());
            ((EditText) v.findViewById(R.id.edt_budget_dec)).setText(budget.getDEC());
            li_years.addView(v);
        }
        // Enabled only here, after the rows exist, so a save reads a loaded budget and outlet.
        btn_save.setEnabled(true);
    }

    /**
     * Sends every year shown, with the figures as edited, for the outlet the budget was loaded for.
     */
    private void saveBudget() {
        // Reads the rows in child order. Child i is the view setBudget built from
        // getBudget().get(i), and that entry supplies the year.
        ArrayList<BudgetSaveData> rows = new ArrayList<>();
        for (int i = 0; i < li_years.getChildCount(); i++) {
            View v = li_years.getChildAt(i);
            BudgetSaveData row = new BudgetSaveData();
            row.setOutletCode(selectedOutlet.getOUTLETCODE());
            row.setOutletName(selectedOutlet.getDESCRIPTION());
            row.setCurrencyCode(budgetData.getCurrencyCode());
            row.setYear(budgetData.getBudget().get(i).getYear());
            // Each month is sent as the raw EditText text; an empty field sends an empty string.
            row.setJAN(monthValue(v, R.id.edt_budget_jan));
            row.setFEB(monthValue(v, R.id.edt_budget_feb));
            row.setMAR(monthValue(v, R.id.edt_budget_mar));
            row.setAPR(monthValue(v, R.id.edt_budget_apr));
            row.setMAY(monthValue(v, R.id.edt_budget_may));
            row.setJUN(monthValue(v, R.id.edt_budget_jun));
            row.setJUL(monthValue(v, R.id.edt_budget_jul));
            row.setAUG(monthValue(v, R.id.edt_budget_aug));
            row.setSEP(monthValue(v, R.id.edt_budget_sep));
            row.setOCT(monthValue(v, R.id.edt_budget_oct));
            row.setNOV(monthValue(v, R.id.edt_budget_nov));
            row.setDEC(monthValue(v, R.id.edt_budget_dec));
            rows.add(row);
        }
        BudgetSaveResponse request = new BudgetSaveResponse();
        request.setOS("A");
        request.setAppVersion("V3.0");
        request.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setUserID(sharedPref.getUserId());
        request.setCustomerCode(sharedPref.getCustomerCode());
        // These are the current selections. Changing either one clears the rows and disables save,
        // so they describe the rows being sent.
        request.setSelectedCustomer(selectedCustomer);
        request.setRevenueCode(revenueCode);
        request.setData(rows);

        post(EnvironmentUrl.saveRevenueBudget(), request, new OnSuccess() {
            @Override
            public void onSuccess(String result) {
                // Only a Success reply reaches this point; the budget is not reloaded after
                // saving.
                ToastShort(BudgetActivity.this, getResources().getString(R.string.budget_saved));
            }
        });
    }

    /**
     * Text of one month field inside a year row view.
     */
    private String monthValue(View yearView, int editTextId) {
        return ((EditText) yearView.findViewById(editTextId)).getText().toString();
    }

    /**
     * Invoked by post() only when the reply's Response is "Success". It receives the raw reply
     * text for the caller to parse with Gson.
     */
    interface OnSuccess {
        void onSuccess(String result);
    }

    /**
     * Posts request as JSON to url, behind the connection check and the progress dialog. A
     * "Success" answer goes to onSuccess, "Failure" toasts the server's Description.
     */
    private void post(String url, Object request, final OnSuccess onSuccess) {
        // When offline, nothing is sent and no dialog opens, so neither callback runs.
        if (!mConnectionDetector.checkInternetConnection()) {
            ToastShort(this, getResources().getString(R.string.no_connection));
            return;
        }
        // Shown only if it is not already showing, so overlapping requests share one dialog.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        String json = new Gson().toJson(request);
        Log.i(TAG, " - jsonBudgetReq: " + json);
        volleyPostRequest(url, json, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.d(TAG, " - result : " + result);
                    JSONObject rootObject = new JSONObject(result);
                    // A Response other than "Success" or "Failure" does nothing beyond closing the
                    // dialog.
                    if (rootObject.opt("Response").equals("Success")) {
                        onSuccess.onSuccess(result);
                    } else if (rootObject.opt("Response").equals("Failure")) {
                        ToastShort(BudgetActivity.this, rootObject.opt("Description").toString());
                    }
                } catch (JsonSyntaxException e) {
                    ToastShort(BudgetActivity.this, getResources().getString(R.string.unexpected_error));
                    e.printStackTrace();
                } catch (JSONException e) {
                    ToastShort(BudgetActivity.this, getResources().getString(R.string.unexpected_error));
                    e.printStackTrace();
                } finally {
                    // Runs after the callback and on every outcome, so the dialog closes whatever
                    // the reply held.
                    closeCustomProgress();
                }
            }

            @Override
            public void onError(String result) {
                // A network error closes the dialog and shows the generic error text, without the
                // server's description.
                closeCustomProgress();
                ToastShort(BudgetActivity.this, getResources().getString(R.string.unexpected_error));
            }
        });
    }

    /**
     * Closes only a showing dialog, so calling it more than once has no further effect.
     */
    void closeCustomProgress() {
        if (customProgressBar != null && customProgressBar.isProgressBarShowing()) {
            customProgressBar.closeCustomDialog();
        }
    }
}
