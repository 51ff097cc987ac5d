/*
 * Signs the user in by posting a JSON login request and, on success, storing the returned session
 * details before opening MainActivity. onCreate only wires the views and listeners; doLogin runs
 * when the login button is tapped. doLogin checks three things first: that both fields are filled,
 * that the terms box is ticked and that a connection exists. It then records terms acceptance,
 * shows a progress dialog and sends the request through BaseActivity.volleyPostRequest. The
 * callback reads the "Response" field to choose between storing the session and showing the
 * server's Description, and it closes the dialog on every path.
 */
package com.galdelia.pulze247.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.Login.Data;
import com.galdelia.pulze247.PulzeModel.Login.LoginRes;
import com.galdelia.pulze247.PulzeModel.Login.LoginResult;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen, opened by the splash while loginaccess is "true" and by every logout. It is not
 * a drawer screen, so it is a plain Activity.
 */
public class LoginActivity extends Activity {

    EditText edtUserName, edtPassword;
    CheckBox chkTerms;
    /**
     * Session store whose saved ids, names and Kepsla address are read later by the drawer
     * screens.
     */
    LocalSharedStorage sharedPref;
    // The default preferences file, where every logout resets "termscondition" to "false".
    SharedPreferences preferences;
    ConnectionDetector mConnectionDetector;
    CustomProgressBar customProgressBar;

    /**
     * Only binds views and listeners; no request is sent until the login button is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPref = new LocalSharedStorage(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mConnectionDetector = new ConnectionDetector(this);
        customProgressBar = new CustomProgressBar(this);

        edtUserName = (EditText) findViewById(R.id.edt_login_username);
        edtPassword = (EditText) findViewById(R.id.edt_login_password);
        chkTerms = (CheckBox) findViewById(R.id.chk_login_terms);
        // Terms accepted at an earlier login stay accepted until the next logout.
        chkTerms.setChecked(preferences.getString("termscondition", "false").equals("true"));

        ((TextView) findViewById(R.id.txt_login_terms)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, TermsActivity.class));
            }
        });
        ((TextView) findViewById(R.id.txt_login_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, PrivacyPolicy.class));
            }
        });
        ((Button) findViewById(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
    }

    /**
     * Each check fails fast with its own toast and returns before anything is saved. For example,
     * a user name of "   " trims to "", so login_empty_fields is shown and no request is sent.
     */
    private void doLogin() {
        String userName = edtUserName.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as part of it.
        String password = edtPassword.getText().toString();
        if (userName.length() == 0 || password.length() == 0) {
            BaseActivity.ToastShort(this, getResources().getString(R.string.login_empty_fields));
            return;
        }
        if (!chkTerms.isChecked()) {
            BaseActivity.ToastShort(this, getResources().getString(R.string.login_accept_terms));
            return;
        }
        if (!mConnectionDetector.checkInternetConnection()) {
            BaseActivity.ToastShort(this, getResources().getString(R.string.no_connection));
            return;
        }
        // Terms acceptance is stored only after all three checks pass. commit() writes
        // synchronously, so the value is on disk before the request starts.
        preferences.edit().putString("termscondition", "true").commit();

        // The dialog is opened only when it is not already showing, so a second tap during a
        // request does not stack another dialog.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        // Gson turns this object into the request body, so its fields become the JSON keys sent to
        // the login endpoint.
        LoginRes loginRes = new LoginRes();
        loginRes.setUserName(userName);
        loginRes.setPassword(password);
        loginRes.setOS("A");
        loginRes.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        loginRes.setAppVersion("V3.1");
        String json = new Gson().toJson(loginRes);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body is treated the same as a failed request.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d("TAG", " - result : " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // opt returns the raw value, and equals compares it with the literal. A
                        // "Response" value other than "Success" or "Failure" falls through both
                        // branches, so only the finally block runs.
                        if (jsonObject.opt("Response").equals("Success")) {
                            LoginResult loginResult = new Gson().fromJson(result, LoginResult.class);
                            Data data = loginResult.getData();
                            sharedPref.saveUserId(data.getProfileID());
                            sharedPref.saveCustomerCode(data.getPropertyID());
                            sharedPref.saveUserName(data.getUserName());
                            sharedPref.saveGroupName(data.getGroupName());
                            // The address saved here is the page kepslaActivity loads, and the
                            // drawers show the Kepsla item only while it is set.
                            sharedPref.saveKepsla(data.getURL());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing here removes the login screen, so Back from MainActivity
                            // does not return to it.
                            finish();
                        } else if (jsonObject.opt("Response").equals("Failure")) {
                            BaseActivity.ToastShort(LoginActivity.this, jsonObject.opt("Description").toString());
                        }
                    } catch (JsonSyntaxException e) {
                        BaseActivity.ToastShort(LoginActivity.this, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    } catch (JSONException e) {
                        BaseActivity.ToastShort(LoginActivity.this, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    } finally {
                        // The finally block closes the dialog whichever branch ran, including when
                        // an exception was caught.
                        customProgressBar.closeCustomDialog();
                    }
                } else {
                    customProgressBar.closeCustomDialog();
                    BaseActivity.ToastShort(LoginActivity.this, getResources().getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onError(String result) {
                // A network error or error response closes the dialog and shows the generic error.
                customProgressBar.closeCustomDialog();
                BaseActivity.ToastShort(LoginActivity.this, getResources().getString(R.string.unexpected_error));
            }
        };
        BaseActivity.volleyPostRequest(EnvironmentUrl.getLogin(), json, callback);
    }
}
