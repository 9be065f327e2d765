/*
 * Receives a clicked lesson item with its positions and image string.
 */
package app.callbacks;

import com.bradenor.dalbetro.adapter.LessonHomeItem;

public interface LessonClickCallback {
    void onLessonClicked(int position, int positionFinal, LessonHomeItem lessonItem, String imgResId);
}
