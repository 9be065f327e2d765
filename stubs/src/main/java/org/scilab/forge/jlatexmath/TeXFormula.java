// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the LaTeX renderer (JLaTeXMath's TeXFormula): it does not typeset. It draws the
 * formula's text, with the LaTeX markup taken out, as wrapped plain text into a bitmap, so the
 * screens that show formulas run.
 */
public class TeXFormula {
    /** Text size, in pixels, of every formula drawn afterwards. */
    public static float size = 20f;
    /** Names of the commands registered through addPredefinedCommands. */
    public static final List<String> predefinedCommands = new ArrayList<String>();

    private static final Pattern COMMAND_NAME = Pattern.compile("name=\"([^\"]+)\"");

    public final String latex;
    public final String textStyle;

    public TeXFormula(String latex) {
        this(latex, null);
    }

    public TeXFormula(String latex, String textStyle) {
        this.latex = latex == null ? "" : latex;
        this.textStyle = textStyle;
    }

    /** Registers the commands that a command-definition file names (name="…" entries). */
    public static void addPredefinedCommands(InputStream stream) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = COMMAND_NAME.matcher(line);
                while (m.find()) {
                    if (!predefinedCommands.contains(m.group(1))) {
                        predefinedCommands.add(m.group(1));
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The formula's text without LaTeX markup: commands, braces, $ and \\ line breaks. */
    public String toPlainText() {
        return latex.replace("\\\\", "\n")
                .replaceAll("\\\\[a-zA-Z]+\\*?", " ")
                .replaceAll("[{}$]", "")
                .replaceAll("[ \\t]+", " ")
                .trim();
    }

    /**
     * Draws the formula into a bitmap width pixels wide (at least 1) on bgColor in textColor,
     * inside the insets (left, top, right, bottom; may be null). size receives the drawn width and
     * height.
     */
    public Bitmap drawLatex(int type, int bgColor, int textColor, Context context, int width, int[] insets,
                            float[] size) {
        int left = insets != null && insets.length > 0 ? insets[0] : 0;
        int top = insets != null && insets.length > 1 ? insets[1] : 0;
        int right = insets != null && insets.length > 2 ? insets[2] : 0;
        int bottom = insets != null && insets.length > 3 ? insets[3] : 0;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(TeXFormula.size);
        int textWidth = Math.max(1, width - left - right);
        StaticLayout layout = StaticLayout.Builder.obtain(toPlainText(), 0, toPlainText().length(), paint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        int bitmapWidth = Math.max(1, width);
        int bitmapHeight = Math.max(1, layout.getHeight() + top + bottom);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        canvas.translate(left, top);
        layout.draw(canvas);
        if (size != null && size.length > 1) {
            size[0] = bitmapWidth;
            size[1] = bitmapHeight;
        }
        return bitmap;
    }

    /** As drawLatex, for the assessment's option texts. */
    public Bitmap drawLatexAssessment(int type, int bgColor, int textColor, Context context, int width, int[] insets,
                                      float[] size) {
        return drawLatex(type, bgColor, textColor, context, width, insets, size);
    }

    /** The formula drawn on one line as wide as its text, at textSize, in fgColor on bgColor. */
    public Bitmap createBitmap(int style, float textSize, int bgColor, int fgColor, Context context, float[] size) {
        float saved = TeXFormula.size;
        TeXFormula.size = textSize;
        try {
            return createBitmap(style, bgColor, fgColor, context, size);
        } finally {
            TeXFormula.size = saved;
        }
    }

    /** The formula drawn as wide as its longest line at TeXFormula.size; size receives width and height. */
    public Bitmap createBitmap(int style, int bgColor, int fgColor, Context context, float[] size) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TeXFormula.size);
        float width = 1;
        for (String line : toPlainText().split("\n")) {
            width = Math.max(width, paint.measureText(line));
        }
        return drawLatex(style, bgColor, fgColor, context, (int) Math.ceil(width), null, size);
    }

    public Bitmap createBitmap(int style, int bgColor, int fgColor, Context context) {
        return createBitmap(style, bgColor, fgColor, context, null);
    }
}
