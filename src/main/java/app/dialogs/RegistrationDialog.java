/*
 * Collects a student id and a school code in a full-screen, non-cancelable dialog and posts them
 * to the partner enrollment endpoint. show() must run first, because it stores the activity and
 * builds the dialog and fields that enrollStudent, sendReferral and showError read later.
 * Submitting checks both fields and then calls enrollStudent, which shows a progress dialog and
 * passes the HTTP reply to EnrollCallback. Close and skip dismiss the dialog, hand it to the
 * DialogAttachCallback and mark the prompt as not to be asked again.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import app.callbacks.DialogAttachCallback;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RegistrationDialog
{
    public String dialogTag = "EDITTEXT_DIALOGUE";
    public EditText studentIdField;
    public EditText schoolCodeField;
    public DialogAttachCallback callback;
    public Activity activity;
    public Dialog dialog;
    /**
     * Set by enrollStudent and null until the first submit, so the runnables check it before
     * dismissing.
     */
    public ProgressDialog2 progressDialog;
    
    public RegistrationDialog(DialogAttachCallback callback) {
        this.callback = callback;
    }
    
    public void show(Activity activity) {
        this.activity = activity;
        (this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it; the close and skip views can, and so can
        // a verified enrollment.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.dialogue_naso_regis_layout);
        // The keyboard stays down when the dialog opens.
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.studentIdField = (EditText)this.dialog.findViewById(R.id.edtTxtStudentId);
        this.schoolCodeField = (EditText)this.dialog.findViewById(R.id.edtTxtSchoolCode);
        final DrawUtils instance = DrawUtils.getInstance();
        // -1 is the color int 0xFFFFFFFF, opaque white; the fields get a 12dp corner radius and
        // the grey submit button gets 8dp.
        instance.setRoundedBackground(this.studentIdField, -1, ResourceUtil.getDpAsPixelX(12));
        instance.setRoundedBackground(this.schoolCodeField, -1, ResourceUtil.getDpAsPixelX(12));
        instance.setRoundedBackground(this.dialog.findViewById(R.id.btnSubmitNaso), Color.parseColor("#CCCCCC"), ResourceUtil.getDpAsPixelX(8));
        // A single listener class serves all three views and branches on the view id.
        this.dialog.findViewById(R.id.imgVwCloseDialog).setOnClickListener(new RegistrationClickListener());
        this.dialog.findViewById(R.id.txtVwSkip).setOnClickListener(new RegistrationClickListener());
        this.dialog.findViewById(R.id.btnSubmitNaso).setOnClickListener(new RegistrationClickListener());
        this.dialog.show();
    }
    
    /**
     * Sends grade 9, both field values and a fixed partner code as a form POST. enqueue returns at
     * once, and the non-cancelable progress dialog stays up until a runnable from EnrollCallback
     * dismisses it.
     */
    public final void enrollStudent(final String studentId, final String schoolCode) {
        (this.progressDialog = new ProgressDialog2(this.activity, "Enrolling...")).setCancelable(false);
        this.progressDialog.show();
        new OkHttpClient().newCall(new Request.Builder().url(MSConstants.PARTNER_ENROLL_URL).post(new FormBody.Builder(null).add("grade", "9").add("school_code", schoolCode).add("student_id", studentId).add("partner_code", "NASO").build()).build()).enqueue(new EnrollCallback(this));
    }
    
    public final void sendReferral() {
        final OkHttpClient okHttpClient = new OkHttpClient();
        final Prefs instance = Prefs.getInstance(this.activity);
        // A CRM id of "na", in any letter case, skips the referral. getCrmId must return non-null,
        // or equalsIgnoreCase throws.
        if (!instance.getCrmId().equalsIgnoreCase("na")) {
            okHttpClient.newCall(new Request.Builder().url(MSConstants.REFERRAL_URL).post(new FormBody.Builder(null).add("crm_id", instance.getCrmId()).add("refered_by", "NASO").build()).build()).enqueue(new ReferralCallback(this));
        }
    }
    
    /**
     * The method is static so that runnables can pass in the owning dialog. It needs the dialog
     * from show(), because the Snackbar attaches to that dialog's root layout.
     */
    public static void showError(final RegistrationDialog registrationDialog, final String s) {
        final Snackbar snackbar = Snackbar.make(registrationDialog.dialog.findViewById(R.id.dialogRootLayout), s, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.parseColor("#CCCCCC"));
        ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(-16776961);
        snackbar.show();
    }
    
    class RegistrationClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.imgVwCloseDialog:
                case R.id.txtVwSkip:
                    // Close and skip share this path: dismiss, hand the dialog to the callback,
                    // then turn off future prompts.
                    RegistrationDialog.this.dialog.dismiss();
                    RegistrationDialog.this.callback.attachDialog(RegistrationDialog.this.dialog);
                    Prefs.getInstance(RegistrationDialog.this.activity).setPartnerProgrammeNotAsk(true);
                    break;
                case R.id.btnSubmitNaso:
                    final String string = RegistrationDialog.this.studentIdField.getText().toString();
                    final String string2 = RegistrationDialog.this.schoolCodeField.getText().toString();
                    // Whitespace-only input counts as empty, but the untrimmed text is what gets
                    // sent.
                    if (string.trim().equals("")) {
                        showError(RegistrationDialog.this, "Student Id cannot be empty");
                        break;
                    }
                    if (string2.trim().equals("")) {
                        showError(RegistrationDialog.this, "School Code cannot be empty");
                        break;
                    }
                    RegistrationDialog.this.enrollStudent(string, string2);
                    break;
            }
        }
    }
}
