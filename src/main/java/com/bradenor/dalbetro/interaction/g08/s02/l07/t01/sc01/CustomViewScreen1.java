/*
 * Builds a drag-to-reveal screen from an inflated layout that holds two overlaid map images and a
 * draggable middle strip. Touches reach onTouch at once but are ignored until the opening
 * voice-over finishes and its callback sets touched. From then on, the first accepted event fades
 * out the instruction panel. Each move event then places the strip under the finger and shifts the
 * second map the opposite way by the same amount.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen1 extends DisposableRelativeLayout implements View.OnTouchListener {

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public RelativeLayout middleSubLay, instructScreen1Lay;
	public ImageView imgMap1, imgMap2;

	/**
	 * Counts every event accepted after touched is set, including down events, so only the very
	 * first one triggers the instruction fade.
	 */
	public int touchNo = 0;
	public RelativeLayout dark, light;
	public boolean touched = false;

	public CustomViewScreen1(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc01, null);

		addView(rootContainer);
		getComponentIds();
		middleSubLay.setOnTouchListener(this);

        ResourceUtil.forceGcAndNotify();
        // dragging is only allowed once the voice-over has finished
        ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc01_vo", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                touched = true;
            }
        });

	}

	/**
	 * Alphas are ints, so only fully opaque (1) or fully transparent (0) endpoints can be passed;
	 * fill-after keeps the view at the end alpha once the animation stops.
	 */
	private void fadeOut(View view, int fromAlpha, int toAlpha, int duration,
			int offset) {
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}

	private void getComponentIds() {
		middleSubLay = (RelativeLayout)rootContainer.findViewById(R.id.middleSubLay);
		instructScreen1Lay = (RelativeLayout)rootContainer.findViewById(R.id.instructScreen1Lay);
		imgMap2 = (ImageView)rootContainer.findViewById(R.id.imgMap2);
		imgMap1 = (ImageView)rootContainer.findViewById(R.id.imgMap1);
		imgMap1.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_02"));
		imgMap2.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_01"));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(touched)
        {
            touchNo++;
            if(touchNo==1)
            {
                fadeOut(instructScreen1Lay, 1, 0, 200, 0);
            }

            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN :
                    break;
                case MotionEvent.ACTION_MOVE :

                    // Raw X is in screen coordinates, so the strip follows the finger regardless
                    // of where its own layout sits.
                    int xt = (int) event.getRawX();
                    String msg = "x_cord"+xt;

                    // Clamps the finger position between 28dp and 920dp in pixels; with a scale of
                    // 1, a raw x of 1000 becomes 920, placing the strip at 924 and imgMap2 at
                    // -890.
                    if(xt>ResourceUtil.getDpAsPixelX(920))
                    {
                        xt=ResourceUtil.getDpAsPixelX(920);

                    }
                    if(xt<ResourceUtil.getDpAsPixelX(28))
                    {
                        xt=ResourceUtil.getDpAsPixelX(28);
                    }

                    view.setX(xt+ResourceUtil.getDpAsPixelX(4));

                    // Negating xt makes imgMap2 move left by exactly as much as the strip moves
                    // right, so the two maps stay aligned at the strip's edge.
                    imgMap2.setX(-xt+ResourceUtil.getDpAsPixelX(30));

                    break;
            }
        }
		// Returning true even before touched is set consumes the down event, which keeps later
		// move events of the same gesture coming to this listener.
		return true;
	}
}
