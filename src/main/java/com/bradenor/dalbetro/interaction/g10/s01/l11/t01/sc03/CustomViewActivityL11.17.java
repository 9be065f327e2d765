package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

// Lesson screen: sizes and positions the help content and icon for each help button,
// and handles touches on the tools.
public class CustomViewActivityL11 extends DisposableRelativeLayout {
    public int helpStrokeColor;
    public RelativeLayout imageViewInstContentParent;
    public ImageView imgVwHelpIcon, imgVwHelpContent;
    public DrawUtils mathUtilObj;

    class ToolsTouchListener implements View.OnTouchListener {
        public ToolsTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns true for every view and event, so this listener consumes the whole gesture
            // and ACTION_UP/ACTION_CANCEL reach it after ACTION_DOWN.
            switch (v.getId()) {
                case R.id.imageViewInfoBtn:
                    // While the finger is down the info button shows the normal drawable; on
                    // release or cancel it shows the active one.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Hides the help content panel and shows the instruction image, the
                        // reverse of what a help button click does.
                        imageViewInstContentParent.setVisibility(View.INVISIBLE);

                        imgVwHelpIcon.setVisibility(View.VISIBLE);
                        imgVwHelpContent.setVisibility(View.VISIBLE);

                        findViewById(R.id.imageViewHelpInst).setVisibility(View.VISIBLE);

                        mathUtilObj.setBackground(findViewById(R.id.imageViewInfoBtn), R.drawable.infobutton_btn_normal, ResourceUtil.scaleWidth(150), ResourceUtil.scaleHeight(150));
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mathUtilObj.setBackground(findViewById(R.id.imageViewInfoBtn), R.drawable.infobutton_btn_active, ResourceUtil.scaleWidth(150), ResourceUtil.scaleHeight(150));
                    }
                    break;

            }
            return true;
        }
    }

    class HelpBtnClickListener implements View.OnClickListener {
        public HelpBtnClickListener() {}

        @Override
        public void onClick(View v) {
            // Stays empty when the clicked id matches no help button; the check before loading the
            // bitmap relies on that.
            String helpContent = "";
            RelativeLayout.LayoutParams helpContentLayoutParams = null;
            // Design-unit values, scaled below; buttons that set no position keep the icon at 0,0.
            int[] helpIconDimen = {0, 0}, helpIconPos = {0, 0};

            switch (v.getId()) {
                case R.id.imageViewHelpBtn1:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(650), ResourceUtil.scaleHeight(492));
                    helpIconDimen = new int[]{72, 76};
                    helpContent = "t1_03_58";
                    break;
                case R.id.imageViewHelpBtn2:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(650), ResourceUtil.scaleHeight(492));
                    helpIconDimen = new int[]{72, 65};
                    // Icons after the first are 65 tall and placed 66 apart (77, 143, 209 ...
                    // 473), leaving a 1-unit gap; the first is 76 tall, so 0 + 76 + 1 = 77.
                    helpIconPos = new int[]{0, 77};
                    helpContent = "t1_03_61";
                    break;
                case R.id.imageViewHelpBtn3:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(650), ResourceUtil.scaleHeight(144));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 143};
                    helpContent = "t1_03_69";
                    break;
                case R.id.imageViewHelpBtn4:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(650), ResourceUtil.scaleHeight(197));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 209};
                    helpContent = "t1_03_70";
                    break;
                case R.id.imageViewHelpBtn5:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(726), ResourceUtil.scaleHeight(507));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 275};
                    helpContent = "t1_03_60";
                    break;
                case R.id.imageViewHelpBtn6:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(734), ResourceUtil.scaleHeight(517));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 341};
                    helpContent = "t1_03_62";
                    break;
                case R.id.imageViewHelpBtn7:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(694), ResourceUtil.scaleHeight(504));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 407};
                    helpContent = "t1_03_63";

                    break;
                case R.id.imageViewHelpBtn8:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleWidth(650), ResourceUtil.scaleHeight(322));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 473};
                    helpContent = "t1_03_68";
                    break;
            }

            // Scaled only after the switch, so each case can list raw design units.
            helpIconDimen = mathUtilObj.scaleAll(helpIconDimen);
            helpIconPos = mathUtilObj.scaleAll(helpIconPos);

            imgVwHelpIcon.setVisibility(View.VISIBLE);
            imgVwHelpContent.setVisibility(View.VISIBLE);

            imageViewInstContentParent.setVisibility(View.VISIBLE);
            findViewById(R.id.imageViewHelpInst).setVisibility(View.INVISIBLE);


            // Without this check an unmatched id would use null layout params; visibility and the
            // icon stroke still change either way.
            if (!helpContent.equals("")) {

                imgVwHelpContent.setImageBitmap(ResourceUtil.loadBitmap(helpContent));
                // The content is centred vertically, while the icon is placed by its top margin.
                helpContentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                imgVwHelpContent.setLayoutParams(helpContentLayoutParams);

                RelativeLayout.LayoutParams helpIconLayParams = new RelativeLayout.LayoutParams(helpIconDimen[0], helpIconDimen[1]);
                helpIconLayParams.setMargins(helpIconPos[0], helpIconPos[1], 0, 0);
                imgVwHelpIcon.setLayoutParams(helpIconLayParams);
            }

            mathUtilObj.setStrokedBackground(imgVwHelpIcon, Color.TRANSPARENT, helpStrokeColor, ResourceUtil.scaleWidth(3), 0);
        }
    }
}
