/*
 * Shows the final score from the int extra "score". An intent without that extra shows 0, because
 * getIntExtra falls back to its default.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shown when the questions run out: the score reached, from the int extra "score".
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        TextView tscore = (TextView) findViewById(R.id.result_score);
        tscore.setText("score: " + getIntent().getIntExtra("score", 0));
    }
}
