/*
 * Renders each month-level DayPage as a grid cell with two labels. label1 holds the value, with
 * its currency above it and its unit below it, and label2 holds the item's name, both in a light
 * typeface. A long press toggles a month label ("RS-MONTH", "FNB-MONTH" or "BNQ-MONTH", picked by
 * the item's type) in the static selection list mSelectedItem, which DataUptoLastAuditActivity
 * owns and shares with the year adapter. Each toggle shades the matching section layout from
 * MonthFragment grey when the label is added and white when it is removed. The activity's dash
 * menu action is shown while the list holds entries and hidden once it becomes empty.
 */
package com.galdelia.pulze247.dataaudit.month;

import static com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity.mSelectedItem;
import static com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity.myMenu;
import static com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity.selectedIndex;
import static com.galdelia.pulze247.dataaudit.month.MonthFragment.rlbnq;
import static com.galdelia.pulze247.dataaudit.month.MonthFragment.rlfnb;
import static com.galdelia.pulze247.dataaudit.month.MonthFragment.rlrs;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.dataaudit.day.DayPage;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

/**
 * The constructor keeps the list and layout id; all display work happens per position in getView.
 */
public class MonthValueAdapter extends ArrayAdapter<DayPage> {
	private Context context;
	private List<DayPage> DayPage;
	private LayoutInflater inflater;
	private int resource;
	public static int number_of_clicks;

	/**
	 * resource is the layout id inflated for every cell, and the inflater is taken from the same
	 * context used for typefaces.
	 */
	public MonthValueAdapter(Context context, int resource, List<DayPage> objects) {
		super(context, resource, objects);
		this.resource = resource;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.DayPage = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call without reusing convertView or attaching to parent,
		// and the cast requires the layout's root to be a RelativeLayout.
		View inflatedView = (RelativeLayout) this.inflater.inflate(resource, null);
		final DayPage summary = getItem(position);

		TextView label1 = (TextView) inflatedView.findViewById(R.id.grid_item_label1);
		TextView label2 = (TextView) inflatedView.findViewById(R.id.grid_item_label2);

		// Only the names Budget, Actual and Last Actual fill the labels, matched without regard to
		// case; any other name leaves both labels as the layout defines them.
		if(summary.getname().equalsIgnoreCase("Budget")){

			// The value is compared as text: "0.0" is shown as "0", while "0" or "0.00" take the
			// else branch and appear unchanged.
			if(summary.getvalue().equals("0.0")){
				setRecords(summary.getCurrency(), "0", summary.getUnit(), label1);
				label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				label1.setTextSize(25);

				label2.setText(summary.getname());
				label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				// The later size call is the one that holds, so a zero budget is drawn at 32 like
				// the other cases.
				label1.setTextSize(32);
			}
			else {

				setRecords(summary.getCurrency(), String.valueOf(summary.getvalue()), summary.getUnit(), label1);
				label2.setText(summary.getname());
				label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				label1.setTextSize(32);
			}

		}

		if(summary.getname().equalsIgnoreCase("Actual")){

			setRecords(summary.getCurrency(), String.valueOf(summary.getvalue()), summary.getUnit(), label1);
			label2.setText(summary.getname());
			label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTextSize(32);

		}

		if(summary.getname().equalsIgnoreCase("Last Actual")){

			setRecords(summary.getCurrency(), String.valueOf(summary.getvalue()), summary.getUnit(), label1);
			label2.setText(summary.getname());
			label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTextSize(32);

		}


		// The listener captures this row's summary, and its type decides which section label is
		// toggled; any other type changes nothing except the final menu check.
		inflatedView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View view) {

				// RS pass: the "RS-MONTH" entry is removed wherever it stands in the list, or
				// appended once when it is not there.
				if (summary.gettype().equalsIgnoreCase("RS")) {
					if (mSelectedItem != null && mSelectedItem.size() > 0) {

						// selectedIndex looks the label up in the shared list; a non-negative
						// result is used as its position, so the entry is removed by index.
						int k = selectedIndex("RS-MONTH");
						if (k >= 0) {
							rlrs.setBackgroundColor(Color.parseColor("#FFFFFF"));
							mSelectedItem.remove(k);
						} else {

							rlrs.setBackgroundColor(Color.parseColor("#D9D9D9"));
							// Grey shading together with a visible dash action shows that at least
							// one section is selected.
							myMenu.findItem(R.id.action_dash).setVisible(true);

							AddOrRemoveItems item = new AddOrRemoveItems();
							item.setLabelName("RS-MONTH");
							item.setIoflag("ADD");
							mSelectedItem.add(item);
						}
					} else {
						// When the list is empty, no search is needed and the label becomes the
						// first entry.
						rlrs.setBackgroundColor(Color.parseColor("#D9D9D9"));
						myMenu.findItem(R.id.action_dash).setVisible(true);

						AddOrRemoveItems item = new AddOrRemoveItems();
						item.setLabelName("RS-MONTH");
						item.setIoflag("ADD");
						mSelectedItem.add(item);

						Log.i(getContext().getPackageName(), "rsmonth");
					}
				}

				// FNB toggles the same way: its "FNB-MONTH" entry is removed, otherwise
				// "FNB-MONTH" is appended.
				if (summary.gettype().equalsIgnoreCase("FNB")) {
					if (mSelectedItem != null && mSelectedItem.size() > 0) {

						if (mSelectedItem.size() > 0) {

							int k = selectedIndex("FNB-MONTH");
							if (k >= 0) {
								rlfnb.setBackgroundColor(Color.parseColor("#FFFFFF"));
								mSelectedItem.remove(k);
								Log.i(getContext().getPackageName(), "fnbmonth");

							} else {

								AddOrRemoveItems item = new AddOrRemoveItems();
								item.setLabelName("FNB-MONTH");
								item.setIoflag("ADD");
								mSelectedItem.add(item);

								Log.i(getContext().getPackageName(), mSelectedItem.size() + "");

								rlfnb.setBackgroundColor(Color.parseColor("#D9D9D9"));
								myMenu.findItem(R.id.action_dash).setVisible(true);

							}
						}
					} else {
						rlfnb.setBackgroundColor(Color.parseColor("#D9D9D9"));
						myMenu.findItem(R.id.action_dash).setVisible(true);

						AddOrRemoveItems item = new AddOrRemoveItems();
						item.setLabelName("FNB-MONTH");
						item.setIoflag("ADD");
						mSelectedItem.add(item);
						Log.i(getContext().getPackageName(), "fnbb11");
					}
				}


				// BNQ toggles its "BNQ-MONTH" entry the same way as RS.
				if (summary.gettype().equalsIgnoreCase("BNQ")) {
					if (mSelectedItem != null && mSelectedItem.size() > 0) {

						int k = selectedIndex("BNQ-MONTH");
						if(k >= 0){
							rlbnq.setBackgroundColor(Color.parseColor("#FFFFFF"));
							mSelectedItem.remove(k);
						}else{

							rlbnq.setBackgroundColor(Color.parseColor("#D9D9D9"));
							myMenu.findItem(R.id.action_dash).setVisible(true);

							AddOrRemoveItems item = new AddOrRemoveItems();
							item.setLabelName("BNQ-MONTH");
							item.setIoflag("ADD");
							mSelectedItem.add(item);
						}
					} else {
						rlbnq.setBackgroundColor(Color.parseColor("#D9D9D9"));
						myMenu.findItem(R.id.action_dash).setVisible(true);

						AddOrRemoveItems item = new AddOrRemoveItems();
						item.setLabelName("BNQ-MONTH");
						item.setIoflag("ADD");
						mSelectedItem.add(item);
				}

			}
			// This runs after every toggle. For example, with only "RS-MONTH" selected, a long
			// press on an RS cell removes it, the size drops to 0 and the dash action is hidden.
			if(mSelectedItem.size()==0){
				myMenu.findItem(R.id.action_dash).setVisible(false);
			}
				// Returning false leaves the long press unconsumed, so other long-click handling
				// for the view can still run.
				return false;
			}
		});


		return inflatedView;
	}

	// Shows the currency as a small superscript and the unit as a small subscript around the value.
	private void setRecords(String currency, String value, String unit, TextView v) {
		// Html.fromHtml turns the markup into styled text, and the three nested small tags shrink
		// the currency and unit well below the value. For example, "$", "120" and "k" read as a
		// raised small $, then 120, then a lowered small k.
		v.setText(Html.fromHtml("<sup><small><small><small>" + currency + "</small></small></small></sup>"
        		+ value + "<sub><small><small><small>" + unit + "</small></small></small></sub>"));

	}

}
