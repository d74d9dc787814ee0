/*
 * Shows the semester 1 question-bank screen: four image buttons each download one PDF, while
 * public click handlers open a named PDF through the VariousMethods helper, passing
 * Viewpdf_qbank_sem1 as the viewer class. Every handler writes its URL, file name or link into the
 * shared fields just before the helper call, so those fields only hold whatever the latest click
 * set. Connectivity is checked once, on creation. The share button and the options menu start
 * plain-text share intents, the about screen or a store search.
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

public class Qbank_sem1 extends AppCompatActivity
{
    /**
     * d1 to d4 are the download buttons for dm, ds, dat and st, and their listeners are set in
     * onCreate.
     */
    ImageButton d1,d2,d3,d4;
    /**
     * pdfUrl and file_name are scratch values that each click overwrites; store is the listing
     * link appended to the share text.
     */
    String file_name, pdfUrl, store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
    String link;

    VariousMethods vm = new VariousMethods();
    /**
     * Taken at construction because inside the anonymous listeners "this" would mean the listener,
     * not the activity the helper needs as its context.
     */
    Context current = this;
    Class next = Viewpdf_qbank_sem1.class;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbank_sem1);
        setTitle("Sem 1 - Qbank");

        // Checked only here, not before each download. A null NetworkInfo means no active network,
        // so null and not-connected both raise the alert, and setup still continues afterwards.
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
                // Saved as dm_qb.pdf, the same file name that onClick_dm_qb later passes to
                // OpenPdf, which pairs this download with that handler.
                pdfUrl = "https://dl.dropboxusercontent.com/s/xe96a6tx0atslwi/DMQB.pdf?dl=0";
                file_name = "dm_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });


        d2 = findViewById(R.id.d2);
        d2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/8l68trjrgz6tuz0/QB_DS.pdf?dl=0";
                file_name = "ds_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d3 = findViewById(R.id.d3);
        d3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/xn82a8rcapsbx75/QB_DAT.pdf?dl=0";
                file_name = "dat_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d4 = findViewById(R.id.d4);
        d4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/ihvgaatx25dvp8n/QB_ST.pdf?dl=0";
                file_name = "st_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });
    }

    /**
     * Public, void and taking one View, as an android:onClick attribute requires. link is the file
     * name without .pdf, for example dm_qb for dm_qb.pdf.
     */
    public void onClick_dm_qb(View v)
    {
        link = "dm_qb";
        file_name = "dm_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_ds_qb(View v)
    {
        link = "ds_qb";
        file_name = "ds_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
    public void onClick_dat_qb(View v)
    {
        link = "dat_qb";
        file_name = "dat_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
    public void onClick_st_qb(View v)
    {
        link = "st_qb";
        file_name = "st_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }


    /**
     * Wraps a plain-text ACTION_SEND in a chooser so the user picks the app each time; the text
     * ends with the store field's link.
     */
    public void onClick_share(View v)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MSC IT download Semester 1 Question Bank");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Get all MSC IT semester 1 question bank just download MSC IT app from playstore  " + store);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        String more_apps, store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
        // The local store declared above shadows the field and holds the same link, which the
        // contact texts end with.
        int id = item.getItemId();

        // about_us and about_us1, like contact_us and contact_us1, run identical code, so either
        // id of a pair gives the same result.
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
            more_apps="https://play.google.com/store/search?q=pub:Example%20Publisher";
            // The search URL goes to whichever app handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps)));
        }
        else
        {
            // Unmatched ids go to the superclass, and this method returns its answer; every
            // handled branch falls through to return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
