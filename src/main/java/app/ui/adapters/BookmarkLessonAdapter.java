/*
 * Shows bookmarked-lesson rows in a RecyclerView and filters them by name. Each bind formats the
 * lesson title, numbered by list position or, for the Indonesia country code, by a stored domain
 * lesson number. It then counts the lesson's rows in the local bookmark table to decide whether
 * the row is active and clickable. LessonFilter reads the list kept in filteredLessons and hands
 * its matches back through setLessons, which replaces lessons, the list that binding and the item
 * count use. Text size follows the device's screen-size class.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.SizeResolver;
import app.database.ActivityDbHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class BookmarkLessonAdapter extends RecyclerView.Adapter implements SizeResolver , Filterable
{

    /**
     * Rows that are bound and counted; setLessons replaces this list after each filter pass.
     */
    public List<Lesson> lessons;
    public Activity activity;
    public int subjectId;
    /**
     * Source list for filtering. In the shown code only the constructor assigns it, so every
     * filter pass starts from the list passed in, not from the previous result.
     */
    public List<Lesson> filteredLessons;


    public BookmarkLessonAdapter(android.app.Activity activity, List<Lesson> lessons, int subjectId)
    {
        this.activity = activity;
        this.lessons = lessons;
        // Both fields start as the same list object, and setLessons later points lessons elsewhere
        // without touching this one.
        this.filteredLessons = this.lessons;
        this.subjectId = subjectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_lesson_list_row, parent, false);

        BookmarkViewHolder bookmarkViewHolder = new BookmarkViewHolder(itemView);

        return bookmarkViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;

        Lesson lesson = lessons.get(position);

        String name = new StringBuilder("lesson").append(lessons.get(position)).append(":").append(position).toString();

        // Unescaping entities first turns an escaped tag such as &lt;b&gt; into a real tag, which
        // Html.fromHtml below then renders as styled text.
        String playlistItemName = StringEscapeUtils.unescapeHtml4(lesson.lessonName);

        String domainLesson;

        // For Indonesia the number comes from the stored domain lesson number, e.g. "Lesson 7"
        // gives "7. ". That value must contain "Lesson ". When it is null the name is shown
        // without a number.
        if(Prefs.getInstance(activity).getCountryCode().equalsIgnoreCase("Indonesia"))
        {
            domainLesson = Prefs.getInstance(activity).getDomainLessonNumber(lesson.lessonId);

            if(domainLesson != null)
            {
                String[] split_lessonnumber = domainLesson.split("Lesson ");

                // The one-argument fromHtml is used below API 24 (N); from N on, the overload
                // taking FROM_HTML_MODE_LEGACY is called instead.
                if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    bookmarkViewHolder.lessonNameView.setText(split_lessonnumber[1] + ". "+ Html.fromHtml(playlistItemName)  );
                else
                    bookmarkViewHolder.lessonNameView.setText(split_lessonnumber[1] + ". "+Html.fromHtml(playlistItemName, Html.FROM_HTML_MODE_LEGACY) );
            }
            else if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                bookmarkViewHolder.lessonNameView.setText(Html.fromHtml(playlistItemName));
            else
                bookmarkViewHolder.lessonNameView.setText(Html.fromHtml(playlistItemName, Html.FROM_HTML_MODE_LEGACY));
        }
        else
        {
            // Outside Indonesia the number is the 1-based list position, so row 0 reads "1. ".
            // After filtering, the numbers follow the filtered order.
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                bookmarkViewHolder.lessonNameView.setText( (position + 1) + ". "+ Html.fromHtml(playlistItemName)  );
            else
                bookmarkViewHolder.lessonNameView.setText( (position + 1) + ". "+Html.fromHtml(playlistItemName, Html.FROM_HTML_MODE_LEGACY) );
        }



        // A helper and a database handle are opened on every bind and closed near the end of the
        // same bind.
        ActivityDbHelper activityDbHelper = new ActivityDbHelper(activity);
        SQLiteDatabase database = activityDbHelper.getWritableDatabase();

        // Counts bookmarks for this lesson id under MSConstants.currentSubjectId, the global
        // current subject, not the adapter's subjectId field. Both values are bound as strings.
        String query = "select * from table_bookmark where lessonId = ? and subId = ? ";

        String[] args = {new StringBuilder("").append(lesson.lessonId).toString() ,
                new StringBuilder("").append(MSConstants.currentSubjectId).toString() };

        Cursor bookmarkCursor = database.rawQuery(query, args);

        bookmarkCursor.moveToFirst();
        final String finalString = String.valueOf(""+lesson.lessonNum)+"-"+bookmarkCursor.getCount();
        // With zero bookmarks the indicator is hidden, the text is greyed, and the click listener
        // is removed.
        if (bookmarkCursor.getCount() == 0) {
            bookmarkViewHolder.bookmarkIndicator.setVisibility(View.GONE);
            bookmarkViewHolder.lessonNameView.setTextColor(Color.parseColor("#9e9e9e"));
            bookmarkViewHolder.rowLayout.setOnClickListener(null);

        }
        else
        {
            bookmarkViewHolder.lessonNameView.setTextColor(Color.parseColor("#424242"));
            bookmarkViewHolder.bookmarkIndicator.setVisibility(View.VISIBLE);
            bookmarkViewHolder.rowLayout.setOnClickListener(new BookmarkClickListener( this, lesson ));
        }
        bookmarkCursor.close();
        activityDbHelper.close();
        // Masking screenLayout keeps only the size class. Large gives 18, normal 16 and small 14;
        // any other class, such as xlarge or undefined, keeps the default 18. setTextSize(float)
        // takes scaled pixels.
        int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int textSize = 18;
        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                textSize = 18;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                textSize = 16;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                textSize = 14;
                break;
        }
        bookmarkViewHolder.lessonNameView.setTextSize(textSize);
    }

    @Override
    public int getItemCount()
    {
        return lessons.size();
    }

    /**
     * Uses width as an index into lessons and returns that lesson's name; height is ignored.
     */
    @Override
    public String describeSize(int width, int height)
    {
        return lessons.get( width ).lessonName;
    }

    @Override
    public int resolveWidth(int availableWidth, int height)
    {
        return availableWidth;
    }


    /**
     * Holds the row's bookmark indicator, title and clickable row layout, looked up once when the
     * row is inflated.
     */
    class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public ImageView bookmarkIndicator;

        public TextView lessonNameView;

        public RelativeLayout rowLayout;


        public BookmarkViewHolder(View itemView)
        {
            super(itemView);

            bookmarkIndicator = (ImageView) itemView.findViewById(R.id.bookmark_is_in_indicator);

            lessonNameView = (TextView) itemView.findViewById(R.id.lessonName);

            rowLayout = (RelativeLayout) itemView.findViewById(R.id.bookmark_lesson_row);
        }


    }

    @Override
    public Filter getFilter()
    {
        // Each call returns a new LessonFilter bound to this adapter.
        return new LessonFilter(this);
    }

    public static int getSubjectId(final BookmarkLessonAdapter adapter)
    {
        return adapter.subjectId;
    }

    /**
     * Replaces only lessons, not filteredLessons, and returns the list passed in. The caller must
     * then call notifyDataSetChanged, as LessonFilter does.
     */
    public static List<Lesson> setLessons(final BookmarkLessonAdapter bookmarkLessonAdapter, final List<Lesson> lessons)
    {
            bookmarkLessonAdapter.lessons = lessons;
            return lessons;
    }

    public static List<Lesson> getFilteredLessons(final BookmarkLessonAdapter bookmarkLessonAdapter)
    {
        return bookmarkLessonAdapter.filteredLessons;
    }
}
