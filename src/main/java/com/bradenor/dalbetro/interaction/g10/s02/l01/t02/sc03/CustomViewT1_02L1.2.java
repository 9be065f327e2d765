package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.shared.utils.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

// Level 1 quiz view: inflates the layout and binds the equation, option, answer and popup views.
public class CustomViewT1_02L1  extends DisposableRelativeLayout{

    /**
     * Each id array is read by index by the loop below that binds it, so position i here is the
     * i-th view of that group. Questions 1 to 6 have four answer and four option slots, question 7
     * has three and question 8 has five. Adding an id changes the loop count without any other
     * edit.
     */
    public int l1q1AnsTxtVwId[] = {R.id.tvl1q1tv1T1_02l1,R.id.tvl1q1tv222T1_02l1,R.id.tvl1q1tv3T1_02l1,R.id.tvl1q1tv444T1_02l1};
    public int l1q1OptionTxtVwId[] = {R.id.tvl1q1naclT1_02l1,R.id.tvl1q1naohT1_02l1,R.id.tvl1q1h2oT1_02l1,R.id.tvl1q1hclT1_02l1};
    public int l1q2AnsTxtVwId[] = {R.id.tvl1q2tv1T1_02l1,R.id.tvl1q2tv222T1_02l1,R.id.tvl1q2tv3T1_02l1,R.id.tvl1q2tv444T1_02l1};
    public int l1q2OptionTxtVwId[] = {R.id.tvl1q2naclT1_02l1,R.id.tvl1q2naohT1_02l1,R.id.tvl1q2h2oT1_02l1,R.id.tvl1q2hclT1_02l1};
    public int l1q3AnsTxtVwId[] = {R.id.tvl1q3tv1T1_02l1,R.id.tvl1q3tv222T1_02l1,R.id.tvl1q3tv3T1_02l1,R.id.tvl1q3tv444T1_02l1};
    public int l1q3OptionTxtVwId[] = {R.id.tvl1q3naclT1_02l1,R.id.tvl1q3naohT1_02l1,R.id.tvl1q3h2oT1_02l1,R.id.tvl1q3hclT1_02l1};
    public int l1q4AnsTxtVwId[] = {R.id.tvl1q4tv1T1_02l1,R.id.tvl1q4tv222T1_02l1,R.id.tvl1q4tv3T1_02l1,R.id.tvl1q4tv444T1_02l1};
    public int l1q4OptionTxtVwId[] = {R.id.tvl1q4naclT1_02l1,R.id.tvl1q4naohT1_02l1,R.id.tvl1q4h2oT1_02l1,R.id.tvl1q4hclT1_02l1};
    public int l1q5AnsTxtVwId[] = {R.id.tvl1q5tv1T1_02l1,R.id.tvl1q5tv222T1_02l1,R.id.tvl1q5tv3T1_02l1,R.id.tvl1q5tv444T1_02l1};
    public int l1q5OptionTxtVwId[] = {R.id.tvl1q5naclT1_02l1,R.id.tvl1q5naohT1_02l1,R.id.tvl1q5h2oT1_02l1,R.id.tvl1q5hclT1_02l1};
    public int l1q6AnsTxtVwId[] = {R.id.tvl1q6tv1T1_02l1,R.id.tvl1q6tv222T1_02l1,R.id.tvl1q6tv3T1_02l1,R.id.tvl1q6tv444T1_02l1};
    public int l1q6OptionTxtVwId[] = {R.id.tvl1q6naclT1_02l1,R.id.tvl1q6naohT1_02l1,R.id.tvl1q6h2oT1_02l1,R.id.tvl1q6hclT1_02l1};
    public int l1q7AnsTxtVwId[] = {R.id.tvl1q7tv222T1_02l1,R.id.tvl1q7tv3T1_02l1,R.id.tvl1q7tv444T1_02l1};
    public int l1q7OptionTxtVwId[] = {R.id.tvl1q7naclT1_02l1,R.id.tvl1q7naohT1_02l1,R.id.tvl1q7h2oT1_02l1};
    public int l1q8AnsTxtVwId[] = {R.id.tvl1q8tv1T1_02l1,R.id.tvl1q8tv222T1_02l1,R.id.tvl1q8tv3T1_02l1,R.id.tvl1q8tv444T1_02l1,R.id.tvl1q8tv5T1_02l1};
    public int l1q8OptionTxtVwId[] = {R.id.tvl1q8naclT1_02l1,R.id.tvl1q8naohT1_02l1,R.id.tvl1q8h2oT1_02l1,R.id.tvl1q8hclT1_02l1,R.id.tvl1q85T1_02l1};

    /**
     * These arrays are sized from the id arrays' lengths when the fields are initialized, so the
     * id arrays must stay declared above them. Java runs field initializers in source order, and a
     * reference to a later field would be a compile error.
     */
    public TextView  l1q1AnsTxtVw[] = new TextView[l1q1AnsTxtVwId.length];
    public TextView  l1q1OptionTxtVw[] = new TextView[l1q1OptionTxtVwId.length];
    public TextView  l1q2AnsTxtVw[] = new TextView[l1q2AnsTxtVwId.length];
    public TextView  l1q2OptionTxtVw[] = new TextView[l1q2OptionTxtVwId.length];
    public TextView  l1q3AnsTxtVw[] = new TextView[l1q3AnsTxtVwId.length];
    public TextView  l1q3OptionTxtVw[] = new TextView[l1q3OptionTxtVwId.length];
    public TextView  l1q4AnsTxtVw[] = new TextView[l1q4AnsTxtVwId.length];
    public TextView  l1q4OptionTxtVw[] = new TextView[l1q4OptionTxtVwId.length];

    /**
     * The entries follow the same order as the option ids (nacl, naoh, h2o, hcl), so the same
     * index refers to the same formula in both. The sub and small tags are markup for
     * Html.fromHtml and show as subscripts only when passed through it.
     */
    public String [] l1q1Str = {"NaCl","NaOH","H<sub><small><small>2</small></small></sub>O","HCl"};

    /**
     * Only a Context constructor exists, so this view can be created from code but not declared in
     * a layout XML file. Inflating a view from XML requires a (Context, AttributeSet) constructor.
     */
    public CustomViewT1_02L1(Context context) {
        super(context);

        // Each formula list has the same length as its question's option id array: four each for
        // questions 2 to 6, three for question 7 and five for question 8. A size mismatch would
        // break any code that indexes one by the other.
        l1q2Str = new String[]{"BaSO<sub><small><small>4</small></small></sub>","H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>","BaCl<sub><small><small>2</small></small></sub>","HCl"};
        l1q3Str = new String[]{"KI","KBr","BaI","BaBr"};
        l1q4Str = new String[]{"HNO<sub><small><small>3</small></small></sub>","H<sub><small><small>2</small></small></sub>O","Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>","Ca(OH)<sub><small><small>2</small></small></sub>"};
        l1q5Str = new String[]{"Fe(OH)<sub><small><small>2</small></small></sub>","H<sub><small><small>2</small></small></sub>O","O<sub><small><small>2</small></small></sub>","Fe"};
        l1q6Str = new String[]{"CuSO<sub><small><small>4</small></small></sub>","ZnSO<sub><small><small>4</small></small></sub>","Zn","Cu"};
        l1q7Str = new String[]{"H<sub><small><small>2</small></small></sub>O","N<sub><small><small>2</small></small></sub>O","NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub>"};
        l1q8Str = new String[]{"Cl<sub><small><small>2</small></small></sub>","PbCl<sub><small><small>2</small></small></sub>","Pb<sub><small><small>3</small></small></sub>O<sub><small><small>4</small></small></sub>","H<sub><small><small>2</small></small></sub>O","HCl"};

        texts = new String[]{"H<sub><small><small>2</small></small></sub>O","BaCl<sub><small><small>2</small></small></sub>"," H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>","BaSO<sub><small><small>4</small></small></sub>","HNO<sub><small><small>3</small></small></sub>","Ca(OH)<sub><small><small>2</small></small></sub>","Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>","H<sub><small><small>2</small></small></sub>O","H<sub><small><small>2</small></small></sub>O","Fe(OH)<sub><small><small>2</small></small></sub>","O<sub><small><small>2</small></small></sub>","CuSO<sub><small><small><small>4</small></small></small></sub>","ZnSO<sub><small><small>4</small></small></sub>","H<sub><small><small>2</small></small></sub>O","N<sub><small><small>2</small></small></sub>O","NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub>","Cl<sub><small><small>2</small></small></sub>","PbCl<sub><small><small>2</small></small></sub>","Pb<sub><small><small>3</small></small></sub>O<sub><small><small>4<small></small></small></sub>","H<sub><small><small>2</small></small></sub>O","HCl"};
        // One worked equation per question, in question order, so index 0 belongs to equation 1
        // and index 7 to equation 8.
        anstexts = new String[]{"HCl + NaOH -> H<sub><small><small>2</small></small></sub>O + NaCl","BaCl<sub><small><small>2</small></small></sub> + H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub> -> BaSO<sub><small><small>4</small></small></sub> + HCl","KBr + BaI -> KI + BaBr","HNO<sub><small><small>3</small></small></sub> + Ca(OH)<sub><small><small>2</small></small></sub>  ->  Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>  + H<sub><small><small>2</small></small></sub>O","Fe + H<sub><small><small>2</small></small></sub>O + O<sub><small><small>2</small></small></sub>-> Fe(OH)<sub><small><small>2</small></small></sub> ","CuSO<sub><small><small>4</small></small></sub> +  Zn  -> Cu + ZnSO<sub><small><small>4</small></small></sub>","NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub> ->  N<sub><small><small>2</small></small></sub>O + H<sub><small><small>2</small></small></sub>O","Pb<sub><small><small>3</small></small></sub>O<sub><small><small>4</small></small></sub> + HCl -> PbCl<sub><small><small>2</small></small></sub> + Cl<sub><small><small>2</small></small></sub> + H<sub><small><small>2</small></small></sub>O"};

        // Colours are kept as "#rrggbb" strings rather than int colour values.
        myColorRedL1 = "#f48fb1";
        myColorGreenL1 = "#66bb6a";

        // The counters and flag arrays are set fresh on every construction, so a new instance
        // never carries answers over from an earlier one.
        counter = 0;
        quesClicked = 0;

        // Eight flags per array, one for each equation. A new boolean array starts all false.
        checkAarr = new boolean[8];
        checkBarr = new boolean[8];
        checkCarr = new boolean[8];
        checkDarr = new boolean[8];

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout_* attributes on the XML root. addView
        // then attaches the root with default layout params.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l01_t01_02_l1, null);
        addView(rootContainer);

        // findViewById returns null for an id that is not in the inflated layout. The setText
        // calls below would then throw, so every id here must exist in that layout.
        level1LeftRel = (RelativeLayout)rootContainer.findViewById(R.id.rellevel1T1_02l1);

        relcirclehome1T1_02L1 = (RelativeLayout)rootContainer.findViewById(R.id.relcirclehome1T1_02L1);

        tvlevel1popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1popupT1_02l1);
        tvlevel1q2popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q2popupT1_02l1);
        tvlevel1q3popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q3popupT1_02l1);
        tvlevel1q4popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q4popupT1_02l1);
        tvlevel1q5popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q5popupT1_02l1);
        tvlevel1q6popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q6popupT1_02l1);
        tvlevel1q7popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q7popupT1_02l1);
        tvlevel1q8popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tvlevel1q8popupT1_02l1);

        // The doubled big tags enlarge only the level number. Html.fromHtml turns the markup into
        // styled text.
        tvlevel1popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q2popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q3popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q4popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q5popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q6popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q7popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));
        tvlevel1q8popupT1_02l1.setText(Html.fromHtml("Level <big><big>1</big></big>"));

        tvquestionpopup5T1_02l1 = (TextView)rootContainer.findViewById(R.id.tvquestionpopup5T1_02l1);
        // Explanatory text for equation 5, which is the iron equation at anstexts index 4.
        tvquestionpopup5T1_02l1.setText(Html.fromHtml("When iron nails are exposed to moist air and oxygen, ferric hydroxide is formed. (Ferric<br/>hydroxide dehydrates to form rust which is Fe<sub><small><small>2</small></small><sup></small></small></small></small>O<sub><small><small>3</small></small><sup></small></small></small></small>.nH<sub><small><small>2</small></small><sup></small></small></small></small>O)."));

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

        // This id uses the tveq1 pattern, unlike the tvl1eqN ids for equations 2 to 8, so it must
        // be matched to the layout by its own name.
        tvl1eq1popupT1_02l1 = (TextView)rootContainer.findViewById(R.id.tveq1popupT1_02l1);
        tvl1eq1popupT1_02l1.setText(Html.fromHtml("Equation <big><big>1</big></big>"));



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

        circlel1q1Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq1T1_02l1);
        circlel1q2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq2T1_02l1);
        circlel1q3Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq3T1_02l1);
        circlel1q4Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq4T1_02l1);
        circlel1q5Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq5T1_02l1);
        circlel1q6Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq6T1_02l1);
        circlel1q7Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq7T1_02l1);
        circlel1q8Rel = (RelativeLayout)rootContainer.findViewById(R.id.relcrossl1eq8T1_02l1);

        popUpl1q1Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q1T1_02l1);
        popUpl1q2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q2T1_02l1);
        popUpl1q3Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q3T1_02l1);
        popUpl1q4Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q4T1_02l1);
        popUpl1q5Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q5T1_02l1);
        popUpl1q6Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q6T1_02l1);
        popUpl1q7Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q7T1_02l1);
        popUpl1q8Rel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpl1q8T1_02l1);

        submitl1eq1Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq1T1_02l1);
        submitl1eq2Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq2T1_02l1);
        submitl1eq3Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq3T1_02l1);
        submitl1eq4Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq4T1_02l1);
        submitl1eq5Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq5T1_02l1);
        submitl1eq6Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq6T1_02l1);
        submitl1eq7Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq7T1_02l1);
        submitl1eq8Rel = (RelativeLayout)rootContainer.findViewById(R.id.relsubmitl1eq8T1_02l1);

        ansPopUpTxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupT1_02l1);
        ansPopUpl1q2TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q2T1_02l1);
        ansPopUpl1q3TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q3T1_02l1);
        ansPopUpl1q4TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q4T1_02l1);
        ansPopUpl1q5TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q5T1_02l1);
        ansPopUpl1q6TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q6T1_02l1);
        ansPopUpl1q7TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q7T1_02l1);
        ansPopUpl1q8TxtVw = (TextView)rootContainer.findViewById(R.id.tvanspopupl1q8T1_02l1);

        // dropped has one slot per equation. All three int arrays start zeroed on each
        // construction.
        dropped = new int[8];
        tapped = new int[5];
        clickedBef = new int[13];

        // Every loop is bounded by its id array's length, so groups of three, four or five views
        // are all handled. The view array for each group must be at least as long as its id array,
        // or the assignment throws ArrayIndexOutOfBoundsException.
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

        // This call runs only after every view reference above has been assigned.
        setallL1Active();

        // The home button works only once.
        relcirclehome1T1_02L1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AssetUtils.checkPendingStateX(1);
                // Clearing the listener inside its own callback is what limits the button to one
                // use. checkPendingStateX(1) therefore runs at most once per instance of this
                // view.
                relcirclehome1T1_02L1.setOnClickListener(null);
            }
        });

        AssetUtils.forceGcAndNotify();
        // The anonymous listener holds a reference to this view, so the view stays reachable for
        // as long as the listener is kept.
        AssetUtils.setScreenListener(new AssetUtils.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {

                // Views are disposed first and the media player is released second, in that order.
                disposeAll();
                AssetUtils.releaseMediaPlayer();
            }
        });
    }



}
