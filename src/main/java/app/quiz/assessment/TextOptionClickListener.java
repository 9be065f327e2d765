/*
 * Handles a tap on a text option of QuizOptionsFragment2 so that only one option at a time stays
 * picked. A previous pick, found through getSelectedView, is removed from the shared list
 * ResourceUtil.attemptQuestion.selected outside mode 2, re-enabled and given the plain box
 * background. The tapped index is then stored and passed to addSelectedOption, and
 * ResourceUtil.dimensionsPx gets 1 or 0 for the question. The tapped cell is disabled and shown
 * either with its feedback and option background or in the pressed state, depending on getMode.
 */
package app.quiz.assessment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

import java.util.ListIterator;

public class TextOptionClickListener implements View.OnClickListener
    {
        public final QuizOptionsFragment2 fragment;
        public final int position;
        public final RelativeLayout layout;
        public final View feedbackView;
        public final View optionView;
        public final AssessmentOptionData optionData;
        
        public TextOptionClickListener(QuizOptionsFragment2 fragment, int position, RelativeLayout layout, View feedbackView, View optionView, AssessmentOptionData optionData)
        {
            this.fragment = fragment;
            this.position = position;
            this.layout = layout;
            this.feedbackView = feedbackView;
            this.optionView = optionView;
            this.optionData = optionData;
        }
        
        @Override
        public void onClick(View view)
        {
            // A null selected view means there is no earlier pick to undo.
            if (QuizOptionsFragment2.getSelectedView(fragment) != null)
            {
                int previousIndex = QuizOptionsFragment2.getSelectedIndex(fragment);
                if (fragment.mode != 2)
                {
                    // drop the previously selected option from the attempt
                    int remove = 99;
                    // Finds where the previous index sits in the list, because remove(int) removes
                    // by index; 99 means it was not found.
                    for (ListIterator<Integer> li = ResourceUtil.attemptQuestion.selected.listIterator(); li.hasNext();)
                    {
                        int temp = li.nextIndex();
                        Integer selp = li.next();
                        if (selp == previousIndex)
                        {
                            remove = temp;
                            break;
                        }
                    }
                    if (remove != 99)
                    {
                        ResourceUtil.attemptQuestion.selected.remove(remove);
                    }
                }
                QuizOptionsFragment2.getSelectedView(fragment).setClickable(true);
                QuizOptionsFragment2.getSelectedView(fragment).setEnabled(true);
                // The box inside the previous cell, not the cell itself, takes the plain
                // background.
                QuizOptionsFragment2.getSelectedView(fragment).findViewById(R.id.quizOptionBox).setBackgroundResource(R.drawable.quiz_option_box_state);
                QuizOptionsFragment2.getSelectedView(fragment).findViewById(R.id.quizAnwerIndicator);
                LinearLayout feedbackBox = (LinearLayout) QuizOptionsFragment2.getSelectedView(fragment).findViewById(R.id.quizFeedbackBox);
            }
            QuizOptionsFragment2.setSelectedIndex(fragment, position);
            
            fragment.addSelectedOption(position);

            if (fragment.mode != 2)
            {
                // With answers "2", tapping option 2 stores 1; tapping option 0 afterwards removes
                // 2 from the list and stores 0.
                if ((fragment.answers).contains("" + (position)))
                    ResourceUtil.dimensionsPx[fragment.questionNo] = 1;
                else
                    ResourceUtil.dimensionsPx[fragment.questionNo] = 0;
                ViewHelper.newBuilderWithString("").append(ResourceUtil.dimensionsPx[fragment.questionNo]).toString();
            }
            QuizOptionsFragment2.setSelectedView(fragment, layout);
            // Disabled so that a repeat tap on the current pick does nothing.
            layout.setClickable(false);
            layout.setEnabled(false);
            
            // Outside mode 0 the feedback is revealed and the option takes the background carried
            // by its AssessmentOptionData.
            if (QuizOptionsFragment2.getMode(fragment) != 0)
            {
                feedbackView.setVisibility(View.VISIBLE);
                optionView.setBackgroundResource(optionData.backgroundResId);
            }
            else
            {
                optionView.setBackgroundResource(R.drawable.quiz_option_box_pressed_state);
            }
            int[] location = new int[2];
            this.layout.getLocationOnScreen(location);
        }
    }
