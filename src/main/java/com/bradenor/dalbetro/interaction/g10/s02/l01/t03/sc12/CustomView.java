/*
 * Runs a seventeen-question quiz in which the learner classifies the chemical equation on screen
 * as one of five reaction types. The constructor inflates the layout, and initView binds the
 * equation blocks, the five option views and the Submit/Next button, fills in the first equation
 * and gives each option a state-list background. All later behaviour flows through onClick, which
 * shares questionNumber, selectedOption and the two enable flags. Tapping an option selects it and
 * enables the button; Submit colours the chosen and correct options; Next restores the options and
 * rewrites the equation for the next question. Each Next step changes only the block texts and
 * visibilities that differ from the question before, so questions must be shown strictly in order.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc12;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as its own click listener for all six tappable views, so every tap lands in onClick and is
 * routed there by view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    public Context context;
    /**
     * Inflated layout holding every view that initView looks up; it is added as a child of this
     * view, so this view's findViewById reaches them.
     */
    public RelativeLayout rootContainer;
    /**
     * One-based number of the question on screen, from 1 to 17. correctAnswer is read at
     * questionNumber - 1, and onClick stops advancing at 17, so the index never passes 16.
     */
    public int questionNumber = 1;
    /**
     * Text of the last tapped option, compared against correctAnswer on Submit. It is null until
     * the first tap and is cleared to an empty string on Next, but Submit is enabled only after a
     * tap has set it.
     */
    public String selectedOption;
    /**
     * Expected reaction type for each question, in question order. An entry must equal an option
     * label, ignoring case, for an answer to count as right. It must match a label in onClick's
     * switches exactly for any option to be coloured.
     */
    public ArrayList<String> correctAnswer;
    /**
     * Containers for the terms of an equation; onClick hides or shows them per question, so only
     * as many blocks as the equation needs are visible.
     */
    public RelativeLayout rlEquationBlock1, rlEquationBlock2, rlEquationBlock3, rlEquationBlock4, rlEquationBlock5;
    /**
     * Symbol views show each term's formula and text views its name, block by block. tvNextSubmit
     * serves as both Submit and Next, and onClick reads its current text to decide which.
     */
    public TextView tvQuestion, tvReactionType, tvEquationSymbol1, tvEquationSymbol2, tvEquationSymbol3, tvEquationSymbol4, tvEquationSymbol5, tvEquationText1, tvEquationText2, tvEquationText3, tvEquationText4, tvEquationText5,
            tvOption1, tvOption2, tvOption3, tvOption4, tvOption5, tvNextSubmit;
    /**
     * Cleared after Submit so the answer cannot be changed while the feedback colours are shown;
     * set back to true on Next.
     */
    public boolean isOptionEnable = true;
    /**
     * Gate for the button. It is false until an option is tapped, and it is forced false again on
     * Next and after the last question's Submit; in both cases the button is also dimmed to alpha
     * 0.2.
     */
    public boolean isSubmitEnable = false;
    /**
     * Feedback colours, parsed with Color.parseColor on every Submit: green marks the correct
     * option, red a wrong choice.
     */
    public String greenColor = "#2e7d32";
    public String redColor = "#d50000";


    /**
     * Order matters here: the layout must be added before initView runs, because initView finds
     * its views through this view's findViewById.
     */
    public CustomView(Context context) {
        super(context);
        this.context = context;
        // Seventeen entries, one per question; index 0 belongs to the equation that initView shows
        // first.
        correctAnswer = new ArrayList<>(Arrays.asList("Oxidation-reduction", "Single Displacement", "Combination",
                "Double Displacement", "Single Displacement", "Oxidation-reduction", "Combination", "Decomposition", "Combination", "Decomposition", "Double Displacement", "Oxidation-reduction",
                "Decomposition", "Double Displacement", "Decomposition", "Single Displacement", "Oxidation-reduction"));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied; addView then gives the root default layout parameters.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l1_t2_02_sc01, null);
        addView(rootContainer);
        initView();
        ResourceUtil.forceGcAndNotify();
        // On screen teardown, the inherited disposeAll runs and the media player held by
        // ResourceUtil is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Builds an option background with two states: selected shows strokeColor, and every other
     * state shows fillColor. With the arguments initView passes, an untapped option shows #7986cb
     * and a tapped one #660e7a.
     */
    public static StateListDrawable getGradientDrawableWithSelected(String fillColor, String strokeColor, float radius) {

        // These three gradient colours are replaced by the solid colour set below, because
        // GradientDrawable.setColor switches a drawable to a single colour.
        int[] colorsPress = {Color.BLUE, Color.rgb(0xff, 0x00, 0x00), Color.BLUE};
        GradientDrawable gradientPress = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsPress);
        ViewHelper.configureGradient(gradientPress, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0.0f, 0.45f);
        gradientPress.setColor(Color.parseColor(fillColor));
        // A radius of 0f, the only value passed within this view, gives square corners.
        gradientPress.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius, radius});

        int[] colors = {Color.BLUE, Color.rgb(0xff, 0x00, 0x00), Color.BLUE};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        ViewHelper.configureGradient(gradient, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0.0f, 0.45f);
        gradient.setColor(Color.parseColor(strokeColor));
        StateListDrawable drawable = ViewHelper.setCornerRadiiDrawable(gradient, new float[]{radius, radius, radius, radius, radius, radius, radius, radius, radius});

        // A StateListDrawable matches states in the order they were added, and the wildcard
        // matches everything. The selected state must therefore be added first; in the reverse
        // order, the selected colour would never show.
        drawable.addState(new int[]{android.R.attr.state_selected}, gradient);
        drawable.addState(StateSet.WILD_CARD, gradientPress);
        return drawable;
    }

    /**
     * Resolves all views and sets the first question's equation. It must run after the layout is
     * added and before any click, since onClick uses every field assigned here.
     */
    private void initView() {
        rlEquationBlock1 = (RelativeLayout) findViewById(R.id.rl_equation_block1);
        rlEquationBlock2 = (RelativeLayout) findViewById(R.id.rl_equation_block2);
        rlEquationBlock3 = (RelativeLayout) findViewById(R.id.rl_equation_block3);
        rlEquationBlock4 = (RelativeLayout) findViewById(R.id.rl_equation_block4);
        rlEquationBlock5 = (RelativeLayout) findViewById(R.id.rl_equation_block5);
        tvReactionType = (TextView) findViewById(R.id.tv_reaction_type);
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvEquationSymbol1 = (TextView) findViewById(R.id.tv_equation_symbol1);
        tvEquationSymbol2 = (TextView) findViewById(R.id.tv_equation_symbol2);
        tvEquationSymbol3 = (TextView) findViewById(R.id.tv_equation_symbol3);
        tvEquationSymbol4 = (TextView) findViewById(R.id.tv_equation_symbol4);
        tvEquationSymbol5 = (TextView) findViewById(R.id.tv_equation_symbol5);
        // First question's equation: four formulas are set directly, and the fifth goes through
        // the helper call below.
        tvEquationSymbol1.setText("3CuS");
        tvEquationSymbol2.setText(Html.fromHtml("8HNO<sub>3</sub>"));
        tvEquationSymbol3.setText(Html.fromHtml("3CuSO<sub>4</sub>"));
        tvEquationSymbol4.setText("8NO(g)");
        // tvEquationSymbol5 must already be found at this point because it is passed in; the first
        // equation's fifth formula is not set anywhere else in initView.
        tvEquationText1 = (TextView) ViewHelper.setHtmlTextAndFindView("4H<sub>2</sub>O", tvEquationSymbol5, this, R.id.tv_equation_text1);
        tvEquationText2 = (TextView) findViewById(R.id.tv_equation_text2);
        tvEquationText3 = (TextView) findViewById(R.id.tv_equation_text3);
        tvEquationText4 = (TextView) findViewById(R.id.tv_equation_text4);
        tvEquationText5 = (TextView) findViewById(R.id.tv_equation_text5);
        // Names shown under each formula, in the same block order as the symbols.
        tvEquationText1.setText("Copper sulphide");
        tvEquationText2.setText("Nitric acid");
        tvEquationText3.setText("Copper sulphate");
        tvEquationText4.setText("Nitric oxide");
        tvEquationText5.setText("Water");
        tvOption1 = (TextView) findViewById(R.id.tv_option1);
        tvOption2 = (TextView) findViewById(R.id.tv_option2);
        tvOption3 = (TextView) findViewById(R.id.tv_option3);
        tvOption4 = (TextView) findViewById(R.id.tv_option4);
        tvOption5 = (TextView) findViewById(R.id.tv_option5);
        // All five options and the button share this view as their listener, so onClick tells them
        // apart by id.
        tvOption1.setOnClickListener(this);
        tvOption2.setOnClickListener(this);
        tvOption3.setOnClickListener(this);
        tvOption4.setOnClickListener(this);
        tvOption5.setOnClickListener(this);
        tvNextSubmit = (TextView) findViewById(R.id.tv_next_submit);
        tvNextSubmit.setOnClickListener(this);
        // Button background built from two colours with a 40f corner radius; whether the button
        // looks enabled or dimmed comes from the alpha set in onClick.
        ResourceUtil.setBackgroundCompat(tvNextSubmit, ResourceUtil.createColorStateDrawable("#e288b1", "#c51162", 40.0f));
        // Each option gets its own drawable instance from a separate call, so one option's
        // selected state does not change another option's background.
        ResourceUtil.setBackgroundCompat(tvOption1, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
        ResourceUtil.setBackgroundCompat(tvOption2, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
        ResourceUtil.setBackgroundCompat(tvOption3, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
        ResourceUtil.setBackgroundCompat(tvOption4, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
        ResourceUtil.setBackgroundCompat(tvOption5, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));

        // #1a000000 is an eight-digit ARGB colour whose alpha 0x1a is about 10 percent opacity.
        // The shadow line therefore fades from solid dark grey to nearly transparent, top to
        // bottom.
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", (ImageView) findViewById(R.id.img_shadow_line), GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * Re-runs initView only. It rebinds the views and restores the first equation's texts and the
     * option backgrounds, but leaves questionNumber, the flags, the selection states and the block
     * visibilities as they are.
     */
    private void loadContainer() {
        initView();
    }

    /**
     * Plays a bundled sound once, using a new MediaPlayer on each call. The method is static and
     * takes its own Context, so no instance of this view is needed.
     */
    public static void playWellDoneSound(Context context) {
        AssetFileDescriptor afd = null;
        try {
            // openFd works only on an asset stored uncompressed. If it throws, afd stays null,
            // playback is skipped and the finally block has nothing to close.
            afd = context.getAssets().openFd("sfx/cbse_g08_s02_l11_t03_sc07_welldone.ogg");
            final MediaPlayer player = new MediaPlayer();
            // The offset and length select this asset's bytes within the package file that the
            // descriptor points to.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare blocks the calling thread until the data is ready, so loading finishes
            // before start is called.
            player.prepare();
            player.start();
            // Each player releases itself when playback ends, since nothing else keeps a reference
            // to it.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // A descriptor may be closed once setDataSource has returned, even while playback
            // continues, so it is closed on every path.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses both colour strings first, so a malformed one throws IllegalArgumentException before
     * the helper runs. It then hands the colours and the orientation to ViewHelper to set the
     * view's background.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void gradientStartToEndColorForShadow(String startColor, String endColor, View view, GradientDrawable.Orientation orientation) {
        int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
        ViewHelper.setGradientBackground(orientation, colors, view);
    }


    /**
     * Routes every tap by view id. The two flags decide whether a tap does anything, and the
     * button's own text decides whether it submits or advances.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_option1:
            case R.id.tv_option2:
            case R.id.tv_option3:
            case R.id.tv_option4:
            case R.id.tv_option5:
                // Once an answer is submitted, isOptionEnable is false, and option taps return
                // with no change until Next.
                if (isOptionEnable) {
                    // Any option tap enables the button and restores its full opacity, including a
                    // repeat tap on the option already selected.
                    isSubmitEnable = true;
                    tvNextSubmit.setAlpha(1f);
                    // The option's displayed text is taken as the answer, so the layout labels
                    // must spell the same reaction types as correctAnswer.
                    selectedOption = ((TextView) view).getText().toString();
                    switch (view.getId()) {
                        case R.id.tv_option1:
                            // Exactly one option is selected at a time, and selection switches its
                            // state-list background to the selected colour.
                            tvOption1.setSelected(true);
                            tvOption2.setSelected(false);
                            tvOption3.setSelected(false);
                            tvOption4.setSelected(false);
                            tvOption5.setSelected(false);
                            break;
                        case R.id.tv_option2:
                            tvOption2.setSelected(true);
                            tvOption1.setSelected(false);
                            tvOption3.setSelected(false);
                            tvOption4.setSelected(false);
                            tvOption5.setSelected(false);
                            break;
                        case R.id.tv_option3:
                            tvOption3.setSelected(true);
                            tvOption1.setSelected(false);
                            tvOption2.setSelected(false);
                            tvOption4.setSelected(false);
                            tvOption5.setSelected(false);
                            break;
                        case R.id.tv_option4:
                            tvOption4.setSelected(true);
                            tvOption1.setSelected(false);
                            tvOption2.setSelected(false);
                            tvOption3.setSelected(false);
                            tvOption5.setSelected(false);
                            break;
                        case R.id.tv_option5:
                            tvOption5.setSelected(true);
                            tvOption1.setSelected(false);
                            tvOption2.setSelected(false);
                            tvOption3.setSelected(false);
                            tvOption4.setSelected(false);
                            break;
                    }
                } else {
                    return;
                }
                break;
            case R.id.tv_next_submit:
                // A tap while the button is disabled, before any option is picked or after the
                // last question, does nothing.
                if (isSubmitEnable) {
                    TextView textView = (TextView) view;
                    // Submit and Next share this view, and its current text picks the branch. It
                    // is set to Next after each non-final Submit and back to Submit in the Next
                    // branch.
                    if (ViewHelper.equalsTextViewIgnoreCase(textView, "Submit")) {
                        // Worked case: on question 2 the index is 1, so a tap on the option
                        // reading Single Displacement counts as right and any other as wrong.
                        boolean isRight = selectedOption.equalsIgnoreCase(correctAnswer.get(questionNumber - 1)) ? true : false;
                        int intCorrectAns = -1;
                        if (isRight) {
                            int intAns = -1;
                            // Label-to-view map used for both colourings: Combination is option 1,
                            // Decomposition 2, Oxidation-reduction 3, Single Displacement 4 and
                            // Double Displacement 5. The match is case-sensitive, so a string
                            // outside these five leaves the index at -1 and no option is
                            // recoloured.
                            switch (selectedOption) {
                                case "Combination":
                                    intAns = 0;
                                    break;
                                case "Decomposition":
                                    intAns = 1;
                                    break;
                                case "Oxidation-reduction":
                                    intAns = 2;
                                    break;
                                case "Single Displacement":
                                    intAns = 3;
                                    break;
                                case "Double Displacement":
                                    intAns = 4;
                                    break;
                            }
                            if (intAns == 0) {
                                // setBackgroundColor replaces the state-list drawable, so this
                                // colour stays regardless of selection state until Next restores
                                // the drawables.
                                tvOption1.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intAns == 1) {
                                tvOption2.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intAns == 2) {
                                tvOption3.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intAns == 3) {
                                tvOption4.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intAns == 4) {
                                tvOption5.setBackgroundColor(Color.parseColor(greenColor));
                            }
                        } else {
                            //Wrong answer Red color
                            intCorrectAns = -1;
                            // The expected answer goes through the same table. For a wrong pick,
                            // the two indexes therefore differ whenever both strings are among the
                            // five labels, and two different options are coloured.
                            switch (correctAnswer.get(questionNumber - 1)) {
                                case "Combination":
                                    intCorrectAns = 0;
                                    break;
                                case "Decomposition":
                                    intCorrectAns = 1;
                                    break;
                                case "Oxidation-reduction":
                                    intCorrectAns = 2;
                                    break;
                                case "Single Displacement":
                                    intCorrectAns = 3;
                                    break;
                                case "Double Displacement":
                                    intCorrectAns = 4;
                                    break;
                            }
                            int intAns = -1;
                            switch (selectedOption) {
                                case "Combination":
                                    intAns = 0;
                                    break;
                                case "Decomposition":
                                    intAns = 1;
                                    break;
                                case "Oxidation-reduction":
                                    intAns = 2;
                                    break;
                                case "Single Displacement":
                                    intAns = 3;
                                    break;
                                case "Double Displacement":
                                    intAns = 4;
                                    break;
                            }
                            //selected Option Red
                            if (intAns == 0) {
                                tvOption1.setBackgroundColor(Color.parseColor(redColor));
                            } else if (intAns == 1) {
                                tvOption2.setBackgroundColor(Color.parseColor(redColor));
                            } else if (intAns == 2) {
                                tvOption3.setBackgroundColor(Color.parseColor(redColor));
                            } else if (intAns == 3) {
                                tvOption4.setBackgroundColor(Color.parseColor(redColor));
                            } else if (intAns == 4) {
                                tvOption5.setBackgroundColor(Color.parseColor(redColor));
                            }
                            //correct Option green
                            if (intCorrectAns == 0) {
                                tvOption1.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intCorrectAns == 1) {
                                tvOption2.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intCorrectAns == 2) {
                                tvOption3.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intCorrectAns == 3) {
                                tvOption4.setBackgroundColor(Color.parseColor(greenColor));
                            } else if (intCorrectAns == 4) {
                                tvOption5.setBackgroundColor(Color.parseColor(greenColor));
                            }
                        }
                        // Options lock here for both outcomes, so the colours stay on screen until
                        // the button is tapped again.
                        isOptionEnable = false;
                        // Question 17 uses the last entry of correctAnswer; stopping here keeps
                        // questionNumber from reaching 18. The dimmed, disabled button ends the
                        // quiz, with its text left as Submit.
                        if (questionNumber == 17) {
                            tvNextSubmit.setAlpha(0.2f);
                            isSubmitEnable = false;
                            return;
                        } else {
                            // Only the text changes. isSubmitEnable stays true, so the next tap on
                            // the button takes the Next branch.
                            textView.setText("Next");
                        }
                    } else {
                        // Next branch: the button is dimmed and locked until a new option is
                        // tapped, and the options unlock.
                        isSubmitEnable = false;
                        tvNextSubmit.setAlpha(0.2f);
                        // Set to an empty string rather than null; it is not read again until a
                        // new option tap replaces it.
                        selectedOption = "";
                        isOptionEnable = true;

                        // Fresh state-list drawables undo the solid green and red set at Submit
                        // and bring back the selected and unselected colours.
                        ResourceUtil.setBackgroundCompat(tvOption1, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
                        ResourceUtil.setBackgroundCompat(tvOption2, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
                        ResourceUtil.setBackgroundCompat(tvOption3, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
                        ResourceUtil.setBackgroundCompat(tvOption4, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
                        ResourceUtil.setBackgroundCompat(tvOption5, getGradientDrawableWithSelected("#7986cb", "#660e7a", 0f));
                        tvOption1.setSelected(false);
                        tvOption2.setSelected(false);
                        tvOption3.setSelected(false);
                        tvOption4.setSelected(false);
                        tvOption5.setSelected(false);
                        // Incremented before the switch, so each case sets up the question whose
                        // number it carries.
                        questionNumber++;
                        textView.setText("Submit");
                        // Each case changes only the texts and visibilities that differ from the
                        // previous question, so the screen for question n depends on cases 2 to n
                        // having run in order. For example, questions 5 and 6 keep block 4 visible
                        // from case 4, and question 17 keeps block 2 visible and the reaction
                        // label hidden from case 16.
                        switch (questionNumber) {
                            case 2:
                                // Block 5 stays hidden from question 2 until case 12 shows it
                                // again, and case 13 hides it once more.
                                rlEquationBlock5.setVisibility(View.GONE);
                                tvEquationSymbol1.setText("Fe(s)");
                                tvEquationSymbol2.setText(Html.fromHtml("Pb(NO<sub>3</sub>)<sub>2</sub>(aq)"));
                                tvEquationSymbol3.setText(Html.fromHtml("Fe(NO<sub>3</sub>)<sub>2</sub>(aq)"));
                                tvEquationSymbol4.setText("Pb(s)");
                                tvEquationText1.setText("Iron");
                                tvEquationText2.setText("Lead nitrate");
                                tvEquationText3.setText("Ferrous nitrate");
                                tvEquationText4.setText("Lead");
                                break;
                            case 3:
                                rlEquationBlock4.setVisibility(View.GONE);
                                tvEquationSymbol1.setText(Html.fromHtml("NH<sub>3</sub>(g)"));
                                tvEquationSymbol2.setText(Html.fromHtml("HCl(g)"));
                                tvEquationSymbol3.setText(Html.fromHtml("NH<sub>4</sub>Cl(s)"));
                                tvEquationText1.setText("Ammonia");
                                tvEquationText2.setText("Hydrochloric acid");
                                tvEquationText3.setText("Ammonium chloride");
                                break;
                            case 4:
                                rlEquationBlock4.setVisibility(View.VISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("CaCO<sub>3</sub>(s)"));
                                tvEquationSymbol2.setText(Html.fromHtml("2HCl(aq)"));
                                tvEquationSymbol3.setText(Html.fromHtml("CaCl<sub>2</sub>(aq)"));
                                tvEquationSymbol4.setText(Html.fromHtml("H<sub>2</sub>CO<sub>3</sub>(aq)"));
                                tvEquationText1.setText("Calcium carbonate");
                                tvEquationText2.setText("Hydrochloric acid");
                                tvEquationText3.setText("Calcium chloride");
                                tvEquationText4.setText("Carbonic acid");
                                break;
                            case 5:
                                tvEquationSymbol1.setText(Html.fromHtml("Br<sub>2</sub>(g)"));
                                tvEquationSymbol2.setText(Html.fromHtml("2KI(aq)"));
                                tvEquationSymbol3.setText(Html.fromHtml("2KBr(aq)"));
                                tvEquationSymbol4.setText(Html.fromHtml("I<sub>2</sub>(aq)"));
                                tvEquationText1.setText("Bromine");
                                tvEquationText2.setText("Potassium iodide");
                                tvEquationText3.setText("Potassium bromide");
                                tvEquationText4.setText("Iodine");
                                break;
                            case 6:
                                tvEquationSymbol1.setText(Html.fromHtml("2HgO"));
                                tvEquationSymbol2.setText(Html.fromHtml("C"));
                                tvEquationSymbol3.setText(Html.fromHtml("CO<sub>2</sub>"));
                                tvEquationSymbol4.setText(Html.fromHtml("2Hg"));
                                tvEquationText1.setText("Mercury(II) oxide");
                                tvEquationText2.setText("Carbon");
                                tvEquationText3.setText("Carbon dioxide");
                                tvEquationText4.setText("Mercury");
                                break;
                            case 7:
                                rlEquationBlock4.setVisibility(View.GONE);
                                tvEquationSymbol1.setText(Html.fromHtml("Na<sub>2</sub>O(s)"));
                                tvEquationSymbol2.setText(Html.fromHtml("H<sub>2</sub>O(l)"));
                                tvEquationSymbol3.setText(Html.fromHtml("2NaOH(s)"));
                                tvEquationText1.setText("Sodium oxide");
                                tvEquationText2.setText("Water");
                                tvEquationText3.setText("Sodium hydroxide");
                                break;
                            case 8:
                                rlEquationBlock4.setVisibility(View.VISIBLE);
                                rlEquationBlock2.setVisibility(View.GONE);
                                // Cases 8, 10, 13 and 15 hide block 2 and show the reaction label,
                                // and the case after each reverses both. These match the
                                // Decomposition entries at indexes 7, 9, 12 and 14. No text is set
                                // here, so the label shows whatever text the layout gives it.
                                tvReactionType.setVisibility(View.VISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("CaCO<sub>3</sub>(s)"));
                                tvEquationSymbol3.setText(Html.fromHtml("CaO(s)"));
                                tvEquationSymbol4.setText(Html.fromHtml("CO<sub>2</sub>(g)"));
                                tvEquationText1.setText("Calcium carbonate");
                                tvEquationText3.setText("Calcium oxide");
                                tvEquationText4.setText("Carbon dioxide");
                                break;
                            case 9:
                                rlEquationBlock4.setVisibility(View.GONE);
                                rlEquationBlock2.setVisibility(View.VISIBLE);
                                // INVISIBLE rather than GONE keeps the label's space reserved, so
                                // hiding it does not change the space the layout sets aside for
                                // it.
                                tvReactionType.setVisibility(View.INVISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("SO<sub>3</sub>(g)"));
                                tvEquationSymbol2.setText(Html.fromHtml("H<sub>2</sub>O(l)"));
                                tvEquationSymbol3.setText(Html.fromHtml("H<sub>2</sub>SO<sub>4</sub>(s)"));
                                tvEquationText1.setText("Sulphur trioxide");
                                tvEquationText2.setText("Water");
                                tvEquationText3.setText("Sulphuric acid");
                                break;
                            case 10:
                                rlEquationBlock4.setVisibility(View.VISIBLE);
                                rlEquationBlock2.setVisibility(View.GONE);
                                // The label text is set before the label is shown, and later cases
                                // overwrite it; cases 11, 14 and 16 only hide it.
                                tvReactionType.setText("Sunlight");
                                tvReactionType.setVisibility(View.VISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("2AgCl(s)"));
                                tvEquationSymbol3.setText(Html.fromHtml("2Ag(s)"));
                                tvEquationSymbol4.setText(Html.fromHtml("Cl<sub>2</sub>(g)"));
                                tvEquationText1.setText("Silver chloride");
                                tvEquationText3.setText("Silver");
                                tvEquationText4.setText("Chlorine");
                                break;
                            case 11:
                                rlEquationBlock2.setVisibility(View.VISIBLE);
                                tvReactionType.setVisibility(View.INVISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("Pb(NO<sub>3</sub>)<sub>2</sub>(aq)"));
                                tvEquationSymbol2.setText(Html.fromHtml("2NaI(aq)"));
                                tvEquationSymbol3.setText(Html.fromHtml("PbI<sub>2</sub>(aq)"));
                                tvEquationSymbol4.setText(Html.fromHtml("2NaNO<sub>3</sub>(aq)"));
                                tvEquationText1.setText("Lead nitrate");
                                tvEquationText2.setText("Sodium iodide");
                                tvEquationText3.setText("Lead iodide");
                                tvEquationText4.setText("Sodium nitrate");
                                break;
                            case 12:
                                // Question 12 is the only question after the first that uses all
                                // five blocks, so block 5's formula and name are rewritten here.
                                rlEquationBlock5.setVisibility(View.VISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("MnO<sub>2</sub>"));
                                tvEquationSymbol2.setText(Html.fromHtml("4HCl"));
                                tvEquationSymbol3.setText(Html.fromHtml("MnCl<sub>2</sub>"));
                                tvEquationSymbol4.setText(Html.fromHtml("Cl<sub>2</sub>"));
                                tvEquationSymbol5.setText(Html.fromHtml("2H<sub>2</sub>O"));
                                tvEquationText1.setText("Manganese oxide");
                                tvEquationText2.setText("Hydrochloric acid");
                                tvEquationText3.setText("Manganese chloride");
                                tvEquationText4.setText("Chlorine");
                                tvEquationText5.setText("Water");

                                break;
                            case 13:
                                rlEquationBlock2.setVisibility(View.GONE);
                                rlEquationBlock5.setVisibility(View.GONE);
                                tvReactionType.setText("Light");
                                tvReactionType.setVisibility(View.VISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("2H<sub>2</sub>O<sub>2</sub>(l)"));
                                tvEquationSymbol3.setText(Html.fromHtml("2H<sub>2</sub>O(l)"));
                                tvEquationSymbol4.setText(Html.fromHtml("O<sub>2</sub>(g)"));
                                tvEquationText1.setText("Hydrogen peroxide");
                                tvEquationText3.setText("Water");
                                tvEquationText4.setText("Oxygen");
                                break;
                            case 14:
                                rlEquationBlock2.setVisibility(View.VISIBLE);
                                tvReactionType.setVisibility(View.INVISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("Al<sub>2</sub>(SO<sub>4</sub>)<sub>3</sub>(aq)"));
                                // The <br/> splits this formula over two lines inside its block.
                                tvEquationSymbol2.setText(Html.fromHtml("3Ca(OH)<sub>2</sub><br/>(aq)"));
                                tvEquationSymbol3.setText(Html.fromHtml("2Al(OH)<sub>2</sub>(aq)"));
                                tvEquationSymbol4.setText(Html.fromHtml("3CaSO<sub>4</sub>(s)"));
                                tvEquationText1.setText("Aluminium sulphate");
                                tvEquationText2.setText("Calcium hydroxide");
                                tvEquationText3.setText("Aluminium hydroxide");
                                tvEquationText4.setText("Calcium sulphate");
                                break;
                            case 15:
                                rlEquationBlock2.setVisibility(View.GONE);
                                tvReactionType.setText("Heat");
                                tvReactionType.setVisibility(View.VISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("2KClO<sub>2</sub>(s)"));
                                tvEquationSymbol3.setText(Html.fromHtml("2KCl(s)"));
                                tvEquationSymbol4.setText(Html.fromHtml("3O<sub>2</sub>(g)"));
                                tvEquationText1.setText("Potassium chlorate");
                                tvEquationText3.setText("Potassium chloride");
                                tvEquationText4.setText("Oxygen");
                                break;
                            case 16:
                                rlEquationBlock2.setVisibility(View.VISIBLE);
                                tvReactionType.setVisibility(View.INVISIBLE);
                                tvEquationSymbol1.setText(Html.fromHtml("2Al(s)"));
                                tvEquationSymbol2.setText(Html.fromHtml("3CuSO<sub>4</sub>(aq)"));
                                tvEquationSymbol3.setText(Html.fromHtml("Al<sub>2</sub>(SO<sub>4</sub>)<sub>3</sub>(aq)"));
                                tvEquationSymbol4.setText(Html.fromHtml("3Cu(s)"));
                                tvEquationText1.setText("Aluminium");
                                tvEquationText2.setText("Copper sulphate");
                                tvEquationText3.setText("Aluminium sulphate");
                                tvEquationText4.setText("Copper");
                                break;
                            // Final question: only texts change, and Submit on it ends the quiz
                            // through the questionNumber == 17 check above.
                            case 17:
                                tvEquationSymbol1.setText(Html.fromHtml("N<sub>2</sub>H<sub>2</sub>"));
                                tvEquationSymbol2.setText(Html.fromHtml("O<sub>2</sub>"));
                                tvEquationSymbol3.setText(Html.fromHtml("N<sub>2</sub>"));
                                tvEquationSymbol4.setText(Html.fromHtml("2H<sub>2</sub>O"));
                                tvEquationText1.setText("Hydrazine");
                                tvEquationText2.setText("Oxygen");
                                tvEquationText3.setText("Nitrogen");
                                tvEquationText4.setText("Water");
                                break;
                        }
                    }
                }
        }
    }
}
