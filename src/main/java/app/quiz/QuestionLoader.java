/*
 * Builds the quiz question set for one level from a semicolon-separated asset file. Entries whose
 * level field matches go into questions, and lower-level entries go into fallbackQuestions. If
 * fewer than 25 questions result, they are topped up from a shuffled list of fallback keys. Both
 * maps are keyed by the trimmed second field and hold CountryEntry values.
 */
package app.quiz;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class QuestionLoader {
    public final HashMap questions = new HashMap();
    /**
     * loadQuestions does not clear this map, so lower-level entries gathered by earlier calls stay
     * available for later top-ups.
     */
    public final HashMap fallbackQuestions = new HashMap();

    // Lines are ';'-separated; field 9 holds the level of the entry, '#' starts a comment line
    public final void loadQuestions(int level, Context context, String fileName) {
        // Only questions is reset here; if the asset cannot be opened, the method returns with it
        // empty.
        questions.clear();
        BufferedReader bufferedReader;
        try {
            InputStream stream = context.getAssets().open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(stream));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int fillIndex = 0;
        // Declared outside the loop, so a line with exactly nine fields, which has no level field,
        // takes the level of the line before it; an unparsable level counts as 0.
        int lineLevel = 0;
        while (true) {
            String line;
            try {
                line = bufferedReader.readLine();
                if (line == null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read error returns at once, leaving the reader open and skipping the top-up.
                return;
            }
            if (line == null) {
                break;
            }
            if (line.startsWith("#") || line.length() <= 0) {
                continue;
            }
            String[] split = line.split(";");
            try {
                if (split.length > 9) {
                    lineLevel = Integer.parseInt(split[9]);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                lineLevel = 0;
            }
            if (split.length >= 9 && lineLevel == level) {
                // Keyed by trimmed field 1, so a country listed twice keeps the later line. Fields
                // 2 and 8 become country name and capital city.
                questions.put(split[1].trim(), new CountryEntry(split[1].trim(), split[2].trim(), split[8].trim()));
            } else if (split.length >= 9 && lineLevel < level) {
                this.fallbackQuestions.put(split[1].trim(), new CountryEntry(split[1].trim(), split[2].trim(), split[8].trim()));
            }
        }
        // Top up to 25 entries with shuffled entries from lower levels, as far as they go
        if (questions.size() < 25) {
            ArrayList fallbackKeys = new ArrayList(this.fallbackQuestions.keySet());
            Collections.shuffle(fallbackKeys);
            // Example: 20 level-3 entries and 12 fallback entries give 5 extra puts, ending at 25;
            // with only 3 fallback entries it stops at 23.
            for (int size = questions.size(); size < 25 && fillIndex < fallbackKeys.size(); size++) {
                questions.put(fallbackKeys.get(fillIndex), this.fallbackQuestions.get(fallbackKeys.get(fillIndex)));
                fillIndex++;
            }
        }
    }
}
