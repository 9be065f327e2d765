/*
 * Narrows BookmarkLessonAdapter's lessons to those whose names start with the typed text. Filter
 * runs performFiltering on a worker thread and publishResults on the UI thread, which swaps the
 * adapter's list and redraws it.
 */
package app.ui.adapters;

import android.widget.Filter;

import com.bradenor.dalbetro.db.bean.Lesson;

import java.util.ArrayList;
import java.util.List;

//text filter
public class LessonFilter extends Filter
{

    public final BookmarkLessonAdapter adapter;

    public LessonFilter(final BookmarkLessonAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence)
    {
        FilterResults filterResults = new FilterResults();

        List<Lesson> filteredChoices = new ArrayList<Lesson>();

        // Both sides are lower-cased in the default locale, so "al" matches "Algebra" and an empty
        // constraint matches every lesson. Each pass starts from filteredLessons, so typing a
        // shorter prefix widens the list again.
        String constraint = charSequence.toString().toLowerCase();


        for (int i = 0; i < BookmarkLessonAdapter.getFilteredLessons( adapter ).size(); i++)
        {
            Lesson choice = BookmarkLessonAdapter.getFilteredLessons( adapter ).get(i);

            if(choice.lessonName.toLowerCase().startsWith(constraint.toString()))
            {
                filteredChoices.add(choice);
            }
        }

        filterResults.count = filteredChoices.size();
        filterResults.values = filteredChoices;
        filterResults.values.toString();

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults)
    {
        // The matches become the adapter's lessons, the list that binding and the item count read.
        BookmarkLessonAdapter.setLessons(adapter,(List<Lesson>) filterResults.values);
        adapter.notifyDataSetChanged();
    }
}
