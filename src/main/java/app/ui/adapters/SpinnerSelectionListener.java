/*
 * Reacts to a choice in one option row's spinner. It records the spinner position under the row's
 * adapter position and rebuilds the adapter's list of "row:choice" strings from all recorded
 * choices. It then sends that list, the choice map and a correctness flag to the listener.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.AdapterView;

import app.assessment.quiz.QuizScreen;
import app.assessment.quiz.QuestionData;
import app.overlay.EventMarker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Only acts in single-choice mode. It records this row's choice and reports all choices to the
 * listener, which must be a QuizScreen or the cast throws.
 */
public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final OptionsAdapter.OptionViewHolder holder;

    public SpinnerSelectionListener(OptionsAdapter.OptionViewHolder optionViewHolder, OptionsAdapter optionsAdapter) {
        holder = optionViewHolder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (holder.adapter.isSingleChoice) {
            OptionsAdapter adapter = holder.adapter;
            // The text list is rebuilt from scratch on every selection, so it holds exactly one
            // entry per row recorded in positionLabels.
            adapter.optionTexts = new ArrayList<>();
            HashMap<Integer, String> labels = holder.adapter.positionLabels;
            int adapterPosition = holder.getAdapterPosition();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(position);
            // Stores the spinner index as a string keyed by the row's position; a later choice in
            // the same row replaces it.
            labels.put(adapterPosition, sb.toString());
            for (Integer intValue : holder.adapter.positionLabels.keySet()) {
                int iter = intValue;
                OptionsAdapter ownerAdapter = holder.adapter;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(iter);
                sb2.append(":");
                StringBuilder str = sb2;
                sb2.append(holder.adapter.positionLabels.get(iter));
                // Entries read "row:choice", so row 2 with spinner item 3 gives "2:3". Their order
                // follows HashMap key iteration.
                ownerAdapter.optionTexts.add(str.toString());
            }
            // True when every expected answer string is among the entries; extra entries do not
            // make it false.
            if (holder.adapter.optionTexts.containsAll(holder.adapter.questionData.answers)) {
                ((QuizScreen) holder.adapter.listener).onTextAnswerSubmitted(holder.adapter.questionData, Boolean.valueOf(true), holder.adapter.optionTexts, holder.adapter.positionLabels);
                return;
            }
            EventMarker eventMarker = holder.adapter.listener;
            QuestionData questionData = holder.adapter.questionData;
            ((QuizScreen) eventMarker).onTextAnswerSubmitted(questionData, Boolean.valueOf(false), holder.adapter.optionTexts, holder.adapter.positionLabels);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
