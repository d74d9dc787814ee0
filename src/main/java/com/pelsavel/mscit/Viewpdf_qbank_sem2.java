/*
 * Shows one semester-2 question-bank PDF inside a WebView through an online document viewer, and
 * adds download, share and refresh buttons. onCreate maps the "link" intent extra to pdfUrl and
 * file_name, configures the WebView, and then checks connectivity. When online it loads the viewer
 * page for pdfUrl and installs Callback so followed links stay in this WebView. When offline it
 * shows a bundled notice page and a connection alert. MyWebChromeClient forwards load progress
 * through setValue to the ProgressBar, and the button handlers reuse the pdfUrl and file_name
 * fields set in onCreate.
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

public class Viewpdf_qbank_sem2 extends AppCompatActivity {
    WebView webView;
    String pdfUrl;
    String file_name;
    private ProgressBar progress;
    /**
     * Store page address appended to the shared text by the share button.
     */
    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
    Activity activity = this;
    /**
     * Helper whose DownloadPdf receives the raw pdfUrl and file_name when the download button is
     * tapped.
     */
    VariousMethods vm = new VariousMethods();
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf_qbank_sem2);

        // getExtras() returns null when the launching intent carries no extras, and link is null
        // when the "link" key is absent; either case throws on this line or the next equals call,
        // so callers must always send this extra.
        link = getIntent().getExtras().getString("link");

        // The checks are separate ifs rather than else-if, but the keys are distinct, so at most
        // one branch assigns. If no key matches, pdfUrl and file_name stay null, and the string
        // concatenation below appends the text "null".
        if (link.equals("mc_qb")) {
            pdfUrl = "";
            file_name = "mc_qb.pdf";

        }
        if (link.equals("acn_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/8lsa73mz2crwypl/QB-ACN.pdf?dl=0";
            file_name = "acn_qb.pdf";
        }

        if (link.equals("cc_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/c9lwd44y1tiebgr/QB-CC.pdf?dl=0";
            file_name = "cc_qb.pdf";
        }

        if (link.equals("adbms_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/ecmas7f8nuigy2g/QB-ADBMS.pdf?dl=0";
            file_name = "adbms_qb.pdf";
        }

        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);
        webView.setWebChromeClient(new MyWebChromeClient());
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached resources are used whenever present, whatever their age, and the network is used
        // only on a cache miss.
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
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so it is null-checked
        // before isConnected is called.
        if (networkInfo != null && networkInfo.isConnected()) {
            // The PDF is not rendered by the WebView itself; its address is passed as the url
            // query parameter of the embedded viewer page.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            // Progress restarts at 0; MyWebChromeClient then reports 0 to 100, matching setMax(100).
            progress.setProgress(0);
            // Callback is installed only on the online path.
            webView.setWebViewClient(new Callback());

        } else {
            // Offline path: a bundled asset page is shown instead, and no Callback is installed.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(Viewpdf_qbank_sem2.this);
        }
        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields at click time, so it uses whatever onCreate assigned.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_qbank_sem2.this);
            }
        });
        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain shares only the subject and a text containing the
                // store link, not the PDF. The chooser lets the user pick the receiving app each
                // time.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download Semester 2 Question Bank");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 2 question bank just download MSC IT app from playstore  " + store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at tap time, so a refresh after starting offline
                // can still load the document.
                final ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Both clients are installed again here because the offline path in onCreate
                    // never set Callback.
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());
                } else {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_qbank_sem2.this);
                }
            }
        });
    }

    /**
     * The WebView reports progress from 0 to 100, and each update is passed straight to the
     * ProgressBar through setValue.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Returning true after loading the URL in the same view keeps every followed link inside this
     * WebView instead of handing it to another app.
     */
    private class Callback extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * this.progress refers to the ProgressBar field, which the int parameter of the same name
     * shadows.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);

    }
}
