/*
 * Shows a question whose answer slots are each filled by picking an option from a floating list,
 * and scores those picks. onCreateView reads the fragment arguments, builds per-slot text, box and
 * indicator lists according to mode, and hands them to a TextOptionAdapter; createTextOptionView
 * inflates one slot row from those lists. In mode 0 a tap on a slot box goes through
 * OptionBoxClickListener to showFloatingList, and a pick from that list goes to
 * DndOptionClickListener. Answer keys are strings "optionIndex:slotIndex", and
 * ResourceUtil.attemptQuestion.selected holds one picked option index per slot, with -1 for an
 * empty slot.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.ui.adapters.AnswerOptionsAdapter;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class DndOptionFragment extends Fragment implements QuizViewFactory {
	public RelativeLayout rootLayout;
	public ListView answerItemList;
	public TextOptionAdapter answerAdapter;
	/**
	 * Reference frame for showFloatingList: positions are measured from its top-left corner, and
	 * its measured height limits how far below a box the list may sit.
	 */
	public View optionContainer;
	public View floatingContainer;
	public int dividerHeight;
	/**
	 * Answer key with one "optionIndex:slotIndex" entry per slot; its size sets the slot count
	 * wherever empty selections are padded.
	 */
	public List<String> answers;
	/**
	 * Index into ResourceUtil.dimensionsPx that computeScore adjusts, read from the "qNo"
	 * argument.
	 */
	public int questionNo;
	/**
	 * False until the first computeScore call on this instance, which zeroes this question's
	 * dimensionsPx entry.
	 */
	public boolean initialized = false;
	/**
	 * 0 lets the learner pick (box click listeners, no colors applied), 1 shows saved picks with
	 * green or red boxes, and 2 shows the answer key with every row marked correct.
	 */
	public int mode = 0;
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.quiz_assessment_dnd_option_layout, container,false);
		ResourceUtil.getDpAsPixelX(15);
		int textSize = ResourceUtil.getTextSizeForResolution(18);
		ResourceUtil.getDpAsPixelX(47);
		int optionMargin = ResourceUtil.getPixelsForDpX(3);
		dividerHeight = ResourceUtil.getPixelsForDpX(15);
		Bundle b = this.getArguments();
		ArrayList<String> options = b.getStringArrayList("optionsData");
		questionNo = b.getInt("qNo");
		mode = b.getInt("mode");
		answers = b.getStringArrayList("answers");
		final ArrayList<String> optionsHtml = b.getStringArrayList("answerItems");
		ArrayList<Integer> optionBoxColor = new ArrayList<Integer>();
		ArrayList<Integer> optionIndicatorColor = new ArrayList<Integer>();
		ArrayList<String> optionListStr = new ArrayList<String>();
		
		floatingContainer = rootLayout.findViewById(R.id.quizFloatingAnswerItemContainer);
		
		// With more than three options the floating container gets a fixed height of 120 dp.
		if(options.size() > 3)
		{
			floatingContainer.getLayoutParams().height = ResourceUtil.getPixelsForDpX(120);
		}
		
		floatingContainer.getLayoutParams().width = ResourceUtil.getPixelsForDpX(400);
		floatingContainer.requestLayout();
		ListView optionList = (ListView)rootLayout.findViewById(R.id.quizOptionList);
		optionList.setDividerHeight(dividerHeight);
		TextOptionAdapter optionAdapter;
		if(mode != 2)
		{
			List<Integer> savedSelection = ResourceUtil.attemptQuestion.selected;
			// Before any answer is recorded every slot counts as empty (-1).
			if(savedSelection.size() == 0)
			{
				// The padded list is local, so attemptQuestion stays empty until recordAnswer
				// fills it.
				savedSelection = new ArrayList<Integer>();
				for(int i = 0;i < answers.size();i++)
					savedSelection.add(-1);
			}
			// Walks the slots in order, reading position i as the slot and the stored value n as
			// the picked option. The selection list must not be longer than answers.
			ListIterator<Integer> selectedIterator = savedSelection.listIterator();	
			while(selectedIterator.hasNext())
			{
				int currentOptionIndex = selectedIterator.nextIndex();
				int currentOptionNo = selectedIterator.next();
				String str = "";
				str = str + answers.get(currentOptionIndex) + " ";
				str = str + currentOptionNo+":"+currentOptionIndex;
				ViewHelper.newBuilderWithString("").append(str).toString();
				// An empty slot gets the plain state box in mode 1, plus a null indicator and
				// empty text, so no mark or text is drawn for it.
				if(currentOptionNo < 0)
				{
					if(mode == 1)
					{
						optionBoxColor.add(R.drawable.quiz_option_box_state);
					}
					optionIndicatorColor.add(null);
					optionListStr.add("");
				}
				else
				{
					int type;
					// A pick is correct when the key entry for slot i equals "n:i". For example,
					// with answers ["2:0","0:1"] and selected [2,1], slot 0 matches "2:0" and gets
					// a check. Slot 1 builds "1:1", misses "0:1", and gets a cross, but still
					// shows options[1].
					if(answers.get(currentOptionIndex).equals(currentOptionNo+":"+currentOptionIndex))
					{
						if(mode == 1)
						{
							optionBoxColor.add(R.drawable.quiz_green_button);
						}
						type = R.drawable.check;
					}
					else if(answers.get(currentOptionIndex).equals(currentOptionNo+":"+currentOptionIndex))
					{
						continue;
					}
					else
					{
						if(mode == 1)
						{
							optionBoxColor.add(R.drawable.quiz_red_button);
						}
						type = R.drawable.cross;
					}
					
					optionIndicatorColor.add(type);
					optionListStr.add(options.get(currentOptionNo));
				}
			}
		}
		else
		{
			// Mode 2 shows the key itself: the number before the colon picks the row's option
			// text, so "2:0" shows options[2]. A non-numeric prefix throws NumberFormatException.
			ListIterator<String> answerSet = answers.listIterator();
			while(answerSet.hasNext())
			{
				String currentAnswer = answerSet.next();
				String[] answerData = currentAnswer.split(":");
				int optionIndex = Integer.parseInt(answerData[0]);
				String listOption = options.get(optionIndex);
				optionListStr.add(listOption);
			}
			// One green box and one check per answer row.
			int selectedOptionNum = answers.size();
			for(int i = 0;i < selectedOptionNum;i++)
			{
				optionBoxColor.add(R.drawable.quiz_green_button);
				optionIndicatorColor.add(R.drawable.check);
			}
		}
		
		// The three per-slot lists line up by row position with optionsHtml. Modes 1 and 2 add a
		// box color per row, while mode 0 leaves optionBoxColor empty.
		optionAdapter = new TextOptionAdapter(optionsHtml, inflater, mode, this, optionBoxColor, optionListStr, optionIndicatorColor);
		this.answerAdapter = optionAdapter;
		optionList.setAdapter(optionAdapter);
		answerItemList = (ListView)rootLayout.findViewById(R.id.quizFloatingAnswerItemList);
		optionContainer = rootLayout.findViewById(R.id.quizOptionContainer);
		// Every option appears in the floating list; a click on it goes to DndOptionClickListener,
		// which passes the pick to answerAdapter.updateOption and hides the list.
		AnswerOptionsAdapter floatingAdapter = new AnswerOptionsAdapter(getActivity(), options);
		answerItemList.setAdapter(floatingAdapter);
		
		AdapterView.OnItemClickListener listItemClickListener = new DndOptionClickListener(this);
		answerItemList.setOnItemClickListener(listItemClickListener);
		return rootLayout;
	}	
	
	/**
	 * Here the parameter questionNo is the slot index used in the key string, while
	 * this.questionNo selects the dimensionsPx entry. answerScoreChange is +1 when "optionNo:slot"
	 * is in the key and -1 otherwise. The returned value is the change in the slot's state, where
	 * a currentScore of 1 means previously correct and 0 or -1 means not.
	 */
	@Override
	public int computeScore(int questionNo, int optionNo, int currentScore)
	{
		String selectedOption = optionNo+":"+questionNo;
		Iterator<String> correctAnswers = answers.iterator();
		int answerScoreChange = -1;
		while(correctAnswers.hasNext())
		{
			String currentAnswer = correctAnswers.next();
			String answerLog = "answer:"+currentAnswer+" "+selectedOption;
			if(currentAnswer.equals(selectedOption))
			{
				answerScoreChange = 1;
				break;
			}
		}
		
		int questionScoreChange = answerScoreChange;
		// Only flips count: wrong to right gives +1, right to wrong gives -1, and staying right or
		// staying wrong gives 0. For example, currentScore 1 with a wrong pick returns -1 and
		// decrements the question total. A currentScore outside -1..1 keeps the raw ±1.
		if((currentScore == -1 || currentScore == 0) && answerScoreChange == 1)
		{
			questionScoreChange = 1;
		}
		else if(currentScore == 1 && answerScoreChange == -1)
		{
			questionScoreChange = -1;
		}
		else if((currentScore == 0 && answerScoreChange == -1) || (currentScore == -1 && answerScoreChange == -1) || (currentScore == 1 && answerScoreChange == 1))
		{
			questionScoreChange = 0;
		}
		
		// The reset happens once per instance, so the total counts only changes made since this
		// fragment first scored.
		if(!initialized)
		{
			ResourceUtil.dimensionsPx[this.questionNo] = 0;
			initialized = true;
		}
		
		ViewHelper.concatInt("",questionScoreChange);
		
		if(questionScoreChange > 0)
		{
			ResourceUtil.dimensionsPx[this.questionNo]++;
		}
		else if(questionScoreChange < 0)
		{
			ResourceUtil.dimensionsPx[this.questionNo]--;
		}
		ViewHelper.newBuilderWithString("").append(ResourceUtil.dimensionsPx[this.questionNo]).toString();
		return questionScoreChange;
	}
	/**
	 * Builds one slot row. The slot's HTML is unescaped with unescapeHtml4 and rendered to text by
	 * Html.fromHtml. The regex then wraps escaped empty paragraphs and sub/sup lines in escaped
	 * breaks, "null" is dropped, and a second fromHtml renders the result.
	 */
	@Override
	public View createTextOptionView(LayoutInflater inflater,
			ArrayList<String> optionsData, int position,
			ArrayList<Integer> optionBoxColor,
			ArrayList<String> optionListStr,
			ArrayList<Integer> optionIndicatorColor)
	{
		View convertView = null;
		convertView = inflater.inflate(R.layout.quiz_assessment_dnd_left_option_item, null,false);
		
		ViewHelper.newBuilderWithString("").append(Html.fromHtml(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(optionsData.get(position))).toString()).toString().length()).toString();
		View answerIndicator = convertView.findViewById(R.id.quizAnwerIndicator);
		TextView answer = (TextView)convertView.findViewById(R.id.quizAnwerStr);
		
		answer.setText(Html.fromHtml(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(optionsData.get(position))).toString().replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)","&lt;br/&gt;$1$2$3&lt;br/&gt;").replace("null","")));
		
		View selector = convertView.findViewById(R.id.quizAnsweItemBox);
		// Only mode 0 rows react to taps, which open the floating list under this row's box.
		if(mode == 0)
		{
			OptionBoxClickListener optionClickListener = new OptionBoxClickListener(this, position, selector);
			selector.setOnClickListener(optionClickListener);
		}
		
		TextView optionText = (TextView)convertView.findViewById(R.id.quizAnsweItemStr);
		
		optionText.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(optionListStr.get(position))));
		
		// Review modes color the box from optionBoxColor; a row with a null indicator keeps its
		// default text color and indicator.
		if(mode != 0)
		{
			if(optionBoxColor.size() > 0)
			{
				View optionBox = convertView.findViewById(R.id.quizAnsweItemBox);
				optionBox.setBackgroundResource(optionBoxColor.get(position));
				
				if(optionIndicatorColor.get(position) != null)
				{
					optionText.setTextColor(Color.WHITE);
					answerIndicator.setBackgroundResource(optionIndicatorColor.get(position));
				}
			}
		}
		return convertView;
	}
	@Override
	public View createHtmlOptionView(HtmlOptionAdapter adapter,
			LayoutInflater inflater, int position,
			ArrayList<String> optionsData,
			ArrayList<Integer> optionBoxColor,
			ArrayList<String> optionListStr,
			ArrayList<Integer> optionIndicatorColor)
	{
		return null;
	}
	@Override
	public View createChoiceOptionView(ChoiceOptionAdapter adapter,
			LayoutInflater inflater, int position,
			ArrayList<String> optionsData,
			ArrayList<Integer> optionBoxColor,
			ArrayList<String> optionListStr,
			ArrayList<Integer> optionIndicatorColor)
	{
		return null;
	}
	/**
	 * option is the slot position and answerIndex is the option picked for it. The first record
	 * pads selected with -1 for every slot so set can reach any slot. option must be below
	 * answers.size().
	 */
	@Override
	public void recordAnswer(int option, int answerIndex)
	{
		ViewHelper.newBuilderWithString("").append(ResourceUtil.attemptQuestion.selected).toString();
		String str = "" + option;
		// the answer slots start out empty (-1) before the first answer is recorded
		if (ResourceUtil.attemptQuestion.selected.size() == 0) {
			ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
			int itemNum = answers.size();
			for (int i = 0; i < itemNum; i++)
				ResourceUtil.attemptQuestion.selected.add(-1);
		}
		ResourceUtil.attemptQuestion.selected.set(option,answerIndex);
	}
	/**
	 * Places the floating container in optionContainer's coordinates, 15 dp below the tapped box,
	 * or 15 dp above it when its bottom would pass optionContainer's height. Example: container at
	 * screen y 100 and 800 px tall, a 60 px box at screen y 700, 15 dp as 30 px and a 240 px list.
	 * Below gives 700-100+60+30 = 690, whose bottom 930 exceeds 800, so y becomes 700-100-30-240 =
	 * 330. The list is made visible only after placement.
	 */
	@SuppressLint("NewApi")
	public void showFloatingList(View selector,int width)
	{
		ViewHelper.concatInt("width:",width);
		floatingContainer.setVisibility(View.VISIBLE);
		int[] optionLoc = new int[2];
		selector.getLocationOnScreen(optionLoc);
		int optionBoxX = optionLoc[0]; 
		int optionBoxY = optionLoc[1];
		
		int[] locationOnScreen = new int[2];
		optionContainer.getLocationOnScreen(locationOnScreen);
		int restrictedYPos = optionContainer.getMeasuredHeight();				//bottom of the selected option container
		
		optionBoxX = optionBoxX - locationOnScreen[0];
		ViewHelper.concatInt("",optionBoxX);
		optionBoxY = optionBoxY - locationOnScreen[1];
		optionBoxY = optionBoxY + selector.getMeasuredHeight() + ResourceUtil.getPixelsForDpX(15);
		int floatingListHeight = optionBoxY + floatingContainer.getMeasuredHeight();					
		int actualYPos = floatingListHeight;
		
		ViewHelper.newBuilderWithString("restrictedYPos:").append(restrictedYPos).append(" actualYPos:").append(ResourceUtil.getPixelsForDpX(60)).toString();
		
		// place the list above the option when it would run past the container
		if(restrictedYPos < actualYPos)
		{
			optionBoxY = optionLoc[1] - locationOnScreen[1] - ResourceUtil.getPixelsForDpX(15) - floatingContainer.getMeasuredHeight();
		}
		
		floatingContainer.setX(optionBoxX);
		floatingContainer.setY(optionBoxY);
		answerItemList.setVisibility(View.VISIBLE);
	}
}
