/*
 * In onCreate it sets activity_main as the content view, after super.onCreate, so AppCompat and
 * the fragment manager are ready first; every screen then lives as a fragment inside that layout.
 */
package com.elvarex.ritluck;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the NavHostFragment of activity_main; the graph opens on the splash.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
