/*
 * Builds the view for one assessment question: it reads option data, mode, correct answers and
 * frame indexes from the fragment arguments, inflates one row per option into the option list, and
 * shows a question image in one of two containers chosen by the question's number. Interaction
 * state is shared through ResourceUtil: the attempt's selected indexes decide which options
 * onStart schedules delayed runnables for, and updateScore compares them with the answers to store
 * a score per question. Rows and the zoom image get listener objects that call back into this
 * fragment, and image taps reach the activity through host.
 */
package app.assessment.quiz;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import common.text.HtmlUtils;
import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class QuizFragment extends Fragment{

	public LinearLayout rootLayout;
	/**
	 * Layout params for the question container; assigned only in the last image branch of
	 * onCreateView.
	 */
	public LinearLayout.LayoutParams questionParams;
	/**
	 * One row per option, in option order; onStart walks it to lock rows and schedule replays.
	 */
	public RelativeLayout[] optionViews;
	public int optionMargin, paddingSmall, paddingTop, optionTextSize, indicatorSize;
	/**
	 * Correct option indexes as decimal strings such as "2"; updateScore parses them and onStart
	 * matches them against ""+i.
	 */
	public List<String> answers;
	public int qNo, assessmentType;
	/**
	 * Maps each option position to an index into ResourceUtil.frameBitmaps, whose bitmap becomes
	 * that option's label.
	 */
	public int[] optIndexes;
	public int qIndex=0;
	
	/**
	 * Read from the arguments: 0 shows checkboxes and leaves rows clickable, 1 and 2 make rows
	 * unclickable in onStart, and 2 schedules runnables for correct answers rather than the
	 * attempt's selections.
	 */
	public int mode = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		paddingSmall = ResourceUtil.getDpAsPixelX(15);
		optionTextSize  = ResourceUtil.getTextSizeForResolution(18);
		indicatorSize = ResourceUtil.getDpAsPixelX(47);
		ResourceUtil.getPixelsForDpX(3);
		optionMargin = ResourceUtil.getPixelsForDpX(15);
		
		// The fragment must be given an arguments bundle holding these keys before its view is
		// created, since getArguments() is dereferenced directly.
		Bundle bundle = this.getArguments();
		ArrayList<AssessmentOptionData> list = bundle.getParcelableArrayList("optionsData");
		qNo = bundle.getInt("qNo");
		mode = bundle.getInt("mode");
		answers = bundle.getStringArrayList("answers");
		qIndex = bundle.getInt("qindex");
		optIndexes = bundle.getIntArray("optIndexArray");
		// The hosting activity must implement OnTextClickListener, otherwise this cast throws
		// ClassCastException.
		host = (OnTextClickListener) getActivity();
		bundle.getString("qid");
		
		AssessmentQuestionData qData = bundle.getParcelable("questionData");
		
		assessmentType = bundle.getInt("assessmentType");
		if(assessmentType != 3){
			rootLayout = (LinearLayout) inflater.inflate(R.layout.maths_activity_assessment_pre_test_question_option_layout, container, false);
		}else{
			rootLayout = (LinearLayout) inflater.inflate(R.layout.maths_activity_assessment_pre_test_question_option_layout, container, false);
		}
		
		ViewHelper.newBuilderWithString(" ").append(rootLayout).toString();
		LinearLayout optionParent = (LinearLayout) rootLayout.findViewById(R.id.quizOptionList);
		
		TextView placeholder = (TextView) rootLayout.findViewById(R.id.placeholderOption);
		placeholder.setVisibility(View.GONE);
		
		int[] xy =  new int[2];
		ViewHelper.newBuilderWithString("quizOptionList:").append(list.size()).toString();
		optionParent.getLocationOnScreen(xy);
		
		optionViews = new RelativeLayout[list.size()];
		// The iterator position indexes optionViews and optIndexes and is handed to the row's
		// listener.
		for(ListIterator<AssessmentOptionData> iter = list.listIterator(); iter.hasNext(); ) {
			int index = iter.nextIndex();
			AssessmentOptionData datum = iter.next();
			String texts = datum.optionText;
			
			final TextView textView = new TextView (getActivity());
			textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			textView.requestLayout();
			textView.setText(Html.fromHtml(HtmlUtils.formatHtml(texts)));
			textView.setPadding(paddingSmall, paddingTop, paddingTop,0);
			textView.setTextSize(optionTextSize);
			
			RelativeLayout optionView = (RelativeLayout) inflater.inflate(R.layout.maths_quiz_assessment_option_item, container, false);
			optionViews[index] = optionView;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, optionMargin);
			optionView.setLayoutParams(params);
			
			final View anchor = optionView.findViewById(R.id.quizAnwerIndicator);
			anchor.setBackgroundResource(datum.indicatorResId);
			
			
			// optIndexes needs at least as many entries as there are options, each a valid
			// frameBitmaps index.
			BitmapDrawable bd11 = new BitmapDrawable(getResources(), ResourceUtil.frameBitmaps[optIndexes[index]]);
	
			final ImageView anwserString =  (ImageView)optionView.findViewById(R.id.quizAnwerStr);
			anwserString.setBackground(bd11);
			
			final View option = optionView.findViewById(R.id.quizOptionBox);
			CheckBox checkBox = (CheckBox) optionView.findViewById(R.id.quizAnwerCheckBox);
			optionParent.addView(optionView);
			// Mode 0 shows an unchecked checkbox and removes the indicator from layout; other
			// modes keep the indicator's space hidden. The placeholder is set on every pass, so
			// the last row decides its visibility.
			if(mode == 0){
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setChecked(false);
				anchor.setVisibility(View.GONE);
				placeholder.setVisibility(View.GONE);
			}else{
				anchor.setVisibility(View.INVISIBLE);
				placeholder.setVisibility(View.VISIBLE);
			}
			optionView.setOnClickListener(new OptionToggleListener(this, optionView, index, anchor, option, datum, checkBox));
		}
		
		// Question numbers 3, 5, 8 and 9 use the type 3/5 image container, 6 shows no image, and
		// any other number uses the general container; this 410 dp width sizes the question column
		// only when that general container has an image.
		int width = ResourceUtil.getDpAsPixelX(410);
		ResourceUtil.getDpAsPixelX(40);
		ResourceUtil.getDpAsPixelX(172);
		
//	    Show image according to the type
		if(qData.number == 3 || qData.number == 5 || qData.number == 8 || qData.number == 9){
			ResourceUtil.getDpAsPixelX(240);
			
			String qImgUrl3_5 = qData.imageUrl;
			
			// A null, empty or whitespace-only URL leaves the container as inflated; otherwise the
			// bitmap from ResourceUtil.decodeAstBitmap becomes the image background.
			if(qImgUrl3_5!=null && qImgUrl3_5.trim().length() > 0){
				rootLayout.findViewById(R.id.quizQuestionImgContainerType3_5).setVisibility(View.VISIBLE);
				ImageView qImage3_5 = (ImageView) rootLayout.findViewById(R.id.quizQuestionImgType3_5);
				qImage3_5.setOnClickListener(new QuestionDataClickListener(this, qData));
				BitmapDrawable qImg = new BitmapDrawable(getActivity().getResources(), ResourceUtil.decodeAstBitmap(qData.imageUrl));
				qImage3_5.setBackground(qImg);
			}
		}else if(qData.number == 6){
		}else{
			String qImgUrl = qData.imageUrl;
			if(qImgUrl!=null && qImgUrl.trim().length() > 0){
				rootLayout.findViewById(R.id.quizQuestionImgContainer).setVisibility(View.VISIBLE);
				ImageView qImage = (ImageView) rootLayout.findViewById(R.id.quizQuestionImg);
				qImage.setVisibility(View.VISIBLE);
				
				qImage.setOnClickListener(new QuestionDataClickListenerAlt(this, qData));
				
				BitmapDrawable qImg = new BitmapDrawable(getActivity().getResources(), ResourceUtil.decodeAstBitmap(qData.imageUrl));
				qImage.setBackground(qImg);
	
				questionParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
			}else{
				questionParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			
		}
		
		LinearLayout questionLayout = (LinearLayout) rootLayout.findViewById(R.id.questionContainer);
		questionLayout.setOrientation(LinearLayout.VERTICAL);
		questionLayout.setLayoutParams(questionParams);
		
		questionLayout.requestLayout();
		
		TextView quizIndicator = (TextView)rootLayout.findViewById(R.id.quizTopicNum);
		float radius = ResourceUtil.getDpAsPixelX(2);
		// setColor afterwards gives the badge a solid light-blue fill, with corners rounded by the
		// 2 dp radius.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
		ViewHelper.configureGradient(gd, 1, 200, 0, 0.45f);
		gd.setColor(Color.parseColor("#e1f1fd"));
		StateListDrawable sld = ViewHelper.setCornerRadiiDrawable(gd, new float[]{radius, radius, radius, radius, radius, radius, radius, radius, radius});
		sld.addState(StateSet.WILD_CARD, gd);
		quizIndicator.setBackground(sld);
		
		quizIndicator.setText("" + qData.answerIndex);
		
		final ImageView bd1 =  (ImageView)rootLayout.findViewById(R.id.quizQuestionStr);
		// qIndex picks the frame bitmap drawn as the question label, as optIndexes does for
		// options.
		BitmapDrawable frameDrawable = new BitmapDrawable(getResources(), ResourceUtil.frameBitmaps[qIndex]);
		bd1.setBackground(frameDrawable);
		
		// The solution layer and zoom image are taken only from an AssessmentActivity; any
		// exception is printed and the view is still returned, leaving both fields as they were,
		// and hideWithAnimation needs both set.
		try {
			solutionView = ((AssessmentActivity) getActivity()).protectedLayer;
			zoomView = ((AssessmentActivity) getActivity()).fullImageView;
			zoomView.setOnClickListener(new PanelClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootLayout;
	}
	
	public View solutionView;
	public TouchImageView zoomView;
	
	/**
	 * Shrinks the zoom image about its centre to nothing over 500 ms while fading its alpha to 0
	 * with the same timing; solutionView stops taking clicks at the start, and
	 * HideImageAnimationListener gets the scale animation's callbacks.
	 */
	public void hideWithAnimation(){
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
		scaleAnimation.setAnimationListener(new HideImageAnimationListener(this));
		solutionView.setClickable(false);
		zoomView.startAnimation(scaleAnimation);
		
		ObjectAnimator oa = ObjectAnimator.ofFloat(zoomView, "alpha", 0.0f);
		oa.setDuration(500);
		oa.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
		oa.start();
	}
	
	
	
	@Override
	public void onStart() {
		super.onStart();
		Handler handler = new Handler();
		
		for(int i=0;i<optionViews.length;i++){
			final int index = i;
			Runnable runnable = null;
			if(mode == 0){
				if(isSelected(i)){
					ViewHelper.newBuilderWithString("mode0:").append(mode).toString();
					 runnable = new DelayedOptionClick(this, index);
				}
			}else if(mode == 1){
				optionViews[i].setClickable(false);
				if(isSelected(i)){
					runnable = new DelayedOptionClickAlt(this, index);
				}
			}else if(mode == 2){
				optionViews[i].setClickable(false);
				// Matching uses ""+i, so answers must hold plain decimal strings: "3" matches
				// option 3, but " 3" or "03" would not.
				if(answers.contains(""+i)){
				runnable = new DelayedOptionClickSecond(this, index);
				}
			}
			
			if(runnable != null){
				handler.postDelayed(runnable, 200);
			}
			
		}
		
	}
	

	/**
	 * Only in mode 0: counts how many correct answers appear in the attempt's selected list. Needs
	 * answers and the selected list to be non-null, and each answer must parse as an int or
	 * parseInt throws NumberFormatException.
	 */
	public void updateScore(final int index, int mode){
		
		if(getMode(this) == 0){
			int correct = 0;
			String key = "";
			
			for(String it : answers){
				key = Integer.parseInt(it)+"___";
					if(ResourceUtil.attemptQuestion.selected.indexOf(Integer.parseInt(it)) > -1){
						correct++;
					}
			}
			
			// Full credit needs every answer selected and nothing else; answers 1 and 3 with
			// selection [3,1] store 2, while [1,3,4] stores 0 because the sizes differ.
			if(correct == answers.size() && correct == ResourceUtil.attemptQuestion.selected.size()){
				ResourceUtil.dimensionsPx[qNo] = correct;
			}else{
				ResourceUtil.dimensionsPx[qNo] = 0;
			}
			new StringBuilder(ViewHelper.concatStringIntString("scorechecking:", index, "  ")).append( ResourceUtil.dimensionsPx[qNo]).toString();
		}
	}
	public static int getMode(QuizFragment quizFragment) {
		return quizFragment.mode;
	}
	public static int getPadding(QuizFragment quizFragment) {
		return quizFragment.paddingSmall;
	}
	/**
	 * Linear scan of the shared attempt's selections; a null list counts as nothing selected, and
	 * it == index unboxes each Integer so values compare by number.
	 */
	public boolean isSelected(int index) {
		
		if(ResourceUtil.attemptQuestion.selected != null){
			for(Integer it : ResourceUtil.attemptQuestion.selected){
				if(it == index){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The activity cast in onCreateView; the question image listeners call its onTextClick.
	 */
	public OnTextClickListener host;
	public static RelativeLayout[] getOptionViews(QuizFragment fragment) {
		return fragment.optionViews;
	}
}
