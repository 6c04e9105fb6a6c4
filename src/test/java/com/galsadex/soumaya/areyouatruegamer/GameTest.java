/*
 * Robolectric tests that drive MainActivity through its levels by clicking views and advancing the
 * main looper's clock, then read screens, dialogs, started intents, toasts, vibration and media
 * players. The helpers share static state: level() clears recorded starts, resets the recorded
 * players and keeps the new ActivityController. Each test or loop pass therefore calls level()
 * before using the other helpers. Time moves only through idle(), and dialogText() itself spends 7
 * seconds, which later timer sums count in.
 */
package com.galsadex.soumaya.areyouatruegamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Shadows of every MediaPlayer created since the last mediaPlayer() call, in creation order;
     * played() and soundsReleased() search this list.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controller of the activity made by the latest level() call, kept so tests can pause, resume
     * or destroy that activity.
     */
    static ActivityController<MainActivity> controller;

    /** The host's media player needs media info to play res/raw sounds; this records each player. */
    static void mediaPlayer() {
        players.clear();
        // Gives every data source an empty MediaInfo, so any res/raw sound can be prepared and
        // started on the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // The create listener is static, so it stays set for later tests until replaced; each new
        // player's shadow is appended here.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
    }

    /** Lets the sounds play out, then checks that each player was released. */
    static void soundsReleased() {
        // After two seconds of looper time, every recorded player must have reached END, which is
        // the state after release().
        idle(2);
        for (ShadowMediaPlayer p : players) {
            assertEquals(ShadowMediaPlayer.State.END, p.getState());
        }
    }

    static boolean played(int raw) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        DataSource sound = DataSource.toDataSource("android.resource://" + pkg + "/" + raw);
        for (ShadowMediaPlayer p : players) {
            if (sound.equals(p.getDataSource())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a level screen from an intent like the menu's and returns it with its intro dialog
     * already showing.
     */
    static MainActivity level(String level) {
        // Started activities and sounds are recorded for the whole test; each level starts afresh.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mediaPlayer();
        // The level travels as the "level" extra, the same key MenuActivity sets.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("level", level);
        // setup() runs create, start, postCreate, resume and makes the window visible before
        // returning.
        controller = Robolectric.buildActivity(MainActivity.class, i).setup();
        return controller.get();
    }

    static void idle(int seconds) {
        // Runs every main-looper task due within the span and advances the clock; level timers and
        // typed text move only through this.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Lets the latest dialog type its text, and returns it. */
    static String dialogText() {
        // Seven seconds lets a typed dialog text finish before it is read; at TypeWriter's 150 ms
        // default that covers up to 46 characters. These seconds also count toward any level
        // timer.
        idle(7);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString();
    }

    static void dialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The option button that holds the current question's answer, or the other one. */
    static Button option(MainActivity a, boolean right) {
        Button opta = a.findViewById(R.id.radio0);
        // Compares the option text with the answer string. If the answer matches neither option,
        // right=true returns radio1 and right=false returns radio0.
        return opta.getText().toString().equals(a.currentQ.getANSWER()) == right ? opta : a.findViewById(R.id.radio1);
    }

    static String started(Activity a) {
        // Pops the next recorded start; with none recorded, this gives null and the next line
        // throws NullPointerException, so callers use it only where a start is expected.
        Intent i = shadowOf(a).getNextStartedActivity();
        // The short class name begins with a dot for a class in the app package, giving strings
        // like ".MainActivity level2"; a missing extra prints as null.
        return i.getComponent().getShortClassName() + " " + i.getStringExtra("level");
    }

    static int resId(View v) {
        // Resource id the view's background drawable was created from, which lets tests tell which
        // drawable is set.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launcherMenuStartsLevelOneAndBothStages() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity in this package offered for MAIN with the LAUNCHER category must be
        // the menu.
        assertEquals(MenuActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        menu.findViewById(R.id.play).performClick();
        assertEquals(".MainActivity level1", started(menu));
        menu.findViewById(R.id.stage_piege).performClick();
        assertEquals(".StagePiege null", started(menu));
        menu.findViewById(R.id.stage_bonus).performClick();
        assertEquals(".StageBonus null", started(menu));
    }

    @Test
    public void eachLevelSetsHeartsColoursSceneryTimerAndIntro() {
        // Index n-1 holds level n's expected values; the level 1 colour and scenery entries are
        // never checked, because only levels 2 and 3 enter the branch below.
        String[] intro = {"level 1 \ngoal:10 pts", "well played\nlevel 2\ngoal:12 pts", "well played\nlevel 3 \ngoal:12 pts"};
        int[] colour = {0, 0xFFFFA62F, 0xFF0C090A};
        int[] scenery = {0, R.drawable.deserts, R.drawable.sea};
        for (int n = 1; n <= 3; n++) {
            MainActivity a = level("level" + n);
            assertEquals(intro[n - 1], dialogText());
            dialogOk();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(String.valueOf(n), text(a, R.id.level_number));
            int hearts = 0;
            for (int h : new int[] {R.id.h1, R.id.h2, R.id.h3}) {
                hearts += a.findViewById(h).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            // Visible hearts: 3, 2 and 1 for levels 1 to 3.
            assertEquals(4 - n, hearts);
            if (n > 1) {
                for (int id : new int[] {R.id.container, R.id.container2, R.id.h4, R.id.h5}) {
                    assertEquals(colour[n - 1], ((ColorDrawable) a.findViewById(id).getBackground()).getColor());
                }
                assertEquals(scenery[n - 1], resId(a.findViewById(R.id.scenery)));
                assertEquals(R.drawable.frame2, resId(a.findViewById(R.id.frame_ques)));
            }
            // The level timer lasts 30, 25 or 20 s from the start; 7 s have passed.
            idle(35 - 5 * n - 8);
            // For level 2, 35 - 10 - 8 = 17 more seconds makes 7 + 17 = 24 s, one short of 25, so
            // the timer is still running; the next second ends it.
            assertNotEquals("done!", text(a, R.id.time_number));
            idle(1);
            assertEquals("done!", text(a, R.id.time_number));
        }
    }

    @Test
    public void levelShowsAQuestionItsOptionsAndLoopingClip() {
        MainActivity a = level("level1");
        Question q = a.currentQ;
        assertEquals(q.getQUESTION(), text(a, R.id.textView1));
        assertEquals(q.getOPTA(), text(a, R.id.radio0));
        assertEquals(q.getOPTB(), text(a, R.id.radio1));
        assertEquals("0", text(a, R.id.score_number));
        VideoView video = a.findViewById(R.id.videoview);
        // The clip URI uses the raw folder, with OPTC as the file name.
        assertEquals("android.resource://" + a.getPackageName() + "/raw/" + q.getOPTC(), shadowOf(video).getVideoURIString());
        MediaPlayer mp = new MediaPlayer();
        // Fires the prepared listener by hand with a fresh player, to check that the level sets
        // looping on whatever player it is given.
        shadowOf(video).getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isLooping());
    }

    @Test
    public void rightAnswerScoresWrongOneVibratesAndBothMoveOn() {
        MainActivity a = level("level1");
        option(a, true).performClick();
        assertEquals("1", text(a, R.id.score_number));
        assertTrue(played(R.raw.win));
        // An answer, right or wrong, moves on to the next list entry: index 1 here, then index 2
        // below.
        assertSame(a.quesList.get(1), a.currentQ);
        assertEquals(a.currentQ.getQUESTION(), text(a, R.id.textView1));
        // Leaving and coming back keeps the question on screen.
        controller.pause().resume();
        assertSame(a.quesList.get(1), a.currentQ);
        option(a, false).performClick();
        assertEquals("1", text(a, R.id.score_number));
        // After one right and one wrong answer, count is 1, so a right answer does not raise it.
        assertEquals(1, a.count);
        assertSame(a.quesList.get(2), a.currentQ);
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        // A wrong answer vibrates for 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void missesFadeHeartsUntilGameOverThenRetryTheLevel() {
        int[] hearts = {R.id.h1, R.id.h2, R.id.h3};
        for (int n = 1; n <= 3; n++) {
            MainActivity a = level("level" + n);
            // Level n allows 4 - n misses (3, 2 or 1), one per visible heart; each miss fades the
            // next heart.
            for (int miss = 1; miss <= 4 - n; miss++) {
                Dialog before = ShadowDialog.getLatestDialog();
                assertEquals(R.drawable.anim_heart, resId(a.findViewById(hearts[miss - 1])));
                option(a, false).performClick();
                assertEquals(R.drawable.heart_faded, resId(a.findViewById(hearts[miss - 1])));
                // A new dialog and the lose sound come only on the final miss.
                assertEquals(miss == 4 - n, before != ShadowDialog.getLatestDialog());
                assertEquals(miss == 4 - n, played(R.raw.lose));
            }
            Dialog over = ShadowDialog.getLatestDialog();
            // Pausing and resuming must neither dismiss nor replace the game-over dialog.
            controller.pause().resume();
            assertSame(over, ShadowDialog.getLatestDialog());
            assertEquals("game over\ntry again", dialogText());
            dialogOk();
            // Pressing OK restarts the same level.
            assertEquals(".MainActivity level" + n, started(a));
        }
    }

    @Test
    public void timeUpMovesOnOrRetriesByTheScore() {
        // Each row gives the level, the right answers given before time runs out, and the expected
        // start. Level 1 needs 10 points and levels 2 and 3 need 12; level 3 with 12 completes the
        // game and returns to level 1.
        String[][] cases = {
            {"level1", "9", ".MainActivity level1"}, {"level1", "10", ".MainActivity level2"},
            {"level2", "9", ".MainActivity level2"}, {"level2", "11", ".MainActivity level2"},
            {"level2", "12", ".MainActivity level3"},
            {"level3", "11", ".MainActivity level3"}, {"level3", "12", ".MainActivity level1"},
        };
        for (String[] c : cases) {
            MainActivity a = level(c[0]);
            String before = text(a, R.id.time_number);
            idle(1);
            // The timer shows whole seconds and drops by one each second.
            assertEquals(Integer.parseInt(before) - 1, Integer.parseInt(text(a, R.id.time_number)));
            int score = Integer.parseInt(c[1]);
            for (int k = 0; k < score; k++) {
                option(a, true).performClick();
            }
            // 30 s covers level 1's full timer, so every level's timer has run out by now.
            idle(30);
            assertEquals("done!", text(a, R.id.time_number));
            assertEquals("time up!\nscore: " + score, dialogText());
            dialogOk();
            // Completing level 3 shows a second dialog before anything starts; its OK finishes the
            // activity and starts level 1.
            if (c[0].equals("level3") && score == 12) {
                assertNull(shadowOf(a).getNextStartedActivity());
                assertEquals("well played\ngame complete\nrestart", dialogText());
                dialogOk();
                assertTrue(a.isFinishing());
            }
            assertEquals(c[2], started(a));
            // Exactly one start per case.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void closingALevelStopsItsTimer() {
        level("level1");
        Dialog intro = ShadowDialog.getLatestDialog();
        // Destroying the activity must cancel its timer: 35 s later, no time-up dialog has
        // replaced the intro.
        controller.pause().stop().destroy();
        idle(35);
        assertSame(intro, ShadowDialog.getLatestDialog());
    }

    @Test
    public void runningOutOfQuestionsWithEitherButtonShowsTheScore() {
        // Clicks the same button every time, so both the first-option and the second-option paths
        // must move on and end at the result screen.
        for (int button : new int[] {R.id.radio0, R.id.radio1}) {
            MainActivity a = level("level1");
            int score = 0;
            Intent result = null;
            // Loops until a start is recorded; the score counted here from the button texts must
            // equal the one the result screen shows.
            while (result == null) {
                Button b = a.findViewById(button);
                score += b.getText().toString().equals(a.currentQ.getANSWER()) ? 1 : 0;
                b.performClick();
                result = shadowOf(a).getNextStartedActivity();
            }
            assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
            ResultActivity r = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
            assertEquals("score: " + score, text(r, R.id.result_score));
        }
    }

    @Test
    public void mysteryBoxTellsTheGoal() {
        MainActivity a = level("level1");
        // On level 1 this view answers with the 10-point goal.
        a.findViewById(R.id.b).performClick();
        assertEquals("win 10 pts to get to next level", dialogText());
    }

    @Test
    public void chanceCardYesGivesFiftySecondsOrPlusAndNoGivesTwenty() {
        boolean fifty = false;
        boolean plus = false;
        // The outcome of accepting the card is random, so up to 30 fresh level-2 runs are tried
        // until both outcomes have been seen; 30 runs with one outcome fail the test.
        for (int tries = 0; tries < 30 && !(fifty && plus); tries++) {
            MainActivity a = level("level2");
            ShadowToast.reset();
            a.findViewById(R.id.chance).performClick();
            // OK on the card dialog accepts it.
            dialogOk();
            if ("plus".equals(ShadowToast.getTextOfLatestToast())) {
                plus = true;
                // With the "plus" toast, the normal timer keeps running, so 30 s ends level 2's 25
                // s timer.
                idle(30);
                assertEquals("done!", text(a, R.id.time_number));
            } else {
                fifty = true;
                // Otherwise the timer becomes 50 s: still running at 30 s, and done after 30 + 7 +
                // 20 = 57 s. Meanwhile the box answers "wait for the update".
                idle(30);
                assertNotEquals("done!", text(a, R.id.time_number));
                a.findViewById(R.id.b).performClick();
                assertEquals("wait for the update", dialogText());
                idle(20);
                assertEquals("done!", text(a, R.id.time_number));
                assertEquals("time up!\nscore: 0", dialogText());
                dialogOk();
                assertEquals(".MainActivity level1", started(a));
                assertNull(shadowOf(a).getNextStartedActivity());
            }
        }
        assertTrue(fifty && plus);

        // After a refused card, 3 points are enough to go up a level, while 0 on level 2 sends
        // play back to level 1 instead of retrying level 2.
        String[][] cases = {
            {"level1", "3", ".MainActivity level2"}, {"level2", "3", ".MainActivity level3"},
            {"level2", "0", ".MainActivity level1"},
        };
        for (String[] c : cases) {
            MainActivity a = level(c[0]);
            for (int k = 0; k < Integer.parseInt(c[1]); k++) {
                option(a, true).performClick();
            }
            a.findViewById(R.id.chance).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
            // The refused card sets a 20 s timer: at 19 s it is still running, and the 20th second
            // ends it.
            idle(19);
            assertNotEquals("done!", text(a, R.id.time_number));
            idle(1);
            assertEquals("time up!\nscore: " + c[1], dialogText());
            Dialog timeUp = ShadowDialog.getLatestDialog();
            dialogOk();
            assertEquals(c[2], started(a));
            assertNull(shadowOf(a).getNextStartedActivity());
            // 15 more seconds bring no new dialog, so the level's own timer no longer fires after
            // the card's.
            idle(15);
            assertSame(timeUp, ShadowDialog.getLatestDialog());
        }

        // A second card replaces the first card's timer, so only the second one ends the level.
        MainActivity a = level("level1");
        a.findViewById(R.id.chance).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        idle(10);
        a.findViewById(R.id.chance).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.no).performClick();
        // The first card would end at 20 s, the second (taken at 10 s) at 30 s; at 29 s the second
        // card's dialog is still the latest.
        idle(19);
        assertSame(card, ShadowDialog.getLatestDialog());
        idle(1);
        assertEquals("time up!\nscore: 0", dialogText());
    }

    @Test
    public void filterQuestionsCollectsEachOnceForEveryLaterDifferentText() {
        Question q0 = new Question("a", "", "", "", "");
        Question q1 = new Question("b", "", "", "", "");
        Question q2 = new Question("c", "", "", "", "");
        // For each question, one copy is added per later question with a different text: q0 twice
        // (for b and c), q1 once (for c), q2 none.
        ArrayList<Question> out = level("level1").filterQuestions(Arrays.asList(q0, q1, q2));
        assertEquals(Arrays.asList(q0, q0, q1), out);
    }
}
