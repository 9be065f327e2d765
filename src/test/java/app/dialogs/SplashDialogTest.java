/*
 * Shows a SplashDialog in a Robolectric activity and checks that its message view is found under
 * ViewIds.msg, which must equal the generated R.id.msg. It also checks that the back key leaves
 * the dialog showing.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashDialogTest {

    @Test
    public void showsItsMessageInTheLayoutThatPublicXmlPins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashDialog dialog = new SplashDialog(activity, "Loading lessons");
        dialog.show();

        // This is checked first, so a mismatch fails here instead of as a null view on the next
        // line.
        assertEquals(ViewIds.msg, R.id.msg);
        TextView msg = dialog.findViewById(ViewIds.msg);
        assertEquals("Loading lessons", msg.getText().toString());
        dialog.onBackPressed();
        assertTrue("the splash is not cancellable", dialog.isShowing());
    }
}
