/*
 * Lists lessons for purchase as checkbox rows and records the choices in Prefs. Each bind reads
 * the lesson's stored status. Status 1 shows a checked, disabled box; status 0 shows a checked box
 * and counts it; any other value leaves the box unchecked and enabled. Tapping a box writes status
 * 0 or -1 back to Prefs, sets the lesson's selected flag, and adjusts checkedCount. It then
 * reports the change to the ItemSelectCallback that the constructor takes from the context. Each
 * row's icon comes from one of two typed arrays, chosen by subject and indexed by position.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemSelectCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.PurchasingLessonData;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class PurchasingLessonsAdapter extends RecyclerView.Adapter {

    
    public String subject="";
    
    public Prefs prefs;
    
    public Context context;
    
    /**
     * This is the context cast in the constructor, so the context passed in must implement
     * ItemSelectCallback or construction throws ClassCastException.
     */
    public ItemSelectCallback listener;
    
    public ArrayList<PurchasingLessonData> lessons;
    
    /**
     * Raised on every bind of a status-0 lesson as well as on each tap that checks a box. Example:
     * two status-0 rows that are each bound twice bring it to 4.
     */
    public int checkedCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchasingLessonHolder purchasingLessonHolder = (PurchasingLessonHolder) holder;
        // Exceptions are printed and the row keeps whatever was set before the failure.
        try {
            PurchasingLessonData lesson = lessons.get(position);
            // The two status checks together give three outcomes. Status 1 is disabled and
            // checked; status 0 is enabled by the else branch and then checked; any other value is
            // enabled and unchecked.
            if (prefs.getLessonStatus(lesson.getLessonId()) == 1) {
                purchasingLessonHolder.lessonCheckBox.setEnabled(false);
                purchasingLessonHolder.lessonCheckBox.setChecked(true);
            } else {
                purchasingLessonHolder.lessonCheckBox.setChecked(false);
                purchasingLessonHolder.lessonCheckBox.setEnabled(true);
            }
            if (prefs.getLessonStatus(lesson.getLessonId()) == 0) {
                purchasingLessonHolder.lessonCheckBox.setChecked(true);
                checkedCount++;
            }

            purchasingLessonHolder.lessonCheckBox.setText(lesson.getLessonName());
            purchasingLessonHolder.lessonNumText.setText(new StringBuilder().append("Lesson").append(" ").append(lesson.getLessonNumber()).toString());
            Resources resources = context.getResources();
            // Only the exact string "Maths" selects the maths icon set. Position indexes the array
            // directly, so lesson order must match icon order.
            TypedArray iconArray= subject.equals("Maths") ? resources.obtainTypedArray(R.array.lesson_icons_maths) : resources.obtainTypedArray(R.array.lesson_icons);
            purchasingLessonHolder.lessonIcon.setImageResource(iconArray.getResourceId(position, 0));
            // Setting the listener again on each bind replaces the one from the row's previous
            // lesson. The new listener captures this lesson and this position.
            purchasingLessonHolder.lessonCheckBox.setOnClickListener(view -> {
                // A CheckBox has already toggled itself before onClick runs, so isChecked here
                // gives the new state.
                if (purchasingLessonHolder.lessonCheckBox.isChecked()) {
                    purchasingLessonHolder.lessonCheckBox.setChecked(true);
                    lesson.setSelected(true);
                    prefs.setLessonStatus(lesson.getLessonId(), 0);
                    checkedCount++;
                } else {
                    purchasingLessonHolder.lessonCheckBox.setChecked(false);
                    lesson.setSelected(false);
                    prefs.setLessonStatus(lesson.getLessonId(), -1);
                    checkedCount--;
                }
                // Reports the lesson id, position, running count, subject and new checked state.
                listener.onItemSelected(lesson.getLessonId(), position,checkedCount, subject,purchasingLessonHolder.lessonCheckBox.isChecked());
            });
        }
        catch (Exception e){e.printStackTrace();}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchasing_lessons, parent, false);
        return new PurchasingLessonHolder(view);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(lessons.size() > 0)
        {count = lessons.size();}
        return count;
    }

    
    public class PurchasingLessonHolder extends RecyclerView.ViewHolder {

        
        public CheckBox lessonCheckBox;
        
        public TextView lessonNumText;
        
        public ImageView lessonIcon;

        public PurchasingLessonHolder(View itemView) {
            super(itemView);

            lessonCheckBox = (CheckBox) itemView.findViewById(R.id.cb_lessons);
            CardView lessonCard = (CardView) itemView.findViewById(R.id.cv_lessons);
            lessonNumText = (TextView) itemView.findViewById(R.id.txt_lessonnum);
            lessonIcon = (ImageView) itemView.findViewById(R.id.img_lesson);

        }
    }

    /**
     * Prefs comes from Prefs.getInstance, and the count starts at zero for each new adapter.
     */
    public PurchasingLessonsAdapter(Context context, ArrayList<PurchasingLessonData> lessons,String subject) {
        this.context = context;
        this.subject = subject;
        this.lessons = lessons;
        listener = (ItemSelectCallback) context;
        prefs = Prefs.getInstance(context);
        checkedCount = 0;
    }
}
