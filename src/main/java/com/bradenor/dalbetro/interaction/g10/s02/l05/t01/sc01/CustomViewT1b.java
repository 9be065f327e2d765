/*
 * Shows a four-step explanation screen. Numbered round buttons on the right each pick a statement,
 * and picking one swaps the caption text, the main picture and which overlay images and labels are
 * visible. The constructor inflates the layout and builds the buttons. It also wires an icon that
 * opens a popup over the picture and hides the buttons while it is open; tapping the popup closes
 * it. Button state lives only in the views, reached through bulletsTxt and the numeric ids 1 to 4.
 * The two header tabs replace this whole layout with another screen's view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The class registers itself as the touch listener of every numbered button; its onClick does
 * nothing.
 */
public class CustomViewT1b extends DisposableRelativeLayout implements View.OnTouchListener, View.OnClickListener{
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public TextView unknownLabel,knownLabel,statementTxt;
	/**
	 * Holds the four numbered buttons at index id minus 1, so button "1" sits at index 0; filled
	 * by bullets().
	 */
	public TextView[] bulletsTxt;
	public ImageView periodicImg,periodicIcon;
	public TextView headerTxt1,headerTxt3;
	public RelativeLayout popupLay;
	
	public CustomViewT1b(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t01b, null);
		this.addView(rootcontainer);
		
		unknownLabel = (TextView) findViewById(R.id.unknownLabel);
		knownLabel = (TextView) findViewById(R.id.knownLabel);
	
		headerTxt1 = (TextView) findViewById(R.id.headerTxt1);
		headerTxt3=(TextView) findViewById(R.id.headerTxt3);

		// Replaces everything in this layout, rootcontainer included, with a new CustomViewT1a;
		// the cast requires the context to be a ScreenBrowseActivity.
		headerTxt1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewGenerator viewGenerator=new ViewGenerator();
		        View view = viewGenerator.getView((ScreenBrowseActivity) getContext());
		        removeAllViews();
		        addView(view);
			}
		});
		
		// The same swap, but to the CustomViewT1c view built by ViewGenerator2.
		headerTxt3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ViewGenerator2 viewGenerator=new ViewGenerator2();
		        View view = viewGenerator.getView((ScreenBrowseActivity) getContext());
		        removeAllViews();
		        addView(view);
			}
		});

		headerTxt1.setBackground(ResourceUtil.createColorStateDrawable("#d0c4bf",
				"#a1887f", 0));
		headerTxt3.setBackground(ResourceUtil.createColorStateDrawable("#d0c4bf",
				"#a1887f", 0));
		
		
		// Must be allocated before bullets() runs, because each call stores its button here.
		bulletsTxt = new TextView[4]; 
		
		// Buttons stack 78 dp apart (206, 284, 362, 440 dp from the top), each 60 dp square.
		bullets(206,"1");
		bullets(284,"2");
		bullets(362,"3");
		bullets(440,"4");
		
		statementTxt = (TextView) findViewById(R.id.statementTxt);
		// The starting caption matches step 1, the button that starts highlighted.
		statementTxt.setText("Mendeleev's periodic\n" +
						"table had blank spaces\n" +
						"for elements that were\n" +
						"not found.");
		
		periodicImg = (ImageView) findViewById(R.id.periodicImg);
		popupLay = (RelativeLayout) ViewHelper.setImageAndFindView("t1b", periodicImg, this, R.id.popupLay);
		// The listener uses periodicIcon, which is assigned further down; this works because the
		// listener only runs on a later tap.
		popupLay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupLay.setVisibility(GONE);
				periodicIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1o"));
				// the bullet views carry the ids 1 to 4
				for(int i = 1;i<5;i++){
					findViewById(i).setVisibility(VISIBLE);
				}
			} 
		});
		
		periodicIcon = (ImageView) findViewById(R.id.periodicIcon);
		periodicIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1o"));
		// Pressing shows one image and releasing shows another, then opens the popup and hides the
		// buttons with INVISIBLE so they keep their space; returning true keeps the gesture so
		// ACTION_UP arrives.
		periodicIcon.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : {
						periodicIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1p"));
					}
					break;
					
					case MotionEvent.ACTION_UP : {
						periodicIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1q"));
						popupLay.setVisibility(VISIBLE);
						for(int i = 1;i<5;i++){
							findViewById(i).setVisibility(INVISIBLE);
						}
					}
					break;
				}
				return true;
			}
		});
		
		// When the screen is torn down, release the media player and call disposeAll from the base
		// layout.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Creates one numbered button at a fixed left margin of 882 dp and the given top in dp, gives
	 * it the numeric id parsed from its label, adds it to rootcontainer and stores it in
	 * bulletsTxt. Only label "1" starts selected, with a pink fill and white text; the others get
	 * a light fill and dark text, all with a 3 px pink border.
	 */
	private TextView bullets(int top,String id){
		TextView bulletTxt = new TextView(getContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(60), ResourceUtil.getPixelsForDpX(60));
		lp.setMargins(ResourceUtil.getDpAsPixelX(882), ResourceUtil.getPixelsForDpX(top), 0, 0);
		bulletTxt.setLayoutParams(lp);
		bulletTxt.setGravity(Gravity.CENTER);
		bulletTxt.setText(""+id);
		bulletTxt.setId(Integer.parseInt(id));
		bulletTxt.setTextSize(ResourceUtil.getTextSizeForResolution(30));
		int bgcolor,color;
		if(id == "1")
			color =  Color.parseColor("#ffffff");
		else
			color =  Color.parseColor("#37474f");
		
		bgcolor = id=="1" ? Color.parseColor("#ec407a") : Color.parseColor("#efebe9"); 
		bulletTxt.setTextColor(color);
		drawRectWithStroke(bulletTxt, bgcolor, Color.parseColor("#ec407a"), 3, 50);
		rootcontainer.addView(bulletTxt);
		bulletTxt.setOnTouchListener(this);
		bulletsTxt[Integer.parseInt(id)-1] = bulletTxt;
		
		return bulletTxt;
	}
	/**
	 * Builds a new rectangle background for each call: fill colour, a stroke of strokeSize pixels,
	 * and rounded corners only when cornerRadius is positive; for example (3, 50) gives a 3 px
	 * border with 50 px corners.
	 */
	private void drawRectWithStroke(View v , int color , int strokeColor , int strokeSize , int cornerRadius){
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color); //use hex color value directly
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setStroke(strokeSize, strokeColor); // set a stroke width
		ResourceUtil.setBackgroundCompat(v, gd);
		if(cornerRadius > 0) gd.setCornerRadius(cornerRadius);
		
	}
	@Override
	public void onClick(View v) {
		
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN only tints the pressed button pale pink; every other change waits for
		// ACTION_UP.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN : {
			drawRectWithStroke(view, Color.parseColor("#f9c7d8"), Color.parseColor("#ec407a"), 3, 50);
		}
		break;
			
		case MotionEvent.ACTION_UP : {
			
			// The icon is hidden for every step and shown again only in case 2.
			periodicIcon.setVisibility(GONE);
			
			// All four buttons go back to the unselected look first, so only the released one ends
			// highlighted.
			for (int i = 0; i < bulletsTxt.length; i++) {
				drawRectWithStroke(bulletsTxt[i], Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 50);
				bulletsTxt[i].setTextColor(Color.parseColor("#37474f"));;
			}
			drawRectWithStroke(view, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"), 3, 50);
			((TextView) view).setTextColor(Color.parseColor("#ffffff"));
			
			// Steps 1 and 4 share the imgLayFor_1_4 overlay and differ in the two labels and the
			// picture; step 2 shows imgFor_3 and step 3 shows imgFor_2.
			switch (view.getId()) {
			case 1 : 
				unknownLabel.setVisibility(VISIBLE);
				knownLabel.setVisibility(VISIBLE);
				findViewById(R.id.imgLayFor_1_4).setVisibility(VISIBLE);
				ViewHelper.setChildVisibility(this, R.id.imgFor_2, GONE, R.id.imgFor_3, GONE);
				statementTxt.setText("Mendeleev's periodic\n" +
						"table had blank spaces\n" +
						"for elements that were\n" +
						"not found.");
				periodicImg.setImageBitmap(ResourceUtil.getPngBitmap("t1b"));
			break;
			case 2 : 
				ViewHelper.setChildVisibility(this, R.id.imgLayFor_1_4, GONE, R.id.imgFor_2, GONE);
				findViewById(R.id.imgFor_3).setVisibility(VISIBLE);
				statementTxt.setText("His predictions regarding\n" +
						"those missing elements\n" +
						"were much closer to \n" +
						"reality.\n" +
						"E.g. eka-aluminium,\n" +
						"eka-silicon,\n" +
						"eka-manganese etc.");
				
				periodicIcon.setVisibility(VISIBLE);
			break;
			case 3 : 
				ViewHelper.setChildVisibility(this, R.id.imgLayFor_1_4, GONE, R.id.imgFor_2, VISIBLE);
				findViewById(R.id.imgFor_3).setVisibility(GONE);
				
				statementTxt.setText("On the basis of chemical\n" +
						"properties, cobalt with a\n" +
						"higher atomic mass was\n" +
						"placed before nickel with\n" +
						"a lower atomic mass.");
			break;
			
			case 4 : 
				unknownLabel.setVisibility(INVISIBLE);
				knownLabel.setVisibility(INVISIBLE);
				findViewById(R.id.imgLayFor_1_4).setVisibility(VISIBLE);
				ViewHelper.setChildVisibility(this, R.id.imgFor_2, GONE, R.id.imgFor_3, GONE);
				
				statementTxt.setText("Noble gases, which\n" +
						"were discovered\n" +
						"much later, could be\n" +
						"placed in a separate\n" +
						"group on the basis\n" +
						"of their reactivity\n" +
						"without disturbing\n" +
						"the order.");
				periodicImg.setImageBitmap(ResourceUtil.getPngBitmap("t1r"));
			break;
			}
		}
		break;
		}
		return true;
	}

}
