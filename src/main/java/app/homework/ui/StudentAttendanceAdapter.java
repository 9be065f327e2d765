/*
 * RecyclerView adapter that lists students on the attendance screen, one UserProfile per
 * row_studentattendance row. Each bind shows the name's first letter and the full name, a fixed
 * N.A. in the email slot, and a PRESENT or ABSENT badge chosen from the record's email field.
 * Present rows also show start and end times parsed from the phone and address fields. formatTime
 * moves those times from GMT into the device's default zone.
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

public class StudentAttendanceAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, kept by reference and read by position on each bind.
     */
    public ArrayList<UserProfile> records = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only StudentViewHolder instances.
        StudentAttendanceAdapter.StudentViewHolder holder = (StudentAttendanceAdapter.StudentViewHolder)viewHolder;

        // An exception, such as an empty name making charAt(0) throw, is printed and stops the
        // bind at that step. Views not yet set keep an earlier row's content.
        try {
            UserProfile record = this.records.get(position);
            // Only the first character is shown, so a name starting with A shows A.
            StudentAttendanceAdapter.StudentViewHolder.getInitialText(holder).setText(ViewHelper.newBuilderWithString("").append(record.getName().charAt(0)).toString());
            StudentAttendanceAdapter.StudentViewHolder.getNameText(holder).setText(record.getName());
            StudentAttendanceAdapter.StudentViewHolder.getEmailText(holder).setText("N.A.");
            // phone and address are read as timestamps in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form. Text
            // that fails to parse gives an empty string here, and then again from formatTime.
            String startDateTime = this.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", record.phone);
            String endDateTime = this.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", record.address);
            // In a zone two hours behind GMT, a timestamp clock of 10:00:00 is shown as 08:00:00.
            String startTime = this.formatTime(startDateTime);
            String endTime = this.formatTime(endDateTime);
            GradientDrawable background;
            // Only email text starting with P counts as present; a null email throws here and is
            // caught below.
            if(record.email.startsWith("P")) {
                StudentAttendanceAdapter.StudentViewHolder.getInitialText(holder).setTextColor(Color.parseColor("#ffffff"));
                StudentAttendanceAdapter.StudentViewHolder.getStatusText(holder).setText("PRESENT");
                StudentAttendanceAdapter.StudentViewHolder.getStatusText(holder).setTextColor(Color.parseColor("#388E3C"));
                int[] presentColors = new int[]{Color.parseColor("#00a359"), Color.parseColor("#00a359"), Color.parseColor("#00a359")};
                background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, presentColors);
                background.setCornerRadius(8.0F);
                background.setShape(1);
                StudentAttendanceAdapter.StudentViewHolder.getInitialLayout(holder).setBackground(background);
                StudentAttendanceAdapter.StudentViewHolder.getStartTimeText(holder).setText(startTime);
                StudentAttendanceAdapter.StudentViewHolder.getEndTimeText(holder).setText(endTime);
            } else {
                StudentAttendanceAdapter.StudentViewHolder.getInitialText(holder).setTextColor(Color.parseColor("#ffffff"));
                StudentAttendanceAdapter.StudentViewHolder.getStatusText(holder).setText("ABSENT");
                StudentAttendanceAdapter.StudentViewHolder.getStatusText(holder).setTextColor(Color.parseColor("#D32F2F"));
                int[] absentColors = new int[]{Color.parseColor("#D61F1F"), Color.parseColor("#D61F1F"), Color.parseColor("#D61F1F")};
                background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, absentColors);
                background.setCornerRadius(8.0F);
                background.setShape(1);
                StudentAttendanceAdapter.StudentViewHolder.getInitialLayout(holder).setBackground(background);
                // Absent rows clear both times, so a recycled row does not keep a present row's
                // times.
                StudentAttendanceAdapter.StudentViewHolder.getStartTimeText(holder).setText("");
                StudentAttendanceAdapter.StudentViewHolder.getEndTimeText(holder).setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses this layout.
        View view = ViewHelper.inflateLayout(parent, R.layout.row_studentattendance, parent, false);
        StudentAttendanceAdapter.StudentViewHolder holder = new StudentAttendanceAdapter.StudentViewHolder(view, (UnusedMarker)null);
        return holder;
    }

    public StudentAttendanceAdapter(Context context, ArrayList<UserProfile> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives no rows.
        return this.records.size() > 0?this.records.size():0;
    }

    /**
     * Reads dd/MM/yyyy HH:mm:ss text as GMT and returns its HH:mm:ss in the default zone. Any
     * failure is printed and gives an empty string.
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
        // Only ParseException is caught, so a missing argument or bad pattern throws into
        // onBindViewHolder's catch. Both formats use the default zone, so the text is reformatted
        // without a zone shift.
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
     * Caches the row's views, found once when the row is inflated.
     */
    public class StudentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout initialLayout;
        public TextView initialText;
        public TextView statusText;
        public TextView startTimeText;
        public TextView endTimeText;
        public TextView nameText;
        public TextView emailText;

        public StudentViewHolder(View view, UnusedMarker marker) {
            super(view);
            this.initialLayout = (LinearLayout)view.findViewById(R.id.ll_studentinitial);
            this.initialText = (TextView)view.findViewById(R.id.txt_studentinitial);
            this.statusText = (TextView)view.findViewById(R.id.txt_studentattendancestatus);
            LinearLayout timeLayout = (LinearLayout)view.findViewById(R.id.ll_attendancetime);
            this.startTimeText = (TextView)view.findViewById(R.id.txt_starttime);
            this.endTimeText = (TextView)view.findViewById(R.id.txt_endtime);
            this.nameText = (TextView)view.findViewById(R.id.txt_studentname);
            this.emailText = (TextView)view.findViewById(R.id.txt_studentemail);
        }

        /**
         * Static accessors return the given holder's cached view.
         */
        public static TextView getInitialText(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.initialText;
        }

        public static TextView getNameText(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getEmailText(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.emailText;
        }

        public static TextView getStatusText(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.statusText;
        }

        public static LinearLayout getInitialLayout(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.initialLayout;
        }

        public static TextView getStartTimeText(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.startTimeText;
        }

        public static TextView getEndTimeText(StudentAttendanceAdapter.StudentViewHolder holder) {
            return holder.endTimeText;
        }

    }
}
