package com.solmera.hotstar43.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells whether the device is online, and tells the user when it is not.
 */
public class NoInternetDialog {

    Context context;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    /**
     * Answers whether a network is connected. When none is, shows a dialog saying so.
     */
    public boolean checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return true;
        }
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("No internet connection. Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .show();
        return false;
    }
}
