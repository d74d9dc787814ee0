/*
 * Semester 1 notes screen. Four image buttons each set a PDF source address and a local file name
 * and hand both to VariousMethods.DownloadPdf, while four click handlers pass a short key and the
 * same file name to OpenPdf with Viewpdf_notes_sem1 as the target screen. The download and open
 * handlers share the pdfUrl, file_name and link fields, each overwriting them right before its
 * call, so no value carries over between taps. On create it warns when DetectConnection reports no
 * connection but still wires every button.
 */
package com.pelsavel.mscit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class Notes_sem1 extends AppCompatActivity {

    /**
     * Buttons d1 to d4 download dm, ds, dat and st, in that order.
     */
    ImageButton dmButton, dsButton, datButton, stButton;
    String pdfUrl;
    String file_name;
    String link;
    /**
     * Appended to the share message body in onClick_share.
     */
    String store="https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /**
     * One instance serves every download and open call for the life of the activity.
     */
    VariousMethods vm= new VariousMethods();

    /**
     * current is this activity, captured as a field so the anonymous listeners can pass it as the
     * context; next is the screen class OpenPdf receives.
     */
    Context current=this;
    Class next=Viewpdf_notes_sem1.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_sem1);

        setTitle("Sem 1 - Notes");


        // Only shows the alert; onCreate continues and all buttons stay wired, so a download can
        // still be tapped while offline.
        if(!DetectConnection.checkInternetConnection(current)){
            AlertConnection.alert_connection(this);
        }



        dmButton = findViewById(R.id.d1);
        dmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/wtaj4v08vul4ml8/dunham.pdf?dl=0";
                // dm.pdf is the same name onClick_dm passes to OpenPdf, which pairs this download
                // with that open action.
                file_name = "dm.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });


        dsButton = findViewById(R.id.d2);
        dsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/542yel8beh56mfg/Distributed-Systems%205th-Edition.pdf?dl=0";
                // Matches the name onClick_ds passes to OpenPdf.
                file_name = "ds.pdf";

                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        datButton = findViewById(R.id.d3);
        datButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/j1et784flpp022d/BenKlemens.pdf?dl=0";
                // Matches the name onClick_dat passes to OpenPdf.
                file_name = "dat.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });


        stButton = findViewById(R.id.d4);
        stButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/3rbk09b0gux598t/Advance%20softeare%20testing%20volume%203%20%281%29.pdf?dl=0";
                // Matches the name onClick_st passes to OpenPdf.
                file_name = "st.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

    }


    public void onClick_dm(View view) {
        // Both fields are overwritten on every tap, so they only ever hold the last tapped item.
        link = "dm";
        file_name = "dm.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_ds(View view) {
        link = "ds";
        file_name = "ds.pdf";

        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_dat(View view) {

        link = "dat";
        file_name = "dat.pdf";

        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_st(View view) {
        link = "st";
        file_name = "st.pdf";
        vm.OpenPdf(link,file_name,current,next);

    }





    public void onClick_share(View view) {

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The store address follows two spaces after the message text.
        String shareBody = "Get all MSC IT semester 1 notes just download MSC IT app from playstore  "+store;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download Semester 1 Notes");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This local store shadows the field of the same name and holds the same address.
        String share_via="Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes.";
        String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
        // Each about id and each share id comes in a pair, and both ids of a pair act alike.
        if (id == R.id.about_us) {
            startActivity(new Intent(Notes_sem1.this, About_us.class));
        }
        else if (id == R.id.contact_us) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = share_via + store;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else if (id == R.id.about_us1) {
            startActivity(new Intent(Notes_sem1.this, About_us.class));
        }
        else if (id == R.id.contact_us1) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = share_via + store;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else if (id == R.id.more_apps) {
            String more_apps = "https://play.google.com/store/search?q=pub:Sample%20Apps";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(more_apps));
            startActivity(i);//starts a new activity that will redirect to play store
        }
        else {
            // Unknown ids go to the superclass and pass its result on; handled ones return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


}
