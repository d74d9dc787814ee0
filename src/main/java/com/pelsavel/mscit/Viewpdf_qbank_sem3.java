/*
 * Shows one semester-3 question-bank PDF, chosen by the "link" intent extra, in a WebView through
 * an embedded online document viewer. onCreate resolves the extra into pdfUrl and file_name, sets
 * up the WebView and ProgressBar, and then branches on connectivity. Online, it loads the viewer
 * page and attaches Callback so link navigation stays in place. Offline, it shows a local notice
 * page and raises a connection alert. The download, share and refresh buttons act on the same
 * fields later, and MyWebChromeClient reports loading progress to the bar through setValue.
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

public class Viewpdf_qbank_sem3 extends AppCompatActivity {
    WebView webView;
    String pdfUrl;
    String file_name;
    private ProgressBar progress;
    /**
     * Appended to the share message so recipients get the app's store page.
     */
    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
    Activity activity = this;
    /**
     * Its DownloadPdf is given the direct file address, not the viewer page address.
     */
    VariousMethods vm = new VariousMethods();
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf_qbank_sem3);

        // A missing extras bundle or a missing "link" key leads to a NullPointerException here or
        // at the first equals, so the caller must always supply it.
        link = getIntent().getExtras().getString("link");

        // Five independent ifs with distinct keys mean at most one branch runs. With an unknown
        // key, both fields remain null, and later concatenation produces the literal text "null".
        if (link.equals("es_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/1jxqwxjxh1bbqxs/ES.pdf?dl=0";
            file_name = "es_qb.pdf";
        }
        if (link.equals("vr_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/xjy9woaysvfs0g3/VRQB.pdf?dl=0";
            file_name = "vr_qb.pdf";
        }

        if (link.equals("ann_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/5cmsotqmmiw6v4j/ANN.pdf?dl=0";
            file_name = "ann_qb.pdf";
        }

        if (link.equals("eh_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/zdz0wr6fcyr235d/EHQB.pdf?dl=0";
            file_name = "eh_qb.pdf";
        }

        if (link.equals("ism_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/d6q87mo0fka9gpy/ISM.pdf?dl=0";
            file_name = "ism_qb.pdf";
        }

        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);
        webView.setWebChromeClient(new MyWebChromeClient());
        // The maximum of 100 matches the 0 to 100 range that onProgressChanged delivers.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A cached copy is served whenever one exists, even an old one, and the network is
        // contacted only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        final ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, which the condition treats the same as a
        // disconnected one.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // The PDF address is appended as the url parameter of the viewer page, which renders
            // the document.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            // Progress is reset so the bar starts empty for this load.
            progress.setProgress(0);
            webView.setWebViewClient(new Callback());

        } else {
            // Without a connection a bundled asset page is displayed, and Callback is left unset.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(Viewpdf_qbank_sem3.this);
        }

        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler reads pdfUrl and file_name when tapped, using the values fixed
                // in onCreate.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_qbank_sem3.this);
            }
        });
        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text ACTION_SEND shows a chooser carrying the subject and promotional
                // text with the store link, not the document.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download Semester 3 Question Bank");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 3 question bank just download MSC IT app from playstore  " + store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is evaluated again on each tap, not taken from onCreate.
                final ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Both clients and the progress maximum are set again so the online path works
                    // even if onCreate went offline and skipped Callback.
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());
                } else {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_qbank_sem3.this);
                }
            }
        });


    }

    /**
     * Forwards each progress update to setValue, then lets the base class handle it.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Loading the URL into the same view and returning true keeps navigation inside this WebView.
     */
    private class Callback extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * The parameter shadows the field, so this.progress is needed to reach the ProgressBar.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);

    }
}
