/*
 * Shows an OK-only dialog asking the user to check their internet connection, for callers that
 * have found no active network.
 */
package com.pelsavel.mscit;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

public class AlertConnection {

    public static void alert_connection(Context mcon) {


        //FOR ANDROID MARSHMALLOW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new AlertDialog.Builder(mcon,android.R.style.Theme_DeviceDefault_Dialog_Alert)
                    .setTitle("MSC IT")
                    .setMessage("Check Internet Connection!!")
                    .setPositiveButton("OK", null)
                    .show();
        } else {
            new AlertDialog.Builder(mcon)
                    .setTitle("MSC IT")
                    .setMessage("Check Internet Connection!!")
                    .setPositiveButton("OK", null)
                    .show();
        }
    }
}
