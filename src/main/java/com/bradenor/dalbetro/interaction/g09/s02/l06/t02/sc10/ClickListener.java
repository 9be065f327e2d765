/*
 * Drives one screen's tab panel and tissue buttons through the TextView array it is given, where
 * entries 6, 7 and 8 are tab cells and entry 0 is the panel that shows their HTML list text.
 * Constructing it selects the first tab at once. Each tab click first resets all three tabs with
 * disableTap, then highlights and fills the chosen tab. Clicks on the four tissue cells instead
 * dispose the screen's views and ask ResourceUtil for a state numbered 1 to 4.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc10;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.assessment.ListTagHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{

	public DisposableRelativeLayout msView;

	/**
	 * HTML lists that Html.fromHtml, with ListTagHandler, renders into text[0]; each list belongs
	 * to one tab.
	 */
	public String structure = new String("<ul><li>Simple tubular, coiled, branched or compound shaped</li></ul>"); 

	public String function = new String("<ul><li>Specialized for secretion of bodily products like hormones</ul></li>");

	public String location = new String("<ul><li>Sebaceous glands in the skin</li><li>Exocrine glands in the intestines</li></ul>");

	public TextView[] text;
	public int first;
	public ImageView[] arrow;
	public Context mContext;

	public ClickListener(DisposableRelativeLayout msView,TextView[]text,Context mContext) {
		this.mContext=mContext;
		this.msView = msView;
		this.text = text;
		structure();
	}

	/**
	 * Marks tab 6 as selected. Its listener is removed so it cannot be clicked again, and it gets
	 * one fixed color in both slots instead of the two-color tab style.
	 */
	private void structure(){
		text[6].setOnClickListener(null);
		text[6].setBackground(ResourceUtil.createColorStateDrawable("#5a0386", "#5a0386", 0));

		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(structure, null, new ListTagHandler()));
	}

	private void function(){
		text[7].setOnClickListener(null);
		text[7].setBackground(ResourceUtil.createColorStateDrawable("#5a0386", "#5a0386", 0));

		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(function, null, new ListTagHandler()));
	}

	private void location(){
		text[8].setOnClickListener(null);
		text[8].setBackground(ResourceUtil.createColorStateDrawable("#5a0386", "#5a0386", 0));

		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(location, null, new ListTagHandler()));
	}

	/**
	 * Returns all three tabs to the clickable two-color state and hides the panel. Callers select
	 * a tab right after this, so it must run first or it would overwrite that selection.
	 */
	public void disableTap(){
		text[6].setOnClickListener(this);
		text[7].setOnClickListener(this);
		text[8].setOnClickListener(this);

		text[0].setVisibility(View.INVISIBLE);

		text[6].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#aa00ff", 0));
		text[7].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#aa00ff", 0));
		text[8].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#aa00ff", 0));

	}


	@Override
	public void onClick(View view) {
		// Stratified maps to state 1, columnar to 2, cuboidal to 3 and squamous to 4. Ids with no
		// case, such as glandularClick, fall to default and do nothing.
		switch (view.getId()) {
		case R.id.stratifiedClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateX(1);
			break;

		case R.id.columnarClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateX(2);
			break;

		case R.id.cuboidalClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateX(3);
			break;

		case R.id.squamusClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateX(4);
			break;

		case R.id.StructureClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap();
			structure();
			break;

		case R.id.locationClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap();
			location();
			break;

		case R.id.FunctionClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap();
			function();
			break;

		default:
			break;
		}
	}



}
