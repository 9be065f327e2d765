/*
 * Builds a lesson screen on atomic size. It inflates a layout, fills the note with HTML
 * superscripts and draws a labelled atom from small custom views. It then fades parts in one after
 * another. Tapping a box sends a request through ResourceUtil. Each DrawComponents view holds one
 * circle or one text string, positioned in dp and converted to pixels at every draw. The
 * constructor adds these views to contentLay in draw order, so later ones paint over earlier ones.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc07;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3b2 extends DisposableRelativeLayout implements View.OnClickListener{

	public RelativeLayout rootContainer;
	public Context ctx;
	public DrawComponents labelTxt;
	public RelativeLayout[] boxLay;
	public int [] boxId = {R.id.box1,R.id.box2,R.id.box3,R.id.box4,R.id.box5};
	public TextView OST;
	public Atom_Molecule_CustomViewScreen3b2(Context context) {
		super(context);
		this.ctx=context;
		LayoutInflater inf = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inf.inflate(R.layout.cbse_g09_s02_l03_t05_sc03b2, null);
		addView(rootContainer);
		OST = (TextView) findViewById(R.id.OST);
    OST.setText(Html.fromHtml("Radius of an atom (Atomic radius) is measured in nanometre or Angstrom.<br>"
        + "One nanometre = 1 nm = 10<sup><small>-9</small></sup> m<br>"
        + "One Angstrom = 1\ufffd = 10<sup><small>-10</small></sup> m"));
		boxLay = new RelativeLayout[boxId.length];
		// Every box except index 1 gets a pressed-state background and this as its click listener,
		// which is why onClick has no branch for box 1.
		for (int i = 0; i < boxId.length; i++) {
			boxLay[i]=(RelativeLayout) findViewById(boxId[i]);
			if(i!=1){
				boxLay[i].getChildAt(0).setBackground(
                ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0f));
				boxLay[i].getChildAt(0).setOnClickListener(this);
			}
		}
		
		// Each atom part is an outlined circle added before a filled one at the same centre. For
		// example, the centre part is a radius 90 black ring at (480, 250) with a radius 25 filled
		// circle inside it.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay), Color.BLACK, new int []{480,250}, 90, 255, 4, false);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay), Color.parseColor("#6200ea"), new int []{480,250}, 25, 255, 2, true);
		
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay), Color.BLACK, new int []{392,250}, 13, 255, 4, false);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay), Color.parseColor("#c2185b"), new int []{392,250}, 12, 255, 2, true);
		
		createText(ctx, (RelativeLayout) findViewById(R.id.contentLay), 1500, new Integer []{471,258}, Color.parseColor("#ffffff"), 30, "+");
		createText(ctx, (RelativeLayout) findViewById(R.id.contentLay), 1500, new Integer []{385,258}, Color.parseColor("#ffffff"), 30, "-");
		labelTxt=createText(ctx, (RelativeLayout) findViewById(R.id.contentLay), 1500, new Integer []{615,270}, Color.parseColor("#37474f"), 18, "Atomic radius");
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay), Color.parseColor("#828282"), new int []{455,510}, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay), Color.parseColor("#006064"), new int []{505,510}, 10, 255, 2, true);
		
		// Start delays stagger the reveal: content at 200 ms, the arrow sliding down 20 dp at 1000
		// ms, the label at 1500 ms, and the note sliding up from 110 dp below at 2000 ms.
		Animations.fadeView(this.findViewById(R.id.contentLay), 0, 1, 500, 200);
		Animations.transFadeView(findViewById(R.id.arrowImg),0, 1, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 300, 1000,true);
		Animations.fadeView(labelTxt, 0, 1, 300, 1500);
		Animations.transFadeView(findViewById(R.id.OSTLay),0, 1, 0, ResourceUtil.getPixelsForDpX(110), 0, 0, 300, 2000,true);
		
		ResourceUtil.forceGcAndNotify();
	}
	
	
	
	  public DrawComponents createCircle(Context context,RelativeLayout inputLay,int color,int []arcPt,int radius,int alpha,int strokeWidth,boolean style)
	  {
	    DrawComponents draw = new DrawComponents(context, color, arcPt, radius, alpha, strokeWidth, style,"circle");
	    inputLay.addView(draw);
	    return draw;
	  }
	  
	  public DrawComponents createText(Context context,RelativeLayout inputLay,int id,Integer [] textPos,int color,int fontsize,String text)
	  {
	    DrawComponents text_t = new DrawComponents(context, textPos, text, color, fontsize, "text");
	    inputLay.addView(text_t);
	    text_t.setId(id);
	    return text_t;
	  }
	  
	  /**
	   * Each constructor fills only the paint and fields its type uses. onDraw reads type to
	   * choose drawText or drawCircle and draws nothing for any other type.
	   */
	  public class DrawComponents extends View{
	    
	    public Paint circlePaint=new Paint(),textPaint = new Paint();
	    public int radius;
	    public int []arcStartPt;
	    public String text,type;
	    public Integer []textPos;
	    
	    public DrawComponents(Context c,int color,int []arcPt,int radius,int alpha,int strokeWidth,boolean style,String type){
	      super(c);
	      
	      circlePaint.setColor(color);
	      circlePaint.setAntiAlias(true);
	      this.type=type;
	      
	      this.arcStartPt = arcPt;
	      this.radius = radius;
	      // A filled circle uses alpha and ignores strokeWidth. An outlined circle uses
	      // strokeWidth, converted from dp, and keeps the colour's own alpha.
	      if(style){
	        circlePaint.setStyle(Paint.Style.FILL);
	        circlePaint.setAlpha(alpha);
	      }
	      else{
	        circlePaint.setStyle(Paint.Style.STROKE);
	        circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth));
	      }
	      
	      
	      this.arcStartPt = arcPt;
	      this.radius = radius;
	    }
	    
	    public DrawComponents(Context c,Integer []textPos,String text,int color,int fontsize,String type){
	      super(c);
	      
	      textPaint.setColor(color);
	      textPaint.setTextSize(fontsize);
	      
	      this.textPos = textPos;
	      this.text = text;
	      this.type = type;
	    }
	    
	    @Override
	    public void onDraw(Canvas canvas)
	    {
	      super.onDraw(canvas);
	      if(type.equals("text")){
	        // Positions are kept in dp and converted at every draw. For text, the y value is the
	        // baseline, not the top.
	        canvas.drawText(text, ResourceUtil.getDpAsPixelX(textPos[0]), ResourceUtil.getPixelsForDpX(textPos[1]), textPaint);
	      }
	      else if(type.equals("circle"))
	          canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
	      
	    }
	  }



  @Override
  public void onClick(View v) {
    // The clicked view is compared with each box's first child, since that is the view given the
    // listener.
    if(v==boxLay[0].getChildAt(0)){
      ResourceUtil.requestStateX(2);
    }
    else if(v==boxLay[2].getChildAt(0)){
      ResourceUtil.requestStateW(1);
    }
    else if(v==boxLay[3].getChildAt(0) || v==boxLay[4].getChildAt(0)){
      // Boxes 3 and 4 share one branch, which passes 3 or 4 to requestStateW.
      ResourceUtil.requestStateW((v==boxLay[3].getChildAt(0))?3:4);
    }
    
  }

}
