/*
 * Opens the bookmarked-lesson screen for a single lesson row. BookmarkLessonAdapter attaches an
 * instance only to rows that have at least one bookmark, and a click builds an Intent from the
 * stored lesson and the adapter's subject id.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.BookmarkLessonSpecificActivity;
import com.bradenor.dalbetro.db.bean.Lesson;

public class BookmarkClickListener implements View.OnClickListener
{

    public final BookmarkLessonAdapter adapter;
    public final Lesson lesson;

    public BookmarkClickListener(final BookmarkLessonAdapter adapter, final Lesson lesson)
    {
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view)
    {
        Intent start = new Intent(adapter.activity, BookmarkLessonSpecificActivity.class);
        start.putExtra("lessonNum",this.lesson.lessonNum);
        start.putExtra("lessonName",this.lesson.lessonName);
        start.putExtra("lessonId", this.lesson.lessonId);
        // The subject id is the value given to the adapter's constructor, read when the click
        // happens.
        start.putExtra("SUBJECT_ID", BookmarkLessonAdapter.getSubjectId( adapter ));

        adapter.activity.startActivity(start);
    }

}
