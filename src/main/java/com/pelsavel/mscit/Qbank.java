/*
 * Question bank menu screen. Each of four (View) methods, the signature used by layout onClick
 * attributes, starts the question bank activity for one semester. The options menu offers about,
 * share and more-apps actions as on the other screens.
 */
package com.pelsavel.mscit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class Qbank extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbank);
        setTitle("Question bank");
    }

    /**
     * The digit in the method name matches the target class: onClick_qbank1 opens Qbank_sem1, and
     * so on through 4. The application context only names the target class; the intent is started
     * through this activity.
     */
    public void onClick_qbank1(View v){
        startActivity(new Intent(getApplicationContext(),Qbank_sem1.class));
    }

    public void onClick_qbank2(View v){
        startActivity(new Intent(getApplicationContext(),Qbank_sem2.class));
    }

    public void onClick_qbank3(View v){
        startActivity(new Intent(getApplicationContext(),Qbank_sem3.class));
    }

    public void onClick_qbank4(View v){
        startActivity(new Intent(getApplicationContext(),Qbank_sem4.class));
    }

    /**
     * Returning true shows the inflated menu_homepage, the same resource used by the notes and
     * news screens.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homepage, menu);
        return true;
    }

    /**
     * Behaves like the other screens' handlers: both about ids open About_us, both contact ids
     * share the same text, and more_apps opens a store search. Handled ids return true; others go
     * to AppCompatActivity.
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
            case R.id.about_us1:
                startActivity(new Intent(this, About_us.class));
                break;
            case R.id.contact_us1:
                Intent sharingIntent1 = new Intent(Intent.ACTION_SEND);
                sharingIntent1.setType("text/plain");
                sharingIntent1.putExtra(Intent.EXTRA_SUBJECT,"MSC IT");
                sharingIntent1.putExtra(Intent.EXTRA_TEXT,"Download the following MSC IT app \n Get MSC IT study material, university question papers and list of MSC IT colleges. \n Download or view syllabus, papers and notes." + store);
                startActivity(Intent.createChooser(sharingIntent1, "Share via"));
                break;
            case R.id.more_apps:
                more_apps = "https://play.google.com/store/search?q=pub:Example%20Apps";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps)));
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }

        return value;
    }

}
