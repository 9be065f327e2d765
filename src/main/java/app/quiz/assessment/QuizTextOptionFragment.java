/*
 * Shows one question as a list where each row pairs an option text with a box showing an answer
 * item. onCreateView reads the question from the fragment arguments. It builds per-row text,
 * background and indicator lists from the shared ResourceUtil.attemptQuestion.selected, or from
 * the answer key in mode 2, and hands them to TextOptionAdapter; createTextOptionView renders one
 * row from them. In mode 0 a tapped box opens the floating list through AnswerItemClickListener
 * and positionFloatingPanel, and AnswerListItemClickListener takes the pick. recordAnswer and
 * computeScore update attemptQuestion.selected and the tally in ResourceUtil.dimensionsPx[qNo].
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.ui.adapters.AnswerOptionsAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.StringEscapeUtils;

public class QuizTextOptionFragment extends Fragment implements QuizViewFactory{
	public RelativeLayout rootView;
	public View floatingContainer;
	public View optionContainer;
	public ListView floatingList;
	public int qNo;
	// 0: answering, 1: reviewing an attempt, 2: showing the correct answers
	public int mode=0;
	/**
	 * Answer key of "row:item" strings; "1:3" means row 1's correct item is answerItems index 3.
	 */
	public List<String> answers;
	public ArrayList<String> answerItems;
	public TextOptionAdapter adapter;
	/**
	 * 15dp gap between option rows, used as the list's divider height.
	 */
	public int dividerHeight;
	/**
	 * Stays false until the first computeScore call of this instance, which zeroes the tally for
	 * qNo.
	 */
	public boolean answersChecked=false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	    rootView=(RelativeLayout)inflater.inflate(
	            R.layout.quiz_assessment_dnd_option_layout, container, false);
	    final int sdx24 = ResourceUtil.getDpAsPixelX(15);
		final int titleTextSize=ResourceUtil.getTextSizeForResolution(18);
		final int sdx60=ResourceUtil.getDpAsPixelX(47);
		final int sdx2= ResourceUtil.getPixelsForDpX(3);
		dividerHeight=ResourceUtil.getPixelsForDpX(15);
	    // Arguments must be present with answers and answerItems, which are used without checks.
	    Bundle bArgs = this.getArguments( );		    
	    ArrayList<String> optionsData = bArgs.getStringArrayList("optionsData");
	    qNo=bArgs.getInt("qNo");
	    mode=bArgs.getInt("mode");
	    answers=bArgs.getStringArrayList("answers");
	    answerItems=bArgs.getStringArrayList("answerItems");
	    floatingContainer=rootView.findViewById(R.id.quizFloatingAnswerItemContainer);
	    // More than two answer items fix the panel at 140dp high; its width is always 400dp.
	    if (answerItems.size()>2){
			floatingContainer.getLayoutParams().height=ResourceUtil.getPixelsForDpX(140);
		}
	    floatingContainer.getLayoutParams().width=ResourceUtil.getPixelsForDpX(400);
	    floatingContainer.requestLayout();
	    ListView optionList=(ListView)rootView.findViewById(R.id.quizOptionList);
	    optionList.setDividerHeight(dividerHeight);
	    ArrayList<Integer>indicatorIds= new ArrayList<Integer>();
	    List<String> answerItemsAny;

	    ArrayList<Integer> backgrounds;
	    // Modes 0 and 1 walk attemptQuestion.selected. answers.get(nIndex) runs for each slot, so
	    // selected must not be longer than answers; recordAnswer sizes it to answers.size().
	    // Backgrounds are added only in mode 1.
	    if (mode!=2){
	    	backgrounds=new ArrayList<Integer>();
		    answerItemsAny=new ArrayList<String>();
	    	ListIterator<Integer> itr=ResourceUtil.attemptQuestion.selected.listIterator();
	    	int nIndex;
	    	ViewHelper.newBuilderWithString("").append(ResourceUtil.attemptQuestion.selected.size()).toString();
	    	while (itr.hasNext() ){
				nIndex=itr.nextIndex();
				Integer nextItem=itr.next();
				ViewHelper.buildIndexString(nIndex, " -- ").append(answers.get(nIndex)).append(" == ").append(nextItem).append(":").append(nIndex).toString();
				// A negative slot marks an unanswered row: blank text, no indicator.
				if (nextItem<0){
					if (mode==1 ){
						backgrounds.add(R.drawable.quiz_option_box_state);
					}
					indicatorIds.add(null);
					answerItemsAny.add("");
				} else {
					boolean selectionFound=false;
						
						// Right when "slot:item" is in answers. Example: slot 0 holding 2 with
						// "0:2" in answers gives a check and answerItems[2]; holding 1 gives a
						// cross.
						for (String item:answers){
						if (item.equals(nIndex +":"+ nextItem )){
							selectionFound=true;
							break;
						}
					}
					if (selectionFound){
						if (mode==1){
						backgrounds.add(R.drawable.quiz_green_button);
						}
						indicatorIds.add(R.drawable.check);
					} else{
						if (mode==1){
							backgrounds.add(R.drawable.quiz_red_button);
						}
						indicatorIds.add(R.drawable.cross);
					}
					answerItemsAny.add(answerItems.get(nextItem));
				}
				
			}
	    	ViewHelper.newBuilderWithString("").append(answerItemsAny.size()).toString();
	    } else{
	    	// The key fills an array by row index, so answers may come in any order. A row absent
	    	// from answers stays null, and an index of answers.size() or more throws.
	    	// Arrays.asList gives a fixed-size list backed by that array.
	    	String[] answerArray=new String[answers.size()];
	    	for (String item:answers){
	    		String val=answerItems.get(Integer.parseInt(item.split(":")[1].trim()));
	    		int index= Integer.parseInt(item.split(":")[0].trim());
	    		answerArray[index]=val;
	    		StringBuilder str=ViewHelper.buildIndexValue("index:", index, " value:")
				.append(Integer.parseInt(item.split(":")[1].trim())).append(" ");
	    		ViewHelper.addObjectToList(answerItems, str);
	    	}
	    	answerItemsAny=Arrays.asList(answerArray);
	    	backgrounds=new ArrayList<Integer>();
	    	// Every key row shows green with a check.
	    	for (int i=0; i<answers.size(); i++){
	    		{
	    		backgrounds.add(R.drawable.quiz_green_button);
	    		}
				indicatorIds.add(R.drawable.check);
	    	}
	    }
	    adapter=new TextOptionAdapter(
	    								optionsData,
	    								inflater,
	    								mode,
	    								QuizTextOptionFragment.this,
	    								backgrounds,
	    								answerItemsAny,
	    								indicatorIds
	    					);
	    optionList.setAdapter(adapter);
	    floatingList=(ListView)rootView.findViewById(R.id.quizFloatingAnswerItemList);
	    optionContainer=rootView.findViewById(R.id.quizOptionContainer);
	    // The floating list offers all answer items; AnswerListItemClickListener handles a pick.
	    AnswerOptionsAdapter floatingListAdapter= new AnswerOptionsAdapter(getActivity(),answerItems);
	    floatingList.setAdapter(floatingListAdapter);
		floatingList.setOnItemClickListener(new AnswerListItemClickListener(QuizTextOptionFragment.this));
	    return rootView;
	}

	/**
	 * Compares the pick "qId:selectedVal" with the key and returns the change from originalVal:
	 * e.g. originalVal -1 with a match gives +1, a correct row that no longer matches gives -1, no
	 * change gives 0. The result moves the tally in ResourceUtil.dimensionsPx[qNo], which is
	 * zeroed on this instance's first call. Mode 2 returns -1 and leaves the tally alone.
	 */
	@Override
	public int computeScore(int qId, int selectedVal, int originalVal) {
		int score=-1; //1 - correct, 0 - none, -1-incorrect
		if (mode!=2){
			String attemptAnswer=qId+":"+selectedVal;
			boolean answerFound=false;
			for (String correctAnswer: answers){
				String answerStr="answer:"+correctAnswer +" "+attemptAnswer;
				if (correctAnswer.equals(attemptAnswer)){
					answerFound=true;
					break;
				}
			}
			if ((originalVal==-1 || originalVal==0) && answerFound){
				score=1;
			} else if (originalVal==1 && !answerFound){
				score=-1;
			} else if ((originalVal==0 && !answerFound) || 
					(originalVal==-1 && !answerFound) || (originalVal==1 && answerFound) ){
				score=0;
			} else {
				score=answerFound?1:-1;
			}
			if (!answersChecked){
				//reset to 0
				ResourceUtil.dimensionsPx[qNo]=0;
				answersChecked=true;
			}
			ViewHelper.logValue("", score);
			if (score>0){
				ResourceUtil.dimensionsPx[qNo]+=1;
			} else if (score<0){
				ResourceUtil.dimensionsPx[qNo]-=1;
			}
			ViewHelper.newBuilderWithString("").append(ResourceUtil.dimensionsPx[qNo]).toString();
		}
		return score;
	}

	/**
	 * Builds one row: the option text from answerItems[position] and, in the box,
	 * answerItemsAny[position]. Outside mode 0, backgrounds and indicatorIds also need an entry at
	 * position.
	 */
	@Override
	public View createTextOptionView(LayoutInflater inflater,
			ArrayList<String> answerItems, int position,
			ArrayList<Integer> backgrounds, ArrayList<String> answerItemsAny,
			ArrayList<Integer> indicatorIds) {
		RelativeLayout optionItemView =(RelativeLayout)inflater.inflate(R.layout.quiz_assessment_dnd_left_option_item, null, false);
		final CharSequence optionText=Html.fromHtml(
				Html.fromHtml(
						StringEscapeUtils.unescapeHtml4(answerItems.get(position))
					)
				.toString()
					
		);
		ViewHelper.newBuilderWithString("").append(optionText.toString().length()).toString();
		final View indicator=optionItemView.findViewById(R.id.quizAnwerIndicator);
		// The replacements run before unescapeHtml4 because the pattern matches the escaped form.
		// Unescaping then turns the inserted breaks into markup that Html.fromHtml renders. Every
		// literal "null" substring is removed.
		TextView optionStr=(TextView)optionItemView.findViewById(R.id.quizAnwerStr);
		// "%3A" becomes the entity for a colon. The pattern then works on still-escaped markup: an
		// escaped empty paragraph, or a line with an escaped closing sub or sup tag, is wrapped in
		// escaped line breaks. For example, "x&lt;/sub&gt;y" becomes
		// "&lt;br/&gt;x&lt;/sub&gt;y&lt;br/&gt;".
		optionStr.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(answerItems.get(position)
				.replace("%3A", "&#58;")
				.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)", "&lt;br/&gt;$1$2$3&lt;br/&gt;")
				.replace("null","")
				)));
		final View view=optionItemView.findViewById(R.id.quizAnsweItemBox);
		// Only in answering mode does a tap on the box open the floating list.
		if (mode==0){
			view.setOnClickListener(new AnswerItemClickListener(QuizTextOptionFragment.this, position, view));
		}
					
		TextView textView=(TextView)optionItemView.findViewById(R.id.quizAnsweItemStr);
		ViewHelper.newBuilderWithString("").append(answerItemsAny.get(position)).toString();
		textView.setText(Html.fromHtml(answerItemsAny.get(position)));
		
		// Review and key modes colour the box; white text and an icon appear only for rows with a
		// non-null indicator.
		if (mode!=0){
			if (backgrounds.size()>0){
				view.setBackgroundResource(backgrounds.get(position));
				if (indicatorIds.get(position)!=null){
					textView.setTextColor(0xffffffff);
					indicator.setBackgroundResource(indicatorIds.get(position));
				}
			}
		}
		
		return optionItemView;
	}

	@Override
	public View createHtmlOptionView(HtmlOptionAdapter adapter,
			LayoutInflater inflater, int position, ArrayList<String> answerItems,
			ArrayList<Integer> backgrounds, ArrayList<String> answerItemsAny,
			ArrayList<Integer> indicatorIds) {
		return null;
	}

	@Override
	public View createChoiceOptionView(ChoiceOptionAdapter adapter,
			LayoutInflater inflater, int position, ArrayList<String> answerItems,
			ArrayList<Integer> backgrounds, ArrayList<String> answerItemsAny,
			ArrayList<Integer> indicatorIds) {
		return null;
	}
	
	/**
	 * Outside mode 2, writes selectedVal into slot qId of attemptQuestion.selected. An empty list
	 * becomes one -1 per answer first, so with two answers recordAnswer(0,5) gives [5,-1].
	 */
	@Override
	public void recordAnswer(int qId, int selectedVal) {
		ViewHelper.logPositions("", qId, " : ", selectedVal);
		if (mode!=2){
			ViewHelper.newBuilderWithString("").append(ResourceUtil.attemptQuestion.selected).toString();
			if (ResourceUtil.attemptQuestion.selected.size()==0){
				ResourceUtil.attemptQuestion.selected=new ArrayList<Integer>();
				for (int i=0; i<answers.size(); i++){
					ResourceUtil.attemptQuestion.selected.add(-1);
				}
			}
			ResourceUtil.attemptQuestion.selected.set(qId, selectedVal);
		}
	}

	/**
	 * Shows the panel under the tapped box, offset 15dp, or flips it above when its bottom would
	 * exceed optionContainer's measured height. Coordinates are screen positions minus
	 * optionContainer's, and the argument i is only logged.
	 */
	@SuppressLint("NewApi")
	public void positionFloatingPanel(final View view, int i) {
		ViewHelper.logValue("width:", i);
		floatingContainer.setVisibility(View.VISIBLE);
		//set Y-position
		int[] viewLocation = new int[2];
	    view.getLocationOnScreen(viewLocation);
	    int[] containerLocation=new int[2];
		optionContainer.getLocationOnScreen(containerLocation);
		int containerBottom= optionContainer.getMeasuredHeight();
		int xPos=viewLocation[0]-containerLocation[0];
		ViewHelper.logValue("", xPos);
		int yPos=viewLocation[1]-containerLocation[1]+view.getMeasuredHeight()+ResourceUtil.getPixelsForDpX(15);
		int actualYPos=yPos+floatingContainer.getMeasuredHeight();
		int restrictedYPos=optionContainer.getMeasuredHeight();
		ViewHelper.newBuilderWithString("restrictedYPos:").append(restrictedYPos).append(" actualYPos:").append(ResourceUtil.getPixelsForDpX(60)).toString();
		if (containerBottom<actualYPos){
			yPos=viewLocation[1]-containerLocation[1]-(ResourceUtil.getPixelsForDpX(15)+floatingContainer.getMeasuredHeight());
		}
		floatingContainer.setX(xPos);
		floatingContainer.setY(yPos);
		floatingList.setVisibility(View.VISIBLE);
	}
}
