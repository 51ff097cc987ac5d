/*
 * Binds each Dashboardlist entry to a freshly inflated row. The first block is always hidden. The
 * revenue block is shown only when the entry's revenue string is empty. An entry titled "Total
 * Revenue" has its value wrapped by setRecords, with the currency raised and the unit lowered
 * around it. Other titled entries show the raw value. Every getView call also writes the row's
 * line chart and bar chart into slot 0 of MainActivity's static chart arrays, so those slots end
 * up holding the charts of whichever row was bound last.
 */
package com.galdelia.pulze247.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.galdelia.pulze247.PulzeModel.dashboardRes.Dashboardlist;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

public class DashBoardListAdapter extends ArrayAdapter<Dashboardlist> {

        // source list of objects
        private List<Dashboardlist> dashBoardList;

        // inflater provides access to layout elements
        private LayoutInflater inflater;

        // single layout resource to use
        private int resource;
        boolean fnbshow;
        private Context context;
        /**
         * Static, so one counter is shared by every instance of this adapter.
         */
        public static int number_of_clicks=0;
        public DashBoardListAdapter(Context context, int resource, List<Dashboardlist> items) {
            super(context, resource, items);
            // save resource id
            this.resource = resource;

            // cache inflater
            inflater = LayoutInflater.from(context);
            this.context = context;
            dashBoardList = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored, so no row is
            // recycled. The cast requires the resource's root to be a RelativeLayout.
            RelativeLayout view = (RelativeLayout)inflater.inflate(resource, null);

        Dashboardlist dashboardlist = getItem(position);
            TextView textView102  = (TextView)view.findViewById(R.id.textView102);
            TextView textView99  = (TextView)view.findViewById(R.id.textView99);
            TextView textView103  = (TextView)view.findViewById(R.id.textView103);
            TextView textView100  = (TextView)view.findViewById(R.id.textView100);
            TextView textView104  = (TextView)view.findViewById(R.id.textView104);
            TextView textView101  = (TextView)view.findViewById(R.id.textView101);
            TextView textView98  = (TextView)view.findViewById(R.id.textView98);
            TextView textView16  = (TextView)view.findViewById(R.id.textViewValue);
        TextView label1  = (TextView)view.findViewById(R.id.room_sale_img);
        TextView label  = (TextView)view.findViewById(R.id.room_sales_text);
        TextView textView5  = (TextView)view.findViewById(R.id.textView5);
            TextView textView96 = (TextView)view.findViewById(R.id.textView96);
            TextView textView97 = (TextView)view.findViewById(R.id.textView97);
        RelativeLayout realtive_1  = (RelativeLayout)view.findViewById(R.id.realtive_first);
        RelativeLayout realtive_1_global_rev  = (RelativeLayout)view.findViewById(R.id.realtive_second);
         // Slot 0 is overwritten on each bind, so code reading MainActivity.lineChart[0] or
         // barChart[0] gets the charts of the most recently bound row, not of a particular
         // position.
         MainActivity.lineChart[0] = (LineChart)view.findViewById(R.id.lineChart_id);


            MainActivity.barChart[0] = (BarChart)view.findViewById(R.id.barChart);
            
            // Default state for every row: first block hidden, revenue block shown. The else
            // branch below hides both.
            realtive_1.setVisibility(View.GONE);
            realtive_1_global_rev.setVisibility(View.VISIBLE);
            // Only entries whose revenue is the empty string get text. Any other revenue leaves
            // the row with both blocks gone.
            if(dashboardlist.getRevenue().equals(""))
            {
                // The constant is on the left, so a null title falls through to the next check.
                // That check also skips a null title, leaving the texts at their layout defaults.
                if ("Total Revenue".equals(dashboardlist.getTitle())) {
                    // A value of exactly "0" is formatted and then given a light typeface at size
                    // 25. Any other non-null value is only formatted, and a null value leaves
                    // textView5 unset. For example, currency "$", value "120" and unit "K" render
                    // as a small raised "$", then "120", then a small lowered "K".
                    if("0".equals(dashboardlist.getValue()))
                    {
                        setRecords(dashboardlist.getCurrency(),dashboardlist.getValue(),dashboardlist.getUnit(),textView5);
                        textView5.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                textView5.setTextSize(25);
                    }
                    else if(dashboardlist.getValue()!=null) {
                        setRecords(dashboardlist.getCurrency(),dashboardlist.getValue(),dashboardlist.getUnit(),textView5);

                    }

                    textView96.setText(dashboardlist.getTitle());
                    textView97.setText(dashboardlist.getPageTitle());

                    textView96.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                    textView5.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                    textView97.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                } else if (dashboardlist.getTitle() != null) {
                    textView96.setText(dashboardlist.getTitle());
                    textView97.setText(dashboardlist.getPageTitle());
                    // Titles other than "Total Revenue" show the raw value with no currency or
                    // unit markup.
                    textView5.setText(dashboardlist.getValue());
                    textView96.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                    textView5.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                    textView97.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                }
            }
            else
            {
                realtive_1.setVisibility(View.GONE);
                realtive_1_global_rev.setVisibility(View.GONE);
            }




            return view;
        }

       /**
        * Builds an HTML fragment that Html.fromHtml turns into styled text. The three nested small
        * tags shrink the currency and unit well below the value's size. A null argument is
        * concatenated as the literal text "null".
        */
       private void setRecords(String currency ,String value,String unit,TextView textLabel)
       {
           textLabel.setText(Html.fromHtml("<sup><small><small><small>"+currency+"</small></small></small></sup>" + value
                   + "<sub><small><small><small>"+unit+"</small></small></small></sub>"));
       }
}
