/*
 * Checks that ResourceHelper turns a fragment's argument Bundle into a screen's package name. It
 * also checks that the shipped content database names exactly the screen packages in the source
 * tree. The second test builds a name from every non-quiz screen row, walks the source directory
 * for ViewGenerator.java files, and compares the two sets.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.service.InsertItemsDBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.database.MsSystemDbHelper;

/** The screen package named from a fragment's arguments, and the content rows. */
@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {

    /**
     * The arguments are, in order, lesson id, subject, lesson number, topic number and screen
     * number, each stored under its own key.
     */
    static Bundle screen(int lessonId, int subject, int lessonNum, int topicNum, int screenNum) {
        Bundle b = new Bundle();
        b.putInt("LESSON_ID", lessonId);
        b.putInt("SUBJECT_ID", subject);
        b.putInt("LESSON_NUM", lessonNum);
        b.putInt("TOPIC_NUM", topicNum);
        b.putInt("SCREEN_NUM", screenNum);
        return b;
    }

    @Test
    public void namesTheScreenPackageFromTheFragmentArguments() {
        // The grade segment (g08, g10) is not among the arguments, so it comes from the lesson id.
        // Subject 2, lesson 13, topic 1 and screen 6 become s02.l13.t01.sc06, padded to two
        // digits.
        assertEquals("com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc06",
                new ResourceHelper(screen(29, 2, 13, 1, 6)).getLessonClassName());
        assertEquals("com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc07",
                new ResourceHelper(screen(514, 1, 14, 4, 7)).getLessonClassName());
    }

    /** Every screen row of the shipped content but the quizzes ("q") names a screen package of the tree, and every package has its row. */
    @Test
    public void theContentRowsNameEveryScreenPackageOfTheTree() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsertItemsDBService.class);
        // The service runs first, so that the lesson, topic and screen tables hold the shipped
        // content before they are queried.
        AppRunner.runService(intent);
        SQLiteDatabase db = new MsSystemDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Set<String> named = new HashSet<>();
        // Each grade from 7 to 10 has its own screen table, joined to topic and lesson to get the
        // five values. Names that repeat collapse in the set, so the comparison is on distinct
        // packages.
        for (int grade = 7; grade <= 10; grade++) {
            Cursor c = db.rawQuery("SELECT l.id, l.subject_id, l.lesson_num, t.topic_num, s.screen_num FROM screen_" + grade
                    + " s JOIN topic t ON s.topic_id = t.id JOIN lesson l ON t.lesson_id = l.id WHERE s.screen_type != 'q'", null);
            while (c.moveToNext()) {
                named.add(new ResourceHelper(screen(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getInt(4)))
                        .getLessonClassName());
            }
            c.close();
        }
        Path root = Paths.get("src/main/java");
        Set<String> tree;
        try (Stream<Path> files = Files.walk(root.resolve("com/bradenor/dalbetro/interaction"))) {
            // A directory counts as a screen package when it holds a ViewGenerator.java. Its path
            // relative to src/main/java, with separators turned into dots, becomes the package
            // name.
            tree = files.filter(p -> p.getFileName().toString().equals("ViewGenerator.java"))
                    .map(p -> root.relativize(p.getParent()).toString().replace(File.separatorChar, '.'))
                    .collect(Collectors.toSet());
        }
        // This size floor keeps the equality below from passing when both sets are empty or nearly
        // so.
        assertTrue(tree.size() > 2000);
        assertEquals(tree, named);
    }
}
