/*
 * Keeps one shared instance (created lazily by initLatexInfo, dropped by refresh) that places
 * single-line EditText boxes over a rendered formula inside a parent RelativeLayout. setParent
 * must run before any box is added, and default values, watchers and the editable flag must be set
 * beforehand, because addEditText reads them as each box is made. Boxes are kept in the order they
 * were added. setPos moves them again in that order, and getAnwser returns the default values one
 * at a time.
 */
package org.scilab.forge.jlatexmath.factory;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

import org.scilab.forge.jlatexmath.TeXFormula;

public class LatexInfo {


    /**
     * Set in the constructor from a hex colour string; nothing shown here reads it.
     */
    public int blueCol = 0;
    public ArrayList<EditText> editTextList;
    public static LatexInfo latexInfo;
    public TextWatcher[] textWatchers;

    public int curP;
    public boolean editable;

    public String defaultValues[] = null;
    public int[] borderColors = null;
    public int defaultBoxNumChars;
    public int Mode = 0;
    public int answerIdx;

    public RelativeLayout parent;
    public LatexInfo() {
        blueCol = Color.parseColor("#485CFB");
        editable = true;
        defaultBoxNumChars = 3;
        Mode = 0;
        editTextList = new ArrayList<>();
        defaultValues = null;
        borderColors = null;
        textWatchers = null;
        answerIdx = 0;
    }

    public static void refresh() {
        latexInfo = null;
    }

    public static LatexInfo initLatexInfo() {
        if (latexInfo == null) latexInfo = new LatexInfo();
        return latexInfo;
    }



    @SuppressLint("NewApi")
    private EditText createEditTextObj(int bInter, int b, float x, float y, double f, double boxHeight, int extraOffset) {
        EditText eeeed = new EditText(parent.getContext());
        // debug text, the result is not used
        ViewHelper.newBuilderWithString("size:")
                .append(TeXFormula.size)
                .append(" ")
                .append(b)
                .toString();
        int selectOpac = 5;
        eeeed.setTextColor(Color.BLACK);
        ResourceUtil.getDpAsPixelX(selectOpac);
        eeeed.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        eeeed.setSingleLine(true);
        eeeed.setX(ViewHelper.scaleToFloat(x, x, f));
        int mh = (int) (2.2f * b + b);
        eeeed.setTextSize(TeXFormula.size);

        RelativeLayout.LayoutParams eeeedLayoutParam = new RelativeLayout.LayoutParams(bInter, mh);
        eeeed.setPadding(extraOffset, 0, 0, 0);
        eeeed.setLayoutParams(eeeedLayoutParam);
        // debug text, the result is not used
        String measuredLog = "eeeed.getMeasuredHeight(:" + ResourceUtil.getDpAsPixelX(50) + " " + TeXFormula.size;
        int eeDouble = (int) (mh * 0.65f);
        eeeed.setY(Math.round(y * boxHeight - eeDouble));
        return eeeed;

    }

    public void setParent(RelativeLayout parentLay) {
        parent = parentLay;
    }

    public float addEditText(int bInter, int b, float x, float y, double f, double boxHeight, int extraOffset) {
        // textWatchers and defaultValues, if set, are indexed by the number of boxes already
        // added, so each array needs one entry per box; only the first box asks for focus.
        EditText eeeed = createEditTextObj(bInter, b, x, y, f, boxHeight, extraOffset);
        int index = editTextList.size();
        if (index == 0) eeeed.requestFocus();
        if (textWatchers != null) eeeed.addTextChangedListener(textWatchers[index]);
        if (defaultValues != null) eeeed.setText(defaultValues[index]);
        eeeed.setEnabled(editable);
        editTextList.add(eeeed);
        parent.addView(eeeed);
        // No measure call happens here, so the returned height is whatever the view had measured
        // when it was added to parent.
        float eetH = (eeeed.getMeasuredHeight());
        return eetH;

    }

    /**
     * Clears the boxes and settings so a new formula can be set up. It does not reset the static
     * index used by setPos.
     */
    public void reset(int modle) {
        editTextList.clear();
        defaultValues = null;
        borderColors = null;
        textWatchers = null;
        editable = true;
        Mode = modle;
        answerIdx = 0;
    }

    public void setDefaultValue(String[] ds) {
        defaultValues = ds;
    }

    public void setTextWatchers(TextWatcher[] textWatchers) {
        this.textWatchers = textWatchers;
    }

    public void setEditable(boolean b) {
        editable = b;
    }

    public void setDefaultBorderColor(int[] defaultValuesColors) {
        this.borderColors = defaultValuesColors;
    }

    public EditText getEditText(int index) {
        return editTextList.get(index);
    }


    public static int index;

    /**
     * Returns defaultValues in order, moving answerIdx on after each call; once past the end, the
     * caught exception makes it return an empty string.
     */
    public String getAnwser() {
        String s = "";
        int ff = defaultValues.length;
        ViewHelper.newBuilderWithString("")
                .append(ff)
                .toString();
        try {
            return defaultValues[answerIdx++];
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Takes the next box through the shared static index, which only counts up, so calls must
     * follow the order in which boxes were added. The box is measured with unspecified specs and
     * lifted by 0.7 of its measured height; for example, a height of 40 gives round(28), so
     * Y=round(y*boxHeight)-28.
     */
    public void setPos(float x, float y, double f, double boxHeight, int extraOffset) {
        EditText editText = editTextList.get(index++);
        editText.setX(Math.round(x * f));
        editText.measure(0, 0);
        // x now holds the vertical offset taken from the measured height
        x = Math.round(editText.getMeasuredHeight() * 0.7f);
        y = Math.round(y * boxHeight);
        editText.setY(y - x);
    }
}
