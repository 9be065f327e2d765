/*
 * Moves the login screen's slider to LoginSignUpActivity.currentPage whenever a message arrives.
 * The message content is ignored, so senders must update currentPage before sending.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.bradenor.dalbetro.activity.LoginSignUpActivity;

public class SliderHandler extends Handler {
    public final LoginSignUpActivity activity;

    public SliderHandler(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.viewPager.setCurrentItem(LoginSignUpActivity.currentPage);
    }
}
