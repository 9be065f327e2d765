/*
 * Builds the HTML pages for a single quiz question and saves each one as a .html file in a MathJax
 * folder under the app's files directory. buildAndSaveQuizPage cleans the option texts and works
 * out which option to preselect. It then hands everything to buildQuizPage, which joins a fixed
 * page skeleton with option-count-specific pieces from buildScriptSection and getOptionHideScript.
 * buildAndSaveAnswerPage cleans the same texts, chooses a CSS class and a hint for each option
 * from the attempt state, and picks the two-, three- or four-option result builder. Both pages
 * load MathJax and jQuery from a local HTTP server on the loopback address at the given port, and
 * report taps back through a JavaScript object named AndroidMsg; the remaining statics are dialog
 * and instruction texts plus helpers that read files, write files and append status lines to a log
 * on external storage.
 */
package app.network.tasks;

import android.content.Context;
import android.os.Environment;
import android.text.Html;

import com.bradenor.dalbetro.models.OptionsModel;
import com.bradenor.dalbetro.models.QuizAttemptedModel;
import com.bradenor.dalbetro.models.RightAnswerModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Builds the quiz question and answer HTML pages, writes them to the app's files
 * directory and offers small file reading, writing and logging helpers.
 */
public class QuizHtmlBuilder {

    // ── Instruction strings ──
    public static String tenQuestionsLabelStr = "No. of Question : 10";
    public static String twelveQuestionsLabelStr = "No. of Question : 12";
    /**
     * Ends with a colon and a space, so a question count joined after it reads like the fixed ten-
     * and twelve-question labels above, for example "No. of Question : 15".
     */
    public static String questionCountPrefixStr = "No. of Question : ";
    /**
     * Starts in lower case with no number, so text built from it needs the minute count placed in
     * front, as in the fixed sixty- and seventy-two-minute notes.
     */
    public static String minutesToAttemptNoteStr = "minutes will be provided to attempt all questions.";
    public static String sixtyMinuteDurationNote = "Duration : 60 minutes will be provided to attempt the quiz.";
    public static String seventyTwoMinuteDurationNote = "Duration : 72 minutes will be provided to attempt the quiz.";
    public static String reattemptAllowedNoteStr = "Re-attempting any question is allowed";
    public static String oneMarkPerCorrectNoteStr = "1 mark for each correct question. No negative marking";
    public static String runtimeMarksNoteStr = "Marks will be calculated at runtime as per your attempt. No negative marking";
    /**
     * Begins with "mark(s)", so it reads as a sentence only once a per-question mark value is
     * placed before it.
     */
    public static String marksPerCorrectNoteStr = "mark(s) for each correct question. No negative marking";
    public static String chaptersSelectedNoteStr = "Quiz will be conducted for the chapters you have selected.";
    /**
     * Ends with "of " and a trailing space, so whatever completes the sentence is joined directly
     * after it.
     */
    public static String studentsOnlyNoteStr = "This quiz will be conducted only for the students of ";

    // ── Instruction note list ──
    public static ArrayList<String> instructionNotes;

    static {
        new ArrayList<String>() {{
            add(studentsOnlyNoteStr);
            add(tenQuestionsLabelStr);
            add(sixtyMinuteDurationNote);
            add(oneMarkPerCorrectNoteStr);
            add(reattemptAllowedNoteStr);
        }};
        new ArrayList<String>() {{
            add(chaptersSelectedNoteStr);
            add(twelveQuestionsLabelStr);
            add(seventyTwoMinuteDurationNote);
            add(runtimeMarksNoteStr);
            add(reattemptAllowedNoteStr);
        }};

        // Double-brace initialisation: an anonymous ArrayList subclass whose instance initialiser
        // runs the five add calls while the list is being built. This is the list the static field
        // holds. Its order is students, question count, minutes, marks, re-attempt, and the middle
        // three entries are the fragments above that still need a number joined to them, so any
        // code that fills them in depends on this order.
        instructionNotes = new ArrayList<String>() {{
            add(studentsOnlyNoteStr);
            add(questionCountPrefixStr);
            add(minutesToAttemptNoteStr);
            add(marksPerCorrectNoteStr);
            add(reattemptAllowedNoteStr);
        }};

    }

    /**
     * Titles for the alert dialogs. Each pairs with a message below; for example, the time-up
     * title goes with the time-up message.
     */
    public static String timeUpTitleStr = "Time Up";
    public static String examSubmissionTitleStr = "Quiz Submission";
    public static String postTestSubmissionTitleStr = "Post-Test Submission";
    public static String preTestSubmissionTitleStr = "Pre-Test Submission";
    public static String comingSoonTitleStr = "Coming Soon";

    /**
     * Dialog message bodies. The submit messages contain "\n", so their last part shows on its own
     * line wherever the dialog honours newlines.
     */
    public static String timeUpMessageStr = "Your time is up. Please wait as it will take us few seconds to auto-submit your quiz";
    public static String examSubmitMessageStr = "You're about to submit the quiz. Hope you've performed well.\n Best Of Luck";
    public static String examSubmittedTitleStr = "Your quiz has been successfully submitted. Click OK to check your Result";
    public static String testSubmitMessageStr = "You're about to submit the test. Hope you've performed well.Let's see what you have scored\n Best Of Luck";
    public static String comingSoonMessageStr = "This feature will be coming soon.";

    static {
        new ArrayList<Integer>() {{
            add(1); add(2); add(3); add(4); add(5); add(6); add(7); add(8); add(9); add(10);
        }};
    }

    //numeric constants
    public static int zero = 0;
    /**
     * Holds the same value as zero and is kept as a separate name for default values.
     */
    public static int defaultValue = 0;
    /**
     * These are mutable public statics, not constants, and the builders compare against them in
     * place of literals. The replaceTokens mode, the attempt codes, the question numbering
     * (quesCnt + one) and several option-count checks all read them, so assigning a new value
     * anywhere changes every page built afterwards.
     */
    public static int one = 1;
    public static int two = 2;
    // purpose value passed to OnOptionSelection of the quiz page
    public static int selectionPurpose = two;

    /**
     * Replacement/Formatting of html text
     *
     * @param text  html text
     * @param keys  text segment to replace if matched
     * @param value actual value of replaceable text segment
     * @param size  1 replaces with the matching value, 2 removes the key
     * @return      String html text
     */
    public static String replaceTokens(String text, String[] keys, String[] value, int size) {
        // Keys and values pair by index: in mode 1, keys[i] is replaced by value[i]; in mode 2,
        // keys[i] is deleted; any other size leaves the text as it came. Each pass works on the
        // result of the previous one, so an earlier replacement can create or remove a later key.
        // Example: text "x&nbsp;y", keys {"&nbsp;"}, values {"<br/>"} and size 1 give "x<br/>y".
        try {
            for (int i = 0; i < keys.length; i++) {
                if (size == 1) {
                    // String.replace swaps every literal occurrence rather than a pattern, so keys
                    // need no regex escaping.
                    text = text.replace(keys[i], value[i]);
                } else if (size == 2) {
                    text = text.replace(keys[i], "");
                }
            }
        } catch (Exception e) {
            // A value array shorter than the key array, or a null key or value, throws inside the
            // loop and lands here. The replacements made before the failure are kept and returned;
            // a null text comes back as null.
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Removes an option label such as "(a)" or "a." from the start of the text only
     *
     * @param text   option text
     * @param labels labels that may lead the option text
     * @return       text without its leading label
     */
    private static String removeLeadingLabel(String text, String[] labels) {
        // Trimming first lets a label match even when the option text starts with spaces or a
        // newline left over from the HTML conversion.
        String trimmed = text.trim();
        // Labels are tried in array order and the first prefix match wins, so "(a)" is taken
        // before "a)" and at most one label is removed. Example: "  (b) 42" trims to "(b) 42",
        // passes every a-label, matches "(b)" and returns " 42", keeping the space that followed
        // the label.
        for (String label : labels) {
            if (trimmed.startsWith(label)) {
                return trimmed.substring(label.length());
            }
        }
        // When nothing matches, the original untrimmed text comes back, so surrounding whitespace
        // is dropped only when a label was removed.
        return text;
    }

    /**
     * Reading of a file
     *
     * @param directory file located
     * @param fileName  file name
     * @return file content as String text
     */
    public static String readTextFile(String directory, String fileName) {
        // The two parts are joined with no separator, so the directory must end with one:
        // "/data/quiz/" plus "q1.html" gives "/data/quiz/q1.html". A file that cannot be read
        // comes back as an empty string.
        return readExternalFile(directory + fileName);
    }

    /**
     * Generating HTML page of correct answer description
     *
     * @param context           context used to resolve the files directory
     * @param options           options data List of array list
     * @param rightAnswer       list of right answer
     * @param questionNumber    question number
     * @param questionText      question text
     * @param answerDescription about the answer
     * @param attempted         attempt state of the question (0 = skipped)
     * @param fileName          fileName
     * @param handlerPORT       server port
     * @param userRightAnswer   ids of the options selected by the user
     * @return always an empty string
     */
    public static String buildAndSaveAnswerPage(Context context, ArrayList options,
                                         ArrayList rightAnswer, int questionNumber,
                                         String questionText, String answerDescription,
                                         int attempted, String fileName, int handlerPORT,
                                         String[] userRightAnswer) {

        // The option count decides how many options are read and which result builder runs. At
        // least two options are needed: get(1) on a shorter list throws, the catch at the end
        // swallows the exception, and no file is written.
        int optionCount = options.size();
        // Options C and D keep id 0 and empty text when the question has fewer options, and the id
        // comparisons below still run against these zeros.
        int optionC_ID = 0;
        String optionC_TEXT = "";
        int optionD_ID = 0;
        String optionD_TEXT = "";


        // Hint texts shown in the corner of options A to D. Each stays empty for an option the
        // attempt logic below does not label.
        String a = "";
        String b = "";
        String c = "";
        String d = "";

        // CSS class names for each option's list item. The values set below (skipAns, correctAns,
        // missedCorrectAns, wrongAns) match the style rules in the result builders, and an empty
        // class leaves the default look.
        String optionAClass = "";
        String optionBClass = "";
        String optionCClass = "";
        String optionDClass = "";

        // Leading labels that removeLeadingLabel may strip. They come in plain forms such as
        // "(a)", "a)" and "a.", the same labels split across span markup, and MathML forms.
        // Because the first prefix match wins, the order of entries decides which label is removed
        // when more than one fits.
        String removables[] = {"(a)", "a)", "a.", "(a</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>a</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "(b)", "b)", "b.", "(b</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>b</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "(c)", "c)", "c.", "(c</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>c</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "(d)", "d)", "d.", "(d</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>d</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "<mo>(</mo> <mtext>a</mtext> <mo>)</mo>", "<mo>(</mo> <mtext>b</mtext> <mo>)</mo>", "<mo>(</mo> <mtext>c</mtext> <mo>)</mo>", "<mo>(</mo> <mtext>d</mtext> <mo>)</mo>",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(a</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(b</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(c</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(d</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)"};

        // Stays empty if the option count is not 2, 3 or 4, and in that case the empty string is
        // still written as the page.
        String html = "";
        try {
            // The list is a raw ArrayList, so each element is cast. Anything other than an
            // OptionsModel throws ClassCastException, which the outer catch swallows before any
            // file is written.
            int optionA_ID = ((OptionsModel) options.get(0)).getOptionId();
            String optionA_TEXT = ((OptionsModel) options.get(0)).getOptionText();
            // The Java literal "\0" is a single NUL character, so this regex removes every NUL
            // from the option text.
            optionA_TEXT = optionA_TEXT.replaceAll("\0", "");
            // Replacing non-breaking spaces with line breaks
            String[] character1 = {"&nbsp;"};
            String[] character1_R = {"<br/>"};
            // Mode one makes replaceTokens substitute rather than delete, turning each &nbsp; into
            // a line break before the HTML is parsed.
            optionA_TEXT = replaceTokens(optionA_TEXT, character1, character1_R, one);
            // Html.fromHtml parses the markup and toString keeps only its text, so tags are
            // dropped here and the label check that follows sees plain text.
            optionA_TEXT = Html.fromHtml(optionA_TEXT).toString();
            optionA_TEXT = removeLeadingLabel(optionA_TEXT, removables);
            //ADDING CLICK LISTENER TO IMAGE
            if (optionA_TEXT.contains("<img") && optionA_TEXT.contains("src=")) {
                optionA_TEXT = addImageClickHandlers(optionA_TEXT);
            }

            // Option B goes through the same four steps as option A: strip NULs, turn &nbsp; into
            // a line break, parse to plain text, then remove a leading label.
            int optionB_ID = ((OptionsModel) options.get(1)).getOptionId();
            String optionB_TEXT = ((OptionsModel) options.get(1)).getOptionText();
            optionB_TEXT = optionB_TEXT.replaceAll("\0", "");
            optionB_TEXT = replaceTokens(optionB_TEXT, character1, character1_R, one);
            optionB_TEXT = Html.fromHtml(optionB_TEXT).toString();
            optionB_TEXT = removeLeadingLabel(optionB_TEXT, removables);
            //ADDING CLICK LISTENER TO IMAGE
            if (optionB_TEXT.contains("<img") && optionB_TEXT.contains("src=")) {
                optionB_TEXT = addImageClickHandlers(optionB_TEXT);
            }

            // With two equal to 2, a third option exists only when the list has more than two
            // entries, and index two is that third option.
            if (optionCount > two) {
                optionC_ID = ((OptionsModel) options.get(two)).getOptionId();
                optionC_TEXT = ((OptionsModel) options.get(two)).getOptionText();
                optionC_TEXT = optionC_TEXT.replaceAll("\0", "");
                optionC_TEXT = replaceTokens(optionC_TEXT, character1, character1_R, one);
                optionC_TEXT = Html.fromHtml(optionC_TEXT).toString();
                optionC_TEXT = removeLeadingLabel(optionC_TEXT, removables);
                //ADDING CLICK LISTENER TO IMAGE
                if (optionC_TEXT.contains("<img") && optionC_TEXT.contains("src=")) {
                    optionC_TEXT = addImageClickHandlers(optionC_TEXT);
                }
            }

            // A fourth option is read only when the list has at least four entries.
            if (optionCount > 3) {
                optionD_ID = ((OptionsModel) options.get(3)).getOptionId();
                optionD_TEXT = ((OptionsModel) options.get(3)).getOptionText();
                optionD_TEXT = optionD_TEXT.replaceAll("\0", "");
                optionD_TEXT = replaceTokens(optionD_TEXT, character1, character1_R, one);
                optionD_TEXT = Html.fromHtml(optionD_TEXT).toString();
                optionD_TEXT = removeLeadingLabel(optionD_TEXT, removables);
                //ADDING CLICK LISTENER TO IMAGE
                if (optionD_TEXT.contains("<img") && optionD_TEXT.contains("src=")) {
                    optionD_TEXT = addImageClickHandlers(optionD_TEXT);
                }
            }

            // The question text is not run through Html.fromHtml, so its markup reaches the page
            // intact; only its images gain the tap handler.
            if (questionText.contains("<img") && questionText.contains("src=")) {
                questionText = addImageClickHandlers(questionText);
            }

            // The answer description also keeps its markup. It is shown beneath the options on the
            // result page.
            if (answerDescription.contains("<img") && answerDescription.contains("src=")) {
                answerDescription = addImageClickHandlers(answerDescription);
            }

            // Attempt code zero is a skipped question. Every option whose id is among the right
            // answers is labelled as the correct answer the user skipped, and no option is shown
            // as picked.
            if (attempted == zero) {
                boolean isAttemptedA = false;
                boolean isAttemptedB = false;
                boolean isAttemptedC = false;
                // With several right answers, the scan starts over after each hit: the index is
                // set to -1 and o++ brings it back to 0. The flags stop A, B and C from matching
                // twice. Example with A=11, B=12, C=13, D=14 and right answers [13, 11]: the first
                // pass marks C and restarts, the next marks A and restarts, then neither id finds
                // an unflagged option and the loop ends.
                for (int o = 0; o < rightAnswer.size(); o++) {
                    // The list size does not change inside the loop, so every pass takes the same
                    // branch. Each restart flags one more option, which bounds the number of
                    // restarts at three.
                    if (rightAnswer.size() > 1) {
                        if (isAttemptedA == false && ((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionA_ID) {
                            a = "Correct Answer<br>You've skipped this question.";
                            optionAClass = "skipAns";
                            isAttemptedA = true;
                            o = -1;
                        } else if (isAttemptedB == false && ((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionB_ID) {
                            b = "Correct Answer<br>You've skipped this question.";
                            optionBClass = "skipAns";
                            isAttemptedB = true;
                            o = -1;
                        } else if (isAttemptedC == false && ((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionC_ID) {
                            c = "Correct Answer<br>You've skipped this question.";
                            optionCClass = "skipAns";
                            isAttemptedC = true;
                            o = -1;
                        } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionD_ID) {
                            d = "Correct Answer<br>You've skipped this question.";
                            optionDClass = "skipAns";
                            break;
                        }
                    } else {
                        // With a single right answer, one pass is enough: the if-else chain labels
                        // the first option whose id equals it.
                        if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionA_ID) {
                            a = "Correct Answer<br>You've skipped this question.";
                            optionAClass = "skipAns";

                        } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionB_ID) {
                            b = "Correct Answer<br>You've skipped this question.";
                            optionBClass = "skipAns";

                        } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionC_ID) {
                            c = "Correct Answer<br>You've skipped this question.";
                            optionCClass = "skipAns";

                        } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionD_ID) {
                            d = "Correct Answer<br>You've skipped this question.";
                            optionDClass = "skipAns";

                        }
                    }
                }
            } else if (attempted == one) {
                boolean isAttemptedA = false;
                boolean isAttemptedB = false;
                boolean isAttemptedC = false;
                // Uses the same restart technique as the skipped case, but walks the user's picks
                // instead of the right answers; i = i + one advances by one.
                for (int i = 0; i < userRightAnswer.length; i = i + one) {
                    // The mode is chosen by the number of right answers, not by the number of
                    // picks. With one right answer, the first matching pick is labelled and the
                    // loop stops.
                    if (rightAnswer.size() > one) {
                        if (isAttemptedA == false && Integer.parseInt(userRightAnswer[i]) == optionA_ID) {
                            isAttemptedA = true;
                            a = "Your Correct Answer";
                            optionAClass = "correctAns";
                            i = -1;
                        } else if (isAttemptedB == false && Integer.parseInt(userRightAnswer[i]) == optionB_ID) {
                            isAttemptedB = true;
                            b = "Your Correct Answer";
                            optionBClass = "correctAns";
                            i = -1;
                        } else if (isAttemptedC == false && Integer.parseInt(userRightAnswer[i]) == optionC_ID) {
                            isAttemptedC = true;
                            c = "Your Correct Answer";
                            optionCClass = "correctAns";
                            i = -1;
                        } else if (Integer.parseInt(userRightAnswer[i]) == optionD_ID) {
                            d = "Your Correct Answer";
                            optionDClass = "correctAns";
                            break;
                        }
                    } else {
                        // Example: with A=11 and B=12, the picks ["12"] parse to 12, which fails
                        // the A test, matches B, labels B and breaks.
                        if (Integer.parseInt(userRightAnswer[i]) == optionA_ID) {
                            a = "Your Correct Answer";
                            optionAClass = "correctAns";
                            break;
                        } else if (Integer.parseInt(userRightAnswer[i]) == optionB_ID) {
                            b = "Your Correct Answer";
                            optionBClass = "correctAns";
                            break;
                        } else if (Integer.parseInt(userRightAnswer[i]) == optionC_ID) {
                            c = "Your Correct Answer";
                            optionCClass = "correctAns";
                            break;
                        } else if (Integer.parseInt(userRightAnswer[i]) == optionD_ID) {
                            d = "Your Correct Answer";
                            optionDClass = "correctAns";
                            break;
                        }
                    }
                }
            } else if (attempted == two) {
                boolean isAttemptedA = false;
                boolean isAttemptedB = false;
                boolean isAttemptedC = false;
                boolean isAttemptedD = false;
                // For each right answer, every pick is checked, so the work is the product of the
                // two list sizes. A match labels whichever option carries that id.
                for (int o = 0; o < rightAnswer.size(); o++) {

                    for (int m = 0; m < userRightAnswer.length; m++) {
                        if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == (Integer.parseInt(userRightAnswer[m]))) {

                            if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionA_ID) {
                                isAttemptedA = true;
                                a = "Your Correct Answer";
                                optionAClass = "correctAns";

                            } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionB_ID) {
                                isAttemptedB = true;
                                b = "Your Correct Answer";
                                optionBClass = "correctAns";

                            } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionC_ID) {
                                isAttemptedC = true;
                                c = "Your Correct Answer";
                                optionCClass = "correctAns";

                            } else if (((RightAnswerModel) rightAnswer.get(o)).getOptionId() == optionD_ID) {
                                isAttemptedD = true;
                                d = "Your Correct Answer";
                                optionDClass = "correctAns";

                            }
                        }
                    }
                }
                // For an option not yet labelled: if it is a right answer, it becomes "missed"
                // when there are several right answers, or simply the correct answer when there is
                // one. Example with options 11 to 14, right [12] and picks ["13"]: A stays plain,
                // B gets "Correct Answer", C gets "wrongAns" and D stays plain.
                if (isAttemptedA == false) {
                    for (int i = 0; i < rightAnswer.size(); i++) {
                        if (((RightAnswerModel) rightAnswer.get(i)).getOptionId() == optionA_ID) {
                            if (rightAnswer.size() > 1) {
                                a = "Correct Answer<br>You've missed to attempt this.";
                                optionAClass = "missedCorrectAns";
                            } else {
                                a = "Correct Answer";
                                optionAClass = "correctAns";
                            }
                            isAttemptedA = true;
                            break;
                        }
                    }
                    // Reached only for an option that is not a right answer. It is then marked
                    // wrong if any pick equals its id.
                    if (isAttemptedA == false) {
                        for (int i = 0; i < userRightAnswer.length; i++) {
                            if (Integer.parseInt(userRightAnswer[i]) == optionA_ID) {
                                optionAClass = "wrongAns";
                                a = "You've Attempt A Wrong Answer";
                                break;
                            }
                        }
                    }
                }
                // B follows the same order as A: first the right-answer check, then the wrong-pick
                // check.
                if (isAttemptedB == false) {
                    for (int i = 0; i < rightAnswer.size(); i++) {
                        if (((RightAnswerModel) rightAnswer.get(i)).getOptionId() == optionB_ID) {
                            if (rightAnswer.size() > 1) {
                                b = "Correct Answer<br>You've missed to attempt this.";
                                optionBClass = "missedCorrectAns";
                            } else {
                                b = "Correct Answer";
                                optionBClass = "correctAns";
                            }
                            isAttemptedB = true;
                            break;
                        }
                    }
                    if (isAttemptedB == false) {
                        for (int i = 0; i < userRightAnswer.length; i++) {
                            if (Integer.parseInt(userRightAnswer[i]) == optionB_ID) {
                                optionBClass = "wrongAns";
                                b = "You've Attempt A Wrong Answer";
                                break;
                            }
                        }
                    }
                }
                // C is settled in the same way, using optionC_ID; that id stays 0 when the
                // question has two options.
                if (isAttemptedC == false) {
                    for (int i = 0; i < rightAnswer.size(); i++) {
                        if (((RightAnswerModel) rightAnswer.get(i)).getOptionId() == optionC_ID) {
                            if (rightAnswer.size() > 1) {
                                c = "Correct Answer<br>You've missed to attempt this.";
                                optionCClass = "missedCorrectAns";
                            } else {
                                c = "Correct Answer";
                                optionCClass = "correctAns";
                            }
                            isAttemptedC = true;
                            break;
                        }
                    }
                    if (isAttemptedC == false) {
                        for (int i = 0; i < userRightAnswer.length; i++) {
                            if (Integer.parseInt(userRightAnswer[i]) == optionC_ID) {
                                optionCClass = "wrongAns";
                                c = "You've Attempt A Wrong Answer";
                                break;
                            }
                        }
                    }
                }
                // D is settled last in the same way, using optionD_ID; that id stays 0 when the
                // question has fewer than four options.
                if (isAttemptedD == false) {
                    for (int i = 0; i < rightAnswer.size(); i++) {
                        if (((RightAnswerModel) rightAnswer.get(i)).getOptionId() == optionD_ID) {
                            if (rightAnswer.size() > 1) {
                                d = "Correct Answer<br>You've missed to attempt this.";
                                optionDClass = "missedCorrectAns";
                            } else {
                                d = "Correct Answer";
                                optionDClass = "correctAns";
                            }
                            isAttemptedD = true;
                            break;
                        }
                    }
                    if (isAttemptedD == false) {
                        for (int i = 0; i < userRightAnswer.length; i++) {
                            if (Integer.parseInt(userRightAnswer[i]) == optionD_ID) {
                                d = "You've Attempt A Wrong Answer";
                                optionDClass = "wrongAns";
                                break;
                            }
                        }
                    }
                }
            }

            // Each builder receives the ids, cleaned texts, classes and hints of only as many
            // options as it shows. Any other option count matches no case, and html stays empty.
            switch (optionCount) {
                case 2:
                    html = buildTwoOptionResultPage(questionNumber, questionText, optionA_ID,
                            optionB_ID, optionA_TEXT, optionB_TEXT, optionAClass, optionBClass,
                            a, b, answerDescription, handlerPORT);
                    break;

                case 3:
                    html = buildThreeOptionResultPage(questionNumber, questionText, optionA_ID,
                            optionB_ID, optionC_ID, optionA_TEXT, optionB_TEXT, optionC_TEXT, optionAClass, optionBClass,
                            optionCClass, a, b, c, answerDescription, handlerPORT);
                    break;
                case 4:
                    html = buildFourOptionResultPage(questionNumber, questionText, optionA_ID,
                            optionB_ID, optionC_ID, optionD_ID, optionA_TEXT, optionB_TEXT, optionC_TEXT, optionD_TEXT, optionAClass, optionBClass,
                            optionCClass, optionDClass, a, b, c, d, answerDescription, handlerPORT);
                    break;
            }

            // Rewrites every occurrence of the MathML namespace URI in the page to the alternative
            // URI given here, before the page is saved.
            if (html.contains("http://www.w3.org/1998/Math/MathML")) {
                html = html.replace("http://www.w3.org/1998/Math/MathML", "http://www.w3.org/TR/MathML3/");
            }

            // The page is saved as fileName plus ".html" in the MathJax folder under the app's
            // msdata tree, replacing any earlier page with that name.
            String mathJaxFolderName = "/MathJax";
            writeAppFile(context, html, mathJaxFolderName, fileName + ".html");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string whether or not the page was written, so the outcome can only be
        // seen through the saved file.
        return "";
    }

    /**
     * Generating HTML quiz page of a question and saving it
     *
     * @param context           context used to resolve the files directory
     * @param options           options of the question
     * @param rightAnswer       list of right answer
     * @param attemptedAnswers  answers the user has already given
     * @param questionNumber    question number
     * @param questionText      question text
     * @param answerDescription about the answer
     * @param fileName          fileName
     * @param handlerPORT       server port
     * @return always an empty string
     */
    public static String buildAndSaveQuizPage(Context context, ArrayList<OptionsModel> options,
                                              ArrayList<RightAnswerModel> rightAnswer,
                                              ArrayList<QuizAttemptedModel> attemptedAnswers,
                                              int questionNumber, String questionText,
                                              String answerDescription, String fileName, int handlerPORT) {

        // Handles options the same way as buildAndSaveAnswerPage, but the typed lists need no
        // casts. Fewer than two options, or an empty right-answer list, throws, and the catch
        // skips writing.
        int optionCount = options.size();
        int optionC_ID = 0;
        String optionC_TEXT = "";
        int optionD_ID = 0;
        String optionD_TEXT = "";

        // Same label list as in buildAndSaveAnswerPage. The quiz page and the result page clean
        // option text identically only while the two lists match.
        String removables[] = {"(a)", "a)", "a.", "(a</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>a</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "(b)", "b)", "b.", "(b</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>b</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "(c)", "c)", "c.", "(c</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>c</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "(d)", "d)", "d.", "(d</span><span lang=\"EN-US\" style=\"line-height:150%\">)", "(</span><span lang=\"EN-US\" style='line-height:150%;font-family:\"Linux Libertine\"; '>d</span><span lang=\"EN-US\" style=\"line-height:150%\">)",
                "<mo>(</mo> <mtext>a</mtext> <mo>)</mo>", "<mo>(</mo> <mtext>b</mtext> <mo>)</mo>", "<mo>(</mo> <mtext>c</mtext> <mo>)</mo>", "<mo>(</mo> <mtext>d</mtext> <mo>)</mo>",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(a</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(b</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(c</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)",
                "<span style='font-size:18.0pt;line-height:150%;font-family:\"Linux Libertine\"; '>(d</span><span style='font-size:18.0pt; line-height:150%;font-family:\"Linux Biolinum\"'>)"};

        try {
            int optionA_ID = options.get(0).getOptionId();
            String optionA_TEXT = options.get(0).getOptionText();
            optionA_TEXT = optionA_TEXT.replaceAll("\0", "");
            // Replacing non-breaking spaces with line breaks
            String[] character1 = {"&nbsp;"};
            String[] character1_R = {"<br/>"};
            optionA_TEXT = replaceTokens(optionA_TEXT, character1, character1_R, one);
            optionA_TEXT = Html.fromHtml(optionA_TEXT).toString();
            optionA_TEXT = removeLeadingLabel(optionA_TEXT, removables);
            //ADDING CLICK LISTENER TO IMAGE
            if (optionA_TEXT.contains("<img") && optionA_TEXT.contains("src=")) {
                optionA_TEXT = addImageClickHandlers(optionA_TEXT);
            }

            int optionB_ID = options.get(1).getOptionId();
            String optionB_TEXT = options.get(1).getOptionText();
            optionB_TEXT = optionB_TEXT.replaceAll("\0", "");
            optionB_TEXT = replaceTokens(optionB_TEXT, character1, character1_R, one);
            optionB_TEXT = Html.fromHtml(optionB_TEXT).toString();
            optionB_TEXT = removeLeadingLabel(optionB_TEXT, removables);
            //ADDING CLICK LISTENER TO IMAGE
            if (optionB_TEXT.contains("<img") && optionB_TEXT.contains("src=")) {
                optionB_TEXT = addImageClickHandlers(optionB_TEXT);
            }

            // Index two is the third option, read only when more than two options exist.
            if (optionCount > two) {
                optionC_ID = options.get(two).getOptionId();
                optionC_TEXT = options.get(two).getOptionText();
                optionC_TEXT = optionC_TEXT.replaceAll("\0", "");
                optionC_TEXT = replaceTokens(optionC_TEXT, character1, character1_R, one);
                optionC_TEXT = Html.fromHtml(optionC_TEXT).toString();
                optionC_TEXT = removeLeadingLabel(optionC_TEXT, removables);
                //ADDING CLICK LISTENER TO IMAGE
                if (optionC_TEXT.contains("<img") && optionC_TEXT.contains("src=")) {
                    optionC_TEXT = addImageClickHandlers(optionC_TEXT);
                }
            }

            if (optionCount > 3) {
                optionD_ID = options.get(3).getOptionId();
                optionD_TEXT = options.get(3).getOptionText();
                optionD_TEXT = optionD_TEXT.replaceAll("\0", "");
                optionD_TEXT = replaceTokens(optionD_TEXT, character1, character1_R, one);
                optionD_TEXT = Html.fromHtml(optionD_TEXT).toString();
                optionD_TEXT = removeLeadingLabel(optionD_TEXT, removables);
                //ADDING CLICK LISTENER TO IMAGE
                if (optionD_TEXT.contains("<img") && optionD_TEXT.contains("src=")) {
                    optionD_TEXT = addImageClickHandlers(optionD_TEXT);
                }
            }

            // Only the first right answer's id is embedded in the quiz page. With several right
            // answers, the count still sets mrq below.
            int rightOpId = rightAnswer.get(0).getOptionId();

            // As on the result page, the question keeps its markup and only its images gain the
            // tap handler.
            if (questionText.contains("<img") && questionText.contains("src=")) {
                questionText = addImageClickHandlers(questionText);
            }

            // The converted description is not used on the quiz page
            if (answerDescription.contains("<img") && answerDescription.contains("src=")) {
                addImageClickHandlers(answerDescription);
            }

            // Restoring the option the user has already selected
            String userQId = "";
            // In the generated page, these ids name the preselected option's list item, its "Your
            // Answer" span and its "You Missed" span. The trailing 1 matches the qIds value 1 that
            // the page uses throughout.
            String userQId_R = "";
            String userQId_W = "";
            // Becomes the purpose argument of OnOptionSelected when the page loads, so 1 runs the
            // restore script and 0 leaves every option unselected.
            int pastAns = 0;
            // questionNumber doubles as an index into attemptedAnswers, and this bound check keeps
            // it in range. Example: with five records, question 4 is looked up, while question 5
            // is skipped and pastAns stays 0.
            if (attemptedAnswers.size() != 0 && questionNumber <= attemptedAnswers.size() - 1) {
                // A status of 0 leaves the three ids empty, but pastAns still becomes 1 below,
                // because it is set whenever a record exists.
                if (attemptedAnswers.get(questionNumber).getAttemptStatus() != 0) {
                    if (attemptedAnswers.get(questionNumber).getSelectedOptionId() == optionA_ID) {
                        userQId = "opt11";
                        userQId_R = "opt1R1";
                        userQId_W = "opt1W1";
                    } else if (attemptedAnswers.get(questionNumber).getSelectedOptionId() == optionB_ID) {
                        userQId = "opt21";
                        userQId_R = "opt2R1";
                        userQId_W = "opt2W1";
                    } else if (attemptedAnswers.get(questionNumber).getSelectedOptionId() == optionC_ID && optionCount > 2) {
                        userQId = "opt31";
                        userQId_R = "opt3R1";
                        userQId_W = "opt3W1";
                    } else if (attemptedAnswers.get(questionNumber).getSelectedOptionId() == optionD_ID && optionCount > 3) {
                        userQId = "opt41";
                        userQId_R = "opt4R1";
                        userQId_W = "opt4W1";
                    }
                }
                pastAns = 1;
            }

            // More than one right answer turns on multiple-response mode, in which each tap
            // toggles an option instead of replacing the previous choice.
            int mrq = rightAnswer.size() > 1 ? 1 : 0;
            // selectionPurpose is passed as the tag. With its value of 2, each option tap runs the
            // selection branch of OnOptionSelection rather than the reveal branch.
            String html = buildQuizPage(questionNumber, questionText, optionA_ID, optionB_ID, optionC_ID,
                    optionD_ID, rightOpId, optionA_TEXT, optionB_TEXT, optionC_TEXT, optionD_TEXT,
                    selectionPurpose, userQId, userQId_R, userQId_W, pastAns, handlerPORT, mrq, optionCount);

            // Applies the same namespace rewrite as the result page to the finished quiz page
            // before saving.
            if (html.contains("http://www.w3.org/1998/Math/MathML")) {
                html = html.replace("http://www.w3.org/1998/Math/MathML", "http://www.w3.org/TR/MathML3/");
            }

            // Uses the same folder and naming as the result page, so the two builders replace each
            // other's file when given the same fileName.
            writeAppFile(context, html, "/MathJax", fileName + ".html");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Splits the markup on "<img", so piece 0 is the text before the first image and each later
     * piece begins with one image's attributes. Comments inside a piece are cut out, then the tags
     * are rebuilt with an opening "<img onClick=...OnImageSelection... border=1". Example: "x<img
     * src='p'>y<img src='q'>" comes back with both images carrying the handler. On any exception,
     * the input is returned unchanged.
     */
    public static String addImageClickHandlers(String data) {
        // Strips HTML comments and makes images clickable
        try {
            String[] stripping;
            String[] render;
            String display = "";
            String commentData = "";
            // If the markup starts with an image, piece 0 is empty, and its branch below still
            // supplies the opening tag for the first image.
            render = data.split("<img");
            for (int i = 0; i < render.length; i++) {
                // Only the first "<!--" and the first "-->" are used. The text before the comment
                // and the text after it, up to any second "-->", are kept with a space between
                // them. Example: "a<!--x-->b" becomes "a b".
                if (render[i].contains("<!--") && render[i].contains("-->")) {
                    stripping = render[i].split("<!--");
                    try {
                        // When nothing follows "-->", the split has no second element, so the
                        // index throws and the comment's tail becomes empty.
                        String[] com = render[i].split("-->");
                        commentData = com[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                        commentData = "";
                    }
                    String tt = stripping[0] + " " + commentData;
                    render[i] = tt;
                }
                //image exists only if src exists so this check is mandatory
                if (render[i].contains("src=")) {
                    // Keep in mind every string contain src attribute is an image.
                    if (i > one) {
                        // From the third piece on, the opening tag with the tap handler is added
                        // in front, and the piece is rejoined around its first "src=". Text after
                        // a second "src=" in the same piece is not carried over.
                        stripping = render[i].split("src=");
                        String img = display + " <img onClick=\"OnImageSelection(this.src)\" border=\"1\" " + stripping[0] + " src=" + stripping[1];
                        display = img;
                    } else {
                        // Piece 1 gets no opening tag of its own, because piece 0, having no
                        // "src=", already appended one in the branch below.
                        stripping = render[i].split("src=");
                        String img = display + stripping[0] + " src=" + stripping[1];
                        display = img;
                    }
                } else {
                    // This piece holds no image source, so it is copied as is, and the opening tag
                    // for the next piece's image is appended after it.
                    display = display + render[i] + "<img onClick=\"OnImageSelection(this.src)\" border=\"1\" ";
                }
            }
            // data takes the rebuilt markup only if the whole loop finished without an exception.
            data = display;
        }catch(Exception e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Building result page of four options
     *
     * @param quesCnt    question number/count where it need to show
     * @param question   question text
     * @param optionAId    option A ID
     * @param optionBId    option B ID
     * @param optionCId    option C ID
     * @param optionDId    option D ID
     * @param optionA    option A
     * @param optionB    option B
     * @param optionC    option C
     * @param optionD    option D
     * @param optionAClass correct or wrong option name and its alphabet box colour
     * @param optionBClass correct or wrong option name and its alphabet box colour
     * @param optionCClass correct or wrong option name and its alphabet box colour
     * @param optionDClass correct or wrong option name and its alphabet box colour
     * @param pheraOne   hint text of option A
     * @param pheraTwo   hint text of option B
     * @param pheraThree   hint text of option C
     * @param pheraFour   hint text of option D
     * @param formula    answer description
     * @param handlerPORT server port
     * @return String options html code
     */
    public static String buildFourOptionResultPage(int quesCnt, String question, int optionAId,
                                                    int optionBId, int optionCId, int optionDId, String optionA,
                                                    String optionB, String optionC, String optionD, String optionAClass,
                                                    String optionBClass, String optionCClass,
                                                    String optionDClass, String pheraOne,
                                                    String pheraTwo, String pheraThree,
                                                    String pheraFour, String formula, int handlerPORT){

        // The stylesheet gives a distinct background, border and badge colour to each class that
        // buildAndSaveAnswerPage assigns. The scripts load MathJax and jQuery from the local
        // server at handlerPORT. They strip class and style from everything inside the question,
        // option and description containers, so the page's own rules apply. They also shrink each
        // image so its longer side is at most 200 pixels: a 400 by 100 image gets ratio 4, width
        // 200 and height 50.
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">\n" +
                "<style>\n" +
                " body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n" +
                " .optionBlock{ padding:0px;}\n" +
                ".ppContainer{ background-color:#ffffff; border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px;width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:14px;font-weight:bold;}\n" +
                ".ppHead p{margin:0;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0; margin:0;}\n" +
                ".ppContent .options li{padding:20px 20px 40px 85px; border-top:1px solid #bc83a8; position: relative;}\n" +
                ".ppContent .options li p{margin:0; display:inline; }\n" +
                ".ppContent .options li .hints{ position:absolute; right:0; bottom:0;font-size: 8px;padding: 5px 10px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px;  text-align:center; line-height:30px; border-radius:80%; color:#fff; position:absolute; left:40px; top:15px; background:#7a0852;}\n" +
                ".ppContent .options li.correctAns{ background-color:#a3b89d;border-top:1px solid #1b4e0c;}\n" +
                ".ppContent .options li.correctAns .indexen{background-color:#1b4e0c;}\n" +
                ".ppContent .options li.correctAns .hints{color:#081703;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#f39db0;border-top:1px solid #E10C3B;}\n" +
                ".ppContent .options li.wrongAns .indexen{background-color:#E10C3B;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#ca0a35;}\n" +
                ".ppContent .options li.skipAns{ background-color:#c8cacb;border-top:1px solid #484a4c;}\n" +
                ".ppContent .options li.skipAns .indexen{background-color:#484a4c;}\n" +
                ".ppContent .options li.skipAns .hints{color:#484a4c;}\n" +
                ".ppContent .options li.missedCorrectAns{ background-color:#ffc799;border-top:1px solid #994500;}\n" +
                ".ppContent .options li.missedCorrectAns .indexen{background-color:#994500;}\n" +
                ".ppContent .options li.missedCorrectAns .hints{color:#994500;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{border: 1px solid #1b4e0c;padding: 15px;width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #7a0852; font-size: 15px; line-height: 20px;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #bc83a8; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}\n" +
                "@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;}    \n" +
                "#TG1{font-family:Arial;font-size:14px;}#TG2{font-family:Arial;font-size:14px;}#TG3{font-family:Arial;font-size:14px;}#TG4{font-family:Arial;font-size:14px;}" +
                "</style>\n" +
                "<script type=\"text/javascript\" src=\"" +
                "http://127.0.0.1:" + handlerPORT + "/MathJax/MathJax.js\">\n" +
                "MathJax.Hub.Config({\n" +
                "\tshowMathMenu: false\n" +
                "\t\n" +
                "});</script>\n" +
                "<script src=\"http://127.0.0.1:" + handlerPORT + "/MathJax/jquery.js\"></script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "\n" +
                "\n" +
                "$('#TG00, #TG0, #TG1, #TG2, #TG3, #TG4').find('*').each(function( index, element ) {\n" +
                "  \n" +
                "   $(element).removeAttr(\"class\");\n" +
                "   $(element).removeAttr(\"style\");\n" +
                " });\n" +
                "});\n" +
                "$(document).ready(function(){\n" +
                " $( \"img\" ).each(function( index ) {\n" +
                "  var maxWidth = 200; // Max width for the image\n" +
                "  var maxHeight = 200;    // Max height for the image\n" +
                "  var ratio = 0;  // Used for aspect ratio\n" +
                "  var width = this.clientWidth;    // Current image width\n" +
                "  var height = this.clientHeight;  // Current image height\n" +
                "//console.log(\"width: \"+index+\" :\" +width);\n" +
                "//console.log(\"height: \"+index+\" :\"+height);\n" +
                "  if (width > maxWidth && width > height) {     \n" +
                "   ratio = width / height;\n" +
                "   $(this).attr(\"height\", maxWidth/ratio);\n" +
                "   $(this).attr(\"width\", maxWidth); // Set new width\n" +
                "  }else  if (height > maxHeight && height > width){     \n" +
                "   ratio = height / width;\n" +
                "   $(this).attr(\"width\", maxHeight/ratio);\n" +
                "   $(this).attr(\"height\", maxHeight);\n" +
                "  }else {\n" +
                "   $(this).attr(\"width\", width);\n" +
                "   $(this).attr(\"height\", height);\n" +
                "  }\n" +
                "    //$(this).attr(\"width\",\"50px\");  \n" +
                "//console.log(\"widthaf: \"+index+\" :\" +$(this).attr(\"width\"));\n" +
                "//console.log(\"heightaf: \"+index+\" :\"+$(this).attr(\"height\"));    \n" +
                " });\n" +
                "});</script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\") });\n" +
                "</script>\n" +
                "<script>\n";

        // OnImageSelection is the handler that addImageClickHandlers puts on images; it passes the
        // tapped image's src to AndroidMsg.UserSelectedAnImage. This string also closes the script
        // element that the header left open, and ends the head.
        String question1Script = "function OnImageSelection(img_path){\n" +
                "  AndroidMsg.UserSelectedAnImage(img_path); \n" +
                " }\n" +
                "</script>\n" +
                "</head>\n" +
                "\n";

        // The heading shows quesCnt + one, so a zero-based index of 0 prints "Q1.". Each option's
        // list item carries its id in the value attribute, along with the class and hint chosen
        // for it. The answer description goes last, in the TG00 container. The submit bar and the
        // explanation block are built with the hide class.
        html += question1Script +

                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">Q" + (quesCnt + one) + ".  <div id=TG0>" + question + "</div>" +
                "    </div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n" +
                "<li id=\"opt11\" value=\"" + optionAId + "\" class=\"" + optionAClass + "\"><span class=\"indexen\">A</span><span id=TG1>" + optionA + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt1R1\">" + pheraOne + "</span></div>\n" +
                "</li>\n" +
                "<li  id=\"opt21\"  value=\"" + optionBId + "\" class=\"" + optionBClass + "\"><span class=\"indexen\">B</span><span id=TG2>" + optionB + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt2R1\">" + pheraTwo + "</span></li>\n" +
                "<li id=\"opt31\" value=\"" + optionCId + "\" class=\"" + optionCClass + "\"><span class=\"indexen\">C</span><span id=TG3>" + optionC + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt3R1\">" + pheraThree + "</span></li>\n" +
                "<li  id=\"opt41\" value=\"" + optionDId + "\" class=\"" + optionDClass + "\"><span class=\"indexen\">D</span><span id=TG4>" + optionD + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt4R1\">" + pheraFour + "</span></li>\n" +
                "      </ul>\n" +
                "       <div class=\"navBar hide\" id=\"submitId1\"><input type=\"submit\" class=\"disabled\" id=\"allValue1\" onClick=\"checkCorrectAnsFinal(1)\"  value=\"Submit\"></div>\n" +
                "       <input type=\"hidden\" id=\"fvalue1\">\n" +
                "      <div class=\"explaination hide\" id=\"descId1\" >\n" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "  <div class=\"ppContainer\">\n" +
                "<div class=\"ppHead\"><div id=TG00>" + formula + "</div></div>\n" +
                "</div>\n" +
                "</html>\n";

        // Returned as one string; buildAndSaveAnswerPage writes it to disk.
        return html;
    }

    /**
     * Building result page of three options
     *
     * @param quesCnt    question number/count where it need to show
     * @param question   question text
     * @param optionAId    option A ID
     * @param optionBId    option B ID
     * @param optionCId    option C ID
     * @param optionA    option A
     * @param optionB    option B
     * @param optionC    option C
     * @param optionAClass correct or wrong option name and its alphabet box colour
     * @param optionBClass correct or wrong option name and its alphabet box colour
     * @param optionCClass correct or wrong option name and its alphabet box colour
     * @param pheraOne   hint text of option A
     * @param pheraTwo   hint text of option B
     * @param pheraThree   hint text of option C
     * @param formula    answer description
     * @param handlerPORT server port
     * @return String options html code
     */
    public static String buildThreeOptionResultPage(int quesCnt, String question, int optionAId,
                                                     int optionBId, int optionCId, String optionA,
                                                     String optionB, String optionC, String optionAClass,
                                                     String optionBClass, String optionCClass, String pheraOne,
                                                     String pheraTwo, String pheraThree, String formula,
                                                     int handlerPORT){

        String html;
        // Same page as the four-option builder without option D. The jQuery cleanup selector and
        // the option list stop at TG3, while the stylesheet still contains the #TG4 rule, which
        // has no element to style here.
        html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">\n" +
                "<style>\n" +
                " body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n" +
                " .optionBlock{ padding:0px;}\n" +
                ".ppContainer{ background-color:#ffffff; border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px;width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:14px;font-weight:bold;}\n" +
                ".ppHead p{margin:0;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0; margin:0;}\n" +
                ".ppContent .options li{padding:20px 20px 40px 85px; border-top:1px solid #bc83a8; position: relative;}\n" +
                ".ppContent .options li p{margin:0; display:inline; }\n" +
                ".ppContent .options li .hints{ position:absolute; right:0; bottom:0;padding: 5px 10px; font-size: 8px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px;  text-align:center; line-height:30px; border-radius:80%; color:#fff; position:absolute; left:40px; top:15px; background:#7a0852;}\n" +
                ".ppContent .options li.correctAns{ background-color:#a3b89d;border-top:1px solid #1b4e0c;}\n" +
                ".ppContent .options li.correctAns .indexen{background-color:#1b4e0c;}\n" +
                ".ppContent .options li.correctAns .hints{color:#081703;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#f39db0;border-top:1px solid #E10C3B;}\n" +
                ".ppContent .options li.wrongAns .indexen{background-color:#E10C3B;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#ca0a35;}\n" +
                ".ppContent .options li.skipAns{ background-color:#c8cacb;border-top:1px solid #484a4c;}\n" +
                ".ppContent .options li.skipAns .indexen{background-color:#484a4c;}\n" +
                ".ppContent .options li.skipAns .hints{color:#484a4c;}\n" +
                ".ppContent .options li.missedCorrectAns{ background-color:#ffc799;border-top:1px solid #994500;}\n" +
                ".ppContent .options li.missedCorrectAns .indexen{background-color:#994500;}\n" +
                ".ppContent .options li.missedCorrectAns .hints{color:#994500;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{border: 1px solid #1b4e0c;padding: 15px;width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #7a0852; font-size: 15px; line-height: 20px;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #bc83a8; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}\n" +
                "@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;}    \n" +
                "#TG1{font-family:Arial;font-size:14px;}#TG2{font-family:Arial;font-size:14px;}#TG3{font-family:Arial;font-size:14px;}#TG4{font-family:Arial;font-size:14px;}" +
                "</style>\n" +
                "<script type=\"text/javascript\" src=\"" +
                "http://127.0.0.1:" + handlerPORT + "/MathJax/MathJax.js\">\n" +
                "MathJax.Hub.Config({\n" +
                "\tshowMathMenu: false\n" +
                "\t\n" +
                "});</script>\n" +
                "<script src=\"http://127.0.0.1:" + handlerPORT + "/MathJax/jquery.js\"></script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "\n" +
                "\n" +
                "$('#TG00, #TG0, #TG1, #TG2, #TG3').find('*').each(function( index, element ) {\n" +
                "  \n" +
                "   $(element).removeAttr(\"class\");\n" +
                "   $(element).removeAttr(\"style\");\n" +
                " });\n" +
                "});\n" +
                "$(document).ready(function(){\n" +
                " $( \"img\" ).each(function( index ) {\n" +
                "  var maxWidth = 200; // Max width for the image\n" +
                "  var maxHeight = 200;    // Max height for the image\n" +
                "  var ratio = 0;  // Used for aspect ratio\n" +
                "  var width = this.clientWidth;    // Current image width\n" +
                "  var height = this.clientHeight;  // Current image height\n" +
                "//console.log(\"width: \"+index+\" :\" +width);\n" +
                "//console.log(\"height: \"+index+\" :\"+height);\n" +
                "  if (width > maxWidth && width > height) {     \n" +
                "   ratio = width / height;\n" +
                "   $(this).attr(\"height\", maxWidth/ratio);\n" +
                "   $(this).attr(\"width\", maxWidth); // Set new width\n" +
                "  }else  if (height > maxHeight && height > width){     \n" +
                "   ratio = height / width;\n" +
                "   $(this).attr(\"width\", maxHeight/ratio);\n" +
                "   $(this).attr(\"height\", maxHeight);\n" +
                "  }else {\n" +
                "   $(this).attr(\"width\", width);\n" +
                "   $(this).attr(\"height\", height);\n" +
                "  }\n" +
                "    //$(this).attr(\"width\",\"50px\");  \n" +
                "//console.log(\"widthaf: \"+index+\" :\" +$(this).attr(\"width\"));\n" +
                "//console.log(\"heightaf: \"+index+\" :\"+$(this).attr(\"height\"));    \n" +
                " });\n" +
                "});</script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\") });\n" +
                "</script>\n" +
                "<script>\n";

        // Same image-tap bridge and head closing as in the four-option page.
        String question1Script = "function OnImageSelection(img_path){\n" +
                "  AndroidMsg.UserSelectedAnImage(img_path); \n" +
                " }\n" +
                "</script>\n" +
                "</head>\n" +
                "\n";

        // The item ids opt11 to opt31 and the hint ids opt1R1 to opt3R1 match those in the
        // four-option page, so the shared styles and scripts treat the three options the same way.
        html += question1Script +
                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">Q" + (quesCnt + one) + ".  <div id=TG0>" + question + "</div>" +
                "    </div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n" +
                "<li id=\"opt11\" value=\"" + optionAId + "\" class=\"" + optionAClass + "\"><span class=\"indexen\">A</span><span id=TG1>" + optionA + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt1R1\">" + pheraOne + "</span></div>\n" +
                "</li>\n" +
                "<li  id=\"opt21\"  value=\"" + optionBId + "\" class=\"" + optionBClass + "\"><span class=\"indexen\">B</span><span id=TG2>" + optionB + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt2R1\">" + pheraTwo + "</span></li>\n" +
                "<li id=\"opt31\" value=\"" + optionCId + "\" class=\"" + optionCClass + "\"><span class=\"indexen\">C</span><span id=TG3>" + optionC + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt3R1\">" + pheraThree + "</span></li>\n" +
                "      </ul>\n" +
                "       <div class=\"navBar hide\" id=\"submitId1\"><input type=\"submit\" class=\"disabled\" id=\"allValue1\" onClick=\"checkCorrectAnsFinal(1)\"  value=\"Submit\"></div>\n" +
                "       <input type=\"hidden\" id=\"fvalue1\">\n" +
                "      <div class=\"explaination hide\" id=\"descId1\" >\n" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "  <div class=\"ppContainer\">\n" +
                "<div class=\"ppHead\"><div id=TG00>" + formula + "</div></div>\n" +
                "</div>\n" +
                "</html>\n";
        return html;
    }

    /**
     * Building result page of two options
     *
     * @param quesCnt    question number/count where it need to show
     * @param question   question text
     * @param optionAId    option A ID
     * @param optionBId    option B ID
     * @param optionA    option A
     * @param optionB    option B
     * @param optionAClass correct or wrong option name and its alphabet box colour
     * @param optionBClass correct or wrong option name and its alphabet box colour
     * @param pheraOne   hint text of option A
     * @param pheraTwo   hint text of option B
     * @param formula    answer description
     * @param handlerPORT server port
     * @return String options html code
     */
    public static String buildTwoOptionResultPage(int quesCnt, String question, int optionAId,
                                                   int optionBId, String optionA, String optionB,
                                                   String optionAClass, String optionBClass,
                                                   String pheraOne, String pheraTwo, String formula,
                                                   int handlerPORT){

        // Two-option version: only TG1 and TG2 get font rules, and the cleanup selector covers
        // TG00, TG0, TG1 and TG2.
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">\n" +
                "<style>\n" +
                " body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n" +
                " .optionBlock{ padding:0px;}\n" +
                ".ppContainer{ background-color:#ffffff; border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px;width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:14px;font-weight:bold;}\n" +
                ".ppHead p{margin:0;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0; margin:0;}\n" +
                ".ppContent .options li{padding:20px 20px 40px 85px; border-top:1px solid #bc83a8; position: relative;}\n" +
                ".ppContent .options li p{margin:0; display:inline; }\n" +
                ".ppContent .options li .hints{ position:absolute; right:0; bottom:0;font-size: 8px;padding: 5px 10px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px;  text-align:center; line-height:30px; border-radius:80%; color:#fff; position:absolute; left:40px; top:15px; background:#7a0852;}\n" +
                ".ppContent .options li.correctAns{ background-color:#a3b89d;border-top:1px solid #1b4e0c;}\n" +
                ".ppContent .options li.correctAns .indexen{background-color:#1b4e0c;}\n" +
                ".ppContent .options li.correctAns .hints{color:#081703;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#f39db0;border-top:1px solid #E10C3B;}\n" +
                ".ppContent .options li.wrongAns .indexen{background-color:#E10C3B;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#ca0a35;}\n" +
                ".ppContent .options li.skipAns{ background-color:#c8cacb;border-top:1px solid #484a4c;}\n" +
                ".ppContent .options li.skipAns .indexen{background-color:#484a4c;}\n" +
                ".ppContent .options li.skipAns .hints{color:#484a4c;}\n" +
                ".ppContent .options li.missedCorrectAns{ background-color:#ffc799;border-top:1px solid #994500;}\n" +
                ".ppContent .options li.missedCorrectAns .indexen{background-color:#994500;}\n" +
                ".ppContent .options li.missedCorrectAns .hints{color:#994500;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{border: 1px solid #1b4e0c;padding: 15px;width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #7a0852; font-size: 15px; line-height: 20px;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #bc83a8; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}\n" +
                "@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;}    \n" +
                "#TG1{font-family:Arial;font-size:14px;}#TG2{font-family:Arial;font-size:14px;}" +
                "</style>\n" +
                "<script type=\"text/javascript\" src=\"" +
                "http://127.0.0.1:" + handlerPORT + "/MathJax/MathJax.js\">\n" +
                "MathJax.Hub.Config({\n" +
                "\tshowMathMenu: false\n" +
                "\t\n" +
                "});</script>\n" +
                "<script src=\"http://127.0.0.1:" + handlerPORT + "/MathJax/jquery.js\"></script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "\n" +
                "\n" +
                "$('#TG00, #TG0, #TG1, #TG2').find('*').each(function( index, element ) {\n" +
                "  \n" +
                "   $(element).removeAttr(\"class\");\n" +
                "   $(element).removeAttr(\"style\");\n" +
                " });\n" +
                "});\n" +
                "$(document).ready(function(){\n" +
                " $( \"img\" ).each(function( index ) {\n" +
                "  var maxWidth = 200; // Max width for the image\n" +
                "  var maxHeight = 200;    // Max height for the image\n" +
                "  var ratio = 0;  // Used for aspect ratio\n" +
                "  var width = this.clientWidth;    // Current image width\n" +
                "  var height = this.clientHeight;  // Current image height\n" +
                "//console.log(\"width: \"+index+\" :\" +width);\n" +
                "//console.log(\"height: \"+index+\" :\"+height);\n" +
                "  if (width > maxWidth && width > height) {     \n" +
                "   ratio = width / height;\n" +
                "   $(this).attr(\"height\", maxWidth/ratio);\n" +
                "   $(this).attr(\"width\", maxWidth); // Set new width\n" +
                "  }else  if (height > maxHeight && height > width){     \n" +
                "   ratio = height / width;\n" +
                "   $(this).attr(\"width\", maxHeight/ratio);\n" +
                "   $(this).attr(\"height\", maxHeight);\n" +
                "  }else {\n" +
                "   $(this).attr(\"width\", width);\n" +
                "   $(this).attr(\"height\", height);\n" +
                "  }\n" +
                "    //$(this).attr(\"width\",\"50px\");  \n" +
                "//console.log(\"widthaf: \"+index+\" :\" +$(this).attr(\"width\"));\n" +
                "//console.log(\"heightaf: \"+index+\" :\"+$(this).attr(\"height\"));    \n" +
                " });\n" +
                "});</script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\") });\n" +
                "</script>\n" +
                "<script>\n";

        // Same image-tap bridge and head closing as in the other result pages.
        String question1Script = "function OnImageSelection(img_path){\n" +
                "  AndroidMsg.UserSelectedAnImage(img_path); \n" +
                " }\n" +
                "</script>\n" +
                "</head>\n" +
                "\n";

        // Lists only options A and B, with the same ids, classes and hint layout as the larger
        // pages.
        html += question1Script +
                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">Q" + (quesCnt + one) + ".  <div id=TG0>" + question + "</div>" +
                "    </div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n" +
                "<li id=\"opt11\" value=\"" + optionAId + "\" class=\"" + optionAClass + "\"><span class=\"indexen\">A</span><span id=TG1>" + optionA + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt1R1\">" + pheraOne + "</span></div>\n" +
                "</li>\n" +
                "<li  id=\"opt21\"  value=\"" + optionBId + "\" class=\"" + optionBClass + "\"><span class=\"indexen\">B</span><span id=TG2>" + optionB + "</span>\n" +
                "<div class=\"hints\"><span id=\"opt2R1\">" + pheraTwo + "</span></li>\n" +
                "      </ul>\n" +
                "       <div class=\"navBar hide\" id=\"submitId1\"><input type=\"submit\" class=\"disabled\" id=\"allValue1\" onClick=\"checkCorrectAnsFinal(1)\"  value=\"Submit\"></div>\n" +
                "       <input type=\"hidden\" id=\"fvalue1\">\n" +
                "      <div class=\"explaination hide\" id=\"descId1\" >\n" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "  <div class=\"ppContainer\">\n" +
                "<div class=\"ppHead\"><div id=TG00>" + formula + "</div></div>\n" +
                "</div>\n" +
                "</html>\n";
        return html;
    }

    /**
     * QUIZ PAGE
     * Building quiz html page of up to four options
     * Main html page contains javascript and html code with css along with dynamic mathml render server mathjax
     *
     * @param quesCnt       question number/count where it need to show
     * @param question      question text
     * @param optionAId       option A ID
     * @param optionBId       option B ID
     * @param optionCId       option C ID
     * @param optionDId       option D ID
     * @param rightOpId     right option id
     * @param optionA       option A
     * @param optionB       option B
     * @param optionC       option C
     * @param optionD       option D
     * @param tag           purpose value passed to the option selection script
     * @param userQId       option name opt + number (user selected option)
     * @param userQId_R     result id
     * @param userQId_W     wrong answer id
     * @param pastAns       user answered yes/no
     * @param handlerPORT   server port
     * @param mrq           0 it is not in mrq mode, 1 it is in mrq mode
     * @param optionCount  Amount of options
     * @return String html code for question
     */
    public static String buildQuizPage(int quesCnt, String question,
                                      int optionAId, int optionBId,
                                      int optionCId, int optionDId, int rightOpId,
                                      String optionA, String optionB, String optionC,
                                      String optionD, int tag, String userQId,
                                      String userQId_R, String userQId_W, int pastAns,
                                      int handlerPORT, int mrq, int optionCount) {

        // step-1: fill mathjax server port as per server running
        // step-2: fill question / answer / answer option text
        // step-3: fill correct answer id and  related information to proceed onclick
        // step-4: send complete data as string to the question view

        HashMap<Integer, String> optionsHashMap = new HashMap<>();
        // Keys 1 to 10 pass values to buildScriptSection, which reads them by number: 1 is the mrq
        // flag (parsed back to an int), 2 the question index, 3 to 5 the ids of options B to D, 6
        // the right option id, 7 to 9 the texts of B to D, and 10 the tag used as
        // OnOptionSelection's purpose. Option A is absent because its markup is written here
        // directly. Every value is stored as a string and spliced into the page as is.
        optionsHashMap.put(1, ""+mrq);// mrq
        optionsHashMap.put(2, ""+quesCnt); // question count
        optionsHashMap.put(3, ""+optionBId); // option b
        optionsHashMap.put(4, ""+optionCId); // option c
        optionsHashMap.put(5, ""+optionDId); // option d
        optionsHashMap.put(6, ""+rightOpId); // right id
        optionsHashMap.put(7, ""+optionB); // option b
        optionsHashMap.put(8, ""+optionC); // option c
        optionsHashMap.put(9, ""+optionD); // option d
        optionsHashMap.put(10, ""+tag); // Option Tag

        // The header differs from the result pages in two ways: hover and selectedAns rules mark
        // the option being chosen, and the count-dependent parts come from buildScriptSection.
        // Section 0 adds font rules from TG2 onward. Section 1 returns only the opening line of a
        // jQuery each loop over TG0 to TGn, whose body and closing braces follow here, so the two
        // must stay in step. For an option count outside 2 to 4, both sections are empty.
        String htmlHeader = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">\n" +
                "<style>\n" +
                " body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n" +
                " .optionBlock{ padding:0px;}\n" +
                ".ppContainer{ background-color:#ffffff; border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px;width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:14px;font-weight:bold;}\n" +
                ".ppHead p{margin:0;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0; margin:0;}\n" +
                ".ppContent .options li{padding:20px 20px 20px 85px; border-top:1px solid #bc83a8; position: relative;}\n" +
                ".ppContent .options li p{margin:0; display:inline; }\n" +
                ".ppContent .options li .hints{ position:absolute; right:0; bottom:0;font-size: 8px;padding: 5px 10px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px;  text-align:center; line-height:30px; border-radius:80%; color:#fff; position:absolute; left:40px; top:15px; background:#7a0852;}\n" +
                ".ppContent .options li:hover,.ppContent .options li:focus{ background-color:#ffffff;border-top:1px solid #143183;}\n" +
                ".ppContent .options li:hover .indexen,.ppContent .options li:focus .indexen{background-color:#081334;}\n" +
                ".ppContent .options li.correctAns{ background-color:#a3b89d;border-top:1px solid #1b4e0c;}\n" +
                ".ppContent .options li.correctAns .indexen{background-color:#1b4e0c;}\n" +
                ".ppContent .options li.correctAns .hints{color:#081703;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#f39db0;border-top:1px solid #E10C3B;}\n" +
                ".ppContent .options li.wrongAns .indexen{background-color:#E10C3B;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#ca0a35;}\n" +
                ".ppContent .options li.selectedAns{ background-color:#8998c1;border-top:1px solid #143183;}\n" +
                ".ppContent .options li.selectedAns .indexen{background-color:#143183;}\n" +
                ".ppContent .options li.selectedAns .hints{color:#081334;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{border: 1px solid #1b4e0c;padding: 15px;width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #7a0852; font-size: 15px; line-height: 20px;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #bc83a8; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}\n" +
                // DYNAMIC STYLE START
                "@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;}    \n" +
                "#TG1{font-family:Arial;font-size:14px;}"+buildScriptSection(0, optionCount, optionsHashMap)+
                "</style>\n" +
                // DYNAMIC STYLE END
                "<script type=\"text/javascript\" src=\"" +
                "http://127.0.0.1:" + handlerPORT + "/MathJax/MathJax.js\">\n" +
                "MathJax.Hub.Config({\n" +
                "\tshowMathMenu: false\n" +
                "\t\n" +
                "});</script>\n" +
                "<script src=\"http://127.0.0.1:" + handlerPORT + "/MathJax/jquery.js\"></script>\n" +
                // DYNAMIC SCRIPT VARIABLE START
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "\n" +
                "\n" +
                buildScriptSection(1, optionCount, optionsHashMap)+
                "  \n" +
                "   $(element).removeAttr(\"class\");\n" +
                "   $(element).removeAttr(\"style\");\n" +
                " });\n" +
                "});\n";
        // DYNAMIC SCRIPT VARIABLE END

        String question1Script = "$(document).ready(function(){\n" +
                " $( \"img\" ).each(function( index ) {\n" +
                "  var maxWidth = 200; // Max width for the image\n" +
                "  var maxHeight = 200;    // Max height for the image\n" +
                "  var ratio = 0;  // Used for aspect ratio\n" +
                "  var width = this.clientWidth;    // Current image width\n" +
                "  var height = this.clientHeight;  // Current image height\n" +
                "//console.log(\"width: \"+index+\" :\" +width);\n" +
                "//console.log(\"height: \"+index+\" :\"+height);\n" +
                "  if (width > maxWidth && width > height) {     \n" +
                "   ratio = width / height;\n" +
                "   $(this).attr(\"height\", maxWidth/ratio);\n" +
                "   $(this).attr(\"width\", maxWidth); // Set new width\n" +
                "  }else  if (height > maxHeight && height > width){     \n" +
                "   ratio = height / width;\n" +
                "   $(this).attr(\"width\", maxHeight/ratio);\n" +
                "   $(this).attr(\"height\", maxHeight);\n" +
                "  }else {\n" +
                "   $(this).attr(\"width\", width);\n" +
                "   $(this).attr(\"height\", height);\n" +
                "  }\n" +
                "    //$(this).attr(\"width\",\"50px\");  \n" +
                "//console.log(\"widthaf: \"+index+\" :\" +$(this).attr(\"width\"));\n" +
                "//console.log(\"heightaf: \"+index+\" :\"+$(this).attr(\"height\"));    \n" +
                " });\n" +
                "});</script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\") });\n" +
                "</script>\n" +
                "<script>\n" +
                "\n";

        // OnOptionSelection runs on each tap. With purpose 1, it reveals the outcome: it shows the
        // explanation, hides the submit bar, marks the tapped option correct or wrong, and on a
        // wrong tap labels the right option "You Missed", plays the audioworng element and
        // disables the options. With purpose 2, it only updates the selection through
        // getOptionHideScript. In both cases it then calls AndroidMsg.GetUserSelection with
        // checkuncheckstatus: 0 for a single choice, 1 when a multiple-response option is checked,
        // 2 when it is unchecked.
        String question2Script = "function OnOptionSelection(position,optionId,optionRightAnser,optId,optRId,optWId,qIds,purpose){\n" +
                "var checkuncheckstatus = 0;\n" +
                "  if(purpose == 1){\n" +
                "  \n" +
                "  \tvar mystring = document.getElementById(\"fvalue\"+qIds).value;\n" +
                "\n" +
                "  \tdocument.getElementById(\"descId\"+qIds).classList.remove(\"hide\");\n" +
                "  \tdocument.getElementById(\"submitId\"+qIds).classList.add(\"hide\");\n" +
                "\n" +
                "    if(optionId == optionRightAnser){\n" +
                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                "      document.getElementById(optId).classList.add(\"correctAns\");\n" +
                "    }\n" +
                "    else{\n" +
                "        document.getElementById(optWId).removeAttribute(\"class\")\n" +
                "        document.getElementById(optId).classList.add(\"wrongAns\");\n" +
                "        var opt1= document.getElementById(\"opt1\"+qIds).value;\n" +
                buildScriptSection(2, optionCount, optionsHashMap) +

                "\n" +
                "\n" +
                "        document.getElementById(optWId).innerHTML = 'Your Answer';\n" +
                "\n" +
                "        var audioworng = document.getElementById(\"audioworng\");\n" +
                "        audioworng.play();   \n" +
                "\n" +
                "        if(opt1 == optionRightAnser){\n" +
                "            document.getElementById(\"opt1R\"+qIds).removeAttribute(\"class\");\n" +
                "            document.getElementById(\"opt1\"+qIds).classList.add(\"correctAns\");\n" +
                "            document.getElementById('opt1R'+qIds).innerHTML = 'You Missed';\n" +
                "        }\n" +
                buildScriptSection(3, optionCount, optionsHashMap) +
                "\n" +
                "    }\n" +
                "\n" +
                "    document.getElementById(\"opt1\"+qIds).classList.add(\"disabled\");\n" +
                buildScriptSection(4, optionCount, optionsHashMap) +
                "    \n" +
                "  }\n" +
                "  else if(purpose == 2){\n" +
                "    if(optId==\"opt11\"){\n" +
                getOptionHideScript(1, mrq, optionCount) +
                "    }\n" +
                buildScriptSection(5, optionCount, optionsHashMap) +
                "  }\n" +
                "  AndroidMsg.GetUserSelection(position,optionId, optionRightAnser, "+mrq+", checkuncheckstatus); \n" +
                " }\n" +
                "function OnOptionSelected(position,optionId,optionRightAnser,optId,optRId,optWId,qIds,purpose){\n" +
                "  if(purpose == 1){\n" +
                "  \n" +
                buildScriptSection(6, optionCount, optionsHashMap) +
                "  }\n" +
                " }\n" +
                "function OnImageSelection(img_path){\n" +
                "  AndroidMsg.UserSelectedAnImage(img_path); \n" +
                " }\n" +
                "</script>\n" +
                "</head>\n";

        // On load, the body calls OnOptionSelected with qIds 1 and purpose pastAns. Its purpose-1
        // branch (section 6) puts selectedAns back on the item named by userQId and shows that
        // option's "Your Answer" span. The three ids are written inside single quotes. Example: a
        // saved pick of option B gives OnOptionSelected(q, idA, right, 'opt21', 'opt2R1',
        // 'opt2W1', 1, 1).
        String body = "<body onLoad=\"OnOptionSelected(" + quesCnt + "," + optionAId + "," + rightOpId + ",'" + userQId + "','" + userQId_R + "','" + userQId_W + "',1," + pastAns + ");\">\n" +
                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">Q" + (quesCnt + one) + ".  <div id=TG0>" + question + "</div>" +
                "    </div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n";

        // Option A's item is built here, and items B to D come from section 7 with the same
        // pattern. A tap passes the question index, the option's own id, the right id, its three
        // element ids, qIds 1 and the tag from key 10. Both hint spans start with the hide class,
        // and the selection scripts show or hide the "R" span to mark the pick.
        body += "        <li id=\"opt11\" onClick=\"OnOptionSelection(" + quesCnt + "," + optionAId + "," + rightOpId + ",'opt11','opt1R1','opt1W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionAId + "\"><span class=\"indexen\">A</span><span id=TG1>" + optionA + "</span>\n" +
                "         <div class=\"hints\"><span id=\"opt1R1\" class=\"hide\">Your Answer</span><span id=\"opt1W1\" class=\"hide\">You Missed</span></div>\n" +
                "        </li>\n";

        // For counts outside 2 to 4, this adds nothing, leaving option A as the only item.
        body += buildScriptSection(7, optionCount, optionsHashMap);

        // The submit bar and the explanation block start hidden; only OnOptionSelection's
        // purpose-1 branch reveals the explanation.
        body += "      </ul>\n" +
                "       <div class=\"navBar hide\" id=\"submitId1\"><input type=\"submit\" class=\"disabled\" id=\"allValue1\" onClick=\"checkCorrectAnsFinal(1)\"  value=\"Submit\"></div>\n" +
                "       <input type=\"hidden\" id=\"fvalue1\">\n" +
                "      <div class=\"explaination hide\" id=\"descId1\" >\n" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "</body></html>\n";

        // The order matters. The header ends inside an open script element, which question1Script
        // continues and closes. question1Script then opens the script element that question2Script
        // fills and closes before the head ends.
        String html = htmlHeader + question1Script + question2Script + body;

        return html;
    }

    /**
     * Retrieves ready-built script sections for quiz HTML generation.
     *
     * @param scriptNumber which section to build
     * @param optionSize amount of options in the question
     * @param optionsHashMap tokens with right values
     * @return        String required script is returned
     */
    public static String buildScriptSection(int scriptNumber, int optionSize,
                                             HashMap<Integer, String> optionsHashMap) {
        // Returned when the section number or option count has no case, or when building a section
        // throws. Every matched case returns its text directly.
        String chunk = "";
        try {
            // Each section is a fragment for a fixed spot in buildQuizPage, with one variant per
            // option count from 2 to 4. The variants differ only in how many of options B, C and D
            // they name.
            switch (scriptNumber) {

                case 0: // Font styling for options B, C and D
                    if (optionSize == 2) {
                        // TG1 already has its rule in the header, so these rules start at TG2.
                        return "#TG2{font-family:Arial;font-size:14px;}";
                    } else if (optionSize == 3) {
                        return "#TG2{font-family:Arial;font-size:14px;}#TG3{font-family:Arial;font-size:14px;}";
                    } else if (optionSize == 4) {
                        return "#TG2{font-family:Arial;font-size:14px;}#TG3{font-family:Arial;font-size:14px;}#TG4{font-family:Arial;font-size:14px;}";
                    }
                    break;

                case 1: // Selector of question and option containers
                    if (optionSize == 2) {
                        // Ends with an open callback; buildQuizPage supplies its body and closing
                        // braces.
                        return "$('#TG0, #TG1, #TG2').find('*').each(function( index, element ) {\n";
                    } else if (optionSize == 3) {
                        return "$('#TG0, #TG1, #TG2, #TG3').find('*').each(function( index, element ) {\n";
                    } else if (optionSize == 4) {
                        return "$('#TG0, #TG1, #TG2, #TG3, #TG4').find('*').each(function( index, element ) {\n";
                    }
                    break;

                case 2: // Getting value of all options
                    if (optionSize == 2) {
                        // With qIds 1, "opt2"+qIds is "opt21", the item whose value attribute
                        // holds option B's id. Section 3 compares these variables with the right
                        // id.
                        return "var opt2= document.getElementById(\"opt2\"+qIds).value;\n";
                    } else if (optionSize == 3) {
                        return "var opt2= document.getElementById(\"opt2\"+qIds).value;\nvar opt3= document.getElementById(\"opt3\"+qIds).value;\n";
                    } else if (optionSize == 4) {
                        return "var opt2= document.getElementById(\"opt2\"+qIds).value;\nvar opt3= document.getElementById(\"opt3\"+qIds).value;\nvar opt4= document.getElementById(\"opt4\"+qIds).value;\n";
                    }
                    break;

                case 3: // Marking the missed right answer
                    if (optionSize == 2) {
                        // Starts with "else if" so it continues the option-one test in
                        // OnOptionSelection. Only the first option whose value equals the right id
                        // is labelled "You Missed".
                        return "else if(opt2 == optionRightAnser){\n" +
                                "            document.getElementById(\"opt2R\"+qIds).removeAttribute(\"class\");\n" +
                                "            document.getElementById(\"opt2\"+qIds).classList.add(\"correctAns\");\n" +
                                "            document.getElementById('opt2R'+qIds).innerHTML = 'You Missed';\n" +
                                "        }\n";
                    } else if (optionSize == 3) {
                        return "else if(opt2 == optionRightAnser){\n" +
                                "            document.getElementById(\"opt2R\"+qIds).removeAttribute(\"class\");\n" +
                                "            document.getElementById(\"opt2\"+qIds).classList.add(\"correctAns\");\n" +
                                "            document.getElementById('opt2R'+qIds).innerHTML = 'You Missed';\n" +
                                "        }\n" +
                                "        else if(opt3 == optionRightAnser){\n" +
                                "            document.getElementById(\"opt3R\"+qIds).removeAttribute(\"class\");\n" +
                                "            document.getElementById(\"opt3\"+qIds).classList.add(\"correctAns\");\n" +
                                "            document.getElementById('opt3R'+qIds).innerHTML = 'You Missed';\n" +
                                "        }\n";
                    } else if (optionSize == 4) {
                        return "else if(opt2 == optionRightAnser){\n" +
                                "            document.getElementById(\"opt2R\"+qIds).removeAttribute(\"class\");\n" +
                                "            document.getElementById(\"opt2\"+qIds).classList.add(\"correctAns\");\n" +
                                "            document.getElementById('opt2R'+qIds).innerHTML = 'You Missed';\n" +
                                "        }\n" +
                                "        else if(opt3 == optionRightAnser){\n" +
                                "            document.getElementById(\"opt3R\"+qIds).removeAttribute(\"class\");\n" +
                                "            document.getElementById(\"opt3\"+qIds).classList.add(\"correctAns\");\n" +
                                "            document.getElementById('opt3R'+qIds).innerHTML = 'You Missed';\n" +
                                "        }\n" +
                                "        else if(opt4 == optionRightAnser){\n" +
                                "            document.getElementById(\"opt4R\"+qIds).removeAttribute(\"class\");\n" +
                                "            document.getElementById(\"opt4\"+qIds).classList.add(\"correctAns\");\n" +
                                "            document.getElementById('opt4R'+qIds).innerHTML = 'You Missed';\n" +
                                "        }\n";
                    }
                    break;

                case 4: // Disable all option in form
                    if (optionSize == 2) {
                        // The main script disables option one; these lines disable the rest.
                        return "    document.getElementById(\"opt2\"+qIds).classList.add(\"disabled\");\n";
                    } else if (optionSize == 3) {
                        return "    document.getElementById(\"opt2\"+qIds).classList.add(\"disabled\");\n" +
                                "    document.getElementById(\"opt3\"+qIds).classList.add(\"disabled\");\n";
                    } else if (optionSize == 4) {
                        return "    document.getElementById(\"opt2\"+qIds).classList.add(\"disabled\");\n" +
                                "    document.getElementById(\"opt3\"+qIds).classList.add(\"disabled\");\n" +
                                "    document.getElementById(\"opt4\"+qIds).classList.add(\"disabled\");\n";
                    }
                    break;

                case 5: // Selecting options B, C and D
                    if (optionSize == 2) {
                        // Each branch continues the opt11 test in the purpose-2 code. The mrq flag
                        // is read back from key 1; a missing or non-numeric value makes parseInt
                        // throw, and the catch leaves the section empty.
                        return "    else if(optId == \"opt21\"){\n" +
                                getOptionHideScript(2, Integer.parseInt(optionsHashMap.get(1)), optionSize) +
                                "    }\n";
                    } else if (optionSize == 3) {
                        return "    else if(optId == \"opt21\"){\n" +
                                getOptionHideScript(2, Integer.parseInt(optionsHashMap.get(1)), optionSize) +
                                "    }\n" +
                                "    else if(optId == \"opt31\"){\n" +
                                getOptionHideScript(3, Integer.parseInt(optionsHashMap.get(1)), optionSize) +
                                "    }\n";
                    } else if (optionSize == 4) {
                        return "    else if(optId == \"opt21\"){\n" +
                                getOptionHideScript(2, Integer.parseInt(optionsHashMap.get(1)), optionSize) +
                                "    }\n" +
                                "    else if(optId == \"opt31\"){\n" +
                                getOptionHideScript(3, Integer.parseInt(optionsHashMap.get(1)), optionSize) +
                                "    }\n" +
                                "    else if(optId == \"opt41\"){\n" +
                                getOptionHideScript(4, Integer.parseInt(optionsHashMap.get(1)), optionSize) +
                                "    }\n";
                    }
                    break;

                case 6: // Restoring a previously selected option
                    if (optionSize == 2) {
                        // Restores one saved pick. It hides the other options' "Your Answer"
                        // spans, shows the picked option's span (optRId) by removing its class,
                        // adds selectedAns to the picked item and clears the class of the other
                        // items. Only one option is restored, even in multiple-response mode,
                        // because the page receives a single userQId.
                        return "    if(optId==\"opt11\"){\n" +
                                "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                                "    }\n" +
                                "    else if(optId == \"opt21\"){\n" +
                                "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                                "    }\n";
                    } else if (optionSize == 3) {
                        return "    if(optId==\"opt11\"){\n" +
                                "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt31\").removeAttribute(\"class\");\n" +
                                "    }\n" +
                                "    else if(optId == \"opt21\"){\n" +
                                "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt31\").removeAttribute(\"class\");\n" +
                                "    }\n" +
                                "    else if(optId == \"opt31\"){\n" +
                                "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                                "    }\n";
                    } else if (optionSize == 4) {
                        // Same pattern as the two-option case: every branch hides and clears all
                        // options other than the saved one.
                        return "    if(optId==\"opt11\"){\n" +
                                "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt31\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt41\").removeAttribute(\"class\");\n" +
                                "    }\n" +
                                "    else if(optId == \"opt21\"){\n" +
                                "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt31\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt41\").removeAttribute(\"class\");\n" +
                                "    }\n" +
                                "    else if(optId == \"opt31\"){\n" +
                                "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt41\").removeAttribute(\"class\");\n" +
                                "    }\n" +
                                "    else if(optId == \"opt41\"){\n" +
                                "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\n" +
                                "      document.getElementById(optRId).removeAttribute(\"class\");\n" +
                                "      document.getElementById(optId).classList.add(\"selectedAns\"); \n" +
                                "      document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                                "      document.getElementById(\"opt31\").removeAttribute(\"class\");\n" +
                                "    }\n";
                    }
                    break;

                case 7: // Markup of options B, C and D
                    if (optionSize == 2) {
                        // The placeholders come from the map: key 2 is the position, key 3 option
                        // B's id (used both in the tap call and as the value attribute), key 6 the
                        // right id, key 7 the option text and key 10 the purpose. C uses keys 4
                        // and 8, and D uses keys 5 and 9. Example for B with question index 3, id
                        // 12, right id 14 and tag 2:
                        // OnOptionSelection(3,12,14,'opt21','opt2R1','opt2W1',1,2).
                        return "        <li  id=\"opt21\"  onClick=\"OnOptionSelection(" + optionsHashMap.get(2) + "," + optionsHashMap.get(3) + "," + optionsHashMap.get(6) + ",'opt21','opt2R1','opt2W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionsHashMap.get(3) + "\"><span class=\"indexen\">B</span><span id=TG2>" + optionsHashMap.get(7) + "</span>\n" +
                                "        <div class=\"hints\"><span  id=\"opt2R1\"  class=\"hide\">Your Answer</span><span id=\"opt2W1\"  class=\"hide\">You Missed</span></div>\n" +
                                "        </li>\n";
                    } else if (optionSize == 3) {
                        return "        <li  id=\"opt21\"  onClick=\"OnOptionSelection(" + optionsHashMap.get(2) + "," + optionsHashMap.get(3) + "," + optionsHashMap.get(6) + ",'opt21','opt2R1','opt2W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionsHashMap.get(3) + "\"><span class=\"indexen\">B</span><span id=TG2>" + optionsHashMap.get(7) + "</span>\n" +
                                "        <div class=\"hints\"><span  id=\"opt2R1\"  class=\"hide\">Your Answer</span><span id=\"opt2W1\"  class=\"hide\">You Missed</span></div>\n" +
                                "        </li>\n" +
                                "        <li id=\"opt31\" onClick=\"OnOptionSelection(" + optionsHashMap.get(2) + "," + optionsHashMap.get(4) + "," + optionsHashMap.get(6) + ",'opt31','opt3R1','opt3W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionsHashMap.get(4) + "\"><span class=\"indexen\">C</span><span id=TG3>" + optionsHashMap.get(8) + "</span>\n" +
                                "         <div class=\"hints\"><span id=\"opt3R1\" class=\"hide\">Your Answer</span><span id=\"opt3W1\" class=\"hide\">You Missed</span></div>\n" +
                                "        </li>\n";
                    } else if (optionSize == 4) {
                        return "        <li  id=\"opt21\"  onClick=\"OnOptionSelection(" + optionsHashMap.get(2) + "," + optionsHashMap.get(3) + "," + optionsHashMap.get(6) + ",'opt21','opt2R1','opt2W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionsHashMap.get(3) + "\"><span class=\"indexen\">B</span><span id=TG2>" + optionsHashMap.get(7) + "</span>\n" +
                                "        <div class=\"hints\"><span  id=\"opt2R1\"  class=\"hide\">Your Answer</span><span id=\"opt2W1\"  class=\"hide\">You Missed</span></div>\n" +
                                "        </li>\n" +
                                "        <li id=\"opt31\" onClick=\"OnOptionSelection(" + optionsHashMap.get(2) + "," + optionsHashMap.get(4) + "," + optionsHashMap.get(6) + ",'opt31','opt3R1','opt3W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionsHashMap.get(4) + "\"><span class=\"indexen\">C</span><span id=TG3>" + optionsHashMap.get(8) + "</span>\n" +
                                "         <div class=\"hints\"><span id=\"opt3R1\" class=\"hide\">Your Answer</span><span id=\"opt3W1\" class=\"hide\">You Missed</span></div>\n" +
                                "        </li>\n" +
                                "        <li  id=\"opt41\" onClick=\"OnOptionSelection(" + optionsHashMap.get(2) + "," + optionsHashMap.get(5) + "," + optionsHashMap.get(6) + ",'opt41','opt4R1','opt4W1',1," + optionsHashMap.get(10) + ")\" value=\"" + optionsHashMap.get(5) + "\"><span class=\"indexen\">D</span><span id=TG4>" + optionsHashMap.get(9) + "</span>\n" +
                                "        <div class=\"hints\"><span id=\"opt4R1\" class=\"hide\">Your Answer</span><span id=\"opt4W1\" class=\"hide\">You Missed</span></div>\n" +
                                "        </li>\n";
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chunk;
    }

    /**
     * Provides script to work on user selected answers for multiple choice or multiple response questions
     *
     * @param optionNumber option (1 to 4) the script is built for
     * @param mrq          1 for a multiple response question, toggling the selection
     * @param optionCount  amount of options in the question
     * @return String script to display in html view
     */
    public static String getOptionHideScript(int optionNumber, int mrq, int optionCount) {

        // Returns the script that OnOptionSelection runs when option optionNumber is tapped in
        // selection mode; it uses that function's optId and optRId arguments and its
        // checkuncheckstatus variable. In multiple-response mode, the option's own "Your Answer"
        // span is toggled: a class of "hide" means not yet picked, so the span is shown and
        // selectedAns added (status 1); otherwise the span is hidden and the item's class removed
        // (status 2). In single-choice mode, the other options' spans are hidden and their item
        // classes cleared before this option is marked.
        if (optionNumber == one) {
            if (mrq == one) {
                return "var x = document.getElementById(\"opt1R1\").getAttribute(\"class\");\n" +
                        "      if(x==\"hide\"){\n" +
                        "      checkuncheckstatus = 1;\n" +
                        "      \t//alert(x);\n" +
                        "        document.getElementById(optRId).removeAttribute(\"class\");\n" +
                        "        document.getElementById(optId).classList.add(\"selectedAns\");\n" +
                        "      }\n" +
                        "      else{\n" +
                        "      \t//alert(\"Show\");\n" +
                        "      checkuncheckstatus = 2;\n" +
                        "        document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\n" +
                        "        document.getElementById(\"opt11\").removeAttribute(\"class\");\n" +
                        "      }";
            }
            // Single choice with two options: only option two's span and item need clearing.
            if (optionCount == 2) {
                return "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt21\").removeAttribute(\"class\");\t\n";
            }
            // With three options, both option two and option three are cleared.
            if (optionCount == 3) {
                return "document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt21\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt31\").removeAttribute(\"class\");\t\n";
            }
            if (optionCount == 4) {
                return "document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt21\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt31\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt41\").removeAttribute(\"class\");";
            }
        } else if (optionNumber == two) {
            if (mrq == one) {
                return "var x = document.getElementById(\"opt2R1\").getAttribute(\"class\");\n" +
                        "      if(x==\"hide\"){\n" +
                        "      \t//alert(x);\n" +
                        "      checkuncheckstatus = 1;\n" +
                        "        document.getElementById(optRId).removeAttribute(\"class\");\n" +
                        "        document.getElementById(optId).classList.add(\"selectedAns\");\n" +
                        "      }\n" +
                        "      else{\n" +
                        "      \t//alert(\"Show\");\n" +
                        "      checkuncheckstatus = 2;\n" +
                        "        document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\n" +
                        "        document.getElementById(\"opt21\").removeAttribute(\"class\");\n" +
                        "      }";
            }
            if (optionCount == 2) {
                // Option two with two options clears only option one.
                return "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt11\").removeAttribute(\"class\");\t\n";
            }
            if (optionCount == 3) {
                return "document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt11\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt31\").removeAttribute(\"class\");\t\n";
            }
            if (optionCount == 4) {
                return "document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt11\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt31\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt41\").removeAttribute(\"class\");";
            }
        } else if (optionNumber == 3) {
            if (mrq == one) {
                return "var x = document.getElementById(\"opt3R1\").getAttribute(\"class\");\t\n" +
                        "      if(x==\"hide\"){\t\n" +
                        "      \t//alert(x);\t\n" +
                        "      checkuncheckstatus = 1;\n" +
                        "        document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "        document.getElementById(optId).classList.add(\"selectedAns\");\t\n" +
                        "      }\t\n" +
                        "      else{\t\n" +
                        "      \t//alert(\"Show\");\t\n" +
                        "      checkuncheckstatus = 2;\n" +
                        "        document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "        document.getElementById(\"opt31\").removeAttribute(\"class\");\t\n" +
                        "      }";
            }
            // Option three exists only with three or four options, so a count of 2 falls through
            // to the empty result at the end.
            if (optionCount == 3) {
                return "document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt21\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt11\").removeAttribute(\"class\");\t\n";
            }
            if (optionCount == 4) {
                return "document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\t\n" +
                        "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                        "      document.getElementById(\"opt21\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt11\").removeAttribute(\"class\");\t\n" +
                        "      document.getElementById(\"opt41\").removeAttribute(\"class\");";
            }
        } else if (optionNumber == 4) {
            if (mrq == one) {
                return "var x = document.getElementById(\"opt4R1\").getAttribute(\"class\");\n" +
                        "      if(x==\"hide\"){\n" +
                        "      \t//alert(x);\n" +
                        "      checkuncheckstatus = 1;\n" +
                        "        document.getElementById(optRId).removeAttribute(\"class\");\n" +
                        "        document.getElementById(optId).classList.add(\"selectedAns\");\n" +
                        "      }\n" +
                        "      else{\n" +
                        "      \t//alert(\"Show\");\n" +
                        "      checkuncheckstatus = 2;\n" +
                        "        document.getElementById(\"opt4R1\").setAttribute(\"class\", \"hide\");\n" +
                        "        document.getElementById(\"opt41\").removeAttribute(\"class\");\n" +
                        "      }";
            }
            // Option four's single-choice script is returned for any count, and clears options one
            // to three.
            return "document.getElementById(\"opt3R1\").setAttribute(\"class\", \"hide\");\t\n" +
                    "      document.getElementById(\"opt2R1\").setAttribute(\"class\", \"hide\");\t\n" +
                    "      document.getElementById(\"opt1R1\").setAttribute(\"class\", \"hide\");\t\n" +
                    "      document.getElementById(optRId).removeAttribute(\"class\");\t\n" +
                    "      document.getElementById(optId).classList.add(\"selectedAns\"); \t\n" +
                    "      document.getElementById(\"opt21\").removeAttribute(\"class\");\t\n" +
                    "      document.getElementById(\"opt31\").removeAttribute(\"class\");\t\n" +
                    "      document.getElementById(\"opt11\").removeAttribute(\"class\");";
        }
        // An option number outside 1 to 4, or a count for which the chosen option has no script,
        // gives an empty script.
        return "";
    }

    /**
     * Writes data to a file in the app's files directory, replacing an existing one
     *
     * @param context context used to resolve the files directory
     * @param data it can be success/failed messages
     * @param filePath file location
     * @param fileName name of the file
     */
    public static void writeAppFile(Context context, String data, String filePath, String fileName) {
        //FILE PATH AND FILE NAME
        File file = new File(context.getFilesDir().toString() + "/msdata/CBSE" + filePath, fileName);
        // Deleting first means an earlier page with the same name is replaced rather than
        // extended.
        if (file.exists()) {
            file.delete();
        }
        //FILE CREATE AND WRITE DATA AS TEXT
        try {
            // createNewFile needs the folder to exist already; if it does not, an IOException
            // lands in the catch and nothing is written.
            file.createNewFile();
            // Append mode on the freshly created empty file has the same effect as overwriting.
            FileOutputStream fOut = new FileOutputStream(file, true);
            //BUT THE ENCODING MIGHT BE WRONG, IT NEEDS AS PER ENCODING
            //OF THE HTML PAGE
            fOut.write(data.getBytes());
            // FLUSH AND CLOSE THE WRITER STREAM
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes data to a file on external storage, replacing an existing one
     *
     * @param data it can be success/failed messages
     * @param filePath file location
     * @param fileName name of the file
     */
    public static void writeExternalFile(String data, String filePath, String fileName) {
        //FILE PATH AND FILE NAME
        File file = new File(Environment.getExternalStorageDirectory() + filePath, fileName);
        // The parent is the external storage root joined as text with filePath, so an empty
        // filePath means the root itself, and a non-empty one must begin with a separator.
        if (file.exists()) {
            file.delete();
        }
        //FILE CREATE AND WRITE DATA AS TEXT
        try {
            file.createNewFile();
            // As in writeAppFile, the file was just recreated, so appending writes the full new
            // content.
            FileOutputStream fOut = new FileOutputStream(file, true);
            //BUT THE ENCODING MIGHT BE WRONG, IT NEEDS AS PER ENCODING
            //OF THE HTML PAGE
            fOut.write(data.getBytes());
            //FLUSH AND CLOSE THE WRITER STREAM
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logging details debugging purpose
     *
     * @param item logging detailed about string file name or integer port
     * @param fileName name of the item the port is used for (type 3)
     * @param type 1 no data in file, 2 port in use, 3 port in use for the named item
     */
    public static void logStatusMessage(String item, String fileName, int type) {
        // Works as read, append, rewrite: the whole log is loaded, the new line added and the file
        // written back.
        try {
            String current = "";
            String issue = "";
            // The timestamp is the device's current time, printed in Date's default text form.
            Date cDateTime = Calendar.getInstance().getTime();
            // Type 1 reports a file with no data; types 2 and 3 report a port in use and name item
            // + 1 as the next port to try. Any other type adds an empty entry. Example: item
            // "8080" with type 2 gives a line ending in "New Port i.e. 8081." plus the time. For
            // types 2 and 3, a non-numeric item throws and nothing is logged.
            if (type == one) {
                issue = "In File " + item + " No Data Found. Issue Logged At " + cDateTime;
            } else if (type == two) {
                issue = item + " Is Already In Use. " +
                        "Traying Again To Connect With New Port i.e. " + (Integer.parseInt(item) + one) + ". Issue Logged At " + cDateTime;
            } else if (type == 3) {
                issue = item + " Is Already In Use For " + fileName + ". "
                        + "Traying Again To Connect With New Port i.e. " + (Integer.parseInt(item) + one) + ". Issue Logged At " + cDateTime;
            }
            // A missing log file reads as an empty string, so the first entry is written on its
            // own.
            current = readExternalFile(Environment.getExternalStorageDirectory().toString()
                    + File.separator + ".androidwebserver_logs.txt");
            // readExternalFile ends every line with "\n", so an existing log "L1" comes back as
            // "L1\n" and the result is "L1\n\nL2", with a blank line between entries.
            current = current.length() > 0 ? current + "\n" + issue : issue;
            // The empty filePath makes writeExternalFile target the storage root itself, which is
            // the same file read above.
            writeExternalFile(current, "", ".androidwebserver_logs.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param filePath file path and file name
     * @return String extracted from the given file
     */
    public static String readExternalFile(String filePath) {
        // Reads as UTF-8 and rebuilds the text line by line, adding "\n" after each line, so line
        // endings become "\n" and the result ends with one: "a\r\nb" comes back as "a\nb\n". Any
        // IOException, including a missing file, gives an empty string.
        try {
            File file = new File(filePath);
            // try-with-resources closes the reader chain whether the loop finishes normally or
            // throws.
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 InputStreamReader streamReader = new InputStreamReader(fileInputStream, "UTF-8");
                 BufferedReader reader = new BufferedReader(streamReader)) {
                StringBuilder html = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    html.append(line);
                    html.append("\n");
                }
                return html.toString();
            }
        } catch (IOException e) {
            String content = "";
            return content;
        }
    }
}
