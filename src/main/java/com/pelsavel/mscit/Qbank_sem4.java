/*
 * Offers the four semester 4 question banks both as downloads and through a viewer. The d1 to d4
 * buttons set pdfUrl and file_name and queue a download into Downloads through
 * VariousMethods.DownloadPdf. The onClick_*_qb handlers pass the same names to
 * VariousMethods.OpenPdf, which opens that saved copy or else starts Viewpdf_qbank_sem4 with the
 * link key. The connectivity check in onCreate only warns, and the options menu offers the about
 * screen, sharing and a store search.
 */
package com.pelsavel.mscit;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

/**
 * Screen for the four semester 4 question banks. Each download listener and its open handler must
 * use the same local file name.
 */
public class Qbank_sem4 extends AppCompatActivity
{
    ImageButton d1,d2,d3,d4;
    String link;
    /**
     * store is the Play listing link appended to the shared text; onOptionsItemSelected declares
     * its own local with the same value.
     */
    String file_name, pdfUrl, store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";


    VariousMethods vm = new VariousMethods();
    /**
     * The activity used as the Context for DownloadPdf and OpenPdf, reachable from inside the
     * anonymous listeners.
     */
    Context current = this;
    Class next = Viewpdf_qbank_sem4.class;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbank_sem4);
        setTitle("Sem 4 - Qbank");

        // This is the same test as DetectConnection.checkInternetConnection. Without a connection
        // only the alert appears, and the buttons below are still wired.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertConnection.alert_connection(this);
        }

        d1 = findViewById(R.id.d1);
        d1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // pdfUrl and file_name are fields shared by all the listeners and handlers; each
                // click sets both before its call, so only the last click's values remain.
                pdfUrl = "https://dl.dropboxusercontent.com/s/881adhdbcxns3cw/CFQB.pdf?dl=0";
                file_name = "cf_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d2 = findViewById(R.id.d2);
        d2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/ap9q43dv8ir9u3r/AIQB.pdf?dl=0";
                file_name = "ai_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d3 = findViewById(R.id.d3);
        d3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/bnpoprtw624ca27/CM%20Question%20Bank.pdf?dl=0";
                file_name = "cm_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d4 = findViewById(R.id.d4);
        d4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/0xsjsjo0flxi3mm/ITIMQB.pdf?dl=0";
                file_name = "itfm_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });
    }

    public void onClick_cf_qb(View v)
    {
        link = "cf_qb";
        file_name = "cf_qb.pdf";
        // If Downloads/cf_qb.pdf exists it opens in a PDF app; otherwise Viewpdf_qbank_sem4 starts
        // with link "cf_qb".
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_ai_qb(View v)
    {
        link = "ai_qb";
        file_name = "ai_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_cm_qb(View v)
    {
        link = "cm_qb";
        file_name = "cm_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_itfm_qb(View v)
    {
        link = "itfm_qb";
        file_name = "itfm_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    /**
     * Shares only a text invitation with the store link, not any PDF.
     */
    public void onClick_shareqb(View v)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MSC IT download Semester 4 Question Bank");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Get all MSC IT semester 4 question bank just download MSC IT app from playstore  " + store);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates the home page's menu, so this screen gets the same items.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The local store shadows the field that has the same value.
        String more_apps, store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
        int id = item.getItemId();

        // about_us and about_us1 open the same screen, and contact_us and contact_us1 open the
        // same share chooser, so both ids of each pair are handled.
        if(id==R.id.about_us)
        {
            startActivity(new Intent(this,About_us.class));
        }
        else if(id == R.id.contact_us)
        {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

        else if(id==R.id.about_us1)
        {
            startActivity(new Intent(this,About_us.class));
        }
        else if(id == R.id.contact_us1)
        {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

        else if(id==R.id.more_apps)
        {
            // Opens a Play Store publisher search with ACTION_VIEW, handled by whatever app takes
            // the link.
            more_apps="https://play.google.com/store/search?q=pub:Example%20Publisher";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps)));
        }
        else
        {
            // Items not listed here get the default handling; the handled ones return true to mark
            // the selection as consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
