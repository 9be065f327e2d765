/*
 * A quiz screen with four statements, each answered with a Yes or a No text view. The constructor
 * inflates the layout, wires click handling on the navigation boxes, the answer views and two
 * toggle boxes, and then staggers the entrance animations. `onClick` records the pick for each
 * statement in a flag and in `savedText`. Once all four flags are set, the submit button turns
 * active, and submitting reveals a bottom panel and locks the answers. The toggle boxes switch
 * between highlighting the answer key and showing the user's own picks again.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3a extends DisposableRelativeLayout implements View.OnClickListener
{

	/**
	 * Box 0 gets no listener. Boxes 1 to 4 each send a state number from `onClick`.
	 */
	public int[] boxId =
	{
		R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5
	};

	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout[] boxLay;
	public TextView[] textVws;
	/**
	 * The order matters: index 0 is submit, 1 to 4 are Yes and 5 to 8 are No. The `i < 5` colour
	 * choices and the answer key in `onClick` depend on these positions.
	 */
	public int[] txtVwsId =
	{
		R.id.submitBtn, R.id.YesTxt1, R.id.YesTxt2, R.id.YesTxt3, R.id.YesTxt4, R.id.NoTxt1, R.id.NoTxt2, R.id.NoTxt3, R.id.NoTxt4
	};
	public RelativeLayout showBox;
	public RelativeLayout myShowBox;
	/**
	 * Each flag is set when its statement is first answered and is never cleared.
	 */
	public boolean click1, click2, click3, click4;
	/**
	 * Slot N-1 holds the view picked for statement N. A later pick for the same statement replaces
	 * it.
	 */
	public TextView[] savedText = new TextView[4];

	public Atom_Molecule_CustomViewScreen3a(Context ctx)
	{
		super(ctx);

		this.ctx = ctx;

		final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l03_t05_sc03a, null);
		addView(rootContainer);

		boxLay = new RelativeLayout[boxId.length];

		for (int i = 0; i < boxId.length; i++)
		{
			boxLay[i] = (RelativeLayout) findViewById(boxId[i]);

			if (i != 0)
			{
				boxLay[i].getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0));
				boxLay[i].getChildAt(0).setOnClickListener(this);
			}
		}

		textVws = new TextView[txtVwsId.length];
		for (int i = 0; i < txtVwsId.length; i++)
		{
			textVws[i] = (TextView) findViewById(txtVwsId[i]);
			textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", i < 5 ? "#78909c" : "#607984", 0));
			textVws[i].setOnClickListener(this);

			// This must follow `setOnClickListener`, because setting a listener makes the view
			// clickable again. Submit therefore stays disabled until all four statements are
			// answered.
			textVws[0].setClickable(false);
		}

		showBox = (RelativeLayout) findViewById(R.id.showBox);
		showBox.getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#283593", 0));

		showBox.getChildAt(0).setOnClickListener(this);

		myShowBox = (RelativeLayout) findViewById(R.id.myShowBox);
		myShowBox.getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#283593", 0));
		myShowBox.getChildAt(0).setOnClickListener(this);

		// Statements slide in from 20 dp on the left and their Yes/No options from 20 dp on the
		// right. Rows start at 700, 1500, 2300 and 3100 ms, 800 ms apart. The last row ends at
		// 3400 ms, just before submit fades in at 3500 ms.
		Animations.transFadeView(findViewById(R.id.statement1), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 700, true);
		Animations.transFadeView(findViewById(R.id.YesTxt1), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 700, true);
		Animations.transFadeView(findViewById(R.id.NoTxt1), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 700, true);

		Animations.transFadeView(findViewById(R.id.statement2), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 1500, true);
		Animations.transFadeView(findViewById(R.id.YesTxt2), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 1500, true);
		Animations.transFadeView(findViewById(R.id.NoTxt2), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 1500, true);

		Animations.transFadeView(findViewById(R.id.statement3), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 2300, true);
		Animations.transFadeView(findViewById(R.id.YesTxt3), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 2300, true);
		Animations.transFadeView(findViewById(R.id.NoTxt3), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 2300, true);

		Animations.transFadeView(findViewById(R.id.statement4), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 3100, true);
		Animations.transFadeView(findViewById(R.id.YesTxt4), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 3100, true);
		Animations.transFadeView(findViewById(R.id.NoTxt4), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 3100, true);

		Animations.fadeView(textVws[0], 0, 1, 200, 3500);

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Resets both options of one statement to their unselected colours before the clicked one is
	 * darkened. The view the helper returns, looked up with `NoId`, gets the No-option colours.
	 */
	private void originalColor(int mYesId, int NoId)
	{
		final View cView;
		cView = ViewHelper.setBackgroundAndFindView("#00b8d4", "#78909c", 0, findViewById(mYesId), this, NoId);
		cView.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#607984", 0));
	}

	@Override
	public void onClick(View view)
	{
		Integer num;
		// Boxes 1 to 4 pass the numbers 1, 3, 5 and 6 to `requestStateW`.
		if (view == boxLay[1].getChildAt(0))
		{
			num = 1;
			ResourceUtil.requestStateW(num);

		}
		else if (view == boxLay[2].getChildAt(0))
		{
			num = 3;
			ResourceUtil.requestStateW(num);

		}
		else if (view == boxLay[3].getChildAt(0))
		{
			num = 5;
			ResourceUtil.requestStateW(num);

		}
		else if (view == boxLay[4].getChildAt(0))
		{
			num = 6;
			ResourceUtil.requestStateW(num);

		}

		// Clicking either option first resets both and then darkens the clicked one, so switching
		// from Yes to No moves the highlight.
		if (view.getId() == R.id.YesTxt1 || view.getId() == R.id.NoTxt1)
		{
			originalColor(R.id.YesTxt1, R.id.NoTxt1);

			view.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));

			click1 = true;

			savedText[0] = (TextView) view;
		}

		if (view.getId() == R.id.YesTxt2 || view.getId() == R.id.NoTxt2)
		{
			originalColor(R.id.YesTxt2, R.id.NoTxt2);

			view.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));

			click2 = true;

			savedText[1] = (TextView) view;
		}

		if (view.getId() == R.id.YesTxt3 || view.getId() == R.id.NoTxt3)
		{
			originalColor(R.id.YesTxt3, R.id.NoTxt3);

			view.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));

			click3 = true;

			savedText[2] = (TextView) view;
		}
		if (view.getId() == R.id.YesTxt4 || view.getId() == R.id.NoTxt4)
		{
			originalColor(R.id.YesTxt4, R.id.NoTxt4);

			view.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));

			click4 = true;
			savedText[3] = (TextView) view;
		}

		// submit becomes active once every statement has an answer
		if (click1 && click2 && click3 && click4)
		{
			textVws[0].setClickable(true);
			textVws[0].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#e53935", 0));

			if (view.getId() == R.id.submitBtn)
			{
				textVws[0].setVisibility(INVISIBLE);
				findViewById(R.id.bottomLay).setVisibility(VISIBLE);
				// The bottom panel slides up from 100 dp below while it fades in, after a 200 ms
				// delay. Answer views 1 to 8 are then made unclickable, so the picks can no longer
				// change.
				Animations.transFadeView(findViewById(R.id.bottomLay), 0, 1, 0, ResourceUtil.getPixelsForDpX(100), 0, 0, 200, 200, true);
				for (int i = 1; i < txtVwsId.length; i++)
				{
					textVws[i].setClickable(false);
				}
			}
		}

		// show the correct answers
		if (view == showBox.getChildAt(0))
		{
			myShowBox.setVisibility(VISIBLE);
			showBox.setVisibility(INVISIBLE);

			for (int i = 1; i < txtVwsId.length; i++)
			{
				// The answer key is indices 1, 3, 6 and 8, which are `YesTxt1`, `YesTxt3`,
				// `NoTxt2` and `NoTxt4`. These get the highlight colour, and every other option
				// turns grey.
				textVws[i].setBackgroundColor(Color.parseColor((i == 1 || i == 3 || i == 6 || i == 8) ? "#00744c" : "#78909c"));
			}
		}

		// show the user's own answers again
		if (view == myShowBox.getChildAt(0))
		{
			myShowBox.setVisibility(INVISIBLE);
			showBox.setVisibility(VISIBLE);

			for (int i = 1; i < txtVwsId.length; i++)
			{
				// Each option first gets its base colour back, then is darkened if it matches a
				// saved pick. Empty `savedText` slots never match a view.
				textVws[i].setBackgroundColor(Color.parseColor((i < 5) ? "#78909c" : "#607984"));

				for (int j = 0; j < savedText.length; j++)
				{
					if (textVws[i] == savedText[j])
					{
						textVws[i].setBackgroundColor(Color.parseColor("#263238"));
					}
				}
			}
		}
	}
}
