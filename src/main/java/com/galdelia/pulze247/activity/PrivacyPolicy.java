/*
 * Displays the static privacy policy text laid out in the privacypolicy layout, applying a custom
 * font to each section's TextView. onCreate binds a back image that closes the screen, sets the
 * static click counter in LegalFragment to 1 and schedules it back to 0 one second later, then
 * looks up each labelled TextView and assigns either the Regular or the Light weight through
 * TypefaceDemp. All text comes from the layout; the code only changes typefaces, never content.
 */
package com.galdelia.pulze247.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.LegalFragment;
import com.galdelia.pulze247.util.TypefaceDemp;

public class PrivacyPolicy extends AppCompatActivity {
    /**
     * One field per text block in the layout, grouped by section name; each is assigned once in
     * onCreate and only used to set its typeface.
     */
    TextView privacy, privacy1, Scope, Scope1, Objective, Objective1, Statement, Statement1, Statement2,
            Statement3, Statement4, Statement5, Statement6, Statement7, Statement8, Statement9, Statement41,
            Statement42, point2, point3, point4, point5, choice1, choice2, ensure1, ensure2, choice3, choice4,
            choice5, choice6, choice7, choice8, choice9, Security, Security1, Security2, Security3, Security4,
            Security5, Security6, Security7, Security8, Security9, last, last1, last2, last3, last4, last5, last6;

    /**
     * Image in the layout that acts as the close control, since no action bar back handling is set
     * up here.
     */
    ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the activity title string, which shows only where the theme displays a title.
        setTitle("Privacy Policy");
        setContentView(R.layout.privacypolicy);

        // findViewById returns null if the layout has no view with this id, so the listener call
        // on the next line needs the privacypolicy layout to contain it.
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish returns to whichever screen started this activity, with no result set.
                finish();
            }
        });
        // The static counter is set as soon as this screen opens, so for the next second
        // LegalFragment sees a value of 1.
        LegalFragment.number_of_clicks = 1;

        // A no-argument Handler posts to the looper of the thread that builds it, here the main
        // thread in onCreate, so the reset runs on the UI thread after roughly 1000 ms even if the
        // activity has already finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset writes 0 whatever the value was, so a second open within the second is
                // also cleared by the first open's timer.
                LegalFragment.number_of_clicks = 0;
            }
        }, 1000);

        // Section headings such as privacy, Scope, Objective and Statement get the Regular weight,
        // while the body paragraphs under them get Light.
        privacy = (TextView) findViewById(R.id.privacy);
        privacy.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));
        // The application context is passed to TypefaceDemp, so the lookup does not hold this
        // activity's context.
        privacy1 = (TextView) findViewById(R.id.privacy1);
        privacy1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Scope = (TextView) findViewById(R.id.Scope);
        Scope.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));
        Scope1 = (TextView) findViewById(R.id.Scope1);
        Scope1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Objective = (TextView) findViewById(R.id.Objective);
        Objective.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));
        Objective1 = (TextView) findViewById(R.id.Objective1);
        Objective1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        // Statement is the last heading given Regular; every TextView assigned after Statement1
        // uses Light, including the Security heading.
        Statement = (TextView) findViewById(R.id.Statement);
        Statement.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));
        Statement1 = (TextView) findViewById(R.id.Statement1);
        Statement1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // Statement41 and Statement42 are looked up between Statement4 and Statement5, following
        // their order in the layout text rather than numeric order.
        Statement2 = (TextView) findViewById(R.id.Statement2);
        Statement2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement3 = (TextView) findViewById(R.id.Statement3);
        Statement3.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement4 = (TextView) findViewById(R.id.Statement4);
        Statement4.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement41 = (TextView) findViewById(R.id.Statement41);
        Statement41.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement42 = (TextView) findViewById(R.id.Statement42);
        Statement42.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement5 = (TextView) findViewById(R.id.Statement5);
        Statement5.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement6 = (TextView) findViewById(R.id.Statement6);
        Statement6.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement7 = (TextView) findViewById(R.id.Statement7);
        Statement7.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement8 = (TextView) findViewById(R.id.Statement8);
        Statement8.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Statement9 = (TextView) findViewById(R.id.Statement9);
        Statement9.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        // The numbered points start at point2, so the field list has no point1.
        point2 = (TextView) findViewById(R.id.point2);
        point2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        point3 = (TextView) findViewById(R.id.point3);
        point3.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        point4 = (TextView) findViewById(R.id.point4);
        point4.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        point5 = (TextView) findViewById(R.id.point5);
        point5.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        // choice1 and choice2 are looked up before ensure1 and ensure2, and the remaining choices
        // come after them, matching the order of the text blocks.
        choice1 = (TextView) findViewById(R.id.choice1);
        choice1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice2 = (TextView) findViewById(R.id.choice2);
        choice2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // ensure1 and ensure2 take the same Light weight as the choice entries around them.
        ensure1 = (TextView) findViewById(R.id.ensure1);
        ensure1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        ensure2 = (TextView) findViewById(R.id.ensure2);
        ensure2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice3 = (TextView) findViewById(R.id.choice3);
        choice3.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice4 = (TextView) findViewById(R.id.choice4);
        choice4.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice5 = (TextView) findViewById(R.id.choice5);
        choice5.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice6 = (TextView) findViewById(R.id.choice6);
        choice6.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice7 = (TextView) findViewById(R.id.choice7);
        choice7.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice8 = (TextView) findViewById(R.id.choice8);
        choice8.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        choice9 = (TextView) findViewById(R.id.choice9);
        choice9.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // The Security heading is given Light, unlike the earlier headings, so it renders in the
        // same weight as its body text.
        Security = (TextView) findViewById(R.id.Security);
        Security.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security1 = (TextView) findViewById(R.id.Security1);
        Security1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security2 = (TextView) findViewById(R.id.Security2);
        Security2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security3 = (TextView) findViewById(R.id.Security3);
        Security3.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security4 = (TextView) findViewById(R.id.Security4);
        Security4.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security5 = (TextView) findViewById(R.id.Security5);
        Security5.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security6 = (TextView) findViewById(R.id.Security6);
        Security6.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security7 = (TextView) findViewById(R.id.Security7);
        Security7.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security8 = (TextView) findViewById(R.id.Security8);
        Security8.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        Security9 = (TextView) findViewById(R.id.Security9);
        Security9.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        // The closing blocks, last through last6, all use the Light weight.
        last = (TextView) findViewById(R.id.last);
        last.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        last1 = (TextView) findViewById(R.id.last1);
        last1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        last2 = (TextView) findViewById(R.id.last2);
        last2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        last3 = (TextView) findViewById(R.id.last3);
        last3.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        last4 = (TextView) findViewById(R.id.last4);
        last4.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        last5 = (TextView) findViewById(R.id.last5);
        last5.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));
        // last6 is the final view styled; any view in the layout without a field here keeps the
        // font set by the layout.
        last6 = (TextView) findViewById(R.id.last6);
        last6.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));


    }
}
