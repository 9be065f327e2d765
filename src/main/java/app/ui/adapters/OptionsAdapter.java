/*
 * Binds one row per answer option of a quiz question, in one of two modes picked by
 * isSingleChoice. In answer mode (the first constructor) it draws radio buttons, check boxes or a
 * matching spinner from questionData and keeps the learner's picks in selectedPosition or in the
 * parallel selectedPositions and selectedFlags lists. On each tap, OptionViewHolder updates those
 * picks and reports to the QuizScreen listener whether they are correct. In review mode (the
 * second constructor) each bind copies the question out of attemptedQuestion and colours the rows
 * to show the correct options against the chosen ones. Each option is drawn as a lesson image
 * file, a LaTeX view or cleaned HTML text, depending on optionImages and the subject id.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.quiz.QuestionData;
import app.assessment.quiz.QuizScreen;
import app.core.ResourceHelper;
import app.gdx.helpers.ViewHelper;
import app.overlay.EventMarker;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.components.FBMap;
import com.bradenor.dalbetro.models.AdaptiveAttemptedQuestion;
import com.bradenor.dalbetro.models.AssessmentDetails;
import com.bradenor.dalbetro.widget.LatexTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

// Adapter that shows the answer options of a question, either for answering or for review.
public class OptionsAdapter extends RecyclerView.Adapter {

    /**
     * Supplies resources, colours, the font asset and the lesson file paths used during binding.
     */
    public Context context;
    /**
     * In answer mode this comes from the constructor. In review mode it starts null and is
     * overwritten from attemptedQuestion on every bind, so the click handler and
     * setImageVisibility always see the question last bound.
     */
    public QuestionData questionData;
    /**
     * Set only by the review constructor; getItemCount and the review branch of onBindViewHolder
     * read the question, chosen option ids, labels and answers from it.
     */
    public AdaptiveAttemptedQuestion attemptedQuestion;
    /**
     * Adapter position of the chosen radio option, or -1 when nothing is chosen yet; with -1 no
     * radio button is checked when rows bind.
     */
    public int selectedPosition = -1;
    /**
     * Kept parallel with selectedFlags: index i of both lists describes the same tapped option, so
     * removal in onOptionSelected must take the same index from both.
     */
    public ArrayList<Integer> selectedPositions;
    /**
     * Each flag is true when the option at the same index is listed in questionData.answers; the
     * multi-choice answer counts as correct only when every flag is true.
     */
    public ArrayList<Boolean> selectedFlags;
    public HashMap<Integer, String> positionLabels;
    public AssessmentDetails assessmentDetails;
    /**
     * Set during binding from the number of answers (true for more than one), then read by
     * onOptionSelected, so a tap behaves according to the question last bound.
     */
    public boolean multiSelect = false;
    public ArrayList<String> optionTexts;

    /**
     * Constructs <code>OptionsAdapter</code>⁠.
     *
     * @param context Context value
     * @param questionData QuestionData value
     * @param assessmentDetails AssessmentDetails value
     */
    public OptionsAdapter(Context context, QuestionData questionData, AssessmentDetails assessmentDetails)
    {
        this.context = context;
        this.selectedPosition = -1;
        this.questionData = questionData;
        // Only this constructor creates the selection collections; the review constructor leaves
        // them null, and onOptionSelected touches them only when isSingleChoice is true, which
        // review mode does not set by default.
        this.selectedPositions = new ArrayList<Integer>();
        this.selectedFlags = new ArrayList<Boolean>();
        this.positionLabels = new HashMap<Integer, String>();
        this.optionTexts = new ArrayList<String>();
        this.assessmentDetails = assessmentDetails;

    }

    /**
     * The initializer runs before either constructor body, so the answer-mode constructor keeps
     * true here while the review constructor overwrites it with its argument.
     */
    public Boolean isSingleChoice = true;

    /**
     * Constructs <code>OptionsAdapter</code>⁠.
     *
     * @param context Context value
     * @param attemptedQuestion AdaptiveAttemptedQuestion value
     * @param isSingleChoice Boolean value
     * @param assessmentDetails AssessmentDetails value
     */
    public OptionsAdapter(Context context, AdaptiveAttemptedQuestion attemptedQuestion, Boolean isSingleChoice, AssessmentDetails assessmentDetails)
    {
        // questionData is not set here; onBindViewHolder fills it from attemptedQuestion before
        // any view reads it.
        this.context = context;
        this.isSingleChoice = isSingleChoice;
        this.attemptedQuestion = attemptedQuestion;
        this.assessmentDetails = assessmentDetails;
    }

    /**
     * get total itemCount
     */
    @Override
    public int getItemCount() {
        // Counts image entries when optionImages is non-null and has at least one non-empty value,
        // otherwise counts text options; e.g. four image entries all with "" values fall back to
        // options.size().
        if (isSingleChoice) {
           return questionData.optionImages != null ? (allValuesEmpty(questionData.optionImages) ? questionData.options : questionData.optionImages).size() : questionData.options.size();

        } else {
            // The same rule as answer mode, applied to the question held by attemptedQuestion
            // because questionData may still be null before the first bind.
            return attemptedQuestion.getQuestion().optionImages != null ? (allValuesEmpty(attemptedQuestion.getQuestion().optionImages) ? attemptedQuestion.getQuestion().options : attemptedQuestion.getQuestion().optionImages).size() : attemptedQuestion.getQuestion().options.size();
        }
    }

    /**
     * Helper function to create onCreateViewHolder
     *
     * @param parent ViewGroup value
     * @param viewType int value
     * @return OptionViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated with the radio, check box and matching layouts together; binding
        // chooses which one is visible.
        View view = ViewHelper.inflateLayout(parent, R.layout.row_options, parent, false);
        return new OptionViewHolder(view);
    }

    /**
     * Cast to QuizScreen wherever it is used, so it must be a QuizScreen and be set before any tap
     * or failed bind.
     */
    public EventMarker listener;

    /**
     * Chooses a layout from the mode and question type, fills the option content, and in review
     * mode colours the card; any exception is caught at the end and reported to the listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        try {
            // Recycled holders may still show the matching layout from an earlier row, so it is
            // hidden before the branch decides.
            OptionViewHolder.getMatchLayout(viewHolder).setVisibility(View.GONE);
            String optionsData = "";
            if (isSingleChoice) {
                // A null type or type "3" is treated as a matching question; rows get content only
                // when answerItems exists, otherwise only the matching layout is hidden.
                if (questionData.type == null || questionData.type.equalsIgnoreCase("3")) {

                    if (questionData.answerItems != null) {

                        OptionViewHolder.getCheckboxLayout(viewHolder).setVisibility(View.GONE);
                        OptionViewHolder.getRadioLayout(viewHolder).setVisibility(View.GONE);
                        OptionViewHolder.getMatchLayout(viewHolder).setVisibility(View.VISIBLE);
                        String temp = questionData.options.get(position);
                        // Rewrites the escaped option markup step by step (encoded colons, escaped
                        // underline spans, a fixed code, empty paragraphs and sub/sup lines) and
                        // drops every literal "null" substring before the entities are unescaped.
                        String data = temp.replace("%3A", "&#58;")
                                .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                                .replaceAll("u2126", "&#937;")
                                .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                                .replace("null", "");
                        // Unescaping turns the escaped markup into real tags so Html.fromHtml
                        // renders them rather than showing them as text.
                        data = StringEscapeUtils.unescapeHtml4(data);
                        OptionViewHolder.getMatchText(viewHolder).setText(Html.fromHtml(data));

                        // Each matching row offers the same answerItems list in its spinner, with
                        // separate layouts for the closed view and the drop-down.
                        ArrayAdapter<String> spinnerArrayAdapter = new HtmlSpinnerAdapter(context, R.layout.row_spinner, R.layout.row_spinnerdd, questionData.answerItems);

                        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinnerdd);
                        OptionViewHolder.getSpinner(viewHolder).setAdapter(spinnerArrayAdapter);

                    }
                } else if (questionData.answers.size() > 1) {
                    multiSelect = true;
                    OptionViewHolder.getRadioLayout(viewHolder).setVisibility(View.GONE);
                    OptionViewHolder.getCheckboxLayout(viewHolder).setVisibility(View.VISIBLE);
                    // While this flag is set onOptionSelected returns at once, so restoring the
                    // checked state during binding is never treated as a learner tap.
                    suppressListener = true;
                    if (selectedPositions.contains(position)) {
                        OptionViewHolder.getCheckBox(viewHolder).setChecked(true);

                    } else {
                        OptionViewHolder.getCheckBox(viewHolder).setChecked(false);

                    }
                    suppressListener = false;
                    // True means at least one option image value is non-empty, so the row shows an
                    // image; the loop then finds the entry whose key equals the position as text,
                    // e.g. key "2" for position 2.
                    if (setImageVisibility(viewHolder, true)) {
                        for (FBMap _item : questionData.optionImages) {
                            if (_item.key.equalsIgnoreCase(position + "")) {
                                optionsData = _item.value;
                                // The image path combines subject id, lesson number, the image
                                // value and the lesson id; a missing file leaves the image view as
                                // it was.
                                String filePath = ResourceHelper.buildLessonPath(context, assessmentDetails.getSubjectId() + "", assessmentDetails.getLessonNum() + "", optionsData, assessmentDetails.getLessonId());
                                File imgFile = new File(filePath);
                                // The image is decoded only when the lesson file exists on disk.
                                // Its path is built from subject, lesson number, the file name
                                // and lesson id.
                                if (imgFile.exists()) {
                                    Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                    OptionViewHolder.getCheckboxImage(viewHolder).setImageBitmap(bitMap);

                                }
                            }
                        }

                    } else {
                        optionsData = questionData.options.get(position);
                        // Subject id 1 draws the option through the LaTeX view; any other subject
                        // shows the cleaned HTML in the plain text view, which uses the font set
                        // in the holder.
                        if (assessmentDetails.getSubjectId() == 1) {
                            OptionViewHolder.getCheckboxScore(viewHolder).setVisibility(View.GONE);
                            OptionViewHolder.getCheckboxText(viewHolder).setVisibility(View.VISIBLE);
                            OptionViewHolder.getCheckboxText(viewHolder).drawLatex(optionsData);
                        } else {
                            OptionViewHolder.getCheckboxScore(viewHolder).setVisibility(View.VISIBLE);
                            OptionViewHolder.getCheckboxText(viewHolder).setVisibility(View.GONE);

                            String data = optionsData.replace("%3A", "&#58;")
                                    .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                                    .replaceAll("u2126", "&#937;")
                                    .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                                    .replace("null", "");

                            data = StringEscapeUtils.unescapeHtml4(data);
                            OptionViewHolder.getCheckboxScore(viewHolder).setText(Html.fromHtml(data));
                        }
                    }
                } else {
                    // A single correct answer uses radio buttons, and multiSelect is reset so taps
                    // take the single-choice path.
                    multiSelect = false;
                    OptionViewHolder.getCheckboxLayout(viewHolder).setVisibility(View.GONE);
                    OptionViewHolder.getRadioLayout(viewHolder).setVisibility(View.VISIBLE);
                    suppressListener = true;
                    // Only the row at selectedPosition is checked, so a refresh after a tap moves
                    // the check mark and clears the previous row.
                    OptionViewHolder.getRadioButton(viewHolder).setChecked(selectedPosition == position);
                    suppressListener = false;
                    // Passing false makes setImageVisibility toggle the radio text and image views
                    // instead of the check box ones.
                    if (setImageVisibility(viewHolder, false)) {
                        for (FBMap _item : questionData.optionImages) {
                            if (_item.key.equalsIgnoreCase(position + "")) {
                                optionsData = _item.value;
                                String filePath = ResourceHelper.buildLessonPath(context, assessmentDetails.getSubjectId() + "", assessmentDetails.getLessonNum() + "", optionsData, assessmentDetails.getLessonId());
                                File imgFile = new File(filePath);
                                if (imgFile.exists()) {
                                    Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                    OptionViewHolder.getRadioImage(viewHolder).setImageBitmap(bitMap);
                                }
                            }
                        }

                    } else {

                        optionsData = questionData.options.get(position);
                        if (assessmentDetails.getSubjectId() == 1) {
                            OptionViewHolder.getRadioScore(viewHolder).setVisibility(View.GONE);
                            OptionViewHolder.getRadioText(viewHolder).setVisibility(View.VISIBLE);
                            OptionViewHolder.getRadioText(viewHolder).drawLatex(optionsData);
                        } else {
                            OptionViewHolder.getRadioScore(viewHolder).setVisibility(View.VISIBLE);
                            OptionViewHolder.getRadioText(viewHolder).setVisibility(View.GONE);
                            String temp = optionsData;
                            String data = temp.replace("%3A", "&#58;")
                                    .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                                    .replaceAll("u2126", "&#937;")
                                    .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                                    .replace("null", "");
                            data = StringEscapeUtils.unescapeHtml4(data);
                            OptionViewHolder.getRadioScore(viewHolder).setText(Html.fromHtml(data));
                        }

                    }

                }

            } else {

                // Review rows start from a white card and black text because recycled holders may
                // still carry a highlight colour from another row.
                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.white));
                OptionViewHolder.getRadioText(viewHolder).setMyTextColor(context.getResources().getColor(android.R.color.black));
                OptionViewHolder.getRadioScore(viewHolder).setTextColor(context.getResources().getColor(android.R.color.black));
                // Review rows hide the radio control itself and signal state by card colour only.
                OptionViewHolder.getRadioButton(viewHolder).setVisibility(View.GONE);
                // Replacing the shared question here is what lets setImageVisibility and the image
                // loop below read the reviewed question.
                questionData = attemptedQuestion.getQuestion();
                boolean isAnswered = attemptedQuestion.isAnswered();

                // The option positions the learner chose; an empty list means nothing was chosen.
                ArrayList<Integer> tempIntegers = attemptedQuestion.getOptionIds();
                //To change question options layout based on question type like single choice(radio button), multiple choice(checkBox) & matrix choice(spinners..)
                if (questionData.type != null && !questionData.type.equalsIgnoreCase("3")) {
                    OptionViewHolder.getCheckboxLayout(viewHolder).setVisibility(View.GONE);
                    OptionViewHolder.getRadioLayout(viewHolder).setVisibility(View.VISIBLE);

                    // First marks each correct option: dark green when the learner chose
                    // something, the topic colour when nothing was chosen. Answers must parse as
                    // integers or the bind fails into the catch.
                    for (int i = 0; i < questionData.answers.size(); i++) {
                        if (position == Integer.parseInt(questionData.answers.get(i))) {
                            if (tempIntegers.size() > 0) {
                                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.green_dark_primary_color_light));
                                OptionViewHolder.getRadioText(viewHolder).setMyTextColor(context.getResources().getColor(R.color.white));
                                OptionViewHolder.getRadioScore(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.ms_topic_seq_bgcolor_light));
                                OptionViewHolder.getRadioText(viewHolder).setMyTextColor(context.getResources().getColor(R.color.white));
                                OptionViewHolder.getRadioScore(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                            }
                        }
                    }
                    // Runs after the correct-answer pass so a chosen row's colour overrides it;
                    // e.g. answers ["2"], chosen [1], not answered: row 2 goes dark green, row 1
                    // goes rainbow_1_light.
                    for (int i = 0; i < tempIntegers.size(); i++) {

                        if (position == tempIntegers.get(i)) {
                            OptionViewHolder.getRadioText(viewHolder).setTextColor(context.getResources().getColor(R.color.white));

                            // When the attempt is marked answered, every chosen row is shown dark
                            // green, whether or not it appears in the answers list.
                            if (isAnswered) {
                                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.green_dark_primary_color_light));
                                OptionViewHolder.getRadioText(viewHolder).setMyTextColor(context.getResources().getColor(R.color.white));
                                OptionViewHolder.getRadioScore(viewHolder).setTextColor(context.getResources().getColor(R.color.white));

                            } else if (questionData.answers.contains(tempIntegers.get(i) + "")) {
                                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.green_dark_primary_color_light));
                                OptionViewHolder.getRadioText(viewHolder).setMyTextColor(context.getResources().getColor(R.color.white));
                                OptionViewHolder.getRadioScore(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.rainbow_1_light));
                                OptionViewHolder.getRadioText(viewHolder).setMyTextColor(context.getResources().getColor(R.color.white));
                                OptionViewHolder.getRadioScore(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                            }
                        }

                    }
                } else {
                    // Matching review: the row shows the option text beside a spinner that holds
                    // the learner's pick.
                    OptionViewHolder.getMatchLayout(viewHolder).setVisibility(View.VISIBLE);
                    OptionViewHolder.getRadioLayout(viewHolder).setVisibility(View.GONE);
                    OptionViewHolder.getCheckboxLayout(viewHolder).setVisibility(View.GONE);
                    String temp = questionData.options.get(position);
                    String data = temp.replace("%3A", "&#58;")
                            .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                            .replaceAll("u2126", "&#937;")
                            .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                            .replace("null", "");
                    data = StringEscapeUtils.unescapeHtml4(data);
                    OptionViewHolder.getMatchText(viewHolder).setText(Html.fromHtml(data));

                    // Only the iteration where i equals the row position builds the spinner, so
                    // answers and option labels are read by row index.
                    for (int i = 0; i < questionData.answers.size(); i++) {
                        if (position == i) {
                            // Each answer entry carries the correct item index after the first
                            // colon; e.g. an entry "0:2" gives answerPosition 2.
                            int answerPosition = Integer.parseInt(questionData.answers.get(i).split(":")[1]);
                            // Local value that hides the field of the same name; it is the item
                            // index the learner picked for this row.
                            int selectedPosition = Integer.parseInt(attemptedQuestion.getOptionLabels().get(i) + "");

                            ArrayAdapter<String> spinnerArrayAdapter = new StyledSpinnerAdapter(this, context, R.layout.row_spinner, R.layout.row_spinnerdd, questionData.answerItems, answerPosition, selectedPosition);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinnerdd);
                            OptionViewHolder.getSpinner(viewHolder).setAdapter(spinnerArrayAdapter);
                            // Shows the learner's pick as the spinner's current item.
                            OptionViewHolder.getSpinner(viewHolder).setSelection(Integer.parseInt(attemptedQuestion.getOptionLabels().get(position)));
                        }

                    }
                    // The label is parsed for every index before the position test, so one label
                    // that is not a number fails the bind of any matching row.
                    for (int i = 0; i < questionData.answers.size(); i++) {

                        int selectedPosition = Integer.parseInt(attemptedQuestion.getOptionLabels().get(i) + "");
                        if (i == position) {
                            // The row counts as correct when the attempt's answers contain this
                            // row's answer entry; it is dark green only if the attempt is also
                            // marked answered, otherwise rainbow_1_light.
                            if (attemptedQuestion.getAnswers().contains(questionData.answers.get(i))) {

                                if (isAnswered) {
                                    OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.green_dark_primary_color_light));
                                    OptionViewHolder.getMatchText(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                                } else {
                                    OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.rainbow_1_light));
                                    OptionViewHolder.getMatchText(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                                }

                            } else {
                                OptionViewHolder.getCard(viewHolder).setCardBackgroundColor(context.getResources().getColor(R.color.rainbow_1_light));
                                OptionViewHolder.getMatchText(viewHolder).setTextColor(context.getResources().getColor(R.color.white));
                            }

                        }

                    }
                }
                // Runs for every review row after the type branch, so the radio text or image is
                // filled even when a matching row hides the radio layout.
                if (setImageVisibility(viewHolder, false)) {
                    for (FBMap _item : questionData.optionImages) {
                        if (_item.key.equalsIgnoreCase(position + "")) {
                            optionsData = _item.value;
                            String filePath = ResourceHelper.buildLessonPath(context, assessmentDetails.getSubjectId() + "", assessmentDetails.getLessonNum() + "", optionsData, assessmentDetails.getLessonId());
                            File imgFile = new File(filePath);
                            if (imgFile.exists()) {
                                Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                OptionViewHolder.getRadioImage(viewHolder).setImageBitmap(bitMap);
                            }
                        }
                    }

                } else {
                    // Same subject rule as answer mode: subject 1 draws LaTeX, others render
                    // cleaned HTML in the plain text view.
                    if (assessmentDetails.getSubjectId() == 1) {
                        OptionViewHolder.getRadioText(viewHolder).setVisibility(View.VISIBLE);
                        OptionViewHolder.getRadioScore(viewHolder).setVisibility(View.GONE);
                        optionsData = questionData.options.get(position);
                        OptionViewHolder.getRadioText(viewHolder).drawLatex(optionsData);
                    } else {
                        OptionViewHolder.getRadioText(viewHolder).setVisibility(View.GONE);
                        OptionViewHolder.getRadioScore(viewHolder).setVisibility(View.VISIBLE);
                        optionsData = questionData.options.get(position);
                        String data = optionsData.replace("%3A", "&#58;")
                                .replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;", "&lt;u&gt;$1&lt;/u&gt;")
                                .replaceAll("u2126", "&#937;")
                                .replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
                                .replace("null", "");
                        data = StringEscapeUtils.unescapeHtml4(data);
                        OptionViewHolder.getRadioScore(viewHolder).setText(Html.fromHtml(data));
                    }
                }
            }
        } catch (Exception ex) {
            // A failure anywhere in binding is logged and the listener is told option 0 was chosen
            // with true, so the screen is still notified.
            ex.printStackTrace();
            ((QuizScreen) listener).onOptionSelected(questionData, true, 0);
        }
    }


    /**
     * Shared by all holders; binding raises it around programmatic check changes and
     * onOptionSelected ignores calls while it is set.
     */
    public boolean suppressListener = false;

    /**
     * View holder for one option row; handles clicks on the row, radio button, check box and spinner.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Kept so the listener objects created below can reach the adapter through the holder.
         */
        final OptionsAdapter adapter = OptionsAdapter.this;
        public TextView matchText;
        public CardView card;
        public Spinner spinner;
        public AppCompatCheckBox checkBox;
        public AppCompatRadioButton radioButton;
        public LatexTextView checkboxText;
        public LatexTextView radioText;
        public LinearLayout checkboxLayout, radioLayout;
        public LinearLayout matchLayout;
        public ImageView radioImage, checkboxImage;
        public TextView radioScore, checkboxScore;

        /**
         * Constructs <code>OptionViewHolder</code>⁠.
         *
         * @param itemView View value
         */
        public OptionViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds; binding only changes
            // their content and visibility.
            matchText = (TextView) itemView.findViewById(R.id.txt_mtch);
            card = (CardView) itemView.findViewById(R.id.cv_option);
            radioButton = (AppCompatRadioButton) itemView.findViewById(R.id.rb_option);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_options);
            checkboxLayout = (LinearLayout) itemView.findViewById(R.id.ll_checkbox);
            spinner = (Spinner) itemView.findViewById(R.id.spin_options);
            matchLayout = (LinearLayout) itemView.findViewById(R.id.ll_mtchflwng);
            radioLayout = (LinearLayout) itemView.findViewById(R.id.ll_radiobutton);
            radioText = itemView.findViewById(R.id.txt_rb_options);
            checkboxText = itemView.findViewById(R.id.txt_cb_options);
            radioImage = itemView.findViewById(R.id.img_rb_options);
            checkboxImage = itemView.findViewById(R.id.img_cb_options);
            radioScore = itemView.findViewById(R.id.txt_rbsc_options);
            checkboxScore = itemView.findViewById(R.id.txt_cbsc_options);
            // The font is loaded from the assets on every holder creation and applied to the three
            // plain HTML text views, not to the LaTeX views.
            Typeface plain = Typeface.createFromAsset(context.getAssets(), "font/times-new-roman.ttf");
            matchText.setTypeface(plain);
            checkboxScore.setTypeface(plain);
            radioScore.setTypeface(plain);
            // A tap anywhere on the row runs the same selection path as a tap on the controls.
            itemView.setOnClickListener(this);
            // Each control gets its own listener built from this holder and the adapter.
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, OptionsAdapter.this));
            radioButton.setOnClickListener(new RowClickListener(this, OptionsAdapter.this));
            checkBox.setOnClickListener(new RowTapListener(this, OptionsAdapter.this));
        }

        /**
         * get the match layout of the holder
         *
         * @return matchLayout LinearLayout value
         */
        public static LinearLayout getMatchLayout(OptionViewHolder viewHolder) {
            // Static accessors used by the adapter's binding code to reach this holder's views.
            return viewHolder.matchLayout;
        }

        public static LinearLayout getRadioLayout(OptionViewHolder viewHolder) {
            return viewHolder.radioLayout;
        }

        public static ImageView getRadioImage(OptionViewHolder viewHolder) {
            return viewHolder.radioImage;
        }

        public static TextView getMatchText(OptionViewHolder viewHolder) {
            return viewHolder.matchText;
        }

        public static Spinner getSpinner(OptionViewHolder viewHolder) {
            return viewHolder.spinner;
        }

        public static CardView getCard(OptionViewHolder viewHolder) {
            return viewHolder.card;
        }

        public static LinearLayout getCheckboxLayout(OptionViewHolder viewHolder) {
            return viewHolder.checkboxLayout;
        }

        public static AppCompatCheckBox getCheckBox(OptionViewHolder viewHolder) {
            return viewHolder.checkBox;
        }

        public static TextView getCheckboxScore(OptionViewHolder viewHolder) {
            return viewHolder.checkboxScore;
        }

        public static LatexTextView getCheckboxText(OptionViewHolder viewHolder) {
            return viewHolder.checkboxText;
        }

        public static ImageView getCheckboxImage(OptionViewHolder viewHolder) {
            return viewHolder.checkboxImage;
        }

        public static AppCompatRadioButton getRadioButton(OptionViewHolder viewHolder) {
            return viewHolder.radioButton;
        }

        public static TextView getRadioScore(OptionViewHolder viewHolder) {
            return viewHolder.radioScore;
        }

        public static LatexTextView getRadioText(OptionViewHolder viewHolder) {
            return viewHolder.radioText;
        }

        /**
         * set layouts onClick
         *
         * @param view  View value
         */
        @Override
        public void onClick(View view) {
            // Row taps go straight to the shared selection logic.
            onOptionSelected();
        }

        public static void handleClick(OptionViewHolder viewHolder)
        {
            // Lets code holding only a holder run the same selection path as a row tap.
            viewHolder.onOptionSelected();
        }

        /**
         * Updates the selection for a tapped option and reports whether the answer is correct to the listener.
         * Single choice reports the selected position; multiple choice toggles the position and reports all selected ones.
         */
        public void onOptionSelected() {
            // Review mode and programmatic updates are filtered out here: nothing changes unless
            // the flag is clear and isSingleChoice is true.
            if (!suppressListener) {
                if (isSingleChoice) {
                    if (multiSelect) {
                        // A second tap on a chosen option removes it; the same index is removed
                        // from both lists to keep them parallel.
                        if (selectedPositions.contains(getAdapterPosition())) {
                            int index = selectedPositions.indexOf(getAdapterPosition());
                            selectedPositions.remove(index);
                            selectedFlags.remove(index);
                        } else {
                            // The flag is computed at tap time by looking the position up as text
                            // in answers, e.g. position 3 checks for "3".
                            selectedFlags.add(questionData.answers.contains("" + getAdapterPosition()));
                            selectedPositions.add(getAdapterPosition());
                        }
                        // Type "3" rows skip the refresh; other types redraw so check box states
                        // follow selectedPositions.
                        if (!questionData.type.equalsIgnoreCase("3")) {
                            OptionsAdapter.this.notifyDataSetChanged();
                        }
                        // Correct only when the counts match and no flag is false; e.g. answers
                        // ["0","2"] with taps on 0 and 2 gives [true,true] and reports true, while
                        // a further tap on 1 adds false and reports false.
                        if (questionData.answers.size() == selectedFlags.size() && !selectedFlags.contains(false)) {
                            ((QuizScreen) listener).onMultiOptionSelected(questionData, true, selectedPositions);

                        } else {
                            ((QuizScreen) listener).onMultiOptionSelected(questionData, false, selectedPositions);
                        }
                    } else {
                        // The adapter position at tap time becomes the single selection, replacing
                        // any earlier one.
                        selectedPosition = getAdapterPosition();
                        // Redrawing every row lets the bind code check only the new radio and
                        // uncheck the old one.
                        if (questionData.type != null && !questionData.type.equalsIgnoreCase("3")) {
                            OptionsAdapter.this.notifyDataSetChanged();
                        }
                        // The chosen position is correct when its text form is among the answers.
                        if (questionData.answers.contains("" + selectedPosition)) {
                            ((QuizScreen) listener).onOptionSelected(questionData, true, selectedPosition);
                        } else {
                            ((QuizScreen) listener).onOptionSelected(questionData, false, selectedPosition);
                        }

                    }
                }
            }
        }

    }

    /**
     * Helper function to check if question has image or text, showing the matching views
     *
     * @param viewHolder OptionViewHolder value
     * @param isCheckBox Boolean value
     * @return true when the options are images
     */
    public final boolean setImageVisibility(OptionViewHolder viewHolder, Boolean isCheckBox) {

        // Returns true only when optionImages exists and holds at least one non-empty value; it
        // shows the image view and hides the text view of the radio or check box group chosen by
        // isCheckBox.
        if (questionData.optionImages != null) {
            if (!allValuesEmpty(this.questionData.optionImages)) {
                //Do image
                if (isCheckBox) {
                    OptionViewHolder.getCheckboxText(viewHolder).setVisibility(View.GONE);
                    OptionViewHolder.getCheckboxImage(viewHolder).setVisibility(View.VISIBLE);
                } else {
                    OptionViewHolder.getRadioText(viewHolder).setVisibility(View.GONE);
                    OptionViewHolder.getRadioImage(viewHolder).setVisibility(View.VISIBLE);
                }
                return true;
            } else {
                //Do Text
                if (isCheckBox) {
                    OptionViewHolder.getCheckboxText(viewHolder).setVisibility(View.VISIBLE);
                    OptionViewHolder.getCheckboxImage(viewHolder).setVisibility(View.GONE);
                } else {
                    OptionViewHolder.getRadioText(viewHolder).setVisibility(View.VISIBLE);
                    OptionViewHolder.getRadioImage(viewHolder).setVisibility(View.GONE);
                }
                return false;
            }
        } else {
            // With no image list at all the row is text as well, the same as the all-empty case.
            if (isCheckBox) {
                OptionViewHolder.getCheckboxText(viewHolder).setVisibility(View.VISIBLE);
                OptionViewHolder.getCheckboxImage(viewHolder).setVisibility(View.GONE);
            } else {
                OptionViewHolder.getRadioText(viewHolder).setVisibility(View.VISIBLE);
                OptionViewHolder.getRadioImage(viewHolder).setVisibility(View.GONE);
            }
            return false;
        }

    }

    /**
     * Helper function to check if all images in the list are empty
     *
     * @param optionImages List<FBMap> value
     * @return boolean
     */
    public final boolean allValuesEmpty(List<FBMap> optionImages) {
        // An empty list counts as all empty and returns true; only exact empty strings count as
        // empty, so a value of one space counts as an image.
        for (FBMap item : optionImages) {
            if (!item.value.equalsIgnoreCase(""))
                return false;
        }
        return true;
    }

}
