/*
 * Drives the tabs of a muscle-tissue screen. Two clicks ask ResourceUtil for other screen states,
 * while three info tabs swap which block of HTML text appears in text[0]. Each info-tab click
 * first runs disableTap, which returns all three tabs to their idle colors and listeners and hides
 * text[0]. Then one of structure, function or location marks its own tab purple, drops that tab's
 * listener and shows its text. The text array is shared with the owning view and must reach at
 * least index 6.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc04;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener
{
	/**
	 * Entries are separated by <br/>, so Html.fromHtml puts each entry on its own line in text[0].
	 */
	public String structure = new String(
			"&#9679; Involuntary muscles (ones   that you cannot control)<br/>"
			+ "&#9679; Striated and branched<br/>"
			+ "&#9679; Ends of the fibres   are attached by thick plasma membrane called intercalated disc<br/>"
			+ "&#9679; Have single nucleus   located at the center");
	public String function = new String("&#9679; Pumps blood from the heart   through the circulatory   system");
	public String location = new String("&#9679; Walls of heart");
	public DisposableRelativeLayout msView;
	public Context mContext;
	public ImageView[] arrow;
	public int first;
	public TextView[] text;

	/**
	 * Calling structure here makes the structure tab start out selected, with its text already
	 * shown in text[0].
	 */
	public ClickListener(DisposableRelativeLayout msView, TextView[] text, Context mContext)
	{
		this.mContext = mContext;
		this.msView = msView;
		this.text = text;
		structure();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Both of these clicks leave the current content. After disposeAll on the shared layout
		// and a click sound, each asks ResourceUtil for a different state number: 2 here and 1
		// below.
		case R.id.skeletalClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateX(2);
			break;

		case R.id.smoothClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateX(1);

			break;

		case R.id.StructureClick:
			 msView.disposeAll();
				ResourceUtil.playSfxSound();
				// disableTap must run before structure. Without it, the previously selected tab
				// would stay purple and keep no listener.
				disableTap();
				structure();
			
			break;

		case R.id.FunctionClick:
			 msView.disposeAll();
				ResourceUtil.playSfxSound();
			disableTap();
			function();

			break;

		case R.id.locationClick:
			 msView.disposeAll();
				ResourceUtil.playSfxSound();
			disableTap();
			location();
			break;

		}

	}

	private void function()
	{
		text[5].setOnClickListener(null);
		text[5].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
				"#5a0386", 0));
		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(function));

	}

	private void location()
	{
		text[6].setOnClickListener(null);
		text[6].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
				"#5a0386", 0));
		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(location));

	}

	private void structure()
	{
		// Removing the listener stops the selected tab from being clicked again until disableTap
		// attaches it once more.
		text[4].setOnClickListener(null);
		text[4].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
				"#5a0386", 0));
		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(structure));
	}

	/**
	 * Returns indices 4 to 6 to their idle two-color state, attaches this listener to all three,
	 * and hides text[0] until a selector shows it again.
	 */
	public void disableTap()
	{
		text[6].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#aa00ff", 0));
		text[4].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#aa00ff", 0));
		text[5].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#aa00ff", 0));
		text[4].setOnClickListener(this);
		text[5].setOnClickListener(this);
		text[6].setOnClickListener(this);
		text[0].setVisibility(View.INVISIBLE);

	}

}
