/*
 * Shows test-prep entries as RecyclerView rows and opens the matching study screen on tap. Each
 * row's questionCount doubles as its kind: it picks the icon at bind time and, through
 * TestPrepItemClickListener, the activity that openActivity starts. Before starting a glossary or
 * revision screen, openActivity writes shared static state (the selected subject and the glossary
 * database name), which the launched screen reads. sectionId 1 marks a row as new with a spinning
 * badge.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.GlossaryDbHelper;

import com.bradenor.dalbetro.activity.GlossaryActivity;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.RevisiontoolActivity;
import com.bradenor.dalbetro.activity.SamplePaperActivity;
import com.bradenor.dalbetro.activity.SolvedQuestionActivityMaths;
import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.Model_TestPrepData;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

public class TestPrepAdapter extends RecyclerView.Adapter {

    /**
     * items must be non-null, because the count and every bind read it.
     */
    public ArrayList<Model_TestPrepData> items;
    public LessonListActivity activity;
    public Prefs prefs;
    public int subjectId = 0;

    public TestPrepAdapter(LessonListActivity activity, ArrayList<Model_TestPrepData> items, int subjectId) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.items = items;
        prefs = Prefs.getInstance(this.activity);
        this.subjectId = subjectId;
    }

    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_testprepitems, parent, false);
        return new TestPrepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestPrepViewHolder testPrepViewHolder = (TestPrepViewHolder) holder;

        try {
            // Only sectionId 1 shows the badge; every other value hides it.
            if (items.get(position).getSectionId() == 1) {
                testPrepViewHolder.newBadge.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_indefinite);
                testPrepViewHolder.newBadge.startAnimation(anim);
            } else {
                testPrepViewHolder.newBadge.setVisibility(View.GONE);
            }
            testPrepViewHolder.itemName.setText(items.get(position).getTitle());
            testPrepViewHolder.itemDescription.setText(items.get(position).getDescription());

            // Kinds 1 to 5 choose the sample paper, solved question, revision, glossary and
            // launcher icons. Any other value leaves the ImageView as the layout or a previous
            // bind left it.
            switch(items.get(position).getQuestionCount())
            {
                case 1:
                    testPrepViewHolder.itemIcon.setImageResource(R.drawable.sample_paper_row_icon);
                    break;
                case 2:
                    testPrepViewHolder.itemIcon.setImageResource(R.drawable.solved_question_row_icon);
                    break;
                case 3:
                    testPrepViewHolder.itemIcon.setImageResource(R.drawable.revision_row_icon);
                    break;
                case 4:
                    testPrepViewHolder.itemIcon.setImageResource(R.drawable.glossary_row_icon);
                    break;
                case 5:
                    testPrepViewHolder.itemIcon.setImageResource(R.drawable.ic_launcher);
                    break;
            }

            // The listener captures this bind's position and reads the item again at click time.
            testPrepViewHolder.itemLayout.setOnClickListener(new TestPrepItemClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class TestPrepViewHolder extends RecyclerView.ViewHolder {
        public TextView itemName, itemDescription;
        public ImageView itemIcon, newBadge;
        public LinearLayout itemLayout;
        public TestPrepViewHolder(View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.txt_itemname);
            itemDescription = itemView.findViewById(R.id.txt_itemdescription);
            itemIcon = itemView.findViewById(R.id.img_item);
            newBadge = itemView.findViewById(R.id.img_new);
            itemLayout = itemView.findViewById(R.id.ll_items);
        }
    }

    /**
     * Starts the screen for a row kind. Kinds other than 1 to 4, including 5, start nothing
     * because no case matches.
     */
    public final void openActivity(int questionCount) {
        Intent in = null;
        switch (questionCount) {
            case 1:
                // Both branches open SamplePaperActivity. They differ only in the subject stored
                // in MSConstants.selectedSubjectId, and so in the SUBJECT_ID extra: 2 for subject
                // 2, and 1 for any other subject.
                if (subjectId == 2) {
                    MSConstants.selectedSubjectId = 2;
                    in = new Intent(activity, SamplePaperActivity.class);
                } else {
                    MSConstants.selectedSubjectId = 1;
                    in = new Intent(activity, SamplePaperActivity.class);
                }
                in.putExtra("SUBJECT_ID", MSConstants.selectedSubjectId);
                activity.startActivity(in);
                break;
            case 2:
                // Subject 2 opens the science solved-question screen, and any other subject opens
                // the maths one. Both are told the questions are not tied to one lesson.
                if (subjectId == 2) {
                    MSConstants.selectedSubjectId = 2;
                    in = new Intent(activity, SolvedQuestionActivityScience.class);
                    in.putExtra("LESSON_SPECIFIC", false);
                    in.putExtra("SUBJECT_ID", 2);
                } else {
                    MSConstants.selectedSubjectId = 1;
                    in = new Intent(activity, SolvedQuestionActivityMaths.class);
                    in.putExtra("LESSON_SPECIFIC", false);
                    in.putExtra("SUBJECT_ID", subjectId);
                }
                activity.startActivity(in);
                break;
            case 3:
                // GlossaryDbHelper.DB_NAME is a static field set before the activity starts, so
                // the revision screen uses the database chosen here. That is the _math file for
                // any subject other than 2.
                if (subjectId == 2) {
                    MSConstants.selectedSubjectId = 2;
                    GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
                } else {
                    MSConstants.selectedSubjectId = 1;
                    GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
                }
                in = new Intent(activity, RevisiontoolActivity.class);
                in.putExtra("SUBJECT_ID", subjectId);
                // The activity is started for a result with request code 100, so the outcome
                // returns to LessonListActivity.
                activity.startActivityForResult(in, 100);
                break;
            case 4:
                // Uses the same subject and database setup as kind 3, then opens the glossary
                // screen with a plain startActivity.
                if (subjectId == 2) {
                    MSConstants.selectedSubjectId = 2;
                    GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
                } else {
                    MSConstants.selectedSubjectId = 1;
                    GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
                }
                in = new Intent(activity, GlossaryActivity.class);
                in.putExtra("SUBJECT_ID", subjectId);
                activity.startActivity(in);
                break;
        }
    }
}
