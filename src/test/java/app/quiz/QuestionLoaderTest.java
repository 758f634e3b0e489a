/*
 * Loads named question files at a given level and checks which entries, keyed by flag code, land
 * in questions and in fallbackQuestions. At level 1 the loader fills the level's map to 25 entries
 * when the file has enough.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theAppsQuestionFileFillsEachLevelFromItselfAndLowerLevels() {
        QuestionLoader loader = new QuestionLoader();
        loader.loadQuestions(1, context, "countries.txt");
        // At level 1 the map holds 25 entries, the level's own countries among them, while "is"
        // stays out.
        assertEquals(25, loader.questions.size());
        for (String own : new String[] {"nl", "be", "ch", "at", "ie"}) {
            assertTrue(loader.questions.containsKey(own));
        }
        assertFalse(loader.questions.containsKey("is"));
        // Each entry keeps the flag code, the country name and the capital city as they were read.
        CountryEntry netherlands = (CountryEntry) loader.questions.get("nl");
        assertEquals("nl", netherlands.flagCode);
        assertEquals("Netherlands", netherlands.countryName);
        assertEquals("Amsterdam", netherlands.capitalCity);
    }

    @Test
    public void commentLinesAreSkippedAndAnUnparsableLevelCountsAsLevelZero() {
        QuestionLoader loader = new QuestionLoader();
        loader.loadQuestions(1, context, "loader-cases.txt");
        assertFalse(loader.questions.containsKey("cm"));
        assertTrue(loader.questions.containsKey("l1"));
        // The entry with an unreadable level counts as level 0, so at level 1 it sits in
        // fallbackQuestions, and l2 is not among the fallbacks.
        assertTrue(loader.fallbackQuestions.containsKey("bad"));
        assertFalse(loader.fallbackQuestions.containsKey("l2"));
        assertEquals(25, loader.questions.size());

        QuestionLoader levelZero = new QuestionLoader();
        levelZero.loadQuestions(0, context, "loader-cases.txt");
        // At level 0 the same entry is a question of the level itself.
        assertTrue(levelZero.questions.containsKey("bad"));
        assertEquals(25, levelZero.questions.size());
    }

    @Test
    public void aLineWithNoLevelFieldAndAShortLowestLevelStillLoad() {
        QuestionLoader loader = new QuestionLoader();
        loader.loadQuestions(0, context, "loader-short.txt");
        // Only 2 entries load here, so the map is not padded beyond what the file holds.
        assertEquals(2, loader.questions.size());
        assertEquals("Nine City", ((CountryEntry) loader.questions.get("n9")).capitalCity);
        assertTrue(loader.questions.containsKey("z0"));
    }
}
