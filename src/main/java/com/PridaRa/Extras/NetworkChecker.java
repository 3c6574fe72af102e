/*
 * Reports connectivity through the context's ConnectivityManager: isOnline is true only when an
 * active network exists and is connected or connecting.
 */
package com.PridaRa.Extras;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
	
	private Context context;
	public NetworkChecker(Context c){
		this.context = c;
	}
	 
    public boolean isOnline() {
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network, and the method returns false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) 
        {
           return true;
        }
        return false;
    }
 
}
