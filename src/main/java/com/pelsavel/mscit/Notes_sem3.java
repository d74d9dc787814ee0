/*
 * Presents semester-three note PDFs, offering a download and an open action for each of nine
 * files. onCreate warns when offline, then wires nine image buttons whose listeners fill pdfUrl
 * and file_name and call VariousMethods.DownloadPdf. A matching set of public onClick_ methods
 * fills link and file_name and calls OpenPdf with this activity and the semester-three viewer
 * class. Each download button and its open method carry the same file name. The remaining methods
 * share a text promotion and handle the options menu.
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

public class Notes_sem3 extends AppCompatActivity {

    /**
     * Nine buttons, one per file. Suffixes _1 and _2 mark further files under the same prefix as
     * the plain button: vr has three files, dip has two, eh has two.
     */
    ImageButton d1,d2,d2_1,d2_2,d3,d3_1,d4,d4_1,d5;
    /**
     * Overwritten on every tap, so these fields always describe only the most recent request.
     */
    String pdfUrl,file_name,link;
    String store = "https://play.google.com/store/apps/details?id=com.example.mscit";
    VariousMethods vm = new VariousMethods();
    /**
     * Captured at construction time. It names this activity and is handed to every helper call as
     * the context.
     */
    Context current = Notes_sem3.this;
    /**
     * Handed to each OpenPdf call so the semester-three handlers all share one target class.
     */
    Class next = Viewpdf_notes_sem3.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_sem3);
        this.setTitle("Sem 3 - Notes");


        // A failed check only shows the alert. The listeners below are installed regardless, so
        // downloads can still be attempted without a connection.
        if(!DetectConnection.checkInternetConnection(current)) {
            AlertConnection.alert_connection(Notes_sem3.this);
        }


        // These lookups depend on the layout set above. A missing id in that layout would yield
        // null and crash on setOnClickListener.
        d1 = findViewById(R.id.d1);
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same file name appears in onClick_es, so a rename must be made in both
                // places.
                pdfUrl = "https://files.example/notes/es.pdf";
                file_name = "es.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d2 = findViewById(R.id.d2);
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first of three vr files. Its open handler is onClick_vr, followed by
                // onClick_vr1 for d2_1 and onClick_vr2 for d2_2.
                pdfUrl = "https://files.example/notes/vr_danielleruest.pdf";
                file_name = "vr_danielleruest.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d2_1 = findViewById(R.id.d2_1);
        d2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/vr_barbgoldworm.pdf";
                file_name = "vr_barbgoldworm.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d2_2 = findViewById(R.id.d2_2);
        d2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/vr_wileybookpackage.pdf";
                file_name = "vr_wileybookpackage.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d3 = findViewById(R.id.d3);
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dip pair: d3 matches onClick_dip and d3_1 matches onClick_dip1.
                pdfUrl = "https://files.example/notes/dip_gonzalez.pdf";
                file_name = "dip_gonzalez.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d3_1 = findViewById(R.id.d3_1);
        d3_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/dip_anilkjain.pdf";
                file_name = "dip_anilkjain.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d4 = findViewById(R.id.d4);
        d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The eh pair: d4 matches onClick_eh and d4_1 matches onClick_eh1.
                pdfUrl = "https://files.example/notes/eh_kimberleygraves.pdf";
                file_name = "eh_kimberleygraves.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d4_1 = findViewById(R.id.d4_1);
        d4_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pdfUrl = "https://files.example/notes/eh_kennethcbrancik.pdf";
                file_name = "eh_kennethcbrancik.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

        d5 = findViewById(R.id.d5);
        d5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last download. onClick_ism opens the same file name.
                pdfUrl = "https://files.example/notes/ism.pdf";
                file_name = "ism.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);

            }
        });

    }

    /**
     * A single View parameter and public access are what a layout's onClick attribute requires; no
     * code in this file invokes these methods. The link key is the file prefix, with a digit added
     * for the second and third titles of a subject.
     */
    public void onClick_es(View v) {
        link = "es";
        file_name = "es.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * vr, vr1 and vr2 open the three files downloaded by d2, d2_1 and d2_2, respectively.
     */
    public void onClick_vr(View v) {
        link = "vr";
        file_name = "vr_danielleruest.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_vr1(View v) {
        link = "vr1";
        file_name = "vr_barbgoldworm.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_vr2(View v) {
        link = "vr2";
        file_name = "vr_wileybookpackage.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * dip and dip1 correspond to d3 and d3_1.
     */
    public void onClick_dip(View v) {
        link = "dip";
        file_name = "dip_gonzalez.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_dip1(View v) {
        link = "dip1";
        file_name = "dip_anilkjain.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * eh and eh1 correspond to d4 and d4_1.
     */
    public void onClick_eh(View v) {
        link = "eh";
        file_name = "eh_kimberleygraves.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_eh1(View v) {
        link = "eh1";
        file_name = "eh_kennethcbrancik.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * ism corresponds to d5, the only single-file subject after es.
     */
    public void onClick_ism(View v) {
        link = "ism";
        file_name = "ism.pdf";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * Sends text, not a PDF. The body reads "...app from playstore", two spaces, then the store
     * field, and the chooser lists every app that accepts text/plain.
     */
    public void onClick_share(View v) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT download Semester 3 Notes");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get all MSC IT semester 3 notes just download MSC IT "
                + "app from playstore " + " " + store);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Five ids are handled. Anything else reaches the superclass call at the end.
        int id = item.getItemId();

        // about_us1 below repeats this branch, so both ids open the same screen.
        if (id == R.id.about_us) {
            startActivity(new Intent(Notes_sem3.this, About_us.class));
            return true;
        } else if (id == R.id.contact_us) {
            // A local value identical to the field. The link is appended straight after "notes."
            // with no space.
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
            startActivity(new Intent(Notes_sem3.this, About_us.class));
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
            // The ACTION_VIEW intent hands the parsed https URI to whatever app handles it.
            String more_apps = "https://play.google.com/store/search?q=pub:Example%20Publisher";
            Intent launchNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps));
            startActivity(launchNewIntent);
            return true;
        }

        // Returns the superclass result for ids not matched above.
        return super.onOptionsItemSelected(item);
    }
}
