/*
 * Runs one level of a two-button quiz. The level is chosen by the "level" string extra, and each
 * question shows its text, two answers and a looping clip from the app's raw resources. onCreate
 * styles the screen for the level, loads the questions from DbHelper, shows the first one and
 * starts a countdown. When the countdown ends, the score decides which level the next copy of this
 * activity opens with. Each answer click updates score or the wrong-answer counter, then
 * setQuestionView shows the next question, redraws score and hearts, and raises a game-over dialog
 * at the level's heart limit. The fields score, count, qid and main_count are shared by all these
 * callbacks, and chanceCard can swap the running timer for a fixed-length one with lower score
 * thresholds.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * An instance covers a single attempt at a level. Moving on, retrying or restarting launches a new
 * instance carrying a fresh "level" extra instead of resetting these fields, or opens
 * ResultActivity after the last question.
 */
public class MainActivity extends Activity {

    TextView textView, tscore, tlevel, ttime, tscore1, tlevel1, ttime1;
    TextView txtQuestion;
    Button radioButtonA;
    Button radioButtonB;
    Button butNext, rdc;
    /**
     * quesList keeps the questions in the order DbHelper returns them and is the list play reads
     * from; qs_final receives the filterQuestions result.
     */
    ArrayList<Question> quesList, qs_final;
    /**
     * The question on screen; answer clicks compare against its answer and onResume replays its
     * clip.
     */
    Question currentQ;
    /**
     * Correct answers in this attempt. The level timer compares it with 10 or 12, and the
     * chance-card timers compare it with 3.
     */
    int score = 0;
    /**
     * Index of the next question to load from quesList. setQuestionView increments it after each
     * display, so while question k is on screen it holds k+1.
     */
    int qid = 0;
    /**
     * Level length in milliseconds: 30000 for level 1, lowered in onCreate to 25000 for level 2
     * and 20000 for level 3 before the timer is built.
     */
    long time_value = 30000;
    ImageView img;
    public Timer timer;
    ImageButton heart5,h6,mysteryBox;
    ImageButton heart1;
    ImageButton heart2;
    ImageButton heart3;
    ImageButton heart4;
    int first_heart = 1;
    int second_heart = 1;
    int third_heart = 1;
    /**
     * Replaced in onCreate from the intent. Every comparison uses String.matches, which for these
     * plain letter-and-digit names is whole-string equality.
     */
    String level_check = "level1";
    /**
     * Wrong answers in this attempt. setQuestionView fades hearts as it grows and ends the level
     * when it equals 3, 2 or 1 for levels 1, 2 and 3.
     */
    int count = 0;

    InterstitialAd mInterstitialAd;
    boolean test = false;
    /**
     * The running level timer; the chance card cancels it through this field and keeps its
     * replacement here.
     */
    CountDownTimer main_count;

    private AdView mAdView;
    private AdView mAdMobAdView; // Google AdMob
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The Mobile Ads SDK is initialized before the banner below is asked to load.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_home_footer));

        mAdView = (AdView) findViewById(R.id.admob_adview);

        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);
        mysteryBox = (ImageButton) findViewById(R.id.b);
        heart1 = (ImageButton) findViewById(R.id.h1);
        heart2 = (ImageButton) findViewById(R.id.h2);
        heart3 = (ImageButton) findViewById(R.id.h3);
        heart4 = (ImageButton) findViewById(R.id.h4);
        heart5 = (ImageButton) findViewById(R.id.h5);


        // The three hearts get the same animated background. The casts below work only because
        // getBackground returns the animation drawable that setBackgroundResource just installed.
        heart1.setBackgroundResource(R.drawable.anim_heart);
        heart2.setBackgroundResource(R.drawable.anim_heart);
        heart3.setBackgroundResource(R.drawable.anim_heart);
        AnimationDrawable animation_h1 = (AnimationDrawable) heart1.getBackground();
        animation_h1.start();
        AnimationDrawable animation_h2 = (AnimationDrawable) heart2.getBackground();
        animation_h2.start();
        AnimationDrawable animation_h3 = (AnimationDrawable) heart3.getBackground();
        animation_h3.start();

        //mysterybox
        mysteryBox.setBackgroundResource(R.drawable.anim_mystery_box);
        // Same pattern as the hearts: the cast relies on anim_mystery_box having just been set as
        // this button's background.
        AnimationDrawable animation_ms = (AnimationDrawable) mysteryBox.getBackground();
        animation_ms.start();
        //clicking the mystery box shows a hint about the level goal
        mysteryBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so each tap creates its own instance with
                // the hint about the level 1 goal.
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom);

                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supermario256.ttf");
                Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                text.setText("");
                text.setTypeface(tf);
                text.setCharacterDelay(50);
                text.animateText("win 10 pts to get to next level");
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setTypeface(tf2);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });



        //get level
        Intent intent = getIntent();
        // Every intent this class builds to relaunch itself puts a "level" extra, which this read
        // depends on; onCreate is the only place level_check is assigned.
        level_check = intent.getExtras().getString("level");
        //User chose level 2
        if (level_check.matches("level2")) {
            heart3.setVisibility(View.GONE);
            //set background to orange
            RelativeLayout ln = (RelativeLayout) findViewById(R.id.container);

            LinearLayout ln2 =(LinearLayout) findViewById(R.id.container2);
            ln.setBackgroundColor(Color.parseColor("#FFA62F"));
            ln2.setBackgroundColor(Color.parseColor("#FFA62F"));
            heart4.setBackgroundColor(Color.parseColor("#FFA62F"));
            heart5.setBackgroundColor(Color.parseColor("#FFA62F"));
            //load scenery
            LinearLayout ln_scenery = (LinearLayout) findViewById(R.id.scenery);
            ln_scenery.setBackgroundResource(R.drawable.deserts);
            // Must be set before the CountDownTimer further down is constructed, because the timer
            // takes its length when it is created.
            time_value = 25000;
            RelativeLayout lnques = (RelativeLayout) findViewById(R.id.frame_ques);
            lnques.setBackgroundResource(R.drawable.frame2);
        }
         // An independent check. A level name matching neither branch keeps the level 1 look and
         // time, but no intro text or heart rule would match it later.
         if (level_check.matches("level3")) {
           LinearLayout ln2 =(LinearLayout) findViewById(R.id.container2);
             // Level 3 keeps only heart1, the one setQuestionView fades at the first wrong answer.
             heart2.setVisibility(View.GONE);
             heart3.setVisibility(View.GONE);
            RelativeLayout ln = (RelativeLayout) findViewById(R.id.container);
             ln.setBackgroundColor(Color.parseColor("#0C090A"));
            ln2.setBackgroundColor(Color.parseColor("#0C090A"));
            heart4.setBackgroundColor(Color.parseColor("#0C090A"));
            heart5.setBackgroundColor(Color.parseColor("#0C090A"));
             //load scenery
             LinearLayout ln_scenery = (LinearLayout) findViewById(R.id.scenery);
            ln_scenery.setBackgroundResource(R.drawable.sea);
             time_value = 20000;
             RelativeLayout lnques = (RelativeLayout) findViewById(R.id.frame_ques);
             lnques.setBackgroundResource(R.drawable.frame2);
         }
        //get stats bars
        tscore = (TextView) findViewById(R.id.score);
        ttime = (TextView) findViewById(R.id.time);
        tlevel = (TextView) findViewById(R.id.level);

        tscore1 = (TextView) findViewById(R.id.score_number);
        ttime1 = (TextView) findViewById(R.id.time_number);
        tlevel1 = (TextView) findViewById(R.id.level_number);

        //add custom fonts to all the ui elements
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supermario256.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
        tscore.setTypeface(tf);
        ttime.setTypeface(tf);
        tlevel.setTypeface(tf);

        tscore1.setTypeface(tf2);
        ttime1.setTypeface(tf2);
        tlevel1.setTypeface(tf2);


        //level intro dialog with the goal of the level
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom);
        final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
        text.setText("");
        text.setTypeface(tf);
        text.setCharacterDelay(50);
        // One of the three intro messages is animated, picked by level. dialog.show does not
        // block, so the countdown started below already runs while this intro is open.
        if (level_check.matches("level2")) {
            text.animateText("well played\nlevel 2\ngoal:12 pts");
        }

    if(level_check.matches("level3")) {
            text.animateText("well played\nlevel 3 \ngoal:12 pts");
        }
    if(level_check.matches("level1")) {
            text.animateText("level 1 \ngoal:10 pts");
        }
            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            dialogButton.setTypeface(tf2);
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    dialog.dismiss();
                }
            });
            dialog.show();

            radioButtonA = (Button) findViewById(R.id.radio0);
            radioButtonB = (Button) findViewById(R.id.radio1);
            // The same view that is kept in txtQuestion below; here it only receives the title
            // font.
            TextView textView = (TextView) findViewById(R.id.textView1);
            textView.setTypeface(tf);
            radioButtonA.setTypeface(tf);
            radioButtonB.setTypeface(tf);

            //get all the questions from the db
            quesList = new DbHelper(this).getAllQuestions();
            //filter the questions by their text
            qs_final = filterQuestions(quesList);
            //start with the first question of the list
            currentQ = quesList.get(qid);

            txtQuestion = (TextView) findViewById(R.id.textView1);
            radioButtonA = (Button) findViewById(R.id.radio0);
            radioButtonB = (Button) findViewById(R.id.radio1);
            // Shows question 0 and advances qid to 1, so the first answer click loads index 1.
            setQuestionView();

            //level timer; when the time is up the score decides
            //which level is started next

             main_count = new CountDownTimer(time_value, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated by integer division: with 29400 ms remaining
                    // the label shows 29.
                    ttime1.setText(String.valueOf(millisUntilFinished / 1000));
                }

                public void onFinish() {
                    ttime1.setText("done!");
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom);
                    final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                    text.setText("");
                    text.setTypeface(tf);
                    text.setCharacterDelay(50);
                    // The dialog only reports the score. The level choice below reads score when
                    // OK is pressed, so nothing is launched until the player confirms.
                    text.animateText("time up!\nscore: " + score);

                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    dialogButton.setTypeface(tf2);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The six checks split each known level into two score ranges, so
                            // exactly one fires. Level 1 needs 10 points to reach level 2, level 2
                            // needs 12 to reach level 3, and a lower score reopens the same level.
                            // Example: level 2 ending on 11 reopens level 2. This instance is not
                            // finished on these paths, so it stays behind the new one.
                            if (score < 10 && level_check.matches("level1")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level1");
                                startActivity(i);
                            }
                            if (score >= 10 && level_check.matches("level1")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level2");
                                startActivity(i);
                            }
                            if (score >= 12 && level_check.matches("level2")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level3");
                                startActivity(i);
                            }
                            if (score < 12 && level_check.matches("level2")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level2");
                                startActivity(i);
                            }
                            // Clearing level 3 with 12 or more shows a completion dialog instead
                            // of launching a level; its OK finishes this instance and starts over
                            // at level 1.
                            if (score >= 12 && level_check.matches("level3")) {
                                final Dialog dialog = new Dialog(MainActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom);
                                final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                                text.setText("");
                                text.setTypeface(tf);
                                text.setCharacterDelay(50);
                                text.animateText("well played\ngame complete\nrestart");
                                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                dialogButton.setTypeface(tf2);
                                // if button is clicked, close the custom dialog
                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(MainActivity.this, MainActivity.class);
                                        // finish() runs before the extra is added, yet the intent
                                        // is still completed and started, because finish only
                                        // marks the activity to close once this handler returns.
                                        finish();
                                        i.putExtra("level", "level1");
                                        startActivity(i);
                                    }
                                });
                                dialog.show();
                            }
                            if (score < 12 && level_check.matches("level3")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level3");
                                startActivity(i);
                            }
                        }
                    });
                    dialog.show();


                }
            }.start();

            radioButtonA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //check if correct
                    if (currentQ.getANSWER().equals(radioButtonA.getText().toString())) {
                        score++;
                        Log.d("score", "Your score" + score);
                        test = true;
                        //chime audio feedback
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.win);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }
                    else {//warning buzz audio feedback
                        // Only counted here. Hearts and game over are evaluated in setQuestionView
                        // when the next question is shown, so this wrong answer appears in the
                        // hearts one step later.
                        count++;
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    }
                    //go to next question
                    if(qid < 41){
                        currentQ = quesList.get(qid);
                        setQuestionView();
                    }else{
                        //if questions are done show results
                        Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                        intent.putExtra("score", score);
                        startActivity(intent);
                    }
                }

            });

            radioButtonB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //check if correct
                    if (currentQ.getANSWER().equals(radioButtonB.getText().toString())){
                        score++;
                        Log.d("score", "Your score" + score);
                        //chime audio feedback
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.win);
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                    }
                    else {
                        //warning buzz audio feedback
                        count++;
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    }
                    //go to next question
                    if(qid < 41){
                        currentQ = quesList.get(qid);
                        setQuestionView();
                    }else{//show result of this level
                        // Uses the same "score" int key as button A, wrapped in a Bundle. finish()
                        // then closes this level, and onDestroy cancels its countdown.
                        Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("score", score); //Your score
                        intent.putExtras(b);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    //adding the current question from the flashcard deck onto the screen
        private void setQuestionView() {
            // Must run after every change of currentQ. It fills the question, both answer labels
            // and the clip, redraws score, level number and hearts, then advances qid for the next
            // load.
            txtQuestion.setText(currentQ.getQUESTION());
            radioButtonA.setText(currentQ.getOPTA());
            // Title font used by the game-over dialogs below, which pair it with the second font
            // loaded inside each branch.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supermario256.ttf");
            // Option C is not shown as a third answer; it is passed to playVid as the name of the
            // question's clip.
            radioButtonB.setText(currentQ.getOPTB());
            //add video for the question
            playVid(currentQ.getOPTC());
            //put score
            tscore1.setText(String.valueOf(score));
            //level 1 , up to 3 hearts lives _ each wrong answer takes one heart and adds one to count counter
            //once it reaches 0 show game over message and ask user to try again
            if (level_check.matches("level1")) {
                // The level number is rewritten on every question, not only once at start.
                tlevel1.setText("1");
                // Each check uses ==, so a heart changes only on the question where count reaches
                // its value. Example: after two wrong answers heart1 and heart2 are faded. In
                // level 1 a fourth wrong answer changes no heart and opens no new dialog.
                if (count == 1) {
                    heart1.setBackgroundResource(R.drawable.heart_faded);
                }
                if (count == 2) {
                    heart2.setBackgroundResource(R.drawable.heart_faded);
                }
                if (count == 3) {
                    heart3.setBackgroundResource(R.drawable.heart_faded);
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.lose);
                    mp.start();
                    // The game-over dialog appears on top of the newly shown question. The level
                    // timer keeps running until the player leaves this instance.
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom);
                    Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                    final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                    text.setText("");
                    text.setTypeface(tf);
                    text.setCharacterDelay(50);
                    text.animateText("game over\ntry again");
                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    dialogButton.setTypeface(tf2);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Always true on this path, because the dialog is only built for level
                            // 1. OK launches a fresh level 1 instance without finishing this one.
                            if (level_check.matches("level1")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level1");
                                startActivity(i);
                            }
                        }
                    });
                    dialog.show();
                }
            }
            //same animations
            if (level_check.matches("level2")) {
                // Level 2 shows two hearts, so the second wrong answer fades heart2 and ends the
                // level.
                tlevel1.setText("2");
                if (count == 1) {
                    heart1.setBackgroundResource(R.drawable.heart_faded);
                }
                if (count == 2) {
                    heart2.setBackgroundResource(R.drawable.heart_faded);
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.lose);
                    mp.start();
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom);
                    Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                    final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                    text.setText("");
                    text.setTypeface(tf);
                    text.setCharacterDelay(50);
                    text.animateText("game over\ntry again");
                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    dialogButton.setTypeface(tf2);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                            if (level_check.matches("level2")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level2");
                                startActivity(i);
                            }
                        }
                    });
                    dialog.show();
                }
            }
            if (level_check.matches("level3")) {
                tlevel1.setText("3");
                // Level 3 shows a single heart, so the first wrong answer fades it and ends the
                // level at once.
                if (count == 1) {
                    heart1.setBackgroundResource(R.drawable.heart_faded);
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.lose);
                    mp.start();
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom);
                    Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                    final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                    text.setText("");
                    text.setTypeface(tf);
                    text.setCharacterDelay(50);
                    text.animateText("game over\ntry again");
                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    dialogButton.setTypeface(tf2);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                            if (level_check.matches("level3")) {
                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                i.putExtra("level", "level3");
                                startActivity(i);
                            }
                        }
                    });
                    dialog.show();
                }
            }
            // Incremented after display, so qid always points one past the question on screen.
            qid++;
        }
    //method for the videoplayer , when the questin and 2 possible answers are set, a different video will play
    //corresponding to the question's theme
    public void playVid(String vid)
    {
        // Uses the VideoView from the layout each time, replacing whatever clip it was playing
        // with the new URI.
        VideoView videoview = (VideoView) findViewById(R.id.videoview);
        // Builds an android.resource URI under this package's raw folder, so vid must be the name
        // of a raw resource, without any file extension.
        Uri uri = Uri.parse( "android.resource://" + getPackageName()+ "/raw/" + vid);
        videoview.setVideoURI(uri);
        videoview.start();
        // Looping is switched on when the clip is prepared, so it repeats until the next question
        // sets a new URI.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including right after onCreate, and
        // restarts the current question's clip without moving on to the next question.
        playVid(currentQ.getOPTC());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown, so it shows no time-up dialog for a closed screen.
        main_count.cancel();
    }
    // chance card to gain or lose time
    public void chanceCard(View v){
        // Asks whether to draw the card. The level_up layout supplies both the OK button and the
        // "no" button wired below.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.level_up);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supermario256.ttf");
        final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
        text.setText("");
        text.setTypeface(tf);
        text.setCharacterDelay(50);
        text.animateText("this is a wonky card\nit can either add you some time\nor make you lose time,\nare you willing to take this chance?");
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogCancel = (Button) dialog.findViewById(R.id.no);
        dialogButton.setTypeface(tf);
        dialogCancel.setTypeface(tf);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                //randomly pick the outcome of the card
                int i;
                // nextInt(2) returns 0 or 1, so i is 1 or 2 with equal odds. A 1 replaces the
                // timer with 50 seconds, and a 2 only shows a toast and leaves the running timer
                // alone.
                int min = 1;
                int max = 2;
                Random r = new Random();
                i =  r.nextInt(max - min + 1) + min;
                if (i == 1) {
                    //restart the mystery box animation and replace the level timer with a 50 sec one
                    final ImageButton mysteryBox = (ImageButton) findViewById(R.id.b);
                    mysteryBox.setBackgroundResource(R.drawable.anim_mystery_box);
                    AnimationDrawable animation_ms = (AnimationDrawable) mysteryBox.getBackground();
                    animation_ms.start();
                    mysteryBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom);

                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supermario256.ttf");
                            Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                            final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                            text.setText("");
                            text.setTypeface(tf);
                            text.setCharacterDelay(50);
                            text.animateText("wait for the update");
                            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                            dialogButton.setTypeface(tf2);
                            // if button is clicked, close the custom dialog
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        }
                    });
                    // The old countdown is cancelled first, so only one timer updates the time
                    // label and ends the level; main_count then holds the replacement.
                    main_count.cancel();
                    // Any remaining time is discarded: with 8 seconds left, drawing outcome 1 sets
                    // the clock to 50.
                    main_count = new CountDownTimer(50000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            ttime1.setText(String.valueOf(millisUntilFinished / 1000));
                        }

                        // The dialog uses the title font loaded at the top of chanceCard, plus the
                        // second font loaded here.
                        public void onFinish() {
                            ttime1.setText("done!");
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom);
                            final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                            text.setText("");
                            text.setTypeface(tf);
                            text.setCharacterDelay(50);
                            text.animateText("time up!\nscore: " + score);
                            Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                            dialogButton.setTypeface(tf2);
                            // if button is clicked, close the custom dialog
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // After a card timer the bar is 3 points at every level. A low
                                    // score sends level 2 back to level 1 and level 3 back to
                                    // level 2 instead of retrying. Example: level 3 ending on 2
                                    // points opens level 2.
                                    if (score < 3 && level_check.matches("level1")) {
                                        Intent i = new Intent(MainActivity.this, MainActivity.class);
                                        i.putExtra("level", "level1");
                                        startActivity(i);
                                    }
                                    if (score >= 3 && level_check.matches("level1")) {
                                        Intent i = new Intent(MainActivity.this, MainActivity.class);
                                        i.putExtra("level", "level2");
                                        startActivity(i);
                                    }
                                    if (score >= 3 && level_check.matches("level2")) {
                                        Intent i = new Intent(MainActivity.this, MainActivity.class);
                                        i.putExtra("level", "level3");
                                        startActivity(i);
                                    }
                                    if (score < 3 && level_check.matches("level2")) {
                                        Intent i = new Intent(MainActivity.this, MainActivity.class);
                                        i.putExtra("level", "level1");
                                        startActivity(i);
                                    }
                                    // Reaching 3 on level 3 shows a completion dialog. Its OK
                                    // starts level 1 while this instance stays open.
                                    if (score >= 3 && level_check.matches("level3")) {
                                        final Dialog dialog = new Dialog(MainActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom);
                                        final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                                        text.setText("");
                                        text.setTypeface(tf);
                                        text.setCharacterDelay(50);
                                        text.animateText("well done\ngame complete");
                                        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                        dialogButton.setTypeface(tf2);
                                        // if button is clicked, close the custom dialog
                                        dialogButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent i = new Intent(MainActivity.this, MainActivity.class);
                                                i.putExtra("level", "level1");
                                                startActivity(i);
                                            }
                                        });
                                        dialog.show();
                                    }
                                    if (score < 3 && level_check.matches("level3")) {
                                        Intent i = new Intent(MainActivity.this, MainActivity.class);
                                        i.putExtra("level", "level2");
                                        startActivity(i);

                                    }
                                }
                            });
                            dialog.show();
                        }
                    }.start();

                } else{
                    // Outcome 2 changes nothing else; the original countdown keeps running.
                    Toast.makeText(getApplicationContext(),"plus", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Declining also replaces the timer: whatever time was left, a fresh 20-second countdown
        // starts, using the same 3-point rules as outcome 1.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                main_count.cancel();
                // Example: with 25 seconds left on level 1, declining cuts the clock to 20; with 5
                // seconds left, it extends it to 20.
                main_count = new CountDownTimer(20000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        ttime1.setText(String.valueOf(millisUntilFinished / 1000));
                    }

                    public void onFinish() {
                        ttime1.setText("done!");
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom);
                        final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                        text.setText("");
                        text.setTypeface(tf);
                        text.setCharacterDelay(50);
                        text.animateText("time up!\nscore: " + score);
                        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                        dialogButton.setTypeface(tf2);
                        // if button is clicked, close the custom dialog
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Same six branches and thresholds as the 50-second card timer,
                                // each read when OK is pressed.
                                if (score < 3 && level_check.matches("level1")) {
                                    Intent i = new Intent(MainActivity.this, MainActivity.class);
                                    i.putExtra("level", "level1");
                                    startActivity(i);
                                }
                                if (score >= 3 && level_check.matches("level1")) {
                                    Intent i = new Intent(MainActivity.this, MainActivity.class);
                                    i.putExtra("level", "level2");
                                    startActivity(i);
                                }
                                if (score >= 3 && level_check.matches("level2")) {
                                    Intent i = new Intent(MainActivity.this, MainActivity.class);
                                    i.putExtra("level", "level3");
                                    startActivity(i);
                                }

                                if (score < 3 && level_check.matches("level2")) {
                                    Intent i = new Intent(MainActivity.this, MainActivity.class);
                                    i.putExtra("level", "level1");
                                    startActivity(i);
                                }
                                if (score >= 3 && level_check.matches("level3")) {
                                    final Dialog dialog = new Dialog(MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom);
                                    final TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                                    text.setText("");
                                    text.setTypeface(tf);
                                    text.setCharacterDelay(50);
                                    text.animateText("well done\ngame complete");
                                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                    dialogButton.setTypeface(tf2);
                                    // if button is clicked, close the custom dialog
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent i = new Intent(MainActivity.this, MainActivity.class);
                                            i.putExtra("level", "level1");
                                            startActivity(i);
                                        }
                                    });
                                    dialog.show();
                                }
                                if (score < 3 && level_check.matches("level3")) {
                                    Intent i = new Intent(MainActivity.this, MainActivity.class);
                                    i.putExtra("level", "level2");
                                    startActivity(i);

                                }
                            }
                        });
                        dialog.show();
                    }
                }.start();
            }
        });
        dialog.show();
    }

    //collects each question once for every later question with a different text
    public ArrayList<Question> filterQuestions(List<Question> qs){
        // For every pair i<j whose texts differ, the question at i is added once more. Repeats are
        // kept, and the last question is never added. Example: texts A, B, A give [A, B], while A,
        // B, C give [A, A, B].
        ArrayList<Question> q = new ArrayList<>();
        // An empty or one-item list gives an empty result. With n questions of distinct text the
        // result holds n(n-1)/2 entries.
        for(int i=0; i< qs.size(); i++){
            for(int j=i+1; j<qs.size(); j++){
                // String.matches treats the later question's text as a regular expression that
                // must match the whole earlier text, so texts containing pattern characters such
                // as ? are not compared as plain strings.
                if(!(qs.get(i).getQUESTION().matches(qs.get(j).getQUESTION())))
                    q.add(qs.get(i));
            }
        }
        return q;
    }
   }
