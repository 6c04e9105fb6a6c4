/*
 * Activity that only shows the activity_stage_bonus layout and has no logic of its own.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class StageBonus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_bonus);
    }
}
