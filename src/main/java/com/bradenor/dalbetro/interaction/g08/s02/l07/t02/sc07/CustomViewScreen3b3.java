/*
 * Builds a Project Tiger screen. It inflates a layout, hides the sibling screen panels and shows
 * only the third, fills a nine-cell grid and runs a timed sequence of text panels. The constructor
 * stores context first because GridAdapter reads it. getComponentIds then looks up every view that
 * setAsset and declareAnimation use later, so that order must hold. The timeline runs on posted
 * runnables: grid cells 6 to 8 change image at 2000, 2200 and 2400 ms, and at 11000 ms the single
 * text panel gives way to two stacked panels. Clicks on the outer tabs request other screens.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3b3 extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout[] screenLay=new RelativeLayout[3];
	/**
	 * All three are hidden in getComponentIds; setAsset then shows only screenLay[2].
	 */
	public int[] screenIds={R.id.screen3a,R.id.screen3b1,R.id.screen3b3};
	public RelativeLayout[] screenLayOst=new RelativeLayout[2];
	public int[] screenIdsOst={R.id.ostForScreen3a,R.id.ostForScreen3b1};
	public RelativeLayout[] screenOstTxtLay1=new RelativeLayout[2];
	/**
	 * Index 1 is the panel that the 11000 ms runnable shows, with children 4 to 6 hidden; its
	 * child 0 must be a TextView.
	 */
	public int[] screenIdsOstTxtLay1={R.id.ostForScreen3a,R.id.ostForScreen3b1};
	public RelativeLayout[] screenOstTxtLay2=new RelativeLayout[2];
	public int[] screenIdsOstTxtLay2={R.id.ostLay2Screen3a,R.id.ostLay2Screen3b1};
	public RelativeLayout[] tigerAim=new RelativeLayout[3];
	public int[] tigerAimId={R.id.aim1,R.id.aim2,R.id.aim3};
	/**
	 * aimText pairs with tigerAimId by index; the newline in the third entry splits that aim over
	 * two lines.
	 */
	public String[] aimText={"To protect and conserve the tiger population","Provide a safe habitat","Advance population growth of tigers and\ntheir prey"};
	/**
	 * Shared between the scheduling loop and the runnables in setAsset. i counts 5 to 7 to set the
	 * delays and ends at 8. j is the next grid cell a runnable swaps, starting at 6. The loops in
	 * getComponentIds and in the 11000 ms runnable declare their own i and leave this field alone.
	 */
	public int i=5,j=6;
	
	
	public int[] topLayIds = { R.id.biosphereLay,
			R.id.wildLifeLay,R.id.nationalLay};
	public String[] topImgName={"t2_03_35","t2_03_37","t2_03_38"};
	public String[] topImgTxt={"Biosphere Reserves","Wildlife Sanctuaries","National Parks"};
	public String[] topColor={"#9F9F98","#00BFFF","#9F9F98"};

	public RelativeLayout[] topRel;
	public Context context;
	public GridView gView;
	public TextView OstTop,grazingText,grazingTxtRed,huntTigerTxt;
	public ImageView houseIcon,cropIcon,grazingIcon,grazingIconRed,ArrowIcon,huntTigerIcon;
	public RelativeLayout belowLay,textLay1,textLay2,textLaySingle,txtLayBird;
	
	public CustomViewScreen3b3(final Context context) {
		super(context);
		// Must be set before setAsset runs, because GridAdapter.getView builds its image views
		// from this field.
		this.context=context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc03a, null);
		addView(rootContainer);
		getComponentIds();
		topLay();
		setAsset();
		declareAnimation();
		
		topRel[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateX(3);
				
			}
		});
		
		topRel[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(2);
				
			}
		});	
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_vob3", new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				
				
			}});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
				
				
			}
		});		
	}

	private void declareAnimation() {
		// OstTop slides down from 20 dp above its place while fading in over 600 ms, starting at
		// once.
		transFade(OstTop,0,1.0f,0,0, ResourceUtil.getPixelsForDpX(-20),0,600,0);
		// textLaySingle slides in from 300 dp to the right after a 2000 ms offset, and stays until
		// the 11000 ms runnable hides it.
		transFade(textLaySingle,0,1.0f,ResourceUtil.getDpAsPixelX(300),0,0,0,600,2000);
	}

	private void drawTopLay(RelativeLayout topRel, String topImage, String topTxt) {

		TextView txt = (TextView) ViewHelper.setImageAndFindView(topImage, (ImageView) topRel.findViewById(R.id.Img), topRel, R.id.Txt);

		txt.setText(topTxt);
		txt.setTextColor(Color.WHITE);
	
	}

	private void getComponentIds() {
		for(int i=0;i<screenIds.length;i++){
			screenLay[i]=(RelativeLayout)rootContainer.findViewById(screenIds[i]);
			screenLay[i].setVisibility(View.GONE);
		}
		
		for(int i=0;i<screenIdsOstTxtLay1.length;i++){
			screenOstTxtLay1[i]=(RelativeLayout)rootContainer.findViewById(screenIdsOstTxtLay1[i]);
			screenOstTxtLay1[i].setVisibility(View.GONE);
		}
		
		for(int i=0;i<screenIdsOstTxtLay2.length;i++){
			screenOstTxtLay2[i]=(RelativeLayout)rootContainer.findViewById(screenIdsOstTxtLay2[i]);
			screenOstTxtLay2[i].setVisibility(View.GONE);
		}
		for(int i=0;i<tigerAim.length;i++){
			tigerAim[i]=(RelativeLayout)rootContainer.findViewById(tigerAimId[i]);
			// Each aim row is shown with a green bullet and its text; the casts assume R.id.bullet
			// is an ImageView and R.id.aimTxt is a TextView.
			tigerAim[i].setVisibility(View.VISIBLE);
			((ImageView)tigerAim[i].findViewById(R.id.bullet)).setBackgroundResource(R.drawable.green_circle);
			((TextView)tigerAim[i].findViewById(R.id.aimTxt)).setText(aimText[i]);
		}
		textLay1=(RelativeLayout)rootContainer.findViewById(R.id.txtLay1);
		textLay2=(RelativeLayout)rootContainer.findViewById(R.id.txtLay2);
		textLaySingle=(RelativeLayout)rootContainer.findViewById(R.id.txtLaySingle);
		OstTop=(TextView)rootContainer.findViewById(R.id.OstTop);
		belowLay=(RelativeLayout)rootContainer.findViewById(R.id.belowLay);
		gView=(GridView)rootContainer.findViewById(R.id.gridLay);	
		huntTigerTxt=(TextView)rootContainer.findViewById(R.id.huntTigerTxt);
		huntTigerIcon=(ImageView)rootContainer.findViewById(R.id.huntTigerIcon);
		txtLayBird=(RelativeLayout)rootContainer.findViewById(R.id.txtLayBird);
		txtLayBird.setVisibility(View.GONE);
		ArrowIcon=(ImageView)rootContainer.findViewById(R.id.ArrowIcon);
		ArrowIcon.setVisibility(View.GONE);
		houseIcon=(ImageView)rootContainer.findViewById(R.id.houseIcon);
		houseIcon.setVisibility(View.GONE);
		cropIcon=(ImageView)rootContainer.findViewById(R.id.cropsIcon);
		grazingIcon=(ImageView)rootContainer.findViewById(R.id.grazingIcon);
		grazingIcon.setVisibility(View.GONE);
		grazingIconRed=(ImageView)rootContainer.findViewById(R.id.grazingIconRed);
		// Of the two grazing variants, only the red icon and the red text stay visible; the plain
		// icon and text are hidden.
		grazingIconRed.setVisibility(View.VISIBLE);
		grazingText=(TextView)rootContainer.findViewById(R.id.grazingTxt);
		grazingText.setVisibility(View.GONE);
		grazingTxtRed=(TextView)rootContainer.findViewById(R.id.grazingTxtRed);
		grazingTxtRed.setVisibility(View.VISIBLE);
	}

	private void setAsset() {
		cropIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_41"));
		screenLay[2].setVisibility(View.VISIBLE);
		// The first child of the visible screen is resized to 451 by 360 dp and pinned to the
		// bottom. The cast that follows assumes this child is an ImageView.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(451),ResourceUtil.getPixelsForDpX(360));
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		screenLay[2].getChildAt(0).setLayoutParams(lp);
		((ImageView)screenLay[2].getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap("t2_03_17"));
		textLay1.setVisibility(View.GONE);
		textLay2.setVisibility(View.GONE);
		RelativeLayout.LayoutParams janProcLp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(340));
		// The single panel is 400 by 340 dp; the two panels that replace it are 166 dp tall each,
		// 332 dp together.
		textLaySingle.setLayoutParams(janProcLp);
		
		
		RelativeLayout.LayoutParams edit1Lp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(166));
		textLay1.setLayoutParams(edit1Lp);
		RelativeLayout.LayoutParams edit2Lp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(166));
		// BELOW only takes effect when textLay1 has an id and is a sibling in the same
		// RelativeLayout.
		edit2Lp.addRule(RelativeLayout.BELOW,textLay1.getId());
		textLay2.setLayoutParams(edit2Lp);
		// Both states get the same colour, so pressing these panels does not change their fill.
		textLay1.setBackground(convertColorIntoBitmap("#A79998","#A79998"));
		textLay2.setBackground(convertColorIntoBitmap("#A79998","#A79998"));
		textLaySingle.setBackground(convertColorIntoBitmap("#A79998","#A79998"));
		
		OstTop.setText("Tiger Reserve");
		belowLay.setBackgroundColor(Color.parseColor("#4e342e"));
		// Passing 0 as the resource id works only because GridAdapter overrides getView and never
		// inflates that resource.
		gView.setAdapter(new GridAdapter(context,0));
		// Posts three runnables at 1000 + i*200 ms, which is 2000, 2200 and 2400 ms for i = 5, 6
		// and 7. The delay is computed when each runnable is posted, so the runnables never read
		// i.
		for(;i<8;i++)
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// A runnable that finds five or fewer children, or finds j already at 9, does
				// nothing and leaves j unchanged, so fewer cells may change. getChildAt counts
				// on-screen children, so j matches an adapter position only while the grid shows
				// from position 0.
				if(gView.getChildCount()>5){
				if(j<9){
				ImageView loadImg=(ImageView)gView.getChildAt(j);
				loadImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_16"));
				j++;
					}
				}
				
			}
		}, 1000+(i*200));
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// The slide-in used fill-after, so the animation is cleared first; a view that
				// still holds an animation can go on being drawn after it is set to GONE.
				textLaySingle.clearAnimation();
				textLaySingle.setVisibility(View.GONE);
				textLay1.setVisibility(View.VISIBLE);
				textLay2.setVisibility(View.VISIBLE);
				transFade(textLay1,0,1.0f,ResourceUtil.getDpAsPixelX(300),0,0,0,600,0);
				// textLay1 slides in at once; textLay2 waits 12000 ms, which is 23000 ms after the
				// screen started.
				transFade(textLay2,0,1.0f,ResourceUtil.getDpAsPixelX(300),0,0,0,600,12000);
				screenOstTxtLay1[1].setVisibility(View.VISIBLE);
				screenOstTxtLay2[1].setVisibility(View.VISIBLE);
				// Both panels need enough children here, because getChildAt returns null for an
				// index out of range.
				screenOstTxtLay2[1].getChildAt(1).setVisibility(View.GONE);
				for(int i=4;i<7;i++)
					screenOstTxtLay1[1].getChildAt(i).setVisibility(View.GONE);
				
			}
		}, 11000);
		
		// The hunting icon is fixed at 74 by 74 dp and centred horizontally in its parent.
		RelativeLayout.LayoutParams imgLp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(74),ResourceUtil.getPixelsForDpX(74));
		imgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		huntTigerIcon.setLayoutParams(imgLp);
		huntTigerIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_09"));
		// The two panel headings set after this line go into panels that stay hidden until 11000
		// ms; child 0 of each must be a TextView.
		huntTigerTxt.setText("Hunting of tigers");
		
		((TextView)screenOstTxtLay1[1].getChildAt(0)).setText("Aims of Project Tiger:");
		((TextView)screenOstTxtLay2[1].getChildAt(0)).setText("Strictly prohibited");
		grazingIconRed.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_42"));
	}
	private void topLay() {
		topRel=new RelativeLayout[3];
		for(int i=0;i<3;i++){
			topRel[i]=(RelativeLayout)rootContainer.findViewById(topLayIds[i]);
			topRel[i].setBackgroundColor(Color.parseColor(topColor[i]));
			drawTopLay(topRel[i],topImgName[i],topImgTxt[i]);
		}
	}
	
	/**
	 * Pressed uses press, and every other state falls through to normal. Pressed is added first
	 * because the first matching entry wins and WILD_CARD matches every state.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressColor,
			String normalColor) {
		GradientDrawable press = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(press, 1, 140, 0,0.45f);
		press.setColor(Color.parseColor(pressColor));
		float[] rounded = { 4, 4, 4, 4, 4, 4, 4, 4, 4 };

		press.setCornerRadii(rounded);
		GradientDrawable normal = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(normal, 1, 140, 0,0.45f);
		normal.setColor(Color.parseColor(normalColor));
		StateListDrawable finalstate = ViewHelper.setCornerRadiiDrawable(normal,
				new float[] { 10, 10, 10, 10, 10, 10, 10, 10, 10 });
		finalstate.addState(new int[] { android.R.attr.state_pressed }, press);
		finalstate.addState(StateSet.WILD_CARD, normal);
		return finalstate;
	}
	
	public void transFade(View view, float from, float to, int fromX, int toX,
			int fromY, int toY, int time, int off) {

		TranslateAnimation anim1 = new TranslateAnimation(fromX, toX, fromY, toY);

		AlphaAnimation anim2 = new AlphaAnimation(from, to);
		// The offset and duration are set on the set, so the slide and the fade run together.
		AnimationSet anim = ViewHelper.createAnimationSet(true, anim2, anim1);
		anim.setStartOffset(off);
		anim.setDuration(time);
		anim.setFillAfter(true);
		
		view.startAnimation(anim);
	}
	/**
	 * Backs the nine-cell grid without any data items: getCount fixes the size and getView draws
	 * every cell the same way.
	 */
	class GridAdapter extends ArrayAdapter<Integer>
	{

		public GridAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
		@Override
		public int getCount() {
			
			// Fixed at 9 even though the adapter's item list is empty; the swap runnables target
			// cells 6 to 8 of these.
			return 9;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// convertView is ignored, so every call builds a new ImageView. The view uses the
			// outer class's context field.
			ImageView imgView = new ImageView(context);
			GridView.LayoutParams imgParam = new GridView.LayoutParams(ResourceUtil.getDpAsPixelX(101),ResourceUtil.getPixelsForDpX(57));
			imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imgView.setLayoutParams(imgParam);
			imgView.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_15"));
			imgView.setOnClickListener(null);

			return imgView;
		}
	}
}
