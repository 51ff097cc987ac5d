/*
 * Shows end-of-day projection figures grouped by property in an expandable list, fetched from a
 * server when the screen is created. onCreate wires the views and calls requestPropertyData, which
 * builds a JSON body from device and stored user details and posts it through volleyPostRequest.
 * On a "Success" reply the callback parses it into the response model, getEODPropertiesValue turns
 * that into groups of child rows, and setPropertyValue binds them to the list. A progress dialog
 * is shown before the request and closed through closeCustomProgress on each reply path the
 * callback handles. Four parallel string lists act as scratch buffers shared across loop
 * iterations and are emptied after each group.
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
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionPropertywise.EodProjectionPropertyRes;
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

public class EodPropertywise extends AppCompatActivity  {
    /**
     * Groups built from the last successful reply; setPropertyValue reads this to build the
     * adapter.
     */
    private ArrayList<ExpandableGroup> ExpListItems;
    private ExpandableListAdapter ExpAdapter;
    ExpandableListView expListView;
    ImageView back;
    LocalSharedStorage sharedPref;
    Cursor roomSummaryPropertyCursor;
    /**
     * Parallel buffers: index k in listData, listValue, listcurrency and listunit describes the
     * same child row, so they must always be appended and cleared together.
     */
    ArrayList<String> listData =  new ArrayList<String>();
    ArrayList<String> listValue =  new ArrayList<String>();
    ArrayList<String> listcurrency =  new ArrayList<String>();
    ArrayList<String> listunit =  new ArrayList<String>();
    EodProjectionPropertyRes _EodProjectionRes;
    /**
     * Replaced with a fresh list on each call to getEODPropertiesValue.
     */
    ArrayList<ExpandableGroup> list;
    CustomProgressBar customProgressBar;
    ArrayList<ExpandableChild> ch_list;
    /**
     * Taken from the application-wide queue on the first post and reused after that.
     */
    RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle("EOD Projection by Properties");
        setContentView(R.layout.activity_eodprojection_properties);
        sharedPref = new LocalSharedStorage(EodPropertywise.this);

        back = (ImageView) findViewById(R.id.back);
        // The back image closes this screen and returns to the previous one.
        back.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        expListView = (ExpandableListView) findViewById(R.id.expandableListView);

        listData.clear();
        listValue.clear();
        customProgressBar = new CustomProgressBar(this);
        // Volley delivers the reply later on the main thread, so the listeners attached below are
        // already in place before the list is filled.
        requestPropertyData();

        RelativeLayout exp_rel =(RelativeLayout)findViewById(R.id.exp_rel);
        exp_rel.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Stops the parent from intercepting this gesture so the nested list can scroll
                // itself; returning false still lets the view handle the event normally.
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
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                // Once the scroll state changes, the parent may intercept touches again, handing
                // scrolling back to the outer container.
                listView.getParent().requestDisallowInterceptTouchEvent(false);
            }@Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {            } });


        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default expand and collapse behaviour on group taps.
                return false;
            }
        });
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {}
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });


    }
    private void requestPropertyData() {
        // The dialog is shown only if it is not already up, so repeated calls don't stack dialogs.
        if (!customProgressBar.isProgressBarShowing())
        {
            customProgressBar.showCustomDialog();
            // Not cancellable, so the user can't dismiss it while the request is in flight.
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }

        String currencyCode="";

        DashBoardRes mDeviceReq = new DashBoardRes();
        mDeviceReq.setOS("A");
        mDeviceReq.setAppVersion("V2.1");
        // ANDROID_ID identifies this device in the request body.
        String deviceId = Settings.Secure.getString(EodPropertywise.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        mDeviceReq.setDeviceID(deviceId);
        if (sharedPref.getCurrency().equals ("") ){
            currencyCode = "";
            mDeviceReq.setCurrencyCode(currencyCode);
        }else{
            currencyCode = sharedPref.getCurrency();
            mDeviceReq.setCurrencyCode(currencyCode);
        }


        mDeviceReq.setUserID(sharedPref.getUserId());
        mDeviceReq.setCustomerCode(sharedPref.getCustomerCode());


        Gson gson = new Gson();
        // Gson turns the request model into a JSON string; volleyPostRequest parses it back into a
        // JSONObject for Volley.
        String jsonParams = gson.toJson(mDeviceReq);

        Log.d("jsonParamsmDeviceReqeod", " - result : " + jsonParams);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {


                // A null or empty reply is treated like an error: the dialog is closed and a
                // generic message shown.
                if (result!=null && result.length()>0) {
                    try {
                        Log.d("resule", " - result : " + result.toString());
                        JSONObject response = new JSONObject(result);
                        // opt returns null for a missing key, so a reply whose "Response" is
                        // neither "Success" nor "Failure" changes nothing on screen; the finally
                        // block still closes the dialog.
                        if ("Success".equals(response.opt("Response"))) {
                            Gson gson = new Gson();
                            // The whole reply is parsed again by Gson into the typed model; the
                            // JSONObject is only used to read the status.
                            _EodProjectionRes = gson.fromJson(result.toString(), EodProjectionPropertyRes.class);
                            ExpListItems = getEODPropertiesValue();
                            setPropertyValue();


                        } else if ("Failure".equals(response.opt("Response"))) {
                            // Shows the server-supplied Description text for a failed request.
                            Toast.makeText(EodPropertywise.this, "" + response.opt("Description"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JsonSyntaxException e) {
                        closeCustomProgress();
                        Toast.makeText(EodPropertywise.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }catch (JSONException e) {
                        closeCustomProgress();
                        Toast.makeText(EodPropertywise.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        closeCustomProgress();
                    }
                } else{
                    closeCustomProgress();
                    Toast.makeText(EodPropertywise.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                try {
                    closeCustomProgress();
                    // The dialog is closed whether or not an error string arrived; the message
                    // appears only when it is non-null.
                    if (error!=null){
                        Toast.makeText(EodPropertywise.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(EodPropertywise.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }
        };

        volleyPostRequest(EnvironmentUrl.getPropertyEodprojection(), jsonParams, callback);

    }
    /**
     * Builds one group per property, holding only entries whose Show value equals "YES" ignoring
     * case. For example, a property with entries flagged "YES", "no", "Yes" yields a group of two
     * children in their original order. With no data, or a null model, an empty list is returned
     * and setPropertyValue then leaves the list untouched.
     */
    private ArrayList<ExpandableGroup> getEODPropertiesValue(){

        list =  new ArrayList<ExpandableGroup>();
        // When called from onSuccess the dialog is normally still up, so this shows one only if it
        // was already closed; the caller's finally closes it either way.
        if (!customProgressBar.isProgressBarShowing())
        {
            customProgressBar.showCustomDialog();
            customProgressBar.setCustomCancelable(false);
            customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
        }
        if (_EodProjectionRes != null){

            if (_EodProjectionRes.getData().size()>0){
                for (int i =0;i<_EodProjectionRes.getData().size();i++){
                    ExpandableGroup list_item = new ExpandableGroup();


                    String listDataHeader = _EodProjectionRes.getData().get(i).getPropertyName();
                    ch_list = new ArrayList<ExpandableChild>();

                    // Visible entries are first copied into the four buffers, and the loop below
                    // turns them into child objects.
                    for (int j=0;j<_EodProjectionRes.getData().get(i).getEODProjection().size();j++) {


                        if (_EodProjectionRes.getData().get(i).getEODProjection().get(j).getShow().toString().equalsIgnoreCase("YES")) {


                            listData.add(_EodProjectionRes.getData().get(i).getEODProjection().get(j).getLabelName().toString());
                            listValue.add(_EodProjectionRes.getData().get(i).getEODProjection().get(j).getLabelValue().toString());

                            listcurrency.add(_EodProjectionRes.getData().get(i).getEODProjection().get(j).getCurcode().toString());
                            listunit.add(_EodProjectionRes.getData().get(i).getEODProjection().get(j).getUnit().toString());

                        }

                    }

                    for (int k = 0; k < listData.size(); k++) {

                        ExpandableChild newChild = new ExpandableChild();
                        newChild.setName(listData.get(k));
                        newChild.setValue(listValue.get(k));
                        newChild.setCurrency(listcurrency.get(k));
                        newChild.setUnit(listunit.get(k));

                        ch_list.add(newChild);

                    }

                    list_item.setName(listDataHeader);
                    list_item.setItems(ch_list);
                    list.add(list_item);
                    // Emptying the buffers after each group keeps rows of one property from
                    // appearing under the next.
                    listData.clear();
                    listValue.clear();
                    listcurrency.clear();
                    listunit.clear();

                }
            }


        }
        return list;
    }

    private void setPropertyValue(){
        if (ExpListItems != null && ExpListItems.size()>0){
            ExpAdapter = new ExpandableListAdapter(this, ExpListItems);
            expListView.setAdapter(ExpAdapter);
            // The size check above guarantees index 0 exists, so the first property opens
            // expanded.
            expListView.expandGroup(0);
            Log.i("d", ""+ExpListItems.size());
        }
    }

    /**
     * Posts a JSON body with fixed headers, a 50-second initial timeout and Volley's default retry
     * count and backoff. A successful JSONObject is converted back to a string for
     * callback.onSuccess; a VolleyError reaches callback.onError as its toString text. An
     * exception while building the request, such as unparsable jsonParams, is only logged and
     * neither callback method is invoked.
     */
    public void volleyPostRequest(String url, String jsonParams,final BaseActivity.VolleyCallback callback) {

        try {
            if (queue == null) {
                queue = MyApplication.getInstance().getRequestQueue();
            }
            JSONObject jsonObject = new JSONObject(jsonParams);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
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
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Authorization", "Basic 2");
                    return params;
                }
            };
            // The cache is fetched here so the clear request below can empty it.
            Cache cache = queue.getCache();
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            queue.add(postRequest);
            // Queued right after the post; with a null callback, Volley clears the queue's shared
            // cache when this request is processed and notifies no one.
            ClearCacheRequest clearRequest = new ClearCacheRequest(cache, null);
            queue.add(clearRequest);

            Log.d("TAG", "volleyPostRequest - postRequest : " + postRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "volleyPostRequest - Exception : " + e.getMessage());
        }
    }
    /**
     * Closes only when the dialog is showing, so the double call from a catch block followed by
     * finally is harmless.
     */
    void closeCustomProgress() {
        if (customProgressBar!=null && customProgressBar.isProgressBarShowing()) {
            customProgressBar.closeCustomDialog();
        }
    }

}
