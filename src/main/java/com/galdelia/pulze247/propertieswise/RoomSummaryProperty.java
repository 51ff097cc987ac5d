/*
 * Shows a per-property room summary in an expandable list, loaded from a single JSON POST request
 * when the screen opens. onCreate wires up the views and starts requestPropertyData, which builds
 * the request body and sends it through volleyPostRequest with a callback. On a "Success" reply,
 * the callback parses the body into a RoomSummaryPropRes, getPropertiesValue turns it into one
 * group per property, and setPropertyValue binds those groups to the list. A shared progress
 * dialog is shown before the request and closed by closeCustomProgress on every reply or error
 * path.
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
import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryProperty.RoomSummaryPropRes;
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

public class RoomSummaryProperty extends AppCompatActivity{

    RequestQueue queue;
    ArrayList<ExpandableChild> ch_list;
    /**
     * Groups built from the latest successful reply; setPropertyValue reads this field, so it must
     * be assigned before that call.
     */
    private ArrayList<ExpandableGroup> ExpListItems;
    private ExpandableListAdapter ExpAdapter;
    ExpandableListView expListView;
    ArrayList<ExpandableGroup> list;
    Cursor roomSummaryPropertyCursor;
    CustomProgressBar customProgressBar;
    LocalSharedStorage sharedPref;
    /**
     * Scratch buffers holding the visible label names and values for one property at a time;
     * getPropertiesValue empties them after each group so rows never carry over to the next
     * property.
     */
    ArrayList<String> listData = new ArrayList<String>();
    ArrayList<String> listValue = new ArrayList<String>();
    /**
     * Whole parsed reply; getPropertiesValue reads it, so it must be set first.
     */
    RoomSummaryPropRes _RoomSummaryPropRes;
    ImageView back;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("Room Summary by Properties");
        setContentView(R.layout.activity_room_summary_properties);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomSummaryProperty.this.finish();
            }
        });


        expListView  = (ExpandableListView) findViewById(R.id.expandableListView);
        sharedPref = new LocalSharedStorage(this);
        listData.clear();
        listValue.clear();
        customProgressBar = new CustomProgressBar(this);
        // The request is sent before the touch and scroll listeners below are attached; the reply
        // arrives asynchronously, so the list is filled later.
        requestPropertyData();

        /******************** Added to solve scroll problem ************************/

        //This solve the problem for the first listview
        RelativeLayout ll = (RelativeLayout) findViewById(R.id.exp_rel);
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the enclosing parent from taking over the gesture, so touches inside this
                // layout reach the list; returning false leaves the event to normal handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        //This solve the problem for the second listview.
        expListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any change in scroll state hands interception back to the parent, undoing the
                // block set on touch.
                absListView.getParent().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        /********************** Ended Here ***************************/

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves expand and collapse on group tap to the list's default
                // handling.
                return false;
            }
        });

        // Setting on Group Expand Listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Setting on Group Collapse Listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }

        });

        // On Child Click Listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Not consuming the click, so the list's default handling still applies.
                return false;
            }
        });
    }



    private void requestPropertyData() {
        // The dialog is only configured when not already showing, so a second call does not reset
        // it.
        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }


        DashBoardRes dashBoardRes = new DashBoardRes();
        // The request object is filled and serialized to JSON, and volleyPostRequest parses that
        // string back into a JSONObject for the POST body.
        dashBoardRes.setOS("A");
        // The request carries fixed values for OS and app version.
        dashBoardRes.setAppVersion("V2.1");
        // The device's ANDROID_ID is sent as the device identifier.
        dashBoardRes.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        dashBoardRes.setUserID(sharedPref.getUserId());
        dashBoardRes.setCustomerCode(sharedPref.getCustomerCode());

        Gson gson = new Gson();
        String jsonParams = gson.toJson(dashBoardRes);
        Log.i("roomsumarypropert", " - jsonParamsmDeviceReq: " + jsonParams);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                // The result comes from response.toString(), so only an empty body reaches the
                // else branch.
                if (result != null && result.length() > 0) {

                    try {

                        Log.d("resule", " - result : " + result.toString());
                        JSONObject resultValue = new JSONObject(result);

                        // opt returns null for a missing key, and "Success".equals(null) is false,
                        // so a reply without "Response" takes neither branch and only the finally
                        // block runs.
                        if ("Success".equals(resultValue.opt("Response"))) {

                            Gson gson1 = new Gson();
                            // Gson maps the full reply text, not just a data node, onto the
                            // response model.
                            _RoomSummaryPropRes = gson1.fromJson(result.toString(), RoomSummaryPropRes.class);
                            ExpListItems = getPropertiesValue();
                            setPropertyValue();

                        } else if ("Failure".equals(resultValue.opt("Response"))) {
                            // Concatenating with "" turns a missing Description into the text
                            // "null" instead of throwing.
                            Toast.makeText(RoomSummaryProperty.this, ""+resultValue.opt("Description"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JsonSyntaxException e) {
                        closeCustomProgress();
                        Toast.makeText(RoomSummaryProperty.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        Toast.makeText(RoomSummaryProperty.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    finally {
                        // Runs on success, failure and parse errors alike, so the dialog closes
                        // whatever the reply held.
                        closeCustomProgress();
                    }
                }else {
                    closeCustomProgress();
                    Toast.makeText(RoomSummaryProperty.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(String error) {

                try {
                    // The dialog is closed before the null check, so it closes even when no error
                    // text is passed.
                    closeCustomProgress();
                if (error != null ) {

                        Toast.makeText(RoomSummaryProperty.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(RoomSummaryProperty.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();

                }
            }
        };
        volleyPostRequest(EnvironmentUrl.GetPropertyRoomSummary(), jsonParams, callback);


    }

    /**
     * Builds one group per property, named after it, with one child per summary row whose Show
     * flag is "YES" in any letter case. For example, a property with rows flagged YES, NO and yes
     * yields a group with two children. The rows are gathered in listData and listValue first,
     * then copied into ExpandableChild items.
     */
    private ArrayList<ExpandableGroup> getPropertiesValue() {
        list = new ArrayList<ExpandableGroup>();

        if (!customProgressBar.isProgressBarShowing()) {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        // With no data or a null reply the method returns an empty list, which setPropertyValue
        // ignores.
        if (_RoomSummaryPropRes != null && _RoomSummaryPropRes.getData().size() > 0) {
            for (int i=0;i<_RoomSummaryPropRes.getData().size();i++){
                ExpandableGroup ex = new ExpandableGroup();

                String propertyName = _RoomSummaryPropRes.getData().get(i).getPropertyName();


                // A fresh child list per property, so each group keeps its own items.
                ch_list = new ArrayList<ExpandableChild>();
                for (int j=0;j<_RoomSummaryPropRes.getData().get(i).getRoomSummary().size();j++){
                    if (_RoomSummaryPropRes.getData().get(i).getRoomSummary().get(j).getShow().toString().equalsIgnoreCase("YES")){
                        listData.add(_RoomSummaryPropRes.getData().get(i).getRoomSummary().get(j).getLabelName().toString());
                        // listValue is filled in the same step as listData, so index ii points to
                        // the same row in both lists when the children are built below.
                        listValue.add(_RoomSummaryPropRes.getData().get(i).getRoomSummary().get(j).getLabelValue().toString());
                    }
                }



                for (int ii = 0;ii<listData.size();ii++){

                    ExpandableChild cd = new ExpandableChild();
                    cd.setName(listData.get(ii));
                    cd.setValue(listValue.get(ii));
                    ch_list.add(cd);
                }


                ex.setName(propertyName);
                ex.setItems(ch_list);
                list.add(ex);
                // Clearing here is what keeps this property's rows out of the next group.
                listData.clear();
                listValue.clear();
            }

        }

        return list;

    }


    private void setPropertyValue() {

        // An empty result leaves the adapter untouched, so no list is shown and nothing is
        // replaced.
        if (ExpListItems != null && ExpListItems.size() > 0) {
            ExpAdapter = new ExpandableListAdapter(this, ExpListItems);
            expListView.setAdapter(ExpAdapter);
            // Opens the first property by default; the size check above guarantees group 0 exists.
            expListView.expandGroup(0);
            Log.i("d", "" + ExpListItems.size());
        }
    }


    /**
     * Posts volleyParams as a JSON body to url and reports the reply text or error text through
     * callback on the Volley response thread. If volleyParams is not valid JSON, the exception is
     * logged and neither callback method runs.
     */
    public void volleyPostRequest(String url, String volleyParams, final BaseActivity.VolleyCallback callback) {
        JSONObject jsonObject;
        try {

            if (queue== null) {
                // The queue is fetched once from the application object and reused on later calls.
                queue = MyApplication.getInstance().getRequestQueue();
            }
            jsonObject = new JSONObject(volleyParams);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,url, jsonObject ,
                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.d("TAG", "response : "+response.toString());
                                callback.onSuccess(response.toString());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // Only the error's string form reaches the caller, so status codes and
                            // bodies are not passed on.
                            callback.onError(error.toString());
                        }
                    }
            ) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // Fixed headers sent with every request from this method, overriding Volley's
                    // defaults for this request.
                    headers.put("Content-Type","application/json; charset=utf-8");
                    headers.put("Authorization","Basic 2");
                    return headers;
                }

            };

            Cache cache = queue.getCache();
            // Initial timeout is 50000 ms, with Volley's default retry count and backoff
            // multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            queue.add(postRequest);
            // Queued right after the POST, a ClearCacheRequest empties the queue's cache.
            queue.add(new ClearCacheRequest(cache, null));
            Log.d("TAG", "volleyPostRequest - postRequest : "+postRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "volleyPostRequest - Exception : "+e.getMessage());
        }
    }

    /**
     * Safe to call from several paths: it closes the dialog only when it exists and is showing.
     */
    void closeCustomProgress(){
        if (customProgressBar != null && customProgressBar.isProgressBarShowing()){
            customProgressBar.closeCustomDialog();
        }
    }
}
