/*
 * Home screen: sets up a collapsing toolbar with empty titles, asks for storage write permission,
 * and opens each section screen from click handlers only after finding a connected network,
 * otherwise showing the connection alert. The back key runs the rate prompt and needs a second
 * press within ten seconds to leave, using the twice flag shared between onBackPressed and a
 * delayed reset. The options menu opens the about screen, a plain-text share chooser, or a store
 * search page.
 */
package com.pelsavel.mscit;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * True from a first back press until the delayed reset ten seconds later; a back press while
     * it is true exits.
     */
    boolean twice=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);


        // The result is ignored; on API 23 and up without the permission this starts the system
        // request, and the answer arrives in onRequestPermissionsResult.
        isStoragePermissionGranted();



        Toolbar toolbar=findViewById(R.id.MyToolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, which installs the toolbar as the action bar this
        // returns; blanking both titles keeps any text off the toolbar and the collapsing layout.
        getSupportActionBar().setTitle("");
        CollapsingToolbarLayout collapsingToolbarLayout=findViewById(R.id.collapse_toolbar);
        collapsingToolbarLayout.setTitle("");

    }

    /**
     * Each onClick_ handler below follows one pattern: a null NetworkInfo (no active network) or
     * one that is not connected gets the alert, otherwise the matching screen starts.
     */
    public void onClick_notes(View view) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // The null test comes first so isConnected is never called on a missing network.
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        } else {
            startActivity(new Intent(getApplicationContext(), Notes.class));
        }
    }

    public void onClick_syllabus(View view) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        } else {
            startActivity(new Intent(getApplicationContext(), Syllabus.class));
        }
    }

    public void onClick_notification(View view) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        } else {
            startActivity(new Intent(getApplicationContext(), Notification.class));


        }
    }
    public void onClick_qbank(View view) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        } else {
            startActivity(new Intent(getApplicationContext(), Qbank.class));


        }
    }

    public void onClick_papers(View view) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        } else {
            startActivity(new Intent(getApplicationContext(), Papers.class));

        }
    }

    public void onClick_colleges(View view) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        } else {
            startActivity(new Intent(getApplicationContext(), Colleges.class));
        }
    }


    //TO CHECK IF APP HAS PERMISSION TO WRITE IN STORAGE
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Request code 1; the result handler does not check the code and looks only at the
                // first grant result.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                // False here means the request is pending, not that it was denied.
                return false;
            }
        } else {
                //permission is automatically granted on sdk<23 upon installation
            return true;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty grantResults, and a denial leaves nothing to do; only
        // a grant starts a fresh MainActivity on top of this one.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(MainActivity.this,MainActivity.class));
        }
    }


    @Override
    public void onBackPressed()
    {
        //ADDING APP RATER TO BACK
        AppRater.app_launched(this);
        // Both AppRater calls run on every back press, before the exit check, so they also run on
        // the press that exits.
        AppRater.showRateDialog(this,null);

        //CODE TO DOUBLE TAP TO EXIT
        if(twice)
        {
            // Goes to the home screen, finishes this activity, then ends the process with
            // System.exit(0), so the toast and reset below never run on the exiting press.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();
            System.exit(0);
        }
        Toast.makeText(getApplicationContext(),"Press Back to Exit",Toast.LENGTH_LONG).show();
        // Example: a press at 0 s sets twice; a press at 4 s exits; with no second press the
        // runnable clears twice at 10 s and the next press only shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                twice=false;
            }
        },10000);
        twice=true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each about id and each share id comes in a pair, and both ids of a pair give the same
        // result.
        int id = item.getItemId();

        String share_via="Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes.";
        String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
        if (id == R.id.about_us) {
            startActivity(new Intent(MainActivity.this, About_us.class));
        }
        else if (id == R.id.contact_us) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = share_via + store;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else if (id == R.id.about_us1) {
            startActivity(new Intent(MainActivity.this, About_us.class));
        }
        else if (id == R.id.contact_us1) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = share_via + store;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else if (id == R.id.more_apps) {
            String more_apps = "https://play.google.com/store/search?q=pub:Sample%20Apps";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(more_apps));
            startActivity(i);//starts a new activity that will redirect to play store
        }
        else {
            // Unmatched ids fall to the superclass and pass its result on; matched ones return
            // true to mark the item handled.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }




}
