/*
 * Each handler sets the shared link and file_name fields and passes them, with this activity and
 * Viewpdf_papers, to VariousMethods.OpenPdf.
 */
package com.pelsavel.mscit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * University papers picker: semN_1 is semester N of 2014-15, semN_2 of 2015-16. Each entry opens
 * through OpenPdf with the file name that Viewpdf_papers saves it under, so a downloaded copy
 * opens from storage.
 */
public class Papers extends AppCompatActivity {

    /**
     * Every handler overwrites both just before it calls OpenPdf, so they only hold the last
     * selection.
     */
    String link, file_name;
    VariousMethods vm = new VariousMethods();
    Context current = this;
    /**
     * OpenPdf starts this with the "link" extra when the file is not in Downloads.
     */
    Class next = Viewpdf_papers.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers);
        setTitle("University papers");
    }

    public void onClick_sem1_1(View v) {
        link = "sem1_1";
        file_name = "mscit_sem1_1415.pdf";
        // For example, if Downloads holds mscit_sem1_1415.pdf it opens in a PDF app; otherwise
        // Viewpdf_papers starts with link "sem1_1".
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_sem2_1(View v) {
        link = "sem2_1";
        file_name = "mscit_sem2_1415.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_sem3_1(View v) {
        link = "sem3_1";
        file_name = "mscit_sem3_1415.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_sem4_1(View v) {
        link = "sem4_1";
        file_name = "mscit_sem4_1415.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    /**
     * The _2 handlers differ only in the 1516 suffix of the file name, so the two years never
     * share a saved file.
     */
    public void onClick_sem1_2(View v) {
        link = "sem1_2";
        file_name = "mscit_sem1_1516.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_sem2_2(View v) {
        link = "sem2_2";
        file_name = "mscit_sem2_1516.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_sem3_2(View v) {
        link = "sem3_2";
        file_name = "mscit_sem3_1516.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_sem4_2(View v) {
        link = "sem4_2";
        file_name = "mscit_sem4_1516.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
}
