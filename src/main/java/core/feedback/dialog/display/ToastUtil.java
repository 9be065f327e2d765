package core.feedback.dialog.display;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Shows a short message to the learner as a toast. */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows text for a short toast when duration is 0 or less and a long one otherwise; centred on
     * the screen when centred is true, else at the system's default place.
     */
    public static Toast showToast(Context context, String text, int duration, boolean centred) {
        Toast toast = Toast.makeText(context, text, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (centred) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
        return toast;
    }
}
