/*
 * Fetches each property's complimentary items from a server and shows them in an expandable list,
 * with one group per property and one label/value child for each item flagged for display.
 * onCreate wires the back button and touch handling and starts requestPropertyData, which builds a
 * request body from device and stored user details and posts it through volleyPostRequest. On a
 * "Success" reply the callback parses it into _ComplimentaryPropertyRes, getPropertiesValue turns
 * that into groups, and setPropertyValue attaches an adapter. The progress dialog shown before the
 * request is closed on each path through the callback via closeCustomProgress.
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
import com.galdelia.pulze247.PulzeModel.ComplimentaryProperty.ComplimentaryPropertyRes;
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

public class ComplimentaryProperty extends AppCompatActivity {
    ImageView back;
    LocalSharedStorage sharedPref;

    ExpandableListView expListView;
    /**
     * ExpListItems is what the adapter receives; list is created anew by each getPropertiesValue
     * call and returned into ExpListItems, so after a successful reply both refer to the same
     * list.
     */
    ArrayList<ExpandableGroup> ExpListItems, list;
    private ExpandableListAdapter ExpAdapter;
    CustomProgressBar customProgressBar;
    /**
     * Parsed server reply, assigned only in the Success branch of the callback and null until
     * then.
     */
    ComplimentaryPropertyRes _ComplimentaryPropertyRes;
    private static final String TAG_FLAG = "TAG";
    RequestQueue queue;
    /**
     * Replaced with a new list for every property so each group keeps its own children rather than
     * sharing one list.
     */
    ArrayList<ExpandableChild> ch_list;
    Cursor roomSummaryPropertyCursor;
    /**
     * listData and listValue are scratch buffers paired by index: entry j of each holds the label
     * and value of the same item, and getPropertiesValue fills them for one property and clears
     * them before the next.
     */
    ArrayList<String> listData = new ArrayList<>();
    ArrayList<String> listValue = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("complimentary  by Properties");
        setContentView(R.layout.activity_complimentary_use_properties);

        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        sharedPref = new LocalSharedStorage(this);
        expListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Starting with empty buffers matters because getPropertiesValue builds a group from
        // everything they hold.
        listData.clear();
        listValue.clear();
        customProgressBar = new CustomProgressBar(this);
        // The reply arrives later through the callback, so the list has no adapter until then.
        requestPropertyData();


        RelativeLayout rl = (RelativeLayout) findViewById(R.id.exp_rel);

        // Asking the parent not to intercept lets this area keep its touch gestures inside a
        // scrolling parent; returning false leaves the event for the view's normal handling.
        rl.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

        });

        // Same request for the list itself, so vertical drags scroll the list rather than the
        // enclosing container.
        expListView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

        });

        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hands intercepting back to the parent, undoing the
                // request made by the touch listeners until the next touch.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {


            }

        });

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false keeps the default behaviour, so tapping a group still expands or
                // collapses it.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Not consuming the click leaves child taps with their default handling.
                return false;
            }
        });

    }

    private void requestPropertyData() {
        // Shows the dialog only when it is not already up, so a repeat call does not open a second
        // one.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }

        // DashBoardRes serves as the request body holder; Gson writes its fields to a JSON string
        // that volleyPostRequest parses back into a JSONObject.
        DashBoardRes _dashBoardRes = new DashBoardRes();
        _dashBoardRes.setOS("A");
        _dashBoardRes.setAppVersion("V2.1");
        // The device identifier sent is the platform's ANDROID_ID for this device and user.
        _dashBoardRes.setDeviceID(Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID));
        _dashBoardRes.setUserID(sharedPref.getUserId());
        _dashBoardRes.setCustomerCode(sharedPref.getCustomerCode());

        Gson gson = new Gson();
        String jsonInString = gson.toJson(_dashBoardRes);
        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String responce) {
                // A null or empty reply shows the generic error and closes the dialog here, since
                // it never enters the try block.
                if (responce != null && responce.length() > 0) {
                    try {
                        Log.d("resule", " - result : " + responce.toString());
                        JSONObject obj = new JSONObject(responce);

                        // opt returns null when "Response" is absent, so a reply without that key
                        // reaches neither branch.
                        if ("Success".equals(obj.opt("Response"))) {
                            Gson gson1 = new Gson();
                            // The same text is parsed a second time into the typed model; a shape
                            // that does not match makes Gson throw JsonSyntaxException, handled
                            // below.
                            _ComplimentaryPropertyRes = gson1.fromJson(responce.toString(), ComplimentaryPropertyRes.class);
                            ExpListItems = getPropertiesValue();
                            setPropertyValue();
                        } else if ("Failure".equals(obj.opt("Response"))) {
                            // The server's Description is shown as text; when that key is absent,
                            // opt gives null and the concatenation shows "null".
                            Toast.makeText(ComplimentaryProperty.this, "" + obj.opt("Description"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JsonSyntaxException ex) {
                        closeCustomProgress();
                        Toast.makeText(ComplimentaryProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        Toast.makeText(ComplimentaryProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        // Runs on the Success path too, closing the dialog that getPropertiesValue
                        // may have shown again.
                        closeCustomProgress();
                    }
                } else {
                    closeCustomProgress();
                    Toast.makeText(ComplimentaryProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String resule) {
                // The dialog is closed first; the toast only appears when error text is given,
                // which volleyPostRequest always supplies as the error's toString.
                try {
                    closeCustomProgress();
                    if (resule != null) {
                        Toast.makeText(ComplimentaryProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ComplimentaryProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }

            }
        };
        // The endpoint comes from EnvironmentUrl, so the target server is chosen there rather than
        // here.
        String url = EnvironmentUrl.getPropertyComplimentary();
        volleyPostRequest(url, jsonInString, callback);
    }

    /**
     * Builds one group per property in reply order. For example, items with show flags YES, NO and
     * yes give two children, since the check ignores case; a property with no shown items still
     * gets an empty group. A null model or empty data list returns an empty list.
     */
    private ArrayList<ExpandableGroup> getPropertiesValue() {
        list = new ArrayList<>();
        // This may reopen the dialog, which the callback's finally block closes once this method
        // and setPropertyValue return.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        if (_ComplimentaryPropertyRes != null) {
            if (_ComplimentaryPropertyRes.getData().size() > 0) {

                for (int i = 0; i < _ComplimentaryPropertyRes.getData().size(); i++) {
                    ExpandableGroup ExpItem = new ExpandableGroup();
                    String propertyName = _ComplimentaryPropertyRes.getData().get(i).getPropertyName();


                    ch_list = new ArrayList<ExpandableChild>();
                    for (int j = 0; j < _ComplimentaryPropertyRes.getData().get(i).getComplimentary().size(); j++) {
                        // Only items whose show flag matches YES are copied into the buffers; the
                        // others are skipped entirely.
                        if (_ComplimentaryPropertyRes.getData().get(i).getComplimentary().get(j).getShow().toString().equalsIgnoreCase("YES")) {
                            listData.add(_ComplimentaryPropertyRes.getData().get(i).getComplimentary().get(j).getLabelName().toString());
                            listValue.add(_ComplimentaryPropertyRes.getData().get(i).getComplimentary().get(j).getLabelValue().toString());
                        }
                    }

                    // Because the buffers were emptied after the previous property, this loop sees
                    // only the current property's items.
                    for (int j = 0; j < listData.size(); j++) {
                        ExpandableChild ch_Item = new ExpandableChild();
                        ch_Item.setName(listData.get(j));
                        ch_Item.setValue(listValue.get(j));
                        ch_list.add(ch_Item);
                    }

                    ExpItem.setName(propertyName);
                    ExpItem.setItems(ch_list);
                    list.add(ExpItem);

                    // Clearing here keeps each property's items out of the next group; without it
                    // every later group would also repeat all earlier items.
                    listData.clear();
                    listValue.clear();
                }
            }


        }
        return list;
    }

    /**
     * An adapter is attached only for a non-empty list, which also guarantees the group at index 0
     * exists for expandGroup; an empty result leaves the view unchanged.
     */
    private void setPropertyValue() {
        if (ExpListItems != null) {
            if (ExpListItems.size() > 0) {
                ExpAdapter = new ExpandableListAdapter(ComplimentaryProperty.this,
                        ExpListItems);
                expListView.setAdapter(ExpAdapter);
                expListView.expandGroup(0);
                Log.i("d", ExpListItems.size() + "");
            }
        }
    }
    /**
     * Sends jsonParams as a JSON POST body to url and reports the reply text to callback; a body
     * that is not valid JSON is caught and logged, and callback is then never called.
     */
    public void volleyPostRequest(String url, String jsonParams, BaseActivity.VolleyCallback callback) {
        try {
            JSONObject jsonbody = null;
            // Takes the application's shared queue once per activity.
            if (queue == null) {
                // Any JSONException from parsing the body is caught by the outer catch, so no
                // request is sent.
                queue = MyApplication.getInstance().getRequestQueue();
            }

            jsonbody = new JSONObject(jsonParams);

            JsonObjectRequest postRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonbody, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responce) {
                            try {
                                Log.d(TAG_FLAG, "response : " + responce.toString());
                                // The callback gets the reply rendered again by
                                // JSONObject.toString, not the raw bytes from the server.
                                callback.onSuccess(responce.toString());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // The error's text goes to the callback, which in requestPropertyData
                            // closes the dialog and shows the generic error.
                            callback.onError(error.toString());
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    // Declares the body as UTF-8 JSON.
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Authorization", "Basic " + 2);
                    return params;
                }
            };

            try {
                Cache cache = queue.getCache();
                // The initial timeout is 50000 ms, with Volley's default retry count and backoff
                // multiplier applied on each retry.
                postRequest
                        .setRetryPolicy(new DefaultRetryPolicy(50000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(postRequest);
                // Queues a request that clears the queue's cache; with a null runnable nothing is
                // notified when it finishes.
                queue.add(new ClearCacheRequest(cache, null));
                Log.d(TAG_FLAG, "volleyPostRequest - postRequest : " + postRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d(TAG_FLAG, "volleyPostRequest - Exception : " + ex.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG_FLAG, "volleyPostRequest - Exception : " + e.getMessage());
        }

    }
    /**
     * Checks both that the dialog exists and that it is showing, so the several calls made for one
     * reply close it at most once.
     */
    void closeCustomProgress() {
        if (customProgressBar != null) {
            if (customProgressBar.isProgressBarShowing()) {
                customProgressBar.closeCustomDialog();
            }
        }
    }
}
