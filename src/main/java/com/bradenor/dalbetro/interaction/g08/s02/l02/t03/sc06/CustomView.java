/*
 * Shows an interactive table of eight diseases: tapping a disease button highlights it and fills
 * in its cause, mode of spread and up to five prevention points. The constructor inflates the
 * layout and sets backgrounds for the screen, the bullet images and the buttons. It also prepares
 * a narration clip whose listener starts playback, and registers this view as the click listener
 * of all eight buttons. onClick swaps button backgrounds, sets two text views and passes the
 * prevention lines to drawlayout, which shows one row per line and hides the rest. The audio
 * player is released when the view leaves the window.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc06;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CustomView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Inflated layout, added as a child of this view in the constructor; the widgets below are
	 * found inside it.
	 */
	public final RelativeLayout rootContainer;
	 /**
	  * Disease buttons; after any handled tap the tapped one shows t3_06_img_03 and the other
	  * seven show t3_06_img_02.
	  */
	 public Button btn_tb, btn_measles, btn_pox, btn_polio, btn_cholera,
			btn_typhoid, btn_hepatitis, btn_malaria;
	 /**
	  * Narration player made in the constructor; onDetachedFromWindow releases it and sets the
	  * field to null.
	  */
	 public MediaPlayer mp;
	 /**
	  * Show the selected disease's cause and way of spread; their text is set only in onClick.
	  */
	 public TextView txt_causedDetail, txt_modeDetail;
	 /**
	  * txt_preventionDetail is the container of the prevention rows that drawlayout shows or
	  * hides.
	  */
	 public LinearLayout header1, txt_preventionDetail;
	 /**
	  * Bullet images beside the five prevention rows; drawlayout resets all five to t3_06_img_04
	  * on every call.
	  */
	 public ImageView header_img, bullet1, bullet2,
	 bullet3, bullet4, bullet5;
	
		

	/**
	 * Builds the whole screen at once: layout, backgrounds, narration and click handling.
	 * ViewGenerator passes the activity as the context.
	 */
	public CustomView(Context context) 
	{

		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so the root element's layout_ attributes are dropped and
		// addView gives it default layout parameters.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l2_t03_sc06_main, null);
		addView(rootContainer);
		
		
		// A BitmapDrawable built with this view's resources uses the screen density when it scales
		// the bitmap.
		ResourceUtil.setBackgroundCompat(rootContainer, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t01_bg")));
		
		
		
		// Searched from this view rather than rootContainer; both find the bullets because
		// rootContainer was just added as a child.
		bullet1 = (ImageView) findViewById(R.id.point1img);
		bullet2 = (ImageView) findViewById(R.id.point2img);
		bullet3 = (ImageView) findViewById(R.id.point3img);
		
		
		bullet4 = (ImageView) findViewById(R.id.point4img);
		bullet5 = (ImageView) findViewById(R.id.point5img);
		ResourceUtil.forceGcAndNotify();
			mp = new MediaPlayer();
		try 
		{
			// A failure to set the clip is only printed, so the screen is still built.
			ResourceUtil.setAudioSource(mp, "cbse_g08_s02_l02_t03_sc01_audio31");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
			// Frees the player as soon as the clip has played through once.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{
			
				@Override
				public void onCompletion(MediaPlayer player) 
				{
				player.release();
				}
			});
		
		
			// Registered before prepare() so it is already in place when the player reports it is
			// ready; it starts playback.
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
			{
				
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			
			try 
			{
				// prepare() blocks the UI thread until the clip is ready; both exception types are
				// printed and ignored so the rest of the constructor still runs.
				mp.prepare();
			} 
			catch (IllegalStateException e)
			{
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			txt_causedDetail = (TextView)rootContainer.findViewById(R.id.txt_causedDetail);
			txt_modeDetail = (TextView)rootContainer.findViewById(R.id.txt_transmissionDetail);
			// The cast to LinearLayout must match the layout; drawlayout reads its rows by index.
			txt_preventionDetail = (LinearLayout)rootContainer.findViewById(R.id.txt_preventiveDetail);
			
			ResourceUtil.setBackgroundCompat(bullet1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
			ResourceUtil.setBackgroundCompat(bullet2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
			ResourceUtil.setBackgroundCompat(bullet3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
			ResourceUtil.setBackgroundCompat(bullet4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
			ResourceUtil.setBackgroundCompat(bullet5, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));

			
			btn_tb = (Button)rootContainer.findViewById(R.id.btn_tb);
			// TB starts with the selected image t3_06_img_03 and the other seven with
			// t3_06_img_02, the same backgrounds onClick sets when TB is tapped.
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			
			
			btn_measles = (Button)rootContainer.findViewById(R.id.btn_measles);
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			btn_pox = (Button)rootContainer.findViewById(R.id.btn_pox);
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			btn_polio = (Button)rootContainer.findViewById(R.id.btn_polio);
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			btn_cholera = (Button)rootContainer.findViewById(R.id.btn_cholera);
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			btn_typhoid = (Button)rootContainer.findViewById(R.id.btn_typhoid);
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			btn_hepatitis = (Button)rootContainer.findViewById(R.id.btn_hepatitis);
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			btn_malaria = (Button)rootContainer.findViewById(R.id.btn_malaria);
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
		
	
			// One listener serves all eight buttons; onClick tells them apart by view id.
			btn_tb.setOnClickListener(this);
			btn_measles.setOnClickListener(this);
			btn_pox.setOnClickListener(this);
			btn_polio.setOnClickListener(this);
			btn_cholera.setOnClickListener(this);
			btn_typhoid.setOnClickListener(this);
			btn_hepatitis.setOnClickListener(this);
			btn_malaria.setOnClickListener(this);
						
		
	}

	/**
	 * Fills the prevention rows from the given lines in order and hides the rows left over, after
	 * resetting all five bullet images. Example: three lines make rows 0 to 2 visible with those
	 * texts and set rows 3 and 4 to GONE; no lines hide all five; a sixth line or more is ignored
	 * because the loop stops at five.
	 */
	private void drawlayout(String... str) {

		// Bullets are reset on every call, each with a freshly decoded bitmap, before the rows
		// change.
		ResourceUtil.setBackgroundCompat(bullet1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
		ResourceUtil.setBackgroundCompat(bullet2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
		ResourceUtil.setBackgroundCompat(bullet3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
		ResourceUtil.setBackgroundCompat(bullet4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
		ResourceUtil.setBackgroundCompat(bullet5, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_04")));
		
		// Always walks exactly five rows, so txt_preventionDetail needs at least five children,
		// each a RelativeLayout; getChildAt returns null past the last child.
		for (int i = 0; i < 5; i++) {

			RelativeLayout tv = (RelativeLayout) txt_preventionDetail
					.getChildAt(i);

			// GONE rather than INVISIBLE removes unused rows from the layout so the shown rows
			// close up; child 1 of each row must be the TextView that takes the text.
			if (i < str.length) {
				tv.setVisibility(View.VISIBLE);

				((TextView) tv.getChildAt(1)).setText(str[i]);

			} else
				tv.setVisibility(View.GONE);

		}
	}

	

	/**
	 * Each handled case gives the tapped button t3_06_img_03 and the other seven t3_06_img_02,
	 * sets the cause and mode texts, and passes that disease's prevention lines to drawlayout. Ids
	 * not listed change nothing. Example: tapping cholera shows Bacteria and Water/Food and fills
	 * two rows, hiding rows 2 to 4.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View v) {

		// Case labels need the R.id fields to be compile-time constants, so this switch compiles
		// only where the generated ids are final.
		switch (v.getId()) {

		// Each case sets all eight backgrounds, so the previous selection never needs to be
		// remembered.
		case R.id.btn_tb:
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			txt_causedDetail.setText("Bacteria");
			txt_modeDetail.setText("Air");
			// Five lines, the most any case passes, so every row is visible.
			drawlayout("Keep the patient in isolation", "Keep the patient's belongings separate",
					"Ventilate the room", "Cover the mouth at the time of sneeze or cough", "Get vaccinated");
			
			break;

		case R.id.btn_measles:
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			txt_causedDetail.setText("Virus");
			txt_modeDetail.setText("Air");
			// Three lines: rows 3 and 4 are hidden.
			drawlayout("Keep the patient's belongings separate", "Maintain personal hygiene", "Get vaccinated");
			
			break;
		case R.id.btn_cholera:
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			txt_causedDetail.setText("Bacteria");
			txt_modeDetail.setText("Water/Food");
			// Two lines, the fewest any case passes: rows 2 to 4 are hidden.
			drawlayout("Drink filtered and disinfected water", "Maintain proper sanitation");
			
			break;
			
		// This case lists the buttons in a different order and sets the tapped one among them; the
		// order is harmless because each button receives exactly one background.
		case R.id.btn_typhoid:
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			
			txt_causedDetail.setText("Bacteria");
			txt_modeDetail.setText("Water/Food");
			// Four lines: only row 4 is hidden.
			drawlayout("Drink filtered water", "Maintain proper sanitation", "Eat fresh and properly cooked food",
					"Keep personal items separate from other people in the household");
			
			break;
			
		case R.id.btn_pox:
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			
			txt_causedDetail.setText("Virus");
			txt_modeDetail.setText("Air/Contact");
			// Four lines: only row 4 is hidden.
			drawlayout("Stay away from other family members who have not had chicken pox",
					"Wash clothing that is soiled with fluid from chicken pox blisters",
					"Keep  the patient's belongings separate.", "Get vaccinated");
			
			break;
		case R.id.btn_polio:
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
			txt_causedDetail.setText("Virus");
			txt_modeDetail.setText("Air/Water");
			// Four lines: only row 4 is hidden.
			drawlayout("Maintain proper sanitation facilities", "Do not defecate in the open",
					"Keep the patient in isolation", "Get vaccinated");
			
			break;
			
		case R.id.btn_hepatitis:
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
		
		
			txt_causedDetail.setText("Virus");
			txt_modeDetail.setText("Water");
			// Three lines: rows 3 and 4 are hidden.
			drawlayout("Keep the patient's belongings separate",
					"Make sure new or sterile needles are used for ear/body piercing, tattooing, acupuncture",
					"Get vaccinated");
			
			break;
			
		case R.id.btn_malaria:
			ResourceUtil.setBackgroundCompat(btn_malaria, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_03")));
			ResourceUtil.setBackgroundCompat(btn_tb, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_cholera, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_hepatitis, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_measles, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_polio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_pox, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			ResourceUtil.setBackgroundCompat(btn_typhoid, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_06_img_02")));
			
		
			txt_causedDetail.setText("Protozoa");
			txt_modeDetail.setText("Mosquito");
			// Three lines: rows 3 and 4 are hidden.
			drawlayout("Use mosquito net and repellants", "Spray insecticide and control breeding of mosquitoes",
					"Do not allow water to collect in surroundings");
			
			break;
			
		}

	

	}
	

	/**
	 * Releases the narration player when the view leaves the window, whether or not the clip has
	 * finished, and nulls the field so a later detach skips this block.
	 */
	@Override
	public void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		
		if(mp!=null)
		{
			mp.release();
			mp = null;
			System.gc();
		}
	}
	
}
