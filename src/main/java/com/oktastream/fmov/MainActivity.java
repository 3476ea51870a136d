/*
 * Puts a HomeFragment over android.R.id.content when the activity is first created.
 */
package com.oktastream.fmov;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miretro.dendrilem.HomeFragment;

/** The launcher: hosts the home screen. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores HomeFragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
