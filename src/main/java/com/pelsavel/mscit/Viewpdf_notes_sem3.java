/*
 * Resolves the "link" extra to a PDF URL and a local file name, sets up a WebView, and shows the
 * PDF through the Google Docs embedded viewer when a network is active. Without one it shows a
 * bundled page and an alert. Loading progress reaches the bar through MyWebChromeClient and
 * setValue. The download button gives the same URL and name to VariousMethods.DownloadPdf, which
 * saves into Downloads, where VariousMethods.OpenPdf later finds a copy by that name. The refresh
 * button repeats the network test and the load, so a lost connection can be recovered without
 * leaving the screen.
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
 * Shows one semester 3 notes PDF, picked by the "link" extra, through the Google Docs viewer in a
 * WebView, with download, share and refresh buttons.
 */
public class Viewpdf_notes_sem3 extends AppCompatActivity {
    WebView webView;

    /**
     * Taken once from the extras in onCreate and used only to pick pdfUrl and file_name.
     */
    String link;
    String pdfUrl;
    private ProgressBar progress;
    String file_name;
    VariousMethods vm = new VariousMethods();
    Activity activity = this;

    String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /**
     * SuppressLint quiets the lint warning about the JavaScript setting below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_viewpdf_notes_sem4);
        Bundle bundle = getIntent().getExtras();
        link = bundle.getString("link");

        // The ifs are independent but their keys are distinct, so at most one of them assigns the
        // pair. For example, link "vr2" gives vr_wileybookpackage.pdf.
        if (link.equals("es")) {
            pdfUrl = "https://files.example/notes/es.pdf";
            file_name = "es.pdf";
        }
        // vr, vr1 and vr2 each map to their own file_name, as do dip and dip1 and eh and eh1, so
        // saving one never replaces another in Downloads.
        if (link.equals("vr")) {
            pdfUrl = "https://files.example/notes/vr_danielleruest.pdf";
            file_name = "vr_danielleruest.pdf";
        }
        if (link.equals("vr1")) {
            pdfUrl = "https://files.example/notes/vr_barbgoldworm.pdf";
            file_name = "vr_barbgoldworm.pdf";
        }
        if (link.equals("vr2")) {
            pdfUrl = "https://files.example/notes/vr_wileybookpackage.pdf";
            file_name = "vr_wileybookpackage.pdf";
        }
        if (link.equals("dip")) {
            pdfUrl = "https://files.example/notes/dip_gonzalez.pdf";
            file_name = "dip_gonzalez.pdf";
        }
        if (link.equals("dip1")) {
            pdfUrl = "https://files.example/notes/dip_anilkjain.pdf";
            file_name = "dip_anilkjain.pdf";
        }
        if (link.equals("eh")) {
            pdfUrl = "https://files.example/notes/eh_kimberleygraves.pdf";
            file_name = "eh_kimberleygraves.pdf";
        }
        if (link.equals("eh1")) {
            pdfUrl = "https://files.example/notes/eh_kennethcbrancik.pdf";
            file_name = "eh_kennethcbrancik.pdf";
        }
        if (link.equals("ism")) {
            pdfUrl = "https://files.example/notes/ism.pdf";
            file_name = "ism.pdf";
        }

        webView = findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);

        webView.setWebChromeClient(new MyWebChromeClient());
        // Progress is reported on a 0 to 100 scale, so a report of 30 fills 30% of a bar with this
        // max.
        progress.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Takes cached responses whenever they exist, expired or not, and falls back to the
        // network otherwise.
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
            // The PDF URL is appended unchanged as the viewer's url parameter.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            progress.setProgress(0);
            // Callback keeps pages the viewer navigates to inside this WebView.
            webView.setWebViewClient(new Callback());
        }
        else
        {
            // Offline, intconn.html from the app's assets replaces the viewer and an alert is
            // shown, so no PDF is fetched.
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(this);
        }

        ImageButton download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // pdfUrl and file_name are read when the button is tapped, using the values
                // onCreate chose from the link key.
                vm.DownloadPdf(pdfUrl, file_name, Viewpdf_notes_sem3.this.activity);
            }
        });

        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "MSC IT download Semester 3 Notes";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                // Only this text with the store link is shared; the PDF is not attached.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 3 notes just download MSC IT app from playstore  "+store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        ImageButton refresh = findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Tested again on every tap, so a connection that comes back after onCreate leads
                // to the viewer being loaded.
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                        (Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

                if (netInfo != null && netInfo.isConnected()) {
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);

                    // Starts the bar from zero for the new load.
                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());

                }
                else
                {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_notes_sem3.this);
                }

            }
        });

    }

    /**
     * Invoked by MyWebChromeClient with each progress value.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Viewpdf_notes_sem3.this.setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded in this view, and returning true stops the WebView from passing it
            // to another app.
            view.loadUrl(url);
            return true;
        }}}
