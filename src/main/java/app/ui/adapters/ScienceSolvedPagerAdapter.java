/*
 * Builds the solved-question pages for the lesson at SolvedQuestionActivityScience.pageCount and
 * reloads the lesson list on each getItem call. Pages 0 and 1 are the NCERT exercise and exemplar
 * sets. Page 2 is an in-chapter set when isIndiaSecondaryClass holds for the grade; otherwise it
 * is a ScienceLessonFragment for grades 09 and 10, or an others set for any other grade. Page 3
 * repeats that second choice. getCount reads the grade field and yields 4 pages only when that
 * grade passes the India secondary test, 3 otherwise. Each solved page takes its URL from
 * getSubjectTypeConstant, a folder name, lesNo and a grade-dependent suffix.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.ResourceUtil;
import app.feed.ui.ScienceLessonFragment;
import app.feed.ui.SolvedQuestionScienceFragment;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

public class ScienceSolvedPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public final Bundle args;
    /**
     * Overwritten from args on each getItem; stays 0 when args is null.
     */
    public int subjectId = 0;
    /**
     * Static and reset by every getItem to the suffix for that page's grade, so all instances
     * share the latest value.
     */
    public static String indexSuffix=".html/index.html";

    /**
     * Starts at "07" so getCount has a grade before any page is built. The activity sets it to the
     * chosen lesson's grade before it sets this adapter, and getItem sets the same grade again.
     */
    public String grade = "07";


    public ScienceSolvedPagerAdapter(FragmentManager fm, Bundle args, Context context) {
        super(fm,0);
        this.args = args;
        this.context = context;

        Prefs prefs = Prefs.getInstance(context);
        String gradeLabel = "Grade: "+grade;
    }


    @Override
    public Fragment getItem(int position) {
        MSConstants.solvedScreenType = 2;
        final ScienceLessonFragment scienceLessonFragment;
        SolvedQuestionScienceFragment solvedScienceFragment = new SolvedQuestionScienceFragment();
        // Read afresh on each call, so a page built after the activity changes pageCount shows the
        // newer lesson. An out-of-range index makes lessons.get throw IndexOutOfBoundsException.
        int pageCurrentPosition = SolvedQuestionActivityScience.pageCount;
        Bundle bundle = new Bundle();

        if (args != null) {
            subjectId = args.getInt("SUBJECT_ID");
        }

        bundle.putInt("SUBJECT_ID",subjectId);

        Prefs prefs = Prefs.getInstance(context);
        String gradesLessonids_ = "";
        if (subjectId == 2) {
            gradesLessonids_ = prefs.getGradeLessonIdsScience();
        } else {
            gradesLessonids_ = prefs.getSolvedQuestion();
        }

        ArrayList<Lesson> lessons;
        // Same lesson choice as the maths adapter: Indonesia filters by the stored lesson ids, and
        // other countries load every lesson of the subject.
        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            lessons = LessonHomeItem.loadLessonsFiltered(context, subjectId, gradesLessonids_);
        } else {
            lessons = LessonHomeItem.loadLessons(context, subjectId);
        }
        int lessonId = lessons.get(pageCurrentPosition).lessonId;
        int lesNo = lessons.get(pageCurrentPosition).position;

        String tag = "lessonNo: "+lesNo+" -- lessonId: "+lessons.get(pageCurrentPosition).lessonId+" -- index: "+position;

        // grade is a field that getCount reads; the activity set the same grade before the pager
        // took its count.
        grade = MSConstants.getGradeCode(lessonId);

        // Created on every call but returned only from pages 2 or 3 for grades 09 and 10. It takes
        // the grade in its constructor.
        scienceLessonFragment = new ScienceLessonFragment(grade);

        // Grades 08 and 09 use /index.html, all others .html/index.html. Example: grade 08, lesNo
        // 4, page 0 gives getSubjectTypeConstant(lessonId) + /NCERT_EXERCISE_LESSON4/index.html,
        // while grade 07 gives the same URL ending in LESSON4.html/index.html.
        if(grade.equals("08") || grade.equals("09")) {
            indexSuffix="/index.html";
        } else {
            indexSuffix=".html/index.html";
        }

        switch (position) {
            case 0: {


                String solvedType = "NCERT";
                bundle.putInt("lesNo", lesNo);
                bundle.putInt("lessonId", lessonId);
                bundle.putString("SolvedQuestionType", "NCERT");
                bundle.putInt(SolvedQuestionScienceFragment.BG_COLOR_KEY, Color.parseColor("#fde9ec"));
                String url = ResourceUtil.getSubjectTypeConstant(lessonId)+ "/NCERT_EXERCISE_LESSON"+lesNo+indexSuffix;
                bundle.putString(SolvedQuestionScienceFragment.URL_KEY, url);

                tag = tag + "\n" + "SOLVED_QUESTION_TYPE" + solvedType + "::" + url;

                break;
            }
            case 1: {

                String solvedType = "EXEMPLAR";
                bundle.putInt("lesNo", lesNo);
                bundle.putInt("lessonId", lessonId);
                bundle.putString("SolvedQuestionType", "EXEMPLAR");
                bundle.putInt(SolvedQuestionScienceFragment.BG_COLOR_KEY, Color.parseColor("#dff4fe"));
                String url = ResourceUtil.getSubjectTypeConstant(lessonId)+ "/NCERT_EXEMPLAR_LESSON"+lesNo+indexSuffix;
                bundle.putString(SolvedQuestionScienceFragment.URL_KEY, url);

                tag = tag + "\n" + "SOLVED_QUESTION_TYPE" + solvedType + "::" + url;

                break;
            }
            case 2: {

                // When this holds, page 2 is the in-chapter set and the ScienceLessonFragment
                // moves to page 3. getCount adds that fourth page under the same test.
                if(SolvedQuestionActivityScience.isIndiaSecondaryClass(grade,context)){
                    String solvedType = "IN_CHAPTER";
                    bundle.putInt("lesNo", lesNo);
                    bundle.putInt("lessonId", lessonId);
                    bundle.putString("SolvedQuestionType", "IN_CHAPTER");
                    bundle.putInt(SolvedQuestionScienceFragment.BG_COLOR_KEY, Color.parseColor("#d0e9e1"));
                    String url;
                    url = ResourceUtil.getSubjectTypeConstant(lessonId)+ "/NCERT_IN_CHAPTER_LESSON"+lesNo+indexSuffix;
                    bundle.putString(SolvedQuestionScienceFragment.URL_KEY, url);

                    tag = tag + "\n" + "SOLVED_QUESTION_TYPE" + solvedType + "::" + url;
                    break;
                }

                // The lesson fragment gets only SUBJECT_ID and lesNo, without lessonId, type,
                // color or URL.
                if(grade.equals("10") || grade.equals("09")) {
                    bundle.putInt("lesNo", lesNo);
                    scienceLessonFragment.setArguments(bundle);
                    return scienceLessonFragment;
                }else{

                    String solvedType = "OTHERS";
                    String url;
                    url = ResourceUtil.getSubjectTypeConstant(lessonId) + "/NCERT_OTHERS_LESSON" + lesNo + indexSuffix;
                    bundle.putInt("lesNo", lesNo);
                    bundle.putString("SolvedQuestionType", "OTHERS");
                    bundle.putInt(SolvedQuestionScienceFragment.BG_COLOR_KEY, Color.parseColor("#d0e9e1"));
                    bundle.putString(SolvedQuestionScienceFragment.URL_KEY, url);
                    tag = tag + "\n" + "SOLVED_QUESTION_TYPE" + solvedType + "::" + url;
                    break;
                }
            }

            case 3: {


                // Example: grade 10 passing the India secondary test gives NCERT, EXEMPLAR,
                // IN_CHAPTER, then the lesson page here. Grade 10 failing it gives three pages
                // with the lesson at 2. Grade 07 failing it gives three pages with OTHERS at 2.
                if(grade.equals("10") || grade.equals("09")) {
                    bundle.putInt("lesNo", lesNo);
                    scienceLessonFragment.setArguments(bundle);
                    return scienceLessonFragment;

                }else{

                    String solvedType = "OTHERS";
                    String url;
                    url = ResourceUtil.getSubjectTypeConstant(lessonId) + "/NCERT_OTHERS_LESSON" + lesNo + indexSuffix;
                    bundle.putInt("lesNo", lesNo);
                    bundle.putString("SolvedQuestionType", "OTHERS");
                    bundle.putInt(SolvedQuestionScienceFragment.BG_COLOR_KEY, Color.parseColor("#d0e9e1"));
                    bundle.putString(SolvedQuestionScienceFragment.URL_KEY, url);
                    tag = tag + "\n" + "SOLVED_QUESTION_TYPE" + solvedType + "::" + url;
                    break;
                }

            }
            default:

                // Any position above 3 has no page.
                return null;

        }
        // Only the break paths reach here; every branch that chose ScienceLessonFragment has
        // already returned.
        solvedScienceFragment.setArguments(bundle);
        return solvedScienceFragment;
    }

    @Override
    public int getCount() {

        // Uses the grade field, which keeps its initial 07 until a getItem call or outside code
        // sets it.
        if(SolvedQuestionActivityScience.isIndiaSecondaryClass(grade,context)) {
            return 4;
        }

return 3;

    }
}
