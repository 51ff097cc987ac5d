/*
 * Shows the terms-and-conditions screen from the termscondtion layout and styles each of its text
 * views with a SourceSansPro face: Regular for the title-like views and Light for the body views,
 * whose ids end in 1 or are numbered points. The back image closes the screen. On creation it also
 * sets the static LegalFragment.number_of_clicks to 1 and posts a reset to 0 one second later. Any
 * code that reads that counter therefore sees 1 for about a second after this screen opens.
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

/**
 * Holds one reference per styled view. Each is assigned in onCreate right after setContentView, so
 * none may be read before onCreate has run.
 */
public class TermsActivity extends AppCompatActivity {
    ImageView back;
    TextView useragremnet,useragrementtest,intro,purpose,purposeText,agremnet,agrementtext,service,servicetext,membership,membershiptext,Payment,PaymentText,Paymentpoint1,Paymentpoint2,Paymentpoint3,Paymentpoint4;
    TextView serviceavalible,serviceavalible1,suspension,suspension1,Disclaimer,Warranty,Warranty1,Exclusion,Exclusion1,Termination,Termination1,Terminationponit1,Terminationponit2,Governing,Governing1,Generalterms,Generalterms1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("Terms And Conditions");
        // Must run before any findViewById below, otherwise every lookup returns null and the
        // first setTypeface call throws.
        setContentView(R.layout.termscondtion);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing pops this screen and returns to whichever screen started it; no result
                // is set.
                finish();
            }
        });
        // Shared static counter on LegalFragment; it stays 1 from this point until the delayed
        // reset below runs.
        LegalFragment.number_of_clicks = 1;
        // A Handler built with no looper argument binds to the current thread's looper, here the
        // main thread, so the reset runs on the UI thread about 1000 ms later, even if this
        // activity has already finished by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LegalFragment.number_of_clicks =0;
            }
        },1000);
        // Each lookup depends on the id existing in the termscondtion layout; a missing id gives
        // null and a NullPointerException on the following setTypeface call.
        useragremnet = (TextView) findViewById(R.id.useragrement);
        // Faces are fetched through TypefaceDemp with the application context rather than the
        // activity; only the names SourceSansPro-Regular and SourceSansPro-Light are requested on
        // this screen.
        useragremnet.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        useragrementtest = (TextView) findViewById(R.id.useragrement1);
        useragrementtest.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        intro = (TextView) findViewById(R.id.into);
        intro.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        purpose = (TextView) findViewById(R.id.purpose);
        purpose.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        purposeText = (TextView) findViewById(R.id.purpose1);
        purposeText.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        agremnet = (TextView) findViewById(R.id.Agreement);
        agremnet.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        agrementtext = (TextView) findViewById(R.id.Agreement1);
        agrementtext.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        service = (TextView) findViewById(R.id.Service);
        service.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        servicetext = (TextView) findViewById(R.id.Service1);
        servicetext.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        membership = (TextView) findViewById(R.id.Membership);
        membership.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        membershiptext = (TextView) findViewById(R.id.Membership1);
        membershiptext.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Payment = (TextView) findViewById(R.id.Payment);
        Payment.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        PaymentText = (TextView) findViewById(R.id.Payment1);
        PaymentText.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // The four payment points take the Light face, like body text, not the heading face used
        // by Payment.
        Paymentpoint1 = (TextView) findViewById(R.id.Paymentpoint1);
        Paymentpoint1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Paymentpoint2 = (TextView) findViewById(R.id.Paymentpoint2);
        Paymentpoint2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Paymentpoint3 = (TextView) findViewById(R.id.Paymentpoint3);
        Paymentpoint3.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Paymentpoint4 = (TextView) findViewById(R.id.Paymentpoint4);
        Paymentpoint4.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        serviceavalible = (TextView) findViewById(R.id.serviceavalible);
        serviceavalible.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        serviceavalible1 = (TextView) findViewById(R.id.serviceavalible1);
        serviceavalible1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        suspension = (TextView) findViewById(R.id.suspension);
        suspension.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        suspension1 = (TextView) findViewById(R.id.suspension1);
        suspension1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // Disclaimer is styled as a heading and has no Light companion view in this method.
        Disclaimer = (TextView) findViewById(R.id.Disclaimer);
        Disclaimer.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        Warranty = (TextView) findViewById(R.id.Warranty);
        Warranty.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        Warranty1 = (TextView) findViewById(R.id.Warranty1);
        Warranty1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Exclusion = (TextView) findViewById(R.id.Exclusion);
        Exclusion.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        Exclusion1 = (TextView) findViewById(R.id.Exclusion1);
        Exclusion1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Termination = (TextView) findViewById(R.id.Termination);
        Termination.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        Termination1 = (TextView) findViewById(R.id.Termination1);
        Termination1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // Both termination points use the Light face, matching Termination1 rather than the
        // Termination heading.
        Terminationponit1 = (TextView) findViewById(R.id.Terminationponit1);
        Terminationponit1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Terminationponit2 = (TextView) findViewById(R.id.Terminationponit2);
        Terminationponit2.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        Governing = (TextView) findViewById(R.id.Governing);
        Governing.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        Governing1 = (TextView) findViewById(R.id.Governing1);
        Governing1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

        // The last pair follows the same pattern: Regular for the heading, Light for its text.
        Generalterms = (TextView) findViewById(R.id.Generalterms);
        Generalterms.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Regular"));

        Generalterms1 = (TextView) findViewById(R.id.Generalterms1);
        Generalterms1.setTypeface(TypefaceDemp.get(getApplicationContext(), "SourceSansPro-Light"));

    }

}
