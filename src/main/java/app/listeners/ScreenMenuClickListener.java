/*
 * When clicked, opens the feedback popup menu anchored on the activity's logo view. It inflates
 * the note, bookmark and feedback items and sets their default icons. It then has the activity
 * force the icons to show and refresh the bookmark and note icons for the current screen id. Item
 * clicks go to a BrowseMenuItemListener, which gets a "Screen Id-->" label with that id.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ScreenMenuClickListener implements View.OnClickListener {

    public final ScreenBrowseActivity activity;

    public ScreenMenuClickListener(ScreenBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String screenId = ViewHelper.newBuilderWithString("Screen Id-->").append(activity.currentBean.getScreenId()).toString();

        PopupMenu popupMenu = new PopupMenu(activity, activity.logoDalbeTro);
        popupMenu.getMenuInflater().inflate(R.menu.menu_content_feedback, popupMenu.getMenu());

        popupMenu.getMenu().findItem(R.id.note).setIcon(activity.noteIcon);
        popupMenu.getMenu().findItem(R.id.bookmark).setIcon(activity.bookmarkIcon);
        popupMenu.getMenu().findItem(R.id.feedback).setIcon(R.drawable.ic_feedback_black_24dp);

        activity.forceShowPopupIcons(popupMenu);
        // These updates run after the default icons are set, so the per-screen state decides the
        // final bookmark and note icons.
        activity.updateBookmarkIcon(String.valueOf(activity.currentBean.getScreenId()), popupMenu.getMenu().findItem(R.id.bookmark));
        activity.updateNoteIcon(String.valueOf(activity.currentBean.getScreenId()), popupMenu.getMenu().findItem(R.id.note));

        popupMenu.setOnMenuItemClickListener(new BrowseMenuItemListener(this, screenId));
        popupMenu.show();
    }
}
