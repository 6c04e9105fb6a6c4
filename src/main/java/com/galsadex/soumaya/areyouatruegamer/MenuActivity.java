/*
 * Launcher menu whose three buttons each start another screen; the layout names the handlers by
 * onClick. Only play passes the string extra "level", so the stage screens get no level at all.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: play starts level 1; the other two buttons open the two stages.
 */
public class MenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    // onClick handlers named in activity_menu
    public void play(View v) {
        Intent i = new Intent(this, MainActivity.class);
        // The level screen picks its level from this "level" string, so key and value must match
        // what it reads.
        i.putExtra("level", "level1");
        startActivity(i);
    }

    public void stagePiege(View v) {
        startActivity(new Intent(this, StagePiege.class));
    }

    public void stageBonus(View v) {
        startActivity(new Intent(this, StageBonus.class));
    }
}
