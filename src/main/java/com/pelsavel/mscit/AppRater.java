/*
 * Counts launches in the private "apprater" preferences and shows the rating dialog once both
 * thresholds are met. app_launched runs on each launch: it reads and updates launch_count and
 * date_firstlaunch, then passes its editor to showRateDialog so that "No thanks" can store
 * dontshowagain through it. After that flag is stored, app_launched returns at once and stops
 * counting.
 */
package com.pelsavel.mscit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough over enough days, until
 * the user answers "No thanks".
 */
public class AppRater {
    /**
     * Used in the dialog title, message and rate button.
     */
    private final static String APP_TITLE = "MSC IT";
    private final static String APP_PNAME = "com.pelsavel.mscit";

    private final static int DAYS_UNTIL_PROMPT = 3;
    /**
     * The current launch is included in this count.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 7;

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Incremented before the threshold test, so the seventh call is the first one that can
        // prompt.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        long date_firstlaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is stored yet; the current time is saved once and kept from
        // then on.
        if (date_firstlaunch == 0) {
            date_firstlaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstlaunch);
        }
        editor.commit();

        // 24L makes the product a long: 3 * 86,400,000 = 259,200,000 ms. For example, with a first
        // launch at T, a seventh launch at T + 2 days fails the day test and a later launch after
        // T + 3 days shows the dialog. Neither value is ever reset, so every launch after that
        // shows the dialog again until "No thanks" is chosen.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= date_firstlaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(mContext, editor);
        }
    }

    /**
     * "No thanks" records through editor that the dialog is not to be shown again; a null editor
     * records nothing.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(mContext)
                .setTitle("Rate " + APP_TITLE)
                .setMessage("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate " + APP_TITLE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store listing for APP_PNAME.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                    }
                })
                .setNeutralButton("Remind me later", null)
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                    }
                })
                .show();
    }
}
