/*
 * Small untitled dialog that shows a message in the R.layout.dialog_progress layout and is sized
 * to wrap its content.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.Window;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ProgressDialog2 extends Dialog
{
    public ProgressDialog2(Context context, String msg) {
        super(context);
        // It must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        ((TextView)findViewById(R.id.msg)).setText(msg);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.copyFrom(getWindow().getAttributes());
        // Wrapping both dimensions lets the window shrink around the message instead of taking the
        // theme's default dialog width.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
