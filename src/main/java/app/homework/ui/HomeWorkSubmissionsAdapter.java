/*
 * RecyclerView adapter that lists students for a teacher. Each row shows the student's name, a
 * roll number, and a section name looked up in the sections JSON. A row whose status is 1 gets a
 * "View homework" label and a card click that opens ViewHWDetailsTeacherActivity. That click
 * passes the row's ids along with the adapter's teacherId, sections JSON and expiry. A row with
 * any other status clears both the label and the click listener. This matters because view holders
 * are recycled and would otherwise keep the previous row's label and click.
 */
package app.homework.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.ViewHWDetailsTeacherActivity;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//submission adapter for Teachers
public class HomeWorkSubmissionsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this list with the caller's list, so this empty initial list is
     * discarded.
     */
    public ArrayList <StudentRecord> items = new ArrayList<>();
    public String sectionsJson;
    public int teacherId;
    /**
     * Caller-supplied array that onBindViewHolder overwrites with section ids, indexed by each
     * section's position in class 8's list. It must be at least that long. A shorter array throws
     * ArrayIndexOutOfBoundsException, which is caught, and the section name is left empty unless
     * an earlier index already matched.
     */
    public int sectionIds [];
    public int expiry;
    /**
     * Caches the row's child views once per inflated row, so binding does not search the layout
     * each time. The Placeholder argument is ignored.
     */
    static class StudentViewHolder extends RecyclerView.ViewHolder {
        public TextView studentNameView, rollNumberView, submissionStatusView, sectionNameView;
        public CardView cardView;

        public StudentViewHolder(View itemView, Placeholder placeholder) {
            super(itemView);

            this.studentNameView = itemView.findViewById(R.id.studentName);
            this.rollNumberView = itemView.findViewById(R.id.rollNumber);
            this.submissionStatusView = itemView.findViewById(R.id.submissionStatus);
            this.cardView= itemView.findViewById(R.id.cardViewHWCheck);
            this.sectionNameView= itemView.findViewById(R.id.sectionName);
        }
    }


    /**
     * expiryDate is stored as expiry and forwarded unchanged to the detail screen. sectionsJson is
     * kept as a raw string and parsed again on every bind.
     */
    public HomeWorkSubmissionsAdapter(Context context, ArrayList<StudentRecord> items , String sectionsJson ,int teacherId, int[] sectionIds, int expiryDate){
        this.items = items;
        this.context = context;
        this.sectionsJson=sectionsJson;
        this.teacherId=teacherId;
        this.sectionIds=sectionIds;
        this.expiry=expiryDate;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.studentlist_homework_list_item, parent, false);
        // Placeholder is not used by the holder, so null is passed.
        RecyclerView.ViewHolder viewHolder = new StudentViewHolder (view , null);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeWorkSubmissionsAdapter.StudentViewHolder studentHolder = ((HomeWorkSubmissionsAdapter.StudentViewHolder) holder);
        Prefs.init(context);
        studentHolder.studentNameView.setText(items.get(position).name);
        StringBuilder sectionBuilder = ViewHelper.newBuilderWithString("Section ");
        String sectionName = "";
        // The student's section id is the value matched against each class-8 section_id below.
        int sectionId = items.get(position).sectionId;

        // Looks up the student's section name among the sections of class 8
        try {
            String sectionsMessage = "section " + sectionsJson;
            JSONArray classes = new JSONArray(sectionsJson);
            for (int classIndex = 0; classIndex < classes.length(); classIndex++) {
                JSONObject classObject = classes.optJSONObject(classIndex);
                // optInt returns 0 when class_id is missing or not numeric, so such entries are
                // skipped like any other non-8 class.
                if (Integer.parseInt("8") == classObject.optInt("class_id")) {
                    // If "class_sections" is absent, optJSONArray returns null. The length() call
                    // then throws, the catch below swallows it, and the row shows just "Section ".
                    JSONArray classSections = classObject.optJSONArray("class_sections");
                    for (int sectionIndex = 0; sectionIndex < classSections.length(); sectionIndex++) {
                        JSONObject section = classSections.optJSONObject(sectionIndex);
                        // Example: sections
                        // [{section_id:3,section_name:"A"},{section_id:5,section_name:"B"}] with a
                        // student sectionId of 5 write 3 and 5 into sectionIds[0] and
                        // sectionIds[1], and sectionName becomes "B". If two sections share the
                        // id, the later one wins.
                        sectionIds[sectionIndex] = section.optInt("section_id");
                        if (sectionIds[sectionIndex] == sectionId) {
                            sectionName = section.optString("section_name");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or lookup error is printed and leaves sectionName at its empty default.
            e.printStackTrace();
        }

        ViewHelper.appendStringAndSetText(sectionBuilder, sectionName, studentHolder.sectionNameView);
        // rollNumber is appended after "Roll No. " and set on its view in one step.
        ViewHelper.appendStringAndSetText(ViewHelper.newBuilderWithString("Roll No. "), items.get(position).rollNumber, studentHolder.rollNumberView);

        // Only status 1 makes a row clickable and labelled.
        if (items.get(position).status == 1) {
            studentHolder.submissionStatusView.setText("View homework");
            // The lambda reads items.get(position) when the card is tapped, using the position
            // from this bind.
            studentHolder.cardView.setOnClickListener(v -> {

                Intent intent = new Intent(context, ViewHWDetailsTeacherActivity.class);
                intent.putExtra("submissionId", items.get(position).submissionId);
                intent.putExtra("homeworkId", items.get(position).homeworkId);
                intent.putExtra("teacherId", teacherId);
                intent.putExtra("studentId", items.get(position).userId);
                intent.putExtra("schoolId", items.get(position).schoolId);
                // The whole sections JSON string is passed on, so the detail screen receives the
                // same class and section data.
                intent.putExtra("section", sectionsJson);
                intent.putExtra("sectionId", items.get(position).sectionId);
                intent.putExtra("expiry", expiry);
                String teacherMessage = "teacherId " + teacherId + " bhjkl " + items.get(position).userId;

                context.startActivity(intent);
            });
        } else {
            // Clearing the text and listener stops a recycled card from showing or opening a
            // previous student's homework.
            studentHolder.submissionStatusView.setText("");
            studentHolder.cardView.setOnClickListener(null);
        }
    }
}
