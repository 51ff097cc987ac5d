/*
 * Shows housekeeping figures per property in an expandable list, fetched with a single POST when
 * the screen is created. onCreate wires the views and touch handling, then requestPropertyData
 * serializes device and user identifiers into a JSON body and sends it through volleyPostRequest
 * on the shared Volley queue. On a "Success" reply, Gson maps the JSON into the response model.
 * getPropertiesValue turns each property into a group of its visible label/value pairs, and
 * setPropertyValue attaches the groups to the list. The progress dialog opens before the request,
 * and closeCustomProgress closes it on every callback path.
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.HouseKeeping.HouseJeepingProperty.Data;
import com.galdelia.pulze247.PulzeModel.HouseKeeping.HouseJeepingProperty.HouseKepingPropertyRes;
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

public class HouseKeepingProperty extends AppCompatActivity {

    private ExpandableListAdapter ExpAdapter;
    /**
     * Groups built from the last successful response; setPropertyValue only attaches them when
     * this list is non-null and non-empty.
     */
    private ArrayList<ExpandableGroup> ExpListItems;
    LocalSharedStorage sharedPref;
    /**
     * Obtained lazily from the application on the first request and reused for later ones.
     */
    RequestQueue queue;
    /**
     * listData and listValue are parallel scratch lists: index j of one pairs with index j of the
     * other, and both are cleared after each property group is built.
     */
    ArrayList<String> listData = new ArrayList<String>();
    ArrayList<String> listValue = new ArrayList<String>();
    ArrayList<ExpandableChild> ch_list;
    ArrayList<ExpandableGroup> list;
    ExpandableListView expListView;
    Cursor roomSummaryPropertyCursor;
    HouseKepingPropertyRes _HouseKeepingRes;
    CustomProgressBar customProgressBar;
    ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("House Keeping by Properties");
        setContentView(R.layout.activity_house_keeping_properties);
        back=(ImageView) findViewById(R.id.back);
        // The back image closes this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sharedPref = new LocalSharedStorage(this);
        expListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Clearing here starts the parallel lists empty even if the activity instance is
        // recreated.
        listData.clear();
        listValue.clear();
        customProgressBar = new CustomProgressBar(this);

        // Sent before the remaining listeners are attached; the reply arrives later through the
        // callback, so the list is empty until then.
        requestPropertyData();


        RelativeLayout layout = (RelativeLayout) findViewById(R.id.exp_rel);
        // On every touch the parent is asked not to intercept, so vertical drags reach the list
        // rather than an enclosing scrolling container; returning false leaves the event for
        // normal handling.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        expListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // When the scroll state changes, interception is allowed again, handing later gestures
        // back to the parent.
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // Returning false keeps the default expand/collapse behaviour for group headers.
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
                // The child click is not consumed, so the list's default handling still applies.
                return false;
            }
        });
    }

    private void requestPropertyData() {
        // The dialog is shown only if it is not already visible, so repeated calls do not stack
        // dialogs.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources()
                    .getString(R.string.loading));
        }

        // The dashboard model doubles as the request body; Gson serializes its fields into the
        // JSON string sent to the server.
        DashBoardRes dashBoardRes = new DashBoardRes();
        dashBoardRes.setOS("A");
        dashBoardRes.setAppVersion("V2.1");
        // ANDROID_ID from the secure settings provider identifies the device in the request.
        String device_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        dashBoardRes.setDeviceID(device_id);
        dashBoardRes.setUserID(sharedPref.getUserId());
        dashBoardRes.setCustomerCode( sharedPref.getCustomerCode());
        Gson gson = new Gson();
        String jsonParams = gson.toJson(dashBoardRes);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // An empty or null result skips parsing and goes straight to the error toast.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d("resule", " - result : " + result.toString());
                        JSONObject jsonObject = new JSONObject(result);
                        // opt returns null for a missing key, so a reply without "Response", or
                        // with any value other than the two checked, shows nothing; the dialog is
                        // still closed in finally.
                        if ("Success".equals(jsonObject.opt("Response"))) {
                            Gson gson = new Gson();
                            _HouseKeepingRes = gson.fromJson(result.toString(), HouseKepingPropertyRes.class);
                            ExpListItems = getPropertiesValue();
                            setPropertyValue();
                        } else if ("Failure".equals(jsonObject.opt("Response"))) {
                            // Concatenating with "" turns a missing Description into the text
                            // "null" rather than throwing.
                            Toast.makeText(HouseKeepingProperty.this, "" + jsonObject.opt("Description"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JsonSyntaxException e) {
                        closeCustomProgress();
                        Toast.makeText(HouseKeepingProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        Toast.makeText(HouseKeepingProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        // Runs after every branch of the try, including the success path, so the
                        // dialog shown again by getPropertiesValue is closed here too.
                        closeCustomProgress();
                    }
                } else {
                    closeCustomProgress();
                    Toast.makeText(HouseKeepingProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String result) {
                try {
                    closeCustomProgress();
                    // Volley passes error.toString() here, and the toast is only shown for a
                    // non-null message.
                    if (result != null)
                        Toast.makeText(HouseKeepingProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(HouseKeepingProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }
        };


        volleyPostRequest(EnvironmentUrl.getPropertyHouseKeeping(), jsonParams, callback);

    }

    /**
     * Builds one group per entry in the response data, in server order. Each group is named after
     * the property, with one child per housekeeping item whose Show value equals "YES" ignoring
     * case. For example, a property with items marked YES, no and Yes yields two children. A null
     * response or empty data returns an empty list.
     */
    private ArrayList<ExpandableGroup> getPropertiesValue() {
        list = new ArrayList<>();
        // The dialog is normally already open from requestPropertyData; this reopens it only if
        // something closed it in between.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources()
                    .getString(R.string.loading));
        }
        if (_HouseKeepingRes != null && _HouseKeepingRes.getData().size() > 0) {
            for (int i = 0; i < _HouseKeepingRes.getData().size(); i++) {
                ExpandableGroup gru = new ExpandableGroup();
                String propertyName = _HouseKeepingRes.getData().get(i).getPropertyName();
                // A fresh child list per property, so groups never share child objects.
                ch_list = new ArrayList<ExpandableChild>();
                for (int j = 0; j < _HouseKeepingRes.getData().get(i).getHouseKeeping().size(); j++) {
                    if (_HouseKeepingRes.getData().get(i).getHouseKeeping().get(j).getShow().toString().equalsIgnoreCase("YES")) {
                        listData.add(_HouseKeepingRes.getData().get(i).getHouseKeeping().get(j).getLabelName().toString());
                        listValue.add(_HouseKeepingRes.getData().get(i).getHouseKeeping().get(j).getLabelValue().toString());
                    }
                }

                // The parallel scratch lists are turned into child objects, keeping the server's
                // order of the shown items.
                for (int j = 0; j < listData.size(); j++) {
                    ExpandableChild ch = new ExpandableChild();
                    ch.setName(listData.get(j));
                    ch.setValue(listValue.get(j));
                    ch_list.add(ch);
                }

                gru.setName(propertyName);
                gru.setItems(ch_list);
                list.add(gru);
                // Clearing after each group stops one property's labels from leaking into the next
                // group.
                listData.clear();
                listValue.clear();
            }
        }
        return list;
    }


    private void setPropertyValue() {
        if (ExpListItems != null && ExpListItems.size() > 0) {
            ExpAdapter = new ExpandableListAdapter(this, ExpListItems);
            expListView.setAdapter(ExpAdapter);
            // Safe to index group 0 because the size check above guarantees at least one group;
            // only the first property starts expanded.
            expListView.expandGroup(0);
            Log.i("d", ExpListItems.size() + "");
        }

    }

    /**
     * Posts reqparams as a JSON object to URL and reports the reply as a string through callback.
     * onSuccess receives the response body, and onError receives the VolleyError text. Volley
     * delivers both listeners on the main thread. If reqparams is not valid JSON, the JSONObject
     * constructor throws into the outer catch, which only logs, and the callback is never called.
     */
    public void volleyPostRequest(String URL, String reqparams, final BaseActivity.VolleyCallback callback) {
        try {

            if (queue == null) {
                queue = MyApplication.getInstance().getRequestQueue();
            }
            // prepare the Request
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(reqparams),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // display response
                            try {
                                Log.d("TAG", "response : " + response.toString());
                                callback.onSuccess(response.toString());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            callback.onError(error.toString());
                        }
                    }
            ) {
                // Every request carries a JSON content type and a fixed Authorization header built
                // into this method.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Basic 2");
                    return headers;
                }
            };
            final Cache cache = queue.getCache();
            int socketTimeout = 50000;
            // Each attempt waits up to 50000 ms, with Volley's default retry count and backoff
            // multiplier.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
            // Queued after the POST, this clears the queue's cache; the null argument means no
            // completion callback is run.
            queue.add((new ClearCacheRequest(cache, null)));
            Log.d("TAG", "volleyPostRequest - postRequest : " + postRequest);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "volleyPostRequest - Exception : " + e.getMessage());
        }
    }

    /**
     * Can be called repeatedly; it does nothing when the dialog was never created or is already
     * closed.
     */
    void closeCustomProgress() {
        if (customProgressBar != null && customProgressBar.isProgressBarShowing()) {
            customProgressBar.closeCustomDialog();
        }
    }

}
