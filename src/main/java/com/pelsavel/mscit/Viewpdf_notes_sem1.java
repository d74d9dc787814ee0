/*
 * Maps the "link" extra to a Dropbox PDF URL and a local file name. It then configures a WebView
 * and loads the Google Docs embedded viewer for that URL, or a bundled offline page when no
 * network is active. The progress bar follows loading through MyWebChromeClient and setValue. The
 * download button hands the same URL and name to VariousMethods.DownloadPdf, which saves into
 * Downloads, where VariousMethods.OpenPdf looks for a copy by name. Refresh repeats the
 * connectivity test and the load.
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

/**
 * Shows one semester 1 notes PDF, picked by the "link" extra, through the Google Docs viewer in a
 * WebView, with download, share and refresh buttons.
 */
public class Viewpdf_notes_sem1 extends AppCompatActivity {
    WebView webView;

    /**
     * Set once in onCreate from the extras and used only to choose pdfUrl and file_name.
     */
    String link;
    String pdfUrl;
    private ProgressBar progress;
    String file_name;
    VariousMethods vm = new VariousMethods();
    Activity activity = this;

    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /**
     * SuppressLint silences the lint warning about enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_viewpdf_notes_sem4);
        Bundle bundle = getIntent().getExtras();
        link = bundle.getString("link");

        // These are separate ifs, not else-if chains, but the keys are distinct, so at most one
        // branch sets pdfUrl and file_name. Each key has its own file_name, so downloads of
        // different notes do not overwrite each other in Downloads.
        if (link.equals("dm")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/wtaj4v08vul4ml8/dunham.pdf?dl=0";
            file_name = "dm.pdf";
        }
        if (link.equals("ds")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/542yel8beh56mfg/Distributed-Systems%205th-Edition.pdf?dl=0";
            file_name = "ds.pdf";
        }
        if (link.equals("dat")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/j1et784flpp022d/BenKlemens.pdf?dl=0";
            file_name = "dat.pdf";
        }
        if (link.equals("st")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/3rbk09b0gux598t/Advance%20softeare%20testing%20volume%203%20%281%29.pdf?dl=0";
            file_name = "st.pdf";
        }

        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);

        webView.setWebChromeClient(new MyWebChromeClient());
        // onProgressChanged reports values from 0 to 100, so a max of 100 shows them as they come:
        // a report of 45 fills 45% of the bar.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Serves cached responses when present, even stale ones, and uses the network otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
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
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            // The PDF URL goes in as the viewer's url query parameter unchanged, with no further
            // encoding.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            progress.setProgress(0);
            // Callback keeps links followed inside the viewer in this WebView.
            webView.setWebViewClient(new Callback());
        }
        else
        {
            // When offline, the bundled intconn.html page takes the viewer's place and an alert is
            // shown; no PDF is requested.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(this);
        }

        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // pdfUrl and file_name are read at tap time; onCreate fixed them from the link
                // key.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_notes_sem1.this.activity);
            }
        });

        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "MSC IT download Semester 1 Notes";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                // Sends only text with the store link, not the PDF.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 1 notes just download MSC IT app from playstore  "+store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Checked again on each tap, so a connection that returns after onCreate is picked
                // up.
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                        (Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

                if (netInfo != null && netInfo.isConnected()) {
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);

                    // Resets the bar to zero for the new load.
                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());

                }
                else
                {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_notes_sem1.this);
                }

            }
        });

    }

    /**
     * Called by MyWebChromeClient on each progress report.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Viewpdf_notes_sem1.this.setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL here and returns true, so the WebView does not hand navigation to
            // another app.
            view.loadUrl(url);
            return true;
        }}}
