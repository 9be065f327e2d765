package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Custom view for eight chemical-equation questions, each with a row of answer fields checked
 * against accepted formulas when its submit control is clicked.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    /**
     * Each array gets one slot per answer field id for its question. The views themselves are
     * assigned elsewhere, and the submit check indexes them directly without a null check.
     */
    public TextView[] l1q1AnsTxtVw = new TextView[l1q1AnsTxtVwId.length];

    public TextView[] l1q2AnsTxtVw = new TextView[l1q2AnsTxtVwId.length];

    public TextView[] l1q3AnsTxtVw = new TextView[l1q3AnsTxtVwId.length];

    public TextView[] l1q4AnsTxtVw = new TextView[l1q4AnsTxtVwId.length];

    public TextView[] l1q5AnsTxtVw = new TextView[l1q5AnsTxtVwId.length];

    public TextView[] l1q6AnsTxtVw = new TextView[l1q6AnsTxtVwId.length];

    public TextView[] l1q7AnsTxtVw = new TextView[l1q7AnsTxtVwId.length];

    public TextView[] l1q8AnsTxtVw = new TextView[l1q8AnsTxtVwId.length];


    public int quesClicked;
    /**
     * Colour strings passed to Color.parseColor on every submit, one for accepted fields and one
     * for rejected fields.
     */
    public String myColorGreenL1;
    public String myColorRedL1;
    /**
     * HTML answer text per question, indexed by question number minus one.
     */
    public String[] anstexts;


    /**
     * Indexed by question number minus one; it must have at least as many entries as the highest
     * question number submitted.
     */
    public int[] clickedBef;

    // On submit, shows the answer text and colours each answer field green or red
    // depending on whether its text is one of the expected formulas for question num.
    private void setClickSubmitl1ques(final RelativeLayout submitRel,final RelativeLayout popUpRel ,final RelativeLayout CircleRel,final TextView txtVw,final int num) {

        // The listener is only installed here. Field text and both colour strings are read at
        // click time, so later edits or colour changes take effect, and every further click checks
        // and recolours again.
        ViewHelper.newBuilderWithString("in setClickSubmit=").append(quesClicked).toString();
        submitRel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The answer text fades in while the submit control fades out, before the answer
                // text is set from anstexts.
                runAnimationFade(txtVw, 0f, 1f, 200, 200, 1);
                runAnimationFade(submitRel, 1f, 0f, 200, 200, 2);
                // num is 1-based, so question 1 reads anstexts[0]; num must lie within
                // 1..anstexts.length or this throws before any field is coloured. The entry is
                // parsed as HTML, so it may carry markup such as subscripts.
                txtVw.setText(Html.fromHtml(anstexts[num-1]));
                setPopUpL1quesClickable(popUpRel, CircleRel);

                ViewHelper.newBuilderWithString("inn  qno=").append(quesClicked).toString();


                // Each entry records the question's own number rather than a flag, so after
                // question 3 is submitted clickedBef[2] == 3 and entries never submitted keep the
                // int default 0.
                clickedBef[num-1]=num;

                // Only question 1 goes through the switch, and questions 2 to 8 use the if blocks
                // below. A num outside 1..8 still fades and sets the answer text but colours no
                // field.
                switch( num){
                    case 1:
                        // The two reactant fields accept either reactant, so "NaOH" in field 0
                        // with "HCl" in field 1 is green. A product typed into a reactant field,
                        // such as "H2O" in field 0, is red.
                        if((!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[0], "HCl"))&&
                                (!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[0], "NaOH"))){
                            // Color.parseColor throws IllegalArgumentException if myColorRedL1 is
                            // not a colour string it accepts, such as "#RRGGBB". That would
                            // surface here on the click, not at setup.
                            l1q1AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }

                        if((!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[1], "NaOH"))&&
                                (!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[1], "HCl"))){
                            l1q1AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }

                        if((!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[2], "H2O"))&&
                                (!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[2], "NaCl"))){
                            l1q1AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }
                        if((!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[3], "NaCl"))&&
                                (!ViewHelper.equalsIgnoreCaseText(l1q1AnsTxtVw[3], "H2O"))){
                            l1q1AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }
                        break;
                }

                if(num==2){
                    if((!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[0], "BaCl2"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[0], "H2SO4"))){
                        l1q2AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[1], "H2SO4"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[1], "BaCl2"))){
                        l1q2AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[2], "BaSO4"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[2], "HCl"))){
                        l1q2AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[3], "HCl"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q2AnsTxtVw[3], "BaSO4"))){
                        l1q2AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                // Reactant fields accept KBr or BaI in either order, and product fields accept KI
                // or BaBr in either order.
                if(num==3){
                    if((!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[0], "KBr"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[0], "BaI"))){
                        l1q3AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[1], "BaI"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[1], "KBr"))){
                        l1q3AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[2], "KI"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[2], "BaBr"))){
                        l1q3AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[3], "BaBr"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q3AnsTxtVw[3], "KI"))){
                        l1q3AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                // Ca(OH)2 and Ca(NO3)2 are compared as typed, parentheses included.
                if(num==4){
                    if((!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[0], "HNO3"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[0], "Ca(OH)2"))){
                        l1q4AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[1], "Ca(OH)2"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[1], "HNO3"))){
                        l1q4AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[2], "Ca(NO3)2"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[2], "H2O"))){
                        l1q4AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[3], "H2O"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q4AnsTxtVw[3], "Ca(NO3)2"))){
                        l1q4AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==5){
                    // Question 5 has three reactant fields that each accept any of Fe, H2O or O2,
                    // so their order is free.
                    if((!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[0], "Fe"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[0], "H2O"))&& (!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[0], "O2"))){
                        l1q5AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q5AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[1], "Fe"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[1], "H2O"))&&(!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[1], "O2"))){
                        l1q5AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q5AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[2], "Fe"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[2], "H2O"))&& (!ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[2], "O2"))){
                        l1q5AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q5AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    // The product field has a single accepted formula, so the test is written
                    // positively and green comes first.
                    if((ViewHelper.equalsIgnoreCaseText(l1q5AnsTxtVw[3], "Fe(OH)2"))){
                        l1q5AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }else{
                        l1q5AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }

                }
                if(num==6){
                    if((!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[0], "CuSO4"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[0], "Zn"))){
                        l1q6AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[1], "Zn"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[1], "CuSO4"))){
                        l1q6AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[2], "Cu"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[2], "ZnSO4"))){
                        l1q6AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[3], "ZnSO4"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q6AnsTxtVw[3], "Cu"))){
                        l1q6AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==7){
                    // Question 7 has one reactant field and two interchangeable product fields, so
                    // only indices 0 to 2 of l1q7AnsTxtVw are used.
                    if((ViewHelper.equalsIgnoreCaseText(l1q7AnsTxtVw[0], "NH4NO3"))){
                        l1q7AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }else{
                        l1q7AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q7AnsTxtVw[1], "N2O"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q7AnsTxtVw[1], "H2O"))){
                        l1q7AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q7AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q7AnsTxtVw[2], "H2O"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q7AnsTxtVw[2], "N2O"))){
                        l1q7AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q7AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==8){
                    // Question 8 uses five fields, indices 0 to 4. l1q8AnsTxtVw must therefore
                    // hold at least five views, one more than the other questions use.
                    if((!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[0], "Pb3O4"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[0], "HCl"))){
                        l1q8AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[1], "HCl"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[1], "Pb3O4"))){
                        l1q8AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    // The three product fields each accept any of PbCl2, Cl2 or H2O in any order.
                    if((!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[2], "PbCl2"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[2], "Cl2"))&& (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[2], "H2O"))){
                        l1q8AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[3], "Cl2"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[3], "H2O"))&& (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[3], "PbCl2"))){
                        l1q8AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[4], "H2O"))&&
                            (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[4], "Cl2"))&& (!ViewHelper.equalsIgnoreCaseText(l1q8AnsTxtVw[4], "PbCl2"))){
                        l1q8AnsTxtVw[4].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[4].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

            }
        });
    }
}
