/*
 * Shows the splash layout, loads typefaces from assets into public static fields and reads the
 * login flag and two stored preference values. After Constants.SPLASH_TIME_OUT, a posted runnable
 * opens LoginActivity when the stored login access string is exactly "true", and MainActivity
 * otherwise, then finishes. onDestroy removes the pending runnable.
 */
package com.galdelia.pulze247.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.util.Constants;
import com.galdelia.pulze247.util.LocalSharedStorage;

/*
 * Splash Activitys of the application
 * */
public class SplashActivity extends Activity {

    /**
     * These public static fields are loaded in each onCreate and can be read from any class once
     * the splash has run.
     */
    public static Typeface tf, tf1, tf2, tf3, pulzeFont, pulzeFont1;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    String loginaccess, switchStatus, curCode;
    LocalSharedStorage sharedPref;
    /**
     * This handler posts leaveSplash, and onDestroy uses it to cancel leaveSplash.
     */
    Handler handler = new Handler();
    Runnable leaveSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        sp = getSharedPreferences("db", Context.MODE_PRIVATE);
        editor = sp.edit();

        // Fonts loaded from assets
        tf = Typeface.createFromAsset(getAssets(),
                "SourceSansPro-Regular.ttf");
        tf1 = Typeface.createFromAsset(getAssets(), "SourceSansPro-Light.ttf");
        tf2 = Typeface
                .createFromAsset(getAssets(), "SourceSansPro-ExtraLight.ttf");
        tf3 = Typeface.createFromAsset(getAssets(), "SourceSansPro-Semibold.ttf");

        sharedPref = new LocalSharedStorage(this);
        pulzeFont1 = Typeface.createFromAsset(getAssets(), "font/FontPulze1.ttf");
        loginaccess = sharedPref.getLoginAcess();
        // A missing SwitchStatus reads as a single space, and a missing curCode defaults to "INR".
        switchStatus = sp.getString("SwitchStatus", " "); //key, default value
        curCode = sp.getString("curCode", "INR"); //key, default value
        Log.i("switchStatus", switchStatus);

        handler.postDelayed(leaveSplash = new Runnable() {

            @Override
            public void run() {
                // The match is case-sensitive, so only "true" leads to login and any other stored
                // value opens MainActivity.
                if (loginaccess.equals("true")) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    SplashActivity.this.startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(intent);
                    finish();
                }
                finish();
            }

        }, Constants.SPLASH_TIME_OUT);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends opens no screen after it.
        handler.removeCallbacks(leaveSplash);
        super.onDestroy();
    }
}
