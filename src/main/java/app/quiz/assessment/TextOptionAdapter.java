/*
 * Feeds a list widget with text option rows from QuizViewFactory.createTextOptionView. For each
 * option it keeps a decoded label and a score starting at 0, and updateOption rewrites both for
 * the selected row.
 */
package app.quiz.assessment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.core.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TextOptionAdapter extends BaseAdapter {

	public ArrayList<String> items;
	public LayoutInflater inflater;
	public QuizViewFactory renderer;
	public ArrayList<Integer> extraIds;

	public Integer selectedIndex;

	public ArrayList<String> texts;
	public ArrayList<Integer> scores;
	public ArrayList<Integer> correctIndexes;


	public TextOptionAdapter(ArrayList<String> randomizedOptionIds,
			LayoutInflater layoutInflater,
			int numberOfCharactersFittingPerLine, QuizViewFactory viewRenderer,ArrayList<Integer> correctIndexArray, List<String> textArray,ArrayList<Integer> bankedArray ) {
		texts=new ArrayList<String>();
		scores=new ArrayList<Integer>();
		correctIndexes=null;
		items = randomizedOptionIds;
		inflater = layoutInflater;
		renderer = viewRenderer;
		extraIds=bankedArray;
		ResourceUtil.getDpAsPixelX(47);
		ResourceUtil.getPixelsForDpX(3);
		ResourceUtil.getPixelsForDpX(15);
			
		int optionCount = items.size();
		
		correctIndexes=correctIndexArray;
		for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
			String message = optionIndex+" "+optionCount;
			// Missing labels become empty strings, so textArray may be shorter than items. "%3A"
			// is first turned into the numeric entity for a colon, which unescapeHtml4 then
			// decodes, so "a%3Ab" becomes "a:b".
			if(textArray.size()>optionIndex) {
				texts.add(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(textArray.get(optionIndex).replace("%3A", "&#58;")));
			} else {
				texts.add("");
			}
			scores.add(0);
		}
	}
	
	/**
	 * selectedIndex must be set first, because a null Integer throws on unboxing. The answer is
	 * recorded before the new score is computed from the row's previous score, and the given text
	 * then replaces the label.
	 */
	public void updateOption(int option_position,String text) {
		renderer.recordAnswer(selectedIndex,option_position);
		scores.set(selectedIndex, renderer.computeScore(
				selectedIndex,option_position,scores.get(selectedIndex)));
		texts.set(selectedIndex,text);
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

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		return renderer.createTextOptionView(inflater,items, index,correctIndexes,texts,extraIds);
	}
}
