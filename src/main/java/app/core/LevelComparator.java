/*
 * Orders Quizs objects by ascending getLevel, e.g. levels 3 and 5 give -1; equal levels give 0.
 */
package app.core;

import com.bradenor.dalbetro.interaction.common.components.Quizs;

import java.util.Comparator;

public class LevelComparator implements Comparator {


    @Override
    public int compare(final Object a, final Object b) {

       Quizs l_queA= (Quizs) a;
       Quizs l_queB= (Quizs) b;
        return l_queA.getLevel() >= l_queB.getLevel() ? (l_queA.getLevel() == l_queB.getLevel() ? 0 : 1) : -1;

    }
}
