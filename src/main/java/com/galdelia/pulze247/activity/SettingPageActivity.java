/*
 * Runs the settings screen, which offers a currency picker filled from a server list, a reset
 * action and a link to the budget screen. onCreate sets up the toolbar and status bar. getCurrency
 * posts a device and user request, and its callback parses the reply into _currencyRes.
 * setCurrency then turns the currency codes into spinner items, restoring and saving the chosen
 * position through sharedPref. Reset clears the saved currency and fetches the list again along
 * the same path. Back and the toolbar home button both route by the page title stored in
 * sharedPref, so the screen that opens this one must store its title first.
 */
package com.galdelia.pulze247.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.currency.CurrencyRes;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPageActivity extends BaseActivity {

    /**
     * These static references are assigned in initializeResources each time the screen is created,
     * so they point at the views and preferences of the most recent instance.
     */
    public static Spinner spinner, spinnercurency;
    private static Context ctxSetting;
    public static TextView currencyText, Currencynew, Currencyvalue, decimalText, resetprefrenceText, resetapp;
    /**
     * Both are set in initializeResources: sp opens the same preferences file that SplashActivity
     * reads, and editor comes from sp.edit().
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static String username;
    public static Cursor settingcursor;
    public static RadioButton rb, rb1;
    public static ProgressDialog pgdilouge;
    public static RelativeLayout resetprfclick;

    CustomProgressBar customProgressBar;
    /**
     * Holds the currency codes that back the spinner adapter. It is cleared before each refill, so
     * fetching again after a reset does not repeat codes.
     */
    List<String> listcurrency = new ArrayList<String>();
    MyApplication application;
    /**
     * Stores the last spinner position the user picked; it is written in onItemSelected.
     */
    int selectedValue;
    RelativeLayout relBudget;
    TextView lbl_budget, lbl_currency_details;
    /**
     * Holds the parsed reply of the latest successful currency request. It is null until then, and
     * setCurrency does nothing while it is null.
     */
    CurrencyRes _currencyRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_info);
        // This must run before the title is set and before getCurrency, because those steps use
        // application and customProgressBar.
        initialiseObjects();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_setting)));

            // The status bar colour can only be set from API 21 on. The translucent flag is
            // cleared and the system-bar-background flag is added so that setStatusBarColor takes
            // effect.
            if (Build.VERSION.SDK_INT >= 21) {
                Window w = getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }
        // getCurrency only sends the request. The spinner is filled later in the callback through
        // setCurrency, which needs spinnercurency bound by initializeResources.
        getCurrency();
        listcurrency.clear();
        initializeResources();
    }

    @Override
    public void initialiseViews() {

    }

    /**
     * The MyApplication instance is built directly here and is used only to style the toolbar
     * title through getSpannableMessage.
     */
    @Override
    public void initialiseObjects() {
        customProgressBar = new CustomProgressBar(this);
        application = new MyApplication();
    }

    /*
     * Returns to the page that opened the settings
     * */
    @Override
    public void onBackPressed() {
        // The page title stored in sharedPref picks the destination, compared case-insensitively,
        // so "dashboardpage" also opens MainActivity. A title that matches no branch makes the
        // back press do nothing, because super.onBackPressed is never called. For
        // EodProjectionPage the target starts without finish, so this screen stays beneath it.
        if (sharedPref.getPageTitle().equalsIgnoreCase("ActivityPage")) {
            Intent home = new Intent(SettingPageActivity.this, ActivityPage.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("ComplimentaryPage")) {
            Intent home = new Intent(SettingPageActivity.this, ComplimentaryActivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("ContractExpiryPage")) {
            Intent home = new Intent(SettingPageActivity.this, ContractExpiryActivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("EodProjectionPage")) {
            Intent home = new Intent(SettingPageActivity.this, EodProjectionActivity.class);
            startActivity(home);
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("HouseKeepingPage")) {
            Intent home = new Intent(SettingPageActivity.this, HouseKeepingAcivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("HouseUsePage")) {
            Intent home = new Intent(SettingPageActivity.this, HouseUseActivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("NoBusinessPage")) {
            Intent home = new Intent(SettingPageActivity.this, NoBusinessActivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("RoomSummaryPages")) {
            Intent home = new Intent(SettingPageActivity.this, RoomSummaryActivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("RevenuePage")) {
            Intent home = new Intent(SettingPageActivity.this, DataUptoLastAuditActivity.class);
            startActivity(home);
            finish();
        } else if (sharedPref.getPageTitle().equalsIgnoreCase("DashBoardPage")) {
            Intent home = new Intent(SettingPageActivity.this, MainActivity.class);
            startActivity(home);
            finish();
        }
    }

    /**
     * Binds the views, applies typefaces, hides spinner2, opens the preferences file, and wires
     * the reset and budget clicks.
     */
    public void initializeResources() {
        currencyText = (TextView) findViewById(R.id.currencyText);
        currencyText.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        Currencynew = (TextView) findViewById(R.id.CurrencyText1);
        Currencynew.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        Currencyvalue = (TextView) findViewById(R.id.currencyvalue);
        Currencyvalue.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        decimalText = (TextView) findViewById(R.id.decimalText);
        decimalText.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        spinner = (Spinner) findViewById(R.id.spinner2);
        // Only spinnercurency is shown to the user; spinner2 stays hidden.
        spinner.setVisibility(View.GONE);
        spinnercurency = (Spinner) findViewById(R.id.spinner3);
        resetprefrenceText = (TextView) findViewById(R.id.Resetentprefrence);
        resetprefrenceText.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        resetapp = (TextView) findViewById(R.id.Resetapp);
        resetapp.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        ctxSetting = this.getApplicationContext();
        resetprfclick = (RelativeLayout) findViewById(R.id.resetprfclick);
        // Mode 0 is Context.MODE_PRIVATE. The file is opened through the application context
        // stored in ctxSetting.
        sp = ctxSetting.getSharedPreferences("db", 0);
        editor = sp.edit();
        // Reads the stored user name into the static username field.
        username = sharedPref.getUserName().toString();

        relBudget = (RelativeLayout) findViewById(R.id.relBudget);
        lbl_budget = (TextView) findViewById(R.id.lbl_budget);
        lbl_budget.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        lbl_currency_details = (TextView) findViewById(R.id.lbl_currency_details);
        lbl_currency_details.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));

        // Opens a dialog with two buttons. Cancel only dismisses it. Reset dismisses it, clears
        // the saved currency, empties the list and calls getCurrency, which shows the progress bar
        // again. The spinner is then rebuilt from the new reply, with its position restored from
        // getCurrencyPos.
        resetprfclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // custom dialog
                final Dialog dialog = new Dialog(SettingPageActivity.this);
                dialog.setContentView(R.layout.reset_prefrence_diouge);
                TextView text = (TextView) dialog.findViewById(R.id.resetpref);
                TextView title = (TextView) dialog.findViewById(R.id.dfmode);
                TextView body = (TextView) dialog.findViewById(R.id.likecon);
                Button dialogButton = (Button) dialog.findViewById(R.id.cancelbtn);
                text.setTypeface(TypefaceDemp.get(SettingPageActivity.this, "SourceSansPro-Regular"));
                title.setTypeface(TypefaceDemp.get(SettingPageActivity.this, "SourceSansPro-Regular"));
                body.setTypeface(TypefaceDemp.get(SettingPageActivity.this, "SourceSansPro-Regular"));
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setTitle("Reset Preferences?");
                // Back and outside taps do not close the dialog, so only the two buttons can.
                dialog.setCancelable(false);
                Button btnReset = (Button) dialog.findViewById(R.id.Resetbtn);
                btnReset.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        sharedPref.clearcurrency();
                        listcurrency.clear();
                        getCurrency();
                    }
                });
                dialog.show();

            }

        });

        // BudgetActivity starts without finish, so returning from it comes back to this screen.
        relBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingPageActivity.this, BudgetActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Shows the progress bar only when it is not already showing, so a second call after a reset
     * does not open another dialog. It fills a DashBoardRes with an OS code, the app version, the
     * device ANDROID_ID, the user id and the customer code. The request is serialised with Gson
     * and posted to the currency-codes URL with the callback below.
     */
    private void getCurrency() {
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        DashBoardRes mDeviceReq = new DashBoardRes();
        mDeviceReq.setOS("A");
        mDeviceReq.setAppVersion("V2.0");
        mDeviceReq.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mDeviceReq.setUserID(sharedPref.getUserId());
        mDeviceReq.setCustomerCode(sharedPref.getCustomerCode());

        String jsonParamsmDeviceReq = new Gson().toJson(mDeviceReq);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body gives the unexpected-error toast. Otherwise the "Response"
                // field decides: "Success" parses the whole body into CurrencyRes and fills the
                // spinner, "Failure" shows the server's Description, and any other value only
                // closes the progress. The finally block closes the progress in every parsed case.
                if ((result != null) && (result.length() > 0)) {
                    try {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject rootObject = new JSONObject(result);
                        // equals on the opt value is an exact, case-sensitive match, so "success"
                        // in lowercase falls through both branches.
                        if (rootObject.opt("Response").equals("Success")) {
                            Gson lnGson = new Gson();
                            _currencyRes = lnGson.fromJson(result.toString(), CurrencyRes.class);
                            setCurrency();
                        } else if (rootObject.opt("Response").equals("Failure")) {
                            String msg = rootObject.opt("Description").toString();
                            ToastShort(mContext, msg);
                        }
                    } catch (JsonSyntaxException jse) {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        jse.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    } finally {
                        closeCustomProgress();
                    }
                } else {
                    closeCustomProgress();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onError(String result) {
                // Always closes the progress. The error toast appears only when the error text is
                // non-null.
                try {
                    closeCustomProgress();
                    if (result != null) {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }
        };
        volleyPostRequest(EnvironmentUrl.GetCurrencyCodes(), jsonParamsmDeviceReq, callback);
    }


    /**
     * The isProgressBarShowing check means calls from both a catch block and finally close the
     * dialog only once.
     */
    void closeCustomProgress() {
        if (customProgressBar != null && customProgressBar.isProgressBarShowing()) {
            customProgressBar.closeCustomDialog();
        }
    }

    /**
     * Copies each CURCOD of the reply's Data array into listcurrency in order and attaches the
     * list to the spinner. For example, three entries give three items. A saved position of 2
     * selects the third code, while a saved position of 5 falls back to 0.
     */
    private void setCurrency() {
        listcurrency.clear();
        if (_currencyRes != null) {
            int Count = _currencyRes.getData().length;
            if (Count > 0) {
                for (int i = 0; i < Count; i++) {
                    Log.i("data", "" + _currencyRes.getData()[i].getCURCOD().toString());
                    listcurrency.add(_currencyRes.getData()[i].getCURCOD().toString());
                }
            }

            // The adapter keeps a reference to listcurrency. That is why the list is cleared
            // before each refill instead of being replaced.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcurrency);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spinnercurency.setAdapter(dataAdapter);
            int currencypos = sharedPref.getCurrencyPos();
            // A saved position beyond a shorter list from the server falls back to the first
            // currency.
            spinnercurency.setSelection(currencypos < listcurrency.size() ? currencypos : 0);
            // Each pick stores both the position and the code text. getCurrencyPos can then
            // restore the index on the next fill, and saveCurrency keeps the chosen code string.
            spinnercurency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                    selectedValue = position;
                    sharedPref.saveCurrencyPos(position);
                    sharedPref.saveCurrency(spinnercurency.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }

    }

    /**
     * Click event of menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button routes exactly as onBackPressed does, by the stored page title. It
        // returns true for home even when no title matches, and other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (sharedPref.getPageTitle().equalsIgnoreCase("ActivityPage")) {
                    Intent home = new Intent(SettingPageActivity.this, ActivityPage.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("ComplimentaryPage")) {
                    Intent home = new Intent(SettingPageActivity.this, ComplimentaryActivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("ContractExpiryPage")) {
                    Intent home = new Intent(SettingPageActivity.this, ContractExpiryActivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("EodProjectionPage")) {
                    Intent home = new Intent(SettingPageActivity.this, EodProjectionActivity.class);
                    startActivity(home);
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("HouseKeepingPage")) {
                    Intent home = new Intent(SettingPageActivity.this, HouseKeepingAcivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("HouseUsePage")) {
                    Intent home = new Intent(SettingPageActivity.this, HouseUseActivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("NoBusinessPage")) {
                    Intent home = new Intent(SettingPageActivity.this, NoBusinessActivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("RoomSummaryPages")) {
                    Intent home = new Intent(SettingPageActivity.this, RoomSummaryActivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("RevenuePage")) {
                    Intent home = new Intent(SettingPageActivity.this, DataUptoLastAuditActivity.class);
                    startActivity(home);
                    finish();
                } else if (sharedPref.getPageTitle().equalsIgnoreCase("DashBoardPage")) {
                    Intent home = new Intent(SettingPageActivity.this, MainActivity.class);
                    startActivity(home);
                    finish();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
