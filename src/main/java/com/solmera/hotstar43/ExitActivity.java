package com.solmera.hotstar43;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reached from the "Exit!" dialog, directly or after the exit interstitial. Ends the app by
 * closing every activity of the task.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
