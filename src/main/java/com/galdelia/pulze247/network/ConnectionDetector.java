package com.galdelia.pulze247.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether a request can go out. The constructor only keeps the context, so it
 * may be built before setContentView.
 */
public class ConnectionDetector {
    private Context mContext;

    public ConnectionDetector(Context context) {
        this.mContext = context;
    }

    /**
     * True only while the device has an active network that is connected.
     */
    public boolean checkInternetConnection() {
        // The service is asked on every call, so the answer is the network state at that moment.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, so offline gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
