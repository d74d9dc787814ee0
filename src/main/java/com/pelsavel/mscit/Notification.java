/*
 * Shows a list of news notices fetched from a server as JSON. onCreate warns when no network is
 * active, binds CustomAdapter to the records list and starts a BackTask; the sync button clears
 * the list and starts another one. Each BackTask shows a progress dialog on the UI thread and
 * downloads and parses the reply off it into its own rows list. In onPostExecute it puts those
 * rows into records and tells the adapter to redraw. On a download or parse failure the task still
 * finishes, so the list shows whatever rows were parsed, possibly none.
 */
package com.pelsavel.mscit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notification extends AppCompatActivity {

    EditText search;
    HttpURLConnection connection;
    StringBuffer buffer;
    /**
     * Set anew in each task's onPreExecute and dismissed through this field in onPostExecute.
     */
    ProgressDialog pd;

    /**
     * Backing list of the adapter. BackTask puts its rows in it on the UI thread, in
     * onPostExecute, and the list view reflects them after notifyDataSetChanged.
     */
    ArrayList<News> records;
    ListView listNews;
    CustomAdapter adapter;

    /**
     * Same object as this, typed as Activity for the dialog and adapter constructors, which the
     * inner task also calls.
     */
    Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setTitle("News");

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService (Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so both a null result and a
        // network that is not connected bring up the alert. Loading still goes ahead either way.
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);}

        context = this;
        records = new ArrayList<News>();
        listNews = findViewById(R.id.msglist);

        // Created before the first task starts, so onPostExecute always finds an adapter to
        // notify.
        adapter = new CustomAdapter(context,R.layout.list_item,R.id.msg,records);
        listNews.setAdapter(adapter);

        // Starts the first load at once. The sync button can start more later, each a new instance
        // because an AsyncTask runs only once.
        new BackTask().execute();

        ImageButton sync = findViewById(R.id.sync);
        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list at once; the new BackTask puts its rows in place of the old ones
                // when it finishes.
                Notification.this.adapter.clear();
                new BackTask().execute();
            }
        });

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = true;
        String more_apps,store = "https://play.google.com/store/apps/details?id=com.example.mscit";
        int id = item.getItemId();
        switch (id)
        {
            case R.id.about_us:
                startActivity(new Intent(this, About_us.class));
                break;
            case R.id.contact_us:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"MSC IT");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,"Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.about_us1:
                startActivity(new Intent(this, About_us.class));
                break;
            case R.id.contact_us1:
                Intent sharingIntent1 = new Intent(Intent.ACTION_SEND);
                sharingIntent1.setType("text/plain");
                sharingIntent1.putExtra(Intent.EXTRA_SUBJECT,"MSC IT");
                sharingIntent1.putExtra(Intent.EXTRA_TEXT,"Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
                startActivity(Intent.createChooser(sharingIntent1, "Share via"));
                break;
            case R.id.more_apps:
                more_apps = "https://play.google.com/store/search?q=pub:Example%20Apps";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps)));
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }

        return value;
    }

    /**
     * Each run shows a progress dialog, downloads the notification JSON, parses it into rows, then
     * puts them in records in place of the old ones and refreshes the list.
     */
    private class BackTask extends AsyncTask<Void, Void, Void> {

        /**
         * Filled only in doInBackground and read in onPostExecute, so the shared records list is
         * changed on the UI thread alone.
         */
        ArrayList<News> rows = new ArrayList<News>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd=new ProgressDialog(context);
            pd.setTitle("Retrieving data");
            pd.setMessage("Please wait.");
            // Cancelling closes the dialog but not the task, which still replaces the list when it
            // finishes.
            pd.setCancelable(true);
            pd.setIndeterminate(true);
            pd.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            InputStream is = null;
            HttpURLConnection connection = null;
            String result = "";
            try {
                // The mscit.notices.url system property points a run at another notices server.
                URL url = new URL(System.getProperty("mscit.notices.url", "https://www.mscit-notes.example/getnotification.php"));
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                is = connection.getInputStream();
            } catch (Exception e) {
                if (pd != null)
                    pd.dismiss();
                Log.e("ERROR", e.toString());
            }
            // If the connection failed, is is still null and building the reader throws. The catch
            // logs it and result stays the empty string.
            try{
                // The 8 is the reader's buffer size in characters. Each line gets a newline back,
                // e.g. lines a and b give a\nb\n.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                result = sb.toString();
            }
            catch(Exception e)
            {
                Log.e("ERROR", "Error converting result " + e.toString());
            }
            finally {
                // Runs whether or not reading succeeded, releasing the connection opened above.
                if (connection != null)
                    connection.disconnect();
            }
            try {
                // Drops anything before the first '[', e.g. ok[{...}] becomes [{...}]. With no '['
                // at all, as in an empty result, indexOf gives -1 and substring throws; the catch
                // logs it and rows stays empty.
                result = result.substring(result.indexOf("["));
                JSONArray jArray = new JSONArray(result);

                for (int i = 0; i < jArray.length(); i++) {
                    // Each element must be an object with nmsg, ndate and nlink. If one is
                    // missing, getString throws, ending the loop, and rows keeps the elements read
                    // before it.
                    JSONObject json_data = jArray.getJSONObject(i);
                    News p=new News();
                    p.setnMessage(json_data.getString("nmsg"));
                    p.setnDate(json_data.getString("ndate"));
                    p.setnLink(json_data.getString("nlink"));
                    rows.add(p);
                }

            } catch (Exception e) {
                Log.e("ERROR", "Error pasting data " + e.toString());
            }
            return null;
        }
        /**
         * Runs on the UI thread after doInBackground, whether parsing worked or not. records is
         * replaced wholesale by this task's rows, so a failed load leaves the list empty.
         */
        protected void onPostExecute(Void result) {

            if (pd != null)
                pd.dismiss();
            records.clear();
            records.addAll(rows);
            Log.e("size","" +records.size());
            adapter.notifyDataSetChanged();
        }
        }
}
