/*
 * Shows one revision entry from the launching intent: its description, a cleaned-up title, an
 * optional picture and a row of numbered round buttons built from a JSON array kept in the
 * revision's author field. Each button carries a RevisionClickListener holding its JSON object.
 * openLesson turns a screen, topic and lesson id into the shared node array, then either starts
 * ScreenBrowseActivity or shows a toast, depending on the lesson's download status. onStart and
 * onDestroy share startTime to report the time spent here to the analytics tracker.
 */
package com.bradenor.dalbetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.store.AppUtils;
import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.db.dao.LessonDao;
import app.database.MsSystemDbHelper;
import app.dialogs.FeedbackDialog;
import app.listeners.DeviceSessionActivity;
import app.listeners.RevisionClickListener;

import androidx.core.content.ContextCompat;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Revision;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import common.text.HtmlUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class MathsRevisionOpenedActivity extends DeviceSessionActivity {
    public Revision revision;
    public TextView wordView;
    public String title;
    /**
     * Defaults to 1 and is replaced by the SUBJECT_ID extra when extras exist; it is sent to
     * ScreenBrowseActivity, the feedback dialog and analytics.
     */
    public int subjectId = 1;
    /**
     * Read from the LESSON_ID extra and used only to pick the grade code that decides where the
     * picture comes from; openLesson works from its own lessId argument instead.
     */
    public int lessonId = 0;
    public Prefs prefs = null;

    /**
     * Holds the onStart timestamp until onDestroy overwrites it with the elapsed milliseconds.
     */
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While ResourceUtil.ttsBusy is set, the screen is fixed to landscape before the layout is
        // inflated.
        if (ResourceUtil.ttsBusy) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        setContentView(R.layout.maths_activity_revision_opened);
        /* Set the toolbar */
        Bundle extras = getIntent().getExtras();
        // With no extras the defaults 1 and 0 stay; getInt also returns 0 for a missing key.
        if (extras != null) {
            subjectId = extras.getInt("SUBJECT_ID");
            lessonId = extras.getInt("LESSON_ID");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = Prefs.getInstance(this);

        /* display keyword selected */
        revision = (Revision) getIntent().getSerializableExtra("revision");
        wordView = (TextView) findViewById(R.id.revisionWord);
        // The "revision" extra must be present, since its description is read at once; the text is
        // trimmed, passed through HtmlUtils.processHtml and then rendered as HTML.
        wordView.setText(Html.fromHtml(HtmlUtils.processHtml(revision.getDescription().trim())));

        int revisionId = revision.getRevisionId();

        LessonDao lessonDao = LessonDao.getInstance(getApplication());
        // The lesson is looked up by the revision's id, not by lessonId, and its name becomes the
        // title field used later by the feedback menu.
        Lesson lesson = lessonDao.getLessonById(revisionId);
        title = lesson.lessonName;

        getSupportActionBar().setTitle("Revision Tool");

        String placeholderLabel = getResources().getString(R.string.placeholderLabel);
        TextView def = (TextView) findViewById(R.id.revisionDefinition);
        def.setTextColor(Color.parseColor("#383838"));
        // This local shadows the title field, so the field keeps the lesson name while this string
        // is only shown on screen.
        String title = revision.getTitle();
        // Each replaceAll takes a regular expression; "mbox", "paragraph" and ",," have no special
        // characters, so every literal occurrence is removed.
        title = title.replaceAll("mbox", "");

        // "[*]" is a character class, so each literal asterisk becomes "&#92;times " before
        // processHtml runs.
        title = title.replaceAll("[*]", "&#92;times ");
        title = title.replaceAll("&#92;begin[{enumerate}]", "");
        title = title.replaceAll("&#92;end[{enumerate}]", "");
        title = title.replaceAll("paragraph", "");
        title = title.replaceAll(",,", "");
        title = title.replaceAll("&#92;it", "");


        // Unlike wordView, this view gets the processed string as plain text, not through
        // Html.fromHtml.
        def.setText(HtmlUtils.processHtml(title));
        TextView placeholder = (TextView) findViewById(R.id.revisionImgLabel);

        placeholder.setText(placeholderLabel);


        // The picture block is shown only when the subtitle holds non-blank text; otherwise the
        // container keeps its layout visibility.
        if (revision.getSubtitle() != null && revision.getSubtitle().trim().length() > 0) {

            findViewById(R.id.revisionImageContainer).setVisibility(View.VISIBLE);

            ImageView img = (ImageView) findViewById(R.id.revisionImage);

            // The base name is the subtitle up to its first '.', for example "circle.png" gives
            // "circle"; the subtitle must contain a '.', since indexOf returns -1 otherwise and
            // subSequence(0, -1) throws.
            String nameWithoutFormat = (String) revision.getSubtitle().subSequence(0, revision.getSubtitle().indexOf("."));
            // The grade code picks the source: 08 and 09 use a drawable with an "ms_" prefix, 10 a
            // webp asset, 07 an unprefixed drawable, and any other code shows no picture.
            String gradeCodeTemp = MSConstants.getGradeCode(lessonId);
            if (gradeCodeTemp.equals("08") || gradeCodeTemp.equals("09")) {
                nameWithoutFormat = "ms_" + nameWithoutFormat;
                String name = nameWithoutFormat + " " + revision.getSubtitle();
                // getIdentifier returns 0 when no drawable has that name, so the background is
                // then left empty rather than failing.
                int resourceId = getResourceId(nameWithoutFormat, "drawable",
                        getApplication().getPackageName());
                img.setBackgroundResource(resourceId);

            } else if (gradeCodeTemp.equals("10")) {
                try {
                    // For example "g10_fig1" becomes "fig1", which is then opened as
                    // rt_g10_images/fig1.webp.
                    if (nameWithoutFormat.startsWith("g10_"))
                        nameWithoutFormat = nameWithoutFormat.replace("g10_", "");
                    String name = nameWithoutFormat + " " + revision.getSubtitle();


                    AssetManager assManager = getResources().getAssets();
                    // A missing asset or failed decode lands in the catch below and leaves the
                    // image without a background.
                    InputStream is = assManager.open("rt_g10_images/" + nameWithoutFormat + ".webp");

                    Bitmap bitmap = BitmapFactory.decodeStream(is);

                    img.setBackground(new BitmapDrawable(getResources(), bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (gradeCodeTemp.equals("07")) {
                String name = nameWithoutFormat + " " + revision.getSubtitle();
                int resourceId = getResourceId(nameWithoutFormat, "drawable",
                        getApplication().getPackageName());
                img.setBackgroundResource(resourceId);
            }

        }

        TextView heading12 = (TextView) findViewById(R.id.revisionScreenHeader);

        HorizontalScrollView hor = (HorizontalScrollView) findViewById(R.id.revisionScreenContainer);


        // using linear layout row wise
        LinearLayout linear = (LinearLayout) findViewById(R.id.revisionScreen);
        linear.setOrientation(LinearLayout.HORIZONTAL);


        // The author field is read as a JSON array whose elements are strings, each parsed again
        // as an object with integer "screen" and "topic" keys.
        if (revision.getAuthor() != null) {
            try {
                JSONArray jarr = new JSONArray(revision.getAuthor());
                String length = "" + jarr.length();
                // An empty array hides the heading and adds no buttons.
                if (jarr.length() == 0) {
                    heading12.setVisibility(View.GONE);
                }
                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject jobj = new JSONObject(jarr.getString(i));
                    // An entry with screen 0 and topic 0 hides the heading and gets no button, but
                    // labels still count it: for entries [0/0, 2/1] the heading is hidden and one
                    // button reads "2".
                    if (jobj.getInt("screen") == 0 && jobj.getInt("topic") == 0) {
                        heading12.setVisibility(View.GONE);
                    } else {
                        TextView tv = new TextView(getApplication());
                        tv.setText(i + 1 + "");
                        tv.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.circle_yellow));
                        // getDimension returns pixels; the same text size also serves as the right
                        // margin between buttons.
                        float roundbtntxtsize = getResources().getDimension(R.dimen.rev_linkbtn_txtsize);
                        float roundbtnsize = getResources().getDimension(R.dimen.rev_linkbtn_size);
                        tv.setTextSize(roundbtntxtsize);
                        tv.setWidth((int) roundbtnsize);
                        tv.setHeight((int) roundbtnsize);
                        int sdkVersion = Build.VERSION.SDK_INT;
                        tv.setGravity(4);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;
                        lp.setMargins(0, 0, (int) roundbtntxtsize, 0);
                        tv.setLayoutParams(lp);
                        // This later setGravity call replaces the raw value set above, so the
                        // number is centred.
                        tv.setGravity(Gravity.CENTER);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        tv.setOnClickListener(new RevisionClickListener(this, jobj));
                        linear.addView(tv);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * Reads the id of the topic row whose lesson_id and topic_num match; the two ints are joined
     * straight into the SQL text, and 0 is returned when an SQLException is thrown.
     */
    public int queryTopicId(int lessId, int topicNum) {

        int topic_id = 0;
        MsSystemDbHelper dbOpenHelper = new MsSystemDbHelper(this);
        SQLiteDatabase db = null;
        try {
            db = dbOpenHelper.getReadableDatabase();

            Cursor c = db.rawQuery("SELECT id FROM topic WHERE lesson_id = " + lessId + " AND topic_num ="
                    + topicNum, null);
            c.moveToFirst();
            topic_id = c.getInt(0);
            c.close();
            String statement = "noOfScreensjkmj,gnfghrusrdg  " + topic_id;
        } catch (SQLException e) {
            String errorMessage = "Error : " + e.getMessage();
            String var = "exception 5-" + e;
        } finally {
            try {
                db.close();
                dbOpenHelper.close();
            } catch (NullPointerException ex) {
                String errorMessage = "Error : " + ex.getMessage();
                String var = "exception 6-" + ex;
            }

        }
        return topic_id;
    }

    /**
     * The seven node slots hold, in order: topic row id, zero-based screen, topic number, 0, 0,
     * the lesson's position and 0; the whole array goes out as the NODE extra.
     */
    public void openLesson(int screen, int topic, int subtopic, int lessId) {
        LessonDao lessonDao = LessonDao.getInstance(getApplication());
        Lesson lesson = lessonDao.getLessonById(lessId);
        int topicNodeId = queryTopicId(lessId, topic);
        node[0] = topicNodeId;
        node[1] = screen - 1;
        node[2] = topic;
        node[3] = 0;
        node[4] = 0;
        node[5] = lesson.position;
        node[6] = 0;


        // topicIndex is 0 unless another class sets it, so this marks that index as visited for
        // the lesson.
        if (!prefs.isNodeState(lessId, topicIndex)) {

            prefs.setNodeState(lessId, topicIndex);
        }
        prefs.setNodeState(lessId, topicIndex);

        String questionCode = screen + " " + subtopic + " "
                + topic;
        int downloadStatus = Prefs.getInstance(getApplication())
                .getDownloadStatus(lessId);
        // Status 4 means downloading, 6 loading, 7 ready to open; 3 shows "not extracted" and
        // every other value "not downloaded".
        switch (downloadStatus) {

            case 4:
                AppUtils.showToast(getApplication(),
                        "Currently, the lesson is downloading!", Toast.LENGTH_LONG,
                        true);
                break;
            case 6:
                AppUtils.showToast(getApplication(),
                        "Currently, the lesson is loading!", Toast.LENGTH_LONG,
                        true);
                break;

            case 7:

                String lessonName = lesson.lessonName;
                int offlineScreenNum = lesson.position;
                final Intent goToScreenBrowse = new Intent(getApplication(),
                        ScreenBrowseActivity.class);
                goToScreenBrowse.putExtra("SUBJECT_ID", subjectId);
                goToScreenBrowse.putExtra("LESSON_ID", lessId);
                goToScreenBrowse.putExtra("LESSON_NAME", lessonName);
                goToScreenBrowse.putExtra("TOPIC_NAME", lessonName);
                goToScreenBrowse.putExtra("NODE", node);
                // LastVisited is the zero-based screen, for example screen 3 sends 2.
                goToScreenBrowse.putExtra("LastVisited", node[1]);
                goToScreenBrowse.putExtra("offlineScreenNum", 0);
                startActivityForResult(goToScreenBrowse, 0);
                break;
            default:
                if (downloadStatus == 3)
                    AppUtils.showToast(this,
                            "Lesson is not extracted!",
                            Toast.LENGTH_LONG, true);
                else
                    AppUtils.showToast(this,
                            "Lesson is not downloaded!",
                            Toast.LENGTH_LONG, true);
                break;
        }
    }

    /**
     * Returns the id found by name, 0 when the resource does not exist, and -1 only if the lookup
     * throws.
     */
    public int getResourceId(String pVariableName, String pResourcename,
                             String pPackageName) {
        try {
            return getApplication().getResources().getIdentifier(pVariableName, pResourcename,
                    pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent intent) {

        String resultMessage = "resultCode:" + resultCode;
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        MenuItem feedback = menu.findItem(R.id.feedbackTab);

        feedback.setVisible(true);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns the onStart timestamp into the time spent, which is then reported with the subject
        // id.
        startTime = System.currentTimeMillis() - startTime;
        AnalyticsTracker.getInstanceForActivity(this).trackRevision(subjectId, startTime);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        /* handle the menu */
        switch (id) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.feedbackTab:


                MSConstants.feedbackEnabled = false;
                // The feedback title is the lesson name from onCreate plus the revision word, for
                // example "Algebra - x"; the field itself is updated, so each tap builds on the
                // last value.
                title = title + " - " + wordView.getText().toString();
                FeedbackDialog dialog = new FeedbackDialog(this, title, 0, 0,
                        0, findViewById(R.id.revisionToolMaths), subjectId, "revision", 1, "i");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Filled by openLesson and passed whole to ScreenBrowseActivity.
     */
    public int[] node = new int[7];
    public int topicIndex = 0;

}
