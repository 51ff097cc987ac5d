/*
 * Fetches per-property activity figures from the server and shows them as an expandable list, one
 * group per property. onCreate wires the views, creates the storage and progress dialog, then
 * calls requestPropertyData. That method posts a JSON body through volleyPostRequest and handles
 * the reply in a callback. On a "Success" reply the callback stores the parsed model in
 * _ActivityPropertyRes; getPropertiesValue turns it into groups and setPropertyValue installs the
 * adapter. Touch listeners keep the parent view from stealing list gestures, and the progress
 * dialog is shown before the request and closed on every reply path.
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
import com.galdelia.pulze247.PulzeModel.Activity.ActivityProperty.ActivityPropertyRes;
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

public class ActivityProperty extends AppCompatActivity {
    private ExpandableListAdapter ExpAdapter;
    private ArrayList<ExpandableGroup> ExpListItems;
    ExpandableListView expListView;
    LocalSharedStorage sharedPref;
    ImageView back;
    /**
     * Holds the latest parsed reply; getPropertiesValue reads it and does nothing useful while it
     * is null.
     */
    ActivityPropertyRes _ActivityPropertyRes;
    ArrayList<ExpandableGroup> list;
    CustomProgressBar customProgressBar;
    Cursor roomSummaryPropertyCursor;
    RequestQueue queue;
    ArrayList<ExpandableChild> ch_list;
    /**
     * Scratch lists kept in step by index (label names and label values) for the property group
     * being built; they are cleared after each group.
     */
    ArrayList<String> listData = new ArrayList<>();
    ArrayList<String> listValue = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Activity by Properties");
        setContentView(R.layout.activity_activity_page_properties);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        expListView = (ExpandableListView) findViewById(R.id.expandableListView);

        // Starts from empty scratch lists, because getPropertiesValue appends to them.
        listData.clear();
        listValue.clear();
        sharedPref = new LocalSharedStorage(ActivityProperty.this);
        customProgressBar=new CustomProgressBar(ActivityProperty.this);
        // Must come after sharedPref and customProgressBar are created, since requestPropertyData
        // uses both straight away. The reply arrives later, on the callback.
        requestPropertyData();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.exp_rel);
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to intercept this gesture so the nested list receives the
                // drag. Returning false leaves normal touch handling in place.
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
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Both branches pass false, so any scroll-state change lets the parent intercept
                // touches again.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    default:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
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
                // Returning false leaves ExpandableListView's default expand and collapse
                // behaviour in place. The child-click listener below does the same for children.
                return false;
            }

        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Listview Group collasped listener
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

                return false;
            }
        });
    }
    private void requestPropertyData() {
        // Opens the dialog only if it is not already showing, so repeated calls don't stack
        // dialogs. It is made non-cancelable so the user waits for the reply.
        if (!customProgressBar.isProgressBarShowing()){
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        // The request body reuses the DashBoardRes model with fixed OS and app-version strings,
        // the device's ANDROID_ID, and the user and customer codes from local storage.
        DashBoardRes dashBoardRes = new DashBoardRes();
        dashBoardRes.setOS("A");
        dashBoardRes.setAppVersion("V2.1");
        dashBoardRes.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        dashBoardRes.setUserID(sharedPref.getUserId());
        dashBoardRes.setCustomerCode(sharedPref.getCustomerCode());

        Gson gson = new Gson();
        String jsonString = gson.toJson(dashBoardRes);
         BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    // A null or empty reply skips parsing: the dialog closes and a generic error
                    // is shown.
                    if (response != null && response.length() > 0) {
                        try {
                            Log.d("resule", " - result : " + response.toString());
                            JSONObject obj = new JSONObject(response);
                            // Calling equals on the literal means a missing Response key yields
                            // null and falls through without throwing. Replies that are neither
                            // Success nor Failure only close the dialog in the finally block.
                            if ("Success".equals(obj.opt("Response"))) {
                                Gson gson = new Gson();

                                // Parses the same reply string a second time, this time into the
                                // typed model.
                                _ActivityPropertyRes = gson.fromJson(response.toString(), ActivityPropertyRes.class);
                                ExpListItems = getPropertiesValue();
                                setPropertyValue();
                            } else if ("Failure".equals(obj.opt("Response"))) {
                                Toast.makeText(ActivityProperty.this, "" + obj.opt("Description"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JsonSyntaxException e1) {
                            closeCustomProgress();
                            Toast.makeText(ActivityProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                            e1.printStackTrace();
                        } catch (JSONException e) {
                            closeCustomProgress();
                            Toast.makeText(ActivityProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } finally {
                            // Runs on every path through the try, including the two catches that
                            // already closed the dialog. That is harmless because
                            // closeCustomProgress checks whether the dialog is showing.
                            closeCustomProgress();
                        }
                    } else {
                        closeCustomProgress();
                        Toast.makeText(ActivityProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String response) {
                    try {
                        closeCustomProgress();

                        // volleyPostRequest always passes error.toString(), so on that path the
                        // toast is always shown.
                        if (response != null) {
                            Toast.makeText(ActivityProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JsonSyntaxException e1) {
                        e1.printStackTrace();
                        Toast.makeText(ActivityProperty.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }

                }
            };

            // Sends the request asynchronously; this method returns before either callback method
            // runs.
            volleyPostRequest(EnvironmentUrl.GetPropertyAcitity(), jsonString, callback);

    }
    /**
     * Builds a fresh list on every call. For each property it keeps only the activities whose Show
     * value equals "YES" ignoring case. For example, Show values "Yes", "no" and "YES" give two
     * children. A null model or empty data gives an empty list.
     */
    private ArrayList<ExpandableGroup>  getPropertiesValue(){
        list=new ArrayList<ExpandableGroup>();
        if (!customProgressBar.isProgressBarShowing()){
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        if(_ActivityPropertyRes !=null) {
            if (_ActivityPropertyRes.getData().size() > 0) {
                for (int i = 0; i < _ActivityPropertyRes.getData().size(); i++) {
                    ExpandableGroup group = new ExpandableGroup();
                    String propertyName =_ActivityPropertyRes.getData().get(i).getPropertyName();
                    // A new child list per property, so no two groups share child items.
                    ch_list=new ArrayList<ExpandableChild>();
                    for (int j=0;j<_ActivityPropertyRes.getData().get(i).getActivity().size();j++){
                        if(_ActivityPropertyRes.getData().get(i).getActivity().get(j).getShow().toString().equalsIgnoreCase("YES")) {
                            listData.add(_ActivityPropertyRes.getData().get(i).getActivity().get(j).getLabelName().toString());
                            listValue.add(_ActivityPropertyRes.getData().get(i).getActivity().get(j).getLabelValue().toString());
                        }

                    }
                    // Pairs names and values by index. The two lists always have the same length
                    // because they are appended together above.
                    for (int k=0;k<listData.size();k++){
                        ExpandableChild child = new ExpandableChild();
                        child.setName(listData.get(k));
                        child.setValue(listValue.get(k));
                        ch_list.add(child);
                    }
                    group.setName(propertyName);
                    group.setItems(ch_list);
                    list.add(group);
                    // Clearing here matters: without it, each later group would also contain every
                    // earlier property's items.
                    listData.clear();
                    listValue.clear();
                }

            }

        }
        return list;
    }
    private void setPropertyValue() {
        // The adapter is set only when at least one group exists, because expandGroup(0) needs a
        // first group. With no groups, the list stays without an adapter.
        if( ExpListItems!=null) {
            if(ExpListItems.size()>0) {
                ExpAdapter = new ExpandableListAdapter(ActivityProperty.this, ExpListItems);
                expListView.setAdapter(ExpAdapter);
                expListView.expandGroup(0);
                Log.i("d", "" + ExpListItems.size());
            }
        }
    }
    public void volleyPostRequest(String urlWs, String requestJsonObj, final BaseActivity.VolleyCallback callback) {
        try {

            // The queue is fetched lazily from the application singleton and reused on later
            // calls.
            if (queue == null) {
                queue = MyApplication.getInstance().getRequestQueue();
            }

            // The body string is parsed into a JSONObject here. If it is not valid JSON, the
            // exception goes to the outer catch, only a log line is written and neither callback
            // runs.
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, urlWs,
                    new JSONObject(requestJsonObj),
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                Log.d("TAG", "response : " + response.toString());
                                // Hands the callback the reply as a string, and the callback
                                // parses it again.
                                callback.onSuccess(response.toString());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // Errors are forwarded as their string form, so onError never receives
                            // null from here.
                            callback.onError(error.toString());
                        }
                    }) {
                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Each request sends a JSON content type and a fixed Authorization header.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Basic 2");
                    return headers;
                }
            };


            Cache cache = queue.getCache();
            // Sets a 50000 ms timeout, with Volley's default retry count and backoff multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            // Queued after the post, this request clears the queue's cache so later calls do not
            // get cached replies.
            queue.add(new ClearCacheRequest(cache, null));

            Log.d("TAG", "volleyPostRequest - postRequest : " + postRequest);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "volleyPostRequest - Exception : " + e.getMessage());
        }
    }
    /**
     * Checks for null and for a showing dialog, so calling this several times in a row, as the
     * catch and finally blocks do, is harmless.
     */
    void closeCustomProgress() {
        if (customProgressBar != null) {
            if (customProgressBar.isProgressBarShowing()) {
                customProgressBar.closeCustomDialog();
            }
        }
    }
}
