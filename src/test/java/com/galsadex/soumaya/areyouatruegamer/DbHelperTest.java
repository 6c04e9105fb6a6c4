/*
 * Robolectric tests of DbHelper. A fresh database holds 92 seeded rows, and getAllQuestions deals
 * 42 of them in a new random order each call. addQuestion adds a row, and onUpgrade reseeds the
 * table, which drops the added row.
 */
package com.galsadex.soumaya.areyouatruegamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * Flattens each question into one pipe-joined string, so whole deals compare as lists; field 4
     * is the answer and fields 1 and 2 are the options.
     */
    static List<String> rows(List<Question> qs) {
        List<String> out = new ArrayList<>();
        for (Question q : qs) {
            out.add(q.getQUESTION() + "|" + q.getOPTA() + "|" + q.getOPTB() + "|" + q.getOPTC() + "|" + q.getANSWER());
        }
        return out;
    }

    @Test
    public void seedsNinetyTwoAndDealsFortyTwoAtRandom() {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        assertEquals(92, db.rowcount());
        List<String> first = rows(db.getAllQuestions());
        List<String> second = rows(db.getAllQuestions());
        assertEquals(42, first.size());
        // The seed holds one question twice.
        assertTrue(new HashSet<>(first).size() >= 41);
        // Two deals must differ, so the test relies on getAllQuestions drawing afresh on each
        // call.
        assertNotEquals(first, second);
        for (String row : first) {
            // The -1 limit keeps trailing empty fields, so a row with an empty answer still splits
            // into five parts and f[4] exists.
            String[] f = row.split("\\|", -1);
            assertTrue(row, f[4].equals(f[1]) || f[4].equals(f[2]));
        }
    }

    @Test
    public void addQuestionAppendsAndUpgradeReseeds() {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        db.getAllQuestions();
        db.addQuestion(new Question("new one", "a", "b", "kirby", "b"));
        assertEquals(93, db.rowcount());
        // onUpgrade is called directly from version 1 to 2; it must rebuild the 92 seed rows and
        // lose the row added above.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(92, db.rowcount());
        assertFalse(rows(db.getAllQuestions()).contains("new one|a|b|kirby|b"));
    }
}
