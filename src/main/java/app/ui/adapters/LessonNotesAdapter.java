/*
 * Binds lessons into numbered rows whose look depends on a parallel list of checked flags.
 * onBindViewHolder unescapes and HTML-parses each lesson name, then prefixes a number. The number
 * comes from a stored per-lesson value when the saved country code is Indonesia, and from the row
 * position otherwise. It then shows or hides the chevron. Taps on the title, and on the chevron of
 * checked rows, go through the two click listener classes, which read checkedStates at the tapped
 * position and pass it to listener.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class LessonNotesAdapter extends RecyclerView.Adapter {

    public interface OnLessonCheckedListener {
    }

    /**
     * These are parallel lists: checkedStates must hold a non-null entry at every index of
     * lessons, because binding unboxes checkedStates.get(position) directly.
     */
    public ArrayList<Lesson> lessons;
    public ArrayList<Boolean> checkedStates;

    public Context context;
    /**
     * The listener is stored under this interface type, but both click listeners cast it to
     * LessonCheckController when a tap arrives.
     */
    public OnLessonCheckedListener listener;


    public LessonNotesAdapter(Context context, ArrayList<Lesson> lessons, ArrayList<Boolean> checkedStates, int selectedPosition
            ,OnLessonCheckedListener listener) {
        this.lessons = lessons;
        this.context = context;
        this.listener = listener;
        this.checkedStates = checkedStates;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewHelper.inflateLayout(parent, R.layout.notes_item, parent, false);
        LessonViewHolder mh = new LessonViewHolder(view);
        return mh;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
        // The lesson name goes through StringEscapeUtils.a before HTML parsing.
        String result = StringEscapeUtils.unescapeHtml4(lessons.get(position).lessonName);

        // Setting lesson name with lesson number
        if (Prefs.getInstance(context).getCountryCode().equalsIgnoreCase("Indonesia")) {

            // The domain lesson number is expected to contain "Lesson ". Splitting "Lesson 3"
            // yields ["", "3"], giving "3. name". Without that substring, index 1 throws
            // ArrayIndexOutOfBoundsException. When the value is null, the title shows the name alone.
            String domainLesssonNumber= Prefs.getInstance(context).getDomainLessonNumber(lessons.get(position).lessonId);
            if (domainLesssonNumber !=null) {
                String[] nameToSplit = domainLesssonNumber.split("Lesson ");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    lessonViewHolder.titleView.setText(nameToSplit[1] + ". " + Html.fromHtml(result));
                } else {
                    lessonViewHolder.titleView.setText(nameToSplit[1] + ". " + Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY));
                }
            } else {
                lessonViewHolder.titleView.setText(Html.fromHtml(result));
            }
        }
        else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Outside Indonesia the number is the position plus one, so position 0 shows "1. "
                // followed by the name. Concatenating the Spanned into a String keeps only its
                // plain characters, so markup styling is not carried into the view.
                lessonViewHolder.titleView.setText((position + 1) + ". " + Html.fromHtml(result));
            } else {
                lessonViewHolder.titleView.setText((position+1)+". "+Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY));
            }
        }

        // Set the on click listener
        lessonViewHolder.titleView.setOnClickListener(new LessonTitleClickListener(this, position));

        // Set visibility state
        Boolean chevronVisible = checkedStates.get(position);
        // Recycled holders keep their previous state, so each branch sets both the text colour and
        // the chevron visibility. Unchecked rows get grey text and no chevron; checked rows get
        // dark text and a visible chevron with a fresh listener for this position.
        if (!chevronVisible) {
            lessonViewHolder.chevronIcon.setVisibility(View.GONE);
            lessonViewHolder.titleView.setTextColor(Color.parseColor("#9e9e9e"));
        }
        else {
            lessonViewHolder.titleView.setTextColor(Color.parseColor("#424242"));
            lessonViewHolder.chevronIcon.setVisibility(View.VISIBLE);
            lessonViewHolder.chevronIcon.setOnClickListener(new LessonChevronClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView chevronIcon;

        public LessonViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
            chevronIcon = itemView.findViewById(R.id.chevron);
        }
    }
}
