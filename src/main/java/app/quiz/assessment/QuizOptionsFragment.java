/*
 * Builds the option list for one assessment question from the optionsData argument. Each option
 * gets an inflated row with indicator, text and optional image, plus a matching HTML feedback
 * TextView in a separate list parked one screen width to the right. Picked options live in
 * ResourceUtil.attemptQuestion.selected: isSelected reads that list, and select and deselect
 * change it. onStart replays a click on each picked row.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import common.text.HtmlUtils;
import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class QuizOptionsFragment extends Fragment {


    /**
     * Starts null. setSelectedOption stores a view and returns it.
     */
    public View selectedOption = null;
    /**
     * Starts at 99999. setPendingIndex stores a new value and returns it, and getPendingIndex
     * reads it back.
     */
    public int pendingIndex = 99999;
    public RelativeLayout root;
    /**
     * Pixel sizes set in onCreateView from 15 dp and 47 dp. Inside this file, only marginPx is
     * used: as feedback padding and as the gap under each row.
     */
    public int gapPx;
    public int indicatorSizePx;
    public int marginPx;
    /**
     * Row i holds option i. The array is created in onCreateView, so onStart and
     * OptionClickRunnable can index it only after the view exists.
     */
    public RelativeLayout[] optionLayouts;

    public View submitButton;
    public ImageView overlayImage;

    /**
     * These conversions are not stored, so every size field stays 0 until onCreateView assigns it.
     */
    public QuizOptionsFragment() {
        ResourceUtil.getDpAsPixelX(47);
        ResourceUtil.getPixelsForDpX(20);
        ResourceUtil.getDpAsPixelX(460);
    }

    public RelativeLayout feedbackList = null;

    /**
     * Does nothing when optionFeedback is empty. Otherwise the target is set to height 0 when
     * showing, or to targetHeight when hiding, then made visible and driven by a 500 ms
     * SlideAnimation. numLines, initialHeight and finalHeight are not read. For example, showing
     * with targetHeight 200 grows the view from 0 to 200.
     */
    public void animateHeight(final int numLines, final int initialHeight, final int finalHeight, View clickTarget, final CharSequence optionFeedback, final int targetHeight, boolean isShowing) {
        if (optionFeedback.length() > 0) {
            Animation animation;
            if (isShowing) {
                clickTarget.getLayoutParams().height = 0;
            } else {
                clickTarget.getLayoutParams().height = targetHeight;
            }
            clickTarget.setVisibility(View.VISIBLE);
            //Animate the height of the target
            animation = new SlideAnimation(isShowing, targetHeight, clickTarget);

            animation.setDuration(500);
            clickTarget.startAnimation(animation);
        }
    }

    public static int setPendingIndex(QuizOptionsFragment fragment, int index){
        fragment.pendingIndex = index;
        return fragment.pendingIndex;
    }

    public static View getSelectedOption(QuizOptionsFragment fragment){
        return fragment.selectedOption;
    }
    public static View setSelectedOption(QuizOptionsFragment fragment, View view){
        fragment.selectedOption = view;
        return fragment.selectedOption;
    }
    public static int getPendingIndex(QuizOptionsFragment fragment){
        return fragment.pendingIndex;
    }
    public static RelativeLayout getFeedbackList(QuizOptionsFragment fragment){
        return fragment.feedbackList;
    }
    public static int getGapPx(QuizOptionsFragment fragment){
        return fragment.gapPx;
    }
    public static RelativeLayout[] getOptionLayouts(QuizOptionsFragment fragment){
        return fragment.optionLayouts;
    }



    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_formative_option_layout, container, false);

        gapPx = ResourceUtil.getDpAsPixelX(15);
        indicatorSizePx = ResourceUtil.getDpAsPixelX(47);
        ResourceUtil.getPixelsForDpX(3);
        this.marginPx = ResourceUtil.getPixelsForDpX(15);

        this.feedbackList = root.findViewById(R.id.quizOptionFeedbackListTmp);
        // Setting X to the display width puts the feedback list just past the right edge of the
        // screen until something moves it.
        int off = getActivity().getResources().getDisplayMetrics().widthPixels;
        this.feedbackList.setX(off);
        // getParcelableArrayList returns null when optionsData is missing, and options.size()
        // below then throws.
        ArrayList<AssessmentOptionData> options = getArguments().getParcelableArrayList("optionsData");
        LinearLayout optionListV = root.findViewById(R.id.quizOptionList);

        int[] listPos = new int[2];
        ViewHelper.newBuilderWithString("quizOptionList:").append(options.size()).toString();
        // The screen position is read once, before any row is added, into one array that every
        // row's click listener shares.
        optionListV.getLocationOnScreen(listPos);
        // Clearing the template's children first keeps feedback child i matched to option i.
        feedbackList.removeAllViews();
        optionLayouts = new RelativeLayout[options.size()];
        ListIterator<AssessmentOptionData> iter = options.listIterator();
        while (iter.hasNext()) {
            // nextIndex is read before next(), so index is the position of the option that next()
            // returns.
            final int index = iter.nextIndex();
            AssessmentOptionData optionData = iter.next();
            String feedback = optionData.hintText;
            TextView fall = new TextView(getActivity());
            fall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            fall.requestLayout();
            // Feedback arrives HTML-escaped. These rewrites turn escaped underline spans into u
            // tags and the text u2126 into &#937;. They turn empty paragraphs and sub/sup lines
            // into line breaks, and remove every occurrence of "null". Sanitizing comes after the
            // rewrites.
            String fHtml = feedback.replace("%3A","&#58;").
                    replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;").
                    replaceAll("u2126","&#937;").
                    replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;").
                    replace("null","");

            fall.setText(Html.fromHtml(HtmlUtils.sanitizeHtml(fHtml)));

            fall.setPadding(marginPx,marginPx,marginPx,marginPx);
            fall.setTextSize(14.0f);
            feedbackList.addView(fall);
            feedbackList.requestLayout();
            // Row i goes into optionLayouts[i], and after its views are filled, into the visible
            // option list.
            RelativeLayout v = (RelativeLayout)inflater.inflate(R.layout.quiz_assessment_option_item, container, false);
            optionLayouts[index] = v;
            // An empty imagePath leaves the image box hidden. Otherwise the asset bitmap becomes
            // the image background, and a tap on it goes to OptionClickListener2 for this option.
            if(optionData.imagePath.length() > 0) {
                View fBImgCont = v.findViewById(R.id.quizFBImgContainer);
                fBImgCont.setVisibility(View.VISIBLE);
                ImageView quizFBImg = (ImageView) v.findViewById(R.id.quizFBImg);
                quizFBImg.setOnClickListener(new OptionClickListener2(this, optionData));
                Bitmap decoded = ResourceUtil.decodeAstBitmap(optionData.imagePath);
                Drawable def = new BitmapDrawable(getActivity().getResources(), decoded);
                quizFBImg.setBackground(def);
                String info = "file name" + optionData.imagePath;
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, 0, 0, marginPx);
            v.setLayoutParams(params2);

            View ansIndicator = v.findViewById(R.id.quizAnwerIndicator);
            ansIndicator.setBackgroundResource(optionData.indicatorResId);

            TextView ansStr = (TextView) v.findViewById(R.id.quizAnwerStr);
            // sanitizations of text
            String sanitizedStr = optionData.optionText;
            // Here sanitizing comes first and the rewrites follow, the reverse of the feedback
            // order above. The rewritten text goes to Html.fromHtml without a second sanitize.
            sanitizedStr = HtmlUtils.sanitizeHtml(sanitizedStr);
            String hackyHtmlStr = sanitizedStr.replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;");
            hackyHtmlStr = hackyHtmlStr.replaceAll("u2126", "&#937;");
            hackyHtmlStr = hackyHtmlStr.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;");
            hackyHtmlStr = hackyHtmlStr.replace("null", "");
            ansStr.setText(Html.fromHtml(hackyHtmlStr));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ansStr.setLayoutParams(params);
            final View optionBox = v.findViewById(R.id.quizOptionBox);

            optionListV.addView(v);

            // Real taps and the clicks replayed from onStart both reach OptionClickListener3. The
            // listener receives this row's index, the shared listPos, and the row's indicator and
            // box views.
            v.setOnClickListener(new OptionClickListener3(this, optionData,index,listPos,v,ansIndicator,optionBox));

            boolean ighb= isSelected(index);
            "eeeeeeeeeee:".concat(String.valueOf(ighb));

        }

        // The casts are inside the try, so under any other host the error is only printed and
        // submitButton and overlayImage stay null. hideFeedback needs both of them set.
        try {
            submitButton = ((AssessmentActivity) getActivity()).protectedLayer;
            overlayImage = ((AssessmentActivity) getActivity()).fullImageFrame;
            submitButton.setOnClickListener(new QuestionPanelClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-apply previously selected options
        for (int idx = 0; idx < optionLayouts.length; idx++) {
            if (isSelected(idx)) {
                // Each selected index gets its own OptionClickRunnable, delayed 200 ms, so the
                // clicks run after onStart returns. Every start repeats this, so each return to
                // the fragment posts the same clicks again.
                Handler handler = new Handler();
                Runnable run = new OptionClickRunnable(this,idx);
                handler.postDelayed(run, 200);
            }
		}
    }

    /**
     * Scales the overlay image down to its centre and fades it to alpha 0, both over 500 ms with
     * an anticipate-overshoot curve. It also stops the submit button taking clicks, and
     * FadeOutAnimationListener receives the scale animation's events.
     */
    public void hideFeedback() {
        final ScaleAnimation scaleA_out = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleA_out.setDuration(500);
        scaleA_out.setInterpolator(new AnticipateOvershootInterpolator((float) 1.0));
        scaleA_out.setAnimationListener(new FadeOutAnimationListener(this));
        submitButton.setClickable(false);
        overlayImage.startAnimation(scaleA_out);
        ObjectAnimator alphaF_out = ObjectAnimator.ofFloat(overlayImage, "alpha", 0f);
        alphaF_out.setDuration(500);
        alphaF_out.setInterpolator(new AnticipateOvershootInterpolator((float) 1.0));
        alphaF_out.start();
    }

    /**
     * A null list means nothing is selected. Otherwise a linear scan compares values: for example,
     * selected [0, 2] makes index 2 true and index 1 false.
     */
    public boolean isSelected(int index) {
        List<Integer> selectedIds = ResourceUtil.attemptQuestion.selected;
        if (selectedIds != null) {
            for (Integer id : selectedIds) {
                if (id - index == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the first position holding value i, with 99 standing for no match; with no match, the
     * list is unchanged. remove receives an int, so it removes by position, not by value. The list
     * must not be null here.
     */
    public void deselect(int i) {
        ListIterator<Integer> iter = ResourceUtil.attemptQuestion.selected.listIterator();
        int shouldRemoveAt = 99;
        while (iter.hasNext()) {
            int id = iter.nextIndex();
            int data = iter.next();
            if (data == i) {
                shouldRemoveAt = id;
                break;
            }
        }
        if (shouldRemoveAt != 99) {
            ResourceUtil.attemptQuestion.selected.remove(shouldRemoveAt);
        }
    }

    /**
     * Creates the list on first use and adds i only when absent, so repeats keep one entry. For
     * example, select(1), select(3), select(1) leaves [1, 3].
     */
    public void select(int i) {
        if (ResourceUtil.attemptQuestion.selected == null) {
            ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
        }
        int exists = ResourceUtil.attemptQuestion.selected.indexOf(i);
        if (exists < 0) {
            ResourceUtil.attemptQuestion.selected.add(i);
        }
    }


}
