package app.assessment.quiz;

/**
 * When run, asks the owner's options adapter delegate to update.
 */
public class ShowSolutionRunnable implements Runnable {
  
  public final PostTestFragment owner;
  
  public ShowSolutionRunnable(PostTestFragment fragment) {
    owner = fragment;
  }
  
  @Override
  public void run() {
    PostTestFragment.getOptionsAdapter(owner).delegate.update();
  }
  
}
