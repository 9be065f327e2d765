/*
 * Shows one revision item: its word and definition rendered from HTML, an optional drawable chosen
 * by name from the subtitle, and numbered buttons built from a JSON list of screens stored in the
 * author field. Each button is handed to ScreenSwitchClickListener. openLesson checks a lesson's
 * download status in Prefs and either shows a toast or starts ScreenBrowseActivity with the
 * lesson, topic and node values. onStart and onDestroy together time the visit for
 * AnalyticsTracker, and the options menu offers back navigation and a FeedbackDialog.
 */
package com.bradenor.dalbetro.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.db.dao.LessonDao;
import app.dialogs.FeedbackDialog;
import app.listeners.DeviceSessionActivity;
import app.listeners.ScreenSwitchClickListener;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Revision;
import app.quiz.assessment.ListTagHandler;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScienceRevisionOpenedActivity extends DeviceSessionActivity {

    public String lessonName;
    public Revision revision;
    public TextView revisionWordView;

    /**
     * This default holds only when the intent has no extras at all; if extras exist without
     * SUBJECT_ID, getInt gives 0 instead.
     */
    public int subjectId = 2;
    /**
     * Holds the wall-clock time of the latest onStart, which onDestroy then overwrites with the
     * elapsed milliseconds.
     */
    public long startTime = 0;
    /**
     * Seven slots that openLesson fills and sends to ScreenBrowseActivity as the NODE extra; the
     * same array is overwritten on each call.
     */
    public int[] nodeValues;

    public ScienceRevisionOpenedActivity() {
        nodeValues = new int[7];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While ResourceUtil.ttsBusy is set, the screen is locked to landscape before the layout
        // is inflated.
        if (ResourceUtil.ttsBusy == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_revision_opened);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            subjectId = data.getInt("SUBJECT_ID");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Prefs.getInstance(this);

        // The revision extra must be present, since its description, title and id are read below
        // without a check.
        revision = (Revision) getIntent().getSerializableExtra("revision");
        revisionWordView = (TextView) findViewById(R.id.revisionWord);
        // The description is HTML-unescaped first, so that entity-encoded markup such as &lt;b&gt;
        // becomes tags that Html.fromHtml renders.
        revisionWordView.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(revision.getDescription().trim())));
        int lessonId = revision.getRevisionId();

        // The revision id serves as the lesson id; the name found here later forms part of the
        // feedback title.
        lessonName = LessonDao.getInstance(getApplication()).getLessonById(lessonId).name;
        new StringBuilder("lessonname").append(lessonName).append(" ").append(revision.getRevisionId()).toString();

        getSupportActionBar().setTitle("Revision Tool");
        TextView revisionDefinition = (TextView) findViewById(R.id.revisionDefinition);

        String definition = revision.getTitle();
        // Unlike the description, the title is rendered with ListTagHandler, which receives the
        // tags that Html.fromHtml passes to a custom handler.
        revisionDefinition.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(definition), null, new ListTagHandler()));
        ((TextView) findViewById(R.id.revisionImgLabel)).setText("For images to be visible,\nplease download the lesson first");

        // The image area is shown only for a non-blank subtitle; a null or blank one leaves the
        // container as the layout defines it.
        if (revision.getSubtitle() != null && revision.getSubtitle().trim().length() > 0) {
            findViewById(R.id.revisionImageContainer).setVisibility(View.VISIBLE);
            // A subtitle without a '.' is used whole as the drawable name.
            ImageView revisionToolImg = (ImageView) findViewById(R.id.revisionImage);
            // drawable name is the image file name without its extension
            String name = revision.getSubtitle().indexOf(".") < 0 ? revision.getSubtitle()
                    : revision.getSubtitle().substring(0, revision.getSubtitle().indexOf("."));
            String s = new StringBuilder(name).append(" ").append(revision.getSubtitle()).toString();
            // getIdentifier yields 0 for a name with no matching drawable, so an unknown subtitle
            // gives resource 0 rather than an exception.
            revisionToolImg.setBackgroundResource(
                    getResourceId(name, "drawable", getApplication().getPackageName()));
        }

        TextView revisionScreenView = (TextView) findViewById(R.id.revisionScreenHeader);
        LinearLayout revisionScreen = (LinearLayout) findViewById(R.id.revisionScreen);

        revisionScreen.setOrientation(LinearLayout.HORIZONTAL);
        if (revision.getAuthor() != null) {
            JSONArray screens = null;
            try {
                // Each element's string form is parsed again into a JSONObject; for example, an
                // array of two elements gives buttons labelled 1 and 2.
                screens = new JSONArray(revision.getAuthor());
                String count = (screens.length() + "");
                // The header appears only when at least one screen exists; an empty array leaves
                // it as the layout defines it.
                if (screens.length() > 0) {
                    revisionScreenView.setVisibility(View.VISIBLE);
                }


                for (int i = 0; i < screens.length(); i++) {
                    JSONObject object = new JSONObject(screens.getString(i));
                    String s = "screens.getString(i):" + screens.getString(i);
                    TextView linkBtn = new TextView(getApplication());

                    linkBtn.setText(i + 1 + "");

                    linkBtn.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.circle_yellow));

                    // Both dimensions come back in pixels, and txtSize is reused as the right
                    // margin that separates neighbouring buttons.
                    float txtSize = getResources().getDimension(R.dimen.rev_linkbtn_txtsize);
                    float btnsize = getResources().getDimension(R.dimen.rev_linkbtn_size);
                    linkBtn.setTextSize(txtSize);
                    linkBtn.setWidth((int) btnsize);
                    linkBtn.setHeight((int) btnsize);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    params.setMargins(0, 0, (int) txtSize, 0);
                    linkBtn.setLayoutParams(params);

                    linkBtn.setGravity(Gravity.CENTER);
                    linkBtn.setGravity(Gravity.CENTER);
                    linkBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    linkBtn.setTypeface(Typeface.DEFAULT_BOLD);

                    // Each listener keeps the parsed screen object of its own button.
                    linkBtn.setOnClickListener(new ScreenSwitchClickListener(this, object));
                    revisionScreen.addView(linkBtn);
                }


            } catch (Exception e) {
                // A parse failure ends the loop: buttons added before the bad element stay, and no
                // later ones are created.
                e.printStackTrace();

                e.getMessage();
            }


        }


    }

    /**
     * Acts only when the lesson's download status is 7; status 6 shows a loading toast, 4 a
     * downloading toast, 3 "not extracted", and any other value "not downloaded".
     */
    public void openLesson(int lessonNo, int topicNo, int topicId, int lessonId) {
        String lessonPath = lessonNo + " " + topicId + " " + topicNo;
        LessonDao lessonDAO = LessonDao.getInstance(getApplication());
        Lesson lesson = lessonDAO.getLessonById(lessonId);


        Prefs prefs = Prefs.getInstance(getApplication());

        int downloadStatus = prefs.getDownloadStatus(lessonId);
        String toastString = null;
        Application application = getApplication();
        if (downloadStatus == 6) {
            toastString = "Currently, the lesson is loading!";
            AppUtils.showToast(application, toastString, Toast.LENGTH_LONG, true);
        } else if (downloadStatus == 4) {
            toastString = "Currently, the lesson is downloading!";
            AppUtils.showToast(application, toastString, Toast.LENGTH_LONG, true);
        } else if (downloadStatus == 7) {

            new StringBuilder().append("screenNum : ").append(lessonNo).append(" -- topicId : ").append(topicId)
                    .append(" -- topicNum : ").append(topicNo)
                    .append("-- screenvalue::").append(nodeValues).toString();
            String topicName = lesson.name;
            int topic_num = lesson.number;
            //setNodeValue
            nodeValues[0] = topicId;
            // lessonNo is stored one lower, so a lessonNo of 1 becomes 0 in the node, while
            // topicNo is stored unchanged.
            nodeValues[1] = lessonNo - 1;
            nodeValues[2] = topicNo;
            nodeValues[3] = 0;
            nodeValues[4] = 0;
            // Slot 5 holds the lesson's own number, and slots 3, 4 and 6 are reset to 0 on every
            // call.
            nodeValues[5] = topic_num;
            nodeValues[6] = 0;


            Intent intent = new Intent(application, ScreenBrowseActivity.class);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("LESSON_ID", lessonId);
            intent.putExtra("LESSON_NUM", topic_num);
            intent.putExtra("LESSON_NAME", topicName);
            intent.putExtra("TOPIC_ID", topicId);
            intent.putExtra("TOPIC_NUM", topicNo);
            // TOPIC_NAME carries the lesson name, the same value as LESSON_NAME.
            intent.putExtra("TOPIC_NAME", topicName);
            intent.putExtra("NODE", nodeValues);
            intent.putExtra("offlineScreenNum", 0);
            // Request code 0; onActivityResult only forwards the result to the superclass.
            startActivityForResult(intent, 0);

        } else {
            toastString = downloadStatus == 3 ? "Lesson is not extracted!" : "Lesson is not downloaded!";
            AppUtils.showToast(this, toastString, Toast.LENGTH_LONG, true);
        }


    }

    /**
     * Returns the id from getIdentifier, which is 0 when no resource matches; -1 is returned only
     * if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return getApplication().getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        new StringBuilder().append("resultCode:").append(resultCode);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        // The feedback item is forced visible, whatever its state in the menu resource.
        menu.findItem(R.id.feedbackTab).setVisible(true);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns the start timestamp into a duration: with onStart at 1,000 ms and destruction at
        // 61,000 ms, 60,000 ms is reported. Because onStart resets startTime, only the time since
        // the latest start is counted.
        startTime = System.currentTimeMillis() - startTime;
        AnalyticsTracker.getInstanceForActivity(this).trackRevision(subjectId,startTime);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.feedbackTab) {
            MSConstants.va = false;
            // Joins the lesson name and the displayed revision word, for example "Cells -
            // Nucleus".
            String feedbackName = lessonName + " - " + revisionWordView.getText().toString();
            // The dialog gets the revisionToolScience view, the subject id and the literal
            // "revision", with zeros for the other ids.
            FeedbackDialog fbd = new FeedbackDialog(this, feedbackName, 0, 0, 0,
                    findViewById(R.id.revisionToolScience), subjectId, "revision", 1, "i");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }
}
