/*
 * Full-screen, non-cancelable dialog that shows a message in R.layout.dialog_splash with no title
 * bar or frame.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.Window;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SplashDialog extends Dialog
{
    public SplashDialog(Context context, String msg) {
        super(context);
        // Requested before setContentView, because window features cannot be added once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_splash);
        ((TextView)findViewById(R.id.msg)).setText(msg);
        // Back presses do not close it, so the code that holds the reference has to dismiss it.
        setCancelable(false);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog fills the window. The transparent background drops the default dialog frame.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
