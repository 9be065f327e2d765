/*
 * Builds an interactive screen where a number typed into one field is multiplied by eight fixed
 * factors. The results appear in eight fields beside planet and moon images. The constructor
 * inflates the layout, prepares a narration clip and loads every image from named bitmaps. It also
 * fits input filters and wires the tick image and the submit text to one shared action. That
 * action runs calculateMassofObject, restores the numeric keyboard type, hides the soft keyboard
 * and hands focus back to the root. The media player is released when playback completes, and
 * again, if still referenced, when the view leaves the window.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc08;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomViewFriction extends RelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Context context;
	
	public EditText submitEtxt;
	public TextView Mercurytxt,Venustxt,Marstxt,Jupitertxt,Saturntxt,Uranustxt,Neptunetxt,Moontxt,submit;
	public ImageView righttick,topBaseImageView,verticalBarImageView,mercuryIV,venusIV,marsIV,jupiterIV,saturnIV,uranusIV,neptuneIV,moonIV;
	public  MediaPlayer mediaPlayer;
	public int casePlanet;
	public String varStr;

	/**
	 * Every child view is looked up from rootContainer, so the inflate and addView must come
	 * before any findViewById call below.
	 */
	public CustomViewFriction(Context context) 
	{
		super(context);
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l11_t02_sc08_main, null);
		// The root can take focus in touch mode, so requestFocusFromTouch moves focus off the
		// input field; it is called at the end of construction and after each submit.
		rootContainer.setFocusable(true);
		rootContainer.setFocusableInTouchMode(true);
		addView(rootContainer);
		
		mediaPlayer = new MediaPlayer();
		try 
		{
			// A failed load is only printed, and construction goes on, so the screen still works
			// without sound.
			ResourceUtil.setAudioSource(mediaPlayer, "cbse_g08_s02_l11_t02_sc08");
			mediaPlayer.prepare();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				// Frees the player as soon as the clip has played through.
				mediaPlayer.release();
			}
		});
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
		{
			
			@Override
			public void onPrepared(MediaPlayer mp) 
			{
				mediaPlayer.start();
			}
		});
		submitEtxt = (EditText) rootContainer.findViewById(R.id.etxtsubmit);
		
		// As traced in the filter, this allows at most four digits before the point and one after
		// it, as in "1234" or "12.5".
		submitEtxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(4, 1) });
		
		
		Mercurytxt = (TextView) rootContainer.findViewById(R.id.tmercury);
		Venustxt = (TextView) rootContainer.findViewById(R.id.tvenus);
		Marstxt = (TextView) rootContainer.findViewById(R.id.tmars);
		Jupitertxt = (TextView) rootContainer.findViewById(R.id.tjupiter);
		Saturntxt = (TextView) rootContainer.findViewById(R.id.tsaturn);
		Uranustxt = (TextView) rootContainer.findViewById(R.id.turanus);
		Neptunetxt = (TextView) rootContainer.findViewById(R.id.tneptune);
		Moontxt = (TextView) rootContainer.findViewById(R.id.tmoon);
		
		submit = (TextView) rootContainer.findViewById(R.id.bSubmit);
		
		 righttick = (ImageView) rootContainer.findViewById(R.id.itick);
				 topBaseImageView = (ImageView) rootContainer.findViewById(R.id.topBar);
				 verticalBarImageView = (ImageView) rootContainer.findViewById(R.id.verticalBar);
			  mercuryIV = (ImageView) rootContainer.findViewById(R.id.mercuryIV);
               venusIV = (ImageView) rootContainer.findViewById(R.id.venusIV);
               marsIV = (ImageView) rootContainer.findViewById(R.id.marsIV);
              jupiterIV = (ImageView) rootContainer.findViewById(R.id.jupiterIV);
		    saturnIV = (ImageView) rootContainer.findViewById(R.id.saturnIV);
		    uranusIV = (ImageView) rootContainer.findViewById(R.id.uranusIV);
		    neptuneIV = (ImageView) rootContainer.findViewById(R.id.neptuneIV);
		   moonIV = (ImageView) rootContainer.findViewById(R.id.moonIV);
		   
		   mercuryIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_05"));
		   venusIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_06"));
		   marsIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_07"));
		   jupiterIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_08"));
		   saturnIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_09"));
		   uranusIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_10"));
		   neptuneIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_11"));
		   moonIV.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_12"));
		   
			   topBaseImageView.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_01"));
			   verticalBarImageView.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_04"));
		   righttick.setImageBitmap(ResourceUtil.getPngBitmap("t2_07a_03"));
		   // The input field's background is a bitmap wrapped in a drawable built with this view's
		   // resources.
		   BitmapDrawable blackDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07a_02"));
			ResourceUtil.setBackgroundCompat(submitEtxt, blackDrawable);
		
         varStr = submitEtxt.getText().toString();
			
		Venustxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5, 1) });	
		Marstxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5, 1) });
		Jupitertxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(6, 1) });
		Saturntxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(6, 1) });
		Uranustxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5, 1) });
		Neptunetxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(6, 1) });
		Moontxt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5, 1) });
		
		
		// Asks for a numeric keyboard that allows a point and a minus sign; a lone "-" or "." can
		// still reach the parser and is handled there.
		submitEtxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		// The tick image and the submit text run the same steps, so a change to one listener
		// should be made to both.
		righttick.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
			 calculateMassofObject();
              submitEtxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			    
			    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(submitEtxt.getWindowToken(),0);
			    rootContainer.requestFocusFromTouch();
			}
		});
		
		submit.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
			 calculateMassofObject();
			 submitEtxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(submitEtxt.getWindowToken(),0);
			    rootContainer.requestFocusFromTouch();
			}
		});
		rootContainer.requestFocusFromTouch();
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Fills every result field from the entered value; an empty field gives 0.0 everywhere.
	 */
	public  void calculateMassofObject() 
	{
		
		double casePlanet;
		try {
			// Text that Double.valueOf cannot read, such as "-" or ".", throws and falls back to 0
			// below, so every result then reads 0.0.
			casePlanet = ViewHelper.editTextLength(submitEtxt) == 0? 0:Double.valueOf(submitEtxt.getText().toString());
		} catch (NumberFormatException e) {
			casePlanet = 0;
		}

			// Each result is the input times a fixed factor, rounded to one decimal place. For
			// input 60, Mercury shows 22.8 (0.38 × 60), Jupiter shows 140.4 (2.34 × 60) and the
			// moon shows 9.9 (0.165 × 60). The decimal separator follows the device's default
			// locale.
			Mercurytxt.setText(String.format("%.1f", (0.38*casePlanet)));
			Venustxt.setText(String.format("%.1f",(0.91*casePlanet)));
			Marstxt.setText(String.format("%.1f",(0.38*casePlanet)));
			Jupitertxt.setText(String.format("%.1f", (2.34*casePlanet)));
			Saturntxt.setText(String.format("%.1f", (1.06*casePlanet)));
			Uranustxt.setText(String.format("%.1f", (0.92*casePlanet)));
			Neptunetxt.setText(String.format("%.1f", (1.19*casePlanet)));
			Moontxt.setText(String.format("%.1f",(0.165*casePlanet)));
		}

	
	
	// Rejects further input while the current text does not match the digit limits
	public class DecimalDigitsInputFilter implements InputFilter {

		/**
		 * Compiled once in the constructor and reused by every call to filter.
		 */
		public Pattern mPattern;

		/**
		 * With (4, 1) the pattern becomes [0-9]{0,3}+((\.[0-9]{0,0})?)||(\.)?, which allows up to
		 * three digits, optionally followed by a point with no digits after it, or an empty match.
		 */
		public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
			mPattern = Pattern.compile("[0-9]{0,"
					+ (digitsBeforeZero - 1) + "}+((\\.[0-9]{0,"
					+ (digitsAfterZero - 1) + "})?)||(\\.)?");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			
			// The check runs on dest, the text before this edit. "123" matches, so a fourth digit
			// is accepted, but "1234" then fails and the next insertion is refused. Likewise "12."
			// passes, so a "5" is added, and "12.5" then blocks anything further.
			Matcher matcher = mPattern.matcher(dest);
			
			// Returning "" replaces the inserted characters with nothing, and null keeps the edit
			// as typed. Deletions still go through, since their replacement is already empty.
			if(!matcher.matches())
				return "";
			return null;
		}

	}
	
	/**
	 * Releases the player if this view still holds it, then clears the field so a second detach
	 * does nothing.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mediaPlayer!=null){
			mediaPlayer.release();
			mediaPlayer = null;
			System.gc();
		}
	}
}
