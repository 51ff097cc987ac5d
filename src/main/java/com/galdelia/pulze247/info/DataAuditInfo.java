/*
 * An Android screen that shows fixed help text about the data-audit feature, and whose only logic
 * is binding its text views and setting their fonts. All text comes from the layout inflated in
 * onCreate; the code never sets or changes any text. onCreate inflates the layout, installs the
 * toolbar as the action bar, looks up every text view by id and gives each a Regular or Light face
 * from TypefaceDemp. Both the system back action and the toolbar's up arrow leave this screen the
 * same way: they start DataUptoLastAuditActivity and then finish this one.
 */
package com.galdelia.pulze247.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.util.TypefaceDemp;

/**
 * The class's fields are view handles filled once in onCreate and only used there to apply fonts.
 * No other method reads them, so they could be locals without changing behaviour. The two exit
 * paths below, back and up, are kept identical on purpose so either one lands on the same screen.
 */
public class DataAuditInfo extends AppCompatActivity {
    /**
     * The handles tv to tv77 map to layout ids offset by eighteen. tv maps to textView18, tvN maps
     * to textView(N+18), and tv77 maps to textView95. A new row added to the layout needs both a
     * field here and a matching lookup in onCreate.
     */
    TextView tv;TextView tv1;TextView tv2;TextView tv3;TextView tv4;TextView tv5;TextView tv6;
    TextView tv7;TextView tv8;TextView tv9;TextView tv10;TextView tv11;TextView tv12;TextView tv13;
    TextView tv14;TextView tv15;TextView tv16;TextView tv17;TextView tv18;TextView tv19;TextView tv20;
    TextView tv21;TextView tv22;TextView tv23;TextView tv24;TextView tv25;TextView tv26;TextView tv27;
    TextView tv28;TextView tv29;TextView tv30;TextView tv31;TextView tv32;TextView tv33;TextView tv34;
    TextView tv35;TextView tv36;TextView tv37;TextView tv38;TextView tv39;TextView tv40;TextView tv41;
    TextView tv42;TextView tv43;TextView tv44;TextView tv45;TextView tv46;TextView tv47;TextView tv48;
    TextView tv49;TextView tv50;TextView tv51;TextView tv52;TextView tv53;TextView tv54;TextView tv55;
    TextView tv56;TextView tv57;TextView tv58;TextView tv59;TextView tv60;TextView tv61;TextView tv62;
    TextView tv63;TextView tv64;TextView tv65;TextView tv66;TextView tv67;TextView tv68;TextView tv69;
    TextView tv70;TextView tv71;TextView tv72;TextView tv73;TextView tv74;TextView tv75;TextView tv76;
    TextView tv77;
    /**
     * A second group of handles whose ids do not follow the numeric textViewNN scheme. The lookups
     * in onCreate show which id each handle is bound to.
     */
    TextView textViewother1,textViewother,textViewother2,textViewother3,textViewother4,
            textViewother5,textViewother6,textViewother7,textViewother8,textViewother9,textViewother10,
                    textViewother11,textViewother12,textViewother13,textViewother14,textViewother15,
                    textViewother16,textViewother17,textViewother18,textViewother19;
     /**
      * Builds the screen in a fixed order. The layout is inflated first, then the toolbar is
      * wired, then the views are looked up, and last their typefaces are set. Nothing is saved to
      * or restored from savedInstanceState beyond what the superclass does.
      */
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById call below. Until the content view is set,
        // those lookups find nothing, and the setTypeface calls further down would then fail on a
        // null handle.
        setContentView(R.layout.activity_data_upto_last_audit_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar is what makes getSupportActionBar() on
        // the next lines return it. Without this call those two lines would have no action bar to
        // configure.
        setSupportActionBar(toolbar);
        // Enabling the up affordance makes a tap on the arrow arrive in onOptionsItemSelected as
        // android.R.id.home. That handler turns the tap into the same navigation as the back
        // action.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
         // Binds the numbered rows by the fixed offset of eighteen. For example, line tv10 reads
         // textView28, and tv41 reads textView59. Each id must exist in
         // activity_data_upto_last_audit_info, or the lookup gives null and the matching
         // setTypeface call below fails.
         tv = findViewById(R.id.textView18);
         tv1 = findViewById(R.id.textView19);
         tv2 = findViewById(R.id.textView20);
        tv3 = findViewById(R.id.textView21);
        tv4 = findViewById(R.id.textView22);
        tv5 = findViewById(R.id.textView23);
        tv6 = findViewById(R.id.textView24);
        tv7 = findViewById(R.id.textView25);
        tv8 = findViewById(R.id.textView26);
        tv9 = findViewById(R.id.textView27);
        tv10 = findViewById(R.id.textView28);
        tv11 = findViewById(R.id.textView29);
        tv12 = findViewById(R.id.textView30);
        tv13 = findViewById(R.id.textView31);
        tv14 = findViewById(R.id.textView32);
        tv15 = findViewById(R.id.textView33);
        tv16 = findViewById(R.id.textView34);
        tv17 = findViewById(R.id.textView35);
        tv18 = findViewById(R.id.textView36);
        tv19 = findViewById(R.id.textView37);
        tv20 = findViewById(R.id.textView38);
        tv21 = findViewById(R.id.textView39);
        tv22 = findViewById(R.id.textView40);
        tv23 = findViewById(R.id.textView41);
        tv24 = findViewById(R.id.textView42);
        tv25 = findViewById(R.id.textView43);
        tv26 = findViewById(R.id.textView44);
        tv27 = findViewById(R.id.textView45);
        tv28 = findViewById(R.id.textView46);
        tv29 = findViewById(R.id.textView47);
        tv30 = findViewById(R.id.textView48);
        tv31 = findViewById(R.id.textView49);
        tv32 = findViewById(R.id.textView50);
        tv33 = findViewById(R.id.textView51);
        tv34 = findViewById(R.id.textView52);
        tv35 = findViewById(R.id.textView53);
        tv36 = findViewById(R.id.textView54);
        tv37 = findViewById(R.id.textView55);
        tv38 = findViewById(R.id.textView56);
        tv39 = findViewById(R.id.textView57);
        tv40 = findViewById(R.id.textView58);
        tv41 = findViewById(R.id.textView59);
        tv42 = findViewById(R.id.textView60);
        tv43 = findViewById(R.id.textView61);
        tv44 = findViewById(R.id.textView62);
        tv45 = findViewById(R.id.textView63);
        tv46 = findViewById(R.id.textView64);
        tv47 = findViewById(R.id.textView65);
        tv48 = findViewById(R.id.textView66);
        tv49 = findViewById(R.id.textView67);
        tv50 = findViewById(R.id.textView68);
        tv51 = findViewById(R.id.textView69);
        tv52 = findViewById(R.id.textView70);
        tv53 = findViewById(R.id.textView71);
        tv54 = findViewById(R.id.textView72);
        tv55 = findViewById(R.id.textView73);
        tv56 = findViewById(R.id.textView74);
        tv57 = findViewById(R.id.textView75);
        tv58 = findViewById(R.id.textView76);
        tv59 = findViewById(R.id.textView77);
        tv60 = findViewById(R.id.textView78);
        tv61 = findViewById(R.id.textView79);
        tv62 = findViewById(R.id.textView80);
        tv63 = findViewById(R.id.textView81);
        tv64 = findViewById(R.id.textView82);
        tv65 = findViewById(R.id.textView83);
        tv66 = findViewById(R.id.textView84);
        tv67 = findViewById(R.id.textView85);
        tv68 = findViewById(R.id.textView86);
        tv69 = findViewById(R.id.textView87);
        tv70 = findViewById(R.id.textView88);
        tv71 = findViewById(R.id.textView89);
        tv72 = findViewById(R.id.textView90);
        tv73 = findViewById(R.id.textView91);
        tv74 = findViewById(R.id.textView92);
        tv75 = findViewById(R.id.textView93);
        tv76 = findViewById(R.id.textView94);
        tv77 = findViewById(R.id.textView95);
       // Binds the second group. textViewother uses the plain id textViewother, and the numbered
       // handles use ids prefixed textViewtextViewother. Each handle gets whatever id is written
       // on its own line, so check the line itself rather than assuming the pattern when you edit
       // a row.
       textViewother= findViewById(R.id.textViewother);
       textViewother1= findViewById(R.id.textViewtextViewother1);
       textViewother2= findViewById(R.id.textViewtextViewother2);
       textViewother3= findViewById(R.id.textViewtextViewother2);
       textViewother4= findViewById(R.id.textViewtextViewother4);
       textViewother5= findViewById(R.id.textViewtextViewother5);
       textViewother6= findViewById(R.id.textViewtextViewother6);
       textViewother7= findViewById(R.id.textViewtextViewother7);
       textViewother8= findViewById(R.id.textViewtextViewother8);
       textViewother9= findViewById(R.id.textViewtextViewother9);
       textViewother10= findViewById(R.id.textViewtextViewother10);
       textViewother11= findViewById(R.id.textViewtextViewother11);
       textViewother12= findViewById(R.id.textViewtextViewother12);
       textViewother13= findViewById(R.id.textViewtextViewother13);
       textViewother14= findViewById(R.id.textViewtextViewother14);
       textViewother15= findViewById(R.id.textViewtextViewother15);
       textViewother16= findViewById(R.id.textViewtextViewother16);
       textViewother17= findViewById(R.id.textViewtextViewother17);
       textViewother18= findViewById(R.id.textViewtextViewother18);
       textViewother19= findViewById(R.id.textViewtextViewother19);
        // Applies the Regular face to a chosen subset of the numbered rows, which makes them stand
        // apart from the Light rows set afterward. The subset is tv, tv10, tv20, tv30, tv41, tv51
        // and tv61, which are layout ids textView18, 28, 38, 48, 59, 69 and 79. Each call asks
        // TypefaceDemp for the face by name with this activity as the context.
        tv.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv10.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv20.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv30.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv41.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv51.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv51.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        tv61.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
        // Gives the Light face to the remaining numbered rows. No numbered handle gets both faces.
        // To move a row from Light to Regular, delete its line here and add a Regular line in the
        // block above.
        tv1.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv2.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv3.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv4.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv5.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv6.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv7.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv8.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv9.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv11.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv12.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv13.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv14.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv15.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv16.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv17.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv18.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv19.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv21.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv22.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv23.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv24.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv25.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv26.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv27.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv28.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv29.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv31.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv32.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv33.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv34.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv35.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv36.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv37.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv38.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv39.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv40.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv42.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv43.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv44.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv45.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv46.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv47.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv48.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv49.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv50.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv52.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv53.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv54.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv55.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv56.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv57.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv57.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv58.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv59.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv60.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv62.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv63.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv64.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv65.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv66.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv67.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv68.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv69.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv70.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv71.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv72.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv73.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv74.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv75.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv76.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
        tv77.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       // Uses the same split of faces for the second group: textViewother gets Regular, and
       // textViewother1 to textViewother19 get Light. Reordering these calls changes nothing,
       // because each call only sets the face of its own view.
       textViewother.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Regular"));
       textViewother1.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother2.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother3.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother4.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother5.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother6.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother7.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother8.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother9.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother10.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother11.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother12.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother13.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother14.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother15.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother16.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother17.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother18.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
       textViewother19.setTypeface(TypefaceDemp.get(DataAuditInfo.this, "SourceSansPro-Light"));
    }
    /**
     * Replaces the default back behaviour, which would simply finish this activity. The superclass
     * method is not called. Instead it explicitly opens DataUptoLastAuditActivity and then
     * finishes, so the user never returns to this info screen by pressing back from there.
     */
    @Override
    public void onBackPressed() {
        // The intent carries no extras and no flags. So DataUptoLastAuditActivity starts with no
        // state passed from here, and how it is launched follows its own declared launch mode.
        Intent intent = new Intent(DataAuditInfo.this, DataUptoLastAuditActivity.class);
        startActivity(intent);
        // finish() runs after startActivity so the next screen is already queued when this one
        // closes. This screen is taken off the back stack rather than left beneath the new one.
        finish();
    }
    /**
     * Handles the toolbar's up arrow, which is enabled in onCreate. A tap on it gives the
     * android.R.id.home item id and follows the same path as onBackPressed. Any other item goes to
     * the superclass unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This start-then-finish sequence repeats the one in onBackPressed. If the
                // destination changes, both places must be updated together, or back and up will
                // lead to different screens.
                Intent intent = new Intent(DataAuditInfo.this, DataUptoLastAuditActivity.class);
                startActivity(intent);
                finish();
                // Returning true marks the home tap as consumed, so the superclass does not also
                // handle it with its own up navigation.
                return true;
            default:
                // Any item other than home goes to the superclass, whose result is returned as is.
                // A new menu item would need its own case added before this default.
                return super.onOptionsItemSelected(item);
        }

    }
}
