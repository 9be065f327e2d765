package app.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts with a message, and optionally an icon before it.
 */
public class MessageToast {

    public static Toast makeToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** A toast of message with icon at its start, shown long when duration is above 2 s. */
    public static Toast makeToast(Context context, String message, int duration, Drawable icon) {
        Toast toast = new Toast(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setCompoundDrawablePadding(padding);
        text.setPadding(padding, padding, padding, padding);
        toast.setView(text);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return toast;
    }
}
