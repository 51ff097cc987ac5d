/*
 * Shows a static information screen whose wording comes entirely from its layout, since no text is
 * set in code. onCreate inflates the layout, installs the toolbar as the action bar with an Up
 * arrow, then finds the screen's text views and gives each one either the SourceSansPro-Regular or
 * the SourceSansPro-Light typeface through TypefaceDemp. Both the back key and the Up arrow leave
 * by starting ActivityPage explicitly and finishing this screen. The return target is therefore
 * fixed in code rather than taken from whatever sits below in the back stack.
 */
package com.galdelia.pulze247.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.util.TypefaceDemp;

/**
 * Activity whose only work is in onCreate and the two navigation callbacks; it holds no state
 * beyond the view references.
 */
public class ActivityInfo extends AppCompatActivity {

    MyApplication application;
    /**
     * References to the layout's text views, filled in onCreate by findViewById. Each assigned one
     * points into the view tree inflated by setContentView, so they are only usable after onCreate
     * has run that call.
     */
    TextView tv,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20,tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28,tv29,tv30,tv31,tv32,tv33,tv34,tv35,tv36,tv37,tv38,tv39,tv40,tv41,tv42,tv43,tv44,tv45,tv46,tv47,tv48,tv49,tv50,tv51,tv52,tv53,tv54,tv55,tv56,tv57,tv58,tv59,tv60,tv61,tv62;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because lookups search this
        // content view. Called earlier, they would return null and the setTypeface calls would
        // throw a NullPointerException.
        setContentView(R.layout.activity_activity_page_info);
        application = new MyApplication();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Registering the toolbar first is what makes getSupportActionBar non-null on the next two
        // lines; swapping the order would crash with a NullPointerException.
        setSupportActionBar(toolbar);
        // Shows the Up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Views are fetched in id order with an offset of 18: textView18 maps to tv and
        // textView(N+18) to tvN. For example, textView45 becomes tv27 and textView74 becomes tv56.
        // The Regular face is set right after each view that gets it, while the Light face is
        // applied in one block further down once every view has been found.
        tv = (TextView) findViewById(R.id.textView18);
        tv.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv1 = (TextView) findViewById(R.id.textView19);
        tv2 = (TextView) findViewById(R.id.textView20);
        tv3 = (TextView) findViewById(R.id.textView21);
        tv3.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv4 = (TextView) findViewById(R.id.textView22);
        tv5 = (TextView) findViewById(R.id.textView23);
        tv6 = (TextView) findViewById(R.id.textView24);
        tv7 = (TextView) findViewById(R.id.textView25);
        tv7.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv8 = (TextView) findViewById(R.id.textView26);
        tv9 = (TextView) findViewById(R.id.textView27);
        tv10 = (TextView) findViewById(R.id.textView28);
        tv10.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv11 = (TextView) findViewById(R.id.textView29);
        tv12 = (TextView) findViewById(R.id.textView30);
        tv13 = (TextView) findViewById(R.id.textView31);
        tv13.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv14 = (TextView) findViewById(R.id.textView32);
        tv15 = (TextView) findViewById(R.id.textView33);
        tv16 = (TextView) findViewById(R.id.textView34);
        tv16.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv17 = (TextView) findViewById(R.id.textView35);
        tv18 = (TextView) findViewById(R.id.textView36);
        tv19 = (TextView) findViewById(R.id.textView37);
        tv19.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv20 = (TextView) findViewById(R.id.textView38);
        tv21 = (TextView) findViewById(R.id.textView39);
        tv22 = (TextView) findViewById(R.id.textView40);
        tv22.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv23 = (TextView) findViewById(R.id.textView41);
        tv24 = (TextView) findViewById(R.id.textView42);
        tv25 = (TextView) findViewById(R.id.textView43);
        tv26 = (TextView) findViewById(R.id.textView44);
        tv27 = (TextView) findViewById(R.id.textView45);
        tv27.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv28 = (TextView) findViewById(R.id.textView46);
        tv29 = (TextView) findViewById(R.id.textView47);
        tv30 = (TextView) findViewById(R.id.textView48);
        tv30.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv31 = (TextView) findViewById(R.id.textView49);
        tv32 = (TextView) findViewById(R.id.textView50);
        tv33 = (TextView) findViewById(R.id.textView51);
        tv34 = (TextView) findViewById(R.id.textView52);
        tv34.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv35 = (TextView) findViewById(R.id.textView53);
        tv36 = (TextView) findViewById(R.id.textView54);
        tv37 = (TextView) findViewById(R.id.textView55);
        tv37.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv38 = (TextView) findViewById(R.id.textView56);
        tv39 = (TextView) findViewById(R.id.textView57);
        tv40 = (TextView) findViewById(R.id.textView58);
        tv41 = (TextView) findViewById(R.id.textView59);
        tv42 = (TextView) findViewById(R.id.textView60);
        tv42.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv43 = (TextView) findViewById(R.id.textView61);
        tv44 = (TextView) findViewById(R.id.textView62);
        tv45 = (TextView) findViewById(R.id.textView63);
        tv45.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv46 = (TextView) findViewById(R.id.textView64);
        tv47 = (TextView) findViewById(R.id.textView65);
        tv48 = (TextView) findViewById(R.id.textView66);
        tv49 = (TextView) findViewById(R.id.textView67);
        tv50 = (TextView) findViewById(R.id.textView68);
        tv50.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv51 = (TextView) findViewById(R.id.textView69);
        tv52 = (TextView) findViewById(R.id.textView70);
        tv52.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv53 = (TextView) findViewById(R.id.textView71);
        tv54 = (TextView) findViewById(R.id.textView72);
        tv55 = (TextView) findViewById(R.id.textView73);
        tv56 = (TextView) findViewById(R.id.textView74);
        //Example

        tv57 = (TextView) findViewById(R.id.textViewex);
        // A second group uses the textViewex ids: tv57 to tv61 map to textViewex and textViewex1
        // to textViewex4. Regular goes on tv57 and tv60, and Light goes on the other three.
        tv57.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv58 = (TextView) findViewById(R.id.textViewex1);
        tv59 = (TextView) findViewById(R.id.textViewex2);
        tv60 = (TextView) findViewById(R.id.textViewex3);
        tv60.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv61 = (TextView) findViewById(R.id.textViewex4);



        // Every view found above that did not get the Regular face gets Light here. The split is
        // kept by hand, so a view added to the layout needs both a lookup and a typeface line, or
        // it keeps whatever typeface the layout gives it.
        tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv2.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv4.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv5.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv6.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv8.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv9.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv11.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv12.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv14.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv15.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv17.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv18.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv20.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv21.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv23.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv24.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv25.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv26.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv28.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv29.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv31.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv32.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv33.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv35.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv36.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv38.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv39.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv40.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv41.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv43.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv44.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv46.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv47.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv48.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv49.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv51.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv53.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv54.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv55.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv56.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv58.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv59.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv61.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));



    }

    @Override
    public void onBackPressed() {
        // Back goes to ActivityPage by starting it explicitly and finishing this screen, instead
        // of only popping the back stack.
        startActivity(new Intent(ActivityInfo.this,ActivityPage.class));
        finish();
        // The default back handling still runs afterwards, on an activity already marked as
        // finishing.
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate. It repeats the back-key
        // navigation but returns true to mark the event consumed, and it does not call
        // super.onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(ActivityInfo.this,ActivityPage.class));
            finish();
            return true;
        }
        // Any other menu item is left to the default handling, which decides whether the event
        // counts as consumed.
        return super.onOptionsItemSelected(item);
    }
}
