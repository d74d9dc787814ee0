/*
 * Shows one semester-4 reference PDF inside a WebView through the Google Docs viewer, chosen by a
 * "link" string extra on the launching intent. onCreate maps that key to a Dropbox URL and a
 * save-as file name, configures the WebView, then loads the viewer if the device reports an active
 * connection and a bundled offline page if not. The download, share and refresh buttons read the
 * same pdfUrl and file_name fields, so onCreate must fill them before any click can happen.
 * MyWebChromeClient feeds load progress into the ProgressBar through setValue, and Callback
 * handles followed links in the same WebView.
 */
package com.pelsavel.mscit;

import android.annotation.SuppressLint;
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

public class Viewpdf_notes_sem4 extends AppCompatActivity {
    WebView webView;

    String link;
    /**
     * Remote PDF address and the local file name, both picked in onCreate from the "link" key;
     * both stay null when the key matches none of the branches.
     */
    String pdfUrl;
    private ProgressBar progress;
    String file_name;
    /**
     * Helper whose DownloadPdf is called from the download button.
     */
    VariousMethods vm = new VariousMethods();
    /**
     * Holds this activity so the anonymous click listener can pass it to DownloadPdf, since inside
     * the listener "this" is the listener itself.
     */
    Activity activity = this;


    /**
     * Play Store page appended to the shared text.
     */
    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /**
     * Builds the screen in a fixed order: resolve the key, find and configure the views, load the
     * viewer or the offline page, then attach the three button listeners that read the fields set
     * earlier; the lint suppression covers the setJavaScriptEnabled call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_viewpdf_notes_sem4);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with a "link" string: getExtras() returns null with no
        // extras and getString returns null for a missing key, and either makes this line or the
        // first equals call throw a NullPointerException.
        link = bundle.getString("link");

        // The keys are distinct literals, so at most one of these independent if blocks runs; for
        // example "cf1" sets only the third pair.
        if (link.equals("decs")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/qtg2cps3mt1s3dk/ARM%20System%20Developers%20Guide-Designing%20and%20Optimizing%20System%20Software.pdf?dl=0";
            file_name = "decs.pdf";
        }
        if (link.equals("cf")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/41g2s8pxfnkm6l9/Guide%20to%20computer%20forensics%20and%20investigation.pdf?dl=0";
            file_name = "cf_bellnelson.pdf";
        }
        if (link.equals("cf1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/9bidl2klrs5iscf/%5BNathan_Clarke%5D_Computer_Forensics_A_Pocket_Guide.pdf?dl=0";
            file_name = "cf_nathanclarke.pdf";
        }
        if (link.equals("cf2")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/i7bvkgce1lvd25m/%5BJohn_R._Vacca%5D_Computer_Forensics_Computer_Crime.pdf?dl=0";
            file_name = "cf_johnrvacca.pdf";
        }
        if (link.equals("ai")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/c89qpnvble0lvgi/Artificial%20Intelligence%20by%20e.rich%203rd%20edition.pdf?dl=0";
            file_name = "ai_erich.pdf";
        }
        if (link.equals("ai1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/vtp2ea50q8ykc5i/artificial_intelligence_a_modern_approach_3rd_edition.pdf?dl=0";
            file_name = "ai_srussell.pdf";
        }
        if (link.equals("aip")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/wc4v9i11xt0f3y9/%5BReddy%2C_M._Anji%5D_Textbook_of_Remote_Sensing_and_Ge.pdf?dl=0";
            file_name = "aip_manjireddy.pdf";
        }
        if (link.equals("aip1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/ld8ncmu7s4tjalz/%5BT_M_Lillesand%5D_Remote_Sensing_and_Image_Interpret.pdf?dl=0";
            file_name = "aip_lillesand.pdf";
        }
        if (link.equals("rtes")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/7kr1dqiz0y073mq/real-time_systems_theory_and_practice_-_rajib_mall.pdf?dl=0";
            file_name = "rtes_rajibmall.pdf";
        }
        if (link.equals("rtes1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/dty1x46g3sgq37b/ARM%20System%20Developers%20Guide-Designing%20and%20Optimizing%20System%20Software.pdf?dl=0";
            file_name = "rtes_andrewnsloss.pdf";
        }
        if (link.equals("is")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/mqwwtsidhzw0awi/artificial_intelligence_a_modern_approach_3rd_edition.pdf?dl=0";
            file_name = "is_srussell.pdf";
        }
        if (link.equals("is1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/746yiigxdz8jizt/artificial%20intelligence%20structures%20by%20patrik%20winston%203%20rd%20edition.pdf?dl=0";
            file_name = "is_patrickwinston.pdf";
        }
        if (link.equals("itfm")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/2a9g2da5r4ujfab/ITIL%20V3%20complete%20certification%20kit.pdf?dl=0";
            file_name = "itfm_itilv3.pdf";
        }


        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);

        webView.setWebChromeClient(new MyWebChromeClient());
        // onProgressChanged reports 0 to 100, so a max of 100 lets each report pass straight
        // through: a report of 45 fills 45 of 100.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Cache settings
         webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // With LOAD_CACHE_ELSE_NETWORK set just above, a cached resource is shown even if stale,
        // and the network is used only for what is not cached.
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
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
                // The viewer fetches the PDF itself from its url parameter; pdfUrl is appended as
                // it stands, its path already percent-encoded.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);


            // Starts the bar empty; MyWebChromeClient then raises it as the page loads.
            progress.setProgress(0);
                webView.setWebViewClient(new Callback());


            }
            else
            {
            // Offline path: shows a page bundled in the app's assets and passes this activity to
            // AlertConnection.alert_connection.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(this);
            }



        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Reads pdfUrl and file_name at click time, so it uses whatever onCreate chose for
                // this key.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_notes_sem4.this.activity);
            }
        });



        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Plain-text share wrapped in a chooser so the user picks the target app each
                // time; the body ends with the store link.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "MSC IT download Semester 4 Notes";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 4 notes just download MSC IT app from playstore  "+store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });




        // Refresh repeats the online/offline decision at click time, so the viewer can load after
        // a connection returns without restarting the activity.
        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                        (Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

                if (netInfo != null && netInfo.isConnected()) {
                    // Fresh clients, max and a zeroed bar are installed just as in onCreate, so
                    // progress restarts from 0 for the reload.
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);


                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());


                }
                else
                {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_notes_sem4.this);
                }

            }
        });

    }




    /**
     * Writes a progress value into the bar; called by MyWebChromeClient on each progress report.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
    /**
     * Forwards WebView load progress to setValue, then lets the base class handle the same event.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Viewpdf_notes_sem4.this.setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
    // Keeps link navigation inside this WebView
    private class Callback extends WebViewClient {
        /**
         * Loads the URL into the same view and returns true, which tells the WebView the
         * navigation has been handled, so the default handling does not run.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }}}
