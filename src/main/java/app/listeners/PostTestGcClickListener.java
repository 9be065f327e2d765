package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.AdaptivePostTestActivity;

public class PostTestGcClickListener implements View.OnClickListener {

    public final AdaptivePostTestActivity activity;

    public PostTestGcClickListener(AdaptivePostTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The exit dialog is shown before garbage collection is requested. Both gc calls are
        // only requests to the VM.
        AdaptivePostTestActivity.getExitDialog(activity).show();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
