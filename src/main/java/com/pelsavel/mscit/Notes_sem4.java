/*
 * Lists the semester 4 notes as pairs of controls. In each pair, a download button wired in
 * onCreate hands a remote PDF address and a local file name to VariousMethods.DownloadPdf. A
 * matching onClick_ method hands the same file name, plus a short key, to VariousMethods.OpenPdf,
 * with Viewpdf_notes_sem4 as the screen to open. The two halves share nothing at run time except
 * that file name string, so a download and its open only line up while both spell it the same. A
 * share action and the common options menu complete the screen.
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

/**
 * Every click handler and menu callback runs on the UI thread, so the shared scratch fields below
 * cannot be overwritten by another click between being set and being passed on.
 */
public class Notes_sem4 extends AppCompatActivity {

    ImageButton decsButton;
    ImageButton cfBellNelsonButton;
    ImageButton cfNathanClarkeButton;
    ImageButton cfJohnVaccaButton;

    ImageButton aiErichButton;
    ImageButton aiRussellButton;

    ImageButton aipManjiReddyButton;
    ImageButton aipLillesandButton;

    ImageButton rtesRajibMallButton;
    ImageButton rtesAndrewSlossButton;

    ImageButton isRussellButton;
    ImageButton isPatrickWinstonButton;

    ImageButton itfmItilButton;

    /**
     * Play listing address appended to the share text in onClick_share; onOptionsItemSelected
     * declares a local of the same name and value, which hides this field there.
     */
    String store = "https://play.google.com/store/apps/details?id=com.example.mscit";
    /**
     * Scratch values: each handler assigns them and passes them straight on, so nothing relies on
     * what an earlier click left in them.
     */
    String link;
    String file_name;
    String pdfUrl;

    /**
     * One helper instance serves all download and open calls made from this activity.
     */
    VariousMethods vm = new VariousMethods();

    /**
     * The activity itself, captured when the field is initialised so the anonymous listeners can
     * pass it as the Context without writing Notes_sem4.this.
     */
    Context current = this;
    /**
     * Activity class handed to OpenPdf by every onClick_ method here; changing it switches the
     * viewer for all notes on this screen at once.
     */
    Class next = Viewpdf_notes_sem4.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_sem4);
        setTitle("Sem 4 - Notes");

        // Without a connection the alert is shown but setup carries on, so the buttons are still
        // wired and a later tap can try the download again.
        if (!DetectConnection.checkInternetConnection(current)) {
            AlertConnection.alert_connection(this);}

        // Every button below follows one pattern: set pdfUrl and file_name, then call DownloadPdf.
        // The file name must equal the one in the matching onClick_ method. For example, d1 saves
        // as decs.pdf and onClick_decs opens decs.pdf, so renaming only one side breaks opening.
        decsButton = findViewById(R.id.d1);
        decsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/qtg2cps3mt1s3dk/ARM%20System%20Developers%20Guide-Designing%20and%20Optimizing%20System%20Software.pdf?dl=0";
                file_name = "decs.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        // The d2 group (d2, d2_1, d2_2) pairs with onClick_cf, onClick_cf1 and onClick_cf2 in that
        // order, through the file names set in each listener.
        cfBellNelsonButton = findViewById(R.id.d2);
        cfBellNelsonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/41g2s8pxfnkm6l9/Guide%20to%20computer%20forensics%20and%20investigation.pdf?dl=0";
                file_name = "cf_bellnelson.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        cfNathanClarkeButton = findViewById(R.id.d2_1);
        cfNathanClarkeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/9bidl2klrs5iscf/%5BNathan_Clarke%5D_Computer_Forensics_A_Pocket_Guide.pdf?dl=0";
                file_name = "cf_nathanclarke.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        cfJohnVaccaButton = findViewById(R.id.d2_2);
        cfJohnVaccaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/i7bvkgce1lvd25m/%5BJohn_R._Vacca%5D_Computer_Forensics_Computer_Crime.pdf?dl=0";
                file_name = "cf_johnrvacca.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        // d3 and d3_1 pair with onClick_ai and onClick_ai1 through ai_erich.pdf and
        // ai_srussell.pdf.
        aiErichButton = findViewById(R.id.d3);
        aiErichButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/c89qpnvble0lvgi/Artificial%20Intelligence%20by%20e.rich%203rd%20edition.pdf?dl=0";
                file_name = "ai_erich.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        aiRussellButton = findViewById(R.id.d3_1);
        aiRussellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/vtp2ea50q8ykc5i/artificial_intelligence_a_modern_approach_3rd_edition.pdf?dl=0";
                file_name = "ai_srussell.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        // d4 and d4_1 pair with onClick_aip and onClick_aip1; the later groups d5 and d6 follow
        // the same suffix scheme.
        aipManjiReddyButton = findViewById(R.id.d4);
        aipManjiReddyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/wc4v9i11xt0f3y9/%5BReddy%2C_M._Anji%5D_Textbook_of_Remote_Sensing_and_Ge.pdf?dl=0";
                file_name = "aip_manjireddy.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        aipLillesandButton = findViewById(R.id.d4_1);
        aipLillesandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/ld8ncmu7s4tjalz/%5BT_M_Lillesand%5D_Remote_Sensing_and_Image_Interpret.pdf?dl=0";
                file_name = "aip_lillesand.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        rtesRajibMallButton = findViewById(R.id.d5);
        rtesRajibMallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/7kr1dqiz0y073mq/real-time_systems_theory_and_practice_-_rajib_mall.pdf?dl=0";
                file_name = "rtes_rajibmall.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        rtesAndrewSlossButton = findViewById(R.id.d5_1);
        rtesAndrewSlossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/dty1x46g3sgq37b/ARM%20System%20Developers%20Guide-Designing%20and%20Optimizing%20System%20Software.pdf?dl=0";
                file_name = "rtes_andrewnsloss.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        // is_srussell.pdf is a separate file from ai_srussell.pdf, so each of the two onClick_
        // methods opens only what its own button saved.
        isRussellButton = findViewById(R.id.d6);
        isRussellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/mqwwtsidhzw0awi/artificial_intelligence_a_modern_approach_3rd_edition.pdf?dl=0";
                file_name = "is_srussell.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        isPatrickWinstonButton = findViewById(R.id.d6_1);
        isPatrickWinstonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/746yiigxdz8jizt/artificial%20intelligence%20structures%20by%20patrik%20winston%203%20rd%20edition.pdf?dl=0";
                file_name = "is_patrickwinston.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });

        // d7 is the only button of its group, so it has a single matching method, onClick_itfm.
        itfmItilButton = findViewById(R.id.d7);
        itfmItilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfUrl = "https://dl.dropboxusercontent.com/s/2a9g2da5r4ujfab/ITIL%20V3%20complete%20certification%20kit.pdf?dl=0";
                file_name = "itfm_itilv3.pdf";
                vm.DownloadPdf(pdfUrl,file_name,current);
            }
        });
    }

    /**
     * Has the public void (View) signature Android requires for a method named in a layout's
     * onClick attribute. The link key goes to OpenPdf next to the file name, and no two items on
     * this screen share a key.
     */
    public void onClick_decs(View v) {
        file_name = "decs.pdf";
        link = "decs";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * Opens what the d2 button saved. The first item of a group uses the bare key, and later items
     * add 1 or 2, e.g. cf, cf1, cf2.
     */
    public void onClick_cf(View v) {
        file_name = "cf_bellnelson.pdf";
        link = "cf";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_cf1(View v) {
        file_name = "cf_nathanclarke.pdf";
        link = "cf1";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_cf2(View v) {
        file_name = "cf_johnrvacca.pdf";
        link = "cf2";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_ai(View v) {
        file_name = "ai_erich.pdf";
        link = "ai";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_ai1(View v) {
        file_name = "ai_srussell.pdf";
        link = "ai1";
        vm.OpenPdf(link,file_name,current,next);
    }


    public void onClick_aip(View v) {
        file_name = "aip_manjireddy.pdf";
        link = "aip";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_aip1(View v) {
        file_name = "aip_lillesand.pdf";
        link = "aip1";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_rtes(View v) {
        file_name = "rtes_rajibmall.pdf";
        link = "rtes";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * Pairs with d5_1; its key rtes1 and file name must stay in step with that listener.
     */
    public void onClick_rtes1(View v) {
        file_name = "rtes_andrewnsloss.pdf";
        link = "rtes1";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_is(View v) {
        file_name = "is_srussell.pdf";
        link = "is";
        vm.OpenPdf(link,file_name,current,next);
    }

    public void onClick_is1(View v) {
        file_name = "is_patrickwinston.pdf";
        link = "is1";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * Single-item group: the key has no numeric variant because d7 has no siblings.
     */
    public void onClick_itfm(View v) {
        file_name = "itfm_itilv3.pdf";
        link = "itfm";
        vm.OpenPdf(link,file_name,current,next);
    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the
     * sending app each time even when a default is set. The message ends with the store field.
     */
    public void onClick_share(View v){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"MSC IT download Semester 4 Notes");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"Get all MSC IT semester 4 notes just download MSC IT app from playstore  " + store);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    /**
     * Returning true makes the inflated menu visible; the other two screens here inflate the same
     * menu_homepage resource.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    /**
     * Both about items open About_us, both contact items send the same share text, and more_apps
     * opens a store search. Any other id goes to the superclass. Handled ids return true so the
     * event is consumed here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = true;
        String more_apps,store = "https://play.google.com/store/apps/details?id=com.example.mscit";
        int id = item.getItemId();
        switch (id)
        {
            case R.id.about_us:
                startActivity(new Intent(this, About_us.class));
                break;
            case R.id.contact_us:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"MSC IT");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,"Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            // Same action as about_us; a change to one of these cases must be copied to the other
            // to keep the two menu entries alike.
            case R.id.about_us1:
                startActivity(new Intent(this, About_us.class));
                break;
            // Identical to contact_us except for the local variable name, so both entries share
            // one text.
            case R.id.contact_us1:
                Intent sharingIntent1 = new Intent(Intent.ACTION_SEND);
                sharingIntent1.setType("text/plain");
                sharingIntent1.putExtra(Intent.EXTRA_SUBJECT,"MSC IT");
                sharingIntent1.putExtra(Intent.EXTRA_TEXT,"Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
                startActivity(Intent.createChooser(sharingIntent1, "Share via"));
                break;
            case R.id.more_apps:
                more_apps = "https://play.google.com/store/search?q=pub:Example%20Apps";
                // ACTION_VIEW on an https Uri lets the system pick an app that can show the
                // address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps)));
                break;
            default:
                // Ids not listed above get AppCompatActivity's default handling, and its result is
                // returned unchanged.
                value = super.onOptionsItemSelected(item);
                break;
        }

        return value;
    }


}
