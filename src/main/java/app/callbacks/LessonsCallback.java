/*
 * Receives loaded lesson names together with a list of label counts.
 */
package app.callbacks;

import app.homework.ui.LabelCount;

import java.util.ArrayList;

public interface LessonsCallback {
    void onLessonsLoaded(ArrayList<String> names, ArrayList<LabelCount> lesArray);
}
