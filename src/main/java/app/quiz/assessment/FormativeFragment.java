/*
 * Builds a screen with one row per AssessmentOptionData, showing its answer text, indicator and
 * optional image button, plus a hint TextView for each option in an off-screen feedback container.
 * Each row's FeedbackToggleListener receives the row's index. selectOption and deselectOption keep
 * ResourceUtil.attemptQuestion.selected as a list of chosen option indices without duplicates.
 * onStart replays clicks for indices already in that list, once per created view. The host
 * AssessmentActivity supplies the protectedLayer used as submit button and the fullImageFrame that
 * dismissFeedback shrinks and fades out.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

import java.util.ArrayList;
import java.util.ListIterator;

public class FormativeFragment extends Fragment   
{
	/**
	 * 15 dp from getDpAsPixelX, handed to other classes through getPadding.
	 */
	public int padding;
	public int feedbackSize;
	public RelativeLayout rootLayout;
	/**
	 * One inflated row per option, indexed like optionsData; onStart iterates it to replay saved
	 * selections.
	 */
	public RelativeLayout[] optionLayouts;
	/**
	 * Holds one hint TextView per option in option order, exposed through getFeedbackContainer.
	 */
	public RelativeLayout feedbackContainer;
	public View submitButton;
	public ImageView feedbackImage;
	/**
	 * 15 dp in pixels, used as hint padding on every side and as the gap below each option row.
	 */
	public int optionMargin;
	/**
	 * Reset to false in onCreateView and set on the first onStart after it.
	 */
	private boolean selectionsRestored;
	
	public FormativeFragment()
	{

	}

	// Animates the view's height; a shifting animation is used when the view would run past the screen.
	public void animateFeedbackView(int position, int top, int offset, View view, CharSequence text, int height, boolean expand)
	{
		// Empty text skips everything, leaving the view's height and visibility untouched.
		if(text.length() > 0)
		{
			int bottom = top + offset;
			int[] viewLocation = new int[2];
			int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
			int shift;
			// Overflow past the screen becomes the shift. For example, top 1700 and offset 300 on
			// a 1920 px screen give 80, so HeightAnimation runs; with a shift of 0,
			// ExpandCollapseAnimation runs instead.
			if(bottom > screenHeight)
			{
				shift = bottom - screenHeight;
			}
			else if(viewLocation[1] > offset)
			{
				shift = offset - viewLocation[1];
			}
			else
			{
				shift = 0;
			}
			// Expanding starts from zero height; collapsing starts from the full height passed in.
			if(expand)
			{
				view.getLayoutParams().height = 0;
			}
			else
			{
				view.getLayoutParams().height = height;
			}
			view.setVisibility(View.VISIBLE);
			Animation animation;
			if(shift != 0)
			{
				animation = new HeightAnimation(height, shift, view);
			}
			else
			{
				animation = new ExpandCollapseAnimation(expand, height, view, shift);
			}
			animation.setDuration(500);
			view.startAnimation(animation);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.quiz_assessment_formative_option_layout, container,false);
		padding = ResourceUtil.getDpAsPixelX(15);
		feedbackSize = ResourceUtil.getDpAsPixelX(47);
		int feedbackMargin = ResourceUtil.getPixelsForDpX(3);
		optionMargin = ResourceUtil.getPixelsForDpX(15);
		feedbackContainer = (RelativeLayout)rootLayout.findViewById(R.id.quizOptionFeedbackListTmp);
		int width = getActivity().getResources().getDisplayMetrics().widthPixels;
		// Starts the feedback container at x equal to the screen width, just past the right edge.
		feedbackContainer.setX(width);
		Bundle b = this.getArguments();
		ArrayList<AssessmentOptionData> optionsData = b.getParcelableArrayList("optionsData");
		LinearLayout optionList = (LinearLayout)rootLayout.findViewById(R.id.quizOptionList);
		int[] optionListLoation = new int[2];
		
		ViewHelper.newBuilderWithString("quizOptionList:").append(optionsData.size()).toString();
		optionList.getLocationOnScreen(optionListLoation);
		// Clears whatever children the layout declared, so the container holds only the hint views
		// added below, with child i belonging to option i.
		feedbackContainer.removeAllViews();
		optionLayouts = new RelativeLayout[optionsData.size()];
		// A freshly created view hierarchy gets one restore pass in onStart.
		selectionsRestored = false;
		ListIterator<AssessmentOptionData> optionsIterator = optionsData.listIterator(); 
		while(optionsIterator.hasNext())
		{
			final int optionIndex = optionsIterator.nextIndex();
			AssessmentOptionData eachOption = optionsIterator.next();
			
			String feedbackText = eachOption.hintText;
			
			TextView feedback = new TextView(getActivity());
			RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			feedback.setLayoutParams(tvParams);
			
			feedback.requestLayout();
			
			// This must run before the underline rewrite, whose pattern expects the colon already
			// written as &#58;.
			feedbackText = feedbackText.replace("%3A","&#58;");
			feedbackText = feedbackText.replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;","&lt;u&gt;$1&lt;/u&gt;");
			feedbackText = feedbackText.replaceAll("u2126","&#937;");
			// Wraps escaped empty paragraphs and sub/sup lines in escaped breaks. "null" text is
			// then removed before unescaping and HTML rendering.
			feedbackText = feedbackText.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)","&lt;br/&gt;$1$2$3&lt;br/&gt;");
			feedbackText = feedbackText.replace("null","");
			feedback.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(feedbackText)));
			feedback.setPadding(optionMargin, optionMargin, optionMargin, optionMargin);
			feedback.setTextSize(14);
			feedbackContainer.addView(feedback);
			feedbackContainer.requestLayout();
						
			RelativeLayout option = (RelativeLayout)inflater.inflate(R.layout.quiz_assessment_option_item, container,false);
			optionLayouts[optionIndex] = option;
			
			// Only options with a non-empty image path show the image button; its click goes to
			// OptionClickListener with this option's data, and the decoded bitmap becomes its
			// background.
			if(eachOption.imagePath.length() > 0)
			{
				View feedbackbuttonContainer = option.findViewById(R.id.quizFBImgContainer);
				feedbackbuttonContainer.setVisibility(View.VISIBLE);
			
				ImageView feedbackImage = (ImageView)option.findViewById(R.id.quizFBImg);
				View.OnClickListener feedbackClickListener = new OptionClickListener(this,eachOption);
				feedbackImage.setOnClickListener(feedbackClickListener);
			
				BitmapDrawable feedbackImageDrawable = new BitmapDrawable(getActivity().getResources(),ResourceUtil.decodeAstBitmap(eachOption.imagePath));
				feedbackImage.setBackground(feedbackImageDrawable);
			}
			LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			// Bottom margin only, so consecutive rows are spaced by optionMargin.
			optionParams.setMargins(0, 0, 0, optionMargin);
			option.setLayoutParams(optionParams);
			
			
			View answerIndicator = option.findViewById(R.id.quizAnwerIndicator);
			answerIndicator.setBackgroundResource(eachOption.indicatorResId);
			
			TextView answer = (TextView)option.findViewById(R.id.quizAnwerStr);
			String answerText = eachOption.optionText;
			// Same cleanup chain, in the same order, as the hint text above.
			answerText = answerText.replace("%3A","&#58;");
			answerText = answerText.replaceAll("&lt;span style=&quot;text-decoration&#58; underline;&quot;&gt;(.*?)&lt;/span&gt;","&lt;u&gt;$1&lt;/u&gt;");
			answerText = answerText.replaceAll("u2126","&#937;");
			answerText = answerText.replaceAll("(.*?)&lt;p&gt;&amp;nbsp;&lt;/p&gt;|&lt;p&gt;&amp;nbsp;&lt;/p&gt;(.*?)|(.*&lt;/sub&gt.*|.*&lt;/sup&gt.*)","&lt;br/&gt;$1$2$3&lt;br/&gt;");
			answerText = answerText.replace("null","");
			answer.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(answerText)));
			final FormativeFragment self = this;
			final View optionBox = option.findViewById(R.id.quizOptionBox);
			
			optionList.addView(option);
			// Every row's listener shares the one optionListLoation array, filled once before any
			// row was added.
			View.OnClickListener optionClickListener = new FeedbackToggleListener(self,answerIndicator,optionIndex,eachOption,option,optionBox,optionListLoation);
			option.setOnClickListener(optionClickListener);
		}
		
		ViewHelper.newBuilderWithString("getChildCount:").append(optionList.getChildCount()).toString();
		
		// If the host is not an AssessmentActivity, the cast fails and the exception is printed;
		// the view is still returned, without the submit listener.
		try
		{
			submitButton = ((AssessmentActivity)getActivity()).protectedLayer;
			feedbackImage = ((AssessmentActivity)getActivity()).fullImageFrame;
			View.OnClickListener submitClickListener = new MenuClickListener(this);
			submitButton.setOnClickListener(submitClickListener);	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return rootLayout;
	}
	
	@Override
	public void onStart()
	{
        super.onStart();
        // Views kept from an earlier start still show the selection; clicking them again would
        // toggle it off.
        if(selectionsRestored)
        	return;
        selectionsRestored = true;
        
        // Every option index present in selected gets a PerformClickRunnable posted 200 ms later
        // on a Handler bound to the current thread. For example, selected [2, 0] with three
        // options posts runnables for 0 and then 2, in index order.
        for(int i = 0;i < optionLayouts.length;i++)
        {
        	boolean alreadySelected = false;
        	// A null selection list means there is nothing to replay.
        	if(ResourceUtil.attemptQuestion.selected != null)
        	{
        		ListIterator<Integer> optionLstItr = ResourceUtil.attemptQuestion.selected.listIterator();
        		while(optionLstItr.hasNext())
        		{
        			int optionIndex = optionLstItr.next();
        			if(optionIndex == i)
        			{
        				alreadySelected = true;
        				break;
        			}
        		}
        	}
        	
        	if(alreadySelected)
        	{
        		int currentIndex = i;
        		Handler h = new Handler();
        		Runnable r = new PerformClickRunnable(this,currentIndex);
        		h.postDelayed(r,200);
        	}
        }
    }
	
	public static RelativeLayout getFeedbackContainer(FormativeFragment formativeFragment)
	{
		return formativeFragment.feedbackContainer;
	}
	
	public static int getPadding(FormativeFragment formativeFragment)
	{
		return formativeFragment.padding;
	}
	
	public static RelativeLayout[] getOptionLayouts(FormativeFragment formativeFragment)
	{
		return formativeFragment.optionLayouts;
	}
	
	/**
	 * Shrinks feedbackImage to zero about its centre while an ObjectAnimator fades its alpha to 0,
	 * both over 500 ms with the same interpolator. submitButton stops taking clicks before either
	 * starts, and HideOnAnimationEndListener receives this fragment for the end of the scale
	 * animation.
	 */
	public void dismissFeedback()
	{
		ScaleAnimation hideAnimation = new ScaleAnimation(1,0,1,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        hideAnimation.setDuration(500);
        hideAnimation.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        HideOnAnimationEndListener listener = new HideOnAnimationEndListener(this);
        hideAnimation.setAnimationListener(listener);
        submitButton.setClickable(false);
        feedbackImage.startAnimation(hideAnimation);
        
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(feedbackImage, "alpha",0.0f);
        alphaAnimation.setDuration(500);
		alphaAnimation.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        alphaAnimation.start();
	}
	
	
	
	/**
	 * Removes the first entry equal to optionIndex, with 99 meaning no match. The position is
	 * searched first because remove(int) on this list removes by position, not by value. selected
	 * must be non-null here.
	 */
	public void deselectOption(int optionIndex)
	{
		ListIterator<Integer> selectedOptionsLstItr = ResourceUtil.attemptQuestion.selected.listIterator();
		int itrIndex = 99;
		while(selectedOptionsLstItr.hasNext())
		{
			int i = selectedOptionsLstItr.nextIndex();
			int currentOptionIndex = selectedOptionsLstItr.next();
			if(currentOptionIndex == optionIndex)
			{
				itrIndex = i;
				break;
			}
		}
		if(itrIndex != 99)
		{
			ResourceUtil.attemptQuestion.selected.remove(itrIndex);
		}
	}
	
	/**
	 * Creates the list on first use and appends optionIndex only when it is absent, so entries
	 * stay unique and in click order. indexOf compares boxed values, so selecting 2 twice leaves
	 * [2].
	 */
	public void selectOption(int optionIndex)
	{
		if(ResourceUtil.attemptQuestion.selected == null)
		{
			ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
		}
		int optionIndexPosition = -1;
		optionIndexPosition = ResourceUtil.attemptQuestion.selected.indexOf(optionIndex);
		if(optionIndexPosition <0)
		{
			ResourceUtil.attemptQuestion.selected.add(optionIndex);
		}
	}
}
