package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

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
 * A new user on a phone of 360 by 740 dp, from the launcher, by touch alone: Log In and Sign Up,
 * the form and its code, the lesson list, its drawer and tabs, a lesson card. On each screen every
 * shown control and text has a size, lies on the screen and takes the touch that lands on it.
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

    /** The window on top (a dialog's, else the activity's) checked, drawn to target/phone/NAME.png. */
    private void fits(String name) throws Exception {
        runner.runUntil(() -> false, 500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : runner.current.getWindow().getDecorView();
        for (String fault : ScreenFit.faults(root)) faults.add(name + ": " + fault);
        if (root == runner.current.getWindow().getDecorView()) runner.screenshot(new File("target/phone/" + name + ".png"));
    }

    /** A finger's tap at the middle of the view, then the app let run. */
    private void touch(View view) throws Exception {
        press(view);
        runner.runUntil(() -> false, 300);
    }

    /** A finger's tap at the middle of the view, dispatched to its window as the device does. */
    private static void press(View view) {
        View root = view.getRootView();
        int[] at = new int[2], origin = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click that the touch's end posts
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
        fits("lessons");
        Dialog showcase;
        while ((showcase = ShadowDialog.getLatestDialog()) != null && showcase.isShowing()) {
            touch(((android.view.ViewGroup) showcase.findViewById(android.R.id.content)).getChildAt(0));
        }
        fits("lessons-shown");
        for (int i = 0; i < list.toolbar.getChildCount(); i++) {
            if (list.toolbar.getChildAt(i) instanceof android.widget.ImageButton) touch(list.toolbar.getChildAt(i));
        }
        fits("drawer");
        list.drawer.closeDrawers();
        touch(((android.view.ViewGroup) ((android.view.ViewGroup) list.tabLayout.getChildAt(0))).getChildAt(1));
        fits("maths");
        System.out.println("FAULTS:\n" + String.join("\n", faults));
        assertEquals("", String.join("\n", faults));
    }
}
