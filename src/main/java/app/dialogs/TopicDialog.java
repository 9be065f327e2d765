/*
 * Shows one topic at a time in a dialog with a title and a horizontal list of pages, and lets the
 * user step through topics with next and previous buttons. The constructor stores only the grade,
 * starting index, callback and colours. topics, questionCounts, subtopicNames, layoutDialog,
 * nextButton and prevButton must be assigned before showTopic runs, or it throws
 * NullPointerException. onPrevClick and onNextClick move currentIndex and redraw. They stay in
 * range only because showTopic disables the button at each end.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BoundsCallback;
import app.ui.adapters.PageNumberAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Topic;

import java.util.ArrayList;

public class TopicDialog extends Dialog {

    public ArrayList<Topic> topics;

    /**
     * Keyed by topicId; each value is that topic's inner SparseIntArray of counts, handed whole to
     * the page adapter.
     */
    public SparseArray<SparseIntArray> questionCounts;

    /**
     * Keyed by topicId, holding that topic's subtopic names.
     */
    public SparseArray<SparseArray<String>> subtopicNames;
    public int currentIndex;
    public int grade;
    public BoundsCallback listener;
    public Context context;
    public Dialog layoutDialog;

    public ImageView nextButton, prevButton;
    public int primaryColor, secondaryColor;

    public TopicDialog(Context context, int grade, int currentIndex,
                       BoundsCallback listener, int primaryColor, int secondaryColor) {
        super(context);
        this.context = context;
        this.grade = grade;
        this.currentIndex = currentIndex;
        this.listener = listener;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /**
     * The button states come from the currentIndex field, not from currentIdx, so the two must be
     * equal; both navigation handlers keep them in step.
     */
    public final void showTopic(int currentIdx) {
        // Both buttons are reset first so a button disabled at an end comes back once the index
        // moves away from it.
        nextButton.setEnabled(true);
        nextButton.setAlpha(1f);
        prevButton.setEnabled(true);
        prevButton.setAlpha(1f);
        // With 5 topics, index 4 disables next; with one topic, index 0 disables both buttons.
        if (currentIndex == topics.size() - 1) {
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.4f);
        }
        if (currentIndex == 0) {
            prevButton.setEnabled(false);
            prevButton.setAlpha(0.4f);
        }
        ((TextView) layoutDialog.findViewById(R.id.txtVwTitle))
                .setText("Topic "
                        + topics.get(currentIdx).sortOrder
                        + " : " + topics.get(currentIdx).topicName);
        // A new layout manager and adapter are attached on every call, so the list is rebuilt for
        // each topic.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);

        RecyclerView pageAdapter = (RecyclerView) layoutDialog
                .findViewById(R.id.recycleViewCategs);
        pageAdapter.setLayoutManager(mLayoutManager);
        pageAdapter.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        Topic topic = topics.get(currentIdx);
        // A topicId with no entry in either sparse array passes null to the adapter.
        pageAdapter.setAdapter(new PageNumberAdapter(context, topic.topicId,
                topic.sortOrder, subtopicNames.get(topic.topicId),
                questionCounts.get(topic.topicId), listener, layoutDialog,
                primaryColor, secondaryColor));
    }

    public void onPrevClick(View v) {
        // No bounds check here; index 0 cannot go lower because showTopic has disabled prevButton
        // there.
        --currentIndex;
        showTopic(currentIndex);
    }

    public void onNextClick(View v) {
        ++currentIndex;
        showTopic(currentIndex);
    }
}
