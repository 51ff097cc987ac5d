/*
 * Legal tab page with two rows: one opens TermsActivity, the other opens PrivacyPolicy. A shared
 * static counter gates both: a tap starts the screen only when it is zero, and each tap then
 * resets it to zero.
 */
package com.galdelia.pulze247.aboutus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.PrivacyPolicy;
import com.galdelia.pulze247.activity.TermsActivity;

public class LegalFragment extends Fragment {
    Context ctx;
    View myView;
    TextView textView1;
    TextView textView2;
    RelativeLayout relativeLayout,relativeLayout1;
    /**
     * Static, so one value is shared by every instance and by any code that reads or writes
     * LegalFragment.number_of_clicks; it starts at 0.
     */
    public static int number_of_clicks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager places the returned view in the
        // container.
        myView = inflater.inflate(R.layout.activity_about_us_legal, container, false);
        ctx = getActivity();
        initializeLegalValue();
        return myView;
    }

    private void initializeLegalValue() {

        textView1 = (TextView) myView.findViewById(R.id.textterm);
        textView2 = (TextView) myView.findViewById(R.id.textpolicy);

        relativeLayout = (RelativeLayout) myView.findViewById(R.id.rel_id1);
        relativeLayout1 = (RelativeLayout) myView.findViewById(R.id.rel_id2);


        // Terms row: startActivity here is the Fragment method, so the fragment must be attached
        // when the tap arrives.
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
             // Only a zero counter opens the screen; any other value blocks this one tap.
             if(number_of_clicks == 0){
                Intent intent = new Intent(ctx,TermsActivity.class);
                startActivity(intent);
              }
                // Reset runs whether or not the screen opened, so at most one tap is blocked
                // before the next works.
                number_of_clicks = 0;

            }
        });
        // Privacy row follows the same gate-then-reset rule as the terms row.
        relativeLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(number_of_clicks == 0){
                    Intent intent = new Intent(ctx,PrivacyPolicy.class);
                    startActivity(intent);
                }
                    number_of_clicks = 0;
            }
        });


    }
}
