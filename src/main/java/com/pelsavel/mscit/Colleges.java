package com.pelsavel.mscit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * List of MSc IT colleges, from the colleges string array that its layout shows.
 */
public class Colleges extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleges);
        setTitle("Colleges");
    }
}
