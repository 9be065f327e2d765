/*
 * A borderless dialog that shows an HTML answer string over a transparent window, sized in
 * dp-scaled pixels, with a close button whose image changes while it is pressed. The constructor
 * only stores the activity and the string; onCreate builds the window, so the string is read when
 * the dialog is first created. Any click routed to this dialog dismisses it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ShowAnsDialogClass extends Dialog implements android.view.View.OnClickListener {
	 public Activity activity;
	 public Dialog d;
     public ImageView imageView1;
     public TextView expressiontxtview;
     public Button closeHintDialogBtn;
     public String expressionString="";
     public ShowAnsDialogClass(Activity a,String expression) {
         super(a);
         this.activity = a;
         this.expressionString=expression;
     }
     
     /**
      * Color.parseColor needs "#RRGGBB" or "#AARRGGBB" and throws on other input; the radius is in
      * pixels.
      */
     private void drawRoundcornerRect(View view, String color, int radius) {
 		GradientDrawable shape = new GradientDrawable();
 		shape.setColor(Color.parseColor(color));
 		shape.setShape(GradientDrawable.RECTANGLE);
 		shape.setCornerRadius(radius);
 		ResourceUtil.setBackgroundCompat(view, shape);
 	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        // A zero color is fully transparent, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.cbse_g08_s01_l12_t03_sc02shawans);
        
        // Copying the current attributes means only width and height change; both are scaled with
        // the X-axis dp factor.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(getWindow().getAttributes());
		wmlp.width = ResourceUtil.getDpAsPixelX(880);
		wmlp.height = ResourceUtil.getDpAsPixelX(476);
		getWindow().setAttributes(wmlp);
		
		imageView1 = (ImageView)findViewById(R.id.imageView1);
		drawRoundcornerRect(imageView1, "#EE6F0B", 4);
		closeHintDialogBtn = (Button)findViewById(R.id.closeHintDialogBtn);
		ResourceUtil.setBackgroundCompat(closeHintDialogBtn, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t3_02_06")));
		closeHintDialogBtn.setOnTouchListener(new crossbtnTouchListener());
		closeHintDialogBtn.setOnClickListener(this);
		
		expressiontxtview  = (TextView)findViewById(R.id.expressiontxtview);
	    // Html.fromHtml renders tags such as sup and small, so the exponent in the answer appears
	    // raised.
	    expressiontxtview.setText(Html.fromHtml(expressionString));
	      
	}
    /**
     * Swaps the close image while pressed and back on release; returning false lets the click
     * still reach onClick.
     */
    class crossbtnTouchListener  implements View.OnTouchListener{
    	@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
            	case MotionEvent.ACTION_DOWN: {
            		ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t3_02_05")));
                    return false;
                }  
            	
                case MotionEvent.ACTION_UP: {
                	ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(activity.getResources(), ResourceUtil.getPngBitmap("t3_02_06")));
                    return false;                          
                }
				
            }
			return false;
		}
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
     
          case R.id.closeHintDialogBtn:
               dismiss();
            break;
        }
        // Because dismiss also runs after the switch, every click handled here closes the dialog,
        // whatever the view id.
        dismiss();
    }
  

}
