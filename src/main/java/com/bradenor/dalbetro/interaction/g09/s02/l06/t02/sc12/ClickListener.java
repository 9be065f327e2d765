/*
 * Drives the three-tab detail panel of a screen whose views are supplied by the caller:
 * relative[0..2] are the tabs, relative[3..5] their matching panels, and text[0] receives the
 * function bullet list. A tab tap plays a click sound and resets every tab through disableTap,
 * then marks the tapped tab orange, detaches its listener and shows its panel. The close control
 * goes back one screen instead. The array indexes are a contract with whoever builds the arrays.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc12;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.ListTagHandler;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener
{
	/**
	 * Hidden on every reset by disableTap and never shown from this class.
	 */
	public ImageView neuron;
	public int first;
	public Context mContext;
	public TextView[] text;
	public RelativeLayout[] relative;
	/**
	 * HTML bullet list rendered into text[0] through Html.fromHtml, with ListTagHandler handling
	 * the list tags.
	 */
	public String function = new String(
			"<ul><li>Responsible for coordinating and controlling various body activities<br /><br /></li><li>Stimulate muscle contraction<br /><br /></li><li>Stimulate reaction to a stimulus<br /><br /></li><li>Conduct impulses or electric signals between various parts of the body</li></ul>");
	public DisposableRelativeLayout msView;


	/**
	 * Keeps the caller's array references, so later lookups in the caller's arrays show up here;
	 * relative needs at least six entries and text at least one.
	 */
	public ClickListener(DisposableRelativeLayout msView, TextView[] text, RelativeLayout[] relative, ImageView neuron,
			Context mContext)
	{
		this.mContext = mContext;
		this.msView = msView;
		this.relative = relative;
		this.text = text;
		this.neuron = neuron;
	}

	/**
	 * Assumes disableTap has just run. Removing the listener makes the selected tab ignore further
	 * taps until the next reset re-attaches it.
	 */
	private void function()
	{
		relative[1].setOnClickListener(null);
		relative[1].setBackground(ResourceUtil.createColorStateDrawable("#f1770a", "#f1770a", 0));
		relative[4].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(function, null, new ListTagHandler()));
	}

	private void location()
	{
		relative[2].setOnClickListener(null);
		relative[2].setBackground(ResourceUtil.createColorStateDrawable("#f1770a", "#f1770a", 0));
		relative[5].setVisibility(View.VISIBLE);
	}

	private void structure()
	{
		relative[0].setOnClickListener(null);
		relative[0].setBackground(ResourceUtil.createColorStateDrawable("#f1770a", "#f1770a", 0));
		relative[3].setVisibility(View.VISIBLE);
	}

	// Resets the three tabs to their default look and hides every detail panel
	public void disableTap()
	{
		relative[0].setBackground(ResourceUtil.createColorStateDrawable("#65b7e7", "#9b39e4", 0));
		relative[1].setBackground(ResourceUtil.createColorStateDrawable("#65b7e7", "#9b39e4", 0));
		relative[2].setBackground(ResourceUtil.createColorStateDrawable("#65b7e7", "#9b39e4", 0));
		relative[0].setOnClickListener(this);
		relative[1].setOnClickListener(this);
		relative[2].setOnClickListener(this);
		relative[3].setVisibility(View.INVISIBLE);
		relative[4].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
		neuron.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v)
	{
		// Views whose id matches no case fall through with no effect.
		switch (v.getId())
		{
			case R.id.structureClick:
				// Each tab case must reset before selecting. If the order were reversed,
				// disableTap would re-attach the listener, restore the blue background and hide
				// the panel that was just opened.
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				disableTap();
				structure();
				break;
			case R.id.functionClick:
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
			// The close control leaves the tab state as it is, since the screen is being left.
			case R.id.cross:
				ResourceUtil.playSfxSound();
				// Back one screen, to the nervous tissue choice.
				ResourceUtil.requestStateX(1);
				break;
		}
	}

}
