/*
 * Runs a drag-and-drop exercise. The learner taps a label to unlock its matching square, drags it
 * onto one of two polar regions or the tropical region, then submits to get feedback. The
 * constructor inflates the layout, styles the labels and starts narration, and callClick wires the
 * label taps, touch-to-drag and region drop listeners only when that audio completes. Each drop
 * records into the shared count array and flags, shows a result image in that region's overlay and
 * calls callSubmit, which brings in the submit button once both kinds of region have a drop.
 * Submitting grades from count, shows feedback and locks the board; reset restores the starting
 * state and rewires through callClick, while showAnswer toggles between the correct images and a
 * fixed wrong pair.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc02;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t3_02 extends DisposableRelativeLayout implements View.OnTouchListener, View.OnDragListener{

	public Context context;
	public TextView submitButtonBack,submit,feedback,tropicalSquare,polarSquare,polarTop,polarBottom,tropicalText,tropicalSquareText,polarSquareText
	,polarRegionTop,polarRegionBottom,tropicalRegion;
	public ImageView country_names_tropical,country_names_polar,tropicalSquareImage,polarSquareImage; 
    public RelativeLayout tropicalSquareLay,polarSquareLay;
	/**
	 * dragView is set in onTouch to the square being dragged and read by the drop handler for its
	 * tag; the drag event's own local state is not used for this.
	 */
	public ImageView dragTropicalSquare,dragPolarSquare,polar,tropical,dragView;
	/**
	 * Set once any square is dropped on a polar region (polarFlag) or on the tropical region
	 * (tropicalFlag); while set, hovering over that kind of region shows no preview image. Only
	 * reset clears them.
	 */
	public boolean polarFlag,tropicalFlag;
    public AnimationHelper viewAnimation=new AnimationHelper();
    /**
     * Grading state written by drops and read by callSubmit and the submit click. Index 0 becomes
     * 1 after any drop on a polar region and index 1 becomes 2 after any drop on the tropical
     * region, so their sum is 3 only when both kinds of region have a drop. Index 2 and index 3
     * are 1 when the latest drop on the polar or tropical side was the matching square.
     */
    public int[] count={0,0,0,0};
    public CustomView_t3_02(Context context) {
        super(context);
		this.context=context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the XML root's layout attributes are not applied; addView then gives it
        // default layout parameters.
        RelativeLayout viewLayout = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l07_t03_sc02_t3_02, null);
        addView(viewLayout);

        submitButtonBack = (TextView) findViewById(R.id.submitButtonBack);
        submit = (TextView) findViewById(R.id.submit);

        feedback = (TextView) findViewById(R.id.feedback);

        tropicalSquare = (TextView) findViewById(R.id.tropicalSquare);
        polarSquare = (TextView) findViewById(R.id.polarSquare);

        polarTop = (TextView) findViewById(R.id.polarTop);
        polarBottom = (TextView) findViewById(R.id.polarBottom);
        tropicalText = (TextView) findViewById(R.id.tropicalText);

        tropicalSquareText = (TextView) findViewById(R.id.tropicalSquareText);
        polarSquareText = (TextView) findViewById(R.id.polarSquareText);

        polarRegionTop = (TextView) findViewById(R.id.polarRegionTop);
        polarRegionBottom = (TextView) findViewById(R.id.polarRegionBottom);
        tropicalRegion = (TextView) findViewById(R.id.tropicalRegion);

        country_names_tropical = (ImageView) findViewById(R.id.country_names_tropical);
        country_names_polar = (ImageView) findViewById(R.id.country_names_polar);

        // The country-name images stay hidden until the submit click shows them.
        country_names_polar.setVisibility(View.INVISIBLE);
        country_names_tropical.setVisibility(View.INVISIBLE);

        tropicalSquareImage = (ImageView) findViewById(R.id.tropicalSquareImage);
        polarSquareImage = (ImageView) findViewById(R.id.polarSquareImage);

        tropicalSquareLay = (RelativeLayout) findViewById(R.id.tropicalSquareLay);
        polarSquareLay = (RelativeLayout) findViewById(R.id.polarSquareLay);

        dragTropicalSquare = (ImageView) findViewById(R.id.dragTropicalSquare);
        dragPolarSquare = (ImageView) findViewById(R.id.dragPolarSquare);

        polar = (ImageView) findViewById(R.id.polar);
        tropical = (ImageView) findViewById(R.id.tropical);


        // Each label gets a colour-state background from two colour strings and a number; reset
        // and showAnswer reapply the same values, so a change here must be repeated there.
        ResourceUtil.setBackgroundCompat(submitButtonBack,ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));
        ResourceUtil.setBackgroundCompat(submit,ResourceUtil.createColorStateDrawable("#3aafe3", "#ff00c0", 6));

        ResourceUtil.setBackgroundCompat(tropicalSquare,ResourceUtil.createColorStateDrawable("#3aafe3", "#dc8900", 0));
        ResourceUtil.setBackgroundCompat(polarSquare,ResourceUtil.createColorStateDrawable("#3aafe3", "#00a0f8", 0));

        ResourceUtil.setBackgroundCompat(tropicalSquareText,ResourceUtil.createColorStateDrawable("#5d4038", "#5d4038", 4));
        ResourceUtil.setBackgroundCompat(polarSquareText,ResourceUtil.createColorStateDrawable("#5d4038", "#5d4038", 4));

        // Interaction is enabled once the narration finishes
        ResourceUtil.playAudio("cbse_g07_s02_l07_3_2", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Until this runs, the labels, squares and regions have no listeners, so nothing
                // can be tapped or dragged during narration.
                callClick();
            }
        });

        // These two buttons are wired at once, but reset hides them and only the wrong-answer
        // branch of the submit click shows them.
        findViewById(R.id.showanswer).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showAnswer();
            }
        });

        findViewById(R.id.reset).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reset();
            }
        });

        // Registers teardown so the layout's disposables and the shared media player are released
        // when the screen is destroyed.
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
	 * Tapping a label unlocks its matching draggable square and locks the other, the squares start
	 * drags on touch, and the three regions get drag events through onDrag. Both squares start
	 * disabled, and Android delivers touch-listener calls only to enabled views, so nothing can be
	 * dragged until a label is tapped. reset calls this again, replacing the earlier listeners.
	 */
	public void callClick()
    {

        // Tropical label: hides the polar square and brings in the tropical one, gives this label
        // #ff00c0 for both colours and restores the polar label's normal colours, so only one
        // label looks selected.
        OnClickListener tropicalSquareSquareNameCorrect = new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dragPolarSquare.clearAnimation();
                dragPolarSquare.setVisibility(View.INVISIBLE);
                viewAnimation.animateAlpha(dragPolarSquare, 1,0, 0,0);
                viewAnimation.animateAlpha(dragTropicalSquare, 0,1, 500,0);
                ResourceUtil.setBackgroundCompat(tropicalSquare,ResourceUtil.createColorStateDrawable("#ff00c0", "#ff00c0", 0));
                ResourceUtil.setBackgroundCompat(polarSquare,ResourceUtil.createColorStateDrawable("#3aafe3", "#00a0f8", 0));
                dragTropicalSquare.setEnabled(true);
                dragPolarSquare.setEnabled(false);
            }
        };

        // Mirror of the tropical handler for the polar label; it also clears any running animation
        // on the polar square before fading it in.
        OnClickListener polarSquareSquareNameCorrect = new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dragTropicalSquare.clearAnimation();
                dragPolarSquare.clearAnimation();
                dragTropicalSquare.setVisibility(View.INVISIBLE);
                viewAnimation.animateAlpha(dragTropicalSquare, 1,0, 0,0);

                ResourceUtil.setBackgroundCompat(tropicalSquare,ResourceUtil.createColorStateDrawable("#3aafe3", "#dc8900", 0));
                ResourceUtil.setBackgroundCompat(polarSquare,ResourceUtil.createColorStateDrawable("#ff00c0", "#ff00c0", 0));
                viewAnimation.animateAlpha(dragPolarSquare, 0,1,500, 0);
                dragPolarSquare.setEnabled(true);
                dragTropicalSquare.setEnabled(false);
            }
        };

        tropicalSquare.setOnClickListener(tropicalSquareSquareNameCorrect);

        polarSquare.setOnClickListener(polarSquareSquareNameCorrect);

        dragTropicalSquare.setOnTouchListener(this);
        dragPolarSquare.setOnTouchListener(this);

        dragTropicalSquare.setEnabled(false);
        dragPolarSquare.setEnabled(false);

        // All three regions share onDrag, which tells them apart by view id; the two polar regions
        // are handled identically.
        polarRegionTop.setOnDragListener(this);
        polarRegionBottom.setOnDragListener(this);
        tropicalRegion.setOnDragListener(this);

    }

    /**
     * Runs after every graded drop. Worked case: the polar square on the top polar region gives
     * count[0]=1 and count[1]=0, sum 1, so nothing happens; then the tropical square on the
     * tropical region sets count[1]=2, sum 3, and the squares are hidden and submit is enabled and
     * animated in. Two drops on polar regions only leave the sum at 1.
     */
    public void callSubmit()
    {
        ViewHelper.newBuilderWithString("call submit").append(count[0]).append(count[1]).toString();
        if(count[0]+count[1]==3)
        {
            dragTropicalSquare.clearAnimation();
            dragPolarSquare.clearAnimation();

            viewAnimation.animateAlpha(dragTropicalSquare, 1,0, 0,0);
            viewAnimation.animateAlpha(dragPolarSquare, 1,0, 0,0);
            dragTropicalSquare.setVisibility(View.INVISIBLE);
            dragPolarSquare.setVisibility(View.INVISIBLE);
            tropicalSquareText.setVisibility(View.INVISIBLE);
            polarSquareText.setVisibility(View.INVISIBLE);
            // Hiding the square layouts and their labels leaves nothing to drag before submit is
            // pressed.
            tropicalSquareLay.setVisibility(View.INVISIBLE);
            polarSquareLay.setVisibility(View.INVISIBLE);

            dragTropicalSquare.setEnabled(false);
            dragPolarSquare.setEnabled(false);
            // Needed because the submit click disables submit; this is the only place it is turned
            // back on.
            submit.setEnabled(true);
            tropicalSquare.setEnabled(false);
            viewAnimation.animateAlpha(submit, 0,1, 500,200);

            // Replaces any earlier submit listener; it reads count when clicked, not when created.
            OnClickListener submitClick=new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    submit.setEnabled(false);
                    submit.clearAnimation();
                    country_names_polar.setVisibility(View.VISIBLE);
                    country_names_tropical.setVisibility(View.VISIBLE);
                    viewAnimation.animateAlpha(submit, 1,0, 200,200);
                    viewAnimation.animateAlpha(polarTop, 0,1, 500,500);
                    viewAnimation.animateAlpha(polarBottom, 0,1, 500,500);
                    viewAnimation.animateAlpha(tropicalText, 0,1, 500,500);

                    // Dims both square images to 0.4 opacity; reset restores them to 1.
                    tropicalSquareImage.setAlpha(0.4f);
                    polarSquareImage.setAlpha(0.4f);


                    // Correct only when the polar square landed on a polar region and the tropical
                    // square on the tropical region. Example: tropical square on the bottom polar
                    // region and polar square on the tropical region leave count[2]=0 and
                    // count[3]=0, so the wrong branch runs.
                    if (count[2]==1 && count[3]==1) {
                        ResourceUtil.setBackgroundCompat(feedback,ResourceUtil.createColorStateDrawable("#007024", "#007024", 0));
                        feedback.setText("Well done");
                        ResourceUtil.playAudio("cbse_g07_s02_l07_welldone");
                    } else {
                        ResourceUtil.setBackgroundCompat(feedback,ResourceUtil.createColorStateDrawable("#ec008b", "#ec008b", 0));
                        feedback.setText("That's wrong");
                        // Only a wrong answer reveals reset and show answer; a correct answer
                        // leaves their visibility as it was.
                        findViewById(R.id.reset).setVisibility(View.VISIBLE);
                        findViewById(R.id.showanswer).setVisibility(View.VISIBLE);
                    }


                    viewAnimation.animateAlpha(country_names_polar, 0,1, 500,500);
                    viewAnimation.animateAlpha(country_names_tropical, 0,1, 500,500);
                    viewAnimation.animateAlpha(feedback, 0,1, 500,500);


                    // Removing the touch listeners stops any new drag from starting; reset
                    // reattaches them.
                    dragTropicalSquare.setOnTouchListener(null);
                    dragPolarSquare.setOnTouchListener(null);
                    polarRegionTop.setEnabled(false);
                    polarRegionBottom.setEnabled(false);
                    tropicalRegion.setEnabled(false);
                    polarSquare.setEnabled(false);
                    tropicalSquare.setEnabled(false);
                }
            };
            submit.setOnClickListener(submitClick);
        }
    }

	@Override
    public boolean onTouch(View view, MotionEvent event) {
		// Stores the touched square in the shared field the drop handler reads.
		dragView = (ImageView)view;
        ClipData data;
        MyDragShadowBuilder shadowBuilder;

        if(view.getId()==R.id.dragTropicalSquare)
        {
            // The drop handler grades by comparing against these exact tag strings, so both sides
            // must change together.
            dragView.setTag("tropical");

            // The clip data is empty; grading relies on the tag, not on the clip.
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
        }
        else if(view.getId()==R.id.dragPolarSquare)
        {
            dragView.setTag("polar");

            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
        }
        else
        {
            return false;
        }

        // startDrag is called on every touch event this square receives, not only on a press, with
        // the square itself as local state.
        view.startDrag(data,shadowBuilder,view,1);

        // Returning false leaves the touch unconsumed; the drag has already been started.
        return false;
    }

	@Override
	public boolean onDrag(View v, DragEvent event) {
		
		int action = event.getAction();
        switch(action)
        {
            case DragEvent.ACTION_DRAG_STARTED:
                polar.setVisibility(View.INVISIBLE);
                tropical.setVisibility(View.INVISIBLE);

                // Returning true on ACTION_DRAG_STARTED is what makes Android keep sending this
                // view the later events of the same drag, including the drop.
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                // Both overlays are cleared first so moving straight from one region to another
                // leaves only the new preview.
                polar.setVisibility(View.INVISIBLE);
                tropical.setVisibility(View.INVISIBLE);
                switch(v.getId())
                {
                    case R.id.polarRegionTop:

                        // Once a drop has landed on either polar region, polarFlag suppresses this
                        // preview on both of them.
                        if(!polarFlag)
                        {
                            tropical.setVisibility(View.INVISIBLE);
                            polar.setVisibility(View.VISIBLE);

                            ResourceUtil.setBackgroundCompat(polar,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_g")));
                        }
                        break;
                    case R.id.polarRegionBottom:

                        if(!polarFlag)
                        {
                            polar.setVisibility(View.VISIBLE);
                            tropical.setVisibility(View.INVISIBLE);

                            ResourceUtil.setBackgroundCompat(polar,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_g")));

                        }
                        break;
                    case R.id.tropicalRegion:
                        if(!tropicalFlag)
                        {
                            polar.setVisibility(View.INVISIBLE);
                            tropical.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(tropical,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_f")));
                        }

                        break;
                }
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                polar.setVisibility(View.INVISIBLE);
                tropical.setVisibility(View.INVISIBLE);

                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                polar.setVisibility(View.INVISIBLE);
                tropical.setVisibility(View.INVISIBLE);

                return true;
            case DragEvent.ACTION_DROP:

                // Both polar regions share the one overlay view polar, so a second drop on a polar
                // region overwrites the first result image and its grading index.
                switch(v.getId())
                {
                    case R.id.polarRegionTop:
                        polarFlag=true;
                        ViewHelper.newBuilderWithString("dragView.getTag() inside p").append(dragView.getTag()).toString();
                        // Correct case: the polar square on a polar region sets count[2]=1 and
                        // shows t3_2_c.
                        if(dragView.getTag().equals("polar"))
                        {
                            count[0]=1;
                            count[2]=1;
                            dragPolarSquare.setEnabled(false);
                            polar.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(polar,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_c")));
                            viewAnimation.animateAlpha(polar, 0, 1,100, 0);
                        }
                        else if(dragView.getTag().equals("tropical"))
                        {
                            // Wrong case: the tropical square here still sets count[0]=1, so it
                            // counts toward bringing in submit, but leaves count[2]=0.
                            count[0]=1;
                            count[2]=0;
                            dragTropicalSquare.setEnabled(false);
                            polar.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(polar,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_e")));
                            viewAnimation.animateAlpha(polar, 0, 1,100, 0);
                        }
                        break;
                    case R.id.polarRegionBottom:
                        polarFlag=true;
                        ViewHelper.newBuilderWithString("dragView.getTag()").append(dragView.getTag()).toString();
                        if(dragView.getTag().equals("polar"))
                        {
                            count[0]=1;
                            count[2]=1;
                            dragPolarSquare.setEnabled(false);
                            polar.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(polar,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_c")));
                            viewAnimation.animateAlpha(polar, 0, 1,100, 0);
                        }
                        else if(dragView.getTag().equals("tropical"))
                        {
                            dragTropicalSquare.setEnabled(false);
                            count[0]=1;
                            count[2]=0;
                            polar.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(polar,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_e")));
                            viewAnimation.animateAlpha(polar, 0, 1,100, 0);
                        }
                        break;
                    case R.id.tropicalRegion:
                        tropicalFlag=true;
                        ViewHelper.newBuilderWithString("dragView.getTag() inside t").append(dragView.getTag()).toString();
                        if(dragView.getTag().equals("polar"))
                        {
                            // Any drop on the tropical region sets count[1]=2 rather than 1, so
                            // count[0]+count[1] equals 3 only with a drop on each side; index 3
                            // records whether it was the tropical square.
                            count[1]=2;
                            count[3]=0;
                            dragPolarSquare.setEnabled(false);
                            tropical.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(tropical,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_d")));
                            viewAnimation.animateAlpha(tropical, 0, 1,100, 0);
                        }
                        else if(dragView.getTag().equals("tropical"))
                        {
                            count[1]=2;
                            count[3]=1;
                            dragTropicalSquare.setEnabled(false);
                            tropical.setVisibility(View.VISIBLE);
                            ResourceUtil.setBackgroundCompat(tropical,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_b")));
                            viewAnimation.animateAlpha(tropical, 0, 1, 100,0);
                        }
                        break;
                    // Drops on any other view return here without reaching callSubmit.
                    default:
                        return true;

                }

                // Checked after each graded drop; it only acts once both sides have a drop.
                callSubmit();
                return true;
        }

        return true;
    }


    /**
     * Builds the drag shadow for a square. The static shadow drawable is replaced by each new
     * instance and shared by all of them.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        public static Drawable shadow;
        public View myView;

        public MyDragShadowBuilder(View v) {

            // Stores the View parameter passed to myDragShadowBuilder.
            super(v);
            myView = v;
            // Creates a draggable image that will fill the Canvas provided by the system.
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        // Defines a callback that sends the drag shadow dimensions and touch point back to the
        // system.
        @Override
        public void onProvideShadowMetrics (Point size, Point touch){
            // Defines local variables
            int width, height;

            // Sets the width of the shadow to the width of the original View
            width = getView().getWidth() * 1 ;

            // Sets the height of the shadow to the height of the original View
            height = getView().getHeight() * 1 ;

            // The drag shadow is a ColorDrawable. This sets its dimensions to be the same as the
            // Canvas that the system will provide. As a result, the drag shadow will fill the
            // Canvas.
            shadow.setBounds(0, 0, width, height);

            /*

             * Sets the size parameter's width and height values. These get back to the system
             * through the size parameter.
             */
            int[] coordinates = new int[2];
            myView.getLocationOnScreen(coordinates);
            // Worked example: a 120×80 square gives a 120×80 shadow with the touch point at (120,
            // 80), so the shadow sits above and to the left of the finger.
            size.set(width, height);

            // Sets the touch point to the bottom-right corner of the drag shadow
            touch.set(width , height);

        }

    }

    /**
     * Returns the exercise to its pre-drag state: clears flags and counts, stops animations before
     * hiding overlays and texts, shows the square layouts and labels again, re-enables regions and
     * labels, restores backgrounds and reattaches touch listeners. It ends with callClick, which
     * leaves both squares disabled until a label is tapped. The show-answer button's text is not
     * restored here.
     */
    public void reset(){
        polarFlag=false;
        tropicalFlag=false;
        count[0]=0;
        count[1]=0;
        count[2]=0;
        count[3]=0;
        // Animations are cleared before each visibility change so a leftover fade from the
        // previous attempt does not override the new state.
        country_names_polar.clearAnimation();
        country_names_tropical.clearAnimation();

        country_names_polar.setVisibility(View.INVISIBLE);
        country_names_tropical.setVisibility(View.INVISIBLE);

        dragPolarSquare.clearAnimation();
        dragTropicalSquare.clearAnimation();

        dragTropicalSquare.setVisibility(View.INVISIBLE);
        dragPolarSquare.setVisibility(View.INVISIBLE);

        polar.clearAnimation();
        tropical.clearAnimation();
        feedback.clearAnimation();

        tropical.setVisibility(View.INVISIBLE);
        polar.setVisibility(View.INVISIBLE);
        feedback.setVisibility(View.INVISIBLE);

        polarTop.clearAnimation();
        polarBottom.clearAnimation();
        tropicalText.clearAnimation();

        polarTop.setVisibility(View.INVISIBLE);
        polarBottom.setVisibility(View.INVISIBLE);
        tropicalText.setVisibility(View.INVISIBLE);


        tropicalSquareText.setVisibility(View.VISIBLE);
        polarSquareText.setVisibility(View.VISIBLE);
        tropicalSquareLay.setVisibility(View.VISIBLE);
        polarSquareLay.setVisibility(View.VISIBLE);




        // Undoes the disabling done by the submit click.
        polarRegionTop.setEnabled(true);
        polarRegionBottom.setEnabled(true);
        tropicalRegion.setEnabled(true);
        polarSquare.setEnabled(true);
        tropicalSquare.setEnabled(true);


        tropicalSquareImage.setAlpha(1f);
        polarSquareImage.setAlpha(1f);


        country_names_polar.setVisibility(View.INVISIBLE);
        country_names_tropical.setVisibility(View.INVISIBLE);

        // Reattached because the submit click set both touch listeners to null.
        dragTropicalSquare.setOnTouchListener(this);
        dragPolarSquare.setOnTouchListener(this);

        submit.clearAnimation();
        // GONE, unlike the INVISIBLE used elsewhere, also gives up submit's layout space.
        submit.setVisibility(View.GONE);
        findViewById(R.id.reset).setVisibility(View.INVISIBLE);
        findViewById(R.id.showanswer).setVisibility(View.INVISIBLE);


        ResourceUtil.setBackgroundCompat(submit,ResourceUtil.createColorStateDrawable("#3aafe3", "#ff00c0", 6));

        ResourceUtil.setBackgroundCompat(tropicalSquare,ResourceUtil.createColorStateDrawable("#3aafe3", "#dc8900", 0));
        ResourceUtil.setBackgroundCompat(polarSquare,ResourceUtil.createColorStateDrawable("#3aafe3", "#00a0f8", 0));

        ResourceUtil.setBackgroundCompat(tropicalSquareText,ResourceUtil.createColorStateDrawable("#5d4038", "#5d4038", 4));
        ResourceUtil.setBackgroundCompat(polarSquareText,ResourceUtil.createColorStateDrawable("#5d4038", "#5d4038", 4));

        callClick();
    }

    /**
     * Toggles on the show-answer button's current text and flips that text on each call. With
     * "Show answer" it shows the correct images in both overlays (t3_2_c polar, t3_2_b tropical)
     * and hides feedback. With "My answer" it shows the t3_2_e and t3_2_d pair, the images a drop
     * of each square on the other side produces, and shows feedback again. Any other text changes
     * only the backgrounds.
     */
    public void showAnswer() {
        tropicalSquareText.setVisibility(View.VISIBLE);
        polarSquareText.setVisibility(View.VISIBLE);
        tropicalSquareLay.setVisibility(View.VISIBLE);
        polarSquareLay.setVisibility(View.VISIBLE);

        ResourceUtil.setBackgroundCompat(tropicalSquare, ResourceUtil.createColorStateDrawable("#3aafe3", "#dc8900", 0));
        ResourceUtil.setBackgroundCompat(polarSquare, ResourceUtil.createColorStateDrawable("#3aafe3", "#00a0f8", 0));

        ResourceUtil.setBackgroundCompat(tropicalSquareText, ResourceUtil.createColorStateDrawable("#5d4038", "#5d4038", 4));

        // The local named polar shadows the field, so the overlay image is reached as this.polar
        // below; the local holds the view the helper returns, which is compared by its text.
        TextView polar = (TextView) ViewHelper.setStateBackgroundAndFindView("#5d4038", "#5d4038", 4, polarSquareText, this, R.id.showanswer);
        if(ViewHelper.equalsTextViewIgnoreCase(polar, "Show answer")){
            this.polar.setVisibility(View.VISIBLE);

            feedback.clearAnimation();
            feedback.setVisibility(View.INVISIBLE);

            ResourceUtil.setBackgroundCompat(this.polar, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_c")));

            tropical.setVisibility(View.VISIBLE);
            ResourceUtil.setBackgroundCompat(tropical, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_b")));
            TextView showanswer = (TextView) findViewById(R.id.showanswer);
            showanswer.setText("My answer");
        }else if(ViewHelper.equalsTextViewIgnoreCase((TextView) findViewById(R.id.showanswer), "My answer")){
            tropical.setVisibility(View.VISIBLE);
            feedback.clearAnimation();
            feedback.setVisibility(View.VISIBLE);

            ResourceUtil.setBackgroundCompat(tropical, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_d")));

            this.polar.setVisibility(View.VISIBLE);
            ResourceUtil.setBackgroundCompat(this.polar, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_2_e")));
            TextView showanswer = (TextView) findViewById(R.id.showanswer);
            showanswer.setText("Show answer");
        }
    }
}
