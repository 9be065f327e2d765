/*
 * Handles a tap on one filmstrip item by rewriting the shared header views held by the owning
 * FilmstripAdapter. It fades the header in only on the first tap and refills the icon container
 * with one icon per subscreen of the tapped position. It then sets the lesson title, topic text,
 * image and color, clears every item's selection background and highlights the tapped one. It
 * stores the view's Integer tag and this position's item id and number on the owner, and finally
 * shows a coachmark through the owner's callback.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceHelper;
import app.gdx.helpers.ViewHelper;
import app.listeners.FilmstripListener;
import app.quiz.assessment.AnimationHelper;
import app.shape.CircleShape2;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/** 
 * On-click handler for click on a subscreen.
 */
public class SubscreenClickListener implements View.OnClickListener {

  public final FilmstripAdapter owner;
  
  /**
   * Fixed at construction, so a holder rebound to another position needs a new listener, or its
   * taps use the old index.
   */
  public final int position;
  public final AnimationHelper animationHelper;
  public final FilmstripAdapter.FilmstripViewHolder holder;

  public SubscreenClickListener(FilmstripAdapter owner, int position, 
		  AnimationHelper animationHelper, FilmstripAdapter.FilmstripViewHolder holder) {
    this.owner = owner;
    this.position = position;
    this.animationHelper = animationHelper;
    this.holder = holder;
  }

  
  @Override
  public void onClick(View v) {
    // The tapped view must carry an Integer tag, since a missing tag fails when unboxed; the value
    // becomes owner.subtopicId.
    int tag =(Integer)v.getTag();
    String headingLog = "subscreenNumber.get(position)  " + owner.thumbnailIds.get(position)+" position "+position+"popupHeadingList"+owner.titles;
    owner.headerLayout.setVisibility(View.VISIBLE);
    // firstLoad lives on the owner, so only the first tap across all items animates the header.
    if (owner.firstLoad) {
      animationHelper.animateAlphaTranslate(owner.headerLayout,
          0f, 1f, 0f, 0f, 0f, 0f, 500, 100);
      owner.firstLoad = false;
    }
    // Clearing first keeps icons from earlier taps from piling up. The loop then adds exactly
    // thumbnailIds.get(position) icons, for example 3 icons when that count is 3.
    owner.container.removeAllViews();

    StringBuilder subscreenCount = new StringBuilder();
    subscreenCount.append("subscreenNumber count be  ");
    subscreenCount.append(owner.thumbnailIds.get(position));
    subscreenCount.append(" position ");
    subscreenCount.append(position);
    for (int j = 0 ; j < owner.thumbnailIds.get(position) ; j++) {
      ViewHelper.logStringInt("added ", j);
      String sub_name = owner.getItemText(j, position);
      View addIcon = LayoutInflater.from(owner.activity).inflate(R.layout.activity_subscreen_icon, null);
      owner.headerImage = (ImageView) addIcon.findViewById(R.id.icon);
      owner.headerText = (TextView) addIcon.findViewById(R.id.iconText);
      // Names match ignoring case; any name other than view, explore or exercise leaves the
      // inflated icon's default image and text.
      if (sub_name.equalsIgnoreCase("view")) {
        owner.headerImage.setBackgroundResource(R.drawable.viewmdpi);
        owner.headerText.setText("View");
      } else if (sub_name.equalsIgnoreCase("explore")) {
        owner.headerImage.setBackgroundResource(R.drawable.exploremdpi);
        owner.headerText.setText("Explore");
      } else if (sub_name.equalsIgnoreCase("exercise")) {
        owner.headerImage.setBackgroundResource(R.drawable.exercisemdpi);
        owner.headerText.setText("Exercise");
      }
      StringBuilder addIconBuffer = new StringBuilder();
      addIconBuffer.append("added ");
      addIconBuffer.append(j);
      addIconBuffer.append("addIcon");
      addIconBuffer.append(addIcon);
      owner.container.addView(addIcon);
    }
    
    owner.lessonText.setText(owner.titles.get(position));

    ViewHelper.setTextAndCreateBuilder(owner.topicText, owner.names.get(position), "position ")
        .append(position).append("popupImageList").append(owner.bitmaps.get(position)).toString();

    owner.arrowImage.setImageBitmap(owner.bitmaps.get(position));
    StringBuilder packNameBuffer1 = new StringBuilder();
    packNameBuffer1.append("subscreenNumber.get(position)vbvbn   position ");
    packNameBuffer1.append(position);
    packNameBuffer1.append("pack name:bnb  ");
    packNameBuffer1.append((Integer)holder.selectedState.getTag());
    owner.subtopicId = tag;
    StringBuilder packNameBuffer = new StringBuilder();
    packNameBuffer.append("pack name:bnbb  ");
    packNameBuffer.append(owner.subtopicId);
    // descriptions holds color strings here; Color.parseColor throws IllegalArgumentException for
    // text it cannot parse.
    owner.lessonText.setBackgroundColor(Color.parseColor(owner.descriptions.get(position)));
    // Resets every recorded holder before highlighting the tapped one, so only one item looks
    // selected. The loop variable hides the position field only inside the loop.
    for (int position = 0; position < owner.selectedStates.size(); position++) {
      owner.selectedStates.get(position).setBackground(owner.getDrawableCompat(R.drawable.recycler_selector));
    }
    holder.selectedState.setBackground(FilmstripAdapter.createSelectorDrawable(
        "#66beee", "#66beee", 7.0f));
    // Keeps the visited and outline views reachable from selectedState, keyed by their view ids.
    holder.selectedState.setTag(holder.visitedState.getId(), holder.visitedState);
    holder.selectedState.setTag(holder.stripImageOutline.getId(), holder.stripImageOutline);
    owner.nodeA = owner.itemIds.get(position);
    owner.nodeB = owner.itemNums.get(position);

    // Show the filmstrip coachmark for the selected subtopic
    FilmstripListener filmStripCallback = (FilmstripListener) owner.callback;
    // owner.callback must be a FilmstripListener or the cast throws ClassCastException.
    ResourceHelper.showCoachmark(filmStripCallback.activity.getString(R.string.coachmark_filmstrip_start),
        "FilmStripSubtopicShowcaseId", filmStripCallback.layout, filmStripCallback.activity,
        new CircleShape2(20), filmStripCallback.activity);

  }



}
