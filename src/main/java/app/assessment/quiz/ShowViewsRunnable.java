package app.assessment.quiz;

import android.view.View;

public class ShowViewsRunnable implements Runnable {
  
  public final PostTestFragment owner;
  
  public ShowViewsRunnable(PostTestFragment fragment) {
    owner = fragment;
  }
  
  @Override
  public void run() {
    PostTestFragment.getQuestionContainer(owner).setVisibility(View.VISIBLE);
    PostTestFragment.getLoadingBar(owner).setVisibility(View.GONE);
    PostTestFragment.loadQuestionFor(owner, PostTestFragment.getQuestionIds(owner));
  }
  
}
