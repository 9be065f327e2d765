/*
 * Runs a sorting activity in which statements from two fixed lists are shuffled into a stack and
 * shown one at a time as a card in a drag area. The learner drags each card onto one of two drop
 * layouts. The constructor inflates the layout, fills the stack and shows the first card, but it
 * attaches the drop and touch listeners only once the intro audio finishes. onTouch starts a drag,
 * and onDrag checks the card against the target's list and gives colour and sound feedback. It
 * then returns wrongly placed text to the stack and deals the next card until none remain.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc07;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

/**
 * Serves as the drag listener for both drop layouts and the touch listener for every card, so all
 * drags pass through onDrag and onTouch here.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener
{
	public Context context;
	public RelativeLayout rootContainer;

	public LinearLayout llPrimaryDropLayout, llSecondaryDropLayout,llDragParentLayout;
	/**
	 * Statements that count as correct when dropped on ll_asexual_drop_layout; onDrag checks
	 * membership by exact text match.
	 */
	public ArrayList<String> safeArrayList = new ArrayList<String>();
	/**
	 * Statements that count as correct when dropped on ll_sexual_drop_layout, also matched by
	 * exact text.
	 */
	public ArrayList<String> unsafeArrayList = new ArrayList<String>();
	/**
	 * Every card created so far; the audio completion handler attaches touch listeners to the
	 * cards held here at the moment it fires.
	 */
	public ArrayList<TextView> safeUnsafeTextViewList = new ArrayList<TextView>();
	/**
	 * Texts still to deal. The top is shown next, and wrongly placed text is reinserted at the
	 * bottom (index 0), so it comes back only after all other pending texts.
	 */
	public Stack<String> safeUnsafeStack = new Stack<String>();
	
	public TextView tvRightWrong;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l12_t1_06_sc01, null);
		addView(rootContainer);
		
		// Shuffling must come before initView, because initView pops the first card's text from
		// the stack.
		addSafeUnsafeData();
		initView();
		// Until this audio completes, neither drop layout accepts drags and the first card has no
		// touch listener, so nothing can be moved during the narration.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t1_06",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				llSecondaryDropLayout.setOnDragListener(CustomView.this);
				llPrimaryDropLayout.setOnDragListener(CustomView.this);
				for(TextView tv: safeUnsafeTextViewList)
				{
					tv.setOnTouchListener(CustomView.this);
				}
			}
		});

		// When the host screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Adding data to the lists and filling the stack in random order.
	 */
	private void addSafeUnsafeData()
	{
		safeArrayList.add("Holding the plastic part of the plug for plugging and unplugging");
		safeArrayList.add("Keeping electrical appliances away from water");
		safeArrayList.add("Reading and following the warning labels on electrical appliances");
		safeArrayList.add("Doing experiments using cells instead of mains");
		safeArrayList.add("Using ISI marked fuse of specified value");
		safeArrayList.add("Switching off the electrical equipment immediately after use");

		unsafeArrayList.add("Touching electric switches with wet hands");
		unsafeArrayList.add("Touching a lighted bulb connected through the mains with your hand");
		unsafeArrayList.add("Investigating an electric fuse connected to the main circuit on your own");
		unsafeArrayList.add("Using a strip of metal or any wire instead of a fuse");
		unsafeArrayList.add("Touching a socket with fingers or scissors");
		// The list returned here is the pool that gets shuffled, and both statement lists are
		// appended to it.
		ArrayList<String> arrayList = ViewHelper.addAndCreateList(unsafeArrayList, "Touching a lighted bulb connected through mains or inverter");
		arrayList.addAll(safeArrayList);
		arrayList.addAll(unsafeArrayList);
		
		// Picks a random remaining index, pushes that entry and removes it, so each pool entry is
		// pushed exactly once. With 3 entries, nextInt(3), then nextInt(2), then nextInt(1) empty
		// the pool, and the last entry pushed is the first card shown.
		while (arrayList.size() > 0) {
			int position=new Random().nextInt(arrayList.size());
			safeUnsafeStack.push(arrayList.get(position));
			arrayList.remove(position);
		}
				
	}
	/**
	 * Method to create and add textview
	 * @param linearLayout layout the text view is added to
	 * @param tvHeightClickable when true, no touch listener is set on the new text view
	 */
	private void createAndAddTextView(LinearLayout linearLayout,boolean tvHeightClickable)
	{
		// With an empty stack nothing is added, which leaves the drag area empty so that onDrag
		// can detect completion.
		if(safeUnsafeStack.size() > 0)
		{
			TextView textView=new TextView(context);
			textView.setHeight(ResourceUtil.getPixelsForDpX(64));
			textView.setWidth(ResourceUtil.getDpAsPixelX(472));
			textView.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
			textView.setLines(2);
			textView.setTextColor(Color.parseColor("#37474f"));
			textView.setTextSize(ResourceUtil.getTextSizeForResolution(16));
			textView.setGravity(Gravity.CENTER);
			// pop removes the text from the stack; it returns only if the card is dropped on the
			// wrong layout.
			textView.setText(safeUnsafeStack.pop());
			textView.setPadding(ResourceUtil.getDpAsPixelX(10), 0, ResourceUtil.getDpAsPixelX(10), 0);
			ResourceUtil.setBackgroundCompat(textView,ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 10.0F));
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(472), ResourceUtil.getPixelsForDpX(64));
			params.gravity=Gravity.CENTER;
			params.setMargins(ResourceUtil.getDpAsPixelX(5), 0, 0, 0);
			textView.setLayoutParams(params);
			linearLayout.addView(textView);
			safeUnsafeTextViewList.add(textView);
			// The first card gets its listener from the audio completion handler instead, so it
			// cannot be dragged before the narration ends, while cards dealt later are draggable
			// at once.
			if(!tvHeightClickable)
			{
				textView.setOnTouchListener(this);
			}
		}
	}
	/**
	 * Initializing the view
	 */
	private void initView()
	{
		ImageView imgShadowLine=(ImageView)findViewById(R.id.img_shadow_line);
		tvRightWrong=(TextView)findViewById(R.id.tv_right_wrong);
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", imgShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

		RelativeLayout rlAsexual=(RelativeLayout)findViewById(R.id.rl_asexual_parent);
		RelativeLayout rlSexual=(RelativeLayout)findViewById(R.id.rl_sexual_parent);
		ResourceUtil.setBackgroundCompat(rlAsexual, ResourceUtil.createColorStateDrawable("#37474f","#37474f", 14.0F));
		ResourceUtil.setBackgroundCompat(rlSexual, ResourceUtil.createColorStateDrawable("#37474f","#37474f", 14.0F));

		llPrimaryDropLayout=(LinearLayout)findViewById(R.id.ll_asexual_drop_layout);
		llSecondaryDropLayout=(LinearLayout)findViewById(R.id.ll_sexual_drop_layout);
		llDragParentLayout=(LinearLayout)findViewById(R.id.ll_drag_parent_layout);
		// Passing true keeps the first card untouchable until the intro audio completes.
		createAndAddTextView(llDragParentLayout, true);
	}
	/**
	 * Loading whole container
	 */
	private void loadContainer() {
		// Repeats the constructor's data and view setup, without the audio or the listener wiring.
		addSafeUnsafeData();
		initView();
	}

	public static void playWellDoneSound(Context context) {
		ResourceUtil.playAudio("cbse_g07_s02_l14_welldone");
	}
	
	/**
	 * Sets a gradient from the start color to the end color as the view's background.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String startcolor, String endcolor, View view,GradientDrawable.Orientation orientation) {
		ViewHelper.setGradientBackground(
					orientation,
					new int[] { Color.parseColor(startcolor),Color.parseColor(endcolor)}, view);
	}
	@Override
	public boolean onDrag(View layoutview, DragEvent dragevent)
	{
		// The dragged card, which onDrag expects as the event's local state supplied when onTouch
		// starts the drag.
		final View view = (View) dragevent.getLocalState();
		switch (dragevent.getAction())
		{
		case DragEvent.ACTION_DRAG_STARTED:
			// Only plain-text drags, as started by onTouch, are accepted; returning false stops
			// this layout from receiving the rest of that drag's events, including the drop.
			return dragevent.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
		
		case DragEvent.ACTION_DRAG_ENTERED:
			break;

		case DragEvent.ACTION_DRAG_LOCATION:
			break;

		case DragEvent.ACTION_DRAG_EXITED:
			break;

		case DragEvent.ACTION_DROP:
			final ViewGroup viewGroup = (ViewGroup) view.getParent();
			// A view can have only one parent, so the card must leave the drag area before the
			// addView below, which would otherwise throw IllegalStateException.
			viewGroup.removeView(view);
			final LinearLayout bottomLinearLayout = (LinearLayout) layoutview;
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(472), ResourceUtil.getPixelsForDpX(62));
			params.topMargin=ResourceUtil.getPixelsForDpX(2);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			view.setLayoutParams(params);
			// Once placed, a card can no longer be dragged.
			view.setOnTouchListener(null);
			bottomLinearLayout.addView(view);
			// A correct drop turns the card green with a positive sound and restores a light
			// background after 1000 ms. A wrong drop turns it red, then after 500 ms removes it
			// and puts its text at the bottom of the stack.
			if(layoutview.getId()==R.id.ll_asexual_drop_layout)
			{	
				if(safeArrayList.contains(((TextView)view).getText().toString()))
				{
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", 10.0F, view, "cbse_g07_s02_l14_positive_sfx").postDelayed(new Runnable() {
						@Override
						public void run() {
							ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable("#e9f5e9", "#e9f5e9", 10.0F));
							((TextView)view).setTextColor(Color.parseColor("#3a4750"));
						}
					}, 1000);
				}
				else
				{
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ff1844", "#ff1844", 10.0F, view, "cbse_g07_s02_l14_negative_sfx").postDelayed(new Runnable() {
						@Override
						public void run() {
							bottomLinearLayout.removeView(view);
							safeUnsafeStack.add(0, ((TextView)view).getText().toString());
						}
					}, 500);
				}

				// Deals the next card 1000 ms after the drop, by which time any wrong text has
				// already been returned at 500 ms. If the stack is empty, nothing is added and the
				// completion message and sound play. For example, a wrong drop of the last card
				// returns its text at 500 ms, and that text is dealt again at 1000 ms, so the
				// message waits until the card is placed correctly.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						createAndAddTextView(llDragParentLayout, false);
						if(llDragParentLayout.getChildCount()==0)
						{
							tvRightWrong.setVisibility(View.VISIBLE);
							tvRightWrong.setText("Well Done !");
							playWellDoneSound(context);
						}
					}
				}, 1000);
			}
			else if(layoutview.getId()==R.id.ll_sexual_drop_layout)
			{
				if(unsafeArrayList.contains(((TextView)view).getText().toString()))
				{
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#2f7d32", "#2f7d32", 10.0F, view, "cbse_g07_s02_l14_positive_sfx").postDelayed(new Runnable() {
						@Override
						public void run() {
							ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable("#e9f5e9", "#e9f5e9", 10.0F));
							((TextView)view).setTextColor(Color.parseColor("#3a4750"));
						}
					}, 1000);
				}
				else
				{
					ViewHelper.setBackgroundPlaySoundAndCreateHandler("#ff1844", "#ff1844", 10.0F, view, "cbse_g07_s02_l14_negative_sfx").postDelayed(new Runnable() {
						@Override
						public void run() {
							bottomLinearLayout.removeView(view);
							safeUnsafeStack.add(0, ((TextView)view).getText().toString());
						}
					}, 500);
				}

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						createAndAddTextView(llDragParentLayout, false);
						if(llDragParentLayout.getChildCount()==0)
						{
							tvRightWrong.setVisibility(View.VISIBLE);
							tvRightWrong.setText("Well Done !");
							playWellDoneSound(context);
						}
					}
				}, 1000);
			}
			break;
		case DragEvent.ACTION_DRAG_ENDED:
			dragevent.getResult();
			return true;
		default:
			return false;
		}
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Only the press starts a drag, and returning true consumes it. The ClipData is empty
		// plain text, which is the type ACTION_DRAG_STARTED in onDrag checks for.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(view, data, view,0);
			return true;
		}
		return false;
	}
}
