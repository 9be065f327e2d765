/*
 * Lists lessons as numbered rows in a RecyclerView and passes row clicks to the listener through
 * PositionClickListener. Each lesson name is HTML-unescaped, rendered from HTML, and given a
 * number prefix. For Indonesia the prefix is the lesson's stored domain number; otherwise it is
 * the row position plus one.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class LessonListAdapter extends RecyclerView.Adapter{

    public ArrayList<Lesson> lessons;
    public Context context;

    /**
     * Declares no methods. PositionClickListener casts the listener to LessonNotesFragment before
     * calling it, so any listener passed in must be that fragment.
     */
    public interface OnLessonClickListener{

    }

    public OnLessonClickListener listener;

    public LessonListAdapter(Context context, ArrayList<Lesson> lessons,int subjectId, OnLessonClickListener listener){
        this.lessons = lessons;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflates with the parent for layout parameters but leaves attaching to RecyclerView.
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent,false);
        return new LessonViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
        // Decodes entities first, so markup stored in escaped form, such as &lt;b&gt;, reaches
        // Html.fromHtml as real tags.
        String formatedText = StringEscapeUtils.unescapeHtml4(lessons.get(position).lessonName);
        // For Indonesia, the number is the text after "Lesson " in the stored domain number, so
        // "Lesson 4" shows as "4. name". The stored value must contain "Lesson ", or index 1 does
        // not exist. A null value shows the name without a number.
        if (Prefs.getInstance(context).getCountryCode().equalsIgnoreCase("Indonesia")){
            String lesson=Prefs.getInstance(context).getDomainLessonNumber(lessons.get(position).lessonId);
            if (lesson!=null){
                String[] LessonNumfromLesson =lesson.split("Lesson ");
                // API 24 and later use the overload that takes flags; older versions have only the
                // one-argument fromHtml. Joining the result to a String keeps its plain text only.
                if (android.os.Build.VERSION.SDK_INT < 24)
                    lessonViewHolder.lessonText.setText(LessonNumfromLesson[1]+". "+ Html.fromHtml(formatedText));
                else
                    lessonViewHolder.lessonText.setText(LessonNumfromLesson[1]+". "+Html.fromHtml(formatedText, Html.FROM_HTML_MODE_LEGACY));
            } else if (android.os.Build.VERSION.SDK_INT < 24)
                lessonViewHolder.lessonText.setText(Html.fromHtml(formatedText));
            else
                lessonViewHolder.lessonText.setText(Html.fromHtml(formatedText, Html.FROM_HTML_MODE_LEGACY));
        }else{
            if (android.os.Build.VERSION.SDK_INT < 24)
                lessonViewHolder.lessonText.setText((position+1)+". "+ Html.fromHtml(formatedText));
            else
                lessonViewHolder.lessonText.setText((position+1)+". "+ Html.fromHtml(formatedText, Html.FROM_HTML_MODE_LEGACY));
        }
        // Each bind creates a new listener that carries this row's position.
        lessonViewHolder.lessonText.setOnClickListener(new PositionClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder{
        public TextView lessonText;

        public LessonViewHolder(View itemView){
            super(itemView);
            lessonText = itemView.findViewById(R.id.text);
        }
    }

}
