package com.galdelia.pulze247.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.util.TypefaceDemp;

/**
 * Shared help page: shows the static text of a layout made of sections, each a heading and the
 * text under it, in the text views from textView18 on. Headings take Regular, the text under them
 * Light. Subclasses name the layout, how many sections it has and, when the caller finished
 * itself, the caller that Back and Up start again.
 */
public abstract class InfoPageActivity extends AppCompatActivity {

    /**
     * The text views of the sections in order: the heading of section N is TEXT_VIEWS[2N], its
     * text TEXT_VIEWS[2N+1].
     */
    private static final int[] TEXT_VIEWS = {
            R.id.textView18, R.id.textView19, R.id.textView20, R.id.textView21,
            R.id.textView22, R.id.textView23, R.id.textView24, R.id.textView25,
            R.id.textView26, R.id.textView27, R.id.textView28, R.id.textView29,
            R.id.textView30, R.id.textView31, R.id.textView32, R.id.textView33};

    /**
     * The layout of the page.
     */
    abstract int getLayout();

    /**
     * How many sections (heading and text) the layout has, at most eight.
     */
    abstract int getSectionCount();

    /**
     * The caller to start again on leaving, or null when the caller is still on the stack.
     */
    Class<?> getReturnPage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Section 2 uses TEXT_VIEWS[4] and [5], which are textView22 and textView23. A count above
        // eight runs past TEXT_VIEWS. An id missing from the layout gives null, and setTypeface
        // then throws.
        for (int i = 0; i < getSectionCount(); i++) {
            TextView heading = (TextView) findViewById(TEXT_VIEWS[2 * i]);
            TextView text = (TextView) findViewById(TEXT_VIEWS[2 * i + 1]);
            heading.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
            text.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        }
    }

    @Override
    public void onBackPressed() {
        if (getReturnPage() == null) {
            // The caller is still on the stack, so the default Back only finishes this page and
            // returns to it.
            super.onBackPressed();
            return;
        }
        // Started before finish, so the caller comes up in this page's place.
        startActivity(new Intent(this, getReturnPage()));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getReturnPage() != null) {
                    // Up always finishes this page; only a caller that finished itself is started
                    // again.
                    startActivity(new Intent(this, getReturnPage()));
                }
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
