/*
 * Activity for a screen that styles its score, time and level labels with asset fonts, loops
 * several frame animations and plays a looping video. Tapping the mystery box opens a dialog that
 * animates a message; tapping either image vibrates the device, switches it to another animation
 * and plays an explosion sound. onCreate starts one clip, and onResume, which always follows it,
 * points the same VideoView at another clip. The second clip is therefore the one that stays after
 * start-up and after every return to the screen.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class StagePiege extends AppCompatActivity {

    /**
     * Label and value views for score, time and level; the three without a suffix get one font and
     * the three ending in 1 get the other.
     */
    TextView tscore ;
    TextView ttime;
    TextView tlevel;
    TextView tscore1 ;
    TextView ttime1;
    TextView tlevel1;
    Button rda;
    Button rdb;
    Button rdc;
    TextView txtQuestion;
    ImageButton mysteryBox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_piege);
        // Customized Fonts
        tscore = (TextView) findViewById(R.id.score);
        ttime = (TextView) findViewById(R.id.time);
        tlevel = (TextView) findViewById(R.id.level);
        tscore1 = (TextView) findViewById(R.id.score_number);
        ttime1 = (TextView) findViewById(R.id.time_number);
        tlevel1 = (TextView) findViewById(R.id.level_number);
        // change fonts
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/supermario256.ttf");
        Typeface tf2 = Typeface.createFromAsset(this.getAssets(), "fonts/pokemon.ttf");
        tscore.setTypeface(tf);
        ttime.setTypeface(tf);
        tlevel.setTypeface(tf);
        tscore1.setTypeface(tf2);
        ttime1.setTypeface(tf2);
        tlevel1.setTypeface(tf2);
        // customize btn box

        mysteryBox = (ImageButton)  findViewById(R.id.b);
        // The drawable must be an animation-list, because the cast to AnimationDrawable below
        // throws ClassCastException otherwise.
        mysteryBox.setBackgroundResource(R.drawable.anim_mystery_box);


        //Get the background, which has been compiled to an AnimationDrawable object.
        AnimationDrawable animation_ms = (AnimationDrawable) mysteryBox.getBackground();

        //Start the animation (looped playback by default).
        animation_ms.start();
        mysteryBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap builds a new untitled dialog from the custom layout;
                // requestWindowFeature must come before setContentView, because Android rejects
                // window features once content has been set.
                final Dialog dialog = new Dialog(StagePiege.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom);
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supermario256.ttf");
                Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/pokemon.ttf");
                // The view is cast to TypeWriter, so R.id.tv in the custom layout must be that
                // type; its text is cleared and its delay set before animateText is called.
                TypeWriter text = (TypeWriter) dialog.findViewById(R.id.tv);
                text.setText("");
                text.setTypeface(tf);
                text.setCharacterDelay(50);
                text.animateText("wait for the update");

                // set the custom dialog button
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setTypeface(tf2);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }

        });

        // Both image views are final because the click listeners below capture them.
        final ImageView  imgView = (ImageView) findViewById(R.id.imageView1);
        final ImageView imgView2 = (ImageView) findViewById(R.id.imgView2);
        imgView.setBackgroundResource(R.drawable.animation_jail);


        //Get the background, which has been compiled to an AnimationDrawable object.
        AnimationDrawable animation = (AnimationDrawable) imgView.getBackground();

        //Start the animation (looped playback by default).
        animation.start();



        imgView.setOnClickListener(new View.OnClickListener()
        {   @Override
        public void onClick(View v) {
            // vibrate for half a second (500 ms)
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrating needs the VIBRATE permission, without which the call throws
            // SecurityException.
            vibrator.vibrate(500);
            // Swapping the background replaces the jail animation, and the new drawable must also
            // be an animation-list. It is fetched and started again because the earlier
            // AnimationDrawable reference still points at the old drawable.
            imgView.setBackgroundResource(R.drawable.animation_fire);

            AnimationDrawable animation = (AnimationDrawable) imgView.getBackground();
            animation.start();

            // End fire animation

            MediaPlayer mp2 = MediaPlayer.create(getApplicationContext(), R.raw.explosion);
            mp2.start();
            mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        }
        });
        imgView2.setBackgroundResource(R.drawable.animation_zelda);
        AnimationDrawable animation2 = (AnimationDrawable) imgView2.getBackground();
        animation2.start();


        imgView2.setOnClickListener(new View.OnClickListener()
        {   @Override
        public void onClick(View v) {
            // vibrate for half a second (500 ms)
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
            // Same sequence as the first image, using the fzelda drawable in place of the fire
            // animation.
            imgView2.setBackgroundResource(R.drawable.fzelda);

            AnimationDrawable animation2 = (AnimationDrawable) imgView2.getBackground();
            animation2.start();
            // End fire animation

            MediaPlayer mp2 = MediaPlayer.create(getApplicationContext(), R.raw.explosion);
            mp2.start();
            mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        }
        });


        rdb= (Button)findViewById(R.id.radio1);
        // Starts the kirby clip, which onResume replaces with zelda_nes right after onCreate
        // returns.
        playVid("kirby");
        TextView tv=(TextView) findViewById(R.id.textView1);
        // tf is the font loaded at the top of onCreate.
        tv.setTypeface(tf);

    }

    public void playVid(String vid) {

        VideoView videoview = (VideoView) findViewById(R.id.videoview);

        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + vid);
        videoview.setVideoURI(uri);

        videoview.start();
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    /**
     * Runs after onCreate at start-up and on every return to the activity, restarting playback
     * with the zelda_nes clip in place of whatever the VideoView held.
     */
    @Override
    public void onResume() {
            super.onResume();
        playVid("zelda_nes");

    }
  }
