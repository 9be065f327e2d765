/*
 * Starts a drag when one of the listed draggable views is pressed, and hooks a drop handler onto
 * four target layouts. onTouch matches the touched view's id against viewId, stores the match
 * position in index[0] and picks the matching dragrelative entry as dragView. It then builds a
 * DragListener from all the shared arrays and lists and attaches it to linear[0] through
 * linear[3]. The constructor keeps the caller's array and list references without copying, so
 * writes to index and oatbeanCheck here are seen by the caller. oatbeanCheck records which copy of
 * the twice-listed soyabean and oats items is being dragged.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc01;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class LongTouchListener implements View.OnTouchListener
{

	public Context context;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public ImageView []imagePro;
	public ImageView []imageFodder;
	public ImageView []imageOil;
	public ImageView []imageCarbo;
	public TextView []textPro;
	public TextView []textFodder;
	public TextView []textOil;
	public TextView []textCarbo;
	/**
	 * Indexed in step with viewId, so position i in viewId selects dragrelative[i].
	 */
	public RelativeLayout []dragrelative;
	/**
	 * Set on every matching ACTION_DOWN and handed to the DragListener built right after.
	 */
	public RelativeLayout dragView;
	public Drawable []drawable;
	public TextView []text;
	public TextView []textTS;
	public LinearLayout []linear;
	public View []addLayout1;
	public View []addLayout2;
	public View []addLayout3;
	public View []addLayout4;
	public DisposableRelativeLayout msView ;
	/**
	 * index[0] holds the viewId position of the most recently pressed item.
	 */
	public int []index;	
	public int []scoreVal;
	public int []scoreCheckValue;
	public boolean []dragValue;
	/**
	 * Needs at least four entries: 0 and 1 flag the two soyabean copies, 2 and 3 the two oats
	 * copies.
	 */
	public boolean []oatbeanCheck;
	/**
	 * The order here is a contract. Each position must match the same position in dragrelative,
	 * and the 22 entries include soyabean at 7 and 19 and oats at 8 and 11.
	 */
	public int []viewId = {
		R.id.wheatDrag,
		R.id.peaDrag,
		R.id.lentilDrag,
		R.id.linseedDrag,
		R.id.sorghumDrag,
		R.id.milletDrag,
		R.id.castorDrag,
		R.id.soyabeanDrag1,
		R.id.oatsDrag1,
		R.id.groundnutDrag,
		R.id.riceDrag,
		R.id.oatsDrag2,	
		R.id.maizeDrag,	
		R.id.pigeonpeaDrag,	
		R.id.blackgramDrag,	
		R.id.sesameDrag,		
		R.id.sudangrassDrag,	
		R.id.mustardDrag,	
		R.id.sunflowerDrag,	
		R.id.soyabeanDrag2,	
		R.id.greenDrag,	
		R.id.berseemDrag,		
	};

	public ArrayList<String> carbohydrateStored;
	public ArrayList<String> proteinStored;
	public ArrayList<String> oilStored;
	public ArrayList<String> fodderStored;
	
	public LongTouchListener(Context context, DisposableRelativeLayout msView, RelativeLayout[] dragrelative,LinearLayout []linear,Drawable []drawable,ImageView []imageOil,ImageView []imageCarbo,ImageView []imagePro,ImageView []imageFodder,
					View []addLayout1,View []addLayout2,View []addLayout3,View []addLayout4,TextView []textTS,TextView []textOil,TextView []textCarbo,TextView []textPro,TextView []textFodder,int []scoreVal,
					int []index,boolean[] dragValue,int[] scoreCheckValue,ArrayList<String> carbohydrateStored,ArrayList<String> proteinStored,
					ArrayList<String> oilStored,ArrayList<String> fodderStored,boolean[] oatbeanCheck) 
	{
		this.context = context;
		this.msView = msView;
		this.drawable = drawable;
		this.dragrelative = dragrelative;
		this.index = index;
		this.textTS = textTS;
		this.imageOil = imageOil;
		this.imageCarbo = imageCarbo;
		this.imageFodder = imageFodder;
		this.imagePro = imagePro;
		this.textOil = textOil;
		this.textCarbo = textCarbo;
		this.textPro = textPro;
		this.textFodder = textFodder;
		this.scoreVal = scoreVal;
		this.addLayout1 = addLayout1;
		this.addLayout2 = addLayout2;
		this.addLayout3 = addLayout3;
		this.addLayout4 = addLayout4;
		this.linear = linear;
		this.dragValue = dragValue;
		this.scoreCheckValue = scoreCheckValue;
		this.carbohydrateStored = carbohydrateStored;
		this.proteinStored = proteinStored;
		this.oilStored = oilStored;
		this.fodderStored = fodderStored;
		this.oatbeanCheck = oatbeanCheck;
	}
	
	/**
	 * A new DragListener is built on each call and replaces the earlier one on all four targets.
	 * linear must therefore hold at least four layouts.
	 */
	public void dragValue()
	{
		// dragView is read at call time, so onTouch must assign it before calling this method.
		DragListener dragListener = new DragListener(context, msView, dragrelative, linear, drawable, imageOil, imageCarbo, imagePro, imageFodder,
				addLayout1, addLayout2, addLayout3, addLayout4, index,dragValue,textTS, dragView,textOil,textCarbo,textPro,textFodder,scoreVal,scoreCheckValue,
				carbohydrateStored,proteinStored,oilStored,fodderStored,oatbeanCheck);
		
		linear[0].setOnDragListener(dragListener);
		linear[1].setOnDragListener(dragListener);
		linear[2].setOnDragListener(dragListener);
		linear[3].setOnDragListener(dragListener);
	}
	
	/**
	 * Assumes text has been given at least eight views.
	 */
	public void hideText() 
	{
		for(int i=0;i<8;i++)
		{
			text[i].setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{	
		for(int i=0;i<viewId.length;i++)
		{
			// Only ACTION_DOWN starts a drag. Other actions fall through to the false return.
			if(v.getId()==viewId[i] && event.getAction()==MotionEvent.ACTION_DOWN)
			{
				// The pressed view itself is passed as the drag's local state, with no flags.
				v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(v), v, 0); 
				// Example: pressing R.id.castorDrag matches at position 6, so index[0] becomes 6
				// and dragView becomes dragrelative[6].
				index[0] = i;
				dragView = dragrelative[i];	
				dragValue();
				String indexVal = "indexVal "+i;

				// Each pair of flags is set as opposites, so only the copy pressed last stays
				// true.
				if(v.getId()==R.id.soyabeanDrag1)
				{
					oatbeanCheck[0] = true;
					oatbeanCheck[1] = false;
				}
				if(v.getId()==R.id.soyabeanDrag2)
				{
					oatbeanCheck[1] = true;
					oatbeanCheck[0] = false;
				}
				if(v.getId()==R.id.oatsDrag1)
				{
					oatbeanCheck[3] = false;
					oatbeanCheck[2] = true;
				}
				if(v.getId()==R.id.oatsDrag2)
				{
					oatbeanCheck[3] = true;
					oatbeanCheck[2] = false;
				}
			}
		}
		
		// Returning false leaves the touch unconsumed once the drag has been started.
		return false;
	}
	
	/**
	 * Sizes the drag shadow to the dragged view and places the touch point on its bottom edge.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder 
	{
	    // The drag shadow image, defined as a drawable thing
	    public static Drawable shadow;
	    public View myView;

	    // Defines the constructor for myDragShadowBuilder
	    public MyDragShadowBuilder(View v) 
	    {
	        // Stores the View parameter passed to myDragShadowBuilder.
	        super(v);
	        // Kept for the touch point calculation in onProvideShadowMetrics.
	        myView = v;

	        // Creates a light grey drawable used as the shadow.
	        shadow = new ColorDrawable(Color.LTGRAY);

	    }

	    //  Defines a callback that sends the drag shadow dimensions and touch point back to the system.
	    @Override
	    public void onProvideShadowMetrics (Point size, Point touch)
	    {
	        // Defines local variables
	        int width, height;

	        // Sets the width of the shadow to the width of the myView
	        width = getView().getWidth();

	        // Sets the height of the shadow to the height of the myView
	        height = getView().getHeight();

	        // Sets the bounds of the shadow drawable to the view's size.
	        shadow.setBounds(0, 0, width, height);
	        
	        int []xy = new int[2];
	        int x = ViewHelper.getLocationAndSetPoint(myView, xy, size, width, height, width,2);
	        // The y of the touch point equals the shadow height, so the finger sits at the
	        // shadow's bottom edge.
	        touch.set(x, height*1);
	    }
	}
}
