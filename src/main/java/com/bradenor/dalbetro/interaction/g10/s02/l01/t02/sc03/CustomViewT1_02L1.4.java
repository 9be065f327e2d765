package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import static app.gdx.helpers.ViewHelper.equalsIgnoreCaseText;

import android.text.Html;
import android.widget.TextView;

import app.tracking.DebugLog;
import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Layout holding the answer views for up to eight questions; there is no answer array for question
 * 3. Each answer array is sized from its id array, so the two have to stay the same length.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    /**
     * Array elements start as null and need to be assigned before the formula checks below read
     * them by fixed index.
     */
    public TextView[] l1q1AnsTxtVw = new TextView[l1q1AnsTxtVwId.length];
    public TextView[] l1q2AnsTxtVw = new TextView[l1q2AnsTxtVwId.length];
    public TextView[] l1q4AnsTxtVw = new TextView[l1q4AnsTxtVwId.length];
    public TextView[] l1q5AnsTxtVw = new TextView[l1q5AnsTxtVwId.length];
    public TextView[] l1q6AnsTxtVw = new TextView[l1q6AnsTxtVwId.length];
    public TextView[] l1q7AnsTxtVw = new TextView[l1q7AnsTxtVwId.length];
    public TextView[] l1q8AnsTxtVw = new TextView[l1q8AnsTxtVwId.length];
    /**
     * HTML markup for the formulas, read by fixed index: 0 for question 1, 1–3 for question 2, 4–7
     * for question 4, 8–10 for question 5, 11–12 for question 6, 13–15 for question 7 and 16–20
     * for question 8. It needs at least 21 entries in this order. "H2O" has a separate entry for
     * each question (0, 7, 8, 13 and 19), so editing one entry leaves the others unchanged.
     */
    public String[] texts;
    /**
     * One flag per option. A value of 0 marks an option as not yet tapped; any other value counts
     * as tapped.
     */
    public int[] tapped;

    // Replaces plain chemical formulas in the answer views of the given question with their
    // HTML-formatted form, then makes the untapped options clickable again.
    private void checkSuperAndSubScriptsOfText(int qsNum) {
        // This is recorded on every call, whatever qsNum is. Questions 1 and 2 record a second
        // time inside their case.
        DebugLog.ActionTracker.record();
        // A qsNum outside 1–8 matches no case, so nothing is reformatted and no option is made
        // clickable again.
        switch (qsNum) {
            case 1: {
                // Question 1 has only one formula, so a match in any of its four views is rendered
                // from texts[0].
                if (equalsIgnoreCaseText(l1q1AnsTxtVw[0], "H2O")) {
                    l1q1AnsTxtVw[0].setText(Html.fromHtml(texts[0]));
                }
                if (equalsIgnoreCaseText(l1q1AnsTxtVw[1], "H2O")) {
                    l1q1AnsTxtVw[1].setText(Html.fromHtml(texts[0]));
                }
                if (equalsIgnoreCaseText(l1q1AnsTxtVw[2], "H2O")) {
                    l1q1AnsTxtVw[2].setText(Html.fromHtml(texts[0]));
                }
                if (equalsIgnoreCaseText(l1q1AnsTxtVw[3], "H2O")) {
                    l1q1AnsTxtVw[3].setText(Html.fromHtml(texts[0]));
                }
                String logMessage = "in " + qsNum;
                DebugLog.ActionTracker.record();
                // The setter takes no option index, so it runs once for each zero entry in tapped.
                // For example, tapped {1, 0, 0, 1} calls it twice, and with no zero entry it is
                // never called.
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ1();
                    }
                }

                break;
            }
            case 2: {
                // Each view is compared with every formula of its question in turn. Every
                // comparison reads the view's current text, so a replacement made by an earlier
                // check is what the later checks on that view see.
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[0], "BaCl2")) {
                    l1q2AnsTxtVw[0].setText(Html.fromHtml(texts[1]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[0], "H2SO4")) {
                    l1q2AnsTxtVw[0].setText(Html.fromHtml(texts[2]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[0], "BaSO4")) {
                    l1q2AnsTxtVw[0].setText(Html.fromHtml(texts[3]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[1], "BaCl2")) {
                    l1q2AnsTxtVw[1].setText(Html.fromHtml(texts[1]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[1], "H2SO4")) {
                    l1q2AnsTxtVw[1].setText(Html.fromHtml(texts[2]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[1], "BaSO4")) {
                    l1q2AnsTxtVw[1].setText(Html.fromHtml(texts[3]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[2], "BaCl2")) {
                    l1q2AnsTxtVw[2].setText(Html.fromHtml(texts[1]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[2], "H2SO4")) {
                    l1q2AnsTxtVw[2].setText(Html.fromHtml(texts[2]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[2], "BaSO4")) {
                    l1q2AnsTxtVw[2].setText(Html.fromHtml(texts[3]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[3], "BaCl2")) {
                    l1q2AnsTxtVw[3].setText(Html.fromHtml(texts[1]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[3], "H2SO4")) {
                    l1q2AnsTxtVw[3].setText(Html.fromHtml(texts[2]));
                }
                if (equalsIgnoreCaseText(l1q2AnsTxtVw[3], "BaSO4")) {
                    l1q2AnsTxtVw[3].setText(Html.fromHtml(texts[3]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ2();
                    }
                }
                String logMessage = "in " + qsNum;
                DebugLog.ActionTracker.record();
                break;
            }
            // Question 3 has no formulas to reformat; this case only makes its untapped options
            // clickable again.
            case 3:
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ3();
                    }
                }
                break;
            case 4:
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[0], "HNO3")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[4]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[0], "Ca(OH)2")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[5]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[0], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[6]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[0], "H2O")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[7]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[1], "HNO3")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[4]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[1], "Ca(OH)2")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[5]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[1], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[6]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[1], "H2O")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[7]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[2], "HNO3")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[4]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[2], "Ca(OH)2")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[5]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[2], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[6]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[2], "H2O")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[7]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[3], "HNO3")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[4]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[3], "Ca(OH)2")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[5]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[3], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[6]));
                }
                if (equalsIgnoreCaseText(l1q4AnsTxtVw[3], "H2O")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[7]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ4();
                    }
                }
                break;
            case 5:
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[0], "H2O")) {
                    l1q5AnsTxtVw[0].setText(Html.fromHtml(texts[8]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[0], "Fe(OH)2")) {
                    l1q5AnsTxtVw[0].setText(Html.fromHtml(texts[9]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[0], "O2")) {
                    l1q5AnsTxtVw[0].setText(Html.fromHtml(texts[10]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[1], "H2O")) {
                    l1q5AnsTxtVw[1].setText(Html.fromHtml(texts[8]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[1], "Fe(OH)2")) {
                    l1q5AnsTxtVw[1].setText(Html.fromHtml(texts[9]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[1], "O2")) {
                    l1q5AnsTxtVw[1].setText(Html.fromHtml(texts[10]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[2], "H2O")) {
                    l1q5AnsTxtVw[2].setText(Html.fromHtml(texts[8]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[2], "Fe(OH)2")) {
                    l1q5AnsTxtVw[2].setText(Html.fromHtml(texts[9]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[2], "O2")) {
                    l1q5AnsTxtVw[2].setText(Html.fromHtml(texts[10]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[3], "H2O")) {
                    l1q5AnsTxtVw[3].setText(Html.fromHtml(texts[8]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[3], "Fe(OH)2")) {
                    l1q5AnsTxtVw[3].setText(Html.fromHtml(texts[9]));
                }
                if (equalsIgnoreCaseText(l1q5AnsTxtVw[3], "O2")) {
                    l1q5AnsTxtVw[3].setText(Html.fromHtml(texts[10]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ5();
                    }
                }
                break;
            case 6:
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[0], "CuSO4")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml(texts[11]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[0], "ZnSO4")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml(texts[12]));
                }
                // A match on a bare element symbol rewrites the view with that same literal
                // symbol, not with an entry of texts.
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[0], "Cu")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml("Cu"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[0], "Zn")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml("Zn"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[1], "CuSO4")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml(texts[11]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[1], "ZnSO4")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml(texts[12]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[1], "Cu")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml("Cu"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[1], "Zn")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml("Zn"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[2], "CuSO4")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml(texts[11]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[2], "ZnSO4")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml(texts[12]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[2], "Cu")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml("Cu"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[2], "Zn")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml("Zn"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[3], "CuSO4")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml(texts[11]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[3], "ZnSO4")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml(texts[12]));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[3], "Cu")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml("Cu"));
                }
                if (equalsIgnoreCaseText(l1q6AnsTxtVw[3], "Zn")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml("Zn"));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ6();
                    }
                }
                break;
            // Question 7 checks only views 0–2, so l1q7AnsTxtVw needs at least three entries, and
            // any view past index 2 is left unchanged.
            case 7:
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[0], "H2O")) {
                    l1q7AnsTxtVw[0].setText(Html.fromHtml(texts[13]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[0], "N2O")) {
                    l1q7AnsTxtVw[0].setText(Html.fromHtml(texts[14]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[0], "NH4NO3")) {
                    l1q7AnsTxtVw[0].setText(Html.fromHtml(texts[15]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[1], "H2O")) {
                    l1q7AnsTxtVw[1].setText(Html.fromHtml(texts[13]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[1], "N2O")) {
                    l1q7AnsTxtVw[1].setText(Html.fromHtml(texts[14]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[1], "NH4NO3")) {
                    l1q7AnsTxtVw[1].setText(Html.fromHtml(texts[15]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[2], "H2O")) {
                    l1q7AnsTxtVw[2].setText(Html.fromHtml(texts[13]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[2], "N2O")) {
                    l1q7AnsTxtVw[2].setText(Html.fromHtml(texts[14]));
                }
                if (equalsIgnoreCaseText(l1q7AnsTxtVw[2], "NH4NO3")) {
                    l1q7AnsTxtVw[2].setText(Html.fromHtml(texts[15]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ7();
                    }
                }
                break;
            // Question 8 checks five views, 0–4, so l1q8AnsTxtVw needs at least five entries. The
            // other questions with formulas, except question 7, check views 0–3.
            case 8:
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[0], "Cl2")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[16]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[0], "PbCl2")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[17]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[0], "Pb3O4")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[18]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[0], "H2O")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[19]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[0], "HCl")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[20]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[1], "Cl2")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[16]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[1], "PbCl2")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[17]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[1], "Pb3O4")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[18]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[1], "H2O")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[19]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[1], "HCl")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[20]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[2], "Cl2")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[16]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[2], "PbCl2")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[17]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[2], "Pb3O4")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[18]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[2], "H2O")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[19]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[2], "HCl")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[20]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[3], "Cl2")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[16]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[3], "PbCl2")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[17]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[3], "Pb3O4")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[18]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[3], "H2O")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[19]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[3], "HCl")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[20]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[4], "Cl2")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[16]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[4], "PbCl2")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[17]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[4], "Pb3O4")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[18]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[4], "H2O")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[19]));
                }
                if (equalsIgnoreCaseText(l1q8AnsTxtVw[4], "HCl")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[20]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ8();
                    }
                }
                break;
        }

    }

}
