/*
 * Reveals a question's solution area in a PrePostTestFragment when run: it shows the solution
 * panel and its controls, enables the sliding panel, and draws the frame bitmap at index as the
 * solution label. With an imageUrl that is not null, empty or whitespace-only, it also attaches
 * ShowHintListener to the activity's full-screen image and shows the solution image with
 * SolutionImageClickListener2; otherwise the image container is made invisible.
 */
package app.assessment.quiz;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import app.core.ResourceUtil;

public class SolutionRunnable implements Runnable {
  
  public final PrePostTestFragment fragment;
  public final int index;
  public final String imageUrl;
  
  public SolutionRunnable(PrePostTestFragment owner, int index, String imageUrl) {
    fragment = owner;
    this.index = index;
    this.imageUrl = imageUrl;
  }
  
  @Override
  public void run() {
    fragment.solutionView.setVisibility(View.VISIBLE);
    fragment.slidingPanel.setEnabled(true);
    fragment.solutionButtonLayout.setVisibility(View.VISIBLE);
    fragment.solutionFeedbackText.setVisibility(View.VISIBLE);
    fragment.solutionPanel.setVisibility(View.VISIBLE);
    BitmapDrawable bd11 = new BitmapDrawable(fragment.getResources(),
        ResourceUtil.frameBitmaps[index]);
    ImageView al = (ImageView) fragment.solutionPanel
        .findViewById(R.id.quizSolutionView);
    al.setBackground(bd11);
    // height stays 0 unless an image is shown, so on the else path the container's minimum height
    // becomes zero.
    int height = 0;
    View container;
    if (imageUrl != null && imageUrl.trim().length() > 0) {
      // The fragment's activity must be an AssessmentActivity, or this cast throws
      // ClassCastException.
      fragment.overlay = ((AssessmentActivity) fragment.getActivity()).protectedLayer;
      fragment.zoomImage = ((AssessmentActivity) fragment.getActivity()).fullImageView;
      fragment.zoomImage.setOnClickListener(new ShowHintListener(this));
      container = fragment.rootView
          .findViewById(R.id.quizSolutionImgContainer);
      container.setVisibility(View.VISIBLE);
      ImageView solutionImage = (ImageView) fragment.rootView
          .findViewById(R.id.quizSolutionImg);
      solutionImage.setOnClickListener(new SolutionImageClickListener2(
          this));
      BitmapDrawable qImg = new BitmapDrawable(fragment.getActivity()
          .getResources(), ResourceUtil.decodeAstBitmap(imageUrl));
      solutionImage.setBackground(qImg);
      String dsgs = ResourceUtil.decodeAstBitmap(imageUrl) + "";
      // The minimum container height comes from the text-size scaling helper applied to 250.
      height = ResourceUtil.getTextSizeForResolution(250);
      
    } else {
      container = fragment.rootView
          .findViewById(R.id.quizSolutionImgContainer);
      container.setVisibility(View.INVISIBLE);
    }
    container.setMinimumHeight(height);
  }
}
