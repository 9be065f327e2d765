/*
 * Handles clicks on a quiz option by switching between selecting it, with its feedback shown, and
 * deselecting it. toggled starts true, so the first click selects, and it flips after every click.
 * Each click first measures the option's feedback text from the fragment's feedback container. It
 * then either updates the fragment's selection, the background and the feedback box, or clears
 * them. Last, it passes the height, both y values and the pre-flip toggled value to
 * fragment.animateFeedbackView.
 */
package app.quiz.assessment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

public class FeedbackToggleListener implements View.OnClickListener {
    public final AssessmentOptionData option;
    public final FormativeFragment fragment;
    public final int optionIndex;
    public boolean toggled;
    public final View feedbackView;
    public final View optionBackground;
    public final RelativeLayout container;
    /**
     * Only positions[1] is read, next to the current on-screen y, so the array needs at least two
     * entries.
     */
    public final int[] positions;

    public FeedbackToggleListener(FormativeFragment formativeFragment,
                                  View view, int index, AssessmentOptionData optionData,
                                  RelativeLayout relativeLayout, View backgroundView, int[] positions) {
        fragment = formativeFragment;
        feedbackView = view;
        container = relativeLayout;
        optionIndex = index;
        option = optionData;
        optionBackground = backgroundView;
        this.positions = positions;
        toggled = true;
    }

    @Override
    public void onClick(View view) {
        // The feedback view is shown on every click, including a deselecting one, where the else
        // branch hides it again.
        feedbackView.setVisibility(View.VISIBLE);
        int heightAdjustment;
        RelativeLayout feedbackContainer = FormativeFragment.getFeedbackContainer(fragment);
        TextView feedbackTextView = (TextView)feedbackContainer.getChildAt(optionIndex);
        CharSequence text = feedbackTextView.getText();
        // The height is the text view's measured height plus 50, so 120 gives 170. It reads 0
        // until a layout pass has measured the view.
        heightAdjustment = feedbackTextView.getMeasuredHeight() + 50;
        // imagePath must not be null. Any non-empty path adds ResourceUtil.getPixelsForDpX(202) to
        // the height.
        if (option.imagePath.length() > 0) {
            heightAdjustment += ResourceUtil.getPixelsForDpX(202);
        }
        int feedbackHeight = heightAdjustment;
        LinearLayout feedbackButtonLayout = (LinearLayout) container
                .findViewById(R.id.quizFeedbackBox);
        int relativeLayoutHeight = container.getMeasuredHeight();
        if (toggled) {
            fragment.selectOption(optionIndex);
            optionBackground.setBackgroundResource(option.backgroundResId);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin is the container's measured height and the left margin is
            // fragment.feedbackSize.
            layoutParams
                    .setMargins(fragment.feedbackSize, relativeLayoutHeight, 0, 0);
            feedbackButtonLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams marginParams = new RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams.setMargins(fragment.optionMargin,
                    fragment.optionMargin, fragment.optionMargin,
                    fragment.optionMargin);
            // The first params are applied again; marginParams stays unused
            feedbackButtonLayout.setLayoutParams(layoutParams);
            // The feedback box's first child must be a TextView, and it gets the text read from
            // the container entry.
            TextView textView = (TextView) feedbackButtonLayout.getChildAt(0);
            textView.setText(text);
            feedbackButtonLayout.setPadding(fragment.padding, fragment.padding,
                    fragment.padding, fragment.padding);
        } else {
            fragment.deselectOption(optionIndex);
            optionBackground.setBackgroundResource(R.drawable.quiz_option_box_state);
            feedbackView.setVisibility(View.INVISIBLE);
        }
        // getLocationOnScreen fills x and y, and only y, position[1], is passed on.
        int[] position = new int[2];
        container.getLocationOnScreen(position);
        fragment.animateFeedbackView(optionIndex, positions[1], position[1],
                feedbackButtonLayout, text, feedbackHeight, toggled);
        // Debug string, the result is not used
        ViewHelper.newBuilderWithString("toggleFlag:").append(toggled)
                .toString();
        // toggled is flipped last, so animateFeedbackView sees the value that chose the branch
        // above.
        toggled = !toggled;
    }
}
