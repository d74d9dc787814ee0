/*
 * Notes menu screen whose four click handlers open the semester 1 to 4 notes screens. Unlike the
 * home screen, these handlers make no connectivity check before starting the next screen. The
 * options menu repeats the home screen's actions: the about screen for either about id, a
 * plain-text share chooser for either share id, and a store search page for more apps, with any
 * other item left to the superclass.
 */
package com.pelsavel.mscit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class Notes extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        // Sets the action bar label; the layout itself comes from activity_notes.
        setTitle("Notes");


    }

    /**
     * Each handler starts its screen from the application context and ignores the clicked view.
     */
    public void onClick_notes1(View view){
        startActivity(new Intent(getApplicationContext(),Notes_sem1.class));

    }
    public void onClick_notes2(View view){
        startActivity(new Intent(getApplicationContext(),Notes_sem2.class));


    }
    public void onClick_notes3(View view){
        startActivity(new Intent(getApplicationContext(),Notes_sem3.class));

    }

    public void onClick_notes4(View view){
        startActivity(new Intent(getApplicationContext(),Notes_sem4.class));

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
        int id = item.getItemId();

        String share_via="Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes.";
        String store = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";
        // about_us and about_us1 open the same screen, and contact_us and contact_us1 build the
        // same share intent.
        if (id == R.id.about_us) {
            startActivity(new Intent(Notes.this, About_us.class));
        }
        else if (id == R.id.contact_us) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The body is the promotional text followed directly by the store address, with a
            // fixed subject line.
            String shareBody = share_via + store;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MSC IT");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else if (id == R.id.about_us1) {
            startActivity(new Intent(Notes.this, About_us.class));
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
            // ACTION_VIEW with a web address lets the system choose which installed app handles
            // it.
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
