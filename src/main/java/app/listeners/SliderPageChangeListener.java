/*
 * Keeps the page-indicator dots of the login slider in step with the selected page.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bradenor.dalbetro.activity.LoginSignUpActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SliderPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LoginSignUpActivity activity;

    public SliderPageChangeListener(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every one of the slideCount dots is reset first, then only the selected one is marked.
        // For example, slideCount 3 and position 1 leave dots 0 and 2 unselected. The dots array
        // must be at least slideCount long and must include position.
        for (int i = 0; i < activity.slideCount; i++) {
            LoginSignUpActivity.getDots(activity)[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        LoginSignUpActivity.getDots(activity)[position].setImageDrawable(activity.getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
