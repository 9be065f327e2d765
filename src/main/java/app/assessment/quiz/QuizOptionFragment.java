/*
 * Shows one assessment question with its answer options as image rows. onCreateView reads
 * question, options, mode and answers from the arguments, inflates the layout, builds one
 * clickable row per option with populateOptions and places the question image by question number.
 * onStart then replays options after a short delay: selected ones in modes 0 and 1, correct ones
 * in mode 2, with rows locked in modes 1 and 2. Chosen options live in the shared
 * ResourceUtil.attemptQuestion.selected list, which isSelected and addSelected read and extend.
 */
package app.assessment.quiz;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.widget.MkImageView;
import com.bradenor.dalbetro.widget.TouchImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class QuizOptionFragment extends Fragment {

    /**
     * Read from the arguments; any value other than 3 makes onCreateView inflate the layout.
     */
    public int assessmentType;

    /**
     * Assigned only in the default question-number case of onCreateView; while null, the question
     * container keeps the params it was inflated with.
     */
    public LinearLayout.LayoutParams questionLayoutParams;
    public OnTextClickListener host;
    /**
     * Maps option position to an index in ResourceUtil.frameBitmaps, e.g. {4, 7} draws option 1
     * from frameBitmaps[7].
     */
    public int optionIndexes[];
    public int mode = 0;
    public int questionIndex = 0;
    /**
     * Correct option indexes as strings, e.g. "2", matched with answers.contains(i + "").
     */
    public List<String> answers;
    /**
     * One row per option in option order, filled by populateOptions.
     */
    public RelativeLayout optionLayouts[];
    public TouchImageView zoomView;
    public View overlayView;
    public View selectedView = null;
    /**
     * 99999 means no option has been selected yet.
     */
    public int selectedIndex = 99999;
    public int questionNo;
    /**
     * Gap in pixels below each option row; onCreateView sets it from 15 dp before populateOptions
     * uses it.
     */
    public int bottomMargin;
    /**
     * Stays null when assessmentType is 3, because nothing is inflated in that case.
     */
    public LinearLayout rootView;

    public QuizOptionFragment() {
        ResourceUtil.getDpAsPixelX(47);
        ResourceUtil.getPixelsForDpX(20);
        ResourceUtil.getDpAsPixelX(460);
    }

    /**
     * Inflates one row per option into quizOptionList, stores it in optionLayouts and gives it a
     * frame bitmap, an indicator drawable, a styled icon and an OptionAnswerClickListener.
     * rootView, optionIndexes and bottomMargin must be set first, and optionIndexes needs at least
     * as many entries as there are options.
     */
    public void populateOptions(LayoutInflater inflater, ViewGroup container,
                                ArrayList<AssessmentOptionData> options) {

        LinearLayout qol = (LinearLayout) rootView.findViewById(R.id.quizOptionList);

        TextView placeholderOption = (TextView) rootView.findViewById(R.id.placeholderOption);
        // Hidden by default; the loop below shows it again in every mode other than 0.
        placeholderOption.setVisibility(View.GONE);

        int[] loc = new int[2];
        ViewHelper.startBuilder("quizOptionList:").append(options.size()).toString();
        qol.getLocationOnScreen(loc);
        optionLayouts = new RelativeLayout[options.size()];
        for (ListIterator<AssessmentOptionData> it = options.listIterator(); it.hasNext(); ) {
            int index = it.nextIndex();
            AssessmentOptionData option = it.next();
            RelativeLayout optionLayout = (RelativeLayout) inflater.inflate(R.layout.maths_quiz_assessment_option_item, container, false);
            optionLayouts[index] = optionLayout;
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, 0, 0, bottomMargin);
            optionLayout.setLayoutParams(llp);
            View quizAnwerBox = optionLayout.findViewById(R.id.quizAnwerIndicator);
            quizAnwerBox.setBackgroundResource(option.indicatorResId);

            String cacheText = "ResourceUtil.mBitmapCacheList:" + ResourceUtil.frameBitmaps;
            String indexText = "index:" + index;
            ViewHelper.appendWithSuffix(ViewHelper.appendWithSuffix(new StringBuilder().append("optIndexArraylength:"), optionIndexes.length,
                    "optIndexArray[index:"), optionIndexes[index], "getResources:").append(getResources()).toString();
            // The option picture comes from the shared frame bitmaps through optionIndexes, not
            // from the option data.
            BitmapDrawable backgroundQstImage = new BitmapDrawable(getResources(), ResourceUtil.frameBitmaps[optionIndexes[index]]);
            ((ImageView) optionLayout.findViewById(R.id.quizAnwerStr)).setBackground(backgroundQstImage);

            OptionHolder oh = new OptionHolder();
            oh.optionBox = optionLayout.findViewById(R.id.quizOptionBox);
            oh.iconLayout = (RelativeLayout) optionLayout.findViewById(R.id.quizOptionIcon);
            oh.tickView = (MkImageView) optionLayout.findViewById(R.id.optionTic);

            // The holder is kept as the row's tag so the icon, tick and box can be reached from
            // the row itself.
            optionLayout.setTag(oh);
            qol.addView(optionLayout);
            // Mode 0 removes the answer indicator from the layout; other modes keep its space but
            // hide it and show the placeholder.
            if (mode == 0) {
                quizAnwerBox.setVisibility(View.GONE);
                placeholderOption.setVisibility(View.GONE);
            } else {
                quizAnwerBox.setVisibility(View.INVISIBLE);
                placeholderOption.setVisibility(View.VISIBLE);
            }
            oh.iconLayout.setVisibility(View.VISIBLE);
            oh.tickView.setVisibility(View.VISIBLE);

            // Gives the icon a white oval fill with a 3 px dark border.
            styleBox(oh.iconLayout, "#ffffff", 30, 3, "#383838");

            // Each listener receives this row's own position, views, option and holder, so rows
            // act independently.
            View.OnClickListener oocl = new OptionAnswerClickListener(this, index, optionLayout, quizAnwerBox, option, oh);
            optionLayout.setOnClickListener(oocl);

        }




    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ResourceUtil.getDpAsPixelX(15);
        ResourceUtil.getTextSizeForResolution(18);
        ResourceUtil.getDpAsPixelX(47);
        ResourceUtil.getPixelsForDpX(3);

        bottomMargin = ResourceUtil.getPixelsForDpX(15);


		/* Getting the data Passed by bundle*/

        Bundle args = getArguments();

        // These keys are all read before any view is built; a missing key yields the Bundle
        // default, 0 or null.
        ArrayList<AssessmentOptionData> options = args.getParcelableArrayList("optionsData");
        questionNo = args.getInt("qNo");

        mode = args.getInt("mode");
        questionIndex = args.getInt("qindex");

        answers = args.getStringArrayList("answers");
        optionIndexes = args.getIntArray("optIndexArray");

        args.getString("qid");
        // The host activity must implement OnTextClickListener and, further down, be an
        // AssessmentActivity, or the casts throw ClassCastException.
        host = (OnTextClickListener) getActivity();
        AssessmentQuestionData question = args.getParcelable("questionData");

        assessmentType = args.getInt("assessmentType");

        // For type 3 no layout is inflated here and rootView stays null.
        if (assessmentType != 3) {
            rootView = (LinearLayout) inflater.inflate(R.layout.maths_activity_assessment_pre_test_question_option_layout, container, false);
        }



        ViewHelper.startBuilder(" ").append(rootView).toString();
        // Any exception while building the views is printed and swallowed, so rootView is still
        // returned, possibly only partly filled.
        try {
            populateOptions(inflater, container, options);

            int wid = ResourceUtil.getDpAsPixelX(480);
            ResourceUtil.getDpAsPixelX(40);
            ResourceUtil.getDpAsPixelX(172);
            // Question numbers 3, 5, 8 and 9 use the 3_5 image container, 6 shows no question
            // image, and every other number uses the standard container, 480 dp wide when there is
            // an image and wrap-content otherwise.
            switch (question.number) {
                case 3:
                case 5:
                case 8:
                case 9:

                    ResourceUtil.getDpAsPixelX(240);
                    // An image is shown only when imageUrl holds non-blank text.
                    if (question.imageUrl != null && question.imageUrl.trim().length() > 0) {
                        rootView.findViewById(R.id.quizQuestionImgContainerType3_5).setVisibility(View.VISIBLE);
                        ImageView img = (ImageView) rootView.findViewById(R.id.quizQuestionImgType3_5);

                        //load asset according to 3_5 layout
                        img.setOnClickListener(new OptionFeedbackListener(this, question));

                        //Load bitmap
                        BitmapDrawable backgroundQuestionImage = new BitmapDrawable(getActivity().getResources(), ResourceUtil.decodeAstBitmap(question.imageUrl));
                        img.setBackground(backgroundQuestionImage);
                    }
                    break;
                case 6:
                    break;
                default:
                    if (question.imageUrl != null && question.imageUrl.trim().length() > 0) {
                        rootView.findViewById(R.id.quizQuestionImgContainer).setVisibility(View.VISIBLE);

                        ImageView img = (ImageView) rootView.findViewById(R.id.quizQuestionImg);
                        img.setVisibility(View.VISIBLE);

                        img.setOnClickListener(new HintClickListener(this, question));

                        BitmapDrawable backgroundQuestionImage = new BitmapDrawable(getActivity().getResources(), ResourceUtil.decodeAstBitmap(question.imageUrl));
                        img.setBackground(backgroundQuestionImage);
                        questionLayoutParams = new LinearLayout.LayoutParams(wid, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    } else {
                        questionLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    }
                    break;

            }
            LinearLayout qulin = (LinearLayout) rootView.findViewById(R.id.questionContainer);

            qulin.setOrientation(LinearLayout.VERTICAL);

            if (questionLayoutParams != null) {
                qulin.setLayoutParams(questionLayoutParams);
            }
            qulin.requestLayout();
            TextView tv = (TextView) rootView.findViewById(R.id.quizTopicNum);
            tv.setBackground(createSelectorDrawable("#e1f1fd", ResourceUtil.getDpAsPixelX(2)));
            // The topic badge shows question.answerIndex as text on a light blue tile with rounded
            // corners.
            tv.setText(question.answerIndex + "");
            ImageView questionImageView = ((ImageView) rootView.findViewById(R.id.quizQuestionStr));
            questionImageView.setBackground(new BitmapDrawable(getResources(), ResourceUtil.frameBitmaps[questionIndex]));
            // The overlay and full-size image view belong to the activity rather than this
            // fragment; taps on the full image go to a RetryClickListener.
            overlayView = ((AssessmentActivity) getActivity()).protectedLayer;
            zoomView = ((AssessmentActivity) getActivity()).fullImageView;

            zoomView.setOnClickListener(new RetryClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;

    }

    /**
     * Replays options 200 ms after start through a Handler on the current thread. Mode 0 re-clicks
     * each selected option; mode 1 locks all rows and replays the selected ones; mode 2 locks all
     * rows and replays the correct answers, e.g. answers ["0", "2"] with four options posts
     * runnables for rows 0 and 2 only. Any other mode posts nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        Handler h = new Handler();

        // optionLayouts is filled by populateOptions during onCreateView, and stays null when no
        // layout was inflated.
        if (optionLayouts == null) {
            return;
        }
        for (int i = 0; i < optionLayouts.length; i++) {
            Runnable r = null;
            if (mode == 0 && isSelected(i)) {
                ViewHelper.startBuilder("mode0:").append(mode).toString();
                r = new PerformOptionClickRunnable(this, i);
            } else if (mode == 1) {
                optionLayouts[i].setClickable(false);
                if (isSelected(i)) {
                    r = new PerformOptionClickRunnable2(this, i);
                } else {
                    continue;
                }
            } else if (mode == 2) {
                optionLayouts[i].setClickable(false);
                if (answers.contains(i + "")) {
                    r = new ReclickOptionRunnable(this, i);
                } else {
                    continue;
                }
            } else {
                continue;
            }

            h.postDelayed(r, 200l);
        }
    }

    /**
     * Static accessors for the selection fields; each setter returns the value it stored.
     */
    public static int setSelectedIndex(QuizOptionFragment fragment, int index) {
        fragment.selectedIndex = index;
        return index;
    }

    public static View getSelectedView(QuizOptionFragment fragment) {
        return fragment.selectedView;
    }

    public static View setSelectedView(QuizOptionFragment fragment, View view) {
        fragment.selectedView = view;
        return view;
    }

    public static int getSelectedIndex(QuizOptionFragment fragment) {
        return fragment.selectedIndex;
    }

    public static int getMode(QuizOptionFragment fragment) {
        return fragment.mode;
    }

    public static RelativeLayout[] getOptionLayouts(QuizOptionFragment fragment) {
        return fragment.optionLayouts;
    }

    /**
     * Builds a state-list background whose drawable, filled with the given hex colour and corner
     * radius rd, applies in every state through WILD_CARD; setColor replaces the gradient colours
     * set just before, so it paints one solid colour.
     */
    public StateListDrawable createSelectorDrawable(String color, float rd) {

        GradientDrawable buttonDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0xff0000ff,
                Color.rgb(255, 0, 0), 0xff0000ff});
        ViewHelper.configureGradient(buttonDrawable2, GradientDrawable.RADIAL_GRADIENT, 200, 0, 0.45f);

        buttonDrawable2.setColor(Color.parseColor(color));
        StateListDrawable sld2 = ViewHelper.setCornerRadiiDrawable(buttonDrawable2, new float[]{rd, rd, rd, rd,
                rd, rd, rd, rd, rd});
        sld2.addState(StateSet.WILD_CARD, buttonDrawable2);

        return sld2;

    }

    /**
     * Paints v with an oval in the given fill colour and a border bw pixels wide in borderColor.
     */
    public void styleBox(View v, String color, int rad, int bw, String borderColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(Color.parseColor(color));
        gd.setCornerRadius(rad);
        gd.setStroke(bw, Color.parseColor(borderColor));
        v.setBackground(gd);

    }

    /**
     * Shrinks the zoom view to nothing around its centre while fading it out, both over 500 ms
     * with the same overshoot interpolator; the overlay stops taking clicks first, and
     * ZoomAnimationEndListener receives the scale animation's events.
     */
    public void animateHide() {
        ScaleAnimation sa = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        sa.setDuration(500);
        sa.setInterpolator(new AnticipateOvershootInterpolator(1f));
        ZoomAnimationEndListener tal = new ZoomAnimationEndListener(this);
        sa.setAnimationListener(tal);
        overlayView.setClickable(false);
        zoomView.startAnimation(sa);

        final ObjectAnimator oa = ObjectAnimator.ofFloat(zoomView, "alpha", 0f);
        oa.setDuration(500);
        oa.setInterpolator(new AnticipateOvershootInterpolator(1f));
        oa.start();
    }

    /**
     * Scans the shared selected list for option i; a null list means nothing is selected and gives
     * false. in == i unboxes the Integer, so values are compared, not objects.
     */
    public boolean isSelected(int i) {
        List<Integer> selected = ResourceUtil.attemptQuestion.selected;
        boolean isSelected = false;
        if (selected != null) {
            Iterator<Integer> it = selected.iterator();
            while (it.hasNext()) {
                Integer in = it.next();
                if (in == i) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    /**
     * Adds option i to the shared selected list at most once, creating the list on first use;
     * indexOf boxes i, so it matches by value.
     */
    public void addSelected(int i) {
        if (ResourceUtil.attemptQuestion.selected == null) {
            ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
        }
        if (ResourceUtil.attemptQuestion.selected.indexOf(i) < 0) {
            ResourceUtil.attemptQuestion.selected.add(i);
        }
    }

    /**
     * Caches the icon, tick and box views of one option row; populateOptions stores it as the
     * row's tag.
     */
    class OptionHolder {
        public RelativeLayout iconLayout;
        public MkImageView tickView;
        public View optionBox;

        public OptionHolder() {
        }
    }
}
