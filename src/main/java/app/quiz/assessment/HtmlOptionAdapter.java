/*
 * Feeds a list widget with option rows built by QuizViewFactory.createHtmlOptionView, passing this
 * adapter, the ids, the correct-index list, the plain-text labels and the extra-id list. The
 * constructor turns each HTML label into display text once, and scores starts at zero for every
 * option.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class HtmlOptionAdapter extends BaseAdapter {

	public ArrayList<String> items;
	public LayoutInflater inflater;
	public ArrayList<Integer> counters;
	public QuizViewFactory renderer;
	public ArrayList<Integer> extraIds;

	public int selectedIndex;

	public ArrayList<String> texts;
	public ArrayList<Integer> scores;
	public ArrayList<Integer> correctIndexes;

	/**
	 * When textArray is non-empty it needs at least as many entries as randomizedOptionIds,
	 * because entry optionIndex is read for every option. An empty textArray gives every option an
	 * empty label.
	 */
	public HtmlOptionAdapter(ArrayList<String> randomizedOptionIds,
			LayoutInflater layoutInflater,
			int numberOfCharactersFittingPerLine, QuizViewFactory viewRenderer,ArrayList<Integer> correctIndexArray, ArrayList<String> textArray,ArrayList<Integer> bankedArray ) {
		texts=new ArrayList<String>();
		scores=new ArrayList<Integer>();
		correctIndexes=null;
		counters = new ArrayList<Integer>();
		items = randomizedOptionIds;
		inflater = layoutInflater;
		renderer = viewRenderer;
		extraIds=bankedArray;
		ResourceUtil.getDpAsPixelX(47);
		ResourceUtil.getPixelsForDpX(3);
		ResourceUtil.getPixelsForDpX(15);
			
		int optionCount = items.size();
		
		correctIndexes=correctIndexArray;
		if(correctIndexes!=null) {
			StringBuilder button_id = ViewHelper.newBuilderWithString("");
			ViewHelper.addObjectToList(correctIndexes,button_id);
		}
		// The loop advances by the value ViewHelper.addIntToList returns rather than by a plain
		// increment.
		for (int optionIndex = 0; optionIndex < optionCount; optionIndex = ViewHelper.addIntToList(
				0, counters, optionIndex, 1)) {
			String message = new StringBuilder().append(optionIndex).toString();
			if(textArray.size()>0) {
				// Entities are unescaped first and the result is then parsed as HTML, so escaped
				// markup is stripped too: "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and then
				// "Hi".
				texts.add(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(textArray.get(optionIndex))).toString());
			} else {
				texts.add("");
			}
			scores.add(0);
		}
	}
	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		if (index == 0 || index == 1) {
			String message = String.valueOf(counters.get(index)) + " " + index;
		}
		return renderer.createHtmlOptionView(this, inflater, index,
				items, correctIndexes,texts,extraIds);
	}
}
