/*
 * Builds a screen view by inflating its layout, setting the header text to "Groups" and switching
 * group headers so the F variant shows. It then starts staggered fade and slide animations and
 * plays an audio clip. A screen-destroy listener is registered that releases the media player and
 * disposes the view's children when the screen is torn down.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02f extends DisposableRelativeLayout
{
	public Context mContext;
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;

	public CustomViewT2_02f(final Context context)
	{
		super(context);
		mContext = context;
		inflator = (LayoutInflater) mContext
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent the layout's root-level layout attributes are ignored, and addView
		// below gives it default parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(
		        R.layout.cbse_g10_s02_l05_t02_02_c_f, null);

		addView(rootcontainer);

		((TextView) findViewById(R.id.headerTxt)).setText("Groups");

		findViewById(R.id.for_F).setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the hidden header's space in the layout, so nearby
		// views do not shift.
		findViewById(R.id.groupHeader_forScreenC).setVisibility(View.INVISIBLE);

		AppUtils.fadeView(findViewById(R.id.groupHeader_forScreenF), 0, 1, 300,
		        1000);
		AppUtils.slideFadeView(findViewById(R.id.forScreen_t2_02f), 0, 1, 0,
		        ResourceUtil.getPixelsForDpX(-10), 0, 0, 500, 500, true);

		AppUtils.slideFadeView(findViewById(R.id.periodicTableLay), 1, .7f, 0,
		        0, 0, 0, 500, 500, true);

		String param = "cbse_g10_s02_l05_t2_02_03_b";

		ResourceUtil.playAudio(param);
		// Registered after playback starts so that the audio is stopped on destroy.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy()
			{
				ResourceUtil.releaseMediaPlayer();
				disposeAll();

			}
		});
		ResourceUtil.forceGcAndNotify();

	}
}
