/*
 * Shows six image boxes, each a kind of irrigation source, that open a shared popup with a
 * picture, title and description. The constructor inflates the layout, wires every box and the
 * close button to onTouch, starts narration audio and disables the boxes; the audio's completion
 * listener enables them. Releasing a box swaps its image, fills and sizes the popup, scales it in
 * from its centre and disables the boxes again. The close button scales the popup out, re-enables
 * the boxes and disables itself, so the boxes and the close button take turns being touchable.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc02;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t1_04_02 extends DisposableRelativeLayout implements View.OnTouchListener {
	
	public RelativeLayout rootContainer,river_lift_box,wells_box,tanks_box,canal_box,tube_well_box,rain_box;
	public LayoutInflater inflator;
    public RelativeLayout pop_up,cross_btn;
	public ImageView canal_img,river_img,tank_img,tube_well_img,well_img,rain_img,pop_up_img;
	public TextView desc_text,pop_title;
	
	
	
	public CustomView_l15_t1_04_02(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService
	    	      (Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent, so layout_ attributes on the layout's root are not applied. The
		// findViewById calls below search this view's children, so they only work once
		// rootContainer has been added.
		rootContainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l15_t1_sc04_02,null);
		addView(rootContainer);
		
		canal_box = (RelativeLayout)findViewById(R.id.canal_box);
		river_lift_box = (RelativeLayout)findViewById(R.id.river_lift_box);
		tanks_box = (RelativeLayout)findViewById(R.id.tanks_box);
		tube_well_box = (RelativeLayout)findViewById(R.id.tube_well_box);
		wells_box = (RelativeLayout)findViewById(R.id.wells_box);
		rain_box = (RelativeLayout)findViewById(R.id.rain_box);
		
		pop_up = (RelativeLayout)findViewById(R.id.pop_up);
		cross_btn = (RelativeLayout)findViewById(R.id.cross_btn);
		
		// Android calls a touch listener only while its view is enabled, so the setEnabled calls
		// in disable_all and enable_all are what gate these handlers.
		canal_box.setOnTouchListener(this);
		rain_box.setOnTouchListener(this);
		river_lift_box.setOnTouchListener(this);
		tanks_box.setOnTouchListener(this);
		tube_well_box.setOnTouchListener(this);
		wells_box.setOnTouchListener(this);
		cross_btn.setOnTouchListener(this);
		
		canal_img = (ImageView)findViewById(R.id.canal_img);
		river_img = (ImageView)findViewById(R.id.river_img);
		tank_img = (ImageView)findViewById(R.id.tank_img);
		tube_well_img = (ImageView)findViewById(R.id.tube_well_img);
		well_img = (ImageView)findViewById(R.id.well_img);
		rain_img = (ImageView)findViewById(R.id.rain_img);
		pop_up_img = (ImageView)findViewById(R.id.pop_up_img);
		
		desc_text = (TextView)findViewById(R.id.desc_text);
		pop_title = (TextView)findViewById(R.id.pop_title);
		
		// The boxes stay disabled until this narration finishes and its completion listener calls
		// enable_all.
		this.playAudio("cbse_g09_s02_l15_1_04_02_64");
		disable_all();
        // On screen teardown, the view releases its own resources through disposeAll and then
        // releases the shared media player.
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
     * Pivots are fractions of the view's own size, so 0.5 and 0.5 scale about its centre. Opening
     * uses 0 to 1 and closing uses 1 to 0, each over 400 ms, with offset and fill handled by
     * ViewHelper.
     */
    private void alfaScaleAnimation(View viewToAnimate, int offset, float fromX, float toX, float fromY, float toY, float pivotX, float pivotY) {
        // Set visible first so a popup that starts hidden can be seen as it grows.
        viewToAnimate.setVisibility(View.VISIBLE);
        ScaleAnimation anim = new ScaleAnimation(
                fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY

        );
        anim.setDuration(400);
        AnimationSet animationSet = ViewHelper.createAnimationSet(anim, offset, true, false);
        ViewHelper.addFillAndStart(animationSet, anim, true, viewToAnimate, animationSet);
    }


	/**
	 * Blocks every box while the popup is open or the narration runs, and turns the close button
	 * on.
	 */
	private void disable_all(){
		canal_box.setEnabled(false);
		river_lift_box.setEnabled(false);
		tanks_box.setEnabled(false);
		tube_well_box.setEnabled(false);
		wells_box.setEnabled(false);
		rain_box.setEnabled(false);
        cross_btn.setEnabled(true);
	}

	/**
	 * Leaves the close button's state alone; the close case disables it separately right after
	 * calling this.
	 */
	private void enable_all(){
		canal_box.setEnabled(true);
		river_lift_box.setEnabled(true);
		tanks_box.setEnabled(true);
		tube_well_box.setEnabled(true);
		wells_box.setEnabled(true);
		rain_box.setEnabled(true);
	}
    /**
     * Arguments are in dp and both are converted through getDpAsPixelX; for example, the canal
     * popup asks for 471 by 332 dp.
     */
    private void set_pop_image_size(int width,int height){
        pop_up_img.getLayoutParams().width = ResourceUtil.getDpAsPixelX(width);
        pop_up_img.getLayoutParams().height = ResourceUtil.getDpAsPixelX(height);
    }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the six boxes and the close button use this listener. Returning true for every
		// event consumes it, so the rest of each gesture keeps arriving here.
		switch (v.getId()) {
		        // Every box case follows the same pattern: on ACTION_DOWN show the pressed bitmap;
		        // on ACTION_UP restore the box bitmap, load and size the popup image, set the
		        // title and text, scale the popup in and disable all boxes.
		        case R.id.canal_box:
		        	BitmapDrawable cb01,cb02,cb03;
		        	final int action = event.getAction();
		        	// Masking drops the pointer index bits, so a second finger's
		        	// ACTION_POINTER_DOWN, 0x0105 for pointer 1, becomes 0x05, matches neither
		        	// case and is ignored, as are moves.
		        	switch (action & MotionEvent.ACTION_MASK) 
		        	{
			        case MotionEvent.ACTION_DOWN:		  
			        	cb01 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_18"));
			        	ResourceUtil.setBackgroundCompat(canal_img, cb01);
			        	break;
			        case MotionEvent.ACTION_UP:
			        	cb02 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_03"));
			        	ResourceUtil.setBackgroundCompat(canal_img, cb02);
			        	pop_up.setVisibility(View.VISIBLE);
			        	cb03 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_08"));
			        	set_pop_image_size(471, 332);
			        	ResourceUtil.setBackgroundCompat(pop_up_img, cb03);
			        	// Plain text, unlike the river-lift case, which needs HTML for its list.
			        	desc_text.setText("An extensive system of canals helps in using river water for irrigation of fields far away.");
			        	pop_title.setText("Canal");
			        	alfaScaleAnimation(pop_up, 0, 0.0f, 1.0f, 0.0f, 1.0f,0.5f,0.5f);
			        	// Until the close button is used, no box can open another popup over this
			        	// one.
			        	disable_all();
			        	break;
		        	}
		        	break;
		        	
		        case R.id.river_lift_box:
		        	BitmapDrawable rl01,rl02,rl03;
		        	final int action1 = event.getAction();
		        	switch (action1 & MotionEvent.ACTION_MASK)
		        	{
			        case MotionEvent.ACTION_DOWN:
			        	rl01 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_15"));
			        	ResourceUtil.setBackgroundCompat(river_img, rl01);
			        	break;
			        case MotionEvent.ACTION_UP:
			        	rl02 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_01"));
			        	ResourceUtil.setBackgroundCompat(river_img, rl02);
			        	pop_up.setVisibility(View.VISIBLE);
			        	rl03 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_09"));
			        	set_pop_image_size(437, 376);
			        	ResourceUtil.setBackgroundCompat(pop_up_img, rl03);
			        	// The ul and li tags form the two-item list shown under the first
			        	// sentence.
			        	String set_text = new String("Water is directly lifted from the river." +
                                "<br/>Useful in areas where:<ul><li>Canal systems do not work." +
                                "<br/></li><li>Reservoirs do not contain adequate amount of water.</li></ul>");
                        // Tags that Html.fromHtml does not handle itself, such as the list tags
                        // here, are passed to ListTagHandler.
                        desc_text.setText(Html.fromHtml(set_text, null, new ListTagHandler()));
			        	pop_title.setText("River-lift system");
                        alfaScaleAnimation(pop_up, 0, 0.0f, 1.0f, 0.0f, 1.0f,0.5f,0.5f);
			        	disable_all();
			        	break;
		        	}
		        	break;
		        	
		        case R.id.tanks_box:
		        	BitmapDrawable tb01,tb02,tb03;
		        	final int action2 = event.getAction();
		        	switch (action2 & MotionEvent.ACTION_MASK)
		        	{
			        case MotionEvent.ACTION_DOWN:
			        	tb01 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_16"));
			        	ResourceUtil.setBackgroundCompat(tank_img, tb01);
			        	break;
			        case MotionEvent.ACTION_UP:
			        	tb02 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_06"));
			        	ResourceUtil.setBackgroundCompat(tank_img, tb02);
			        	pop_up.setVisibility(View.VISIBLE);
			        	tb03 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_12"));
                        set_pop_image_size(488, 356);
			        	ResourceUtil.setBackgroundCompat(pop_up_img, tb03);
			        	desc_text.setText("Small water reservoirs provide water as and when required by the fields.");
			        	pop_title.setText("Tank");
                        alfaScaleAnimation(pop_up, 0, 0.0f, 1.0f, 0.0f, 1.0f,0.5f,0.5f);

			        	disable_all();
			        	break;
		        	}
		        	break;
		        	
		        case R.id.tube_well_box:
		        	BitmapDrawable tbw01,tbw02,tbw03;
		        	final int action3 = event.getAction();
		        	switch (action3 & MotionEvent.ACTION_MASK)
		        	{
			        case MotionEvent.ACTION_DOWN:
			        	tbw01 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_13"));
			        	ResourceUtil.setBackgroundCompat(tube_well_img, tbw01);
			        	break;
			        case MotionEvent.ACTION_UP:
			        	tbw02 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_04"));
			        	ResourceUtil.setBackgroundCompat(tube_well_img, tbw02);
			        	pop_up.setVisibility(View.VISIBLE);
			        	tbw03 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_10"));
                        set_pop_image_size(574, 349);
			        	ResourceUtil.setBackgroundCompat(pop_up_img, tbw03);
			        	desc_text.setText("Underground water that is deep below the surface is pumped up and fed into a temporary reservoir near agricultural field.");
			        	pop_title.setText("Tube Well");
                        alfaScaleAnimation(pop_up, 0, 0.0f, 1.0f, 0.0f, 1.0f,0.5f,0.5f);
			        	disable_all();
			        	break;
		        	}
		        	break;
		        	
		        case R.id.wells_box:
		        	BitmapDrawable w01,w02,w03;
		        	final int action4 = event.getAction();
		        	switch (action4 & MotionEvent.ACTION_MASK)
		        	{
			        case MotionEvent.ACTION_DOWN:
			        	w01 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_14"));
			        	ResourceUtil.setBackgroundCompat(well_img, w01);
			        	break;
			        case MotionEvent.ACTION_UP:
			        	w02 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_05"));
			        	ResourceUtil.setBackgroundCompat(well_img, w02);
			        	pop_up.setVisibility(View.VISIBLE);
			        	w03 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_11"));
                        set_pop_image_size(499, 342);
			        	ResourceUtil.setBackgroundCompat(pop_up_img, w03);
			        	desc_text.setText("Wells are a source of water that is not very deep below the surface.");
			        	pop_title.setText("Well");
                        alfaScaleAnimation(pop_up, 0, 0.0f, 1.0f, 0.0f, 1.0f,0.5f,0.5f);
			        	disable_all();
                        break;
		        	}
		        	break;
		        	
		        case R.id.rain_box:
		        	BitmapDrawable r01,r02,r03;
		        	final int action5 = event.getAction();
		        	switch (action5 & MotionEvent.ACTION_MASK)
		        	{
			        case MotionEvent.ACTION_DOWN:
			        	r01 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_17"));
			        	ResourceUtil.setBackgroundCompat(rain_img, r01);
			        	break;
			        case MotionEvent.ACTION_UP:
			        	r02 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_02"));
			        	ResourceUtil.setBackgroundCompat(rain_img, r02);
			        	pop_up.setVisibility(View.VISIBLE);
			        	r03 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02_07"));
                        set_pop_image_size(328, 272);
			        	ResourceUtil.setBackgroundCompat(pop_up_img, r03);
			        	desc_text.setText("Monsoon rain is the main source of irrigation in India. A poor rain leads to drought, while excess rain leads to flood which also affects crops.");
			        	pop_title.setText("Rain");
                        alfaScaleAnimation(pop_up, 0, 0.0f, 1.0f, 0.0f, 1.0f,0.5f,0.5f);
			        	disable_all();
			        	break;
		        	}
		        	break;
		        	
		        case R.id.cross_btn:
		        	// This case ignores the action type, so it runs on the first event that
		        	// reaches it, normally ACTION_DOWN. Disabling the button straight after keeps
		        	// the rest of that gesture from closing the popup again.
		        	alfaScaleAnimation(pop_up, 0, 1.0f, 0.0f, 1.0f, 0.0f,0.5f,0.5f);
		        	enable_all();
                    // Needed because enable_all does not touch cross_btn; the next disable_all,
                    // run when a popup opens, enables it again.
                    cross_btn.setEnabled(false);
		        	break;
		        	
		        	
		}
		return true;
	}

	/**
	 * Takes the name of a sound resource; enable_all runs from that sound's completion callback.
	 */
	public void playAudio(String str){
	ResourceUtil.playAudio(str,
			new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer arg0) {
					enable_all();
				}
			});
}
	/**
	 * A property animation on the view's real alpha value, so unlike the view Animations above,
	 * the final alpha stays on the view after the set ends; duration and delay are in ms.
	 */
	public void runAnimationFade(View target, float startAlpha, float endAlpha, int duration, int delay){
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator alphaval = ObjectAnimator.ofFloat(target,"alpha",startAlpha,endAlpha);
		animSet.play(alphaval);
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}

}
