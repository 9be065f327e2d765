/*
 * Builds one image-based multiple-choice question screen from its fragment arguments and also
 * serves as the ItemViewFactory that inflates each option row for the ChoiceAdapter. onCreateView
 * reads the question, mode and answers, sizes the question area by question number, styles the
 * topic badge, then works out one background per option from the answers and the shared selection
 * in ResourceUtil.attemptQuestion before creating the adapter, which calls back into createView.
 * The mode field must be set before the adapter is built because createView reads it. animateOut
 * relies on onCreateView having fetched the activity's zoom image and back layer.
 */
package app.assessment.quiz;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.widget.ExpandedListViewInsideScrollView;
import com.bradenor.dalbetro.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class QuizOptionFragment2 extends Fragment implements ItemViewFactory {
	/**
	 * Display mode from the "mode" argument: 0 makes rows clickable, 1 colours selected options
	 * green or red against the answers, 2 marks every correct option green.
	 */
	public int mode = 0;
	public LinearLayout rootLayout;
	public TouchImageView zoomImageView;
	public View backButton;
	public int assessmentType;
	public LinearLayout.LayoutParams layoutParams;
	/**
	 * Taken from the hosting activity, which must implement OnTextClickListener or the cast in
	 * onCreateView throws ClassCastException.
	 */
	public OnTextClickListener host;
	public ChoiceAdapter adapter;
	
	public int imageWidth;
	public int containerWidth;
	public int containerHeight;
    public int questionNumber;
    /**
     * Correct option positions as decimal strings, matched by containsAnswer.
     */
    public List<String> answers;
    public int questionIndex = 0;
	public int questionType = -1;
    public View selectedOption = null;
    /**
     * Holds 99999 until setLastSelectedIndex stores a real position.
     */
    public int lastSelectedIndex = 99999;
	
	
	/**
	 * Inflates the row for position: the option string is decoded into a bitmap set as the row
	 * image's background, and the image container is sized from the bitmap's width and height,
	 * each passed through getDpAsPixelX and so treated as dp. If decoding yields null the row
	 * keeps its inflated background and size.
	 */
	@Override
	public View createView(ChoiceAdapter adapter, LayoutInflater inflater, int position, ArrayList<String> optionsList, ArrayList<Integer> bgList, ArrayList<String> dataList, ArrayList<Integer> ids) {
		Bitmap bitmap =	ResourceUtil.decodeAstBitmap(optionsList.get(position));
		RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.maths_quiz_assessment_img_option_rectangle_item, null, false);
		ViewHelper.newBuilderWithString("optionsList:").append(optionsList.get(position)).toString();
		View eachViewOptionImageLayout = relativeLayout.findViewById(R.id.quizOptImgBox);
		if(bitmap != null) {
			eachViewOptionImageLayout.setBackground(new BitmapDrawable(inflater.getContext().getResources(), bitmap));
		}
		RelativeLayout viewGroup = (RelativeLayout) relativeLayout.findViewById(R.id.quizOptImgBoxContainer);
		Bitmap optionImageObject = ResourceUtil.decodeAstBitmap(optionsList.get(position));
		if(optionImageObject != null){
			int w = optionImageObject.getWidth();
			int h = optionImageObject.getHeight();
			containerWidth = ResourceUtil.getDpAsPixelX(w);
			containerHeight = ResourceUtil.getDpAsPixelX(h);
			StringBuilder builder = ViewHelper.newBuilderWithString("imageContainerWidth");
			ViewHelper.appendDimensions(builder, containerWidth, " w:", w, " h:");
			builder.append(h).append(" imageContainerHeight:").append(containerHeight).toString();
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
			viewGroup.setLayoutParams(rlp);
			viewGroup.requestLayout();
			viewGroup.invalidate();
		}
		
		
		String imgggLog = "imggg"+position;	
		String img = optionsList.get(position);
		
		// Only mode 0 rows get a selection listener; in other modes rows cannot be selected from
		// here.
		if (mode == 0) {
			relativeLayout.setOnClickListener(new OptionSelectClickListener(this, bgList, position, relativeLayout));
		}
		
		// bgList built by onCreateView holds one drawable per option, so get(position) is in
		// range; an empty list leaves the inflated background.
		if (bgList.size() > 0)
			relativeLayout.setBackgroundResource(bgList.get(position));
		
		return relativeLayout;
	}
	
	/**
	 * Requires an arguments bundle holding questionData, assessmentType, qType, qindex, qNo, mode,
	 * optionsData and answers; without a bundle the first read throws NullPointerException, and
	 * absent int keys read as 0.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int spaceInPx = 47;
		spaceInPx = ResourceUtil.getDpAsPixelX(spaceInPx);

        int widthInPx = 3;
        widthInPx = ResourceUtil.getPixelsForDpX(widthInPx);

        int radius = 15;
        radius = ResourceUtil.getPixelsForDpX(radius);

		Bundle data = getArguments();
		AssessmentQuestionData questionObj = data.getParcelable("questionData");
		assessmentType = data.getInt("assessmentType");
		questionType = data.getInt("qType");
		questionIndex = data.getInt("qindex");
		String qid = data.getString("qid");
		host = (OnTextClickListener) getActivity();
		
		// Inflation happens when assessmentType is not 3 or no layout exists yet, and every lookup
		// below needs rootLayout to be set.
		if (assessmentType != 3 || rootLayout == null) {
			rootLayout = (LinearLayout) inflater.inflate(R.layout.maths_quiz_assessment_mcq_option_image, container, false);
		}
		TextView placeholderOption = rootLayout.findViewById(R.id.placeholderOption);
		ViewHelper.setVisibilityAndCreateBuilder(placeholderOption, View.GONE, " ").append(rootLayout).append(" ").append(assessmentType).append(" qType:").append(questionType).toString();
		
		// Width of the question area when it holds an image, 480 dp converted to pixels.
		imageWidth = ResourceUtil.getDpAsPixelX(480);
		
		
		int imageContainerDimen = 40;
		imageContainerDimen = ResourceUtil.getDpAsPixelX(imageContainerDimen);
		
		int optionImageWidthCount = 172;
		optionImageWidthCount = ResourceUtil.getDpAsPixelX(optionImageWidthCount);
		
				
		// Question numbers 3, 5, 8 and 9 use the alternate image container with an image click
		// listener, 6 gets a zero-width area, and all others use the standard container with an
		// explanation listener. With an image the area takes imageWidth and wraps its height;
		// without one it wraps both ways.
		if (questionObj.number == 3
				|| questionObj.number == 5
				|| questionObj.number == 8
				|| questionObj.number == 9) {
		    imageWidth = ResourceUtil.getDpAsPixelX(480);

		    if(questionObj.imageUrl != null && questionObj.imageUrl.trim().length() > 0){
		    	rootLayout.findViewById(R.id.quizQuestionImgContainerType3_5).setVisibility(View.VISIBLE);
		    	ImageView questionImage = (ImageView) rootLayout.findViewById(R.id.quizQuestionImgType3_5);
		    	
		    	questionImage.setOnClickListener(new QuestionImageClickListener(this, questionObj));
   		    	questionImage.setBackground(new BitmapDrawable(getActivity().getResources(),ResourceUtil.decodeAstBitmap(questionObj.imageUrl)));
   		    	layoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		    } else {
		    	layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    }
		} else if (questionObj.number == 6) {
						
			// A width of 0 px with no weight leaves the question area no horizontal space.
			imageWidth = 0;
			layoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			if(questionObj.imageUrl != null && questionObj.imageUrl.trim().length() > 0){
				rootLayout.findViewById(R.id.quizQuestionImgContainer).setVisibility(View.VISIBLE);
    	    	ImageView questionImage = (ImageView) rootLayout.findViewById(R.id.quizQuestionImg);
    	    	questionImage.setVisibility(View.VISIBLE);
    	    	
    	    	questionImage.setOnClickListener(new ExplanationImageClickListener(this, questionObj));
    	    	questionImage.setBackground(new BitmapDrawable(getActivity().getResources(),ResourceUtil.decodeAstBitmap(questionObj.imageUrl)));
    	    	layoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			}  else {
		    	layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    }				
		}			
		
		LinearLayout questionLayout = (LinearLayout) rootLayout.findViewById(R.id.questionContainer);
		questionLayout.setOrientation(LinearLayout.VERTICAL);
		questionLayout.setLayoutParams(layoutParams);
		questionLayout.requestLayout();

		
		TextView topicNum = (TextView) rootLayout.findViewById(R.id.quizTopicNum);
		float topicNumberRadius = ResourceUtil.getDpAsPixelX(2);
		
		// create a new gradient color
		GradientDrawable topicNumGd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { 0xFF0000FF, Color.rgb(0xff, 0x0, 0x0), 0xFF0000FF });
		ViewHelper.configureGradient(topicNumGd, 1, 200.0f, 0.0f, 0.45f);
		topicNumGd.setColor(Color.parseColor("#e1f1fd"));
		
        StateListDrawable qBoxDrawable = ViewHelper.setCornerRadiiDrawable(topicNumGd, new float[] { topicNumberRadius, topicNumberRadius, topicNumberRadius, topicNumberRadius, topicNumberRadius, topicNumberRadius, topicNumberRadius, topicNumberRadius, topicNumberRadius });
        qBoxDrawable.addState(StateSet.WILD_CARD, topicNumGd);
		topicNum.setBackground(qBoxDrawable);
		// The badge text is the question's answerIndex, turned into a string by concatenation.
		topicNum.setText(questionObj.answerIndex + "");
		
		
		ImageView quizQuestionStrImageView = (ImageView) rootLayout.findViewById(R.id.quizQuestionStr);
		// questionIndex from "qindex" picks the frame bitmap and must lie within frameBitmaps.
		quizQuestionStrImageView.setBackground(new BitmapDrawable(getResources(), ResourceUtil.frameBitmaps[questionIndex]));
		
		
		// If the activity is not an AssessmentActivity the ClassCastException is caught and
		// printed, leaving backButton and zoomImageView unset; animateOut needs both.
		try {
			backButton = ((AssessmentActivity) getActivity()).protectedLayer;
			zoomImageView = ((AssessmentActivity) getActivity()).fullImageView;
			zoomImageView.setOnClickListener(new HideClickListener(this));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		ArrayList<String> optionsList = data.getStringArrayList("optionsData");
	    this.questionNumber = data.getInt("qNo");
	    this.mode = data.getInt("mode");
	    this.answers = data.getStringArrayList("answers");
	    ExpandedListViewInsideScrollView optionListview = (ExpandedListViewInsideScrollView) rootLayout.findViewById(R.id.quizOptionList);
	    
		ArrayList<Integer> bgList;
		ArrayList<String> dataList = new ArrayList<String>();
		
		ViewHelper.appendIntString(ViewHelper.newBuilderWithString(""), this.mode, " mode");
		
		// The placeholder option shows in every mode except 0.
		if(this.mode != 0){
			placeholderOption.setVisibility(View.VISIBLE);
		} else {
			placeholderOption.setVisibility(View.GONE);
		}
		
		// Each branch adds exactly one drawable per option, in option order, keeping bgList
		// aligned with optionsList for createView. Modes other than 1 and 2 use only the selected
		// or plain state.
		if(this.mode != 2){
			ViewHelper.newBuilderWithString("").append(this.mode).append(" mode").toString();
			bgList = new ArrayList<Integer>();
			for (ListIterator<String> iter = optionsList.listIterator(); iter.hasNext(); ) {
				final int i = iter.nextIndex();
			    final String option = iter.next();
			    // Example with answers ["1"] and selection [1, 3]: option 1 turns green, option 3
			    // red, options 0 and 2 stay plain.
			    if(this.mode == 1){
			    	if(containsAnswer(i, answers) && isOptionSelected(i)){
			    		bgList.add(R.drawable.quiz_option_image_green_box_normal_state);
			    		dataList.add("");
			    	} else if(!containsAnswer(i, answers) && isOptionSelected(i)){
			    		bgList.add(R.drawable.quiz_option_image_red_box_normal_state);
			    	} else {
			    		bgList.add(R.drawable.quiz_option_img_box_state);
			    	}		    	
			    } else {
			    	ViewHelper.newBuilderWithStringInt("", i, " ").append(isOptionSelected(i)).toString();
			    	if(!isOptionSelected(i)){
				        bgList.add(R.drawable.quiz_option_img_box_state);
				    } else {
				        bgList.add(R.drawable.quiz_option_img_box_selected_state);
				    }
			    }
			}
		} else {
			// Mode 2 ignores the selection: with answers ["0", "2"], positions 0 and 2 are green
			// and the rest plain.
			bgList = new ArrayList<Integer>();
			for(int i = 0, cntOpt = optionsList.size(); i < cntOpt; i++){
			    if(containsAnswer(i, answers)){
					bgList.add(R.drawable.quiz_option_image_green_box_normal_state);
				} else {
					bgList.add(R.drawable.quiz_option_img_box_state);
				}
			}
		}

		// The adapter gets this fragment as its view factory, so every row comes from createView
		// using the bgList just built.
		adapter = new ChoiceAdapter(optionsList, inflater, this.mode, this, bgList);
		optionListview.setAdapter(adapter);
		optionListview.setExpanded(true);
		
		return rootLayout;
	}

	/**
	 * Static accessors for lastSelectedIndex; the setter returns the value it stored so a caller
	 * can assign and use it in one expression.
	 */
	public static int getLastSelectedIndex(QuizOptionFragment2 fragment) {
		return fragment.lastSelectedIndex;
	}

	public static int setLastSelectedIndex(QuizOptionFragment2 fragment, int index) {
		fragment.lastSelectedIndex = index;
		return index;
	}

	/**
	 * Compares each answer with the row number written in decimal, so "2" matches row 2 but "02"
	 * or " 2" does not; a null list or null element throws NullPointerException.
	 */
	public boolean containsAnswer(int row, List<String> answers){
		for (String answer : answers) { 
			if(answer.equals(row+"")){
				return true;
			} 
		}
		return false;
	}
	
	/**
	 * Shrinks the zoom image to nothing about its centre and fades its alpha to 0, both over 500
	 * ms on the same anticipate-overshoot curve, while backButton is made unclickable;
	 * HideAnimationListener receives the scale animation's events.
	 */
	public void animateOut(){
		// Hide zoom image view
        Animation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        scaleAnimation.setAnimationListener(new HideAnimationListener(this));

        backButton.setClickable(false);
        zoomImageView.startAnimation(scaleAnimation);
        
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(zoomImageView, "alpha", 0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        alphaAnimation.start();
	}
	
	/**
	 * Scans the shared ResourceUtil.attemptQuestion.selected list, where null counts as nothing
	 * selected; each Integer is unboxed for the comparison, so equal values match even as distinct
	 * objects.
	 */
	public boolean isOptionSelected(int optionIndex) {
		List<Integer> userSelectedItems = ResourceUtil.attemptQuestion.selected;
		if(userSelectedItems != null){
			for( Integer i : userSelectedItems){
				if(i == optionIndex){
					return true;
				}
			}
		}
		
		return false;
	}
}
