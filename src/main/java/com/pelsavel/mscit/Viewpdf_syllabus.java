/*
 * Shows one of two syllabus PDFs in a WebView and offers download, share and refresh buttons. The
 * "link" extra of the starting intent picks which PDF. onCreate maps that extra to a remote PDF
 * address and a local file name, sets up the WebView, then checks connectivity. When online it
 * loads the PDF through an embedded online document viewer, with Callback keeping later navigation
 * inside the view; otherwise it shows a bundled offline page and an alert. MyWebChromeClient
 * passes load progress through setValue to the progress bar.
 */
package com.pelsavel.mscit;

import android.app.Activity;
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

public class Viewpdf_syllabus extends AppCompatActivity {
    WebView webView;
    /**
     * pdfUrl and file_name are set only when link equals "part1" or "part2". The download and
     * refresh handlers read them later.
     */
    String link,pdfUrl,file_name;
    private ProgressBar progress;
    /**
     * Store page address appended to the share text.
     */
    String store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
    Activity activity=this;
    VariousMethods vm=new VariousMethods();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf_syllabus);
        Bundle extras = getIntent().getExtras();
        link = extras.getString("link");
        // The two checks are independent ifs, so any other value of link leaves pdfUrl and
        // file_name null.
        if(link.equals("part1")) {
             pdfUrl = "https://dl.dropboxusercontent.com/s/duvwei10jynh4ia/4.133_MSc_IT_Sem_I_and_II%5B1%5D.pdf?dl=0";
            file_name = "mscit_part1_syllabus.pdf";
        }
        if(link.equals("part2")) {
            pdfUrl = "https://dl.dropboxusercontent.com/s/7fnv3dd4q2cau50/4.130%20MSC%20IT%20Sem%20III%20and%20IV.pdf?dl=0";
            file_name = "mscit_part2_syllabus.pdf";
        }

        webView=findViewById(R.id.viewpdf);
        progress = findViewById(R.id.progressBar);
        webView.setWebChromeClient(new MyWebChromeClient());
        // Max is 100 because onProgressChanged reports percentages, so a report of 45 fills 45 of
        // 100.
        progress.setMax(100);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(1);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setScrollBarStyle(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        if (netInfo != null && netInfo.isConnected()) {
            // The PDF address is appended as the url parameter of the viewer page, which renders
            // the document as a web page inside the WebView.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            progress.setProgress(0);
            // Callback is installed only in the online branch, so the offline page navigates with
            // the WebView's default handling.
            webView.setWebViewClient(new Callback());
        }
        else {
            webView.loadUrl("file:///android_asset/intconn.html");
            AlertConnection.alert_connection(Viewpdf_syllabus.this);
        }

        ImageButton download=findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same address shown in the viewer and the file name chosen in onCreate
                // to VariousMethods.DownloadPdf.
                vm.DownloadPdf(pdfUrl,file_name,Viewpdf_syllabus.this);
            }
        });

        ImageButton share=findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download syllabus");
                shareBody="Get MSC IT syllabus just download MSC IT app from playstore  "+ store;
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        ImageButton refresh=findViewById(R.id.imageButton5);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the connectivity check at click time, so a connection restored after
                // start can load the PDF; if still offline, it reloads the offline page and alerts
                // again.
                ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    // Reinstalls a fresh progress client and resets the bar to 0 so the new load's
                    // progress starts from empty.
                    webView.setWebChromeClient(new MyWebChromeClient());
                    progress.setMax(100);
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                    progress.setProgress(0);
                    webView.setWebViewClient(new Callback());
                }
                else {
                    webView.loadUrl("file:///android_asset/intconn.html");
                    AlertConnection.alert_connection(Viewpdf_syllabus.this);
                }
            }
        });

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Forwards each progress report to the activity's bar before the default handling
            // runs.
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
    /**
     * Public setter used by the inner chrome client to update the bar from WebView callbacks.
     */
    public void setValue(int progress) {
        this.progress.setProgress(progress);
    }

    private class Callback extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loads every requested URL in this same WebView and returns true, so links followed
            // inside the viewer stay in the app instead of opening an external browser.
            view.loadUrl(url);
            return true;
        }
    }


}
