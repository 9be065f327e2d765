/*
 * Opens the lesson screen a revision item points to. On click it reads screen, topic and topicId
 * from the stored JSON and passes them, together with the revision's lesson id, to the activity's
 * openLesson.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ScienceRevisionOpenedActivity;

import org.json.JSONObject;

public class ScreenSwitchClickListener implements View.OnClickListener {

    public final ScienceRevisionOpenedActivity activity;

    public final JSONObject screenData;

    public ScreenSwitchClickListener(ScienceRevisionOpenedActivity activity, JSONObject screenData) {
        this.activity = activity;
        this.screenData = screenData;
    }

    @Override
    public void onClick(View v) {

        JSONObject screen = screenData;
        // A missing or non-integer key throws JSONException. The exception is printed and the
        // click ends without opening anything.
        try {
            String switchLog = "switchOnToScreens::" + screen.getInt("screen") + "screen.getInt(\"topicId\")" + screen.getInt("topicId") + "revision.getLessonId()" + activity.revision.getLessonId();
            activity.openLesson(screen.getInt("screen"), screen.getInt("topic"), screen.getInt("topicId"), activity.revision.getLessonId());
        } catch (Exception p) {
            p.printStackTrace();

            p.getMessage();
        }
    }
}
