/*
 * Builds and drives three dialogs: one that starts a live class or leads to attendance, a
 * date-range attendance dialog, and a list of online classes. Each show method reads school,
 * class, section and subject data from the user-detail map and from JSON strings into shared
 * fields, then inflates its layout. Spinner selections and setSectionId update those fields.
 * onClick checks the fields and then either starts the attendance activity with extras or opens a
 * deep link that carries a JSON message, with a store page as the fallback. A show method must run
 * before onClick, loadSubjects or loadSections, because they use the dialog and views it creates.
 */
package app.homework.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.MySchoolAttendanceActivity;
import com.bradenor.dalbetro.preference.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassSessionDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener, EmptyMarker {
    /**
     * Used to build the dialogs, adapters and toasts, and to call startActivity for every launch
     * in this class.
     */
    public Context		context;
    public Dialog	dialog;

    /**
     * Holds one TitledValue per entry of the classes JSON, with value as class_id and text as
     * class_name; class spinner position i maps straight to classes.get(i).
     */
    public ArrayList<TitledValue> classes = new ArrayList<>();
    /**
     * Reuses ProgressState for subjects: current holds subject_id, message holds the subject name,
     * and total holds the class id the subject belongs to (subjects_classid), which is the value
     * filtering compares against classId.
     */
    public ArrayList<ProgressState> subjects = new ArrayList<>();
    public ArrayList<SectionItem>	 sections = new ArrayList<>();
    /**
     * The subset of subjects whose total equals the chosen classId; subject spinner position i
     * indexes this list, so it must be rebuilt before a new subject adapter is set.
     */
    public ArrayList<ProgressState> filteredSubjects = new ArrayList<>();
    public LinearLayout			 subjectsLayout;
    public LinearLayout			 actionLayout;
    public LinearLayout			 attendanceLayout;
    public Spinner					 subjectSpinner;
    public TextView				 actionText;
    public TextView				 headingText;
    public TextView				 headingMsgText;
    public GridLayoutManager		 layoutManager;
    public RecyclerView			 sectionsList;
    public SectionAdapter			 sectionAdapter;
    public SubjectAdapter			 onlineClassAdapter;

    /**
     * 0 means "not chosen" for classId, subjectId and sectionId; the action button checks them in
     * that order before doing anything.
     */
    public int classId = 0;
    public int subjectId = 0;
    public int sectionId = 0;
    /**
     * 1 makes the start dialog launch a class; any other value makes the same dialog open
     * attendance instead.
     */
    public int purpose = 0;
    public int schoolId = 0;

    /**
     * Raw classes JSON kept from showStartDialog so loadSections can parse it again for the
     * sections of whichever class is picked.
     */
    public String classesJson = "";
    public String className = "";
    public String subjectName = "";
    public String sectionName = "";
    public String schoolName = "";
    public String schoolCode = "";
    public String zoomId = "";
    public String zoomPassword = "";
    public String userTypeName = "";
    public String subjectDetails = "";

    public ImageView	toDateIcon;
    public ImageView	fromDateIcon;
    public TextView	toDateText;
    public TextView	fromDateText;

    public ClassSessionDialog(Context context) {
        this.context = context;
    }

    /**
     * Parsing runs before the dialog is created, so a missing USER_SCHOOLID (Integer.parseInt
     * throws NumberFormatException) or malformed JSON drops into the catch block and no dialog is
     * shown.
     */
    public void showStartDialog(int purpose, String classes, HashMap<String, String> item) {
        try {
            schoolId = Integer.parseInt(item.get("USER_SCHOOLID"));
            schoolName = item.get("USER_SCHOOLNAME");
            schoolCode = item.get("USER_SCHOOLCODE");
            zoomId = item.get("USER_ZOOMID");
            zoomPassword = item.get("USER_ZOOMPASS");
            userTypeName = item.get("USER_TYPENAME");
            subjectDetails = item.get("USER_SUBJECTDETAILS");

            this.purpose = purpose;
            this.classesJson = classes;
            // Cleared so that reopening the dialog on the same instance replaces the class list
            // instead of appending to it.
            this.classes.clear();

            JSONArray classesArray = new JSONArray(classes);
            for (int i = 0; i < classesArray.length(); i++) {
                JSONObject class_ = classesArray.optJSONObject(i);

                TitledValue item2 = new TitledValue();
                // optInt and optString return defaults for missing keys, so a class entry without
                // class_id gets value 0, which the action button treats as no class chosen.
                item2.value = class_.optInt("class_id");
                item2.text = class_.optString("class_name");

                this.classes.add(item2);
            }

            // Subjects for every class are loaded here; loadSubjects later narrows them to the
            // chosen class.
            subjects.clear();
            JSONArray subjectsArray = new JSONArray(subjectDetails);
            for (int i = 0; i < subjectsArray.length(); i++) {
                JSONObject subject = subjectsArray.optJSONObject(i);

                ProgressState item2 = new ProgressState();
                item2.current = subject.optInt("subject_id");
                item2.message = subject.optString("subject_name");
                item2.total = subject.optInt("subjects_classid");

                subjects.add(item2);
            }

            // A new Dialog is created on every call and kept in the dialog field, which onClick
            // and startOnlineClass dismiss later.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_startonlineclass);
            // setLayout is applied after setContentView so the dialog window spans the full width
            // and wraps its height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            subjectSpinner = dialog.findViewById(R.id.spin_subject);
            final Spinner classSpinner = dialog.findViewById(R.id.spin_class);

            subjectsLayout = dialog.findViewById(R.id.ll_subjects);
            actionLayout = dialog.findViewById(R.id.ll_action);
            actionText = dialog.findViewById(R.id.txt_action);
            sectionsList = dialog.findViewById(R.id.rv_sections);
            headingText = dialog.findViewById(R.id.txt_heading);
            headingMsgText = dialog.findViewById(R.id.txt_headingmsg);

            // Only the texts depend on purpose; the layout and listeners are the same, and the
            // branch that matters runs in onClick.
            if (purpose == 1) {
                actionText.setText("Start");
                headingText.setText(Html.fromHtml("Start Learnwise<sup>+</sup>"));
                headingMsgText.setText(Html.fromHtml("We will create a Learnwise<sup>+</sup> class for you, just tell us for which Class, Section & Subject you want to start your class."));
            } else {
                actionText.setText("View Attendance");
                headingText.setText("Attendance");
                headingMsgText.setText(Html.fromHtml("You can view attendance of students who've attended the Learnwise<sup>+</sup> session. Just give us few details to continue."));
            }

            // The subject row, action button and section list start hidden; loadSubjects shows the
            // first two once the chosen class has subjects, and loadSections shows the list once
            // it has sections.
            subjectsLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            sectionsList.setVisibility(View.GONE);
            actionLayout.setOnClickListener(this);

            // This object is the class spinner's listener, so choosing a class runs the spin_class
            // branch of onItemSelected.
            SpinnerItemAdapter classSpinnerAdapter = new SpinnerItemAdapter(this, context, android.R.layout.simple_spinner_dropdown_item, this.classes);
            classSpinner.setOnItemSelectedListener(this);
            classSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            classSpinner.setAdapter(classSpinnerAdapter);

            // preselect class 8
            for (int i = 0; i < this.classes.size(); i++) {
                TitledValue item2 = this.classes.get(i);
                if (item2.value == Integer.parseInt("8")) {
                    classSpinner.setSelection(i);
                    break;
                }
            }

            // Shown last, so every view is found and wired before the user can touch it.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no class spinner: the class is fixed to the USER_CLASSDETAILS entry with class_id 8, and
     * the section to that class's first section. If no entry matches, classId, className,
     * sectionId and sectionName keep their earlier values, which are 0 and empty on a new
     * instance.
     */
    public void showAttendanceDialog(HashMap<String, String> item) {
        try {
            schoolId = Integer.parseInt(item.get("USER_SCHOOLID"));
            schoolName = item.get("USER_SCHOOLNAME");
            schoolCode = item.get("USER_SCHOOLCODE");

            JSONArray classesArray = new JSONArray(item.get("USER_CLASSDETAILS"));
            for (int i = 0; i < classesArray.length(); i++) {
                JSONObject class_ = classesArray.optJSONObject(i);

                if (Integer.parseInt("8") == class_.optInt("class_id")) {
                    classId = class_.optInt("class_id");
                    className = class_.optString("class_name");

                    // optJSONArray gives null when class_sections is absent, and the exception
                    // from calling length() on null skips the rest of the method, so no dialog
                    // appears.
                    JSONArray sectionsArray = class_.optJSONArray("class_sections");
                    if (sectionsArray.length() > 0) {
                        // Only the first section is used; for sections A and B, A's id and name
                        // are stored.
                        JSONObject section = sectionsArray.optJSONObject(0);

                        sectionId = section.optInt("section_id");
                        sectionName = section.optString("section_name");
                    }
                }
            }

            // Subjects are reloaded from the map instead of reusing an earlier list.
            subjects.clear();
            JSONArray subjectsArray = new JSONArray(item.get("USER_SUBJECTDETAILS"));
            for (int i = 0; i < subjectsArray.length(); i++) {
                JSONObject subject = subjectsArray.optJSONObject(i);

                ProgressState item2 = new ProgressState();
                item2.current = subject.optInt("subject_id");
                item2.message = subject.optString("subject_name");
                item2.total = subject.optInt("subjects_classid");

                subjects.add(item2);
            }

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_studentattendance);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            subjectSpinner = dialog.findViewById(R.id.spin_subject);

            subjectsLayout = dialog.findViewById(R.id.ll_subjects);
            attendanceLayout = dialog.findViewById(R.id.ll_viewattendance);

            fromDateIcon = dialog.findViewById(R.id.img_fromdate);
            fromDateText = dialog.findViewById(R.id.txt_fromdate);
            toDateIcon = dialog.findViewById(R.id.img_todate);
            toDateText = dialog.findViewById(R.id.txt_todate);

            attendanceLayout.setOnClickListener(this);
            fromDateIcon.setOnClickListener(this);
            fromDateText.setOnClickListener(this);
            toDateIcon.setOnClickListener(this);
            toDateText.setOnClickListener(this);

            // Filtered once here, since classId cannot change in this dialog; picking a subject
            // sets subjectId, which the view button requires to be non-zero.
            filteredSubjects.clear();
            for (int i = 0; i < subjects.size(); i++) {
                ProgressState subject = subjects.get(i);

                if (classId == subject.total) {
                    filteredSubjects.add(subject);
                }
            }

            SubjectSpinnerAdapter subjectAdapter = new SubjectSpinnerAdapter(this, context, android.R.layout.simple_spinner_dropdown_item, filteredSubjects);
            subjectSpinner.setOnItemSelectedListener(this);
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subjectSpinner.setAdapter(subjectAdapter);

            // Both dates start as today's date in yyyy-MM-dd; the pickers split this exact text on
            // '-', so anything that writes these fields must keep the format.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = Calendar.getInstance().getTime();
            String fromDate = format.format(date);
            fromDateText.setText(fromDate);
            toDateText.setText(fromDate);

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Class and section come from the fields set by showOnlineClasses, while subject, meeting and
     * schedule data come from details. The dismiss runs in its own try so that a failing dismiss
     * does not stop the launch below.
     */
    public void startOnlineClass(ClassDetail details) {
        try {
            dialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject message = new JSONObject();

            // accumulate on a key that is not yet present acts like put, and each key is added
            // once, so every value stays single instead of turning into an array.
            message.accumulate("from", "LearnwiseApp");
            message.accumulate("user_typename", userTypeName);
            message.accumulate("school_id", schoolId);
            message.accumulate("school_name", schoolName + "-" + schoolCode);
            message.accumulate("class_id", classId);
            message.accumulate("class_name", className);
            message.accumulate("section_id", sectionId);
            message.accumulate("section_name", sectionName);

            message.accumulate("subject_id", details.subjectId);
            message.accumulate("subject_name", details.subject.message);
            message.accumulate("user_id", Prefs.getInstance(context).loadUser().getId());
            // user_name is the stored user's first and last name joined by one space.
            message.accumulate("user_name", Prefs.getInstance(context).loadUser().getFirstName() + " " + Prefs.getInstance(context).loadUser().getLastName());
            message.accumulate("meeting_id", details.meetingId);
            message.accumulate("meeting_password", details.meetingPassword);
            message.accumulate("teacher_id", details.userId);
            message.accumulate("schedule_id", details.scheduleId);

            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is the only test of installation.
            PackageManager pm = context.getPackageManager();
            boolean  isPlusInstalled;
            try {
                pm.getPackageInfo("com.bradenor.marksharksplus", 0);
                isPlusInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isPlusInstalled = false;
            }

            Intent intent;
            // When installed, the JSON goes into the data query parameter of a deep link;
            // Uri.encode percent-escapes its braces, quotes and commas so it survives as a single
            // parameter. Otherwise the store page is opened with the same encoded message as the
            // referrer.
            if (isPlusInstalled) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("learnwise://www.learnwise.example/live?data="+Uri.encode(message.toString())));
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradenor" +
                        ".marksharksplus&hl=en&referrer="+Uri.encode(message.toString())));
            }

            // If no app handles the link, startActivity throws ActivityNotFoundException, which is
            // caught and printed below.
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds filteredSubjects for classId; for subjects with totals 8, 8 and 9 and classId 8,
     * the first two are kept. When nothing matches, the layouts' visibility and the spinner's
     * adapter are left as they were.
     */
    public void loadSubjects(int classId) {
        try {
            filteredSubjects.clear();
            for (int i = 0; i < subjects.size(); i++) {
                ProgressState subject = subjects.get(i);

                if (classId == subject.total) {
                    filteredSubjects.add(subject);
                }
            }

            if (filteredSubjects.size() > 0) {
                subjectsLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);

                SubjectSpinnerAdapter subjectAdapter = new SubjectSpinnerAdapter(this, context, android.R.layout.simple_spinner_dropdown_item, filteredSubjects);
                // The listener is set again on each rebuild, so picks from the new adapter still
                // set subjectId and subjectName.
                subjectSpinner.setOnItemSelectedListener(this);
                subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subjectSpinner.setAdapter(subjectAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses classesJson again, which only showStartDialog sets, and collects the sections of the
     * matching class. sectionId is not set here; it stays 0 after a class change until
     * setSectionId is called.
     */
    public void loadSections(int classId) {
        try {
            sections.clear();
            JSONArray classesArray = new JSONArray(classesJson);
            for (int i = 0; i < classesArray.length(); i++) {
                JSONObject class_ = classesArray.optJSONObject(i);

                if (classId == class_.optInt("class_id")) {
                    JSONArray sectionsArray = class_.optJSONArray("class_sections");
                    for (int j = 0; j < sectionsArray.length(); j++) {
                        JSONObject section = sectionsArray.optJSONObject(j);

                        SectionItem item = new SectionItem();
                        item.sectionId = section.optInt("section_id");
                        item.name = section.optString("section_name");

                        sections.add(item);
                    }
                }
            }

            if (sections.size() > 0) {
                sectionsList.setVisibility(View.VISIBLE);

                // A span count of 1 with HORIZONTAL orientation lays the sections out in a single
                // scrolling row.
                layoutManager = new GridLayoutManager(context, 1);
                layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

                sectionsList.setLayoutManager(layoutManager);
                sectionAdapter = new SectionAdapter(context, sections, -1, this);
                sectionsList.setAdapter(sectionAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the section id that the action button validates and sends; sectionName is not changed
     * here.
     */
    public void setSectionId(int id) {
        try {
            sectionId = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on view id: the attendance dialog's two date views and its view button, and the
     * start dialog's action button.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.img_fromdate:
            case R.id.txt_fromdate:
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = Calendar.getInstance().getTime();
                    String today = format.format(date);

                    // Splitting the current from-date gives year, month and day strings for the
                    // picker's start; month minus 1 because DatePickerDialog months are 0-based,
                    // so a month part of 03 becomes 2.
                    String[] from = fromDateText.getText().toString().split("-");
                    String startDate = "" + format.format(date);

                    DatePickerDialog fromDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int month, int day) {

                            try {
                                // GregorianCalendar also takes a 0-based month, so the picker's
                                // values pass through unchanged and format back to yyyy-MM-dd
                                // text.
                                GregorianCalendar mycal = new GregorianCalendar(year, month, day);
                                String selected = format.format(mycal.getTime());
                                fromDateText.setText(selected);
                                // Choosing today as the from-date also moves the to-date to today.
                                if (selected.equals(today)) {
                                    toDateText.setText(selected);
                                }
                                long dateToAssign = format.parse(selected).getTime();
                                Date currentDate = Calendar.getInstance().getTime();
                                long toDateLong = currentDate.getTime();
                                // When the new from-date is on or after the current to-date, the
                                // to-date is reset to today; for example, picking a from-date
                                // equal to the to-date pushes the to-date to today.
                                if (dateToAssign >= format.parse(toDateText.getText().toString()).getTime()) {
                                    Date date = new Date(toDateLong);
                                    String dateString = format.format(date);
                                    toDateText.setText(dateString);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, Integer.parseInt(from[0]), Integer.parseInt(from[1]) - 1, Integer.parseInt(from[2]));

                    // The maximum is set after show from the to-date text, so the from-date cannot
                    // be picked later than the to-date; if that text does not parse, the picker
                    // stays open without the limit.
                    fromDatePicker.show();

                    Date date2 = format.parse(toDateText.getText().toString());
                    long requiredToDate = date2.getTime();

                    fromDatePicker.getDatePicker().setMaxDate(requiredToDate);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.img_todate:
            case R.id.txt_todate:
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = Calendar.getInstance().getTime();
                    String today = format.format(date);

                    // Same year-month-day split as the from-date, applied to the current to-date
                    // text.
                    String[] to = toDateText.getText().toString().split("-");
                    String startDate = "" + format.format(date);

                    DatePickerDialog toDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            try {
                                GregorianCalendar mycal = new GregorianCalendar(year, month, day);
                                String selected = format.format(mycal.getTime());
                                toDateText.setText(selected);

                                Date date2 = format.parse(fromDateText.getText().toString());
                                long requiredFromDate = date2.getTime();

                                // If the chosen to-date is on or before the from-date,
                                // fromDateText is written again from its own parsed value.
                                if (format.parse(selected).getTime() <= requiredFromDate) {
                                    date2 = new Date(requiredFromDate);
                                    String dateString2 = format.format(date2);
                                    fromDateText.setText(dateString2);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, Integer.parseInt(to[0]), Integer.parseInt(to[1]) - 1, Integer.parseInt(to[2]));

                    toDatePicker.show();

                    Date date2 = format.parse(fromDateText.getText().toString());
                    long requiredFromDate = date2.getTime();
                    long toDateLong = date.getTime();

                    // The to-date is held between the from-date and the moment of the click, which
                    // keeps the range ordered and not in the future.
                    toDatePicker.getDatePicker().setMinDate(requiredFromDate);
                    toDatePicker.getDatePicker().setMaxDate(toDateLong);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Launches attendance with ATTENDANCE_PURPOSE 2 and the date range text exactly as
            // shown; while subjectId is 0 a tap does nothing and shows no toast.
            case R.id.ll_viewattendance:
                try {
                    if (subjectId != 0) {
                        dialog.dismiss();

                        intent = new Intent(context, MySchoolAttendanceActivity.class);
                        intent.putExtra("ATTENDANCE_PURPOSE", 2);
                        intent.putExtra("SCHOOL_ID", schoolId);
                        intent.putExtra("CLASS_ID", classId);
                        intent.putExtra("CLASS_NAME", className);
                        intent.putExtra("SECTION_ID", sectionId);
                        intent.putExtra("SUBJECT_ID", subjectId);
                        intent.putExtra("SUBJECT_NAME", subjectName);

                        intent.putExtra("FROM_DATE", fromDateText.getText().toString());
                        intent.putExtra("TO_DATE", toDateText.getText().toString());

                        intent.putExtra("SECTION_NAME", sectionName);

                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_action:
                try {
                    // The message is built before validation, but it is only used once class,
                    // subject and section are all non-zero.
                    if (purpose == 1) {
                        JSONObject message = new JSONObject();

                        message.accumulate("from", "LearnwiseApp");
                        message.accumulate("user_typename", userTypeName);
                        message.accumulate("school_id", schoolId);
                        message.accumulate("school_name", schoolName + "-" + schoolCode);
                        message.accumulate("class_id", classId);
                        message.accumulate("class_name", className);
                        message.accumulate("section_id", sectionId);
                        message.accumulate("section_name", sectionName);

                        message.accumulate("subject_id", subjectId);
                        message.accumulate("subject_name", subjectName);
                        message.accumulate("user_id", Prefs.getInstance(context).loadUser().getId());
                        message.accumulate("user_name", Prefs.getInstance(context).loadUser().getFirstName() + " " + Prefs.getInstance(context).loadUser().getLastName());
                        // Unlike startOnlineClass, this message carries zoom_id and zoom_pass from
                        // the user details, not meeting or schedule fields.
                        message.accumulate("zoom_id", zoomId);
                        message.accumulate("zoom_pass", zoomPassword);

                        // Checks run in the order class, subject, section; only the first missing
                        // one gets a toast, and the dialog stays open so the user can fix it.
                        if (classId == 0) {
                            Toast.makeText(context, "Please choose a class to continue", Toast.LENGTH_LONG).show();

                        } else if (subjectId == 0) {
                            Toast.makeText(context, "Please choose a subject to continue", Toast.LENGTH_LONG).show();

                        } else if (sectionId == 0) {
                            Toast.makeText(context, "Please choose a section to continue", Toast.LENGTH_LONG).show();

                        } else {
                            // Dismissed only after all three checks pass.
                            dialog.dismiss();

                            // Same installation test and link-or-store fallback as in
                            // startOnlineClass.
                            PackageManager pm = context.getPackageManager();
                            boolean  isPlusInstalled;
                            try {
                                pm.getPackageInfo("com.bradenor.marksharksplus", 0);
                                isPlusInstalled = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                isPlusInstalled = false;
                            }

                            if (isPlusInstalled) {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("learnwise://www.learnwise.example/live?data="+Uri.encode(message.toString())));

                            } else {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradenor" +
                                        ".marksharksplus&hl=en&referrer="+Uri.encode(message.toString())));
                            }

                            context.startActivity(intent);
                        }


                    } else {
                        // For the attendance purpose, the same three checks run, and then the
                        // attendance activity starts with ATTENDANCE_PURPOSE 1 and no date range.
                        if (classId == 0) {
                            Toast.makeText(context, "Please choose a class to continue", Toast.LENGTH_LONG).show();

                        } else if (subjectId == 0) {
                            Toast.makeText(context, "Please choose a subject to continue", Toast.LENGTH_LONG).show();

                        } else if (sectionId == 0) {
                            Toast.makeText(context, "Please choose a section to continue", Toast.LENGTH_LONG).show();

                        } else {
                            dialog.dismiss();

                            intent = new Intent(context, MySchoolAttendanceActivity.class);
                            intent.putExtra("ATTENDANCE_PURPOSE", 1);
                            intent.putExtra("SCHOOL_ID", schoolId);
                            intent.putExtra("CLASS_ID", classId);
                            intent.putExtra("CLASS_NAME", className);
                            intent.putExtra("SECTION_ID", sectionId);
                            intent.putExtra("SUBJECT_ID", subjectId);
                            intent.putExtra("SUBJECT_NAME", subjectName);
                            intent.putExtra("SECTION_NAME", sectionName);

                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Sets school, user type and the class-8 and first-section fields the same way
     * showAttendanceDialog does, then lists details. startOnlineClass later takes subject and
     * meeting data from its ClassDetail argument instead of from these fields.
     */
    public void showOnlineClasses(ArrayList<ClassDetail> details, HashMap<String, String> item) {
        try {
            schoolId = Integer.parseInt(item.get("USER_SCHOOLID"));
            schoolName = item.get("USER_SCHOOLNAME");
            schoolCode = item.get("USER_SCHOOLCODE");
            userTypeName = item.get("USER_TYPENAME");

            JSONArray classesArray = new JSONArray(item.get("USER_CLASSDETAILS"));
            for (int i = 0; i < classesArray.length(); i++) {
                JSONObject class_ = classesArray.optJSONObject(i);

                if (Integer.parseInt("8") == class_.optInt("class_id")) {
                    classId = class_.optInt("class_id");
                    className = class_.optString("class_name");

                    JSONArray sectionsArray = class_.optJSONArray("class_sections");
                    if (sectionsArray.length() > 0) {
                        JSONObject section = sectionsArray.optJSONObject(0);

                        sectionId = section.optInt("section_id");
                        sectionName = section.optString("section_name");
                    }
                }
            }

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_onlineclasses);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            RecyclerView courseList = dialog.findViewById(R.id.rv_onlineclasses);
            // A vertical grid with span 1 puts one online class on each row.
            layoutManager = new GridLayoutManager(context, 1);

            courseList.setLayoutManager(layoutManager);
            onlineClassAdapter = new SubjectAdapter(context, details, this);
            courseList.setAdapter(onlineClassAdapter);

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both spinners of a dialog share this listener and are told apart by view id; position i
     * indexes filteredSubjects for the subject spinner and classes for the class spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()) {
                case R.id.spin_subject:
                    ProgressState subjectDetails = filteredSubjects.get(i);
                    subjectId = subjectDetails.current;
                    subjectName = subjectDetails.message;
                    break;

                case R.id.spin_class:
                    // Resetting both ids keeps a subject or section from an earlier class from
                    // being sent with the new one; subjectId comes back when a subject is
                    // reported, and sectionId only comes back through setSectionId.
                    sectionId = 0;
                    subjectId = 0;

                    TitledValue item = classes.get(i);
                    classId = item.value;
                    className = item.text;

                    // Both loaders read the classId stored just above, so it must be assigned
                    // first.
                    loadSubjects(classId);
                    loadSections(classId);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * These static accessors return the dialog's own list and context, not copies, so changes made
     * through them act on that dialog.
     */
    public static ArrayList<TitledValue> getClasses(ClassSessionDialog dialog) {
        return dialog.classes;
    }

    public static Context getContext(ClassSessionDialog dialog) {
        return dialog.context;
    }
}
