/*
 * Builds a blurred-background quiz dialog from a layout id with a header, two lines of text and
 * two buttons. The varargs strings fill, in order, the header, the first and second text lines,
 * and the left and right button labels. Whether a title bar is shown depends on heading, and the
 * header icon is hidden when no icon is given. onCreate runs on the first show and shrinks the
 * window to wrap its content.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class QuizDialog extends Dialog {

	public QuizDialog(Context context, String heading, int id, int bottomLayoutId, int buttonBgId, Integer headerIcon,
			Integer leftBtnBg, Integer rightBtnBg, String... strings) {
		super(context);

		// Blur is set on the window flags before any content, so it applies from the first draw.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		// With a heading the system title bar is kept and its text is sized by
		// ResourceUtil.getTextSizeForResolution from a base of 25 sp.
		if (heading != null) {
			this.setTitle(heading);
			TextView titleView = (TextView) findViewById(android.R.id.title);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResourceUtil.getTextSizeForResolution(25));
		} else {
			// requestWindowFeature must come before setContentView, which is why the no-title
			// branch sits ahead of it.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		this.setContentView(id);

		ImageView headerIconView = (ImageView) findViewById(R.id.quizDialogHeaderIcon);
		// A null icon sets GONE, so the header text takes the icon's space.
		if (headerIcon != null) {
			headerIconView.setImageResource(headerIcon);
			headerIconView.setVisibility(View.VISIBLE);
		} else
			headerIconView.setVisibility(View.GONE);

		
		((TextView) findViewById(R.id.quizDialogHeaderStr)).setText(strings[0]);
		((TextView) findViewById(R.id.quizDialogStr1)).setText(strings[1]);
		((TextView) findViewById(R.id.quizDialogStr2)).setText(strings[2]);

		TextView leftBtn = (TextView) findViewById(R.id.quizDialogLeftBtn);
		leftBtn.setText(strings[3]);
		// leftBtnBg and rightBtnBg are unboxed here, so they must not be null.
		leftBtn.setBackgroundResource(leftBtnBg);

		TextView rightBtn = (TextView) findViewById(R.id.quitDialogRightBtn);
		rightBtn.setText(strings[4]);
		rightBtn.setBackgroundResource(rightBtnBg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(getWindow().getAttributes());
		// Both sizes wrap the content, so the dialog is only as large as its layout.
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		getWindow().setAttributes(layoutParams);

	}

}
