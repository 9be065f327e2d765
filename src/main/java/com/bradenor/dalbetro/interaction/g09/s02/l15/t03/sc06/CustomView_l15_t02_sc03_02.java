/*
 * Builds a drag-and-drop sorting screen where eleven shuffled items are dragged from a list into
 * three boxes, and each item has exactly one correct box. A touch on an item starts a drag that
 * carries the item view as local state. The drag listener on the box maps that item to its correct
 * box, image name and label, and hands them to drop_analyser. A correct drop keeps the item out of
 * the list, fills the box's next numbered slot and advances that box's counter. A wrong drop fills
 * the same slot briefly, shakes and fades it, and then runAnimationFade puts the item back at the
 * end of the list. Items stay disabled until the intro audio finishes, and the success message
 * appears once the list is empty.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

public class CustomView_l15_t02_sc03_02 extends DisposableRelativeLayout{
    public RelativeLayout rootContainer;
    public TextView successText;
    public LinearLayout layoutRow;
    public DragShadowBuilder shadowBuilder;
    public Context mycontext;
    /**
     * Set to 1 by a wrong drop in drop_analyser, which reads it to start the shake and fade and
     * then resets it to 0.
     */
    public int animation_flag=0;
    public LayoutInflater inflator;
    public LinearLayout items;
    /**
     * Item currently being dropped, taken from the drag's local state; drop_analyser removes it
     * from the list and the fade-end callback re-adds it, so the two share this field.
     */
    public View view;
    public RelativeLayout box_1;
    public RelativeLayout box_2;
    public RelativeLayout box_3;
    public RelativeLayout bhetki,pearl,mullets,pomphret,tuna,sardines,mackerel,bombay,prawn,seaweed,oyster;
    /**
     * a_2_2 is bound to R.id.a_2, so slot lookups by the name "a_2" reach the same view.
     */
    public RelativeLayout a_1,a_2_2,a_3,a_4;
    public RelativeLayout b_1,b_2,b_3,b_4,b_5,b_6;
    public RelativeLayout c_1,c_2,c_3,c_4;
    /**
     * Next slot number per box, starting at 1. Only a correct drop increments it, so a wrong drop
     * previews in the slot the next correct drop will overwrite.
     */
    public int box_1_position = 1;
    public int box_2_position = 1;
    public int box_3_position = 1;
/**
 * Drag-and-drop sorting screen: each item is dropped into one of three boxes.
 * **/
    public CustomView_l15_t02_sc03_02(Context context) {
        super(context);
        this.mycontext=context;
        inflator=(LayoutInflater)this.mycontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to this layout, so every later findViewById
        // searches inside it.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02__l15_t02_sc03_02, null);
        this.addView(rootContainer);
        // Heading and its shadow get identical translationY animations so they stay aligned.
        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500,4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500,4000);        items = (LinearLayout) findViewById(R.id.items);
        box_1 = (RelativeLayout) findViewById(R.id.box_1);
        box_2 = (RelativeLayout) findViewById(R.id.box_2);
        box_3 = (RelativeLayout) findViewById(R.id.box_3);
        box_1.setOnDragListener(new MyDragListener());
        box_2.setOnDragListener(new MyDragListener());
        box_3.setOnDragListener(new MyDragListener());

        bhetki        = (RelativeLayout) findViewById(R.id.bhetki);
        pearl        = (RelativeLayout) findViewById(R.id.pearl);
        mullets        = (RelativeLayout) findViewById(R.id.mullets);
        pomphret        = (RelativeLayout) findViewById(R.id.pomphret);
        tuna        = (RelativeLayout) findViewById(R.id.tuna);
        sardines        = (RelativeLayout) findViewById(R.id.sardines);
        mackerel        = (RelativeLayout) findViewById(R.id.mackerel);
        bombay        = (RelativeLayout) findViewById(R.id.bombay);
        prawn        = (RelativeLayout) findViewById(R.id.prawn);
        seaweed        = (RelativeLayout) findViewById(R.id.seaweed);
        oyster        = (RelativeLayout) findViewById(R.id.oyster);

        bhetki.setOnTouchListener(new MyTouchListener());
        pearl.setOnTouchListener(new MyTouchListener());
        mullets.setOnTouchListener(new MyTouchListener());
        pomphret.setOnTouchListener(new MyTouchListener());
        tuna.setOnTouchListener(new MyTouchListener());
        sardines.setOnTouchListener(new MyTouchListener());
        mackerel.setOnTouchListener(new MyTouchListener());
        bombay.setOnTouchListener(new MyTouchListener());
        prawn.setOnTouchListener(new MyTouchListener());
        seaweed.setOnTouchListener(new MyTouchListener());
        oyster.setOnTouchListener(new MyTouchListener());
        // The list is emptied before the shuffled views are re-added, because addView rejects a
        // child that still has a parent; the item order then differs on each visit.
        RelativeLayout arr[] = new RelativeLayout[]{bhetki,pearl,mullets,pomphret,tuna,sardines,mackerel,bombay,prawn,seaweed,oyster};
        shuffleArray(arr);
        items.removeAllViews();
        for(int i=0;i<arr.length;i++)    items.addView(arr[i]);

        a_1 = (RelativeLayout)findViewById(R.id.a_1);
        a_2_2 = (RelativeLayout)findViewById(R.id.a_2);
        a_3 = (RelativeLayout)findViewById(R.id.a_3);
        a_4 = (RelativeLayout)findViewById(R.id.a_4);

        b_1 = (RelativeLayout)findViewById(R.id.b_1);
        b_2 = (RelativeLayout)findViewById(R.id.b_2);
        b_3 = (RelativeLayout)findViewById(R.id.b_3);
        b_4 = (RelativeLayout)findViewById(R.id.b_4);
        b_5 = (RelativeLayout)findViewById(R.id.b_5);
        b_6 = (RelativeLayout)findViewById(R.id.b_6);

        c_1 = (RelativeLayout)findViewById(R.id.c_1);
        c_2 = (RelativeLayout)findViewById(R.id.c_2);
        c_3 = (RelativeLayout)findViewById(R.id.c_3);
        c_4 = (RelativeLayout)findViewById(R.id.c_4);

        // Every box slot starts invisible and becomes visible only when drop_analyser fills it.
        a_1.setAlpha(0);
        a_2_2.setAlpha(0);
        a_3.setAlpha(0);
        a_4.setAlpha(0);
        b_1.setAlpha(0);
        b_2.setAlpha(0);
        b_3.setAlpha(0);
        b_4.setAlpha(0);
        b_5.setAlpha(0);
        b_6.setAlpha(0);
        c_1.setAlpha(0);
        c_2.setAlpha(0);
        c_3.setAlpha(0);
        c_4.setAlpha(0);

        // Items start disabled; the completion listener in playAudio re-enables them once the
        // intro clip ends.
        change_state_all(false);

        playAudio("cbse_g09_s02_l15_2_03_02_97");

        // Screen teardown disposes this layout and releases the shared media player.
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
     * Toggles all eleven item fields, whether they are still in the list or already placed.
     */
    private void change_state_all(boolean b) {
        bhetki.setEnabled( b);
        pearl.setEnabled( b);
        mullets.setEnabled( b);
        pomphret.setEnabled( b);
        tuna.setEnabled( b);
        sardines.setEnabled( b);
        mackerel.setEnabled( b);
        bombay.setEnabled( b);
        prawn.setEnabled( b);
        seaweed.setEnabled( b);
        oyster.setEnabled( b);
    }



    /**
     * The list empties only when every item has been dropped correctly, because a wrong drop
     * re-adds its item after the fade. The praise clip starts 800 ms after the message appears.
     */
    private void check_status() {
        if(items.getChildCount()==0){
            TextView successTextView = (TextView) findViewById(R.id.success_msg);
            successTextView.setVisibility(View.VISIBLE);

            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.playAudio("cbse_g09_s02_l15_t01_WellDone");
                }
            }, 800);

        }
    }
    /**
     * Touches only views still in the list, so items already placed keep their state.
     */
    private void disable_all() {
        for(int i = 0; i < items.getChildCount(); i++){
            View view = items.getChildAt(i);
            view.setEnabled(false);
        }
    }
    /**
     * boxValue is the item's correct box, view12 is the box that received the drop, a is the image
     * name and b is the label. For example, Tuna dropped on box_1 with box_1_position 2 gives
     * prefix "a_" and value 2. The ids differ, so the negative sound and a 600 ms vibration
     * follow, and slot a_2 shows Tuna, shakes and fades. Tuna then returns to the list, and
     * box_1_position stays 2.
     */
    private void drop_analyser(RelativeLayout boxValue, View view12, String a, String b) {
        // Items stay disabled while the drop is handled. A correct drop re-enables them at once,
        // and a wrong drop re-enables them only when the fade ends.
        disable_all();
        ((ViewGroup)view.getParent()).removeView(view);
        int value = 0;
        String str = ""; // Declare the str variable
        // Any target other than box_1 or box_2 falls to the third branch; only the three boxes
        // have this drag listener.
        if(view12.getId()==R.id.box_1){
            value = box_1_position;
            str = "a_";
            if(boxValue.getId()==view12.getId()){
                box_1_position++;
                ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
                enable_all();
                check_status();
            }else{
                ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
                Vibrator v = (Vibrator) mycontext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(600);
                animation_flag =1;
            }
        }
        else if(view12.getId()==R.id.box_2){
            value = box_2_position;
            str = "b_";
            if(boxValue.getId()==view12.getId()){
                box_2_position++;
                ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
                enable_all();
                check_status();
            }else{
                ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
                Vibrator v = (Vibrator) mycontext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(600);
                animation_flag =1;
            }
        }else{
            value = box_3_position;
            str = "c_";
            if(boxValue.getId()==view12.getId()){
                box_3_position++;
                ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
                enable_all();
                check_status();
            }else{
                ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
                Vibrator v = (Vibrator) mycontext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(600);
                animation_flag =1;
            }
        }

        /**
         * show the dropped item's image in the box's next slot
         */
        int image = getResources().getIdentifier(ViewHelper.concatStringIntString(str, value,"_image") , "id", mycontext.getPackageName());
        String imageis = "getIdentifier 1 "+ str + value+"_image";

        if(image!=0) {
            ImageView imageView = (ImageView) findViewById(image);
            BitmapDrawable background = new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap(a));
            ResourceUtil.setBackgroundCompat(imageView,background);
        }

        int text = getResources().getIdentifier(ViewHelper.concatStringIntString(str, value,"_txt") , "id", mycontext.getPackageName());

        if(text!=0) {
            TextView textView = (TextView) findViewById(text);
            textView.setText(b);
        }

        // The slot container id is the prefix plus the number. A wrong drop makes it visible only
        // until the fade brings its alpha back to 0.
        image = getResources().getIdentifier( ViewHelper.concatStringInt(str, value) , "id", mycontext.getPackageName());

        if(image!=0) {
            RelativeLayout slotLayout = (RelativeLayout) findViewById(image);
            slotLayout.setAlpha(1);
            if(animation_flag == 1){
                Animation shake = AnimationUtils.loadAnimation(mycontext, R.anim.shake);
                slotLayout.startAnimation(shake);
                runAnimationFade(slotLayout, 1f, 0f, 1000, 0);
                animation_flag = 0;
            }
        }
    }

    /**
     * Like disable_all, this touches only items still in the list.
     */
    private void enable_all() {
        for( int i = 0; i < items.getChildCount(); i++){
            View view = items.getChildAt(i);
            view.setEnabled(true);
        }
    }
    /**
     * Fisher-Yates shuffle: from the last index down to 1, it swaps each element with a random
     * index in 0..i inclusive. For eleven items that is ten swaps, and any element may stay in
     * place.
     */
    private void shuffleArray(RelativeLayout[] ar)
    {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);

            RelativeLayout a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }
    /**
     * Items become draggable only when this clip completes, so it gates the first interaction.
     */
    public void playAudio(String path){
        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                change_state_all(true);
            }
        });
    }

    /***
     *
     * Fades the alpha of targetView from one value to another, then puts the
     * dragged item back at the end of the item list
     *
     * @param targetView
     * @param from
     * @param to
     * @param duration
     * @param startDelay
     */
    public void runAnimationFade(final View targetView, float from,
            float to, final int duration, final int startDelay) {
        // The fade target is the box slot, not the dragged item.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "alpha",
                from, to);

        animatorSet.play(animator);

        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);

        animatorSet.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // num equals the current child count, so the item is inserted at the end of the
                // list. Its alpha is reset to 1, and all list items are enabled again.
                String str="";
                int num=items.getChildCount();
                ViewHelper.buildStringInt( str,num);
                items.addView(view,num);
                view.setAlpha(1);
                enable_all();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

    }

    /**
     * Only ACTION_DOWN starts a drag and returns true; other actions return false. The clip data
     * is empty because the drop handler reads only the local state, which is the touched item
     * view.
     */
    private final class MyTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
                shadowBuilder = new View.DragShadowBuilder(view);
				view.startDrag(data, shadowBuilder, view, 0);
				return true;
			} else {
				return false;
			}
		}
	}
	/**
	 * One instance serves each box. On a drop, it matches the item id to its correct box, image
	 * name and label, and passes them with the receiving box to drop_analyser.
	 */
	class MyDragListener implements OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (event.getAction()) {
				case DragEvent.ACTION_DRAG_STARTED:
					// do nothing
				break;
				case DragEvent.ACTION_DRAG_ENTERED:
				break;
				case DragEvent.ACTION_DRAG_EXITED:
				break;
				case DragEvent.ACTION_DROP:
                        // The local state is the item view passed to startDrag in MyTouchListener.
                        view = (View) event.getLocalState();
						RelativeLayout destination_select;
						String image = "";
						String text = "";
                        // An item id outside these cases leaves the drop with no effect.
                        switch(view.getId()){
							case R.id.bhetki:
								destination_select = box_1;
								image = "t2_03_02_1";
								text = "Bhetki";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.pearl:
								destination_select = box_1;
								image = "t2_03_02_2";
								text = "Pearl Spot";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.oyster:
								destination_select = box_3;
								image = "t2_03_02_3";
								text = "Oyster";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.mullets:
								destination_select = box_1;
								image = "t2_03_02_4";
								text = "Mullet";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.pomphret:
								destination_select = box_2;
								image = "t2_03_02_5";
								text = "Pomphret";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.tuna:
								destination_select = box_2;
								image = "t2_03_02_6";
								text = "Tuna";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.sardines:
								destination_select = box_2;
								image = "t2_03_02_7";
								text = "Sardine";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.mackerel:
								destination_select = box_2;
								image = "t2_03_02_8";
								text = "Mackerel";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.bombay:
								destination_select = box_2;
								image = "t2_03_02_9";
								text = "Bombay Duck";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.prawn:
								destination_select = box_3;
								image = "t2_03_02_10";
								text = "Prawn";
                                drop_analyser(destination_select,v,image,text);
								break;
							case R.id.seaweed:
                                destination_select = box_3;
								image = "t2_03_02_11";
								text = "Seaweed";
                                drop_analyser(destination_select,v,image,text);
                                break;
						}

				case DragEvent.ACTION_DRAG_ENDED:
				default:
				break;
			}
			// Returning true for every event, including ACTION_DRAG_STARTED, keeps each box
			// receiving the later events of the drag, including the drop.
			return true;
		}
	}
}
