/*
 * Runs a level-1 chemistry quiz screen in which eight equation labels each open a popup where the
 * player builds an equation by tapping a formula option and then an answer slot to place it.
 * Shared fields carry the state between handlers: quesClicked names the open equation, tapped and
 * dropped mark used options and filled slots, counter counts placements, and clickedBef records
 * which equations have been submitted. An option tap disarms the options and arms the free slots
 * through a checkTappedTvl1q method, and a slot tap places the text, reformats it with subscripts
 * and re-arms the untapped options, so taps alternate between options and slots. When every slot
 * of an equation is filled, the options fade out and a submit control fades in; submitting shows
 * the full equation and colours each slot by whether it holds an accepted formula. Tapping the
 * circle control then closes the popup and re-arms all eight equation labels.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import android.content.Context;
import android.text.Html;
import android.view.View;
import app.core.ResourceUtil;
import static app.gdx.helpers.ViewHelper.equalsTextViewIgnoreCase;
import app.tracking.DebugLog;
import android.graphics.Color;
import app.gdx.helpers.ViewHelper;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

/**
 * The whole quiz lives in one layout object: its constructor inflates the screen and adds it as a
 * child, and all later behaviour is driven by click listeners and animation callbacks that read
 * and write the public fields below. Handlers for different questions share the same tapped,
 * dropped and counter fields, which works because only one popup can be open at a time: opening
 * one disarms every equation label until its circle control is tapped.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout{
	
	
	//Level 1
		public RelativeLayout level1LeftRel, popUpl1q1Rel, popUpl1q2Rel, popUpl1q3Rel, popUpl1q4Rel, popUpl1q5Rel, 
		popUpl1q6Rel,popUpl1q7Rel,popUpl1q8Rel;

		/**
		 * Question 1 is described by four parallel arrays: the layout IDs of its answer slots, the
		 * layout IDs of its option views, the option labels as HTML, and the TextViews found for
		 * those IDs. Index k of the option arrays is option k and index j of the slot arrays is
		 * slot j, and the two TextView arrays take their length from the ID arrays, so adding an
		 * ID grows the matching view array too.
		 */
		public int[] l1q1AnsTxtVwId = {R.id.tvl1q1tv1T1_02l1, R.id.tvl1q1tv222T1_02l1, R.id.tvl1q1tv3T1_02l1, R.id.tvl1q1tv444T1_02l1};
		/**
		 * Option IDs are kept in the same order as l1q1Str, because setTextOfOptionsMain copies
		 * label i into option view i.
		 */
		public int[] l1q1OptionTxtVwId = {R.id.tvl1q1naclT1_02l1, R.id.tvl1q1naohT1_02l1, R.id.tvl1q1h2oT1_02l1, R.id.tvl1q1hclT1_02l1};
		/**
		 * The sub and small tags render digits as small subscripts. Reading an option back with
		 * getText().toString() drops those spans and gives the plain formula, so the subscripted
		 * water label arrives in a slot as plain H2O until checkSuperAndSubScriptsOfText puts the
		 * markup back.
		 */
		public String[] l1q1Str = {"NaCl","NaOH","H<sub><small><small>2</small></small></sub>O","HCl"};
		public TextView[] l1q1AnsTxtVw = new TextView[l1q1AnsTxtVwId.length];
		public TextView[] l1q1OptionTxtVw = new TextView[l1q1OptionTxtVwId.length];
		
		/**
		 * Question 2 uses the same four-slot, four-option layout; its labels are only assigned in
		 * the constructor, so l1q2Str is null until then.
		 */
		public int[] l1q2AnsTxtVwId = {R.id.tvl1q2tv1T1_02l1, R.id.tvl1q2tv222T1_02l1, R.id.tvl1q2tv3T1_02l1, R.id.tvl1q2tv444T1_02l1};
		public int[] l1q2OptionTxtVwId = {R.id.tvl1q2naclT1_02l1, R.id.tvl1q2naohT1_02l1, R.id.tvl1q2h2oT1_02l1, R.id.tvl1q2hclT1_02l1};
		public String[] l1q2Str;
		public TextView[] l1q2AnsTxtVw = new TextView[l1q2AnsTxtVwId.length];
		public TextView[] l1q2OptionTxtVw = new TextView[l1q2OptionTxtVwId.length];
		
		/**
		 * Question 3 labels carry no markup, which is why checkSuperAndSubScriptsOfText has no
		 * reformatting step for it and only re-arms its options.
		 */
		public int[] l1q3AnsTxtVwId = {R.id.tvl1q3tv1T1_02l1, R.id.tvl1q3tv222T1_02l1, R.id.tvl1q3tv3T1_02l1, R.id.tvl1q3tv444T1_02l1};
		public int[] l1q3OptionTxtVwId = {R.id.tvl1q3naclT1_02l1, R.id.tvl1q3naohT1_02l1, R.id.tvl1q3h2oT1_02l1, R.id.tvl1q3hclT1_02l1};
		public String[] l1q3Str;
		public TextView[] l1q3AnsTxtVw = new TextView[l1q3AnsTxtVwId.length];
		public TextView[] l1q3OptionTxtVw = new TextView[l1q3OptionTxtVwId.length];
		
		/**
		 * Questions 4 to 6 also pair four options with four slots, so their slot handlers open
		 * submit when counter reaches 4.
		 */
		public int[] l1q4AnsTxtVwId = {R.id.tvl1q4tv1T1_02l1, R.id.tvl1q4tv222T1_02l1, R.id.tvl1q4tv3T1_02l1, R.id.tvl1q4tv444T1_02l1};
		public int[] l1q4OptionTxtVwId = {R.id.tvl1q4naclT1_02l1, R.id.tvl1q4naohT1_02l1, R.id.tvl1q4h2oT1_02l1, R.id.tvl1q4hclT1_02l1};
		public String[] l1q4Str;
		public TextView[] l1q4AnsTxtVw = new TextView[l1q4AnsTxtVwId.length];
		public TextView[] l1q4OptionTxtVw = new TextView[l1q4OptionTxtVwId.length];
		
		public int[] l1q5AnsTxtVwId = {R.id.tvl1q5tv1T1_02l1, R.id.tvl1q5tv222T1_02l1, R.id.tvl1q5tv3T1_02l1, R.id.tvl1q5tv444T1_02l1};
		public int[] l1q5OptionTxtVwId = {R.id.tvl1q5naclT1_02l1, R.id.tvl1q5naohT1_02l1, R.id.tvl1q5h2oT1_02l1, R.id.tvl1q5hclT1_02l1};
		public String[] l1q5Str;
		public TextView[] l1q5AnsTxtVw = new TextView[l1q5AnsTxtVwId.length];
		public TextView[] l1q5OptionTxtVw = new TextView[l1q5OptionTxtVwId.length];
		
		public int[] l1q6AnsTxtVwId = {R.id.tvl1q6tv1T1_02l1, R.id.tvl1q6tv222T1_02l1, R.id.tvl1q6tv3T1_02l1, R.id.tvl1q6tv444T1_02l1};
		public int[] l1q6OptionTxtVwId = {R.id.tvl1q6naclT1_02l1, R.id.tvl1q6naohT1_02l1, R.id.tvl1q6h2oT1_02l1, R.id.tvl1q6hclT1_02l1};
		public String[] l1q6Str;
		public TextView[] l1q6AnsTxtVw = new TextView[l1q6AnsTxtVwId.length];
		public TextView[] l1q6OptionTxtVw = new TextView[l1q6OptionTxtVwId.length];
		
		
		/**
		 * Question 7 has three slots and three options, so its slot handlers open submit at
		 * counter 3 and its option loop stops after index 2.
		 */
		public int[] l1q7AnsTxtVwId = {R.id.tvl1q7tv222T1_02l1, R.id.tvl1q7tv3T1_02l1, R.id.tvl1q7tv444T1_02l1};
		public int[] l1q7OptionTxtVwId = {R.id.tvl1q7naclT1_02l1, R.id.tvl1q7naohT1_02l1, R.id.tvl1q7h2oT1_02l1};
		public String[] l1q7Str;
		public TextView[] l1q7AnsTxtVw = new TextView[l1q7AnsTxtVwId.length];
		public TextView[] l1q7OptionTxtVw = new TextView[l1q7OptionTxtVwId.length];
		
		/**
		 * Question 8 has five slots and five options; its slot handlers open submit at counter 5,
		 * and its fifth slot keeps its placed-once flag in checkE because the check arrays cover
		 * only four slot columns.
		 */
		public int[] l1q8AnsTxtVwId = {R.id.tvl1q8tv1T1_02l1, R.id.tvl1q8tv222T1_02l1, R.id.tvl1q8tv3T1_02l1, R.id.tvl1q8tv444T1_02l1, R.id.tvl1q8tv5T1_02l1};
		public int[] l1q8OptionTxtVwId = {R.id.tvl1q8naclT1_02l1, R.id.tvl1q8naohT1_02l1, R.id.tvl1q8h2oT1_02l1, R.id.tvl1q8hclT1_02l1, R.id.tvl1q85T1_02l1};
		public String[] l1q8Str;
		public TextView[] l1q8AnsTxtVw = new TextView[l1q8AnsTxtVwId.length];
		public TextView[] l1q8OptionTxtVw = new TextView[l1q8OptionTxtVwId.length];
		/**
		 * Markup versions of formulas used when reformatting slots, grouped by question: index 0
		 * for question 1, 1 to 3 for question 2, 4 to 7 for question 4, 8 to 10 for question 5, 11
		 * and 12 for question 6, 13 to 15 for question 7 and 16 to 20 for question 8.
		 */
		public String[] texts;
		/**
		 * Full equation text per question, indexed by question number minus one and shown in that
		 * question's answer view when it is submitted.
		 */
		public String[] anstexts;
		
		/**
		 * Entry k holds k + 1 once option k of the open question has been tapped and 0 otherwise;
		 * the option setters arm only entries that are not yet marked. It has five entries to
		 * cover the five options of question 8.
		 */
		public int[] tapped;
		/**
		 * Entry n − 1 holds n after question n has been submitted. Nothing in this class clears
		 * it, so reopening a submitted question skips arming its options.
		 */
		public int[] clickedBef;
		/**
		 * Entry j holds j + 1 once answer slot j of the open question has been filled, so a filled
		 * slot is left unarmed by later option taps. Only the first five entries are written.
		 */
		public int[] dropped;
		/**
		 * Hex colour strings parsed with Color.parseColor when submit colours each slot: the red
		 * field for a slot whose text is not accepted for its position, the green field for one
		 * that is.
		 */
		public String myColorRedL1, myColorGreenL1;
		/**
		 * Number of the open question, 1 to 8, set when its label is tapped; every slot handler
		 * passes it to checkSuperAndSubScriptsOfText, which uses it to choose the formulas to
		 * reformat and the options to re-arm. It is 0 before any label is tapped.
		 */
		public int quesClicked;
		/**
		 * Placements made in the open popup; it is reset when a label is tapped and compared with
		 * the slot count of the question (4, or 3 for question 7, or 5 for question 8) after each
		 * placement.
		 */
		public int counter;
		
		/**
		 * firstplayed becomes true after the first label tap starts the narration audio, which
		 * moves every later label tap onto the branch that arms options immediately. checkE is the
		 * placed-once flag of the fifth slot of question 8.
		 */
		public boolean checkA, checkB, checkC, checkD, checkE, firstplayed;
		/**
		 * Placed-once flags indexed by question number minus one, one array per slot column A to
		 * D: question 3 slot 0 uses checkAarr[2] and question 8 slot 3 uses checkDarr[7]. Once a
		 * flag is true, a later placement into that slot still counts but leaves its text
		 * unchanged.
		 */
		public boolean[] checkAarr ,checkBarr, checkCarr, checkDarr;

		public boolean l2q1val, l2q2val, l2q3val, l2q4val,  l2q5val;
		
		public LayoutInflater inflator;
		/**
		 * Parent of the inflated screen; every findViewById lookup in the constructor runs against
		 * it rather than against this layout.
		 */
		public RelativeLayout rootContainer;
		
		
		// Level 1 layout
		public TextView tvlevel1popupT1_02l1,tvlevel1q2popupT1_02l1,tvlevel1q3popupT1_02l1,tvlevel1q4popupT1_02l1,tvlevel1q5popupT1_02l1,tvlevel1q6popupT1_02l1,tvlevel1q7popupT1_02l1,tvlevel1q8popupT1_02l1,  tvl1eq5popupT1_02l1, tvl1eq6popupT1_02l1, tvl1eq4popupT1_02l1, tvl1eq3popupT1_02l1, tvl1eq2popupT1_02l1, tvl1eq1popupT1_02l1,tvl1eq7popupT1_02l1,  tvl1eq8popupT1_02l1,tvquestionpopup5T1_02l1;
		/**
		 * circlel1qNRel closes popup N and is armed only by submit, and submitl1eqNRel is armed by
		 * the fade-in that follows the last placement; relcirclehome1T1_02L1 is the home control
		 * handled in the constructor.
		 */
		public RelativeLayout relcirclehome1T1_02L1, submitl1eq1Rel, submitl1eq2Rel, submitl1eq3Rel, submitl1eq4Rel, submitl1eq5Rel, submitl1eq6Rel, submitl1eq7Rel, submitl1eq8Rel, circlel1q1Rel, circlel1q2Rel, circlel1q3Rel, circlel1q4Rel, circlel1q5Rel, circlel1q6Rel,circlel1q7Rel, circlel1q8Rel;
		/**
		 * level1eqNTxtVw are the eight equation labels that open popups, and the ansPopUp views
		 * receive the full equation text from anstexts when the matching question is submitted.
		 */
		public TextView level1eq1TxtVw, level1eq2TxtVw, level1eq3TxtVw, level1eq4TxtVw, level1eq5TxtVw, level1eq6TxtVw, level1eq7TxtVw,level1eq8TxtVw,  ansPopUpTxtVw, ansPopUpl1q2TxtVw, ansPopUpl1q3TxtVw, ansPopUpl1q4TxtVw, ansPopUpl1q5TxtVw, ansPopUpl1q6TxtVw,ansPopUpl1q7TxtVw,  ansPopUpl1q8TxtVw;

		/**
		 * Latest option text read by an option handler. The checkTappedTvl1q methods take their
		 * own val parameter, which shadows this field inside them, so each armed slot keeps the
		 * text passed in when it was armed.
		 */
		public String val = "";

    /**
     * Everything the handlers later touch is bound here before setallL1Active arms the labels,
     * because a label tap immediately reads the option arrays, popups and label views. The
     * per-question label arrays must also be filled first, since setTextOfOptionsMain reads them
     * on the first label tap.
     */
    public CustomViewT1_02L1(Context context) {
        super(context);

        // Each label array must have at least as many entries as its option-view array:
        // setTextOfOptionsMain loops over the views and reads the label at the same index. Here
        // the counts match, for example three labels for question 7 and five for question 8.
        l1q2Str = new String[]{"BaSO<sub><small><small>4</small></small></sub>","H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>","BaCl<sub><small><small>2</small></small></sub>","HCl"};
        l1q3Str = new String[]{"KI","KBr","BaI","BaBr"};
        l1q4Str = new String[]{"HNO<sub><small><small>3</small></small></sub>","H<sub><small><small>2</small></small></sub>O","Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>","Ca(OH)<sub><small><small>2</small></small></sub>"};
        l1q5Str = new String[]{"Fe(OH)<sub><small><small>2</small></small></sub>","H<sub><small><small>2</small></small></sub>O","O<sub><small><small>2</small></small></sub>","Fe"};
        l1q6Str = new String[]{"CuSO<sub><small><small>4</small></small></sub>","ZnSO<sub><small><small>4</small></small></sub>","Zn","Cu"};
        l1q7Str = new String[]{"H<sub><small><small>2</small></small></sub>O","N<sub><small><small>2</small></small></sub>O","NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub>"};
        l1q8Str = new String[]{"Cl<sub><small><small>2</small></small></sub>","PbCl<sub><small><small>2</small></small></sub>","Pb<sub><small><small>3</small></small></sub>O<sub><small><small>4</small></small></sub>","H<sub><small><small>2</small></small></sub>O","HCl"};

        // The order here must stay in step with the fixed indices used by
        // checkSuperAndSubScriptsOfText; inserting an entry would shift every later question onto
        // the wrong formula.
        texts = new String[]{"H<sub><small><small>2</small></small></sub>O","BaCl<sub><small><small>2</small></small></sub>"," H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>","BaSO<sub><small><small>4</small></small></sub>","HNO<sub><small><small>3</small></small></sub>","Ca(OH)<sub><small><small>2</small></small></sub>","Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>","H<sub><small><small>2</small></small></sub>O","H<sub><small><small>2</small></small></sub>O","Fe(OH)<sub><small><small>2</small></small></sub>","O<sub><small><small>2</small></small></sub>","CuSO<sub><small><small><small>4</small></small></small></sub>","ZnSO<sub><small><small>4</small></small></sub>","H<sub><small><small>2</small></small></sub>O","N<sub><small><small>2</small></small></sub>O","NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub>","Cl<sub><small><small>2</small></small></sub>","PbCl<sub><small><small>2</small></small></sub>","Pb<sub><small><small>3</small></small></sub>O<sub><small><small>4<small></small></small></sub>","H<sub><small><small>2</small></small></sub>O","HCl"};
        // One equation per question in question order; setClickSubmitl1ques shows entry num − 1,
        // so question 3 shows KBr + BaI -> KI + BaBr.
        anstexts = new String[]{"HCl + NaOH -> H<sub><small><small>2</small></small></sub>O + NaCl","BaCl<sub><small><small>2</small></small></sub> + H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub> -> BaSO<sub><small><small>4</small></small></sub> + HCl","KBr + BaI -> KI + BaBr","HNO<sub><small><small>3</small></small></sub> + Ca(OH)<sub><small><small>2</small></small></sub>  ->  Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>  + H<sub><small><small>2</small></small></sub>O","Fe + H<sub><small><small>2</small></small></sub>O + O<sub><small><small>2</small></small></sub>-> Fe(OH)<sub><small><small>2</small></small></sub> ","CuSO<sub><small><small>4</small></small></sub> +  Zn  -> Cu + ZnSO<sub><small><small>4</small></small></sub>","NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub> ->  N<sub><small><small>2</small></small></sub>O + H<sub><small><small>2</small></small></sub>O","Pb<sub><small><small>3</small></small></sub>O<sub><small><small>4</small></small></sub> + HCl -> PbCl<sub><small><small>2</small></small></sub> + Cl<sub><small><small>2</small></small></sub> + H<sub><small><small>2</small></small></sub>O"};

        myColorRedL1 = "#f48fb1";
        myColorGreenL1 = "#66bb6a";

        // Both start at 0, meaning no popup is open and nothing has been placed.
        counter = 0;
        quesClicked = 0;

        // Eight entries, one per question; the default false means every slot accepts the text of
        // its first placement.
        checkAarr = new boolean[8];
        checkBarr = new boolean[8];
        checkCarr = new boolean[8];
        checkDarr = new boolean[8];

        // The layout inflater comes from the system service of the supplied context.
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent returns the layout root unattached, and addView then
        // attaches it here; with a null parent the layout parameters written on that root are not
        // applied during inflation.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l01_t01_02_l1, null);
        addView(rootContainer);

        level1LeftRel = (RelativeLayout)rootContainer.findViewById(R.id.rellevel1T1_02l1);

        relcirclehome1T1_02L1 = (RelativeLayout)rootContainer.findViewById(R.id.relcirclehome1T1_02L1);

        // Each of the eight popups has its own header view; all get the same Level 1 text with the
        // digit enlarged by two big tags.
        tvlevel1popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1popupT1_02l1);
        tvlevel1q2popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q2popupT1_02l1);
        tvlevel1q3popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q3popupT1_02l1);
        tvlevel1q4popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q4popupT1_02l1);
        tvlevel1q5popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q5popupT1_02l1);
        tvlevel1q6popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q6popupT1_02l1);
        tvlevel1q7popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q7popupT1_02l1);
        tvlevel1q8popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q8popupT1_02l1);

        tvlevel1popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q2popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q3popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q4popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q5popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q6popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q7popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q8popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));

        // The question-5 popup carries an extra prompt view whose HTML text is set once here.
        tvquestionpopup5T1_02l1 = (TextView)rootContainer.findViewById(R.id.tvquestionpopup5T1_02l1);
        tvquestionpopup5T1_02l1.setText(Html.fromHtml("When iron nails are exposed to moist air and oxygen, ferric hydroxide is formed. (Ferric<br/>hydroxide dehydrates to form rust which is Fe<sub><small><small>2</small></small><sup></small></small></small></small>O<sub><small><small>3</small></small><sup></small></small></small></small>.nH<sub><small><small>2</small></small><sup></small></small></small></small>O)."));

        // Popup headers are filled from equation 8 down to 1; only the number differs, and the
        // equation-1 header is looked up by an ID without the l1 part.
        tvl1eq8popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq8popupT1_02l1);
        tvl1eq8popupT1_02l1.setText(Html.fromHtml("Equation <big><big>8</big></big>"));

        tvl1eq7popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq7popupT1_02l1);
        tvl1eq7popupT1_02l1.setText(Html.fromHtml("Equation <big><big>7</big></big>"));

        tvl1eq6popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq6popupT1_02l1);
        tvl1eq6popupT1_02l1.setText(Html.fromHtml("Equation <big><big>6</big></big>"));

        tvl1eq5popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq5popupT1_02l1);
        tvl1eq5popupT1_02l1.setText(Html.fromHtml("Equation <big><big>5</big></big>"));

        tvl1eq4popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq4popupT1_02l1);
        tvl1eq4popupT1_02l1.setText(Html.fromHtml("Equation <big><big>4</big></big>"));

        tvl1eq3popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq3popupT1_02l1);
        tvl1eq3popupT1_02l1.setText(Html.fromHtml("Equation <big><big>3</big></big>"));

        tvl1eq2popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvl1eq2popupT1_02l1);
        tvl1eq2popupT1_02l1.setText(Html.fromHtml("Equation <big><big>2</big></big>"));

        tvl1eq1popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tveq1popupT1_02l1);
        tvl1eq1popupT1_02l1.setText(Html.fromHtml("Equation <big><big>1</big></big>"));



        // The eight labels on the main screen; tapping label N opens popup N through the listener
        // that setClickL1Eqns installs.
        level1eq1TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq1T1_02l1);
        level1eq2TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq2T1_02l1);
        level1eq3TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq3T1_02l1);
        level1eq4TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq4T1_02l1);
        level1eq5TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq5T1_02l1);
        level1eq6TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq6T1_02l1);
        level1eq7TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq7T1_02l1);
        level1eq8TxtVw = (TextView)rootContainer.findViewById(R.id.tvlevel1eq8T1_02l1);

        level1eq1TxtVw.setText(Html.fromHtml("Equation <big><big>1</big></big>"));
        level1eq2TxtVw.setText(Html.fromHtml("Equation <big><big>2</big></big>"));
        level1eq3TxtVw.setText(Html.fromHtml("Equation <big><big>3</big></big>"));
        level1eq4TxtVw.setText(Html.fromHtml("Equation <big><big>4</big></big>"));
        level1eq5TxtVw.setText(Html.fromHtml("Equation <big><big>5</big></big>"));
        level1eq6TxtVw.setText(Html.fromHtml("Equation <big><big>6</big></big>"));
        level1eq7TxtVw.setText(Html.fromHtml("Equation <big><big>7</big></big>"));
        level1eq8TxtVw.setText(Html.fromHtml("Equation <big><big>8</big></big>"));

        // circlel1qNRel is bound to the relcross ID of equation N; setClickSubmitl1ques later
        // passes it to setPopUpL1quesClickable as the view that closes popup N.
        circlel1q1Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq1T1_02l1);
        circlel1q2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq2T1_02l1);
        circlel1q3Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq3T1_02l1);
        circlel1q4Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq4T1_02l1);
        circlel1q5Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq5T1_02l1);
        circlel1q6Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq6T1_02l1);
        circlel1q7Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq7T1_02l1);
        circlel1q8Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq8T1_02l1);

        // Popups zoom in from scale 0 when their label is tapped and zoom out to GONE when their
        // circle control is tapped.
        popUpl1q1Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q1T1_02l1);
        popUpl1q2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q2T1_02l1);
        popUpl1q3Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q3T1_02l1);
        popUpl1q4Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q4T1_02l1);
        popUpl1q5Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q5T1_02l1);
        popUpl1q6Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q6T1_02l1);
        popUpl1q7Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q7T1_02l1);
        popUpl1q8Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q8T1_02l1);

        // Submit layouts fade in only after every slot of their question is filled, and receive
        // their click listener only when that fade ends.
        submitl1eq1Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq1T1_02l1);
        submitl1eq2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq2T1_02l1);
        submitl1eq3Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq3T1_02l1);
        submitl1eq4Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq4T1_02l1);
        submitl1eq5Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq5T1_02l1);
        submitl1eq6Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq6T1_02l1);
        submitl1eq7Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq7T1_02l1);
        submitl1eq8Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq8T1_02l1);

        // Answer views, one per popup, which fade in with the full equation on submit.
        ansPopUpTxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupT1_02l1);
        ansPopUpl1q2TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q2T1_02l1);
        ansPopUpl1q3TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q3T1_02l1);
        ansPopUpl1q4TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q4T1_02l1);
        ansPopUpl1q5TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q5T1_02l1);
        ansPopUpl1q6TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q6T1_02l1);
        ansPopUpl1q7TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q7T1_02l1);
        ansPopUpl1q8TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q8T1_02l1);

        // dropped has eight entries and tapped five, covering the five slots and options of
        // question 8; clickedBef has thirteen, of which indices 0 to 7 are written on submit.
        dropped = new int[8];
        tapped = new int[5];
        clickedBef = new int[13];

        // Each loop fills one view array from its ID array by index, so slot j of a question is
        // always the view with the j-th ID.
        for(int i=0;i< l1q1AnsTxtVwId.length;i++){
            l1q1AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q1AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q1OptionTxtVwId.length;i++){
            l1q1OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q1OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q2AnsTxtVwId.length;i++){
            l1q2AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q2AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q2OptionTxtVwId.length;i++){
            l1q2OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q2OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q3AnsTxtVwId.length;i++){
            l1q3AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q3AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q3OptionTxtVwId.length;i++){
            l1q3OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q3OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q4AnsTxtVwId.length;i++){
            l1q4AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q4AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q4OptionTxtVwId.length;i++){
            l1q4OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q4OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q5AnsTxtVwId.length;i++){
            l1q5AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q5AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q5OptionTxtVwId.length;i++){
            l1q5OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q5OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q6AnsTxtVwId.length;i++){
            l1q6AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q6AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q6OptionTxtVwId.length;i++){
            l1q6OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q6OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q7AnsTxtVwId.length;i++){
            l1q7AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q7AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q7OptionTxtVwId.length;i++){
            l1q7OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q7OptionTxtVwId[i]);
        }
        for(int i=0;i< l1q8AnsTxtVwId.length;i++){
            l1q8AnsTxtVw[i] = (TextView)rootContainer.findViewById(l1q8AnsTxtVwId[i]);
        }
        for(int i=0;i< l1q8OptionTxtVwId.length;i++){
            l1q8OptionTxtVw[i] = (TextView)rootContainer.findViewById(l1q8OptionTxtVwId[i]);
        }

        // Arms the eight equation labels last, once every view their handlers reach has been
        // bound.
        setallL1Active();

        // The home button works only once.
        relcirclehome1T1_02L1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(1);
                relcirclehome1T1_02L1.setOnClickListener(null);
            }
        });

        ResourceUtil.forceGcAndNotify();
        // Cleanup registered with ResourceUtil: when it reports the screen destroyed, disposeAll
        // runs first and ResourceUtil.releaseMediaPlayer second.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {

                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

	/**
	 * Fades out the options of question 1 and fades in its submit layout.
	 */
	private void checkForSubmitActivate()
	{
		// Code 2 tells runAnimationFade to set each option GONE when its fade ends, so a hidden
		// option can no longer be tapped.
		int visibility=2;
		ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
		// Each option fades from opaque to transparent over 200 ms after a 200 ms delay.
		runAnimationFade(l1q1OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q1OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q1OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q1OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		// Code 10 makes runAnimationFade show the submit layout at alpha 0 first and, after a 500
		// ms delay and a 500 ms fade-in, call setClickSubmitl1ques for question 1, so submit gets
		// its listener only when the fade has finished.
		runAnimationFade(submitl1eq1Rel, 0.0f, 1.0f, 500, 500, 10);
		
	}
	
	

	/**
	 * Question 2 variant: its four options fade out and code 11 makes the fade-end callback arm
	 * submitl1eq2Rel together with popup 2, circle 2 and ansPopUpl1q2TxtVw.
	 */
	private void checkForSubmitActivatel1q2()
	{
		int visibility=2;
		ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q2OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q2OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q2OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q2OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq2Rel, 0.0f, 1.0f, 500, 500, 11);
		
	}
	
	/**
	 * Question 3 variant; code 12 arms submit for popup 3 when the fade-in ends.
	 */
	private void checkForSubmitActivatel1q3()
	{
		int visibility=2;
		ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q3OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q3OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q3OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q3OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq3Rel, 0.0f, 1.0f, 500, 500, 12);
		
	}
	
	/**
	 * Question 4 variant; code 13 arms submit for popup 4 when the fade-in ends.
	 */
	private void checkForSubmitActivatel1q4()
	{
		int visibility=2;
		ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q4OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q4OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q4OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q4OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq4Rel, 0.0f, 1.0f, 500, 500, 13);
		
	}
	/**
	 * Question 5 variant; code 14 arms submit for popup 5 when the fade-in ends.
	 */
	private void checkForSubmitActivatel1q5()
	{
		int visibility=2;
		ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q5OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q5OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q5OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q5OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq5Rel, 0.0f, 1.0f, 500, 500, 14);
		
	}
/**
 * Question 6 variant; code 15 arms submit for popup 6 when the fade-in ends.
 */
private void checkForSubmitActivatel1q6()
	{
		int visibility=2;
		ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q6OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q6OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q6OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q6OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq6Rel, 0.0f, 1.0f, 500, 500, 15);
		
	}
/**
 * Question 7 variant, fading only its three options; code 16 arms submit for popup 7.
 */
private void checkForSubmitActivatel1q7()
{
	int visibility=2;
	ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
	runAnimationFade(l1q7OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q7OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q7OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(submitl1eq7Rel, 0.0f, 1.0f, 500, 500, 16);
	
}

/**
 * Question 8 variant, fading all five options; code 17 arms submit for popup 8.
 */
private void checkForSubmitActivatel1q8()
{
	int visibility=2;
	ViewHelper.newBuilderWithString("innn counter").append(counter).toString();
	runAnimationFade(l1q8OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[4], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(submitl1eq8Rel, 0.0f, 1.0f, 500, 500, 17);
	
}

    // Replaces plain chemical formulas in the answer views of the given question with their
    // HTML-formatted form, then makes the untapped options clickable again.
    private void checkSuperAndSubScriptsOfText(int qsNum) {
        DebugLog.ActionTracker.record();
        // qsNum is quesClicked at every call site, so it names the open popup; a value outside 1
        // to 8 matches no case and nothing is reformatted or re-armed.
        switch (qsNum) {
            case 1: {
                // Among question 1's formulas only water carries markup; NaCl, NaOH and HCl are
                // plain and stay as placed. Each slot is tested because the formula may have
                // landed in any of the four.
                if (equalsTextViewIgnoreCase(l1q1AnsTxtVw[0], "H2O")) {
                    l1q1AnsTxtVw[0].setText(Html.fromHtml(texts[0]));
                }
                if (equalsTextViewIgnoreCase(l1q1AnsTxtVw[1], "H2O")) {
                    l1q1AnsTxtVw[1].setText(Html.fromHtml(texts[0]));
                }
                if (equalsTextViewIgnoreCase(l1q1AnsTxtVw[2], "H2O")) {
                    l1q1AnsTxtVw[2].setText(Html.fromHtml(texts[0]));
                }
                if (equalsTextViewIgnoreCase(l1q1AnsTxtVw[3], "H2O")) {
                    l1q1AnsTxtVw[3].setText(Html.fromHtml(texts[0]));
                }
                String logMessage = "in " + qsNum;
                DebugLog.ActionTracker.record();
                // Calls the question's option setter once for every zero entry of tapped. For
                // questions 1 to 7 entry 4 is never written, so the setter runs at least once;
                // each run registers listeners only on options still unmarked, so repeated runs
                // register the same listeners again and, once all options are used, register none.
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ1();
                    }
                }

                break;
            }
            case 2: {
                // Each slot is checked against the three question-2 formulas that carry markup, in
                // the order BaCl2, H2SO4, BaSO4 (texts[1] to texts[3]); HCl stays plain. After a
                // slot is rewritten its text reads as the same letters, so the later tests in that
                // slot's chain do not match a second formula.
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[0], "BaCl2")) {
                    l1q2AnsTxtVw[0].setText(Html.fromHtml(texts[1]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[0], "H2SO4")) {
                    l1q2AnsTxtVw[0].setText(Html.fromHtml(texts[2]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[0], "BaSO4")) {
                    l1q2AnsTxtVw[0].setText(Html.fromHtml(texts[3]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[1], "BaCl2")) {
                    l1q2AnsTxtVw[1].setText(Html.fromHtml(texts[1]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[1], "H2SO4")) {
                    l1q2AnsTxtVw[1].setText(Html.fromHtml(texts[2]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[1], "BaSO4")) {
                    l1q2AnsTxtVw[1].setText(Html.fromHtml(texts[3]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[2], "BaCl2")) {
                    l1q2AnsTxtVw[2].setText(Html.fromHtml(texts[1]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[2], "H2SO4")) {
                    l1q2AnsTxtVw[2].setText(Html.fromHtml(texts[2]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[2], "BaSO4")) {
                    l1q2AnsTxtVw[2].setText(Html.fromHtml(texts[3]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[3], "BaCl2")) {
                    l1q2AnsTxtVw[3].setText(Html.fromHtml(texts[1]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[3], "H2SO4")) {
                    l1q2AnsTxtVw[3].setText(Html.fromHtml(texts[2]));
                }
                if (equalsTextViewIgnoreCase(l1q2AnsTxtVw[3], "BaSO4")) {
                    l1q2AnsTxtVw[3].setText(Html.fromHtml(texts[3]));
                }
                // Here the re-arming follows the reformatting. The option that led to this
                // placement was marked in tapped during its own click, before any slot could be
                // tapped, so it is not armed again.
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ2();
                    }
                }
                String logMessage = "in " + qsNum;
                DebugLog.ActionTracker.record();
                break;
            }
            // Question 3 formulas carry no markup, so there is nothing to reformat and only the
            // untapped options are re-armed.
            case 3:
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ3();
                    }
                }
                break;
            case 4:
                // Question 4 maps HNO3, Ca(OH)2, Ca(NO3)2 and H2O onto texts[4] to texts[7]; all
                // four carry markup, so every filled slot ends up formatted.
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[0], "HNO3")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[4]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[0], "Ca(OH)2")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[5]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[0], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[6]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[0], "H2O")) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(texts[7]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[1], "HNO3")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[4]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[1], "Ca(OH)2")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[5]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[1], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[6]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[1], "H2O")) {
                    l1q4AnsTxtVw[1].setText(Html.fromHtml(texts[7]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[2], "HNO3")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[4]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[2], "Ca(OH)2")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[5]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[2], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[6]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[2], "H2O")) {
                    l1q4AnsTxtVw[2].setText(Html.fromHtml(texts[7]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[3], "HNO3")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[4]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[3], "Ca(OH)2")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[5]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[3], "Ca(NO3)2")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[6]));
                }
                if (equalsTextViewIgnoreCase(l1q4AnsTxtVw[3], "H2O")) {
                    l1q4AnsTxtVw[3].setText(Html.fromHtml(texts[7]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ4();
                    }
                }
                break;
            case 5:
                // Question 5 maps H2O, Fe(OH)2 and O2 onto texts[8] to texts[10]; Fe carries no
                // markup and stays as placed.
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[0], "H2O")) {
                    l1q5AnsTxtVw[0].setText(Html.fromHtml(texts[8]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[0], "Fe(OH)2")) {
                    l1q5AnsTxtVw[0].setText(Html.fromHtml(texts[9]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[0], "O2")) {
                    l1q5AnsTxtVw[0].setText(Html.fromHtml(texts[10]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[1], "H2O")) {
                    l1q5AnsTxtVw[1].setText(Html.fromHtml(texts[8]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[1], "Fe(OH)2")) {
                    l1q5AnsTxtVw[1].setText(Html.fromHtml(texts[9]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[1], "O2")) {
                    l1q5AnsTxtVw[1].setText(Html.fromHtml(texts[10]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[2], "H2O")) {
                    l1q5AnsTxtVw[2].setText(Html.fromHtml(texts[8]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[2], "Fe(OH)2")) {
                    l1q5AnsTxtVw[2].setText(Html.fromHtml(texts[9]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[2], "O2")) {
                    l1q5AnsTxtVw[2].setText(Html.fromHtml(texts[10]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[3], "H2O")) {
                    l1q5AnsTxtVw[3].setText(Html.fromHtml(texts[8]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[3], "Fe(OH)2")) {
                    l1q5AnsTxtVw[3].setText(Html.fromHtml(texts[9]));
                }
                if (equalsTextViewIgnoreCase(l1q5AnsTxtVw[3], "O2")) {
                    l1q5AnsTxtVw[3].setText(Html.fromHtml(texts[10]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ5();
                    }
                }
                break;
            case 6:
                // Question 6 maps CuSO4 and ZnSO4 onto texts[11] and texts[12]; Cu and Zn are set
                // again from the same plain text, which leaves them as they were.
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[0], "CuSO4")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml(texts[11]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[0], "ZnSO4")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml(texts[12]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[0], "Cu")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml("Cu"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[0], "Zn")) {
                    l1q6AnsTxtVw[0].setText(Html.fromHtml("Zn"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[1], "CuSO4")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml(texts[11]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[1], "ZnSO4")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml(texts[12]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[1], "Cu")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml("Cu"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[1], "Zn")) {
                    l1q6AnsTxtVw[1].setText(Html.fromHtml("Zn"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[2], "CuSO4")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml(texts[11]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[2], "ZnSO4")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml(texts[12]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[2], "Cu")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml("Cu"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[2], "Zn")) {
                    l1q6AnsTxtVw[2].setText(Html.fromHtml("Zn"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[3], "CuSO4")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml(texts[11]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[3], "ZnSO4")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml(texts[12]));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[3], "Cu")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml("Cu"));
                }
                if (equalsTextViewIgnoreCase(l1q6AnsTxtVw[3], "Zn")) {
                    l1q6AnsTxtVw[3].setText(Html.fromHtml("Zn"));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ6();
                    }
                }
                break;
            case 7:
                // Question 7 has three slots; H2O, N2O and NH4NO3 map onto texts[13] to texts[15].
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[0], "H2O")) {
                    l1q7AnsTxtVw[0].setText(Html.fromHtml(texts[13]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[0], "N2O")) {
                    l1q7AnsTxtVw[0].setText(Html.fromHtml(texts[14]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[0], "NH4NO3")) {
                    l1q7AnsTxtVw[0].setText(Html.fromHtml(texts[15]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[1], "H2O")) {
                    l1q7AnsTxtVw[1].setText(Html.fromHtml(texts[13]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[1], "N2O")) {
                    l1q7AnsTxtVw[1].setText(Html.fromHtml(texts[14]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[1], "NH4NO3")) {
                    l1q7AnsTxtVw[1].setText(Html.fromHtml(texts[15]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[2], "H2O")) {
                    l1q7AnsTxtVw[2].setText(Html.fromHtml(texts[13]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[2], "N2O")) {
                    l1q7AnsTxtVw[2].setText(Html.fromHtml(texts[14]));
                }
                if (equalsTextViewIgnoreCase(l1q7AnsTxtVw[2], "NH4NO3")) {
                    l1q7AnsTxtVw[2].setText(Html.fromHtml(texts[15]));
                }
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ7();
                    }
                }
                break;
            case 8:
                // Question 8 tests all five slots against Cl2, PbCl2, Pb3O4, H2O and HCl, which
                // map onto texts[16] to texts[20].
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "Cl2")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[16]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "PbCl2")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[17]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "Pb3O4")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[18]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "H2O")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[19]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "HCl")) {
                    l1q8AnsTxtVw[0].setText(Html.fromHtml(texts[20]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "Cl2")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[16]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "PbCl2")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[17]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "Pb3O4")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[18]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "H2O")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[19]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "HCl")) {
                    l1q8AnsTxtVw[1].setText(Html.fromHtml(texts[20]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "Cl2")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[16]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "PbCl2")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[17]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "Pb3O4")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[18]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "H2O")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[19]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "HCl")) {
                    l1q8AnsTxtVw[2].setText(Html.fromHtml(texts[20]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "Cl2")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[16]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "PbCl2")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[17]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "Pb3O4")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[18]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "H2O")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[19]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "HCl")) {
                    l1q8AnsTxtVw[3].setText(Html.fromHtml(texts[20]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "Cl2")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[16]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "PbCl2")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[17]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "Pb3O4")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[18]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "H2O")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[19]));
                }
                if (equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "HCl")) {
                    l1q8AnsTxtVw[4].setText(Html.fromHtml(texts[20]));
                }
                // Once all five options of question 8 are tapped, every entry of tapped is nonzero
                // and the setter is not called at all.
                for (int i = 0; i < tapped.length; i++) {
                    if (tapped[i] == 0) {
                        setl1optionclickableQ8();
                    }
                }
                break;
        }

    }

    /**
     * Arms every empty answer slot of question 1 so that the next slot tap places val there. Slot
     * j is skipped when dropped[j] already holds j + 1, so a filled slot does not take a second
     * formula during the same popup visit; val is the plain text of the option just tapped and is
     * captured by each handler.
     */
    private void checkTappedTvl1q1(String val){
        // i advances only by what appendAndStep returns, so the helper must return an index
        // greater than i for the loop to end.
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val"), dropped[i], i, 1);
        }
        // Slot 0 is marked with 1, slot 1 with 2 and so on; the test compares with that marker,
        // not with nonzero.
        if(dropped[0]!=1) {
            l1q1AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every slot handler first applies the shared highlight colour, which submit
                    // later replaces with the red or green result colour.
                    l1q1AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));

                    // Column A of question 1; once true, a later placement here still counts but
                    // does not change the text.
                    if (!checkAarr[0]) {
                        l1q1AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[0] = true;


                    // Slots 0 to 2 are cleared directly and slot 3 is passed null through the
                    // ViewHelper call, so one option fills one slot; the free slots are armed
                    // again by the next option tap.
                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q1AnsTxtVw[3], null, "checkA").append(checkA).toString();
                    // counter counts placements since the label was tapped. With four slots the
                    // fourth placement makes it 4 and starts the submit fade; for example after
                    // slots 2, 0 and 3 are filled, filling slot 1 triggers it.
                    counter++;
                    // Marking after the placement keeps this slot unarmed when the next option tap
                    // calls this method again.
                    dropped[0] = 1;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    // Runs last so the slot already holds val when its text is tested for
                    // reformatting, and so options are re-armed only after the slot listeners are
                    // cleared.
                    checkSuperAndSubScriptsOfText(quesClicked);
                }

            });
        }
        // Slot 1 sets the text before the highlight, the reverse of slot 0, with the same result;
        // its marker is 2 and its flag is column B.
        if(dropped[1]!=2) {
            l1q1AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBarr[0]) {
                        l1q1AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[0] = true;

                    l1q1AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q1AnsTxtVw[3], null, "checkB").append(checkB).toString();
                    counter++;
                    dropped[1] = 2;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        // Slot 2, marker 3, flag in column C of question 1.
        if(dropped[2]!=3) {
            l1q1AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[0]) {
                        l1q1AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[0] = true;

                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q1AnsTxtVw[3], null, "checkC").append(checkC).toString();
                    counter++;
                    dropped[2] = 3;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        // Slot 3, marker 4, flag in column D of question 1.
        if(dropped[3]!=4) {
            l1q1AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[0]) {
                        l1q1AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[0] = true;

                    l1q1AnsTxtVw[0].setOnClickListener(null);
                    l1q1AnsTxtVw[1].setOnClickListener(null);
                    l1q1AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q1AnsTxtVw[3], null, "checkD").append(checkD).toString();
                    counter++;
                    dropped[3] = 4;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivate();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val after click"), dropped[i], i, 1);
        }
    }
    /**
     * Question 2 version: same slot markers and clearing, flags at column index 1, and the submit
     * fade for popup 2 at counter 4.
     */
    private void checkTappedTvl1q2(String val){
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val"), dropped[i], i, 1);
        }
        if(dropped[0]!=1) {
            l1q2AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q2AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[1]) {
                        l1q2AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[1] = true;

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q2AnsTxtVw[3], null, "checkA").append(checkA).toString();
                    counter++;
                    dropped[0] = 1;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }

            });
        }
        if(dropped[1]!=2) {
            l1q2AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBarr[1]) {
                        l1q2AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[1] = true;

                    l1q2AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q2AnsTxtVw[3], null, "checkB").append(checkB).toString();
                    counter++;
                    dropped[1] = 2;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q2AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q2AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[1]) {
                        l1q2AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[1] = true;

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q2AnsTxtVw[3], null, "checkC").append(checkC).toString();
                    counter++;
                    dropped[2] = 3;
                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q2AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q2AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[1]) {
                        l1q2AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[1] = true;

                    l1q2AnsTxtVw[0].setOnClickListener(null);
                    l1q2AnsTxtVw[1].setOnClickListener(null);
                    l1q2AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q2AnsTxtVw[3], null, "checkD").append(checkD).toString();
                    counter++;
                    dropped[3] = 4;

                    ViewHelper.newBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q2();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        for (int i = 0; i < dropped.length ; ) {
            i = ViewHelper.appendAndStep(ViewHelper.newBuilder("check dropped val after click"), dropped[i], i, 1);
        }
    }

    /**
     * Question 3 version with flags at column index 2; every slot handler clears all four slot
     * listeners with setOnClickListener(null), and counter 4 starts the submit fade for popup 3.
     */
    private void checkTappedTvl1q3(final String val){

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val").append(dropped[num]).toString();
        }

        if(dropped[0] != 1) {
        // The unqualified OnClickListener names View.OnClickListener, which this class inherits as
        // a member type through RelativeLayout.
        l1q3AnsTxtVw[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l1q3AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                if (!checkAarr[2]) {
                    l1q3AnsTxtVw[0].setText(Html.fromHtml(val));
                }

                checkAarr[2] = true;

                l1q3AnsTxtVw[0].setOnClickListener(null);
                l1q3AnsTxtVw[1].setOnClickListener(null);
                l1q3AnsTxtVw[2].setOnClickListener(null);

                l1q3AnsTxtVw[3].setOnClickListener(null);
                new StringBuilder("checkA").append(checkA).toString();

                // Same counting as in the other questions, written as += 1.
                counter += 1;

                dropped[0] = 1;

                new StringBuilder("counter").append(counter).toString();

                // The fourth placement fades out question 3's options and, when the fade-in ends,
                // arms submit for popup 3.
                if (counter == 4) {
                    checkForSubmitActivatel1q3();
                }
                checkSuperAndSubScriptsOfText(quesClicked);
            }
        });
        }
        if(dropped[1] != 2) {
            l1q3AnsTxtVw[1].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (!checkBarr[2]) {
                        l1q3AnsTxtVw[1].setText(Html.fromHtml(val));
                    }

                    checkBarr[2] = true;

                    l1q3AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));


                    l1q3AnsTxtVw[0].setOnClickListener(null);
                    l1q3AnsTxtVw[1].setOnClickListener(null);
                    l1q3AnsTxtVw[2].setOnClickListener(null);

                    l1q3AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkB").append(checkB).toString();

                    counter += 1;

                    dropped[1] = 2;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q3();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);

                }
            });
        }

        if(dropped[2] != 3) {
            l1q3AnsTxtVw[2].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q3AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkCarr[2]) {
                        l1q3AnsTxtVw[2].setText(Html.fromHtml(val));
                    }

                    checkCarr[2] = true;

                    l1q3AnsTxtVw[0].setOnClickListener(null);
                    l1q3AnsTxtVw[1].setOnClickListener(null);
                    l1q3AnsTxtVw[2].setOnClickListener(null);

                    l1q3AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkC").append(checkC).toString();


                    counter += 1;

                    dropped[2] = 3;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q3();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        if(dropped[3] != 4) {
            l1q3AnsTxtVw[3].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q3AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkDarr[2]) {
                        l1q3AnsTxtVw[3].setText(Html.fromHtml(val));
                    }

                    checkDarr[2] = true;

                    l1q3AnsTxtVw[0].setOnClickListener(null);
                    l1q3AnsTxtVw[1].setOnClickListener(null);
                    l1q3AnsTxtVw[2].setOnClickListener(null);

                    l1q3AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkD").append(checkD).toString();


                    counter += 1;

                    dropped[3] = 4;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q3();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val after click").append(dropped[num]).toString();
        }
    }


    /**
     * Question 4 version with flags at column index 3; each slot handler clears all four slot
     * listeners and counter 4 starts the fade for popup 4.
     */
    private void checkTappedTvl1q4(final String val){

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val").append(dropped[num]).toString();
        }

        if(dropped[0] != 1) {
        l1q4AnsTxtVw[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l1q4AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                if (!checkAarr[3]) {
                    l1q4AnsTxtVw[0].setText(Html.fromHtml(val));
                }

                checkAarr[3] = true;


                l1q4AnsTxtVw[0].setOnClickListener(null);
                l1q4AnsTxtVw[1].setOnClickListener(null);
                l1q4AnsTxtVw[2].setOnClickListener(null);

                l1q4AnsTxtVw[3].setOnClickListener(null);
                new StringBuilder("checkA").append(checkA).toString();

                counter += 1;

                dropped[0] = 1;

                new StringBuilder("counter").append(counter).toString();
                if (counter == 4) {
                    checkForSubmitActivatel1q4();
                }
                checkSuperAndSubScriptsOfText(quesClicked);
            }
        });
        }
        if(dropped[1] != 2) {
            l1q4AnsTxtVw[1].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!checkBarr[3]) {
                        l1q4AnsTxtVw[1].setText(Html.fromHtml(val));
                    }

                    checkBarr[3] = true;


                    l1q4AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                    l1q4AnsTxtVw[0].setOnClickListener(null);
                    l1q4AnsTxtVw[1].setOnClickListener(null);
                    l1q4AnsTxtVw[2].setOnClickListener(null);

                    l1q4AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkB").append(checkB).toString();

                    counter += 1;

                    dropped[1] = 2;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q4();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);

                }
            });
        }
        if(dropped[2] != 3) {
            l1q4AnsTxtVw[2].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q4AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkCarr[3]) {
                        l1q4AnsTxtVw[2].setText(Html.fromHtml(val));
                    }

                    checkCarr[3] = true;


                    l1q4AnsTxtVw[0].setOnClickListener(null);
                    l1q4AnsTxtVw[1].setOnClickListener(null);
                    l1q4AnsTxtVw[2].setOnClickListener(null);

                    l1q4AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkC").append(checkC).toString();

                    counter += 1;

                    dropped[2] = 3;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q4();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3] != 4) {
            l1q4AnsTxtVw[3].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q4AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));

                    if (!checkDarr[3]) {
                        l1q4AnsTxtVw[3].setText(Html.fromHtml(val));
                    }

                    checkDarr[3] = true;

                    l1q4AnsTxtVw[0].setOnClickListener(null);
                    l1q4AnsTxtVw[1].setOnClickListener(null);
                    l1q4AnsTxtVw[2].setOnClickListener(null);

                    l1q4AnsTxtVw[3].setOnClickListener(null);
                    new StringBuilder("checkD").append(checkD).toString();


                    counter += 1;

                    dropped[3] = 4;

                    new StringBuilder("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q4();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for (int num = 0; num < dropped.length; num++) {
            new StringBuilder("check dropped val after click").append(dropped[num]).toString();
        }
    }

    private void checkTappedTvl1q5(final String val){
        // the helper returns the next index
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i, 1)){
        }

        // Question 5 slot 0 with flag checkAarr[4]; as in question 1, slot 3 is passed null
        // through the ViewHelper call.
        if(dropped[0]!=1) {
            l1q5AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q5AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[4]) {
                        l1q5AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[4] = true;
                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q5AnsTxtVw[3], null, "checkA").append(checkA).toString();

                    counter++;
                    dropped[0]=1;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    // The fourth placement hands over to checkForSubmitActivatel1q5, which fades
                    // the options and ends by arming popup 5's submit.
                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[1]!=2) {
            l1q5AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBarr[4]) {
                        l1q5AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[4] = true;
                    l1q5AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q5AnsTxtVw[3], null, "checkB").append(checkB).toString();

                    counter++;
                    dropped[1]=2;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();
                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q5AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q5AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[4]) {
                        l1q5AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[4] = true;

                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q5AnsTxtVw[3], null, "checkC").append(checkC).toString();

                    counter++;
                    dropped[2]=3;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q5AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q5AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[4]) {
                        l1q5AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[4] = true;

                    l1q5AnsTxtVw[0].setOnClickListener(null);
                    l1q5AnsTxtVw[1].setOnClickListener(null);
                    l1q5AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q5AnsTxtVw[3], null, "checkD").append(checkD).toString();

                    counter++;
                    dropped[3]=4;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q5();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i, 1)){
        }
    }

    /**
     * Question 6 version with flags at column index 5 and the submit fade for popup 6 at counter
     * 4.
     */
    private void checkTappedTvl1q6(final String val){
        // The loop advances only by the index logDroppedIndex returns.
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i, 1)){
        }

        if(dropped[0]!=1) {
            l1q6AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q6AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[5]) {
                        l1q6AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[5] = true;

                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q6AnsTxtVw[3], null, "checkA").append(checkA).toString();

                    counter++;
                    dropped[0]=1;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[1]!=2) {
            l1q6AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!checkBarr[5]) {
                        l1q6AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[5] = true;

                    l1q6AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q6AnsTxtVw[3], null, "checkB").append(checkB).toString();

                    counter++;
                    dropped[1]=2;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q6AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q6AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[5]) {
                        l1q6AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[5] = true;

                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q6AnsTxtVw[3], null, "checkC").append(checkC).toString();
                    counter++;
                    dropped[2]=3;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[3]!=4) {
            l1q6AnsTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q6AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkDarr[5]) {
                        l1q6AnsTxtVw[3].setText(Html.fromHtml(val));
                    }
                    checkDarr[5] = true;

                    l1q6AnsTxtVw[0].setOnClickListener(null);
                    l1q6AnsTxtVw[1].setOnClickListener(null);
                    l1q6AnsTxtVw[2].setOnClickListener(null);
                    ViewHelper.setClickListenerAndCreateBuilder(l1q6AnsTxtVw[3], null, "checkD").append(checkD).toString();

                    counter++;
                    dropped[3]=4;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 4) {
                        checkForSubmitActivatel1q6();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i, 1)){
        }
    }

    /**
     * Question 7 version: only three slots exist, so each handler clears three listeners, flags
     * sit at column index 6 and the third placement starts the fade.
     */
    private void checkTappedTvl1q7(final String val){
        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i, 1)){
        }

        if(dropped[0]!=1) {
            l1q7AnsTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q7AnsTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkAarr[6]) {
                        l1q7AnsTxtVw[0].setText(Html.fromHtml(val));
                    }
                    checkAarr[6] = true;

                    l1q7AnsTxtVw[0].setOnClickListener(null);
                    l1q7AnsTxtVw[1].setOnClickListener(null);
                    l1q7AnsTxtVw[2].setOnClickListener(null);

                    counter++;
                    dropped[0]=1;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();
                    // Three slots, so the third placement completes question 7; a threshold of 4
                    // would never be reached and its submit would never fade in.
                    if (counter == 3) {
                        checkForSubmitActivatel1q7();
                    }
                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[1]!=2) {
            l1q7AnsTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!checkBarr[6]) {
                        l1q7AnsTxtVw[1].setText(Html.fromHtml(val));
                    }
                    checkBarr[6] = true;

                    l1q7AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    l1q7AnsTxtVw[0].setOnClickListener(null);
                    l1q7AnsTxtVw[1].setOnClickListener(null);
                    l1q7AnsTxtVw[2].setOnClickListener(null);

                    counter++;
                    dropped[1]=2;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 3) {
                        checkForSubmitActivatel1q7();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }
        if(dropped[2]!=3) {
            l1q7AnsTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q7AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    if (!checkCarr[6]) {
                        l1q7AnsTxtVw[2].setText(Html.fromHtml(val));
                    }
                    checkCarr[6] = true;

                    l1q7AnsTxtVw[0].setOnClickListener(null);
                    l1q7AnsTxtVw[1].setOnClickListener(null);
                    l1q7AnsTxtVw[2].setOnClickListener(null);

                    counter++;
                    dropped[2]=3;
                    ViewHelper.newBuilderWithString("counter").append(counter).toString();

                    if (counter == 3) {
                        checkForSubmitActivatel1q7();
                    }

                    checkSuperAndSubScriptsOfText(quesClicked);
                }
            });
        }

        for(int i=0; i<dropped.length; i = ViewHelper.logDroppedIndex(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i, 1)){
        }
    }

    /**
     * Resets the per-visit state so a freshly opened popup starts with every option and slot free;
     * clickedBef and the placed-once flags are left as they are, so submitted questions stay
     * locked.
     */
    private void initialiseArrayDropped()
    {
        for(int i=0;i<dropped.length;i++)
        {
            dropped[i] = 0;
        }
        for(int i=0;i<tapped.length;i++)
        {
            tapped[i] = 0;
        }
        counter = 0;
    }

    /**
     * Installs the tap handler for equation label num, where num selects the option labels, the
     * option setter and the clickedBef entry. A tap deactivates all labels, resets per-visit
     * state, highlights the label and zooms popUpl1qNumRel in before any option is armed.
     */
    private void setClickL1Eqns(final TextView level1eqnNumTxtVw, final RelativeLayout popUpl1qNumRel, final int num, final TextView[] tvl)
    {
        level1eqnNumTxtVw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Disarming every label first keeps a second popup from opening over this
                        // one; setallL1Active re-arms them when the circle control closes the
                        // popup.
                        setallL1DeActive();
                        counter = 0;
                        // counter, dropped and tapped must be cleared before any option is armed,
                        // because the option and slot setters skip entries still marked from the
                        // previous popup.
                        initialiseArrayDropped();

                        // Marks the tapped label with its own highlight colour.
                        level1eqnNumTxtVw.setBackgroundColor(Color.parseColor("#00897b"));

                        // Scales the popup from 0 to 1 on both axes; code 1 keeps it visible after
                        // the zoom, unlike code 2 used for closing.
                        ZoomInOutAnimation(popUpl1qNumRel, 200, 0f, 1f, 0f, 1f, 1);

                        // Stays null except on the first-play path, where it receives the
                        // completion handler passed to playAudio.
                        MediaPlayer.OnCompletionListener authorListener = null;

                        // Each branch sets the labels and quesClicked before any option can be
                        // armed, because slot handlers pass quesClicked to
                        // checkSuperAndSubScriptsOfText.
                        if(num==1)
                        {
                            setTextOfOptionsMain(l1q1Str,l1q1OptionTxtVw);
                            quesClicked = 1;
                            // Before the narration has ever played, options stay unarmed until the
                            // completion handler runs; afterwards they are armed at once and the
                            // method returns without audio.
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        // clickedBef[num − 1] equals num once question num has
                                        // been submitted, for example clickedBef[0] == 1 after
                                        // question 1, and then its options are left unarmed.
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ1();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ1();
                                }
                                // Returning here skips the playAudio call below.
                                return;
                            }
                        }
                        else if(num==2)
                        {
                            setTextOfOptionsMain(l1q2Str,l1q2OptionTxtVw);
                            quesClicked = 2;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ2();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ2();
                                }
                                return;
                            }
                        }
                        else if(num==3)
                        {
                            setTextOfOptionsMain(l1q3Str,l1q3OptionTxtVw);
                            quesClicked = 3;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ3();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ3();
                                }
                                return;
                            }
                        }
                        else if(num==4)
                        {
                            setTextOfOptionsMain(l1q4Str,l1q4OptionTxtVw);
                            quesClicked = 4;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ4();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ4();
                                }
                                return;
                            }
                        }
                        else if(num==5)
                        {
                            setTextOfOptionsMain(l1q5Str,l1q5OptionTxtVw);
                            quesClicked = 5;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ5();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ5();
                                }
                                return;
                            }
                        }
                        else if(num==6)
                        {
                            setTextOfOptionsMain(l1q6Str,l1q6OptionTxtVw);
                            quesClicked = 6;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ6();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ6();
                                }
                                return;
                            }
                        }
                        else if(num==7)
                        {
                            // Question 7 loads three labels into its three option views.
                            setTextOfOptionsMain(l1q7Str,l1q7OptionTxtVw);
                            quesClicked = 7;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ7();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ7();
                                }
                                return;
                            }
                        }


                        else if(num==8)
                        {
                            // Question 8 loads five labels into its five option views.
                            setTextOfOptionsMain(l1q8Str,l1q8OptionTxtVw);
                            quesClicked = 8;
                            if(!firstplayed)
                            {
                                authorListener = new MediaPlayer.OnCompletionListener()
                                {
                                    @Override
                                    public void onCompletion(MediaPlayer arg0)
                                    {
                                        if(clickedBef[num-1] != num) {
                                            setl1optionclickableQ8();
                                        }
                                    }
                                };
                            }
                            else
                            {
                                if(clickedBef[num-1] != num) {
                                    setl1optionclickableQ8();
                                }
                                return;
                            }

                        }
                        else
                        {
                            // Any other num leaves the popup open with no options armed and no
                            // audio.
                            return;
                        }



                        // Plays the narration clip named here, passing the handler built above so
                        // options are armed when playback completes.
                        ResourceUtil.playAudio("cbse_g10_s02_l01_1_02a",authorListener);
                        // Set after playAudio, so only the first label tap on this screen waits
                        // for audio; every later tap takes one of the immediate branches.
                        firstplayed = true;

                    }
                }
        );
    }

    // Each answer slot of question 8 takes the given text once; any tap locks all five slots.
    private void checkTappedTvl1q8(final String val)
    {
        // As in the other loops over dropped, i advances only by the value offsetDifference
        // returns.
        for(int i=0;i<dropped.length;)
        {
            i = ViewHelper.offsetDifference(ViewHelper.newBuilderWithString("check dropped val"),dropped[i], i,1);
        }
        // Slot 0 of question 8, marker 1, flag checkAarr[7].
        if(dropped[0]!=1)
        {
            l1q8AnsTxtVw[0].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewHelper.setBackgroundColorAndCreateBuilder("#505d35b0", l1q8AnsTxtVw[0], "check dropped va22").append(checkAarr[7]).toString();

                            if(!checkAarr[7])
                            {
                                l1q8AnsTxtVw[0].setText(Html.fromHtml(val));
                                String s = "check dropped val1111"+l1q8AnsTxtVw[0].getText();
                            }

                            checkAarr[7] = true;

                            // All five slot listeners are cleared so one option fills one slot.
                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[0] = 1;

                            // Five slots, so the fifth placement fades the five options out and
                            // fades popup 8's submit in.
                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        // Slot 1 of question 8, marker 2, flag checkBarr[7].
        if(dropped[1]!=2)
        {
            l1q8AnsTxtVw[1].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if(!checkBarr[7])
                            {
                                l1q8AnsTxtVw[1].setText(Html.fromHtml(val));
                            }
                            checkBarr[7] = true;

                            l1q8AnsTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[1] = 2;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        // Slot 2 of question 8, marker 3, flag checkCarr[7].
        if(dropped[2]!=3)
        {
            l1q8AnsTxtVw[2].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            l1q8AnsTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));

                            if(!checkCarr[7])
                            {
                                l1q8AnsTxtVw[2].setText(Html.fromHtml(val));
                            }
                            checkCarr[7] = true;

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[2] = 3;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        // Slot 3 of question 8, marker 4, flag checkDarr[7].
        if(dropped[3]!=4)
        {
            l1q8AnsTxtVw[3].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            l1q8AnsTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));

                            if(!checkDarr[7])
                            {
                                l1q8AnsTxtVw[3].setText(Html.fromHtml(val));
                            }
                            checkDarr[7] = true;

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[3] = 4;

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        // Slot 4 exists only for question 8 and uses marker 5.
        if(dropped[4]!=5)
        {
            l1q8AnsTxtVw[4].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            l1q8AnsTxtVw[4].setBackgroundColor(Color.parseColor("#505d35b0"));

                            // checkE holds the placed-once flag for this slot, as the check arrays
                            // have only four columns.
                            if(!checkE)
                            {
                                l1q8AnsTxtVw[4].setText(Html.fromHtml(val));
                            }
                            checkE = true;

                            l1q8AnsTxtVw[0].setOnClickListener(null);
                            l1q8AnsTxtVw[1].setOnClickListener(null);
                            l1q8AnsTxtVw[2].setOnClickListener(null);
                            l1q8AnsTxtVw[3].setOnClickListener(null);
                            l1q8AnsTxtVw[4].setOnClickListener(null);

                            counter++;

                            dropped[4] = 5;

                            String s = ViewHelper.newBuilderWithString("counter").append(counter).toString();

                            if(counter==5)
                            {
                                checkForSubmitActivatel1q8();
                            }

                            checkSuperAndSubScriptsOfText(quesClicked);
                        }
                    }
            );
        }

        for(int i=0;i<dropped.length;)
        {
            i = ViewHelper.offsetDifference(ViewHelper.newBuilderWithString("check dropped val after click"),dropped[i], i,1);
        }
    }

    // On submit, shows the answer text and colours each answer field green or red
    // depending on whether its text is one of the expected formulas for question num.
    private void setClickSubmitl1ques(final RelativeLayout submitRel,final RelativeLayout popUpRel ,final RelativeLayout CircleRel,final TextView txtVw,final int num) {

        ViewHelper.newBuilderWithString("in setClickSubmit=").append(quesClicked).toString();
        // The listener is installed when the submit fade-in ends, so it first exists after every
        // slot is filled.
        submitRel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The answer view becomes visible at alpha 0 and fades in (code 1) while the
                // submit layout fades out and ends GONE (code 2), both over 200 ms after 200 ms,
                // so once gone submit no longer receives taps.
                runAnimationFade(txtVw, 0f, 1f, 200, 200, 1);
                runAnimationFade(submitRel, 1f, 0f, 200, 200, 2);
                // anstexts is indexed by num − 1, so num 3 shows KBr + BaI -> KI + BaBr.
                txtVw.setText(Html.fromHtml(anstexts[num-1]));
                // The circle control gets its listener here and nowhere else, so the first close
                // of each popup follows its submit.
                setPopUpL1quesClickable(popUpRel, CircleRel);

                ViewHelper.newBuilderWithString("inn  qno=").append(quesClicked).toString();


                // Recording the submit makes later taps on this question's label skip arming its
                // options.
                clickedBef[num-1]=num;

                // Each question's check runs only for its own num; a slot turns green when its
                // text matches one of the formulas accepted for that position and red otherwise.
                switch( num){
                    case 1:
                        // Question 1 accepts either reactant in slots 0 and 1 and either product
                        // in slots 2 and 3; for example NaOH in slot 0 and HCl in slot 1 both turn
                        // green, while H2O in slot 0 turns red.
                        if((!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[0], "HCl"))&&
                                (!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[0], "NaOH"))){
                            l1q1AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }

                        if((!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[1], "NaOH"))&&
                                (!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[1], "HCl"))){
                            l1q1AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }

                        if((!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[2], "H2O"))&&
                                (!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[2], "NaCl"))){
                            l1q1AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }
                        if((!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[3], "NaCl"))&&
                                (!ViewHelper.equalsTextViewIgnoreCase(l1q1AnsTxtVw[3], "H2O"))){
                            l1q1AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                        }else{
                            l1q1AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                        }
                        break;
                }

                if(num==2){
                    // Question 2 accepts BaCl2 or H2SO4 in slots 0 and 1 and BaSO4 or HCl in slots
                    // 2 and 3.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[0], "BaCl2"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[0], "H2SO4"))){
                        l1q2AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[1], "H2SO4"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[1], "BaCl2"))){
                        l1q2AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[2], "BaSO4"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[2], "HCl"))){
                        l1q2AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[3], "HCl"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q2AnsTxtVw[3], "BaSO4"))){
                        l1q2AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q2AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==3){
                    // Question 3 accepts KBr or BaI in slots 0 and 1 and KI or BaBr in slots 2 and
                    // 3.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[0], "KBr"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[0], "BaI"))){
                        l1q3AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[1], "BaI"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[1], "KBr"))){
                        l1q3AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[2], "KI"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[2], "BaBr"))){
                        l1q3AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[3], "BaBr"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q3AnsTxtVw[3], "KI"))){
                        l1q3AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q3AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==4){
                    // Question 4 accepts HNO3 or Ca(OH)2 in slots 0 and 1 and Ca(NO3)2 or H2O in
                    // slots 2 and 3.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[0], "HNO3"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[0], "Ca(OH)2"))){
                        l1q4AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[1], "Ca(OH)2"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[1], "HNO3"))){
                        l1q4AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[2], "Ca(NO3)2"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[2], "H2O"))){
                        l1q4AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[3], "H2O"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q4AnsTxtVw[3], "Ca(NO3)2"))){
                        l1q4AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q4AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==5){
                    // Question 5 has three reactant positions: slots 0 to 2 each accept Fe, H2O or
                    // O2, so any order of the three is green.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[0], "Fe"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[0], "H2O"))&& (!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[0], "O2"))){
                        l1q5AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q5AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[1], "Fe"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[1], "H2O"))&&(!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[1], "O2"))){
                        l1q5AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q5AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[2], "Fe"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[2], "H2O"))&& (!ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[2], "O2"))){
                        l1q5AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q5AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    // The single product position accepts only Fe(OH)2, so the test is written
                    // positively with green first.
                    if((ViewHelper.equalsTextViewIgnoreCase(l1q5AnsTxtVw[3], "Fe(OH)2"))){
                        l1q5AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }else{
                        l1q5AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }

                }
                if(num==6){
                    // Question 6 accepts CuSO4 or Zn in slots 0 and 1 and Cu or ZnSO4 in slots 2
                    // and 3.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[0], "CuSO4"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[0], "Zn"))){
                        l1q6AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[1], "Zn"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[1], "CuSO4"))){
                        l1q6AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[2], "Cu"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[2], "ZnSO4"))){
                        l1q6AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[3], "ZnSO4"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q6AnsTxtVw[3], "Cu"))){
                        l1q6AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q6AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==7){
                    // Question 7 has one reactant: slot 0 is green only for NH4NO3, while slots 1
                    // and 2 accept N2O or H2O.
                    if((ViewHelper.equalsTextViewIgnoreCase(l1q7AnsTxtVw[0], "NH4NO3"))){
                        l1q7AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }else{
                        l1q7AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q7AnsTxtVw[1], "N2O"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q7AnsTxtVw[1], "H2O"))){
                        l1q7AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q7AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q7AnsTxtVw[2], "H2O"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q7AnsTxtVw[2], "N2O"))){
                        l1q7AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q7AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

                if(num==8){
                    // Question 8 accepts Pb3O4 or HCl in slots 0 and 1.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "Pb3O4"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[0], "HCl"))){
                        l1q8AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[0].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "HCl"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[1], "Pb3O4"))){
                        l1q8AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[1].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                    // Slots 2 to 4 each accept PbCl2, Cl2 or H2O, so the three products are green
                    // in any order.
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "PbCl2"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "Cl2"))&& (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[2], "H2O"))){
                        l1q8AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[2].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "Cl2"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "H2O"))&& (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[3], "PbCl2"))){
                        l1q8AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[3].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }
                    if((!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "H2O"))&&
                            (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "Cl2"))&& (!ViewHelper.equalsTextViewIgnoreCase(l1q8AnsTxtVw[4], "PbCl2"))){
                        l1q8AnsTxtVw[4].setBackgroundColor(Color.parseColor(myColorRedL1));
                    }else{
                        l1q8AnsTxtVw[4].setBackgroundColor(Color.parseColor(myColorGreenL1));
                    }

                }

            }
        });
    }

    /**
     * Arms triggerView to close vPopUp: a tap zooms the popup out and re-arms every equation
     * label, which is the only path back to choosing another equation once a popup is open.
     */
    private void setPopUpL1quesClickable(final View vPopUp, View triggerView) {
        triggerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scales from 1 to 0 on both axes; code 2 sets the popup GONE once the zoom ends.
                ZoomInOutAnimation(vPopUp, 200, 1.0f, 0.0f, 1.0f, 0.0f, 2);
                // Re-registers all eight label handlers, including the one for the question just
                // closed, so it can be reopened; a submitted question then opens with its options
                // unarmed.
                setallL1Active();
            }
        });
    }

    /**
     * Copies label i into view i as HTML; tmp needs at least as many entries as l, or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    private void setTextOfOptionsMain(String[] tmp, TextView[] l) {
        for (int i = 0; i < l.length; i++) {
            l[i].setText(Html.fromHtml(tmp[i]));
        }
    }

    /**
     * Passes each label its popup and number; calling this again replaces the earlier handlers
     * rather than adding to them, since a view holds one click listener.
     */
    private void setallL1Active() {
        setClickL1Eqns(level1eq1TxtVw, popUpl1q1Rel, 1, l1q1OptionTxtVw);
        setClickL1Eqns(level1eq2TxtVw, popUpl1q2Rel, 2, l1q2OptionTxtVw);
        setClickL1Eqns(level1eq3TxtVw, popUpl1q3Rel, 3, l1q3OptionTxtVw);
        setClickL1Eqns(level1eq4TxtVw, popUpl1q4Rel, 4, l1q4OptionTxtVw);
        setClickL1Eqns(level1eq5TxtVw, popUpl1q5Rel, 5, l1q5OptionTxtVw);
        setClickL1Eqns(level1eq6TxtVw, popUpl1q6Rel, 6, l1q6OptionTxtVw);
        setClickL1Eqns(level1eq7TxtVw, popUpl1q7Rel, 7, l1q7OptionTxtVw);
        setClickL1Eqns(level1eq8TxtVw, popUpl1q8Rel, 8, l1q8OptionTxtVw);
    }

    /**
     * Clearing the click listeners makes every label ignore taps while a popup is open.
     */
    private void setallL1DeActive() {
        level1eq1TxtVw.setOnClickListener(null);
        level1eq2TxtVw.setOnClickListener(null);
        level1eq3TxtVw.setOnClickListener(null);
        level1eq4TxtVw.setOnClickListener(null);
        level1eq5TxtVw.setOnClickListener(null);
        level1eq6TxtVw.setOnClickListener(null);
        level1eq7TxtVw.setOnClickListener(null);
        level1eq8TxtVw.setOnClickListener(null);
    }

    /**
     * Arms each option of question 1 not yet marked in tapped. A tap highlights it, stores its
     * plain text, disarms all four options and arms the free slots with that text.
     */
    private void setl1optionclickableQ1() {
        // Option k is marked with k + 1, so option 0 counts as used once tapped[0] is 1.
        if (tapped[0] != 1) {
            l1q1OptionTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    // toString() drops the subscript spans set by setTextOfOptionsMain, so the
                    // subscripted water label yields H2O.
                    val = l1q1OptionTxtVw[0].getText().toString();
                    // Parsing the plain text as HTML and concatenating it back into a string gives
                    // the same plain text for these formulas, which is what the slot receives.
                    Spanned lql = Html.fromHtml(val);
                    // All four options are disarmed so only one option is in play until a slot is
                    // tapped.
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    // The slots are armed before this option is marked; the mark is still in place
                    // before any slot tap can re-arm the options.
                    checkTappedTvl1q1("" + lql);
                    tapped[0] = 1;
                }
            });
        }
        if (tapped[1] != 2) {
            l1q1OptionTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[1].getText().toString();
                    Spanned lql = Html.fromHtml(val);
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    tapped[1] = 2;
                }
            });
        }
        if (tapped[2] != 3) {
            l1q1OptionTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[2].getText().toString();
                    Spanned lql = Html.fromHtml(val);
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    tapped[2] = 3;
                }
            });
        }
        if (tapped[3] != 4) {
            l1q1OptionTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[3].getText().toString();
                    Spanned lql = Html.fromHtml(val);
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    tapped[3] = 4;
                }
            });
        }
    }

    /**
     * Question 2 version written as a loop over its four options, with the same marking as
     * question 1.
     */
    private void setl1optionclickableQ2() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                // k is a final copy of i for the handler to capture; the handler uses it both to
                // read the option and to mark tapped[k].
                final int k = i;
                l1q2OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q2OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q2OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q2OptionTxtVw[0].setOnClickListener(null);
                        l1q2OptionTxtVw[1].setOnClickListener(null);
                        l1q2OptionTxtVw[2].setOnClickListener(null);
                        l1q2OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q2("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Question 3 version; its labels carry no markup, so the text read back equals the label.
     */
    private void setl1optionclickableQ3() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q3OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q3OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q3OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        ViewHelper.logValue("", lql);
                        l1q3OptionTxtVw[0].setOnClickListener(null);
                        l1q3OptionTxtVw[1].setOnClickListener(null);
                        l1q3OptionTxtVw[2].setOnClickListener(null);
                        l1q3OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q3("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Question 4 version over its four options.
     */
    private void setl1optionclickableQ4() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q4OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q4OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q4OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q4OptionTxtVw[0].setOnClickListener(null);
                        l1q4OptionTxtVw[1].setOnClickListener(null);
                        l1q4OptionTxtVw[2].setOnClickListener(null);
                        l1q4OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q4("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Question 5 version over its four options.
     */
    private void setl1optionclickableQ5() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q5OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q5OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q5OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q5OptionTxtVw[0].setOnClickListener(null);
                        l1q5OptionTxtVw[1].setOnClickListener(null);
                        l1q5OptionTxtVw[2].setOnClickListener(null);
                        l1q5OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q5("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Question 6 version over its four options.
     */
    private void setl1optionclickableQ6() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q6OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q6OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q6OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q6OptionTxtVw[0].setOnClickListener(null);
                        l1q6OptionTxtVw[1].setOnClickListener(null);
                        l1q6OptionTxtVw[2].setOnClickListener(null);
                        l1q6OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q6("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Question 7 version: the loop bound and the cleared listeners cover only its three options.
     */
    private void setl1optionclickableQ7() {
        for (int i = 0; i < 3; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q7OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q7OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q7OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q7OptionTxtVw[0].setOnClickListener(null);
                        l1q7OptionTxtVw[1].setOnClickListener(null);
                        l1q7OptionTxtVw[2].setOnClickListener(null);
                        checkTappedTvl1q7("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Question 8 version over five options; it is the only setter that reads or writes tapped[4].
     */
    private void setl1optionclickableQ8() {
        for (int i = 0; i < 5; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q8OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q8OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q8OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q8OptionTxtVw[0].setOnClickListener(null);
                        l1q8OptionTxtVw[1].setOnClickListener(null);
                        l1q8OptionTxtVw[2].setOnClickListener(null);
                        l1q8OptionTxtVw[3].setOnClickListener(null);
                        l1q8OptionTxtVw[4].setOnClickListener(null);
                        checkTappedTvl1q8("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Makes view visible and scales it about its centre from XStart to XEnd horizontally and
     * YStart to YEnd vertically; p == 2 marks a closing zoom that hides the view at the end.
     */
    public void ZoomInOutAnimation(final View view, int aniStartOffset, float XStart, float XEnd, float YStart,
                                   float YEnd, final int p) {
        // Visible first so a zoom-in from scale 0 can be seen; a closing zoom hides the view again
        // when it ends.
        view.setVisibility(View.VISIBLE);
        // A pivot of 0.5 relative to self on both axes puts the scaling origin at the view's
        // centre.
        ScaleAnimation animation =
                new ScaleAnimation(XStart, XEnd, YStart, YEnd, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
        // Every zoom lasts 100 ms.
        animation.setDuration(100);
        // fillAfter keeps the end scale after the animation, so a zoom-in stays at full size and a
        // zoom-out stays at zero until cleared.
        animation.setFillAfter(true);
        // Accelerating interpolation starts slowly and speeds up toward the end scale.
        animation.setInterpolator(new AccelerateInterpolator());

        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // p == 2 means the view is hidden once the zoom-out ends
                if (p == 2) {
                    // Clearing the animation removes the kept zero scale before hiding, so the
                    // next zoom-in starts from its own start values.
                    view.clearAnimation();
                    view.setVisibility(View.GONE);
                }
            }
        });

    }

    /*
     * Fades a view in or out; when the fade ends, hides the view (visval 2) or runs the
     * submit setup for the matching question (visval 10 to 17).
     */
    public void runAnimationFade(final View view, float from, float to, int duration, int delay, final int visval){
        // Codes 1 and 10 to 17 are fade-ins: the view is made visible at alpha 0 so the fade
        // starts from transparent even if it was GONE.
        if (visval == 1 || visval == 10 || visval == 11 || visval == 12 || visval == 13 || visval == 14 ||visval == 15 ||visval == 16 ||visval == 17) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        // Animates the view's alpha property between the two values given.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animatorSet.play(fadeAnim);
        // The duration set on the set applies to the fade it plays, and the start delay postpones
        // that fade.
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Code 2 ends with the view GONE so a faded-out option or submit layout no longer
                // takes taps.
                if (visval == 2) {
                    view.setVisibility(View.GONE);
                }
                // Codes 10 to 17 stand for questions 1 to 8 (code minus 9) and arm that question's
                // submit with its popup, circle control and answer view; for example 13 arms
                // submitl1eq4Rel for question 4.
                if(visval == 10){
                    setClickSubmitl1ques(submitl1eq1Rel, popUpl1q1Rel, circlel1q1Rel, ansPopUpTxtVw,1);
                }
                if(visval == 11){
                    setClickSubmitl1ques(submitl1eq2Rel, popUpl1q2Rel, circlel1q2Rel, ansPopUpl1q2TxtVw,2);
                }
                if(visval == 12){
                    setClickSubmitl1ques(submitl1eq3Rel, popUpl1q3Rel, circlel1q3Rel, ansPopUpl1q3TxtVw,3);
                }
                if(visval == 13){
                    setClickSubmitl1ques(submitl1eq4Rel, popUpl1q4Rel, circlel1q4Rel, ansPopUpl1q4TxtVw,4);
                }
                if(visval == 14){
                    setClickSubmitl1ques(submitl1eq5Rel, popUpl1q5Rel, circlel1q5Rel, ansPopUpl1q5TxtVw,5);
                }
                if(visval == 15){
                    setClickSubmitl1ques(submitl1eq6Rel, popUpl1q6Rel, circlel1q6Rel, ansPopUpl1q6TxtVw,6);
                }
                if(visval == 16){
                    setClickSubmitl1ques(submitl1eq7Rel, popUpl1q7Rel, circlel1q7Rel, ansPopUpl1q7TxtVw,7);
                }
                if(visval == 17){
                    setClickSubmitl1ques(submitl1eq8Rel, popUpl1q8Rel, circlel1q8Rel, ansPopUpl1q8TxtVw,8);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
