/*
 * Shows one semester-4 question-bank PDF, selected by the "link" extra of the starting intent, in
 * a WebView through an embedded online document viewer. onCreate turns the extra into pdfUrl and
 * file_name, configures the WebView, and checks connectivity. With a connection it loads the
 * viewer page and attaches Callback for in-view navigation; without one it shows a bundled page
 * and an alert. MyWebChromeClient relays load progress through setValue to the ProgressBar. The
 * download, share and refresh button listeners all run after onCreate and rely on the fields it
 * set.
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

public class Viewpdf_qbank_sem4 extends AppCompatActivity {
    WebView webView;
    String pdfUrl;
    String file_name;
    private ProgressBar progress;
    /**
     * Included in the share message as the place to get the app.
     */
    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
    Activity activity = this;
    /**
     * Receives pdfUrl and file_name from the download button.
     */
    VariousMethods vm = new VariousMethods();
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf_qbank_sem4);


        // This assumes the intent has extras and a "link" string; a null bundle or a null value
        // throws here or at the first comparison below.
        link = getIntent().getExtras().getString("link");

        // Only one of these distinct keys can match. If none does, pdfUrl and file_name stay null,
        // so the viewer request ends with the text "null".
        if (link.equals("cf_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/881adhdbcxns3cw/CFQB.pdf?dl=0";
            file_name = "cf_qb.pdf";
        }
        if (link.equals("ai_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/ap9q43dv8ir9u3r/AIQB.pdf?dl=0";
            file_name = "ai_qb.pdf";
        }
        if (link.equals("cm_qb")) {
            // This address is already percent-encoded, and it is concatenated into the viewer
            // query unchanged, like the others.
            pdfUrl = "https://dl.dropboxusercontent.com/s/bnpoprtw624ca27/CM%20Question%20Bank.pdf?dl=0";
            file_name = "cm_qb.pdf";
        }

        if (link.equals("itfm_qb")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/0xsjsjo0flxi3mm/ITIMQB.pdf?dl=0";
            file_name = "itfm_qb.pdf";
        }

        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);
        webView.setWebChromeClient(new MyWebChromeClient());
        // Set to 100 because onProgressChanged reports progress as a percentage from 0 to 100.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Any cached copy is used regardless of age, and the network is used only when the cache
        // has nothing.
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
        // A null result here stands for no active network, and it is checked before isConnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // The WebView loads the viewer page, which fetches and renders the PDF given as its
            // url parameter.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            progress.setProgress(0);
            webView.setWebViewClient(new Callback());

        } else {
            // The offline branch loads a packaged asset page and does not attach Callback.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(Viewpdf_qbank_sem4.this);
        }

        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pdfUrl and file_name are read at click time, so they hold whatever onCreate
                // assigned.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_qbank_sem4.this);
            }
        });
        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a plain-text subject and message with the store link through a chooser.
                // The PDF itself is not attached.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download Semester 4 Question Bank");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 4 question bank just download MSC IT app from playstore  " + store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked again when refresh is tapped, so recovering
                // connectivity lets the document load.
                final ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Re-attaching both clients matters when onCreate took the offline branch and
                    // never set Callback.
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());
                } else {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_qbank_sem4.this);
                }
            }
        });
    }

    /**
     * Relays each progress value to the bar through setValue before calling the base
     * implementation.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Loads every requested URL in this same view and returns true, so navigation never leaves the
     * WebView.
     */
    private class Callback extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * this.progress is the ProgressBar field, which the int parameter of the same name shadows.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);

    }
}
