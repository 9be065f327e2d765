/*
 * Runs a drag-and-drop matching exercise. Four shuffled images and four shuffled captions appear
 * one at a time in a centre slot, and each must be dropped on the one target slot that matches it,
 * in a cycle whose other captions are already filled in. loadContainer builds the views, lists and
 * listeners. MyTouchListener starts a drag that carries the dragged view as local state, and
 * MyDragListener judges the drop, marks it right or wrong and then calls setNextObject. A wrong
 * item goes back to the end of its list, so the closing message appears only when both lists are
 * empty.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public Context myCtx;
	/**
	 * Backgrounds decoded once from named PNGs and reused for feedback: red marks a wrong drop,
	 * black or green marks a right one, gray resets a caption slot after a wrong try, and blue
	 * backs the centre image slot.
	 */
	public BitmapDrawable imgLayoutDullImg,imgLayoutBlueImg,imgLayoutRedImg,imgLayoutBlackImg,textBackRedImg1,textBackRedImg2,textBackGrayImg1,textBackGrayImg2,textBackGreenImg1,textBackGreenImg2;
	
	public RelativeLayout dropImgLayout1,dropImgLayout2,dropImgLayout3,dropImgLayout4,dropImgLayout5,dropImgLayout6,dropImgLayout7,dropImgLayout8;
	public ImageView dropImgView1,dropImgView2,dropImgView3,dropImgView4,dropImgView5,dropImgView6,dropImgView7,dropImgView8;
	public TextView toDragCenterTxtView;
	public RelativeLayout toDragCenterImgLayout;
	public ImageView toDragcenterImgView,cycleTxtbackImgView2,cycleTxtbackImgView4,cycleTxtbackImgView6,cycleTxtbackImgView8,ivcircleT3_02;
	public TextView cycleTxt1,cycleTxt2,cycleTxt3,cycleTxt4,cycleTxt5,cycleTxt6,cycleTxt7,cycleTxt8;
	public RelativeLayout cycleTxtLayout2,cycleTxtLayout4,cycleTxtLayout6,cycleTxtLayout8;
	/**
	 * The eight captions. The even ones sit fixed in the odd cycle slots, and the odd ones are the
	 * captions the learner must place. Drops are judged by comparing against these same String
	 * objects.
	 */
	public String ost1,ost2,ost3,ost4,ost5,ost6,ost7,ost8;
	
	/**
	 * Items still to be placed. Index 0 is shown next, an entry is removed when it is shown, and
	 * it is appended again after a wrong drop.
	 */
	public ArrayList<String> toDropImgList,toDropOstList;
	/**
	 * The item now in the centre slot, which MyDragListener reads to judge a drop.
	 */
	public String toDropImgName,toDropOst;
	public RelativeLayout relgreyT2_01;
	
	public CustomView(Context ctx){
		super(ctx);
		myCtx = ctx;

		// Inflated with no parent, then added as this layout's only child, so the findViewById
		// calls below search the inflated tree.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l03_t3_02, null);
		addView(rootContainer);
		loadContainer();
		
		/*
		 * always at the end of constructor
		 */
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Gives the view a solid background of the given color, with corners rounded by curveValue
	 * pixels.
	 */
	private void DrawRoundedRect(View layout,int color,int curveValue) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color); // Set your desired inner color here
		gd.setCornerRadius(curveValue); // Set radius to get rounded corners
		ResourceUtil.setBackgroundCompat(layout, gd);
	}
	private void gradientStartToEndColorForShadow(View layout, GradientDrawable.Orientation orientation) {

		// Runs from opaque dark gray to black at alpha 0x1a out of 0xff, which makes a soft shadow
		// strip.
		int[] colors = {Color.parseColor("#4c4c4c"),Color.parseColor("#1a000000")};

		GradientDrawable gDrawable = new GradientDrawable(orientation, colors);
		ResourceUtil.setBackgroundCompat(layout, gDrawable);
	}
	private void loadContainer() {
		gradientStartToEndColorForShadow(findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		
		imgLayoutDullImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02b"));
		imgLayoutBlueImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02c"));
		imgLayoutRedImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02d"));
		imgLayoutBlackImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02a"));
		textBackRedImg1=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02k_2"));
		textBackRedImg2=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02l_2"));
		textBackGrayImg1=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02i"));
		textBackGrayImg2=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02j"));
		textBackGreenImg1=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02h"));
		textBackGreenImg2=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02f"));
		ost1="An adult female\nmoth lays eggs.";
		ost2="Eggs are hatched and tiny\ncaterpillars emerge.";
		ost3="The tiny caterpillar feeds\non mulberry leaves to\ngrow bigger.";
		ost4="The caterpillar moults four\ntimes to become a larva.";
		ost5="The caterpillar spins its head\nin '8' shape while secreting\nfibroin, a sticky protein that\ndries to form silk threads.";
		ost6="The caterpillar completely\ncovers itself in a cocoon of\nsilk threads becoming a pupa.";
		ost7="Inside the cocoon, the pupa\ntransforms into a silk moth.";
		ost8="The cocoon is broken at\none end and the adult\nmoth emerges from it.";

		
		cycleTxtbackImgView2=(ImageView) findViewById(R.id.cycleTxtbackImgView2);
		cycleTxtbackImgView4=(ImageView) findViewById(R.id.cycleTxtbackImgView4);
		cycleTxtbackImgView6=(ImageView) findViewById(R.id.cycleTxtbackImgView6);
		cycleTxtbackImgView8=(ImageView) findViewById(R.id.cycleTxtbackImgView8);
		cycleTxtLayout2=(RelativeLayout) findViewById(R.id.cycleTxtLayout2);
		cycleTxtLayout4=(RelativeLayout) findViewById(R.id.cycleTxtLayout4);
		cycleTxtLayout6=(RelativeLayout) findViewById(R.id.cycleTxtLayout6);
		cycleTxtLayout8=(RelativeLayout) findViewById(R.id.cycleTxtLayout8);
		cycleTxt1=(TextView) findViewById(R.id.cycleTxt1);
		cycleTxt2=(TextView) findViewById(R.id.cycleTxt2);
		cycleTxt3=(TextView) findViewById(R.id.cycleTxt3);
		cycleTxt4=(TextView) findViewById(R.id.cycleTxt4);
		cycleTxt5=(TextView) findViewById(R.id.cycleTxt5);
		cycleTxt6=(TextView) findViewById(R.id.cycleTxt6);
		cycleTxt7=(TextView) findViewById(R.id.cycleTxt7);
		cycleTxt8=(TextView) findViewById(R.id.cycleTxt8);
		
		// The odd slots hold steps 8, 2, 4 and 6, so the empty slots cycleTxt2, 4, 6 and 8 expect
		// ost1, ost3, ost5 and ost7 between them.
		cycleTxt1.setText(ost8);
		cycleTxt3.setText(ost2);
		cycleTxt5.setText(ost4);
		cycleTxt7.setText(ost6);
		
		dropImgLayout1=(RelativeLayout) findViewById(R.id.dropImgLayout1);
		dropImgLayout2=(RelativeLayout) findViewById(R.id.dropImgLayout2);
		dropImgLayout3=(RelativeLayout) findViewById(R.id.dropImgLayout3);
		dropImgLayout4=(RelativeLayout) findViewById(R.id.dropImgLayout4);
		dropImgLayout5=(RelativeLayout) findViewById(R.id.dropImgLayout5);
		dropImgLayout6=(RelativeLayout) findViewById(R.id.dropImgLayout6);
		dropImgLayout7=(RelativeLayout) findViewById(R.id.dropImgLayout7);
		dropImgLayout8=(RelativeLayout) findViewById(R.id.dropImgLayout8);
		
		dropImgView1=(ImageView) findViewById(R.id.dropImgView1);
		dropImgView2=(ImageView) findViewById(R.id.dropImgView2);
		dropImgView3=(ImageView) findViewById(R.id.dropImgView3);
		dropImgView4=(ImageView) findViewById(R.id.dropImgView4);
		dropImgView5=(ImageView) findViewById(R.id.dropImgView5);
		dropImgView6=(ImageView) findViewById(R.id.dropImgView6);
		dropImgView7=(ImageView) findViewById(R.id.dropImgView7);
		dropImgView8=(ImageView) findViewById(R.id.dropImgView8);
		
		toDragCenterTxtView=(TextView) findViewById(R.id.toDragCenterTxtView);
		DrawRoundedRect(toDragCenterTxtView, Color.parseColor("#FFFFFF"), ResourceUtil.getDpAsPixelX(8));
		// Placeholder text. setToDropImageOrText at the end of this method replaces it or hides
		// the view.
		toDragCenterTxtView.setText("The caterpillar moults\n four times to \nbecome a larva.");
		toDragCenterImgLayout=(RelativeLayout) findViewById(R.id.toDragCenterImgLayout);
		ResourceUtil.setBackgroundCompat(toDragCenterImgLayout, imgLayoutBlueImg);
		toDragcenterImgView=(ImageView) findViewById(R.id.toDragcenterImgView);
		// A long press on either centre item starts a drag.
		toDragCenterTxtView.setOnLongClickListener(new MyTouchListener());
		toDragCenterImgLayout.setOnLongClickListener(new MyTouchListener());
		
		// Only these eight views react to drops: the four even caption slots take captions and the
		// four odd image slots take images.
		cycleTxt2.setOnDragListener(new MyDragListener());
		cycleTxt4.setOnDragListener(new MyDragListener());
		cycleTxt6.setOnDragListener(new MyDragListener());
		cycleTxt8.setOnDragListener(new MyDragListener());
		dropImgView1.setOnDragListener(new MyDragListener());
		dropImgView3.setOnDragListener(new MyDragListener());
		dropImgView5.setOnDragListener(new MyDragListener());
		dropImgView7.setOnDragListener(new MyDragListener());
		
		toDropImgList=new ArrayList<String>();
		toDropOstList=new ArrayList<String>();
		toDropImgList.add("t3_02q");
		toDropImgList.add("t3_02s");
		toDropImgList.add("t3_02v");
		toDropImgList.add("t3_02w");
		
		// Shuffled so the order of items differs from run to run. Both lists are consumed from
		// index 0.
		Collections.shuffle(toDropImgList);
		
		toDropOstList.add(ost1);
		toDropOstList.add(ost3);
		toDropOstList.add(ost5);
		toDropOstList.add(ost7);
		
		Collections.shuffle(toDropOstList);
		
		ivcircleT3_02 = (ImageView)findViewById(R.id.ivcircleT3_02);
		relgreyT2_01 = (RelativeLayout)rootContainer.findViewById(R.id.relgreyT3_02);
		// The gray overlay becomes tappable only after the intro audio finishes. One tap fades it
		// from alpha 1 to 0 over 200 ms, shows the circle image and makes it draggable. It then
		// removes the click listener, so this runs only once.
		ResourceUtil.playAudio("cbse_g07_s02_l03_44", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				relgreyT2_01.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						animSet(relgreyT2_01, 1, 0, 0, 0, 0, 1f, 0f, 200, 0);
						ivcircleT3_02.setVisibility(View.VISIBLE);
						ivcircleT3_02.setOnLongClickListener(new MyTouchListener());
						relgreyT2_01.setOnClickListener(null);
						relgreyT2_01.setClickable(false);
					}});
			}
		});
		// Shows the first item in the centre slot.
		setToDropImageOrText();
	}
	/**
	 * Called after each judged drop. If either list still holds items, another one is shown.
	 * Otherwise the text view turns into a white "Well Done!" label on a transparent background,
	 * the image slot is hidden and the closing audio plays.
	 */
	private void setNextObject() {
		if (toDropImgList.size()>0 || toDropOstList.size()>0) {
			setToDropImageOrText();
		}else{
			toDragCenterTxtView.setBackgroundColor(Color.TRANSPARENT);
			toDragCenterTxtView.setTextColor(Color.WHITE);
			toDragCenterTxtView.setText("Well Done!");
			toDragCenterTxtView.setEnabled(false);
			ResourceUtil.playAudio("cbse_g07_s02_l03_welldone");
			if (toDragCenterImgLayout.getVisibility()==View.VISIBLE) {
				toDragCenterImgLayout.setVisibility(View.INVISIBLE);
			}
			if (toDragCenterTxtView.getVisibility()==View.INVISIBLE) {
				toDragCenterTxtView.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Precondition: toDropImgList is not empty. It reads the item at index 0, loads its bitmap
	 * into the centre image and removes it, so a wrong drop must append the name again or the item
	 * is lost. The text item is disabled and hidden so that only the image can be dragged.
	 */
	private void setToDropImage(){
		
		toDragCenterTxtView.setEnabled(false);
		toDragCenterTxtView.setVisibility(View.INVISIBLE);
		toDragcenterImgView.setEnabled(true);
		toDropImgName=toDropImgList.get(0);
		ResourceUtil.setBackgroundCompat(toDragcenterImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(toDropImgName)));
		toDropImgList.remove(0);
		toDragCenterImgLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * Picks an image or a caption at random. If the chosen list is empty it falls back to the
	 * other one, and if both are empty it does nothing, a case that setNextObject already screens
	 * out.
	 */
	private void setToDropImageOrText() {
		Random rad=new Random();
		// The parity of nextInt is flipped by the +1. For example, 4 becomes 5, which is odd, so
		// an image is picked, and -7 becomes -6, whose remainder is 0, so a caption is picked. A
		// negative odd result gives a remainder of -1 and also picks an image. MAX_VALUE + 1 wraps
		// to MIN_VALUE, which is even.
		int randomInt=rad.nextInt()*1+1;
		if (randomInt%2==0) {
			if (toDropOstList.size()>0) {
				setToDropText();
			}else{
				if (toDropImgList.size()>0) {
					setToDropImage();
				}
			}
		}else{
			if (toDropImgList.size()>0) {
				setToDropImage();
			}else{
				if (toDropOstList.size()>0) {
					setToDropText();
				}
			}
		}
	}
	/**
	 * Mirrors setToDropImage for captions. Precondition: toDropOstList is not empty. It takes
	 * index 0, removes it and hides the image slot so that only the caption can be dragged.
	 */
	private void setToDropText() {
		toDragCenterTxtView.setEnabled(true);

		toDropOst=toDropOstList.get(0);
		toDragCenterTxtView.setText(toDropOst);
		toDropOstList.remove(0);
		toDragCenterTxtView.setVisibility(View.VISIBLE);

		toDragcenterImgView.setEnabled(false);
		toDragCenterImgLayout.setVisibility(View.INVISIBLE);
	}
	// Custom Method for Start end anim start x,y end x,y
	public void animSet(View v, final int kind, int Sx, int Ex, int Sy,int Ey,float Sal,float Eal, int dur, int delay) {

		// Fades v from alpha Sal to Eal and moves it from (Sx,Sy) to (Ex,Ey) over dur ms after a
		// delay of delay ms. The alpha animator is started here on its own and then again inside
		// the AnimatorSet below.
		ObjectAnimator set = ObjectAnimator.ofFloat(v, "alpha",Sal,Eal);
		set.setDuration(dur).setStartDelay(delay);
		set.start();

		ObjectAnimator ya=ViewHelper.playFloatReturn(v, "translationY",new float[] {Sy,Ey}, dur, delay);
		ObjectAnimator xa=ViewHelper.playFloatReturn(v, "translationX", new float[] {Sx,Ex},dur,delay);
		
		// The cleanup listener is attached only to the translationX animator, so the kind-based
		// reset runs when that animator ends.
		xa.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Kind 1 needs no cleanup. Kinds 21 to 24 empty image slots 1, 3, 5 and 7 and
				// restore alpha to 1, so the slot is blank and visible for another try. Kinds 3 to
				// 6 put the gray background back on caption slots 2, 4, 6 and 8 and leave their
				// text at alpha 0, which keeps the wrong caption hidden.
				if (kind != 1) {
					if (kind == 21) {
						ResourceUtil.setBackgroundCompat(dropImgView1, (Drawable) null);
						dropImgView1.setImageBitmap(null);
						v.setAlpha(1);
					}else if (kind == 22) {
						ResourceUtil.setBackgroundCompat(dropImgView3, (Drawable) null);
						dropImgView3.setImageBitmap(null);
						v.setAlpha(1);
					}else if (kind == 23) {
						ResourceUtil.setBackgroundCompat(dropImgView5, (Drawable) null);
						dropImgView5.setImageBitmap(null);
						v.setAlpha(1);
					}else if (kind == 24) {
						ResourceUtil.setBackgroundCompat(dropImgView7, (Drawable) null);
						dropImgView7.setImageBitmap(null);
						v.setAlpha(1);
					}else if (kind == 3) {
						ResourceUtil.setBackgroundCompat(cycleTxtbackImgView2, textBackGrayImg1);
						cycleTxt2.setAlpha(0);
					}else if (kind == 4) {
						ResourceUtil.setBackgroundCompat(cycleTxtbackImgView4, textBackGrayImg2);
						cycleTxt4.setAlpha(0);
					}else if (kind == 5) {
						ResourceUtil.setBackgroundCompat(cycleTxtbackImgView6, textBackGrayImg1);
						cycleTxt6.setAlpha(0);
					}else if (kind == 6) {
						ResourceUtil.setBackgroundCompat(cycleTxtbackImgView8, textBackGrayImg2);
						cycleTxt8.setAlpha(0);
					}
				}	
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		// Runs the alpha, Y and X animators together under the same duration and delay.
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(set,ya, xa);
		animSet.start();

	}
	
	private final class MyTouchListener implements OnLongClickListener {
		
		/**
		 * Passes the long-pressed view itself as the drag's local state, which MyDragListener uses
		 * to tell the image item from the caption item. Returning true consumes the long press.
		 */
		public boolean onLongClick(View view) {
			ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), 
                    view, 0, 0);
			return true;
		}
	}

	class MyDragListener implements OnDragListener {
		
		/**
		 * Returns true for every event type. Without a true result for ACTION_DRAG_STARTED,
		 * Android would not deliver the later events of that drag, including the drop.
		 */
		public boolean onDrag(View v, DragEvent event) {
			int dragEvent = event.getAction();
	        switch (dragEvent) {
	            case DragEvent.ACTION_DRAG_ENTERED:
	                break;
	            case DragEvent.ACTION_DRAG_EXITED: 
	                break;
	            case DragEvent.ACTION_DROP:
	            	// A filled slot is disabled and keeps its item, so drops on it are ignored.
	            	if (!v.isEnabled()) {
	            		return true;
	            	}
	            	// The view that MyTouchListener passed when the drag started.
	            	View view1 = (View) event.getLocalState();
	            	ViewGroup owner = (ViewGroup) view1.getParent();
	            	// Images are judged only on image slots and captions only on caption slots.
	            	// Any other pairing returns early without calling setNextObject, so the same
	            	// item stays in the centre.
	            	if (view1 == toDragCenterImgLayout){
		            	if (v == dropImgView1 || v == dropImgView3 || v == dropImgView5 || v == dropImgView7) {
							if (v == dropImgView1) {
								// The expected images are t3_02w for slot 1, t3_02q for slot 3,
								// t3_02s for slot 5 and t3_02v for slot 7. For example, if t3_02q
								// is dropped on slot 1, the slot turns red, shows that image,
								// fades it out over 500 ms after 200 ms, clears it through kind 21
								// and sends t3_02q back to the end of the list.
								if (toDropImgName!="t3_02w") {
									ResourceUtil.setBackgroundCompat(v, imgLayoutRedImg);
									dropImgView1.setImageBitmap(ResourceUtil.getPngBitmap(toDropImgName));
									animSet(dropImgView1, 21, 0, 0, 0, 0, 1f, 0f, 500, 200);
									// Puts the name back so the item is offered again later.
									// setToDropImage already removed it.
									toDropImgList.add(toDropImgName);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									// On a right drop the slot keeps the image as its background
									// and gets a black frame. Disabling the slot makes the check
									// at the top of ACTION_DROP ignore any later drops on it.
									ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(toDropImgName)));
									ResourceUtil.setBackgroundCompat(dropImgLayout1, imgLayoutBlackImg);
									dropImgView1.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}else if (v == dropImgView3) {
								if (toDropImgName!="t3_02q") {
									ResourceUtil.setBackgroundCompat(v, imgLayoutRedImg);
									dropImgView3.setImageBitmap(ResourceUtil.getPngBitmap(toDropImgName));
									animSet(dropImgView3, 22, 0, 0, 0, 0, 1f, 0f, 500, 200);
									toDropImgList.add(toDropImgName);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(toDropImgName)));
									ResourceUtil.setBackgroundCompat(dropImgLayout3, imgLayoutBlackImg);
									dropImgView3.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}else if (v == dropImgView5) {
								if (toDropImgName!="t3_02s") {
									ResourceUtil.setBackgroundCompat(v, imgLayoutRedImg);
									dropImgView5.setImageBitmap(ResourceUtil.getPngBitmap(toDropImgName));
									animSet(dropImgView5, 23, 0, 0, 0, 0, 1f, 0f, 500, 200);
									toDropImgList.add(toDropImgName);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(toDropImgName)));
									ResourceUtil.setBackgroundCompat(dropImgLayout5, imgLayoutBlackImg);
									dropImgView5.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}else if (v == dropImgView7) {
								if (toDropImgName!="t3_02v") {
									ResourceUtil.setBackgroundCompat(v, imgLayoutRedImg);
									dropImgView7.setImageBitmap(ResourceUtil.getPngBitmap(toDropImgName));
									animSet(dropImgView7, 24, 0, 0, 0, 0, 1f, 0f, 500, 200);
									toDropImgList.add(toDropImgName);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(toDropImgName)));
									ResourceUtil.setBackgroundCompat(dropImgLayout7, imgLayoutBlackImg);
									dropImgView7.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}
						}else{
							return true;
						}
					}else if (view1 == toDragCenterTxtView) {
						if (v == cycleTxt2 || v == cycleTxt4 || v == cycleTxt6 || v == cycleTxt8) {
							
							// The text is set and made opaque before it is judged, so a wrong
							// caption shows briefly in red before animSet fades it out.
							TextView temp=(TextView) v;
							temp.setText(toDropOst);
							temp.setAlpha(1);
							
							if (v == cycleTxt2) {
								// toDropOst is one of the ost strings taken from toDropOstList, so
								// an identity match here means the correct caption for slot 2.
								if (toDropOst!=ost1) {
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView2, textBackRedImg1);
									animSet(cycleTxt2, 3, 0, 0, 0, 0, 1f, 0f, 500, 200);
									// Puts the caption back at the end of the list for another
									// attempt.
									toDropOstList.add(toDropOst);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView2, textBackGreenImg1);
									// A disabled slot keeps its green background and caption and
									// rejects later drops.
									cycleTxt2.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}else if (v == cycleTxt4) {
								if (toDropOst!=ost3) {
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView4, textBackRedImg2);
									animSet(cycleTxt4, 4, 0, 0, 0, 0, 1f, 0f, 500, 200);
									toDropOstList.add(toDropOst);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView4, textBackGreenImg2);
									cycleTxt4.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}else if (v == cycleTxt6) {
								if (toDropOst!=ost5) {
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView6, textBackRedImg1);
									animSet(cycleTxt6, 5, 0, 0, 0, 0, 1f, 0f, 500, 200);
									toDropOstList.add(toDropOst);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView6, textBackGreenImg1);
									cycleTxt6.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}else if (v == cycleTxt8) {
								if (toDropOst!=ost7) {
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView8, textBackRedImg2);
									animSet(cycleTxt8, 6, 0, 0, 0, 0, 1f, 0f, 500, 200);
									toDropOstList.add(toDropOst);
									ResourceUtil.playAudio("cbse_g07_s02_l03_negative_sfx");
								}else{
									ResourceUtil.setBackgroundCompat(cycleTxtbackImgView8, textBackGreenImg2);
									cycleTxt8.setEnabled(false);
									ResourceUtil.playAudio("cbse_g07_s02_l03_positive_sfx1");
								}
							}
						}else{
							return true;
						}
					}else{
						return true;
					}
					// Reached only after an item was judged on a matching slot. Right or wrong,
					// the next item is then shown.
					setNextObject();
	            break;
	          case DragEvent.ACTION_DRAG_ENDED:
	          default:
	            break;
	        }
	        return true;
		}
	}
}
