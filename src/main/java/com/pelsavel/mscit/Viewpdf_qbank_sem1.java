/*
 * Displays one semester-1 question-bank PDF in a WebView through the Google Docs viewer, selected
 * by the "link" extra of the launching intent. onCreate turns that key into a Dropbox URL and a
 * save-as file name, configures the WebView, then loads the viewer if a connection is active and a
 * bundled offline page if not. The download, share and refresh buttons read those same fields.
 * MyWebChromeClient keeps the ProgressBar in step with loading through setValue, and Callback
 * handles followed links in the WebView.
 */
package com.pelsavel.mscit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

public class Viewpdf_qbank_sem1 extends AppCompatActivity {
    WebView webView;
    String link;
    /**
     * Chosen in onCreate with file_name; both stay null when the key matches none of the four
     * branches.
     */
    String pdfUrl;
    private ProgressBar progress;
    String file_name;
    VariousMethods vm = new VariousMethods();
    /**
     * Lets the anonymous download listener hand over the activity, as "this" there is the
     * listener.
     */
    Activity activity = this;


    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /**
     * Resolves the key and configures the views before attaching the listeners that depend on
     * them.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_viewpdf_qbank_sem2);
        Bundle bundle = getIntent().getExtras();
        // Requires extras with a "link" string; missing extras or a missing key make this line or
        // the first equals call throw a NullPointerException.
        link = bundle.getString("link");

        // Four distinct keys, each in its own if, so at most one pair is set; "ds_qb" sets only
        // the second.
        if (link.equals("dm_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/xe96a6tx0atslwi/DMQB.pdf?dl=0";
            file_name = "dm_qb.pdf";
        }
        if (link.equals("ds_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/8l68trjrgz6tuz0/QB_DS.pdf?dl=0";
            file_name = "ds_qb.pdf";
        }
        if (link.equals("dat_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/xn82a8rcapsbx75/QB_DAT.pdf?dl=0";
            file_name = "dat_qb.pdf";
        }
        if (link.equals("st_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/ihvgaatx25dvp8n/QB_ST.pdf?dl=0";
            file_name = "st_qb.pdf";
        }

        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);

        webView.setWebChromeClient(new MyWebChromeClient());
        // Maps the 0 to 100 progress reports directly: 30 shows as 30 of 100.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Cache settings
         webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // With the cache mode above, cached content is reused even if stale and the network serves
        // only what is missing.
        webView.getSettings().setAppCacheEnabled(true);


        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setEnableSmoothTransition(true);



        webView.getSettings().setPluginState(WebSettings.PluginState.ON);


        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, so it is checked before isConnected.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);


            // Resets the bar for this load; MyWebChromeClient fills it from here.
            progress.setProgress(0);
                webView.setWebViewClient(new Callback());


            }
            else
            {
            // Offline path: shows an asset page and passes this activity to
            // AlertConnection.alert_connection.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(this);
            }



        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Takes pdfUrl and file_name as they stand when clicked.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_qbank_sem1.this.activity);
            }
        });
        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Plain-text share through a chooser, with the store link at the end of the body.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "MSC IT download Semester 1 Question Bank";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 1 question bank just download MSC IT app from playstore  "+store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });




        // Re-runs the connectivity check on each click, reloading the viewer when online and the
        // offline page otherwise.
        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                        (Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

                if (netInfo != null && netInfo.isConnected()) {
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);


                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());


                }
                else
                {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_qbank_sem1.this);
                }

            }
        });

    }


    /**
     * Sets the bar to the given value; called from MyWebChromeClient.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
    /**
     * Relays each progress report to setValue before the base handling.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Viewpdf_qbank_sem1.this.setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
    // Keeps link navigation inside this WebView
    private class Callback extends WebViewClient {
        /**
         * Loads the URL in the same view and returns true, marking the navigation handled so the
         * WebView skips its default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }}


}
