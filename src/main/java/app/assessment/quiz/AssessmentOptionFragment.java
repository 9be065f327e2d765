/*
 * Builds one image-choice question page and its option grid. onCreateView reads the question's
 * arguments, sizes the question area by question number, picks one background drawable per option
 * from the answer list and the current selection, and hands options, backgrounds and itself as
 * item factory to a ChoiceAdapter; createView builds each option cell. isSelected and computeScore
 * read the shared selection in ResourceUtil.attemptQuestion.selected, and computeScore writes the
 * question's score into ResourceUtil.dimensionsPx. Cells take clicks only in mode 0. The zoom
 * image and anchor layer come from the host AssessmentActivity, and animateHide hides them.
 */
package app.assessment.quiz;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class AssessmentOptionFragment extends Fragment implements ItemViewFactory {
    /**
     * The host activity's protectedLayer, fetched in onCreateView; animateHide makes it
     * unclickable while the zoom image shrinks away.
     */
    public View anchorView;
    public TouchImageView zoomImage;
    public int questionNumber;
    public OnTextClickListener host;
    public ChoiceAdapter optionAdapter;
    /**
     * Display mode from the "mode" argument; only mode 0 attaches click listeners to cells, and
     * mode 2 also makes computeScore do nothing.
     */
    public int mode = 0;
    public LinearLayout.LayoutParams questionLayoutParams;
    /**
     * Index into ResourceUtil.frameBitmaps for the question image, so it must lie inside that
     * array.
     */
    public int questionIndex = 0;
    /**
     * Correct option positions as decimal strings, e.g. ["0", "2"]; containsAnswer compares them
     * to cell positions and computeScore parses them with Integer.parseInt, so each must be a
     * plain integer.
     */
    public List<String> answers;

    public int assessmentType;
    /**
     * Overwritten by every createView call whose bitmap decodes, so they hold the size of the last
     * such cell built.
     */
    public int containerWidth, containerHeight;
    public int imageWidth;
    public LinearLayout rootLayout;

    /**
     * Builds the cell at position: contents holds one image asset path per option, and imgs holds
     * the background drawable ids chosen in onCreateView, in the same order as contents.
     */
    @Override
    public View createView(ChoiceAdapter _adp, LayoutInflater inflater, int position, ArrayList<String> contents,
                           ArrayList<Integer> imgs, ArrayList<String> texts, ArrayList<Integer> colors) {

        // The image is decoded twice, here for the background and again below for sizing; a null
        // result skips that step and leaves the layout's defaults.
        Bitmap bitmap = ResourceUtil.decodeAstBitmap(contents.get(position));
        RelativeLayout optionItemLayout = (RelativeLayout) inflater.inflate(
                R.layout.maths_quiz_assessment_img_option_rectangle_item, null, false);

        View img = optionItemLayout.findViewById(R.id.quizOptImgBox);
        if (bitmap != null) {
            img.setBackground(new BitmapDrawable(inflater.getContext().getResources(), bitmap));
        }


        RelativeLayout imgContainer = (RelativeLayout) optionItemLayout.findViewById(R.id.quizOptImgBoxContainer);

        Bitmap bm = ResourceUtil.decodeAstBitmap(contents.get(position));
        if (bm != null) {
            int bmWidth = bm.getWidth();
            int bmHeight = bm.getHeight();
            // The bitmap's pixel width and height are treated as dp and converted by getDpAsPixelX
            // to give the container's size.
            containerWidth = ResourceUtil.getDpAsPixelX(bmWidth);
            containerHeight = ResourceUtil.getDpAsPixelX(bmHeight);
            StringBuilder builder = ViewHelper.newBuilderWithString("imageContainerWidth");
            ViewHelper.appendTwoIntsWithLabels(
                    builder,
                    containerWidth,
                    " w:",
                    bmWidth,
                    " h:");
            builder.append(bmHeight)
                    .append(" imageContainerHeight:")
                    .append(containerHeight)
                    .toString();
            // New RelativeLayout params carry only the size, so they replace any layout rules the
            // container had from XML; requestLayout and invalidate make the new size take effect.
            imgContainer.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, containerHeight));
            imgContainer.requestLayout();
            imgContainer.invalidate();
        }
        String tmpVar = "imggg" + position + "";
        String tmpVar1 = contents.get(position);

        // Only mode 0 cells react to taps, so pages in the other modes cannot change the selection
        // from here.
        if (mode == 0) {
            optionItemLayout.setOnClickListener(new OptionToggleListener2(this, position, optionItemLayout));
        }

        // An empty imgs list leaves the layout's background; otherwise imgs needs an entry for
        // every position, or get throws.
        if (imgs.size() > 0) {
            optionItemLayout.setBackgroundResource(imgs.get(position));
        }
        return optionItemLayout;
    }

    /**
     * Needs arguments carrying optionsData, answers and a questionData parcelable, and a host
     * activity implementing OnTextClickListener; a missing bundle, missing questionData or a
     * different host throws here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int marginLeft = ResourceUtil.getDpAsPixelX(47);
        int btnRounded = ResourceUtil.getPixelsForDpX(3);
        int strokeWidth = ResourceUtil.getPixelsForDpX(15);

        Bundle b = getArguments();
        ArrayList<String> options = b.getStringArrayList("optionsData");

        this.questionNumber = b.getInt("qNo");
        this.mode = b.getInt("mode");
        answers = b.getStringArrayList("answers");
        questionIndex = b.getInt("qindex");
        String qId = b.getString("qid");
        int type = b.getInt("qType");
        host = (OnTextClickListener) getActivity();

        AssessmentQuestionData questionData = b.getParcelable("questionData");

        assessmentType = b.getInt("assessmentType");


        if (assessmentType != 3) {
            rootLayout = (LinearLayout) inflater.inflate(R.layout.maths_quiz_assessment_mcq_option_image, container, false);

        } else {
            rootLayout = (LinearLayout) inflater.inflate(R.layout.maths_quiz_assessment_mcq_option_image, container, false);
        }
        TextView placeHolderOption = rootLayout.findViewById(R.id.placeholderOption);
        ViewHelper.setVisibilityAndCreateBuilder(placeHolderOption, 8, " ").append(rootLayout).toString();

        imageWidth = ResourceUtil.getDpAsPixelX(480);


        int questionPadding = ResourceUtil.getDpAsPixelX(40);
        int questionWidth = ResourceUtil.getDpAsPixelX(172);

        // Question numbers 3, 5, 8 and 9 use the separate type-3/5 image slot, 6 collapses the
        // question container to zero width, and every other number uses the regular image slot;
        // e.g. number 6 shows no question image even when it has an image URL.
        if (questionData.number == 3 || questionData.number == 5
                || questionData.number == 8 || questionData.number == 9
        ) {

            imageWidth = ResourceUtil.getDpAsPixelX(480);
            // A null, empty or whitespace-only image URL leaves the image slot as the layout
            // defines it and lets the container wrap its content.
            if (questionData.imageUrl != null && questionData.imageUrl.trim().length() > 0) {
                rootLayout.findViewById(R.id.quizQuestionImgContainerType3_5)
                        .setVisibility(View.VISIBLE);
                ImageView questionImgContainerType3_5 = (ImageView) rootLayout
                        .findViewById(R.id.quizQuestionImgType3_5);

                questionImgContainerType3_5.setOnClickListener(new QuestionImageClickListener2(this, questionData));

                questionImgContainerType3_5.setBackground(new BitmapDrawable(
                        getActivity().getResources(), ResourceUtil.decodeAstBitmap(questionData.imageUrl)));

                questionLayoutParams = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                questionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

            }

        } else if (questionData.number == 6) {

            imageWidth = 0;
            questionLayoutParams = new LinearLayout.LayoutParams(
                    imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);


        } else {

            if (questionData.imageUrl != null && questionData.imageUrl.trim().length() > 0) {
                rootLayout.findViewById(R.id.quizQuestionImgContainer).setVisibility(View.VISIBLE);
                ImageView questionImg = (ImageView) rootLayout.findViewById(R.id.quizQuestionImg);
                questionImg.setVisibility(View.VISIBLE);
                questionImg.setOnClickListener(new QuestionImageTapListener(this, questionData));
                questionImg.setBackground(new BitmapDrawable(getActivity().getResources(),
                        ResourceUtil.decodeAstBitmap(questionData.imageUrl)));
                questionLayoutParams = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                questionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }


        // Each branch above sets questionLayoutParams, so the container always gets params from
        // the matching case here.
        LinearLayout questionContainer = (LinearLayout) rootLayout.findViewById(R.id.questionContainer);
        questionContainer.setOrientation(LinearLayout.VERTICAL);
        questionContainer.setLayoutParams(questionLayoutParams);
        questionContainer.requestLayout();
        TextView topicNum = (TextView) rootLayout.findViewById(R.id.quizTopicNum);

        float rounded = ResourceUtil.getDpAsPixelX(2);

        GradientDrawable gdBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
        ViewHelper.configureGradient(gdBg, GradientDrawable.RADIAL_GRADIENT, 200, 0f, 0.45f);

        // setColor turns the drawable into a single solid fill that replaces the gradient colours
        // above, so the badge shows #e1f1fd.
        gdBg.setColor(Color.parseColor("#e1f1fd"));
        StateListDrawable content = ViewHelper.setCornerRadiiDrawable(gdBg, new float[]{rounded, rounded, rounded, rounded, rounded,
                rounded, rounded, rounded, rounded});

        // A WILD_CARD entry matches any view state, so the badge falls back to gdBg whatever state
        // the view is in.
        content.addState(StateSet.WILD_CARD, gdBg);
        topicNum.setBackground(content);
        String topicNo = "";
        // The badge shows the question's answerIndex as text, e.g. 4 becomes "4".
        topicNo = questionData.answerIndex + "";

        topicNum.setText(topicNo);
        ImageView questionImage = (ImageView) rootLayout.findViewById(R.id.quizQuestionStr);

        questionImage.setBackground(new BitmapDrawable(getResources(), ResourceUtil.frameBitmaps[questionIndex]));
        // Either cast throws if the host is not an AssessmentActivity; the exception is only
        // printed, which leaves anchorView or zoomImage null, and animateHide uses both.
        try {
            anchorView = ((AssessmentActivity) getActivity()).protectedLayer;
            zoomImage = ((AssessmentActivity) getActivity()).fullImageView;
            zoomImage.setOnClickListener(new HideSolutionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        GridView lv = (GridView) rootLayout.findViewById(R.id.quizOptionList);

        ArrayList<String> optionThumbs = new ArrayList<String>();
        ViewHelper.appendIntWithSuffix(
                ViewHelper.newBuilderWithString(""),
                mode,
                " mode");
        // The placeholder text shows only in modes 1 and 2.
        if (mode != 0) {
            placeHolderOption.setVisibility(View.VISIBLE);
        } else {
            placeHolderOption.setVisibility(View.GONE);
        }

        // mode 1 marks selected answers green and wrong selections red; mode 2 marks all answers green
        if (mode != 2) {

            ViewHelper.newBuilderWithString("")
                    .append(mode)
                    .append(" mode")
                    .toString();

            // Backgrounds are collected in option order, one per option, so the adapter can match
            // them by position.
            ArrayList<Integer> list = new ArrayList<Integer>();
            ListIterator<String> iterator = options.listIterator();
            while (iterator.hasNext()) {
                // nextIndex is read before next, which gives the 0-based position of the element
                // about to be returned; only that position is used, not the option text.
                int labelIterator = iterator.nextIndex();
                iterator.next();

                if (mode == 1) {
                    // Example with answers ["1"] and selection [1, 2]: option 0 gets the plain
                    // box, option 1 green and option 2 red; an unselected correct option stays
                    // plain.
                    if (containsAnswer(labelIterator, answers) && isSelected(labelIterator)) {
                        list.add(R.drawable.quiz_option_image_green_box_normal_state);
                        optionThumbs.add("");

                    } else if (!containsAnswer(labelIterator, answers) && isSelected(labelIterator)) {
                        list.add(R.drawable.quiz_option_image_red_box_normal_state);

                    } else {
                        list.add(R.drawable.quiz_option_img_box_state);

                    }

                } else {

                    ViewHelper.newBuilderWithIntSuffix(
                            "",
                            labelIterator,
                            " ")
                            .append(isSelected(labelIterator))
                            .toString();
                    // In mode 0 only the selection matters: selected options get the
                    // selected-state box and the rest get the plain one.
                    if (isSelected(labelIterator))
                        list.add(R.drawable.quiz_option_img_box_selected_state);
                    else
                        list.add(R.drawable.quiz_option_img_box_state);

                }

            }
            optionAdapter = new ChoiceAdapter(options, inflater, mode, this, list);

        } else {

            ArrayList<Integer> list = new ArrayList<Integer>();

            // Mode 2 ignores the selection and marks each correct position green.
            for (int i = 0; i < options.size(); i++) {
                if (containsAnswer(i, answers)) {
                    list.add(R.drawable.quiz_option_image_green_box_normal_state);
                } else {
                    list.add(R.drawable.quiz_option_img_box_state);
                }

            }
            optionAdapter = new ChoiceAdapter(options, inflater, mode, this, list);
        }

        lv.setAdapter(optionAdapter);
        // The grid uses 150dp columns with 10dp horizontal and 12dp vertical spacing, each
        // converted by getDpAsPixelX.
        lv.setColumnWidth(ResourceUtil.getDpAsPixelX(150));
        lv.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(10));
        lv.setVerticalSpacing(ResourceUtil.getDpAsPixelX(12));

        return rootLayout;
    }

    /**
     * Matches i against each answer by its decimal string, so "2" matches 2 but " 2" or "02" do
     * not; a null list throws.
     */
    public boolean containsAnswer(int i, List<String> answers) {
        for (String answer : answers) {
            if (answer.equals("" + i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shrinks zoomImage towards its centre while fading its alpha from the current value to 0,
     * both over 500 ms with an anticipate-overshoot curve; anchorView stops taking clicks first,
     * and HideAnimationListener2 handles the end of the scale animation.
     */
    public void animateHide() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        scaleAnimation.setAnimationListener(new HideAnimationListener2(this));
        anchorView.setClickable(false);
        zoomImage.startAnimation(scaleAnimation);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(zoomImage, "alpha", new float[]{0.0f});
        fadeOut.setDuration(500);
        fadeOut.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        fadeOut.start();

    }

    /**
     * Counts how many answers appear in the selection; e.g. answers ["0","2"] with selection [2,
     * 0] stores 2, while selection [0, 2, 3] stores 0. In mode 2 the stored score is left
     * unchanged.
     */
    public void computeScore(int i, int score) {

        if (mode != 2) {

            int s = 0;
            for (String ans : answers) {
                // Integer.parseInt throws NumberFormatException for any answer string that is not
                // an integer.
                int answer = Integer.parseInt(ans);
                String tmpVar = answer + "___";
                // Duplicate answers each count, so ["1","1"] with selection [1] gives s of 2
                // against a selection of size 1 and scores 0.
                if (ResourceUtil.attemptQuestion.selected.indexOf(answer) > -1) {
                    s++;
                }
            }
            // full score only when exactly the answers were selected
            if (s == answers.size() && s == ResourceUtil.attemptQuestion.selected.size()) {
                ResourceUtil.dimensionsPx[questionNumber] = s;
            } else {
                ResourceUtil.dimensionsPx[questionNumber] = 0;
            }
            ViewHelper.newBuilderWithIntSuffix(
                    "scorechecking:",
                    i,
                    "  ")
                    .append(ResourceUtil.dimensionsPx[questionNumber])
                    .toString();
        }

    }

    /**
     * Scans the shared selection list for i, and a null list means nothing is selected. Each
     * Integer is unboxed for the comparison, so values are compared, and a null entry would throw.
     */
    public boolean isSelected(int i) {
        if (ResourceUtil.attemptQuestion.selected != null) {
            ViewHelper.newBuilderWithString("nnn isSelected")
                    .append(ResourceUtil.attemptQuestion.selected.size())
                    .toString();
            for (Integer index : ResourceUtil.attemptQuestion.selected) {
                ViewHelper.formatStringIntPair("", index, " isSelected", i);
                if (index == i)
                    return true;
            }
        }

        return false;
    }
}
