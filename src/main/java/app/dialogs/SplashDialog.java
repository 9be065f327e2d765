package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Full-screen message dialog that cannot be cancelled.
 */
public class SplashDialog extends Dialog
{
    public SplashDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_splash);
        ((TextView)findViewById(R.id.msg)).setText(msg);
        setCancelable(false);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT, so the dialog fills the window. The transparent background drops the
        // default dialog frame.
        getWindow().setLayout(-1, -1);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
