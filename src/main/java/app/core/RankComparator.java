/*
 * Orders QuizPayload objects by ascending level field, e.g. levels 2 and 4 give -1; equal levels
 * give 0.
 */
package app.core;

import app.assessment.quiz.QuizPayload;

import java.util.Comparator;

public class RankComparator implements Comparator {


    @Override
    public int compare(final Object a, final Object b) {

        QuizPayload l_queA= (QuizPayload) a;
        QuizPayload l_queB= (QuizPayload) b;
        return l_queA.level >= l_queB.level ? (l_queA.level == l_queB.level ? 0 : 1) : -1;

    }
}
