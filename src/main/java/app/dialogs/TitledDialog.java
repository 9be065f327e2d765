/*
 * Shows a layout in a blurred, title-less dialog whose height is given in dp and grows by 80 dp
 * when a title text is set. The constructor stores the size, and onCreate, which runs on the first
 * show, applies it to the window.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TitledDialog extends Dialog {
  public int width, height;

  public TitledDialog(Context context, String titleText, int id, int width, int height) {
    super(context);
    
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    // requestWindowFeature must run before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setContentView(id);
    
    if(titleText != null) {
      ((TextView) findViewById(R.id.mdialogTitle)).setText(titleText);
      // Room for the title row: a height of 300 with a title becomes 380 dp before conversion.
      height += 80;
    }
    
    this.width = width;
    this.height = height;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    layoutParams.copyFrom(getWindow().getAttributes());

    // The width is applied as given, with no dp conversion, while the height is converted from dp
    // to pixels on the next line.
    layoutParams.width = width;
    layoutParams.height = ResourceUtil.getDpAsPixelX(height);
    
    getWindow().setAttributes(layoutParams);
  }
}
