/*
 * Handles a tap on an image option of ImageOptionFragment so that at most one option stays picked.
 * It first undoes the previous pick, if there is one. It then records the tapped index in the
 * shared list ResourceUtil.attemptQuestion.selected and writes 1 or 0 to ResourceUtil.dimensionsPx
 * for the question. Finally it shows the selected background on both the view and the shared
 * optionBackgrounds list.
 */
package app.quiz.assessment;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.ListIterator;

public class OptionSelectListener implements View.OnClickListener
	{
		public final ImageOptionFragment fragment;
		public final ArrayList optionBackgrounds;
		public final int position;
		public final RelativeLayout layout;
		
	
		public OptionSelectListener(ImageOptionFragment fragment, ArrayList optionBackgrounds, int position, RelativeLayout layout)
		{
			this.fragment = fragment;
			this.optionBackgrounds = optionBackgrounds;
			this.position = position;
			this.layout = layout;
		}

		@Override
		public void onClick(View p1)
		{
			// 99999 marks that no option has been selected yet
			if (ImageOptionFragment.getSelectedPosition(fragment) != 99999)
			{
				int previousPosition = ImageOptionFragment.getSelectedPosition(fragment);
				if (fragment.mode != 2)
				{
					// drop the previously selected option from the attempt
					int remove = 99;
					// Searches for the list index holding the value, because remove(int) below
					// removes by index. With selection [4,2] and previous pick 2, index 1 is
					// removed; 99 means not found.
					for (ListIterator<Integer> li = ResourceUtil.attemptQuestion.selected.listIterator(); li.hasNext();)
					{
						int temp = li.nextIndex();
						Integer selp = li.next();
						if (selp == previousPosition)
						{
							remove = temp;
							break;
						}
					}
					if (remove != 99)
					{
						ResourceUtil.attemptQuestion.selected.remove(remove);
					}
				}

				fragment.selectedView.setClickable(true);
				fragment.selectedView.setEnabled(true);
				optionBackgrounds.set(ImageOptionFragment.getSelectedPosition(fragment), R.drawable.quiz_option_img_box_state);
				fragment.selectedView.setBackgroundResource(R.drawable.quiz_option_img_box_state);
			}
			ImageOptionFragment.setSelectedPosition(fragment, position);
			fragment.selectedView = layout;
			// Disabling the picked cell stops a second tap from running this handler again.
			layout.setClickable(false);
			layout.setEnabled(false);
			if (fragment.mode != 2)
			{
				if (ResourceUtil.attemptQuestion.selected == null)
					ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
				if (ResourceUtil.attemptQuestion.selected.indexOf(position) < 0)
					ResourceUtil.attemptQuestion.selected.add(position);
			}

			if (fragment.mode != 2)
			{
				// The answers hold decimal strings, so position is turned into text first; a
				// correct pick stores 1 and any other pick stores 0.
				if ((fragment.answers).contains("" + (position)))
					ResourceUtil.dimensionsPx[fragment.questionNo] = 1;
				else
					ResourceUtil.dimensionsPx[fragment.questionNo] = 0;
				ViewHelper.newBuilderWithString("").append(ResourceUtil.dimensionsPx[fragment.questionNo]).toString();
			}
			optionBackgrounds.set(position, R.drawable.quiz_option_img_box_selected_state);
			layout.setBackgroundResource(R.drawable.quiz_option_img_box_selected_state);
		}
	}
