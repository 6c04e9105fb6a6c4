/*
 * Robolectric tests of the two stage screens. StagePiege must play the zelda_nes clip, run three
 * frame animations, answer the box with a dialog, and react to each image tap with vibration, a
 * sound and a new running animation. StageBonus only has to open with a content view.
 */
package com.galsadex.soumaya.areyouatruegamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StagesTest {

    /**
     * Runs before each test, so any MediaPlayer the stage creates is recorded in GameTest's shared
     * list.
     */
    @Before
    public void media() {
        GameTest.mediaPlayer();
    }

    @Test
    public void stagePiegeAnimatesAndReactsToTaps() {
        StagePiege s = Robolectric.buildActivity(StagePiege.class).setup().get();
        assertEquals("android.resource://" + s.getPackageName() + "/raw/zelda_nes",
                shadowOf((VideoView) s.findViewById(R.id.videoview)).getVideoURIString());
        for (int id : new int[] {R.id.b, R.id.imageView1, R.id.imgView2}) {
            assertTrue(((AnimationDrawable) s.findViewById(id).getBackground()).isRunning());
        }
        s.findViewById(R.id.b).performClick();
        assertEquals("wait for the update", GameTest.dialogText());

        Vibrator vibrator = (Vibrator) s.getSystemService(Context.VIBRATOR_SERVICE);
        int[][] taps = {{R.id.imageView1, R.drawable.animation_fire}, {R.id.imgView2, R.drawable.fzelda}};
        for (int[] tap : taps) {
            // Cancelling and re-recording before each tap makes the vibration and sound checks
            // belong to this tap alone.
            vibrator.cancel();
            GameTest.mediaPlayer();
            View image = s.findViewById(tap[0]);
            image.performClick();
            assertTrue(shadowOf(vibrator).isVibrating());
            assertEquals(500, shadowOf(vibrator).getMilliseconds());
            assertTrue(GameTest.played(R.raw.explosion));
            // The explosion player must be released within two seconds.
            GameTest.soundsReleased();
            assertEquals(tap[1], GameTest.resId(image));
            assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        }
    }

    @Test
    public void stageBonusOpens() {
        StageBonus s = Robolectric.buildActivity(StageBonus.class).setup().get();
        // Checks only that exactly one view was set as content.
        assertEquals(1, ((ViewGroup) s.findViewById(android.R.id.content)).getChildCount());
    }
}
