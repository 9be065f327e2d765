/*
 * Groups one page's actors with a state flag. For state 0, GoToPageRunnable hides the images and
 * second line when leaving the page, and ShowHintRunnable fades them back in.
 */
package app.electromagnet;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.List;

public final class PageGroup extends Group {
  public int state;
  public Label secondLine;
  public List<Image> images;

  public PageGroup(int state) {
    this.state = state;
    this.images = new ArrayList<>();
  }
}
