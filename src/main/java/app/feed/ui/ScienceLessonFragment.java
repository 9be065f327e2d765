package app.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The last solved-question tab of grades 9 and 10: the lesson's other questions, from the
 * lesson's local OTHERS folder.
 */
public class ScienceLessonFragment extends SolvedQuestionScienceFragment {

    public String grade;

    public ScienceLessonFragment() {
    }

    public ScienceLessonFragment(String grade) {
        this.grade = grade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString("SolvedQuestionType", "OTHERS");
        if (getArguments() == null) {
            setArguments(args);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
