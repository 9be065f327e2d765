/*
 * Base activity that keeps a signed-in session consistent across screens. On each resume it asks
 * the server for the user's active device, and ActiveDeviceCallback2 handles the answer. It also
 * sends a user with no ID back to StartActivity, starts the shared SessionManager, and deducts the
 * time since the previous resume from the stored subscription time. On each pause it stores the
 * pause time, signals the session manager and flushes analytics when online. Finished sessions
 * come back through onSessionComplete and are reported to analytics.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.SessionManager;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DeviceSessionActivity extends AppCompatActivity implements SessionManager.SessionListener {

    public static final String TAG = "MSActivity";

    /**
     * Shared SessionManager.instance, assigned in onResume. It stays null until a registered user
     * resumes, which is why onPause checks it.
     */
    public SessionManager sessionManager;

    public AlertDialog.Builder alertBuilder;
    public View myView;
    public WindowManager wm;
    /**
     * Reassigned in onPause; onResume works with its own local Prefs variable instead.
     */
    public Prefs prefs;

    @Override
    public void onPause() {
        super.onPause();
        prefs = Prefs.getInstance(this);

        long currMills = System.currentTimeMillis();
        // Pause timestamp in epoch milliseconds, written on every pause.
        prefs.setGmtTime(currMills);

        if (sessionManager != null) {
            // Message 2 pairs with message 1, which onResume sends to the same handler.
            sessionManager.handler.sendEmptyMessage(2);

            // Flushing is attempted only when ResourceUtil reports a connection.
            if (ResourceUtil.isOnline())
                AnalyticsTracker.getInstanceForActivity(this).flush();

        }

    }

    /**
     * Records a logout in analytics, then shows a dialog that back presses and outside touches
     * cannot close. Its only button, LOGIN, dismisses the dialog and then resets and restarts the
     * app through ResourceUtil.
     */
    public final void showDeviceSwapDialogue(Prefs prefs) {
        AnalyticsTracker tracker = AnalyticsTracker.initForActivity(this, true);
        tracker.trackLogout();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertBuilder = builder;
        builder.setTitle("Alert!");

        String MSG039 = getResources().getString(R.string.MSG039);
        builder.setMessage(MSG039);

        builder.setCancelable(false);
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            dialog.dismiss();
            ResourceUtil.resetAndRestart((Context) this);
        };
        builder.setPositiveButton("LOGIN", onClickListener);

        Dialog alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    public void getActiveDevice() {
        Prefs prefs = Prefs.getInstance(this);
        String key = prefs.getAuthKey();

        // The stored auth key is sent as a Basic authorization value. For example, key K becomes
        // "Basic K".
        HTTPRequestCommunicator communicator = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, ViewHelper.newBuilderWithString("Basic ").append(key).toString(), this);
        // The numeric user ID is sent as text. enqueue runs the call asynchronously, so the answer
        // arrives later in ActiveDeviceCallback2.
        Call<ResponseBody> deviceCall = communicator.getActiveDevice(prefs.getUserId() + "");
        deviceCall.enqueue(new ActiveDeviceCallback2(this, prefs));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The device check starts before the registration test, so it is sent even for a user
        // about to be sent to StartActivity.
        getActiveDevice();

        Prefs prefs = Prefs.getInstance(this);
        boolean isRegistered = true;
        // A user ID of -1 means no signed-in user. The flags replace the whole back stack with
        // StartActivity, and this activity then finishes.
        if (prefs.getUserId() == -1) {
            isRegistered = false;
            Intent i = new Intent(getApplicationContext(), StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

        if (!isRegistered) {
            finish();
        } else {
            // The manager is created once, with the first resuming activity as both arguments.
            // Later screens reuse that instance without passing themselves in.
            if (SessionManager.instance == null)
                SessionManager.instance = new SessionManager(this, this);

            sessionManager = SessionManager.instance;
            sessionManager.handler.sendEmptyMessage(1);
            prefs = Prefs.getInstance(ResourceUtil.appContext);
            // The visit time is overwritten before the deduction, so each resume deducts only the
            // gap since the previous resume.
            long lastMilliSeconds = prefs.getLastTimeSubscriptionVisit();
            long currentMilliSeconds = System.currentTimeMillis();
            prefs.setLastTimeSubscriptionVisit(currentMilliSeconds);
            // Math.abs counts a clock set backwards as elapsed time as well.
            long milliSecondsDifference = Math.abs(lastMilliSeconds - currentMilliSeconds);

            // subtract the time since the last visit from the remaining subscription time
            long diff = prefs.getTimeLeftV2() - milliSecondsDifference;
            StringBuilder builder = new StringBuilder();
            builder.append("subscriptionTimeLeft lastMilliSeconds::").append(lastMilliSeconds).append("\n currentMilliSeconds: ").append(currentMilliSeconds);
            ViewHelper.appendStringLongString(builder,"\nmilliSecondsDifference: ", milliSecondsDifference,"\nprefs.getTimeLeftV2()::");
            builder.append(prefs.getTimeLeftV2()).append("\ndiff::").append(diff).append("time set::").append(diff < 0 ? 0 : diff).toString();

            // The remaining time is clamped at zero. With 10,000 ms left and a 3,000 ms gap, 7,000
            // is stored; with a 15,000 ms gap the result is -5,000 and 0 is stored.
            prefs.setTimeLeftV2(diff < 0 ? 0 : diff);

            Prefs prefs1 = Prefs.getInstance(DeviceSessionActivity.this);

            ViewHelper.newBuilderWithString("subscriptionTimeLeft RemainingSubscriptionTime ").append(prefs1.getTimeLeftV2()).toString();

            String s2 = "subscriptionTimeLeft RemainingSubscriptionTime:" + !ResourceUtil.hasPrefsTimestamp();
        }
    }

    @Override
    public void onSessionComplete(SessionManager.SessionWindow window) {
        // the finished session goes to the analytics service, where the usage analytics count it
        AnalyticsTracker.getInstance(getApplicationContext()).trackAppSession(window, "" + Prefs.getInstance(this).getCurrentSubscriptionType());
        // The flush is requested right away, so the session event does not wait for a later pause.
        AnalyticsTracker.mixpanel.flush();
    }

}
