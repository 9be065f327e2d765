/*
 * Robolectric tests of the Log In / Sign Up screen. One builds the screen on its own and checks
 * its banner slides, its page dots and which activity each button starts; the other, through an
 * AppRunner, signs up a second user after the first logs out and checks that the lesson list shows
 * only the progress of that second user. AccountTestSupport.tearDown runs after each test, and the
 * AppRunner test also stops its runner in a finally block.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.setUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the device decodes the banner: a shape drawable gives no bitmap
public class LoginSignUpActivityTest {
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }


    @Test
    public void showsTheBannersAndOpensLoginAndSignUp() {
        // Called inside this test, because the AppRunner test below does not use
        // AccountTestSupport.setUp.
        setUp();
        LoginSignUpActivity activity = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        // One pager page and one dot per default slide.
        assertEquals(LoginSignUpActivity.DEFAULT_SLIDES.length, activity.viewPager.getAdapter().getCount());
        assertEquals(LoginSignUpActivity.DEFAULT_SLIDES.length, activity.dotsLayout.getChildCount());
        // the first bundled banner shows (BannerFragment asks Picasso.get() first)
        assertNotNull(((BitmapDrawable) ((ImageView) activity.viewPager.findViewById(R.id.image)).getDrawable()).getBitmap());

        activity.findViewById(R.id.btnLogin).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the Sign Up intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSignUp).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserSignedUpAfterTheLastOneLoggedOutSeesTheirLessonProgress() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            QuizJobSupport.device(runner);
            // The first user signs up from the launcher and then logs out through the confirmation
            // dialog.
            LessonListActivity list = runner.signUpFromLauncher("Asha", "first@mail.example", "9876543232", "secret1");
            list.navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The second user signs up from the screen shown after logout, not from the launcher.
            list = runner.signUp("Bala", "second@mail.example", "9876543233", "secret1");
            LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, list);
            ScreenBrowseActivity browse = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
            Thread.sleep(600); // read: a span counts once it rounds to a second
            // Moving to the second screen ends the timed visit to the first one.
            browse.swipeToNext();
            // Waits until the screen at index 1 shows.
            BookmarkAndGlossaryTest.screenAt(runner, 1);
            browse.finish();
            lesson.finish();
            // Both activities are finished first, so going back lands on the lesson list.
            runner.back(list);
            RecyclerView lessons = list.scienceFragment.recyclerView;
            // Waits up to 5 seconds for the first lesson card to be bound.
            runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(0) != null, 5000);
            // the screens of each topic are counted again for this user: 1 of 43 visited
            assertEquals("2% Completed", ((TextView) lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lesson_completed)).getText().toString());
        } finally {
            runner.stop();
        }
    }
}
