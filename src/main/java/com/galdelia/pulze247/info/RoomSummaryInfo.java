/*
 * Shows a read-only info screen: onCreate inflates the layout, installs the toolbar as the action
 * bar with an up arrow, binds twenty-four text views and gives each a SourceSansPro Regular or
 * Light typeface from TypefaceDemp. No text is set by this code. The system back key and the
 * toolbar up arrow lead to the same place: each starts a new RoomSummaryActivity and finishes this
 * screen.
 */
package com.galdelia.pulze247.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.util.TypefaceDemp;

public class RoomSummaryInfo extends AppCompatActivity {

    /**
     * Bound in onCreate in order: tv through tv22 map to textView18 through textView40, and txt23
     * maps to txtComplutaion. Each id must exist in activity_room_summary_info, or findViewById
     * returns null and the typeface calls below throw.
     */
    TextView txt23, tv,tv1, tv2,tv3, tv4,tv5, tv6,tv7, tv8,tv9,  tv10,tv11,tv12, tv13,tv14, tv15,tv16, tv17,tv18,tv19,tv20,tv21,tv22;
MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_summary_info);
        // The toolbar has to be installed as the support action bar before getSupportActionBar()
        // is called, or that call returns null and the next two lines fail.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here raises android.R.id.home, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        application=new MyApplication();
        tv=(TextView) findViewById(R.id.textView18);
        tv1=(TextView) findViewById(R.id.textView19);
        tv2=(TextView) findViewById(R.id.textView20);
        tv3=(TextView) findViewById(R.id.textView21);
        tv4=(TextView) findViewById(R.id.textView22);
        tv5=(TextView) findViewById(R.id.textView23);
        tv6=(TextView) findViewById(R.id.textView24);
        tv7=(TextView) findViewById(R.id.textView25);
        tv8=(TextView) findViewById(R.id.textView26);
        tv9=(TextView) findViewById(R.id.textView27);
        tv10=(TextView) findViewById(R.id.textView28);
        tv11=(TextView) findViewById(R.id.textView29);
        tv12=(TextView) findViewById(R.id.textView30);
        tv13=(TextView) findViewById(R.id.textView31);
        tv14=(TextView) findViewById(R.id.textView32);
        tv15=(TextView) findViewById(R.id.textView33);
        tv16=(TextView) findViewById(R.id.textView34);
        tv17=(TextView) findViewById(R.id.textView35);
        tv18=(TextView) findViewById(R.id.textView36);
        tv19=(TextView) findViewById(R.id.textView37);
        tv20=(TextView) findViewById(R.id.textView38);
        tv21=(TextView) findViewById(R.id.textView39);
        tv22=(TextView) findViewById(R.id.textView40);
        txt23=(TextView) findViewById(R.id.txtComplutaion);

        // Eight views (tv, tv3, tv6, tv8, tv9, tv12, tv15 and tv18) get the Regular face; the
        // remaining sixteen, txt23 included, get Light below.
        tv.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv3.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv6.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv8.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv9.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv12.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv15.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tv18.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));

        tv1.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv2.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv4.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv5.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv7.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv10.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv11.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv13.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv14.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv16.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv17.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv19.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv20.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv21.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        tv22.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        txt23.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));

    }

    @Override
    public void onBackPressed() {
        // Opens RoomSummaryActivity explicitly instead of relying on what sits below in the back
        // stack, then finishes this screen before the default back handling runs.
        startActivity(new Intent(RoomSummaryInfo.this,RoomSummaryActivity.class));
        finish();
        super.onBackPressed();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow mirrors onBackPressed. Returning true marks the event as consumed, and
            // every other item falls through to the default handling.
            case android.R.id.home:
                startActivity(new Intent(RoomSummaryInfo.this,RoomSummaryActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
