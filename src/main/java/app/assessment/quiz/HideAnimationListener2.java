/*
 * Animation listener that acts only when an animation ends: it removes the fragment's anchor view
 * and zoom image from layout, then resets the image's zoom so it opens unzoomed next time.
 */
package app.assessment.quiz;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener2 implements Animation.AnimationListener {
  
  public final AssessmentOptionFragment owner;
  
  public HideAnimationListener2(AssessmentOptionFragment fragment) {
    owner = fragment;
  }
  
  @Override
  public void onAnimationEnd(Animation arg0) {
    owner.anchorView.setVisibility(View.GONE);
    owner.zoomImage.setVisibility(View.GONE);
    owner.zoomImage.resetZoom();
  }
  
  @Override
  public void onAnimationRepeat(Animation arg0) {
    
  }
  
  @Override
  public void onAnimationStart(Animation arg0) {
    
  }
  
}
