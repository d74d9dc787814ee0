/*
 * Shows the semester 2 question-bank screen with the same pattern as the other semester screens,
 * except that its first subject is not available: button d1 and onClick_mc_qb only show a short
 * Coming Soon toast. The other three buttons set pdfUrl and file_name and call
 * VariousMethods.DownloadPdf. The matching public handlers set link and file_name and call OpenPdf
 * with Viewpdf_qbank_sem2 as the viewer class. Each handler sets the shared fields immediately
 * before its call, so each call sees the values from its own click.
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
import android.widget.Toast;

public class Qbank_sem2 extends AppCompatActivity
{
    /**
     * d1 is a placeholder; d2 to d4 download acn, cc and adbms.
     */
    ImageButton d1,d2,d3,d4;

    /**
     * Overwritten on every click just before use, so no value carries meaning from one click to
     * the next.
     */
    String file_name, pdfUrl , store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
    String link;

    VariousMethods vm = new VariousMethods();
    /**
     * Kept as a field so the anonymous listeners can hand the helper the activity; "this" inside
     * them would be the listener object.
     */
    Context current = this;
    Class next = Viewpdf_qbank_sem2.class;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbank_sem2);
        setTitle("Sem 2 - Qbank");

        // One-time check at creation. The alert runs when there is no active network or it is not
        // connected, and the buttons are still wired afterwards.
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
                // Uses the application context, which is enough for a toast; no URL or file name
                // is set on this path.
                Toast.makeText(getApplicationContext(),"Coming Soon..",Toast.LENGTH_SHORT).show();
            }
        });

        d2 = findViewById(R.id.d2);
        d2.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Stored locally as acn_qb.pdf, matching the file name that onClick_acn_qb passes
                // to OpenPdf.
                pdfUrl = "https://dl.dropboxusercontent.com/s/8lsa73mz2crwypl/QB-ACN.pdf?dl=0";
                file_name = "acn_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d3 = findViewById(R.id.d3);
        d3.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/c9lwd44y1tiebgr/QB-CC.pdf?dl=0";
                file_name = "cc_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });

        d4 = findViewById(R.id.d4);
        d4.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                pdfUrl = "https://dl.dropboxusercontent.com/s/ecmas7f8nuigy2g/QB-ADBMS.pdf?dl=0";
                file_name = "adbms_qb.pdf";
                vm.DownloadPdf(pdfUrl , file_name , current);
            }
        });
    }

    /**
     * Shows the same toast as d1; unlike the other handlers it never calls OpenPdf, so nothing is
     * opened for this subject.
     */
    public void onClick_mc_qb(View v)
    {
        Toast.makeText(getApplicationContext(),"Coming Soon..",Toast.LENGTH_SHORT).show();
    }

    /**
     * link drops the .pdf suffix from file_name, for example acn_qb for acn_qb.pdf, and both go to
     * OpenPdf with the sem 2 viewer class.
     */
    public void onClick_acn_qb(View v)
    {
        link = "acn_qb";
        file_name = "acn_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);

    }
    public void onClick_cc_qb(View v)
    {
        link = "cc_qb";
        file_name = "cc_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
    public void onClick_adbms_qb(View v)
    {
        link = "adbms_qb";
        file_name = "adbms_qb.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    /**
     * The share text is plain text with the store link appended; createChooser shows the app
     * picker every time.
     */
    public void onClick_shareqb(View v)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MSC IT download Semester 2 Question Bank");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Get all MSC IT semester 2 question bank just download MSC IT app from playstore  " + store);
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
        // store here is a local that shadows the field and holds the same link; the contact share
        // text ends with it.
        int id = item.getItemId();

        // The paired ids about_us/about_us1 and contact_us/contact_us1 trigger identical actions.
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
            // Opens the store search with a view intent; unlike the share branches, it forces no
            // chooser here.
            more_apps="https://play.google.com/store/search?q=pub:Example%20Publisher";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps)));
        }
        else
        {
            // Returning the superclass result for unknown ids lets it handle them; handled ids end
            // with return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
