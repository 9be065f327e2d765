/*
 * RecyclerView adapter that shows a student's own attendance, one PersonalAttendanceRecord per
 * row_studentpersonalattendance row. onCreateViewHolder builds a PersonalViewHolder that caches
 * the row's views, and onBindViewHolder fills it from the record at that position. A row shows the
 * status letter, a formatted date, either a start and end time or a single taken-at time, and a
 * green or red status badge. Timestamps go through formatDate, which reparses them in the default
 * zone, and then through formatTime, which reads the result as GMT and prints it in the default
 * zone.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class PersonalAttendanceAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which is kept by reference and read by position on every
     * bind.
     */
    public ArrayList<PersonalAttendanceRecord> records = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only PersonalViewHolder instances.
        PersonalAttendanceAdapter.PersonalViewHolder holder = (PersonalAttendanceAdapter.PersonalViewHolder)viewHolder;

        // An exception, such as a null status reaching equals, is printed and ends the bind at
        // that step. Views not yet set then keep what an earlier row put in them.
        try {
            PersonalAttendanceAdapter.PersonalViewHolder.getInitialText(holder).setText(ViewHelper.newBuilderWithString("").append(this.records.get(position).attendanceStatus).toString());
            // The 'Z' in the input pattern is a quoted literal, so the text is read and printed in
            // the same default zone. The weekday, month, day and year label therefore has no zone
            // shift.
            String dateLabel = this.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "EEE, MMM d, yyyy", this.records.get(position).attendanceDate);
            PersonalAttendanceAdapter.PersonalViewHolder.getDateText(holder).setText(ViewHelper.newBuilderWithString("").append(dateLabel).toString());
            GradientDrawable background;
            // Only present records with offlineAttendance 0 show a start and end time; offline
            // records and absent ones show the single taken-at time.
            if(this.records.get(position).offlineAttendance == 0 && this.records.get(position).attendanceStatus.equals("P")) {
                // Both layouts are set on every bind, so a recycled row never shows both.
                PersonalAttendanceAdapter.PersonalViewHolder.getTimeLayout(holder).setVisibility(View.VISIBLE);
                PersonalAttendanceAdapter.PersonalViewHolder.getTakenAtLayout(holder).setVisibility(View.GONE);
                String startDateTime = this.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", this.records.get(position).startTime);
                String endDateTime = this.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", this.records.get(position).endTime);
                // formatDate yields default-zone text that formatTime reads as GMT, so each time
                // moves by the device offset. In a zone five hours ahead of GMT, 09:30:00 is shown
                // as 14:30:00.
                String startTime = this.formatTime(startDateTime);
                String endTime = this.formatTime(endDateTime);
                PersonalAttendanceAdapter.PersonalViewHolder.getStartTimeText(holder).setText(startTime);
                PersonalAttendanceAdapter.PersonalViewHolder.getEndTimeText(holder).setText(endTime);
            } else {
                PersonalAttendanceAdapter.PersonalViewHolder.getTimeLayout(holder).setVisibility(View.GONE);
                PersonalAttendanceAdapter.PersonalViewHolder.getTakenAtLayout(holder).setVisibility(View.VISIBLE);
                // This goes through formatDate and then formatTime, as in the range branch, so
                // the taken-at time is shifted from GMT to the default zone.
                String takenAtTime = this.formatTime(this.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", this.records.get(position).startTime));
                PersonalAttendanceAdapter.PersonalViewHolder.getTakenAtText(holder).setText(takenAtTime);
            }

            // Any status other than exactly "P" is shown as ABSENT.
            if(this.records.get(position).attendanceStatus.equals("P")) {
                PersonalAttendanceAdapter.PersonalViewHolder.getInitialText(holder).setTextColor(Color.parseColor("#ffffff"));
                PersonalAttendanceAdapter.PersonalViewHolder.getStatusText(holder).setText("PRESENT");
                PersonalAttendanceAdapter.PersonalViewHolder.getStatusText(holder).setTextColor(Color.parseColor("#388E3C"));
                // Three equal colour stops make the gradient a solid fill, and shape 1 is
                // GradientDrawable.OVAL.
                int[] presentColors = new int[]{Color.parseColor("#00a359"), Color.parseColor("#00a359"), Color.parseColor("#00a359")};
                background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, presentColors);
                background.setCornerRadius(8.0F);
                background.setShape(1);
            } else {
                PersonalAttendanceAdapter.PersonalViewHolder.getInitialText(holder).setTextColor(Color.parseColor("#ffffff"));
                PersonalAttendanceAdapter.PersonalViewHolder.getStatusText(holder).setText("ABSENT");
                PersonalAttendanceAdapter.PersonalViewHolder.getStatusText(holder).setTextColor(Color.parseColor("#D32F2F"));
                int[] absentColors = new int[]{Color.parseColor("#D61F1F"), Color.parseColor("#D61F1F"), Color.parseColor("#D61F1F")};
                background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, absentColors);
                background.setCornerRadius(8.0F);
                background.setShape(1);
            }

            // Set after the branch, so both badge colours go through the same call.
            PersonalAttendanceAdapter.PersonalViewHolder.getInitialLayout(holder).setBackground(background);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses this one layout.
        View view = ViewHelper.inflateLayout(parent, R.layout.row_studentpersonalattendance, parent, false);
        PersonalAttendanceAdapter.PersonalViewHolder holder = new PersonalAttendanceAdapter.PersonalViewHolder(view, (HolderMarker)null);
        return holder;
    }

    public PersonalAttendanceAdapter(Context context, ArrayList<PersonalAttendanceRecord> records) {
        // The Context argument is not stored.
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // size is never negative, so both branches return the list size, and an empty list gives 0
        // rows.
        return this.records.size() > 0?this.records.size():0;
    }

    /**
     * Returns the HH:mm:ss part of dd/MM/yyyy HH:mm:ss text, read as GMT and written in the
     * default zone. Unparseable or empty input, such as a failed formatDate result, is printed and
     * gives an empty string.
     */
    public String formatTime(String dateTime) {
        String result = "";

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = inputFormat.parse(dateTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
            result = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // Expects the input pattern, the output pattern and the date text, in that order.
    public String formatDate(String... args) {
        // An empty result means the text did not match args[0]. Only ParseException is caught, so
        // fewer than three arguments or a bad pattern throws to the caller. Both formats use the
        // default zone.
        String result = "";

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(args[0]);
            SimpleDateFormat outputFormat = new SimpleDateFormat(args[1]);
            Date date = inputFormat.parse(args[2]);
            result = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binds need no findViewById.
     */
    public class PersonalViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout takenAtLayout;
        public LinearLayout timeLayout;
        public LinearLayout initialLayout;
        public TextView initialText;
        public TextView dateText;
        public TextView statusText;
        public TextView startTimeText;
        public TextView endTimeText;
        public TextView takenAtText;

        public PersonalViewHolder(View view, HolderMarker marker) {
            super(view);
            this.takenAtLayout = (LinearLayout)view.findViewById(R.id.ll_attendancetakenat);
            this.timeLayout = (LinearLayout)view.findViewById(R.id.ll_attendancetime);
            this.initialLayout = (LinearLayout)view.findViewById(R.id.ll_attendanceinitial);
            this.initialText = (TextView)view.findViewById(R.id.txt_attendanceinitial);
            this.dateText = (TextView)view.findViewById(R.id.txt_attendancedate);
            this.statusText = (TextView)view.findViewById(R.id.txt_attendancestatus);
            this.startTimeText = (TextView)view.findViewById(R.id.txt_starttime);
            this.endTimeText = (TextView)view.findViewById(R.id.txt_endtime);
            this.takenAtText = (TextView)view.findViewById(R.id.txt_attendancetakenat);
        }

        /**
         * Static accessors take a holder and return its cached view.
         */
        public static TextView getInitialText(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.initialText;
        }

        public static TextView getDateText(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.dateText;
        }

        public static LinearLayout getTimeLayout(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.timeLayout;
        }

        public static LinearLayout getTakenAtLayout(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.takenAtLayout;
        }

        public static TextView getStartTimeText(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.startTimeText;
        }

        public static TextView getEndTimeText(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.endTimeText;
        }

        public static TextView getTakenAtText(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.takenAtText;
        }

        public static TextView getStatusText(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.statusText;
        }

        public static LinearLayout getInitialLayout(PersonalAttendanceAdapter.PersonalViewHolder holder) {
            return holder.initialLayout;
        }

    }
}
