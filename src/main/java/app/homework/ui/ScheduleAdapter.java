/*
 * Shows LessonSchedule entries in a RecyclerView, one row per entry. Each holder finds an icon and
 * seven text views in a fixed id order. onBindViewHolder fills them by index: class-section, a
 * subject label derived from subjectKey, lesson number, lesson name, session, time, and date with
 * day.
 */
package app.homework.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView[] columnViews;
        /**
         * The position of each id here is the column index used by onBindViewHolder's switch, so
         * reordering ids changes which value lands in which view.
         */
        public int[] columnIds = {R.id.classSection ,R.id.subjectName,R.id.lessonNum,R.id.lessonName,R.id.session, R.id.time,R.id.date};

        public ScheduleViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            // Sized from columnIds so that each index pairs an id with its TextView.
            columnViews = new TextView[columnIds.length];
            columnViews = new TextView[columnIds.length];
            iconView = (ImageView) view.findViewById(R.id.lesson_icon);
            for(int index=0;index<columnIds.length;index++) {
                columnViews[index] = (TextView)view.findViewById(columnIds[index]);
            }
        }
    }


    public ArrayList<LessonSchedule> lessons = new ArrayList<LessonSchedule>();
    public Context context;



    /**
     * Keeps the caller's list itself, so after the caller changes it, the adapter must be told
     * through RecyclerView's notify methods.
     */
    public ScheduleAdapter(Context context,ArrayList<LessonSchedule> lessons) {
        this.lessons     = lessons;
        this.context    = context;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.class_schedule_list_item, parent, false);

        // The holder gets a null click listener, so this adapter attaches no click handling to
        // rows.
        ScheduleViewHolder vh = new ScheduleViewHolder(view,null);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ScheduleViewHolder holder, final int position) {

        ImageView iconImageView = holder.iconView;
        TextView[] columnsText = holder.columnViews;

        // The column count comes from the holder's id array, so index runs from 0 to 6 for the
        // seven ids.
        int columnCount = holder.columnIds.length;
        // selectedIndex is passed straight to setImageResource as a drawable resource id.
        iconImageView.setImageResource(lessons.get(position).selectedIndex);

        for(int index = 0;index < columnCount;index++) {
            String columnValue;
            switch(index)
            {
                case 0:
                columnValue = lessons.get(position).classSectionKey;
                    break;
                case 1:
                    // Keys "1", "3", "5" and "7" give Maths, keys "2", "4", "6" and "8" give
                    // Science, and any other key, such as "9", gives Test.
                    if(lessons.get(position).subjectKey.equals("1") ||lessons.get(position).subjectKey.equals("3") || lessons.get(position).subjectKey.equals("5")
                            || lessons.get(position).subjectKey.equals("7"))
                    {
                        columnValue = "Maths";
                    }
               else if(lessons.get(position).subjectKey.equals("2") || lessons.get(position).subjectKey.equals("4") || lessons.get(position).subjectKey.equals("6")
                            || lessons.get(position).subjectKey.equals("8"))
                    {
                        columnValue = "Science";
                    }
                    else
                    columnValue     = "Test";
                    break;
                case 2:
                    columnValue     = lessons.get(position).lessonNumberKey;
                    break;
                case 3:
                    columnValue     = lessons.get(position).lessonNameKey;
                    break;
                case 4:
                    columnValue     = lessons.get(position).sessionKey;
                    break;
                case 5:
                    columnValue     = lessons.get(position).timesKey;
                    break;
                case 6:
                    // The date column joins datesKey and the day from getDayKey with a comma and a
                    // space.
                    columnValue     = lessons.get(position).datesKey + ", " + lessons.get(position).getDayKey();
                    break;
                case 7:
                    columnValue     = lessons.get(position).getDayKey();
                    break;
                default:
                    columnValue     = null;
                    break;
            }
            // Each case assigns columnValue, so every column view gets the value computed for its
            // index.
            columnsText[index].setText(columnValue);
        }
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
