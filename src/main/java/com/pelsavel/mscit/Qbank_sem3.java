/*
 * Shows the semester 3 question-bank screen, which has five subjects: image buttons d1 to d5 each
 * download one PDF via VariousMethods.DownloadPdf, and five public handlers open a file via
 * OpenPdf with Viewpdf_qbank_sem3 as the viewer class. The pdfUrl, file_name and link fields are
 * shared scratch state that each handler rewrites immediately before its helper call. Connectivity
 * is checked once in onCreate. The share handler and options menu build plain-text share intents
 * or start other screens.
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

public class Qbank_sem3 extends AppCompatActivity
{
    /**
     * d1 to d5 download es, vr, ann, eh and ism, in that order.
     */
    ImageButton d1,d2,d3,d4,d5;
    String link;
    /**
     * Rewritten on each click; store supplies the link appended to the share text.
     */
    String file_name, pdfUrl, store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";


    VariousMethods vm = new VariousMethods();
    /**
     * Needed by the anonymous listeners, where "this" refers to the listener rather than the
     * activity.
     */
    Context current = this;
    /**
     * Viewer activity class given to every OpenPdf call on this screen.
     */
    Class next = Viewpdf_qbank_sem3.class;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbank_sem3);
        setTitle("Sem 3 - Qbank");

        // getActiveNetworkInfo returns null when there is no active network, which is why null is
        // tested before isConnected. The alert is shown, but onCreate does not return early.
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
                // es_qb.pdf is the file name that onClick_es_qb later opens, so changing one
                // string means changing the other to keep them paired.
                pdfUrl = "https://dl.dropboxusercontent.com/s/1jxqwxjxh1bbqxs/ES.pdf?dl=0";
                file_name="es_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d2= findViewById(R.id.d2);
        d2.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/xjy9woaysvfs0g3/VRQB.pdf?dl=0";
                file_name="vr_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d3 = findViewById(R.id.d3);
        d3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/5cmsotqmmiw6v4j/ANN.pdf?dl=0";
                file_name="ann_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });


        d4 = findViewById(R.id.d4);
        d4.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/zdz0wr6fcyr235d/EHQB.pdf?dl=0";
                file_name = "eh_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        // A fifth button, which the other semester screens lack; it follows the same sequence:
        // URL, then file name, then DownloadPdf.
        d5 = findViewById(R.id.d5);
        d5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/d6q87mo0fka9gpy/ISM.pdf?dl=0";
                file_name = "ism_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });
    }
    /**
     * Has the public void (View) signature that android:onClick needs. link is the file name
     * without .pdf, es_qb for es_qb.pdf.
     */
    public void onClick_es_qb(View v)
    {
        link = "es_qb";
        file_name = "es_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_vr_qb(View v)
    {
        link = "vr_qb";
        file_name = "vr_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
    public void onClick_ann_qb(View v)
    {
        link = "ann_qb";
        file_name = "ann_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
    public void onClick_eh_qb(View v)
    {
        link = "eh_qb";
        file_name = "eh_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    /**
     * Handler for the fifth subject, pairing with d5's ism_qb.pdf download.
     */
    public void onClick_ism_qb(View v)
    {
        link = "ism_qb";
        file_name = "ism_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
    /**
     * Builds a plain-text ACTION_SEND and shows a chooser each time; the semester number appears
     * in both the subject and the text.
     */
    public void onClick_shareqb(View v)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MSC IT download Semester 3 Question Bank");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Get all MSC IT semester 3 question bank just download MSC IT app from playstore  " + store);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Uses the same menu_homepage resource as the other semester screens; returning true
        // displays it.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        String more_apps, store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
        // The local store declared above shadows the field with an identical link, and both
        // contact branches use it.
        int id = item.getItemId();

        // about_us and about_us1 open the same About_us screen; contact_us and contact_us1 send
        // the same share text.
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
            // Ids not handled here go to the superclass; every handled branch reaches return true
            // below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
