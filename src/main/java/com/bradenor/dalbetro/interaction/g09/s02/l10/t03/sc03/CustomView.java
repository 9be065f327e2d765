/*
 * Builds one interactive screen: it inflates a layout, gathers sixteen text views and twelve image
 * views into arrays by id, labels the first six texts with sized density and mass strings, and
 * prepares nine step lists of property animations. The views, the shared firstClick flags and the
 * animation lists are handed to a ClickListener. That listener is attached to the first eight
 * texts only after the intro audio first completes. enableTap adds touch feedback to the three
 * density options, and on screen destroy the view disposes itself and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{
	public Context context;
	public ClickListener click;
	public RelativeLayout rootContainer, parentLayout, header, scroll, goLayout, waterLayout;
	/**
	 * Thirteen flags, all false at start; the same array object is passed to ClickListener, so
	 * both sides see any change to it.
	 */
	public boolean[] firstClick={false,false,false,false,false,false,false,false,false,false,false,false,false};
	/**
	 * Sized to match textId (16 entries); the lookup loop indexes textId by the text index, so the
	 * two arrays must keep the same length and order.
	 */
	public TextView text[] = new TextView[16];
	public int[] textId = {R.id.density1, R.id.density2, R.id.density3, R.id.mass1, R.id.mass2, R.id.mass3, R.id.arrow, R.id.goClick, R.id.conclusion, R.id.gravitationText1, R.id.gravitationText2, R.id.buoyantText1, R.id.buoyantText2,
			R.id.waterlevel, R.id.waterLevelText, R.id.boxWeightText};
	public ImageView image[] = new ImageView[12];
	/**
	 * Twelve ids, one per image slot, in the order the image array is filled; image[0] is the box
	 * view whose pivot is set below.
	 */
	public int[] imageId = {R.id.box, R.id.gravitationshadow1, R.id.gravitationalArrow1, R.id.gravitationshadow2, R.id.gravitationalArrow2, R.id.buoyantshadow1,
			R.id.buoyantArrow1, R.id.buoyantshadow2, R.id.buoyantArrow2, R.id.water, R.id.conclusionshadow, R.id.wall};
	public ViewAnimation viewAnimation;
	/**
	 * Counts audio completions for this view; only the first completion attaches the click
	 * listener.
	 */
	public int k=0;
	public CustomView(final Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l10_t01_sc10, null);
		
		// Each list entry is one step holding one or more AnimationProperty values, each with a
		// start, an end, a property name and a duration in ms; the later lists grow from earlier
		// ones through addAndCreateList.
		ArrayList<AnimationProperty[]> boxFloat1 =new  ArrayList<AnimationProperty[]>();
		
		boxFloat1.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});
		// Example: in this step rotation goes 0 to -80 while translationX goes -140dp to -280dp
		// and translationY goes 0 to 280dp, each over 500 ms; the next steps move Y 280 to 190 and
		// back to 280.
		boxFloat1.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-280), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(280), "translationY", 500)});
		boxFloat1.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(280), ResourceUtil.getDpAsPixelX(190), "translationY", 500)});
		boxFloat1.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(190), ResourceUtil.getDpAsPixelX(280), "translationY", 500),new AnimationProperty(-80,-90, "rotation", 500)});
		boxFloat1.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(280), ResourceUtil.getDpAsPixelX(200), "translationY", 800)});
		boxFloat1.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(260), "translationY", 700)});
		// Built by passing boxFloat1 and one closing step to addAndCreateList; the same pattern,
		// with a fifth argument of 4 on the closing step, links every later list.
		ArrayList<AnimationProperty[]> streetchSquare=ViewHelper.addAndCreateList(boxFloat1, new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(260), ResourceUtil.getDpAsPixelX(220), "translationY", 800, 4)});
		
		// These steps change only scaleY: 1 to 1.3, then 1.2, 1.3, 1.1, and finally 1.16 in the
		// closing step. This step also has a fifth argument, 1000.
		streetchSquare.add(new AnimationProperty[] {new AnimationProperty(1f, 1.3f, "scaleY", 400,1000)});
		streetchSquare.add(new AnimationProperty[] {new AnimationProperty(1.3f, 1.2f, "scaleY", 500)});
		streetchSquare.add(new AnimationProperty[] {new AnimationProperty(1.2f, 1.3f, "scaleY", 800)});
		streetchSquare.add(new AnimationProperty[] {new AnimationProperty(1.3f, 1.1f, "scaleY", 700)});
		ArrayList<AnimationProperty[]> boxFloat2=ViewHelper.addAndCreateList(streetchSquare, new AnimationProperty[] {new AnimationProperty(1.1f, 1.16f, "scaleY", 800, 4)});
		
		boxFloat2.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});
		boxFloat2.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(270), "translationY", 500)});
		boxFloat2.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(230), "translationY", 500)});
		boxFloat2.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(230), ResourceUtil.getDpAsPixelX(270), "translationY", 500),new AnimationProperty(-80,-90, "rotation", 500)});
		boxFloat2.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(220), "translationY", 800)});
		boxFloat2.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(270), "translationY", 700)});
		
		ArrayList<AnimationProperty[]> boxFloat3=ViewHelper.addAndCreateList(boxFloat2, new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(280), ResourceUtil.getDpAsPixelX(240), "translationY", 800, 4)});
		boxFloat3.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-146), "translationX", 500)});
		boxFloat3.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-146), ResourceUtil.getDpAsPixelX(-290), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(310), "translationY", 500)});
		boxFloat3.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250), "translationY", 500)});
		boxFloat3.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(250), ResourceUtil.getDpAsPixelX(310), "translationY", 500),new AnimationProperty(-80,-90, "rotation", 500)});
		boxFloat3.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(260), "translationY", 800)});
		// The start value 260 here is passed through getDpAsPixelX, like the values around it.
		boxFloat3.add(new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(260), ResourceUtil.getDpAsPixelX(310), "translationY", 700)});
		
		// The sink lists move the box lower than the float lists do, for example translationY
		// reaches 380dp in boxSink1, against 280dp to 310dp in the float lists.
		ArrayList<AnimationProperty[]> boxSink1=ViewHelper.addAndCreateList(boxFloat3, new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250), "translationY", 800, 4)});
		
		boxSink1.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});
		boxSink1.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(380), "translationY", 500)});
		ArrayList<AnimationProperty[]> boxSink2=ViewHelper.addAndCreateList(boxSink1, new AnimationProperty[] {new AnimationProperty(-80, -90, "rotation", 500)});
		
		boxSink2.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});
		boxSink2.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(360), "translationY", 500)});
		ArrayList<AnimationProperty[]> boxSink3=ViewHelper.addAndCreateList(boxSink2, new AnimationProperty[] {new AnimationProperty(-80, -90, "rotation", 500)});
		
		boxSink3.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});
		boxSink3.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(280), "translationY", 500)});
		// Unlike boxSink2 and boxSink3, this closing step moves Y from 280dp to 354dp while the
		// rotation settles from -80 to -90.
		ArrayList<AnimationProperty[]> boxSink4=ViewHelper.addAndCreateList(boxSink3, new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(280), ResourceUtil.getDpAsPixelX(354), "translationY", 500),
				new AnimationProperty(-80, -90, "rotation", 500)});
	
		boxSink4.add(new AnimationProperty[] {new AnimationProperty(0, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});
		boxSink4.add(new AnimationProperty[] {new AnimationProperty(0,-80, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500),new AnimationProperty(0,ResourceUtil.getDpAsPixelX(280), "translationY", 500)});
		ArrayList<AnimationProperty[]> platformScale=ViewHelper.addAndCreateList(boxSink4, new AnimationProperty[] {new AnimationProperty(ResourceUtil.getDpAsPixelX(280), ResourceUtil.getDpAsPixelX(350), "translationY", 500),
				new AnimationProperty(-80, -90, "rotation", 500)});
		
		// Starts platformScale with a scaleY step from 1 to 1.1 over 500 ms, with a fifth argument
		// of 1300.
		platformScale.add(new AnimationProperty[] {new AnimationProperty(1, 1.1f, "scaleY", 500,1300)});
		
		// The layout must be added before the lookups below, because findViewById searches this
		// view's children and returns null for views not yet attached.
		this.addView(rootContainer);
		for (int i = 0; i < text.length; i++)
		{
		    text[i] = (TextView) findViewById(textId[i]);
		    // Only the first six texts, the three densities and three masses, get the state
		    // drawable with the two colours given.
		    if(i<6){
		    ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#67defc","#90a4af",0));
		    }
		}
		for (int i = 0; i < image.length; i++)
		{
		    image[i] = (ImageView) findViewById(imageId[i]);
		}
		parentLayout=(RelativeLayout) findViewById(R.id.parentLayout);
		new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(115),ResourceUtil.getDpAsPixelX(108));

		// The 0.8 span covers indexes 1 to 3 of "1 kg/L", which is " k", and the 0.9 span covers
		// index 4, the "/".
		SpannableString span1 = new SpannableString("1 kg/L");
		span1.setSpan(new RelativeSizeSpan(0.8f), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		ViewHelper.setRelativeSizeSpan(0.9f,span1,4,5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Each setTextAndMakeSpannable call takes one text view and the span built before it, and
		// returns a new span for the next label. For "0.5 kg/L", indexes 3 to 5 are " k" and 6 to
		// 7 is "/".
		SpannableString span2 = ViewHelper.setTextAndMakeSpannable(text[0], span1, "0.5 kg/L");  
		span2.setSpan(new RelativeSizeSpan(0.8f), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		ViewHelper.setRelativeSizeSpan(0.9f,span2,6,7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString span3 = ViewHelper.setTextAndMakeSpannable(text[1], span2, "0.25 kg/L");  
		// In "0.25 kg/L" the 0.8 span covers indexes 4 to 7, " kg", and the 0.9 span covers index
		// 7, "/".
		span3.setSpan(new RelativeSizeSpan(0.8f), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		ViewHelper.setRelativeSizeSpan(0.9f,span3,7,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString span4 = ViewHelper.setTextAndMakeSpannable(text[2], span3, "2 kg");  
		ViewHelper.setRelativeSizeSpan(0.8f,span4,1,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString span5 = ViewHelper.setTextAndMakeSpannable(text[3], span4, "4 kg");  
		ViewHelper.setRelativeSizeSpan(0.8f,span5,1,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString span6 = ViewHelper.setTextAndMakeSpannable(text[4], span5, "8 kg");  
		ViewHelper.setRelativeSizeSpan(0.8f,span6,1,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The last span, "8 kg", is set directly because no further label follows it.
		text[5].setText(span6);  
		// A pivot of (0,0) makes the box rotate and scale about its top-left corner rather than
		// its centre.
		image[0].setPivotX(0);
		image[0].setPivotY(0);
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#67defc","#ffffff",0));
		// goLayout is the view with id goLay, looked up through a helper that also receives
		// text[7] and the two colours.
		goLayout=(RelativeLayout) ViewHelper.setBackgroundAndFindView("#67defc", "#ffffff", 0, text[7], this, R.id.goLay);
		waterLayout=(RelativeLayout) findViewById(R.id.waterLevelLay);
		// ClickListener receives these lists by position, so their order here decides which list
		// it sees at each index; this order differs from the order in which they were built.
		ArrayList<ArrayList<AnimationProperty[]>> listAll=new ArrayList<ArrayList<AnimationProperty[]>>();
		listAll.add(boxFloat1);
		listAll.add(boxFloat2);
		listAll.add(boxFloat3);
		listAll.add(boxSink1);
		listAll.add(streetchSquare);
		listAll.add(platformScale);
		listAll.add(boxSink3);
		listAll.add(boxSink4);
		listAll.add(boxSink2);
		click= new ClickListener(context, this, text, image, goLayout, waterLayout, firstClick, listAll, parentLayout);
		// The text with id goClick starts disabled; it stays disabled until some other code
		// enables it.
		text[7].setEnabled(false);
		playAudio("cbse_g09_s02_l10_sc10");
		// When the screen is destroyed, the view releases its resources and the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Touch feedback applies only to text[0] to text[2], the three density options.
	 */
	public void enableTap(){
		text[0].setOnTouchListener(this);
		text[1].setOnTouchListener(this);
		text[2].setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	// While the view is pressed, only that view shows the pressed colour.
        	ResourceUtil.setBackgroundCompat(view, ResourceUtil.createRoundedDrawable("#65b7e7", 6));
			break;
		case MotionEvent.ACTION_UP:
            // On release the touched view fades to 0.4 alpha, and all three options get fixed
            // colours again. Other actions, such as cancel, leave the pressed background in place.
            view.setAlpha(0.4f);
        	ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createRoundedDrawable("#0996f0", 6));
   		 	ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createRoundedDrawable("#471b02", 6));
   		 	ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createRoundedDrawable("#9a3306", 6));
			break;
    }
		return true;
	}
/**
 * The completion callback reads click, so this must run after click is created in the constructor.
 */
public void playAudio(String audioName){
	ResourceUtil.playAudio(audioName,new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			// k also counts completions of any later playAudio calls on this view; once it passes
			// 1 those completions change nothing.
			k++;
			// the first completed audio enables the option clicks
			if(k==1){
				// Eight texts, from density1 through goClick, get the shared click listener; the
				// remaining eight texts get none.
				for (int i=0;i<8;i++)
				 text[i].setOnClickListener(click);
				
			}
		}
	});
}
}
