/*
 * Builds the view for one assessment question and runs the zoom-in and zoom-out of its image.
 * onCreateView reads the question data and assessment type from the argument bundle and picks one
 * of two layouts. When aq.number is 3, 5, 8 or 9, it uses a narrower text column and a separate
 * image slot. It then fills the number badge, the type label and the HTML question text. Both
 * image click listeners call showImage, which fills the activity's full-image frame and shows its
 * overlay. A tap on that overlay calls hideImage, and when that animation finishes,
 * HideAnimationListener hides both views again.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.HtmlListTagHandler;
import app.core.ResourceUtil;
import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.interaction.common.QuestionType;
import common.text.HtmlUtils;
import common.util.OutlineHelper;

public class QuestionFragment extends Fragment {

    /**
     * A value of 3 selects the formative question layout; every other value uses the standard
     * question layout.
     */
    public int assessmentType;
    /**
     * Both views belong to the hosting AssessmentActivity, not to this fragment's layout. They
     * stay null unless onCreateView gets far enough to assign them, and showImage and hideImage
     * depend on them.
     */
    public View zoomView;
    public ImageView questionImage;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        Bundle bundle = getArguments();


        LinearLayout contentCover = null;
        // Any exception in this block is caught and printed. Whatever contentCover holds at that
        // point is returned: null if inflation never happened, otherwise a partly filled view.
        try {
            AssessmentQuestionData aq = bundle.getParcelable("questionData");
            assessmentType = bundle.getInt("assessmentType");
            if (assessmentType != 3) {
                contentCover = (LinearLayout) inflater.inflate(R.layout.quiz_assessment_question_layout, container, false);
            } else {
                contentCover = (LinearLayout) inflater.inflate(R.layout.quiz_assessment_formative_question_layout, container, false);
            }

            // Default width of the question text column, 320dp converted to pixels.
            int dimAsPixelX = ResourceUtil.getDpAsPixelX(320);

            ResourceUtil.getDpAsPixelX(50);
            ResourceUtil.getDpAsPixelX(172);

            // These number values use the narrower 240dp column, the alternate image container and
            // Type35ImageClickListener. In both branches an image is shown only when imageUrl has
            // non-blank text, so a value of "  " shows nothing.
            if (aq.number == 3 || aq.number == 5 || aq.number == 8 || aq.number == 9) {

                dimAsPixelX = ResourceUtil.getDpAsPixelX(240);

                if (aq.imageUrl != null && aq.imageUrl.trim().length() > 0) {
                    contentCover.findViewById(R.id.quizQuestionImgContainerType3_5).setVisibility(View.VISIBLE);
                    ImageView imgView = (ImageView) contentCover.findViewById(R.id.quizQuestionImgType3_5);
                    imgView.setOnClickListener(new Type35ImageClickListener(this, aq));
                    // Giving BitmapDrawable the activity's resources makes it use the screen
                    // density for the bitmap.
                    Drawable bg = new BitmapDrawable(getActivity().getResources(), ResourceUtil.decodeAstBitmap(aq.imageUrl));
                    imgView.setBackground(bg);

                }

            } else {
                if (aq.imageUrl != null && aq.imageUrl.trim().length() > 0) {
                    contentCover.findViewById(R.id.quizQuestionImgContainer).setVisibility(View.VISIBLE);
                    ImageView imgView = (ImageView) contentCover.findViewById(R.id.quizQuestionImg);
                    imgView.setOnClickListener(new ImageClickListener(this, aq));
                    Drawable bg = new BitmapDrawable(getActivity().getResources(), ResourceUtil.decodeAstBitmap(aq.imageUrl));
                    imgView.setBackground(bg);
                }
            }


            // The chosen pixel width and a WRAP_CONTENT height replace the container's layout
            // params.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(dimAsPixelX, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout qContentCover = (LinearLayout) contentCover.findViewById(R.id.questionContainer);

            qContentCover.setOrientation(LinearLayout.VERTICAL);
            qContentCover.setLayoutParams(ll);
            qContentCover.requestLayout();

            TextView topicNum = (TextView) contentCover.findViewById(R.id.quizTopicNum);
            // Light grey background with corners of 2dp converted to pixels.
            StateListDrawable quizBG = createButtonBackground("#D4D4D4", ResourceUtil.getDpAsPixelX(2));
            topicNum.setBackground(quizBG);

            // The badge shows answerIndex rather than number; concatenating with an empty string
            // turns the int into text.
            topicNum.setText("" + aq.answerIndex);

            TextView floatDetails = (TextView) contentCover.findViewById(R.id.quizQuestionTypeStr);

            floatDetails.setPadding(0, ResourceUtil.getDpAsPixelX(50), 0, 0);


            floatDetails.setText(QuestionType.getLabelResId(aq.number).intValue());


            TextView aText = (TextView) contentCover.findViewById(R.id.quizQuestionStr);

            String text = "" + aq.text;
            String out1 = "" + HtmlUtils.unescapeHtml(aq.text).toString();
            String out2 = "" + Html.fromHtml(HtmlUtils.unescapeHtml(aq.text)).toString();
            // Only "%3A" is rewritten here. HtmlListTagHandler receives any tags that
            // Html.fromHtml does not handle itself.
            aText.setText(Html.fromHtml(HtmlUtils.unescapeHtml(aq.text.replace("%3A", "&#58;")), null, new HtmlListTagHandler()));


            // The cast throws ClassCastException under any other activity. The catch block absorbs
            // it, which leaves zoomView and questionImage null.
            zoomView = ((AssessmentActivity) getActivity()).protectedLayer;
            questionImage = ((AssessmentActivity) getActivity()).fullImageFrame;
            zoomView.setOnClickListener(new HideClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentCover;
    }

    /**
     * The frame is made visible and scaled from 0 to full size around its centre over 500 ms,
     * while an ObjectAnimator fades it in at the same time. The overlay is shown and made
     * clickable, so a tap on it reaches HideClickListener.
     */
    public void showImage(View v, String url) {

        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageBitmap(ResourceUtil.decodeAstBitmap(url));

        ScaleAnimation anim = new ScaleAnimation(0.00f, 1.0f, 0.00f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);


        anim.setDuration(500);
        // With tension 1.0, the scale first pulls back past its start value and overshoots its end
        // value before it settles.
        anim.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        anim.setAnimationListener(new ShowAnimationListener(this));
        zoomView.setVisibility(View.VISIBLE);
        zoomView.setClickable(true);

        // Alpha is set to 0 first because ofFloat with a single value animates from the current
        // alpha, so the fade starts from fully transparent.
        questionImage.setAlpha(0f);
        questionImage.startAnimation(anim);
        ObjectAnimator orgScalYAnim = ObjectAnimator.ofFloat(questionImage, "alpha", 1);
        orgScalYAnim.setDuration(500);
        orgScalYAnim.setInterpolator(new AnticipateOvershootInterpolator(1.0f));


        orgScalYAnim.start();
    }

    /**
     * The three-colour gradient is replaced by setColor, which gives a single solid fill parsed
     * from the colour string; Color.parseColor throws IllegalArgumentException on a malformed
     * string. The corner radii go through OutlineHelper, and the gradient is added under the
     * wildcard state, which matches every view state.
     */
    public StateListDrawable createButtonBackground(String color, float radius) {


        //fill the default color first
        int colors[] = {Color.BLUE, Color.rgb(255, 0, 0),
                Color.BLUE};
        GradientDrawable gm = new GradientDrawable(

                GradientDrawable.Orientation.TL_BR, colors);
        OutlineHelper.configureGradient(gm, 1, 200f, 0, 0.45f);

        gm.setColor(Color.parseColor(color));


        StateListDrawable res = OutlineHelper.setCornerRadiiDrawable(gm,
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius, radius});


        res.addState(StateSet.WILD_CARD, gm);


        return res;

    }

    /**
     * Reverses showImage: the frame scales down to 0 around its centre while alpha fades to 0,
     * both over 500 ms. The overlay stops taking clicks at once, so further taps do not call
     * hideImage again. It stays visible until HideAnimationListener sets both views to GONE when
     * the scale finishes.
     */
    public void hideImage() {
        ScaleAnimation anim = new ScaleAnimation(1.00f, 0.0f, 1.00f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);


        anim.setDuration(500);
        anim.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        anim.setAnimationListener(new HideAnimationListener(this));

        zoomView.setClickable(false);


        questionImage.startAnimation(anim);
        ObjectAnimator orgScalYAnim = ObjectAnimator.ofFloat(questionImage, "alpha", 0);
        orgScalYAnim.setDuration(500);
        orgScalYAnim.setInterpolator(new AnticipateOvershootInterpolator(1.0f));


        orgScalYAnim.start();

    }
}
