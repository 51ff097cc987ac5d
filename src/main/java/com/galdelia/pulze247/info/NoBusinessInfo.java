package com.galdelia.pulze247.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.NoBusinessActivity;
import com.galdelia.pulze247.util.TypefaceDemp;

/**
 * Help page of NoBusinessActivity, showing the static text of activity_no_business_info.
 * NoBusinessActivity finishes itself when it opens this page, so Back and Up start it again.
 */
public class NoBusinessInfo extends AppCompatActivity {

    /**
     * tv is bound to textView18 and tvN to textView(N+18). Headings take Regular, the text under
     * them Light.
     */
    TextView tv, tv1, tv2, tv3, tv4, tv5, tv6, tv7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_business_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tv = (TextView) findViewById(R.id.textView18);
        tv1 = (TextView) findViewById(R.id.textView19);
        tv2 = (TextView) findViewById(R.id.textView20);
        tv3 = (TextView) findViewById(R.id.textView21);
        tv4 = (TextView) findViewById(R.id.textView22);
        tv5 = (TextView) findViewById(R.id.textView23);
        tv6 = (TextView) findViewById(R.id.textView24);
        tv7 = (TextView) findViewById(R.id.textView25);

        tv.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv2.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv4.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv6.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));

        tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv3.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv5.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv7.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(NoBusinessInfo.this, NoBusinessActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(NoBusinessInfo.this, NoBusinessActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
