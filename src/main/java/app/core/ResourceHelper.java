/*
 * Three groups of helpers. getLessonClassName works on the instance's arguments. The path builders
 * all go through lessonFolder, so every lesson file lies under the app's files directory. Every
 * showcase call ends in showShowcase, which shows a full-window dimmed dialog with a hole cut
 * around the target. Dismissed showcase ids are stored in SharedPreferences, so a seen id
 * suppresses later calls with that id.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bounds.BoundsProvider;
import app.bounds.ViewBounds;
import app.shape.Shape2;
import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;

/**
 * Names a screen's package from the arguments ScreenBrowseActivity gives its fragment, builds
 * the paths of a lesson's downloaded files, and shows the one-time tutorial showcases.
 */
public class ResourceHelper {

    /**
     * Name of the private preferences file where each dismissed showcase id is stored as true.
     */
    public static final String SHOWCASE_PREFS = "showcase";

    /**
     * Read only by getLessonClassName; any key that is missing reads as 0 through Bundle.getInt.
     */
    public final Bundle arguments;

    public ResourceHelper(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", 13 gives "13", and 100 stays "100".
     */
    public static String twoDigits(int n) {
        return (n < 10 ? "0" : "") + n;
    }

    /**
     * com.bradenor.dalbetro.interaction.gGG.sSS.lLL.tTT.scNN, e.g. lesson 8213, subject 2, lesson
     * number 13, topic 1 and screen 6 give ...interaction.g08.s02.l13.t01.sc06.
     */
    public String getLessonClassName() {
        return "com.bradenor.dalbetro.interaction.g" + MSConstants.getGradeCode(arguments.getInt("LESSON_ID"))
                + ".s" + twoDigits(arguments.getInt("SUBJECT_ID"))
                + ".l" + twoDigits(arguments.getInt("LESSON_NUM"))
                + ".t" + twoDigits(arguments.getInt("TOPIC_NUM"))
                + ".sc" + twoDigits(arguments.getInt("SCREEN_NUM"));
    }

    /** The lesson folder: files/msdata/CBSE/GG/SS/LL/ */
    public static String lessonFolder(Context context, String subject, String lessonNum, int lessonId) {
        // subject and lessonNum are trimmed and parsed, so "2", " 2" and "02" all give the folder
        // "02". Text that is not a number throws NumberFormatException. For example, subject "2"
        // and lessonNum "13" end the path in "/02/13/".
        return context.getFilesDir() + "/msdata/CBSE/" + MSConstants.getGradeFolder(lessonId) + "/"
                + twoDigits(Integer.parseInt(subject.trim())) + "/" + twoDigits(Integer.parseInt(lessonNum.trim())) + "/";
    }

    /** An image of a lesson, in its GFX folder. */
    public static String buildLessonPath(Context context, String subject, String lessonNum, String fileName, int lessonId) {
        // The same as buildResourcePath with sourceType "GFX".
        return lessonFolder(context, subject, lessonNum, lessonId) + "GFX/" + fileName;
    }

    /** A file of a lesson in the folder named by sourceType (GFX, AUD ...). */
    public static String buildResourcePath(Context context, String subject, String lessonNum, String sourceType,
                                           String fileName, int lessonId) {
        return lessonFolder(context, subject, lessonNum, lessonId) + sourceType + "/" + fileName;
    }

    public static void copyFile(File source, File target) throws IOException {
        // try-with-resources closes both streams even when a read or write throws. An existing
        // target file is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, so the loop stops at the first count that is
            // not positive.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void showTutorial(String text, String showcaseId, View target, Activity activity, Shape2 shape,
                                    ShowcaseListener listener) {
        // A null target gives null bounds, so the window is dimmed with no hole cut out.
        showShowcase(text, showcaseId, target == null ? null : new ViewBounds(target), activity, shape, listener);
    }

    public static void showCoachmark(String text, String showcaseId, View target, Activity activity, Shape2 shape,
                                     ShowcaseListener listener) {
        // Behaves exactly as showTutorial.
        showTutorial(text, showcaseId, target, activity, shape, listener);
    }

    /** A showcase without an id is shown every time. */
    public static void showTutorialForTarget(String text, BoundsProvider bounds, Activity activity, Shape2 shape,
                                             ShowcaseListener listener) {
        showShowcase(text, null, bounds, activity, shape, listener);
    }

    /**
     * Dims the window but for the shape around the target, with the text below; a tap dismisses it.
     * A showcase whose id was seen before is not shown again.
     */
    public static void showShowcase(String text, final String showcaseId, final BoundsProvider bounds, Activity activity,
                                    final Shape2 shape, final ShowcaseListener listener) {
        // For a missing or finishing activity nothing is shown and the listener is never called.
        if (activity == null || activity.isFinishing()) return;
        final SharedPreferences seen = activity.getSharedPreferences(SHOWCASE_PREFS, Context.MODE_PRIVATE);
        // The flag is written only on dismissal, in the listener below, so a showcase that was
        // shown but never dismissed will show again.
        if (showcaseId != null && seen.getBoolean(showcaseId, false)) return;
        // The same event object, carrying the id, goes to both onShowcaseDisplayed and
        // onShowcaseDismissed.
        final ItemActionEvent event = new ItemActionEvent(showcaseId);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(activity) {
            final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The dim fill and the cut-out are drawn into their own layer, so CLEAR removes
                // only the dim inside the shape. restoreToCount then composites the layer before
                // the text child is drawn on top.
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                // ARGB black with alpha 0xCC, which is 204 of 255.
                canvas.drawColor(0xCC000000);
                if (bounds != null && shape != null) {
                    clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // The shape is fitted to the bounds on every draw and drawn at their current
                    // center.
                    shape.updateBounds(bounds);
                    Point center = bounds.getCenter();
                    shape.draw(canvas, clear, center.x, center.y, 10);
                }
                canvas.restoreToCount(layer);
                super.dispatchDraw(canvas);
            }
        };
        root.setWillNotDraw(false);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        textView.setPadding(48, 48, 48, 48);
        // The text fills the full width at the bottom of the window, inside 48-pixel padding.
        root.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A tap anywhere on the overlay dismisses it, which runs the dismiss listener below.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        // A transparent window background, so only the layer's dim and the hole are seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Because the id is stored on any dismissal, a showcase closed by a tap or by the
                // back key counts as seen.
                if (showcaseId != null) seen.edit().putBoolean(showcaseId, true).apply();
                if (listener != null) listener.onShowcaseDismissed(event);
            }
        });
        dialog.show();
        // Called only after show, once the dialog is on screen.
        if (listener != null) listener.onShowcaseDisplayed(event);
    }
}
