/*
 * Builds two pages of solved questions for the lesson at SolvedQuestionActivityMaths.tabIndex:
 * page 0 is the NCERT set and page 1 the exemplar set. Each getItem call reloads the lesson list
 * and takes the grade code from the lesson id. It then assembles the page URL from the delivery
 * base URL, grade-specific folder names and a grade-specific index suffix. It also writes
 * MSConstants.solvedScreenType and its own folder fields. Two of those fields are static, so every
 * instance shares whatever the last getItem set.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.ResourceUtil;
import app.feed.ui.SolvedQuestionMathsFragment;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityMaths;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

public class MathsSolvedPagerAdapter extends FragmentStatePagerAdapter {
    public final Bundle args;
    public Context context;
    public String solvedType;
    /**
     * Static and rewritten by every getItem, so it holds the suffix for the grade of the last page
     * built by any instance.
     */
    public static String indexSuffix=".html/index.html";
    public String lessonUrl;
    public String exerciseFolder="/NCERT_EXERCISE_LESSON";
    public static String exemplarFolder="/NCERT_EXEMPLAR_LESSON";
    public int selectedIndex=0;
    public int subjectId = 0;


    public MathsSolvedPagerAdapter(FragmentManager fm, Bundle args, Context context) {
        super(fm, 0);
        this.args = args;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        SolvedQuestionMathsFragment solvedMathsFragment = new SolvedQuestionMathsFragment();
        MSConstants.solvedScreenType = 1;
        // Read on each call rather than stored, so a page built later uses whatever tab index the
        // activity holds at that moment.
        selectedIndex = SolvedQuestionActivityMaths.tabIndex;
        Bundle bundle = new Bundle();


        if (args != null) {
            subjectId = args.getInt("SUBJECT_ID");
        }

        bundle.putInt("SUBJECT_ID", subjectId);

        Prefs prefs = Prefs.getInstance(context);
        String gradesLessonids_ = "";
        if (subjectId == 2) {
            gradesLessonids_ = prefs.getGradeLessonIdsScience();
        } else {
            gradesLessonids_ = prefs.getSolvedQuestion();
        }

        ArrayList<Lesson> lessons;
        // For country Indonesia, the lesson ids kept in Prefs filter the list; otherwise every
        // lesson of the subject loads. lessons.get throws IndexOutOfBoundsException if
        // selectedIndex falls outside the loaded list.
        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            lessons = LessonHomeItem.loadLessonsFiltered(context, subjectId, gradesLessonids_);
        } else {
            lessons = LessonHomeItem.loadLessons(context, subjectId);
        }
        int lesNo = lessons.get(selectedIndex).position;
        int lessonId = lessons.get(selectedIndex).lessonId;
        String grade = MSConstants.getGradeCode(lessonId);

        // Grade 08 switches to other folder names and drops .html from the suffix. All other
        // grades reset to the default values, which matters because these fields outlive this
        // call.
        if(grade.equals("08")) {
            indexSuffix="/index.html";
            exerciseFolder="NCERT_NOTEBOOK_LESSON";
            exemplarFolder="/NCERT_EXAMPLAR_LESSON";
        } else {
            indexSuffix=".html/index.html";
            exerciseFolder="/NCERT_EXERCISE_LESSON";
            exemplarFolder="/NCERT_EXEMPLAR_LESSON";
        }
        String loadurl;
        switch (position) {
            case 0:

                solvedType = "NCERT";
                bundle.putInt("lesNo", lesNo);
                bundle.putInt("lessonId", lessonId);
                bundle.putString("SolvedQuestionType", solvedType);
                bundle.putInt(SolvedQuestionMathsFragment.BG_COLOR_KEY, Color.parseColor("#fde9ec"));
                lessonUrl = ResourceUtil.getDeliveryBaseUrl(lessonId) + exerciseFolder + lesNo + indexSuffix;
               // Grade 09 ignores the folder fields. lesNo 12 gives base + 12/NCERT/index.html,
               // and a lesNo below 10 first goes through ViewHelper.concatStringInt with a 0
               // prefix.
               if(grade.equals("09")) {
                   loadurl = ResourceUtil.getDeliveryBaseUrl(lessonId) + (lesNo > 9?lesNo:ViewHelper.concatStringInt("0",lesNo)) + "/" + "NCERT" + "/" +"index"+".html";
               } else {
                   loadurl = lessonUrl;
               }
                bundle.putString(SolvedQuestionMathsFragment.URL_KEY, loadurl);

                solvedMathsFragment.setArguments(bundle);

                return solvedMathsFragment;

            case 1:

                solvedType = "EXEMPLAR";
                bundle.putInt("lesNo", lesNo);
                bundle.putInt("lessonId", lessonId);
                bundle.putString("SolvedQuestionType", solvedType);
                bundle.putInt(SolvedQuestionMathsFragment.BG_COLOR_KEY, Color.parseColor("#dff4fe"));
                lessonUrl = ResourceUtil.getDeliveryBaseUrl(lessonId) + exemplarFolder + lesNo + indexSuffix;
                if(grade.equals("09")) {
                    // Lesson 15 of grade 09 loads lesson 14's folder: base +
                    // 14/EXEMPLAR/index.html.
                    if(lesNo == 15) {
                        loadurl = ResourceUtil.getDeliveryBaseUrl(lessonId) + (14) + "/" + "EXEMPLAR" + "/" +"index"+".html";
                    } else {
                        loadurl = ResourceUtil.getDeliveryBaseUrl(lessonId) + (lesNo > 9?lesNo:ViewHelper.concatStringInt("0",lesNo)) + "/" + "EXEMPLAR" + "/" +"index"+".html";
                    }

                } else if(grade.equals("08")) {
                    String url;
                    // Grade 08 exemplar lessons share folders: 3 and 4 map to 3_4, 6 and 7 to 6_7,
                    // 14 to 9, and 15 to 14_15. For lesNo 15 the URL is base +
                    // /NCERT_EXAMPLAR_LESSON + 14_15 + /index.html.
                    if(lesNo == 3  || lesNo == 4) {
                        url = "3_4";
                    } else if(lesNo == 6 || lesNo == 7) {
                        url = "6_7";
                    } else if(lesNo == 14) {
                        url = "9";
                    } else if(lesNo == 15) {
                        url = "14_15";
                    } else {
                        url = ViewHelper.concatStringInt("",lesNo);
                    }
                    loadurl = ResourceUtil.getDeliveryBaseUrl(lessonId) + (exemplarFolder) + url + indexSuffix;
                } else {
                    loadurl = lessonUrl;
                }

                bundle.putString(SolvedQuestionMathsFragment.URL_KEY, loadurl);

                solvedMathsFragment.setArguments(bundle);

                return solvedMathsFragment;

            default:


        }

        // Reached only for positions other than 0 and 1, which getCount never yields.
        return null;
    }

    @Override
    public int getCount() {

        return 2;
    }
}
