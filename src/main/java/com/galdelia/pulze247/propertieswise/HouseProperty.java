/*
 * Shows the signed-in user's house use, broken down by property, in an expandable list. On
 * creation the screen builds a request from the device's Android ID and the stored user and
 * customer codes, serializes it with Gson and posts it through Volley. The success callback parses
 * the reply and turns each property into a group. The group's children are the label/value pairs
 * flagged to show. It then binds the groups to the list with the first one expanded. A blocking
 * progress dialog covers the request, and the callback closes it on every outcome.
 */
package com.galdelia.pulze247.propertieswise;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseProperty.HouseUsePropertRes;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.BaseActivity;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.app.expandable.ExpandableChild;
import com.galdelia.pulze247.app.expandable.ExpandableGroup;
import com.galdelia.pulze247.app.expandable.ExpandableListAdapter;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.LocalSharedStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseProperty extends AppCompatActivity {
    private ExpandableListAdapter ExpAdapter;
    private ArrayList<ExpandableGroup> ExpListItems;
    ExpandableListView expListView;

    ImageView back;
    RequestQueue queue;
    LocalSharedStorage sharedPref;
    CustomProgressBar customProgressBar;
    /**
     * Scratch buffers reused for each property in getPropertiesValue; entries at the same index
     * form one label/value pair, and both lists are emptied after each group is built.
     */
    ArrayList<String> listData = new ArrayList<>();
    ArrayList<String> listValue = new ArrayList<>();
    Cursor roomSummaryPropertyCursor;
    /**
     * Parsed reply, assigned only when the response status is Success and just before the groups
     * are built from it.
     */
    HouseUsePropertRes _HouseUsePropertRes;
    /**
     * Group list rebuilt from scratch on each call to getPropertiesValue and handed back as its
     * result.
     */
    ArrayList<ExpandableGroup> list;
    /**
     * Child list of the group currently being built, replaced with a fresh list for every
     * property.
     */
    ArrayList<ExpandableChild> ch_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("House Use by Properties");
        setContentView(R.layout.activity_house_use_properties);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HouseProperty.this.finish();
            }
        });
        sharedPref = new LocalSharedStorage(this);
        expListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Emptied before the request so the pair buffers start with no leftover entries.
        listData.clear();
        listValue.clear();

        customProgressBar = new CustomProgressBar(this);

        // Only starts the request; the reply is handled later in the callback, which sets the
        // adapter on the list configured below.
        requestPropertyData();

        RelativeLayout relExp = (RelativeLayout) findViewById(R.id.exp_rel);
        relExp.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to intercept this gesture so the nested list can scroll;
                // returning false lets the event continue to the view's normal handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        expListView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // Hands touch interception back to the parent whenever the scroll state changes,
                // releasing the hold taken by the touch listeners.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }

            public void onScroll(AbsListView arg0, int arg1, int arg2,
                                 int arg3) {

            }
        });
        expListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {

                        // Returning false leaves the default expand and collapse behaviour on a
                        // group tap in place.
                        return false;
                    }
                });

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false reports the child tap as not handled, so nothing else happens on
                // it.
                return false;
            }
        });
    }

    /**
     * Shows the loading dialog unless it is already up, fills the request model, serializes it
     * with Gson and posts it; parsing and display happen in the callback defined here.
     */
    private void requestPropertyData() {
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        DashBoardRes _DashBoardRes = new DashBoardRes();
        _DashBoardRes.setOS("A");
        _DashBoardRes.setAppVersion("V2.1");
        // Device identifier taken from the secure settings ANDROID_ID value.
        _DashBoardRes.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        _DashBoardRes.setUserID(sharedPref.getUserId());
        _DashBoardRes.setCustomerCode(sharedPref.getCustomerCode());

        String json = new Gson().toJson(_DashBoardRes);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body is treated like a failure: the dialog is closed and a
                // generic error message is shown.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d("resule", " - result : " + result.toString());
                        JSONObject jsonResult = new JSONObject(result);
                        // opt returns null instead of throwing when the key is missing, so only
                        // the string comparisons below decide the branch.
                        Object responseStatus = jsonResult.opt("Response");

                        // opt returns null when "Response" is absent; like any value other than
                        // "Success" or "Failure", that falls through silently.
                        if ("Success".equals(responseStatus)) {
                            Gson gson = new Gson();
                            // Gson maps the whole reply onto the typed model; a shape mismatch
                            // throws JsonSyntaxException, handled by the first catch.
                            _HouseUsePropertRes = gson.fromJson(result, HouseUsePropertRes.class);
                            ExpListItems = getPropertiesValue();

                            setPropertyValue();

                        } else if ("Failure".equals(responseStatus)) {

                            Object str_description = jsonResult.opt("Description");
                            // Concatenating with an empty string turns a missing Description into
                            // the text null, so the toast still appears.
                            Toast.makeText(HouseProperty.this, "" + str_description, Toast.LENGTH_SHORT).show();
                        }

                    } catch (final JsonSyntaxException e) {
                        closeCustomProgress();
                        Toast.makeText(HouseProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        Toast.makeText(HouseProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        // Runs on every path, including after getPropertiesValue has reopened the
                        // dialog; closeCustomProgress checks visibility first, so the earlier
                        // calls in the catch blocks make this one do nothing.
                        closeCustomProgress();
                    }

                } else {
                    closeCustomProgress();

                    Toast.makeText(HouseProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(String result) {
                try {
                    closeCustomProgress();
                    // The error toast appears only when an error string was passed in.
                    if (result != null) {
                        Toast.makeText(HouseProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (final JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(HouseProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }
        };
        volleyPostRequest(EnvironmentUrl.GetPropertyHouseUse(), json, callback);
    }

    /**
     * Builds one group per property, in reply order, each holding only the entries whose show flag
     * equals YES, ignoring case. Example: a property with entries flagged YES, No and yes yields a
     * group with two children. With no parsed reply or an empty data list, it returns an empty
     * list.
     */
    private ArrayList<ExpandableGroup> getPropertiesValue() {
        list = new ArrayList<>();
        // Reopens the dialog if it was already closed; the finally block in the success callback
        // closes it once the list is bound.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        if (_HouseUsePropertRes != null && _HouseUsePropertRes.getData().size() > 0) {
            for (int x = 0; x < _HouseUsePropertRes.getData().size(); x++) {
                ExpandableGroup item1 = new ExpandableGroup();
                String groupName = _HouseUsePropertRes.getData().get(x).getPropertyName();
                ch_list = new ArrayList<>();
                // First pass collects the label and value of each visible entry into the shared
                // buffers, keeping them index-aligned.
                for (int y = 0; y < _HouseUsePropertRes.getData().get(x).getHouseUse().size(); y++) {
                    String show = _HouseUsePropertRes.getData().get(x).getHouseUse().get(y).getShow();
                    if (show.toString().equalsIgnoreCase("YES")) {
                        listData.add(_HouseUsePropertRes.getData().get(x).getHouseUse().get(y).getLabelName().toString());
                        listValue.add(_HouseUsePropertRes.getData().get(x).getHouseUse().get(y).getLabelValue().toString());
                    }

                }
                // Pairs are joined by index, so listData and listValue must grow together, as the
                // loop above ensures.
                for (int k = 0; k < listData.size(); k++) {
                    ExpandableChild ch_item = new ExpandableChild();
                    ch_item.setName(listData.get(k));
                    ch_item.setValue(listValue.get(k));
                    ch_list.add(ch_item);
                }

                item1.setName(groupName);
                item1.setItems(ch_list);
                list.add(item1);
                // Emptying the buffers here keeps one property's entries from spilling into the
                // next group.
                listData.clear();
                listValue.clear();
            }

        }

        return list;
    }

    /**
     * Binds the groups only when at least one exists; an empty result leaves the list without an
     * adapter. Group 0 is expanded, which exists because the size was checked first.
     */
    private void setPropertyValue() {
        if (ExpListItems != null && ExpListItems.size() > 0) {
            ExpAdapter = new ExpandableListAdapter(this, ExpListItems);
            expListView.setAdapter(ExpAdapter);
            expListView.expandGroup(0);
            Log.i("d",""+ExpListItems.size());
        }
    }

    /**
     * Posts the JSON body to url, passes the response body to onSuccess as a string and a
     * VolleyError's text to onError; setup failures are logged and no callback runs.
     */
    public void volleyPostRequest(String url, String json, final BaseActivity.VolleyCallback callback) {
        try {
            // Queue fetched once from the application singleton and kept for later calls.
            if (queue == null)
                queue = MyApplication.getInstance().getRequestQueue();
            // new JSONObject(json) throws JSONException on malformed input, caught by the outer
            // handler, in which case nothing is queued.
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(json),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.d("TAG", "response : " + response.toString());
                                callback.onSuccess(response.toString());
                            } catch (final JsonSyntaxException e) {
                                e.printStackTrace();

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    callback.onError(error.toString());
                }
            }) {
                // Headers added to every request built here: a JSON content type and a fixed
                // Authorization value.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Basic 2");
                    return headers;
                }

            };
            Cache cache = queue.getCache();
            // The timeout is in milliseconds, so each attempt gets 50 seconds, with Volley's
            // default retry count and backoff multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            // Queued after the post to clear Volley's cache; the null argument means no callback
            // is run when clearing finishes.
            queue.add(new ClearCacheRequest(cache, null));
            Log.d("TAG", "volleyPostRequest - postRequest : " + postRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "volleyPostRequest - Exception : " + e.getMessage());
        }

    }

    /**
     * Closes the dialog only if it exists and is showing, so repeated calls after it is gone have
     * no effect.
     */
    void closeCustomProgress() {
        if (customProgressBar != null && customProgressBar.isProgressBarShowing()) {
            customProgressBar.closeCustomDialog();
        }
    }

}
