/*
 * Runs a sorting exercise in which the learner files each card from a stack into one of two
 * columns and then checks the result. The two side buttons move the top card of troofParent into
 * the matching column. Each move fills a pre-built row with the card's text and picture and
 * records the text in autoList or heteroList. Once the stack is empty, endCall greys out the sort
 * buttons and shows submit. The first submit colors each row by whether its text is in that
 * column's answer key, and later presses alternate between the full answer and the learner's own
 * rebuilt answer. Row views, counters and flags are arrays shared with CustomView, so changes made
 * here are seen there too.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc01;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements OnClickListener{
	public TextView submit;
	public DisposableRelativeLayout msView;
	public TextView[] textdrop1;
	public ImageView[] imagedrop1;
	public TextView[] textdrop2;
	public ImageView[] imagedrop2;
	public View[] addLayout1;
	public View[] addLayout2;
	public LinearLayout[] linear;
	public ImageView[] image;
	public RelativeLayout troofParent;
	/**
	 * Shared counters: index[0] and index[1] are the next free row in the left and right column,
	 * and index[3] becomes 1 once the correct answer has been shown.
	 */
	public int[] index;
	public TextView heterotrophs,autotrophs;
	/**
	 * Shared flags: clickEnable[1] turns true after the first submit, and clickEnable[0] is true
	 * while the correct answer is on screen, so submit cycles through grade, show answer, my
	 * answer, show answer, and so on.
	 */
	public boolean[] clickEnable;
    public ViewAnimation viewAnimation=new ViewAnimation();
    public Drawable[] drawable;
	/**
	 * Keeps the caller's arrays and lists as they are, so this listener and the view read and
	 * write the same objects. The field initializers for autoList and heteroList run before this
	 * body, so the lists they create are replaced by the ones passed in.
	 */
	public ClickListener(DisposableRelativeLayout msView, ImageView[] ImageView, ImageView[] imagedrop1, TextView[] textdrop1, ImageView[] imagedrop2, TextView[] textdrop2, LinearLayout[] linear,RelativeLayout troofParent,Drawable[] drawable,View[] addLayout1,View[] addLayout2,TextView submit,int[] index,boolean[] clickEnable,
			ArrayList<String> autoList,ArrayList<String> heteroList,TextView autotrophs,TextView heterotrophs) {
		this.submit=submit;
		this.msView=msView;
		this.textdrop1=textdrop1;
		this.imagedrop1=imagedrop1;
		this.textdrop2=textdrop2;
		this.imagedrop2=imagedrop2;
		this.image=ImageView;
		this.linear=linear;
		this.troofParent=troofParent;
		this.index=index;
		this.drawable=drawable;
		this.addLayout1=addLayout1;
		this.addLayout2=addLayout2;
		this.clickEnable=clickEnable;
		this.heteroList=heteroList;
		this.autoList=autoList;
		this.autotrophs=autotrophs;
		this.heterotrophs=heterotrophs;
		
	}
	/**
	 * Answer key: a row in the left column is correct only if its text is in autoText, and a row
	 * in the right column only if its text is in heteroText; every name here must also be known to
	 * findImage.
	 */
	public String[] autoText={"Plant","Bacteria","Algae"};
	public String[] heteroText={"Elephant","Tiger","Zebra","Cow","Deer","Dog","Human","Cat"};
	 public ArrayList<String> autoList=new ArrayList<String>();
	 public ArrayList<String> heteroList=new ArrayList<String>();
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.leftButton:
			autotrophs();
			break;
		case R.id.rightButton:
			heterotrophs();
			break;

		case R.id.submit:
			// The first press grades the columns in place; every later press toggles between the
			// answer key and the learner's answer on clickEnable[0].
			if(clickEnable[1]==false){
				clickEnable[1]=true;
				submit();
			}
			else{
				if(clickEnable[0]==false){
					showAnswer();
				}
				else
					myAnswer();
			}
			break;
		}
	}

	
	private void autotrophs() {
		// Does nothing when no card is left in the stack.
		if ((troofParent.getChildCount() > 0)) {
			// The top card is child 0 of troofParent, and its caption is the card's second child.
			RelativeLayout child = (RelativeLayout) troofParent.getChildAt(0);
			TextView childtextView=(TextView) child.getChildAt(1);
			String textChild=childtextView.getText().toString();
			autoList.add(textChild);
			// Example: with index[0] at 0 and top card Algae, findImage gives 2, so row 0 shows
			// Algae with drawable[2], is inserted at position 0, and index[0] becomes 1.
			int im=findImage(textChild);
			textdrop1[index[0]].setText(textChild);
			String text1="text1 "+textChild;
			String text2="text2 "+textdrop1[index[0]].getText().toString();
			ResourceUtil.setBackgroundCompat(imagedrop1[index[0]],drawable[im]);
			// The row view was inflated detached in CustomView, so it can be added here; inserting
			// at index[0] keeps rows in the order the cards were sorted.
			linear[0].addView(addLayout1[index[0]], index[0]);
			index[0]++;
			// Removing the card makes the next one child 0, which is then made visible.
			troofParent.removeView(child);

			if ((troofParent.getChildCount() > 0)) {
				troofParent.getChildAt(0).setVisibility(View.VISIBLE);
			}
			// Both sort buttons stay disabled until the delayed task runs 600 ms later, so no card
			// can be moved in between; the task re-enables them and, when the stack is empty,
			// calls endCall, which disables them again.
			image[0].setEnabled(false);
			image[1].setEnabled(false);
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					image[0].setEnabled(true);
					image[1].setEnabled(true);
					if (troofParent.getChildCount() == 0) {
						endCall();
					}
				}
			}, 600);
		}
	}

	/**
	 * Same steps as autotrophs, but files the top card into the right column, advancing index[1]
	 * and recording the text in heteroList.
	 */
	public void heterotrophs() {
			RelativeLayout child = (RelativeLayout) troofParent.getChildAt(0);
			TextView childtextView=(TextView) child.getChildAt(1);
			String textChild=childtextView.getText().toString();
			heteroList.add(textChild);
			int im=findImage(textChild);
			textdrop2[index[1]].setText(textChild);
			ResourceUtil.setBackgroundCompat(imagedrop2[index[1]],drawable[im]);
			linear[1].addView(addLayout2[index[1]], index[1]);
			index[1]++;
			troofParent.removeView(child);

			if ((troofParent.getChildCount() > 0)) {
				troofParent.getChildAt(0).setVisibility(View.VISIBLE);
			}
			image[0].setEnabled(false);
			image[1].setEnabled(false);
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					image[0].setEnabled(true);
					image[1].setEnabled(true);
					if (troofParent.getChildCount() == 0) {
						endCall();
					}
				}
			}, 600);
		
	}

	/**
	 * Ends sorting: both sort buttons are disabled and repainted in one grey, their images get
	 * drawable[11], and submit is shown and enabled for grading.
	 */
	public void endCall() {
		image[0].setEnabled(false);
		image[1].setEnabled(false);
		ResourceUtil.setBackgroundCompat(image[0], ResourceUtil.createColorStateDrawable("#757575","#757575",180));
		ResourceUtil.setBackgroundCompat(image[1], ResourceUtil.createColorStateDrawable("#757575","#757575",180));
		ResourceUtil.setBackgroundCompat(image[2], drawable[11]);
		ResourceUtil.setBackgroundCompat(image[3], drawable[11]);
		submit.setVisibility(View.VISIBLE);
		submit.setEnabled(true);

	}

	/**
	 * Grades the learner's rows in place without rebuilding them, reading each row's first child
	 * as its caption, and relabels submit for the next press.
	 */
	private void submit() {
		int childCount1=linear[0].getChildCount();
		int childCount2=linear[1].getChildCount();
		submit.setText("Show answer");
		for(int i=0;i<childCount1;i++){
			RelativeLayout child = (RelativeLayout) linear[0].getChildAt(i);
			TextView textInside=(TextView) child.getChildAt(0);
			String text=textInside.getText().toString();
			ViewHelper.joinStrings("i: ", text);
			boolean match=false;
			for(int j=0;j<autoText.length;j++){
				ViewHelper.joinToBuilder("text autotroph: ", text, "  ").append(autoText[j]).toString();
				if(text.equals(autoText[j])){
					match=true;
					break;
				}
			}
			// Green #b7d94d marks a correct placement and pink #ff4888 a wrong one; for example a
			// Tiger row in the left column finds no match in autoText and turns pink.
			if(match){
				textInside.setBackgroundColor(Color.parseColor("#b7d94d"));
			}else{
				textInside.setBackgroundColor(Color.parseColor("#ff4888"));
			}
		}
		for(int i=0;i<childCount2;i++){
			RelativeLayout child = (RelativeLayout) linear[1].getChildAt(i);
			TextView textInside=(TextView) child.getChildAt(0);
			String text=textInside.getText().toString();
			boolean match=false;
			for(int j=0;j<heteroText.length;j++){
				ViewHelper.joinToBuilder("text heterotroph: ", text, "  ").append(heteroText[j]).toString();
				if(text.equals(heteroText[j])){
					match=true;
				}
			}
			if(match){
				child.getChildAt(0).setBackgroundColor(Color.parseColor("#b7d94d"));
			}else{
				child.getChildAt(0).setBackgroundColor(Color.parseColor("#ff4888"));
			}
		}
		
	}



	/**
	 * Replaces the learner's rows with the answer key: all 3 autoText names on the left and all 8
	 * heteroText names on the right, each green. removeAllViews must come first because the same
	 * row views are reused, and addView fails on a view that still has a parent.
	 */
	private void showAnswer() {
		clickEnable[0]=true;
		submit.setText("My answer");
		linear[0].removeAllViews();
		linear[1].removeAllViews();
		troofParent.removeAllViews();
		for(int i=0;i<autoText.length;i++){
			 int im=findImage(autoText[i]);
			 textdrop1[i].setText(autoText[i]);
			 textdrop1[i].setBackgroundColor(Color.parseColor("#b7d94d"));
			 ResourceUtil.setBackgroundCompat(imagedrop1[i],drawable[im]);
			 linear[0].addView(addLayout1[i], i);
		}
		for(int i=0;i<heteroText.length;i++){
			 int im=findImage(heteroText[i]);
			 textdrop2[i].setText(heteroText[i]);
			 textdrop2[i].setBackgroundColor(Color.parseColor("#b7d94d"));
			 ResourceUtil.setBackgroundCompat(imagedrop2[i],drawable[im]);
			 linear[1].addView(addLayout2[i], i);
		}
		// Both column labels fade from 0 to 1 while sliding up from 100 dp below into place.
		viewAnimation.alphaTrans(autotrophs, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500, 200, 500, 200);
		viewAnimation.alphaTrans(heterotrophs, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500, 200, 500, 200);
		// Records that the answer has been shown; myAnswer checks this before animating the left
		// label.
		index[3]=1;
		
	}

	

	

	/**
	 * Maps a card name to its picture in drawable, whose first eleven entries are t1_small_1 to
	 * t1_small_11 from CustomView; for example Bacteria gives 3. Any other text gives -1, and
	 * callers use the result directly as an index, so card texts must be one of these names.
	 */
	public int findImage(String text) {
		if(text.equals("Plant"))
			return 0;
		else if(text.equals("Elephant"))
			return 1;
		else if(text.equals("Algae"))
			return 2;
		else if(text.equals("Bacteria"))
			return 3;
		else if(text.equals("Tiger"))
			return 4;
		else if(text.equals("Zebra"))
			return 5;
		else if(text.equals("Cow"))
			return 6;
		else if(text.equals("Deer"))
			return 7;
		else if(text.equals("Dog"))
			return 8;
		else if(text.equals("Human"))
			return 9;
		else if(text.equals("Cat"))
			return 10;
		return -1;
	}
	/**
	 * Restores the learner's own sorting from autoList and heteroList, in the order the cards were
	 * filed, and recolors each row by whether its text is in the answer key; the colors set inside
	 * the inner loop are overwritten by the final found check.
	 */
	private void myAnswer() {
		clickEnable[0]=false;
		submit.setText("Show answer");
		linear[0].removeAllViews();
		linear[1].removeAllViews();
		troofParent.removeAllViews();
		for (int i = 0; i < autoList.size(); i++) {
			boolean found=false;
			int im = findImage(autoList.get(i));
			textdrop1[i].setText(autoList.get(i));
			ResourceUtil.setBackgroundCompat(imagedrop1[i], drawable[im]);
			linear[0].addView(addLayout1[i], i);
			for(int j=0;j<autoText.length;j++){
				ViewHelper.newBuilder("findtext auto text: ").append(autoText[j]).append(" ").append(autoList.get(i)).toString();
				if(autoList.get(i).equals(autoText[j])){
					found=true;
					ViewHelper.setBackgroundColorAndCreateBuilder("#b7d94d", textdrop1[i], "i2 c1: ").append(autoText[j]).toString();
				}else{
					ViewHelper.setBackgroundColorAndCreateBuilder("#ff4888",textdrop1[i], "i2 c2: ").append(autoText[j]).toString();
				}
			}
			if(found){
				textdrop1[i].setBackgroundColor(Color.parseColor("#b7d94d"));
			}else{
				textdrop1[i].setBackgroundColor(Color.parseColor("#ff4888"));
			}
		}
		for(int i=0;i<heteroList.size();i++){
			boolean found=false;
			int im=findImage(heteroList.get(i));
			textdrop2[i].setText(heteroList.get(i));
			ResourceUtil.setBackgroundCompat(imagedrop2[i],drawable[im]);
			linear[1].addView(addLayout2[i], i);
			for(int j=0;j<heteroText.length;j++){
				ViewHelper.newBuilder("findtext hetero text: ").append(heteroText[j]).append(" ").append(heteroList.get(i)).toString();
				if(heteroList.get(i).equals(heteroText[j])){
					found=true;
				}
			}
			if(found){
				textdrop2[i].setBackgroundColor(Color.parseColor("#b7d94d"));
			}else{
				textdrop2[i].setBackgroundColor(Color.parseColor("#ff4888"));
			}
		}
		// The left label fades out and slides down 100 dp only once showAnswer has set index[3];
		// the right label is always animated.
		if(index[3]!=0){
			viewAnimation.alphaTrans(autotrophs, 1f, 0f, 0f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 500, 200, 500, 200);
		}
		viewAnimation.alphaTrans(heterotrophs, 1f, 0f, 0f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 500, 200, 500, 200);
		
	}
	
    
}
