/*
 * A runner rather than a check: it resolves the launcher activity from the manifest, builds it and
 * prints its visible text views. Then it clicks play, builds the level screen from the recorded
 * intent, lets two seconds pass, and prints that screen and the intro dialog's text. It asserts
 * nothing, so a problem shows only as an exception.
 */
package com.galsadex.soumaya.areyouatruegamer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * Starts the program as Android would: the manifest's launcher activity, then its play control,
 * printing what each screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric's media player (the host's device) plays nothing unless media info is given.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first match, as the launcher does; an empty list throws
        // IndexOutOfBoundsException.
        String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Activity menu = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("== " + name);
        print(menu.getWindow().getDecorView());

        menu.findViewById(R.id.play).performClick();
        Intent play = shadowOf(menu).getNextStartedActivity();
        // Built as MainActivity whatever component the intent names; the intent supplies only the
        // level extra.
        Activity level = Robolectric.buildActivity(MainActivity.class, play).setup().get();
        // Only two seconds pass, so the typed intro text may still be incomplete when printed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("== " + play.getComponent().getClassName() + " level=" + play.getStringExtra("level"));
        print(level.getWindow().getDecorView());
        Dialog intro = ShadowDialog.getLatestDialog();
        System.out.println("intro dialog: " + ((TextView) intro.findViewById(R.id.tv)).getText());
    }

    /**
     * Depth-first walk that prints each visible TextView, Buttons included, with its resource
     * entry name, or a blank when it has no id. Visibility is checked per view only, so visible
     * children of a hidden group still print.
     */
    private static void print(View v) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            System.out.println(v.getClass().getSimpleName() + " " + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
