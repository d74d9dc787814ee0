/*
 * Lists semester-two note PDFs and lets the user either download each one or open it in a viewer
 * screen. onCreate checks connectivity, then binds seven image buttons to anonymous listeners.
 * Each listener writes the shared pdfUrl and file_name fields and passes them to
 * VariousMethods.DownloadPdf. The separate onClick_ methods set link and file_name and hand them,
 * with this activity and the viewer class, to OpenPdf. The share action and the options menu build
 * plain-text send intents or open the publisher's store search.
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

public class Notes_sem2 extends AppCompatActivity {

    /**
     * Each button starts one download. d2_1, d2_2 and d3_1 use the same file-name prefix as d2 or
     * d3, giving extra titles under one subject.
     */
    ImageButton d1,d2,d2_1,d2_2,d3,d3_1,d4;
    /**
     * Scratch fields that every click handler overwrites just before use. They hold only the
     * latest selection and carry nothing from one click to the next.
     */
    String pdfUrl,file_name,link;
    String store = "https://play.google.com/store/apps/details?id=com.example.mscit";
    /**
     * A single helper instance is shared by all handlers, both for downloading and for opening.
     */
    VariousMethods vm = new VariousMethods();
    /**
     * Set when the activity object is constructed, so it refers to this activity before onCreate
     * runs. Every helper call receives it as its context.
     */
    Context current = Notes_sem2.this;
    /**
     * Passed unchanged to every OpenPdf call below.
     */
    Class next = Viewpdf_notes_sem2.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_sem2);
        this.setTitle("Sem 2 - Notes");


        // This is only a warning. When the check fails the alert is shown but setup continues, so
        // the buttons are still wired and a tap still calls DownloadPdf.
        if(!DetectConnection.checkInternetConnection(current)) {
            AlertConnection.alert_connection(Notes_sem2.this);
        }

        // findViewById must come after setContentView. Before it the layout has no views, so this
        // would return null and setOnClickListener would throw.
        d1 = findViewById(R.id.d1);
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same file name that onClick_mc passes to OpenPdf, so a rename here
                // should be made there too.
                pdfUrl = "https://files.example/notes/mc.pdf";
                file_name = "mc.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        d2 = findViewById(R.id.d2);
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Paired with onClick_acn. The next two buttons pair with onClick_acn1 and
                // onClick_acn2, in that order.
                pdfUrl = "https://files.example/notes/acn_jeffdoyle_vol1.pdf";
                file_name = "acn_jeffdoyle_vol1.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        d2_1 = findViewById(R.id.d2_1);
        d2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/acn_jeffdoyle_vol2.pdf";
                file_name = "acn_jeffdoyle_vol2.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        d2_2 = findViewById(R.id.d2_2);
        d2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/acn_johntiso.pdf";
                file_name = "acn_johntiso.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        d3 = findViewById(R.id.d3);
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/cc_michaelmiller.pdf";
                file_name = "cc_michaelmiller.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        d3_1 = findViewById(R.id.d3_1);
        d3_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/cc_kaihwang.pdf";
                file_name = "cc_kaihwang.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        // The last download; its file name matches the one in onClick_adbms.
        d4 = findViewById(R.id.d4);
        d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/adbms.pdf";
                file_name = "adbms.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

    }

    /**
     * Public with a single View parameter, which is the form Android requires for a handler named
     * by a layout's onClick attribute. Nothing in this file calls it. The key "mc" and the file
     * name correspond to the d1 download.
     */
    public void onClick_mc(View v) {
        link = "mc";
        file_name = "mc.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * The keys acn, acn1 and acn2 separate three files that share one prefix. Each file name
     * equals the one used by its download button: d2, d2_1 and d2_2.
     */
    public void onClick_acn(View v) {
        link = "acn";
        file_name = "acn_jeffdoyle_vol1.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_acn1(View v) {
        link = "acn1";
        file_name = "acn_jeffdoyle_vol2.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_acn2(View v) {
        link = "acn2";
        file_name = "acn_johntiso.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * cc and cc1 follow the same scheme as the acn trio and match d3 and d3_1.
     */
    public void onClick_cc(View v) {
        link = "cc";
        file_name = "cc_michaelmiller.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_cc1(View v) {
        link = "cc1";
        file_name = "cc_kaihwang.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_adbms(View v) {
        link = "adbms";
        file_name = "adbms.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * Shares a text message rather than a file. The chooser offers any app that accepts
     * text/plain. The body ends with "playstore", two spaces, then the store field.
     */
    public void onClick_share(View v) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download Semester 2 Notes");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 2 notes just download MSC IT "
                + "app from playstore " + " " + store);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The id is compared with five handled items. Any other id falls through to the
        // superclass.
        int id = item.getItemId();

        // about_us and about_us1 open the same screen, and contact_us and contact_us1 send
        // identical text, so either id of a pair behaves the same.
        if (id == R.id.about_us) {
            startActivity(new Intent(Notes_sem2.this, About_us.class));
            return true;
        } else if (id == R.id.contact_us) {
            // A local variable with the same value as the store field. The message ends with
            // "notes." followed directly by the link, with no space between.
            String store = "https://play.google.com/store/apps/details?id=com.example.mscit";
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download the following MSC IT app \n Get MSC IT " +
                    "study material, university question papers and list of MSC IT colleges." +
                    " \n Download or view syllabus, papers " +
                    "and notes." + store);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
            return true;

        } else if (id == R.id.about_us1) {
            startActivity(new Intent(Notes_sem2.this, About_us.class));
            return true;
        } else if (id == R.id.contact_us1) {
            String store = "https://play.google.com/store/apps/details?id=com.example.mscit";
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download the following MSC IT app \n Get MSC IT " +
                    "study material, university question papers and list of MSC IT colleges." +
                    " \n Download or view syllabus, papers " +
                    "and notes." + store);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
            return true;

        } else if (id == R.id.more_apps) {
            // ACTION_VIEW on an https URI opens whichever installed app handles the link, such as
            // the store app or a browser.
            String more_apps = "https://play.google.com/store/search?q=pub:Example%20Publisher";
            Intent launchNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps));
            startActivity(launchNewIntent);
            return true;
        }

        // Ids not handled here return the superclass result, so other menu handling still happens.
        return super.onOptionsItemSelected(item);
    }
}
