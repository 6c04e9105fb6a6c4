/*
 * A TextView that reveals its text one character per delay. animateText resets the index and posts
 * a Runnable on the main looper. Each run shows one more character and reposts itself until the
 * text is complete. The delay starts at 150 ms and is read at every step, so setCharacterDelay
 * also changes an animation already under way.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that types its text: animateText shows one more character every character delay
 * until the whole text stands.
 */
public class TypeWriter extends TextView {

    private CharSequence mText = "";
    private int mIndex;
    private long mDelay = 150;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            mIndex++;
            setText(mText.subSequence(0, mIndex));
            if (mIndex < mText.length()) {
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        // Drops any pending step first; otherwise an earlier animation's posting would run
        // alongside the new one and add two characters per delay.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
