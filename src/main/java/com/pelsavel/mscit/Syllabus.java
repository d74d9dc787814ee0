package com.pelsavel.mscit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Syllabus picker: part 1 covers semesters I and II, part 2 semesters III and IV. Each entry opens
 * through OpenPdf with the file name that Viewpdf_syllabus saves it under, so a downloaded copy
 * opens from storage.
 */
public class Syllabus extends AppCompatActivity {

    String link, file_name;
    VariousMethods vm = new VariousMethods();
    Context current = this;
    Class next = Viewpdf_syllabus.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        setTitle("Syllabus");
    }

    public void onClick_part1(View v) {
        link = "part1";
        file_name = "mscit_part1_syllabus.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }

    public void onClick_part2(View v) {
        link = "part2";
        file_name = "mscit_part2_syllabus.pdf";
        vm.OpenPdf(link, file_name, current, next);
    }
}
