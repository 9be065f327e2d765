package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.AccountTestSupport.setUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the device decodes the banner: a shape drawable gives no bitmap
public class LoginSignUpActivityTest {
    @After
    public void stopServer() {
        AccountTestSupport.tearDown();
    }


    @Test
    public void showsTheBannersAndOpensLoginAndSignUp() {
        setUp();
        LoginSignUpActivity activity = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        assertEquals(LoginSignUpActivity.DEFAULT_SLIDES.length, activity.viewPager.getAdapter().getCount());
        assertEquals(LoginSignUpActivity.DEFAULT_SLIDES.length, activity.dotsLayout.getChildCount());
        // the first bundled banner shows (BannerFragment asks Picasso.get() first)
        assertNotNull(((BitmapDrawable) ((ImageView) activity.viewPager.findViewById(R.id.image)).getDrawable()).getBitmap());

        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSignUp).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
