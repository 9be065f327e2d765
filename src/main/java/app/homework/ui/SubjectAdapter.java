/*
 * RecyclerView adapter that lists online-class entries. Each row shows the subject name, its first
 * letter on a coloured oval badge, and the entry's message. A tap on the join text or the join
 * layout looks up the ClassDetail at the row's current position and hands it to the listener's
 * startOnlineClass, which requires the listener to be a ClassSessionDialog. The list is held by
 * reference and is never replaced by this class.
 */
package app.homework.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter {
    public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout subjectLayout;
        public TextView subjectText;
        public TextView subjectInitialText;
        public LinearLayout joinClassLayout;
        public TextView joinClassText;
        public TextView messageText;

        public SubjectViewHolder(View itemView, ViewHolderMarker marker) {
            super(itemView);
            this.subjectLayout = itemView.findViewById(R.id.ll_subject);
            this.subjectText = itemView.findViewById(R.id.txt_subject);
            this.subjectInitialText = itemView.findViewById(R.id.txt_subjectinitial);
            this.joinClassLayout = itemView.findViewById(R.id.ll_joinclass);
            this.joinClassText = itemView.findViewById(R.id.txt_joinclass);
            this.messageText = itemView.findViewById(R.id.txt_msg);
            // Only the two join controls get this click handler; taps on the subject badge or the
            // message do nothing here.
            this.joinClassLayout.setOnClickListener(this);
            this.joinClassText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.ll_joinclass: 
                case R.id.txt_joinclass: {
                    EmptyMarker clickListener = SubjectAdapter.this.listener;
                    // getAdapterPosition ties the lookup to the row's current place in the list.
                    // The cast on the next step throws ClassCastException if the listener is not a
                    // ClassSessionDialog.
                    ClassDetail item = SubjectAdapter.this.subjects.get(this.getAdapterPosition());
                    ((ClassSessionDialog)clickListener).startOnlineClass(item);
                }
            }
        }
    }

    public Context context;
    public EmptyMarker listener;
    public ArrayList<ClassDetail> subjects;

    /**
     * Stores the given list by reference; the listener is used only by the click handler.
     */
    public SubjectAdapter(Context context, ArrayList<ClassDetail> subjects, EmptyMarker listener) {
        super();
        this.subjects = new ArrayList<>();
        this.context = context;
        this.subjects = subjects;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int count = this.subjects.size();
        if(count > 0) {
            count = this.subjects.size();
        }
        else {
            count = 0;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        try {
            viewHolder.subjectText.setText(this.subjects.get(position).subject.message);
            viewHolder.subjectInitialText.setTextColor(Color.parseColor("#ffffff"));
            TextView initialText = viewHolder.subjectInitialText;
            StringBuilder initial = new StringBuilder();
            initial.append("");
            // Takes the first character of the subject name, for example "Maths" gives "M". An
            // empty name throws StringIndexOutOfBoundsException here, and the catch below swallows
            // it after the full name has already been set.
            initial.append(this.subjects.get(position).subject.message.charAt(0));
            initialText.setText(initial.toString());
            viewHolder.subjectText.setTextColor(this.context.getResources().getColor(R.color.black));
            // Three equal colours make the gradient a solid colorPrimaryDark fill.
            int[] colors = new int[3];
            colors[0] = this.context.getResources().getColor(R.color.colorPrimaryDark);
            colors[1] = this.context.getResources().getColor(R.color.colorPrimaryDark);
            colors[2] = this.context.getResources().getColor(R.color.colorPrimaryDark);
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            background.setCornerRadius(8f);
            // Shape 1 is GradientDrawable.OVAL, so the badge background is drawn as an oval.
            background.setShape(1);
            viewHolder.subjectLayout.setBackground(background);
            viewHolder.messageText.setText(this.subjects.get(position).message);
        }
        catch(Exception e) {
            // Any binding failure is printed and skipped, which leaves the row with whatever was
            // set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.row_onlineclasses, parent, false);
        // The marker argument is passed as null; the holder constructor never reads it.
        return new SubjectViewHolder(view, null);
    }
}
