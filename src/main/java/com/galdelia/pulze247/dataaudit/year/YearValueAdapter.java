/*
 * Renders each year-level DayPage as a grid cell: label1 holds the value with a superscript
 * currency and a subscript unit, and label2 holds the name, both in a light typeface. A long press
 * adds or removes a year label ("RS-YEAR", "FNB-YEAR" or "BNQ-YEAR", by the item's type) in the
 * static mSelectedItem list owned by DataUptoLastAuditActivity, the same list the month adapter
 * edits. The matching YearFragment section is shaded grey when its label is added and white when
 * it is removed. After each long press the activity's dash action is hidden if no entries remain.
 */
package com.galdelia.pulze247.dataaudit.year;

import static com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity.mSelectedItem;
import static com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity.myMenu;
import static com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity.selectedIndex;
import static com.galdelia.pulze247.dataaudit.year.YearFragment.rlbnq;
import static com.galdelia.pulze247.dataaudit.year.YearFragment.rlfnb;
import static com.galdelia.pulze247.dataaudit.year.YearFragment.rlrs;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
 * Per-position rendering and selection both happen in getView; the stored list is what the
 * ArrayAdapter superclass indexes through getItem.
 */
public class YearValueAdapter extends ArrayAdapter<DayPage> {
	private Context context;
	private List<DayPage> DayPage;
	boolean rsyear=true;
	private LayoutInflater inflater;
	private int resource;
	public static int number_of_clicks;

	public YearValueAdapter(Context context, int resource, List<DayPage> objects) {
		super(context, resource, objects);
		this.resource = resource;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.DayPage = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is built on every call, ignoring convertView and not attaching to parent,
		// so the layout root must be a RelativeLayout for the cast.
		View inflatedView = (RelativeLayout) this.inflater.inflate(resource, null);
		final DayPage summary = getItem(position);

		TextView label1 = (TextView) inflatedView.findViewById(R.id.grid_item_label1);
		TextView label2 = (TextView) inflatedView.findViewById(R.id.grid_item_label2);

		// Only Budget, Actual and Last Actual, matched without regard to case, write text into the
		// labels; cells with other names keep the layout's defaults.
		if(summary.getname().equalsIgnoreCase("Budget")){

			// A textual match: exactly "0.0" displays as "0", while something like "0.00" is shown
			// as stored.
			if(summary.getvalue().equals("0.0")){
				setRecords(summary.getCurrency(), "0", summary.getUnit(), label1);
				label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				label1.setTextSize(25);

				label2.setText(summary.getname());
				label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
				label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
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

			// getvalue already returns a String, which is why it can be passed to setRecords
			// directly.
			setRecords(summary.getCurrency(), summary.getvalue(), summary.getUnit(), label1);
			label2.setText(summary.getname());
			label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTextSize(32);

		}


		if(summary.getname().equalsIgnoreCase("Last Actual")){

			setRecords(summary.getCurrency(), summary.getvalue(), summary.getUnit(), label1);
			label2.setText(summary.getname());
			label2.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
			label1.setTextSize(32);

		}



		// The handler reads this cell's captured summary, so each cell toggles only the label of
		// its own type.
		inflatedView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

					// Each year pass looks for this section's label in the selected entries: its
					// entry is removed wherever it stands, otherwise the label is appended.
					if (summary.gettype().equalsIgnoreCase("RS")) {
						if (mSelectedItem != null && mSelectedItem.size() > 0) {

							if (mSelectedItem.size() > 0) {

								// A non-negative index from selectedIndex means the label is
								// already selected and is removed at that position; otherwise it
								// is appended with the ADD flag.
								int k = selectedIndex("RS-YEAR");
								if (k >= 0) {
									rlrs.setBackgroundColor(Color.parseColor("#FFFFFF"));
									mSelectedItem.remove(k);
								} else {

									rlrs.setBackgroundColor(Color.parseColor("#D9D9D9"));
									myMenu.findItem(R.id.action_dash).setVisible(true);

									AddOrRemoveItems item = new AddOrRemoveItems();
									item.setLabelName("RS-YEAR");
									item.setIoflag("ADD");
									mSelectedItem.add(item);
								}
							}
						} else {
							// With no entries yet, the label is appended straight away and the
							// section turns grey.
							rlrs.setBackgroundColor(Color.parseColor("#D9D9D9"));
							myMenu.findItem(R.id.action_dash).setVisible(true);

							AddOrRemoveItems item = new AddOrRemoveItems();
							item.setLabelName("RS-YEAR");
							item.setIoflag("ADD");
							mSelectedItem.add(item);
						}
					}

					if (summary.gettype().equalsIgnoreCase("FNB")) {
						if (mSelectedItem != null && mSelectedItem.size() > 0) {

							if (mSelectedItem.size() > 0) {

								int k = selectedIndex("FNB-YEAR");
								if (k >= 0) {
									rlfnb.setBackgroundColor(Color.parseColor("#FFFFFF"));
									mSelectedItem.remove(k);
								} else {

									rlfnb.setBackgroundColor(Color.parseColor("#D9D9D9"));
									myMenu.findItem(R.id.action_dash).setVisible(true);

									AddOrRemoveItems item = new AddOrRemoveItems();
									item.setLabelName("FNB-YEAR");
									item.setIoflag("ADD");
									mSelectedItem.add(item);
								}
							}
						} else {
							rlfnb.setBackgroundColor(Color.parseColor("#D9D9D9"));
							myMenu.findItem(R.id.action_dash).setVisible(true);

							AddOrRemoveItems item = new AddOrRemoveItems();
							item.setLabelName("FNB-YEAR");
							item.setIoflag("ADD");
							mSelectedItem.add(item);
						}
					}

					if (summary.gettype().equalsIgnoreCase("BNQ")) {
						if (mSelectedItem != null && mSelectedItem.size() > 0) {

							if (mSelectedItem.size() > 0) {

								int k = selectedIndex("BNQ-YEAR");
								if (k >= 0) {
									rlbnq.setBackgroundColor(Color.parseColor("#FFFFFF"));
									mSelectedItem.remove(k);
								} else {

									rlbnq.setBackgroundColor(Color.parseColor("#D9D9D9"));
									myMenu.findItem(R.id.action_dash).setVisible(true);

									AddOrRemoveItems item = new AddOrRemoveItems();
									item.setLabelName("BNQ-YEAR");
									item.setIoflag("ADD");
									mSelectedItem.add(item);
								}
							}
						} else {
							rlbnq.setBackgroundColor(Color.parseColor("#D9D9D9"));
							myMenu.findItem(R.id.action_dash).setVisible(true);

							AddOrRemoveItems item = new AddOrRemoveItems();
							item.setLabelName("BNQ-YEAR");
							item.setIoflag("ADD");
							mSelectedItem.add(item);
						}
					}
				// This check follows every toggle. For example, if "BNQ-YEAR" is the only entry
				// and a BNQ cell is long-pressed again, it is removed, the size becomes 0 and the
				// dash action is hidden.
				if(mSelectedItem.size()==0){
					myMenu.findItem(R.id.action_dash).setVisible(false);
				}
					// False means the long press is not consumed, leaving it open to other
					// long-click handling.
					return false;
				}

		});
		return inflatedView;
	}

	// Shows the currency as a small superscript and the unit as a small subscript around the value.
	private void setRecords(String currency, String value, String unit, TextView v) {
		// The value stays at full size while the currency and unit are parsed from HTML into
		// three-step smaller superscript and subscript spans.
		v.setText(Html.fromHtml("<sup><small><small><small>" + currency + "</small></small></small></sup>"
				+ value + "<sub><small><small><small>" + unit + "</small></small></small></sub>"));

	}

}
