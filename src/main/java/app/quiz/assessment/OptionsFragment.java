/*
 * Builds the answer option cards for one assessment question and controls how they behave in three
 * modes: selectable, showing the user's earlier selections, and showing the correct answers.
 * onCreateView reads the options, question number, mode and correct answer indices from the
 * argument bundle. It inflates one card per option into the option list and attaches an
 * OptionToggleListener2 to each card. onStart then posts delayed tasks that click or highlight
 * cards, using the selection list shared through ResourceUtil.attemptQuestion. updateScore
 * compares that same list with the answers and writes the question's result into
 * ResourceUtil.dimensionsPx.
 */
package app.quiz.assessment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.QuestionType;
import common.text.HtmlUtils;
import common.util.OutlineHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class OptionsFragment extends Fragment {

    public int optionPadding;
    /**
     * Not assigned in this class, so unless it is set from outside it stays 0 where it is used as
     * padding.
     */
    public int optmargin;
    public int optionTextSize;
    public int optionHeight;
    public int itemMargin;
    public RelativeLayout optionsContainer; //container
    public int mode = 0; // 0 - options selectable, 1 - selected options shown, 2 - correct answers shown
    public int questionNumber;
    // Both question types that reach this fragment (see PreTestFragment and PostTestFragment) are
    // multiple-answer questions.
    public int questionType = QuestionType.MMCQ.value;
    /**
     * One card per option, in the same order as optionsData. Tasks posted from onStart look cards
     * up by this index, so the array must be filled by onCreateView before onStart runs.
     */
    public RelativeLayout[] optionViews;
    /**
     * Correct option indices stored as decimal strings, for example "0" and "2". updateScore
     * parses them with Integer.parseInt, and onStart compares them with the string form of a card
     * index.
     */
    public List<String> answers;
    /**
     * Set true by the first onStart after onCreateView, so a later onStart on the same views does
     * not click the saved selections a second time.
     */
    private boolean selectionsRestored;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        optionsContainer = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_option_layout, container, false);

        //set up dimensions from the Resource Util Pixels


        optionPadding = ResourceUtil.getDpAsPixelX(15);
        optionTextSize = ResourceUtil.getTextSizeForResolution(18);


        optionHeight = ResourceUtil.getDpAsPixelX(47);

        ResourceUtil.getPixelsForDpX(3);
        itemMargin = ResourceUtil.getPixelsForDpX(15);


        //get the options data
        Bundle bundle = getArguments();

        // getArguments must be non-null and hold optionsData, qNo, mode and answers. If
        // optionsData is missing, getParcelableArrayList returns null and optionsData.size()
        // throws.
        ArrayList<AssessmentOptionData> optionsData = bundle.getParcelableArrayList("optionsData");


        questionNumber = bundle.getInt("qNo");
        // If the key is absent, Bundle.getInt returns 0, so the fragment falls back to mode 0
        // (selectable).
        mode = bundle.getInt("mode");
        answers = bundle.getStringArrayList("answers");


        LinearLayout oList = (LinearLayout) optionsContainer.findViewById(R.id.quizOptionList);//options list view

        int[] optionList = new int[2];
        OutlineHelper.newBuilderWithString("quizOptionList:").append(optionsData.size()).toString();
        oList.getLocationOnScreen(optionList);

        // Sized to the option count so the iterator index can address each card directly.
        optionViews = new RelativeLayout[optionsData.size()];
        selectionsRestored = false;

        for (ListIterator<AssessmentOptionData> it = optionsData.listIterator(); it.hasNext(); ) {


            // nextIndex is read before next(), so i is the index of the element that next()
            // returns, starting at 0.
            int i = it.nextIndex();

            AssessmentOptionData o = it.next();

            String text = o.hintText;
            TextView hint = new TextView(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            hint.setLayoutParams(lp);
            hint.requestLayout();

            hint.setText(Html.fromHtml(HtmlUtils.unescapeHtml(text.replace("%3A", "&#58;")
                    .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                    .replaceAll("u2126", "&#937;")
                    .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                    .replace("null", ""))));
            hint.setPadding(optionPadding, optmargin, optmargin, 0);

            hint.setTextSize(optionTextSize);
            // The container is passed only to resolve the layout parameters, with attachToRoot
            // false; the card is added to oList further down, after its params are replaced.
            RelativeLayout optionCard = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_option_item, container, false);//option item card
            optionViews[i] = optionCard;

            LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Cards are separated only by a bottom margin of itemMargin, which is 15dp converted
            // to pixels.
            optionParams.setMargins(0, 0, 0, itemMargin);
            optionCard.setLayoutParams(optionParams);
            View indicator = optionCard.findViewById(R.id.quizAnwerIndicator);
            // Each option supplies its own indicator drawable resource.
            indicator.setBackgroundResource(o.indicatorResId);

            TextView textView = (TextView) optionCard.findViewById(R.id.quizAnwerStr);

            // "%3A" is turned into "&#58;" first so the underline-span pattern can match.
            // Underline spans become u tags, and the literal "u2126" becomes the Omega entity.
            // Blank paragraphs and sub/sup lines get wrapped in br tags. Every occurrence of
            // "null" is removed.
            textView.setText(Html.fromHtml(HtmlUtils.unescapeHtml(o.optionText.replace("%3A", "&#58;")
                    .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                    .replaceAll("u2126", "&#937;")
                    .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                    .replace("null", ""))));

            View bg = optionCard.findViewById(R.id.quizOptionBox);

            CheckBox cb = (CheckBox) optionCard.findViewById(R.id.quizAnwerCheckBox);


            oList.addView(optionCard);

            // Only mode 0 shows the checkbox and clears it; in modes 1 and 2 the checkbox is left
            // as inflated.
            if (mode == 0) {
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(false);
            }


            // The listener receives the fragment, the index, the card, the indicator, the
            // background box, the option data and the checkbox, so it can update all of them on a
            // click. It is attached in every mode; onStart then turns off clicking in modes 1 and
            // 2.
            OptionToggleListener2 optionToggleListener = new OptionToggleListener2(this, i, optionCard, indicator, bg, o, cb);
            optionCard.setOnClickListener(optionToggleListener);


        }


        return optionsContainer;
    }

    public static int getMode(OptionsFragment fragment) {
        return fragment.mode;
    }

    public static int getOptionPadding(OptionsFragment fragment) {
        return fragment.optionPadding;
    }

    public static RelativeLayout[] getOptionViews(OptionsFragment fragment) {
        return fragment.optionViews;
    }

    /**
     * Scores the question against the shared ResourceUtil.attemptQuestion.selected list, except in
     * mode 2, where nothing is written. Full credit needs every correct answer selected and no
     * extra selections.
     */
    public void updateScore(int option, int ques) {
        if (this.mode != 2) {

            //update Scores
            int score = 0;


            for (String answer : answers) {
                // Integer.parseInt throws NumberFormatException if an answer string is not a plain
                // integer.
                int correct = Integer.parseInt(answer);

                String key = "" + correct + "___";

                //check if answer is present
                int selected = ResourceUtil.attemptQuestion.selected.indexOf(correct);
                if (selected > -1) {
                    score += 1;
                }


            }

            // With answers ["0","2"], selecting 0 and 2 gives score 2, which equals both sizes, so
            // 2 is stored. Selecting 0, 2 and 3 also gives score 2, but the selection size is 3,
            // so 0 is stored. Selecting only 0 gives score 1 and also stores 0.
            if (score == this.answers.size() && score == ResourceUtil.attemptQuestion.selected.size()) {
                // questionNumber must be a valid index into dimensionsPx, otherwise this throws
                // ArrayIndexOutOfBoundsException.
                ResourceUtil.dimensionsPx[questionNumber] = score;
            } else {
                ResourceUtil.dimensionsPx[questionNumber] = 0;
            }
            OutlineHelper.newBuilderWithIntAndString("scorechecking:", option, "  ").append(ResourceUtil.dimensionsPx[questionNumber]).toString();


        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // new Handler() binds to the looper of the calling thread; onStart runs on the main
        // thread, so the posted tasks run there too.
        Handler handler = new Handler();
        // Computed before the flag is set, so only the first onStart after view creation replays
        // the saved selections.
        boolean restore = mode == 0 && !selectionsRestored;
        selectionsRestored = true;

        //mode 0 - filling up previously selected options,
        //mode 1 - highlighting the selected options,
        //mode 2 - highlighting the answers

        for (int i = 0; i < optionViews.length; i++) {

            Runnable selector;
            // In mode 0, a ClickOptionTask is posted once per created view for each previously
            // selected option.
            if (restore && isSelected(i)) {
                OutlineHelper.newBuilderWithString("mode0:").append(mode).toString();

                selector = new ClickOptionTask(this, i);


                // Posted with a 200 ms delay rather than run inline, so the click happens after
                // onStart has returned.
                handler.postDelayed(selector, 200);


            } else {

                // In modes 1 and 2 every card is made unclickable, and only the user's selections
                // (mode 1) or the correct answers (mode 2) get a highlight task. In mode 0, an
                // unselected card, or any card on a repeated onStart, gets no task.
                if (mode == 1) {

                    optionViews[i].setClickable(false);

                    if (isSelected(i)) {
                        selector = new HighlightOptionController(this, i);
                        handler.postDelayed(selector, 200);
                    }
                } else if (mode == 2) {
                    optionViews[i].setClickable(false);

                    // answers holds strings, so the card index is turned into its decimal string;
                    // for example, answer "2" matches card 2.
                    if (answers.contains("" + i)) {
                        selector = new AnswerHighlightTask(this, i);
                        handler.postDelayed(selector, 200);
                    }
                }


            }
        }

    }

    /**
     * Linear scan of the shared selection list. A null list counts as no selection and returns
     * false. Each element is unboxed for the comparison, so a null entry would throw
     * NullPointerException.
     */
    public boolean isSelected(int i) {
        List<Integer> selected = ResourceUtil.attemptQuestion.selected;

        if (selected != null) {

            for (int id : selected) {
                if (id == i) {
                    //found selected
                    return true;
                }
            }
        }

        return false;
    }
}
