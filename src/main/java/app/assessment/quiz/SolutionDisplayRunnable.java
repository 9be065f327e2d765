/*
 * Opens the solution area of a PreTestFragment for question index. It shows the solution, feedback
 * and heading views, enables the sliding panel, and sets the solution view's background from the
 * shared frame bitmap at that index. When imagePath holds non-blank text, it also wires the
 * activity's zoom layer and image, then shows and fills the solution image container. Otherwise
 * the container is made invisible with a minimum height of 0.
 */
package app.assessment.quiz;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SolutionDisplayRunnable implements Runnable {

    public final PreTestFragment owner;

    public final int index;

    /**
     * Path of an optional solution image, where null or blank means there is none; the click
     * listeners made here read it back through this runnable.
     */
    public final String imagePath;

    public SolutionDisplayRunnable(PreTestFragment owner, int index, String imagePath) {
        this.owner = owner;
        this.index = index;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        owner.solutionText.setVisibility(View.VISIBLE);
        owner.slidingPanel.setEnabled(true);
        owner.feedbackButtonLayout.setVisibility(View.VISIBLE);
        owner.feedbackText.setVisibility(View.VISIBLE);
        owner.solutionHeadingLayout.setVisibility(View.VISIBLE);
        owner.solutionPanel.setVisibility(View.VISIBLE);
        // ResourceUtil.frameBitmaps must have an entry at index.
        BitmapDrawable drawable = new BitmapDrawable(owner.getResources(), ResourceUtil.frameBitmaps[index]);
        ImageView solView = (ImageView) owner.solutionPanel.findViewById(R.id.quizSolutionView);
        solView.setBackground(drawable);
        solView.setBackground(drawable);
        View v;
        int textSize = 0;

        // Because of trim(), a path made only of spaces counts as empty.
        if (imagePath != null && imagePath.trim().length() > 0) {
            // The host activity must be an AssessmentActivity, or these casts throw
            // ClassCastException.
            owner.zoomOverlay = ((AssessmentActivity) owner.getActivity()).protectedLayer;
            owner.zoomImage = ((AssessmentActivity) owner.getActivity()).fullImageView;
            owner.zoomImage.setOnClickListener(new SolutionZoomClickListener(this));
            v = owner.rootView.findViewById(R.id.quizSolutionImgContainer);

            v.setVisibility(View.VISIBLE);
            ImageView iv = (ImageView) owner.rootView.findViewById(R.id.quizSolutionImg);
            iv.setOnClickListener(new SolutionImageClickListener(this));
            BitmapDrawable image = new BitmapDrawable(owner.getActivity().getResources(),
                    ResourceUtil.decodeAstBitmap(imagePath));
            iv.setBackground(image);
            StringBuilder builder = new StringBuilder();
            builder.append(ResourceUtil.decodeAstBitmap(imagePath));

            // This resolution-scaled value for 250 becomes the container's minimum height after
            // the branch.
            textSize = ResourceUtil.getTextSizeForResolution(250);

        } else {
            v = owner.rootView.findViewById(R.id.quizSolutionImgContainer);
            v.setVisibility(View.INVISIBLE);
        }
        v.setMinimumHeight(textSize);
    }
}
