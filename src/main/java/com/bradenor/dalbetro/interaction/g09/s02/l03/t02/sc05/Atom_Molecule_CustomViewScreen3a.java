/*
 * Builds a four-statement yes/no screen. The constructor inflates a layout, wires clicks on the
 * navigation boxes, the answer buttons and two show/hide toggles, and staggers the entrance
 * animations row by row. A single onClick tells the views apart. Box taps request a new state. An
 * answer tap highlights one choice per row and records it in click1–click4 and savedText. Once
 * every row has an answer, submit is enabled. showBox and myShowBox swap places: one paints fixed
 * answer buttons in #00744c and the other restores the saved choices.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3a extends
        DisposableRelativeLayout implements View.OnClickListener {
    public RelativeLayout rootContainer;
    public Context ctx;
    /**
     * Follows txtVwsId: index 0 is submit, 1–4 the Yes buttons and 5–8 the No buttons, and the
     * index checks in onClick rely on this order.
     */
    public TextView[] textVws;
    public int[] txtVwsId = {
    		R.id.submitBtn,
    		R.id.YesTxt1, R.id.YesTxt2, R.id.YesTxt3, R.id.YesTxt4, R.id.NoTxt1, R.id.NoTxt2,  R.id.NoTxt3, R.id.NoTxt4};
    /**
     * Each flag is set once its row has an answer and is never cleared, so choices can still
     * change until submit is pressed.
     */
    public boolean click1, click2, click3, click4;
    public RelativeLayout[] boxLay;
    public int[] boxId = {
    		R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5,
    		};
    /**
     * Holds the chosen button for each row, indices 0 to 3. An entry stays null until its row is
     * answered.
     */
    public TextView[] savedText = new TextView[4];
    public RelativeLayout showBox, myShowBox;
    
    public Atom_Molecule_CustomViewScreen3a(Context context) {
        super(context);
        	this.ctx = context;
        	LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g09_s02_l03_t05_sc03a, null);
        	addView(rootContainer);
        	
        	// Box 0 gets no drawable or listener; only boxes 1 to 4 navigate.
        	boxLay = new RelativeLayout[boxId.length];
        	for (int i = 0; i < boxId.length; i++) {
        		boxLay[i] = (RelativeLayout) findViewById(boxId[i]);
        		if(i != 0){
					boxLay[i].getChildAt(0).setBackground(
							ResourceUtil.createColorStateDrawable("#00acc1",
									"#cfd8dc", 0f));
					boxLay[i].getChildAt(0).setOnClickListener(this);
        		}
        	}
        
        	
            textVws = new TextView[txtVwsId.length];
            for(int i = 0; i < txtVwsId.length; i++) {
            	textVws[i] = (TextView) findViewById(txtVwsId[i]);
            	// i < 5 covers submit and the Yes buttons, which share the lighter default; the No
            	// buttons at 5–8 get the darker one.
            	textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", i < 5 ? "#78909c" : "#607984", 0f));
				textVws[i].setOnClickListener(this);
				// This must follow setOnClickListener, which makes a view clickable, so submit
				// stays disabled until all four rows are answered.
				textVws[0].setClickable(false);
            }
            showBox = (RelativeLayout) findViewById(R.id.showBox);
            showBox.getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00b8d4","#283593" , 0f));
            showBox.getChildAt(0).setOnClickListener(this);
            
            myShowBox = (RelativeLayout) findViewById(R.id.myShowBox);
            myShowBox.getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00b8d4","#283593" , 0f));
            myShowBox.getChildAt(0).setOnClickListener(this);
            
            //Animations
            Animations.transFadeView(findViewById(R.id.statement1), 0f, 1f, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 700, true);
            Animations.transFadeView(findViewById(R.id.YesTxt1), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 700, true);
            Animations.transFadeView(findViewById(R.id.NoTxt1), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 700, true);
            
            Animations.transFadeView(findViewById(R.id.statement2), 0f, 1f, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 1500, true);
            Animations.transFadeView(findViewById(R.id.YesTxt2), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 1500, true);
            Animations.transFadeView(findViewById(R.id.NoTxt2), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 1500, true);
            
            Animations.transFadeView(findViewById(R.id.statement3), 0f, 1f, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 2300, true);
            Animations.transFadeView(findViewById(R.id.YesTxt3), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 2300, true);
            Animations.transFadeView(findViewById(R.id.NoTxt3), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 2300, true);
            
            Animations.transFadeView(findViewById(R.id.statement4), 0f, 1f, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 3100, true);
            Animations.transFadeView(findViewById(R.id.YesTxt4), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 3100, true);
            Animations.transFadeView(findViewById(R.id.NoTxt4), 0f, 1f, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 3100, true);
            // Submit fades in at 3500 ms, after the last row's animation ends at 3400 ms.
            Animations.fadeView(textVws[0], 0, 1, 200, 3500);
            ResourceUtil.forceGcAndNotify();
    }
    
    /**
     * Passes the Yes-default colours, the view for id1 and id2 to the helper, and gives the view
     * it returns the No-default drawable before the new choice is highlighted.
     */
    private void originalColor(int id1, int id2){
    	ViewHelper.setBackgroundAndFindView("#00b8d4", "#78909c", 0f, findViewById(id1), this, id2)
    			.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#607984", 0f));
    }
        
        @Override
        public void onClick(View v) {
        	// Boxes 1 to 4 map to states 1, 3, 5 and 6.
        	if (v == boxLay[1].getChildAt(0)) {
				ResourceUtil.requestStateW(1);
			} else if (v == boxLay[2].getChildAt(0)) {
				ResourceUtil.requestStateW(3);
			}else if (v == boxLay[3].getChildAt(0)) {
				ResourceUtil.requestStateW(5);
			} else if (v == boxLay[4].getChildAt(0)) {
				ResourceUtil.requestStateW(6);
        	}

        	if(v.getId() == R.id.YesTxt1 || v.getId() == R.id.NoTxt1){
        		originalColor(R.id.YesTxt1, R.id.NoTxt1);
        		v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0f));
        		click1 = true;
        		savedText[0] = (TextView) v;
        	}
        	if(v.getId() == R.id.YesTxt2 || v.getId() == R.id.NoTxt2){
        		originalColor(R.id.YesTxt2, R.id.NoTxt2);
        		v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0f));
        		click2 = true;
        		savedText[1] = (TextView) v;
        	}
        	if(v.getId() == R.id.YesTxt3 || v.getId() == R.id.NoTxt3){
        		originalColor(R.id.YesTxt3, R.id.NoTxt3);
        		v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0f));
        		click3 = true;
        		savedText[2] = (TextView) v;
        	}
        	if(v.getId() == R.id.YesTxt4 || v.getId() == R.id.NoTxt4){
        		originalColor(R.id.YesTxt4, R.id.NoTxt4);
        		v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0f));
        		click4 = true;
        		savedText[3] = (TextView) v;
        	}
        	
        	// Checked again on every click once all rows are answered. The submit branch can run
        	// only after setClickable(true).
        	if(click1 && click2 && click3 && click4){
        		textVws[0].setClickable(true);
        		textVws[0].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#e53935", 0f));
        		if(v.getId() == R.id.submitBtn){
        			// Submitting hides the button, slides bottomLay in from 100 dp below, and
        			// locks every answer button. The toggles keep working.
        			textVws[0].setVisibility(View.INVISIBLE);
        			findViewById(R.id.bottomLay).setVisibility(View.VISIBLE);
        			Animations.transFadeView(findViewById(R.id.bottomLay), 
        					0f, 1f, 0, ResourceUtil.getPixelsForDpX(100), 0, 0, 200, 200, true);
        			for(int i = 1; i< txtVwsId.length;i++){
        				textVws[i].setClickable(false);
        			}
        		}
        	}

        	if (v == showBox.getChildAt(0)) {
				myShowBox.setVisibility(View.VISIBLE);
				showBox.setVisibility(View.INVISIBLE);

				for (int j = 1; j < txtVwsId.length; j++) {
					// Indices 1, 3, 6 and 8 are YesTxt1, YesTxt3, NoTxt2 and NoTxt4.
					// setBackgroundColor replaces the state drawable, so the buttons lose their
					// pressed colours.
					if (j == 1 || j == 3 || j == 6 || j == 8) {
						textVws[j].setBackgroundColor(Color.parseColor("#00744c"));
					} else {
						textVws[j].setBackgroundColor(Color.parseColor("#78909c"));
					}
				}
        	}
        	if (v == myShowBox.getChildAt(0)) {
				myShowBox.setVisibility(View.INVISIBLE);
				showBox.setVisibility(View.VISIBLE);

				for (int j = 1; j < txtVwsId.length; j++) {
					if (j < 5) {
						textVws[j].setBackgroundColor(Color.parseColor("#78909c"));
					} else {
						textVws[j].setBackgroundColor(Color.parseColor("#607984"));
					}
					// Unanswered entries are null and never match, so only chosen buttons get the
					// selected colour back.
					for (int k = 0; k < savedText.length; k++) {
						if (textVws[j] == savedText[k]) {
							textVws[j].setBackgroundColor(Color.parseColor("#263238"));
						}
					}
				}
	        }

        }
}
