/*
 * Runnable, posted by FilmstripPageListener, that shows a tutorial coachmark over the filmstrip's
 * horizontal list, using the coachmark_filmstrip_colorchanged text and a 100 by 100 rectangle
 * highlight.
 */
package app.listeners;

import android.text.Html;
import android.view.View;

import app.core.ResourceHelper;
import app.shape.RectShape2;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class FilmstripCoachmarkTask implements Runnable {

    public final FilmstripPageListener host;

    public FilmstripCoachmarkTask(FilmstripPageListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        View v = host.activity.findViewById(R.id.horizontal_list);
        // Html.fromHtml parses any markup in the string resource, and toString keeps only its
        // plain text.
        String text = Html.fromHtml(
                host.activity.getString(R.string.coachmark_filmstrip_colorchanged))
                .toString();
        ResourceHelper.showTutorial(text, "FilmstripPressedShowcaseId", v, host.activity,
                new RectShape2(100, 100), host.activity);
    }
}
