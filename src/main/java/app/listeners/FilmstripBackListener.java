/*
 * Click handler that closes the filmstrip screen by passing the click to the activity's own back
 * handling.
 */
package app.listeners;

import android.view.View;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.FilmstripActivity;

public class FilmstripBackListener implements View.OnClickListener {

    public final FilmstripActivity activity;

    public FilmstripBackListener(FilmstripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        ViewHelper.newBuilderWithString("positionlesson   ").append(activity.lessonPosition).append("   ")
                .append(activity.topicNumber).toString();
        // Going through onBackPressed runs whatever back logic the activity defines, not just a
        // plain finish.
        activity.onBackPressed();
    }
}
