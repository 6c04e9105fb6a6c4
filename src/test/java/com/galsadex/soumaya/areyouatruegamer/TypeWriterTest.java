/*
 * Checks the typing cadence. With a 100 ms delay, animateText clears the old text at once, then
 * each 100 ms adds one character, and the text stays once complete.
 */
package com.galsadex.soumaya.areyouatruegamer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TypeWriterTest {

    @Test
    public void typesOneMoreCharacterEachDelay() {
        TypeWriter t = new TypeWriter(RuntimeEnvironment.getApplication());
        t.setText("old");
        t.setCharacterDelay(100);
        t.animateText("abc");
        // The fifth value confirms that no further step runs after the last character.
        for (String shown : new String[] {"", "a", "ab", "abc", "abc"}) {
            assertEquals(shown, t.getText().toString());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
