/*
 * Binds a list of HomeworkFile entries to cards, one card per item with no header row. Each card
 * shows the title, the description HTML as styled text, dates, subject, teacher and submission
 * state. Tapping a card starts ViewHWDetailsStudentActivity with the homework, teacher, student,
 * school and section ids and an expired flag as extras. The student id comes from Prefs at bind
 * time.
 */
package app.homework.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.ViewHWDetailsStudentActivity;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class HomeworkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int schoolId;
    String section;
    /**
     * The constructor replaces this with its list; getItemCount and every bind read it, so it must
     * not be null.
     */
    ArrayList<HomeworkFile> items = new ArrayList<>();
    private Context context;
    /**
     * Shared across rows; each click recomputes it from the clicked item just before putting it
     * into the intent.
     */
    int expired = 0;


    public HomeworkListAdapter(Context cntxt, ArrayList<HomeworkFile> list, int id, String section) {

        this.items = list;
        this.context = cntxt;
        this.schoolId = id;
        this.section = section;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.homework_teacher_list_item, parent, false);
        return new HomeworkHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeworkHolder viewHolder = (HomeworkHolder) holder;
        final Prefs prefs = Prefs.getInstance(context);
        viewHolder.descriptionText.setText(Html.fromHtml(items.get(position).description));
        viewHolder.titleText.setText(items.get(position).title);

        viewHolder.dateText.setText(items.get(position).createdOn);
        viewHolder.subjectNameText.setText(items.get(position).getSubjectNameKey());

       // The teacher line reads "Given by " followed by teacherName.
       ViewHelper.appendStringAndSetText ( ViewHelper.newBuilderWithString ( "Given by " ), items.get ( position ).teacherName, viewHolder.teacherNameText );

        viewHolder.teacherNameText.setVisibility ( View.VISIBLE );
        // dueDate must be non-null. An empty value hides the expiry block with INVISIBLE, which
        // keeps its space in the card, rather than GONE.
        if (items.get ( position ).dueDate.equals ( "" )) {
            viewHolder.expiryLayout.setVisibility ( View.INVISIBLE );
        } else {
            viewHolder.expiryLayout.setVisibility ( View.VISIBLE );
            viewHolder.expiryText.setText ( items.get ( position ).dueDate );

        }

        // A subject name of "Science" in any letter case gives the icon one background color;
        // every other subject gets the other color.
        if (items.get(position).getSubjectNameKey().equalsIgnoreCase("Science")) {
            ResourceUtil.setBackgroundCompat(viewHolder.subjectIconLayout, ResourceUtil.createColorStateDrawable("#014c40", "#014c40", 180));

        } else {
            ResourceUtil.setBackgroundCompat(viewHolder.subjectIconLayout, ResourceUtil.createColorStateDrawable("#eb1d65", "#eb1d65", 180));

        }

        // These cards never show the check, edit, delete or submission controls as editable; the
        // controls are set on every bind because holders are recycled.
        viewHolder.checkText.setText("View Homework");
        viewHolder.submissionCard.setVisibility(View.GONE);
        viewHolder.editText.setVisibility(View.GONE);
        viewHolder.deleteText.setVisibility(View.GONE);
        // A submissionId of 0 hides the status line; any other value shows "Submitted to teacher".
        if (items.get ( position ).submissionId == 0) {
            viewHolder.statusText.setVisibility(View.GONE);
        } else {
            viewHolder.statusText.setVisibility ( View.VISIBLE );
            viewHolder.statusText.setText ( "Submitted to teacher" );
        }
        try {
            viewHolder.clickCard.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick(View v) {

                    // dueTime is compared with System.currentTimeMillis() as doubles: expired
                    // becomes 1 when dueTime is later than now and 0 otherwise, so dueTime 2000
                    // with now 1000 gives 1.
                    double time = items.get ( position ).dueTime;
                    double current = System.currentTimeMillis ();
                    try {
                        if (time > current) {
                            expired = 1;
                        } else {
                            expired = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }

                    // position is the value captured at bind time and items is read again on
                    // click, so the extras come from whichever item holds that index then.
                    Intent i = new Intent ( context, ViewHWDetailsStudentActivity.class );
                    i.putExtra ( "homeworkId", items.get ( position ).id );
                    i.putExtra ( "teacherId", items.get ( position ).createdBy );
                    i.putExtra ( "studentId", prefs.getUserId () );
                    i.putExtra ( "schoolId", schoolId );
                    i.putExtra ( "section", section );
                    i.putExtra ( "expired", expired );
                    context.startActivity ( i );

                }
            } );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public int getItemCount() {
        return items.size ();
    }


    /**
     * Caches the views of homework_teacher_list_item; onBindViewHolder changes only some of them.
     */
    static class HomeworkHolder extends RecyclerView.ViewHolder {

        TextView titleText, descriptionText, teacherNameText, statusText, dateText, subjectNameText, editText, deleteText, checkText, expiryText;
        CardView submissionCard, clickCard;
        RelativeLayout subjectIconLayout;
        LinearLayout expiryLayout;


        public HomeworkHolder(View v) {
            super(v);

            titleText = (TextView) v.findViewById(R.id.title);
            dateText = (TextView) v.findViewById(R.id.date);
            descriptionText = (TextView) v.findViewById(R.id.description);
            editText = (TextView) v.findViewById(R.id.edit);
            deleteText = (TextView) v.findViewById(R.id.deleteButton);
            checkText = (TextView) v.findViewById(R.id.checkText);
            clickCard = (CardView) v.findViewById(R.id.cardClick);
            submissionCard = (CardView) v.findViewById(R.id.viewSubmission);
            RelativeLayout buttonLayout = (RelativeLayout) v.findViewById(R.id.buttonLay);
            statusText = (TextView) v.findViewById(R.id.status);
            subjectNameText = (TextView) v.findViewById(R.id.subjectName);
            expiryText = (TextView) v.findViewById(R.id.expiryDate);
            subjectIconLayout = (RelativeLayout) v.findViewById ( R.id.subjectIconWrap);
            teacherNameText=(TextView)v.findViewById(R.id.teacherName);
            expiryLayout=(LinearLayout)v.findViewById(R.id.expiryDateLay);
        }
    }
}
