/*
 * Info tab page: inflates its layout and fills one TextView with HTML text that includes a
 * tappable web link. The text is built as one fixed HTML string and converted once, each time the
 * view is created.
 */
package com.galdelia.pulze247.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelia.pulze247.R;

public class InfoFragment extends Fragment {
    Context ctx;
    TextView txt_browse;
    View myView;
    TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        myView = inflater.inflate(R.layout.activity_about_us_info, container, false);
        // Held from creation; it is null if the fragment is not attached.
        ctx = getActivity();
        initializeInfoValue();
        return myView;
    }

    private void initializeInfoValue() {
        textView = (TextView) myView.findViewById(R.id.about_info);
        // LinkMovementMethod lets taps on the anchor's URL span open the link; without it the link
        // text renders but does nothing.
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String text =
                "                        <h3 style='color: #ed9f56;margin: 0.5em 0em 0em 0.5em;'>Our Genesis</h3>\n" +
                        "                        <p style='color: #BFBFBF;text-align: justify;margin: 0em 0.5em 0em 0.5em;padding:10px;'>\n" +
                        "                            Pulze247 is mobile hotel analytics, anytime, anywhere. Users have real time information about their enterprise on the go, enabling smarter, insightful decision making and thus drive accurate and decisive action.\n" +
                        "                        </p>\n" +
                        "                        <br />\n" +
                        "                        <p style='color: #BFBFBF;text-align: justify;margin: 0em 0.5em 0em 0.5em;padding:10px;'>\n" +
                        "                            PULZE247 has been developed by <span style='#000000'><b>Acme Hotel Software</b></span>, a global leader in providing Hotel ERP and software solutions to hospitality and leisure industries. We have over two and a half decades of expertise developing software and applications for hotels, clubs and restaurants across market segment. Our world-class products are used by hotels in Oceania, South East Asia, South Asia, Middle East and Africa. To know more about our offerings, visit <a href='http://www.acme-vendor.example'>www.acme-vendor.example</a>\n" +
                        "                        </p>\n" +
                        "                        <br />\n" +
                        "                        <div style='margin:20px'>\n" +
                        "                            <div ></div>\n" +
                        "                            <div >PULZE247 V 3.1</div>\n" +
                        "                            <div >&copy; Copyright 2018</div>\n" +
                        "                            <div >Acme Hotel Software</div>\n" +
                        "                            <div >All rights reserved.</div>\n" +
                        "                        </div>\n" +
                        "                    </div>";

        // The one-argument Html.fromHtml parses the markup into spans; it is deprecated from API
        // 24 but still works.
        textView.setText(Html.fromHtml(text));

    }
}
