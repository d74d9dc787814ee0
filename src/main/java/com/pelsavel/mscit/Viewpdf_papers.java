/*
 * Opens one university question-paper PDF in a WebView through the Google Docs viewer, chosen by
 * the "link" extra of the launching intent. onCreate resolves the key to a Dropbox URL plus a file
 * name for saving, configures the WebView, then loads the viewer when a connection is active or a
 * bundled offline page when not. The download, share and refresh buttons all work from those same
 * fields. MyWebChromeClient drives the ProgressBar through setValue, and Callback handles followed
 * links inside the WebView.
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

public class Viewpdf_papers extends AppCompatActivity {
    WebView webView;
    String link;
    /**
     * Set in onCreate from the key together with file_name; both stay null if the key matches no
     * branch.
     */
    String pdfUrl;
    private ProgressBar progress;
    String file_name;
    VariousMethods vm = new VariousMethods();
    /**
     * Lets the anonymous download listener pass the activity, since "this" inside the listener is
     * the listener.
     */
    Activity activity = this;


    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /**
     * Fields and views are set before the listeners that read them are attached, so any click sees
     * the chosen URL.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_viewpdf_papers);
        Bundle bundle = getIntent().getExtras();
        // Needs extras carrying a "link" string; with no extras or no such key, this line or the
        // first equals call throws a NullPointerException.
        link = bundle.getString("link");

        // Keys follow a semN_M pattern and are distinct literals, so at most one block runs; for
        // example "sem3_2" sets only the seventh pair.
        if (link.equals("sem1_1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/d4usjjk2jxh22eo/MSCIT-sem1-14-15.pdf?dl=0";
            file_name = "mscit_sem1_1415.pdf";
        }
        if (link.equals("sem2_1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/mn2o81lia6xhvdy/jpg2pdf%20%282%29.pdf?dl=0";
            file_name = "mscit_sem2_1415.pdf";
        }
        if (link.equals("sem3_1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/1tcdjs46j95bjyu/jpg2pdf%20%284%29.pdf?dl=0";
            file_name = "mscit_sem3_1415.pdf";
        }
        if (link.equals("sem4_1")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/022ajr27yh0hw2y/jpg2pdf%20%284%29.pdf?dl=0";
            file_name = "mscit_sem4_1415.pdf";
        }
        if (link.equals("sem1_2")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/k1umcbejj6d9u0h/jpg2pdf%20%281%29.pdf?dl=0";
            file_name = "mscit_sem1_1516.pdf";
        }
        if (link.equals("sem2_2")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/up0y3cxkto2bjmf/jpg2pdf%20%283%29.pdf?dl=0";
            file_name = "mscit_sem2_1516.pdf";
        }
        if (link.equals("sem3_2")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/rhib0bxq5m4ev9q/jpg2pdf%20%284%29.pdf?dl=0";
            file_name = "mscit_sem3_1516.pdf";
        }
        if (link.equals("sem4_2")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/luxp11nln0g6fmn/jpg2pdf%20%285%29.pdf?dl=0";
            file_name = "mscit_sem4_1516.pdf";
        }


        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);

        webView.setWebChromeClient(new MyWebChromeClient());
        // Matches the 0 to 100 range of onProgressChanged, so a report of 60 shows as 60 of 100.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

             webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Cache settings
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Together with LOAD_CACHE_ELSE_NETWORK above, cached resources are reused even if stale
        // and only missing ones come from the network.
        webView.getSettings().setAppCacheEnabled(true);


        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setEnableSmoothTransition(true);



        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the condition below checks before isConnected.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
                // Plugin support is switched on only on this online path; the offline branch never
                // sets it.
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);


                // Bar starts empty for this load and MyWebChromeClient raises it from here.
                progress.setProgress(0);
                webView.setWebViewClient(new Callback());


            }
            else
            {
            // Offline path: loads a page from the app's assets and passes this activity to
            // AlertConnection.alert_connection.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(this);
            }



        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Uses pdfUrl and file_name as they stand at click time.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_papers.this.activity);
            }
        });
        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Text share through a chooser; the body carries the store link so the recipient
                // can find the app.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "MSC IT download papers";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get MSC IT university papers just download MSC IT app from playstore  "+store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });




        // Re-checks connectivity at click time and repeats the onCreate load, so the paper can
        // load once the network returns.
        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                        (Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

                if (netInfo != null && netInfo.isConnected()) {
                    // Fresh clients and a zeroed bar mirror onCreate so progress starts again from
                    // 0.
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);


                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());


                }
                else
                {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_papers.this);
                }

            }
        });

    }



    /**
     * Sets the bar to the given value; MyWebChromeClient calls it for every progress report.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
    /**
     * Passes each progress report to setValue before the base handling.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Viewpdf_papers.this.setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
    // Keeps link navigation inside this WebView
    private class Callback extends WebViewClient {
        /**
         * Loading the URL here and returning true marks the navigation as handled, so the WebView
         * does not apply its default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }}}
