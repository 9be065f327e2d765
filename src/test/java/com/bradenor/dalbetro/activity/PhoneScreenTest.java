package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.app.ScreenFit;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A new user on a phone of 360 by 740 dp, from the launcher, by touch: Log In and Sign Up, the form
 * and its code, the lesson list with its first-use showcases, its drawer and tabs, a lesson card. On
 * each screen every shown control and text has a size, lies on the screen, takes the touch that lands
 * on it and can be read on what is behind it (ScreenFit); each screen is drawn to target/phone/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port")
public class PhoneScreenTest {
    private final AppRunner runner = new AppRunner();
    private final List<String> faults = new ArrayList<>();

    @After
    public void stop() {
        runner.stop();
    }

    /** The window on top checked and drawn to target/phone/NAME.png; first-use showcases over it checked, then tapped away. */
    private void fits(String name) throws Exception {
        runner.runUntil(() -> false, 500);
        Dialog dialog;
        for (int i = 1; (dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing(); i++) {
            check(name + "-dialog" + i, dialog.getWindow().getDecorView());
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (!content.getClass().getName().startsWith("app.core.ResourceHelper")) return; // a first-use showcase
            touch(content);
        }
        check(name, runner.current.getWindow().getDecorView());
    }

    private void check(String name, View root) throws Exception {
        for (String fault : ScreenFit.faults(root)) faults.add(name + ": " + fault);
        AppRunner.screenshot(root, new File("target/phone/" + name + ".png"));
    }

    /** A finger's tap at the middle of the view, then the app let run with the window drawn as frames come (a drawer slides as it is drawn). */
    private void touch(View view) throws Exception {
        press(view);
        frames();
    }

    private void frames() throws Exception {
        View root = runner.current.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            runner.step();
            root.draw(canvas);
        }
    }

    /** A finger's tap at the middle of the view, dispatched to its window as the device does. */
    private static void press(View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationOnScreen(at);
        view.getRootView().getLocationOnScreen(origin);
        press(view.getRootView(), at[0] - origin[0] + view.getWidth() / 2f, at[1] - origin[1] + view.getHeight() / 2f);
    }

    private static void press(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click that the touch's end posts
    }

    /** A tap beside the open drawer, as the user closes it. */
    private void closeDrawer(LessonListActivity list) throws Exception {
        View root = list.getWindow().getDecorView();
        press(root, root.getWidth() - 10, root.getHeight() / 2f);
        frames();
    }

    private void touch(int id) throws Exception {
        touch(runner.current.findViewById(id));
    }

    @Test
    public void aNewUserReachesTheLessonsByTouchOnAPhone() throws Exception {
        QuizJobSupport.device(runner);
        runner.start(AppRunner.launcherActivity(), null);
        runner.expectShown(LoginSignUpActivity.class, 60000);
        Activity start = runner.current;
        fits("start");
        touch(R.id.btnLogin);
        runner.expectShown(LoginActivity.class, 10000);
        fits("login");
        runner.current.finish();
        runner.back(start);
        touch(R.id.btnSignUp);
        runner.expectShown(SignUpActivity.class, 10000);
        SignUpActivity signUp = (SignUpActivity) runner.current;
        fits("signup");
        ((EditText) signUp.findViewById(R.id.edtTxtFName)).setText("Asha");
        ((EditText) signUp.findViewById(R.id.edtTxtPhoneNo)).setText("9876512345");
        ((EditText) signUp.findViewById(R.id.edtTxtPassword)).setText("secret12");
        press(signUp.findViewById(R.id.emailIdTxt));
        Intent picker = shadowOf(signUp).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "phone@example.com"));
        touch(R.id.btnSignUp);
        String[] code = new String[1];
        runner.runUntil(() -> (code[0] = runner.server.lastOtp("91-9876512345")) != null, 30000);
        runner.runUntil(() -> signUp.otpEntryLayout.isShown(), 10000);
        fits("code");
        int[] digits = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        for (int i = 0; i < digits.length; i++) ((EditText) signUp.findViewById(digits[i])).setText(code[0].substring(i, i + 1));
        touch(R.id.btnVerifyOtp);
        LessonListActivity list = runner.expectLessonList();
        fits("lessons"); // its first-use showcases end with the drawer opened, which has its own
        fits("drawer-tour");
        closeDrawer(list);
        fits("list");
        for (int i = 0; i < list.toolbar.getChildCount(); i++) {
            if (list.toolbar.getChildAt(i) instanceof android.widget.ImageButton) touch(list.toolbar.getChildAt(i));
        }
        assertTrue(list.drawer.isDrawerOpen(list.navigationView));
        fits("drawer");
        closeDrawer(list);
        ViewGroup tabs = (ViewGroup) list.tabLayout.getChildAt(0);
        for (int tab : new int[]{1, 2, 0}) {
            touch(tabs.getChildAt(tab));
            assertEquals(tab, list.viewPager.getCurrentItem());
            fits("tab" + tab);
        }
        RecyclerView lessons = list.scienceFragment.recyclerView;
        runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(0) != null, 5000);
        touch(lessons.findViewHolderForAdapterPosition(0).itemView);
        fits("card");
        assertEquals("", String.join("\n", faults));
    }
}
