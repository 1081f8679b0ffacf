/*
 * Titles the screen with the intent's "typ" extra and copies the saved "count" preference into
 * Constants.count.
 */
package com.syrora.gamepuzzlefree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrora.gamepuzzlefree.utils.SharedPref;

// The screen a difficulty starts; the game itself is not in this project.
public class GameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("typ"));
        // An absent key gives 0, which replaces any count already set in memory.
        Constants.count = SharedPref.getInstance(this).getLongPref("count", 0);
    }
}
