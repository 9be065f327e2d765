/*
 * Runs a drag-and-drop sorting exercise in which twelve plant-reproduction statements are shown
 * two at a time, and the learner drops one of them into the asexual box or the sexual box. The
 * statements come off a stack filled in a fixed order, so each pair popped holds one statement of
 * each kind. The intro audio must finish before the boxes and the statement views accept drags. A
 * drop moves both statements of the pair and scores the dragged one against the answer lists. A
 * wrong pair goes back under the stack, and a well-done message appears once a refill leaves the
 * drag row empty.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t01.sc03;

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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Acts both as the touch listener that starts a drag from a statement view and as the drag
 * listener of the two boxes, so one instance holds all of the exercise state.
 */
@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout implements
		View.OnDragListener, View.OnTouchListener
{

	public Context context;

	/**
	 * The inflated layout is added as this view's child; initView finds every widget inside it.
	 */
	public RelativeLayout rootContainer;

	/**
	 * The two boxes are the drop targets, and llDragParentLayout holds the pair of statements
	 * currently waiting to be dragged.
	 */
	public LinearLayout llSexualDropLayout;
	public LinearLayout llAsexualDropLayout;
	public LinearLayout llDragParentLayout;

	/**
	 * These are the answer keys: a statement is correct in a box only if its exact text is in that
	 * box's list.
	 */
	public ArrayList<String> asexualRepArrayList = new ArrayList<String>();
	public ArrayList<String> sexualRepArrayList = new ArrayList<String>();
	/**
	 * Holds every statement view ever created, including views already dropped; the audio
	 * completion handler walks this list to enable touch on the views created before the audio
	 * ended.
	 */
	public ArrayList<TextView> sexualAsexualTextViewList = new ArrayList<TextView>();

	/**
	 * Holds the statements not yet shown; the top element is shown next, and wrongly placed pairs
	 * are reinserted at index 0 so that they come back last.
	 */
	public Stack<String> sexualAsexualStack = new Stack<String>();

	/**
	 * Stays hidden until a refill leaves the drag row empty, and then shows the well-done text.
	 */
	public TextView tvRightWrong;

	/**
	 * The layout must be inflated and added before loadContainer runs, because initView looks up
	 * child ids in this view's hierarchy.
	 */
	public CustomView(Context context)
	{
		super(context);
		this.context = context;

		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l12_t1_3_sc01,
				null);
		addView(rootContainer);
		loadContainer();
	}

	/**
	 * Fills both answer lists and then pushes all twelve statements. Because the pushes run in
	 * reverse, the pops come out as sexual 0, asexual 0, asexual 1, sexual 1, asexual 2, sexual 2,
	 * and so on up to asexual 5 and sexual 5. Each consecutive pair of pops therefore holds one
	 * statement of each kind with the same index, so the partner of a correctly placed statement
	 * belongs in the other box. The stack size stays even, so reinserted pairs also pop together.
	 */
	private void addSexualAsexualData()
	{
		asexualRepArrayList
				.add("Only a vegetative part of one parent plant is involved");
		asexualRepArrayList.add("Occurs in lower plants");
		asexualRepArrayList.add("Reproductive parts are not present");
		asexualRepArrayList.add("Characteristics of only one parent is inherited");
		asexualRepArrayList.add("No need of seeds");
		asexualRepArrayList.add("Examples are bryophyllum, potato and rose");

		sexualRepArrayList
				.add("Reproductive parts of both male and female parent plants are involved");
		sexualRepArrayList.add("Occurs in higher plants");
		sexualRepArrayList.add("Reproductive parts are present");
		sexualRepArrayList.add("Characteristics of both parents are inherited");
		sexualRepArrayList.add("New plants are obtained from seeds");
		sexualRepArrayList.add("Examples are papaya, cucumber and mustard");

		/* fixed mixed order in which the statements are offered for dragging */

		sexualAsexualStack.push(sexualRepArrayList.get(5));
		sexualAsexualStack.push(asexualRepArrayList.get(5));
		sexualAsexualStack.push(asexualRepArrayList.get(4));
		sexualAsexualStack.push(sexualRepArrayList.get(4));
		sexualAsexualStack.push(asexualRepArrayList.get(3));
		sexualAsexualStack.push(sexualRepArrayList.get(3));
		sexualAsexualStack.push(sexualRepArrayList.get(2));
		sexualAsexualStack.push(asexualRepArrayList.get(2));
		sexualAsexualStack.push(sexualRepArrayList.get(1));
		sexualAsexualStack.push(asexualRepArrayList.get(1));
		sexualAsexualStack.push(asexualRepArrayList.get(0));
		sexualAsexualStack.push(sexualRepArrayList.get(0));
	}

	/**
	 * Pops the next statement into a newly styled view, appends it to layout and records it in the
	 * view list. When the stack is empty it does nothing, and that is how the final refill leaves
	 * the drag row empty. With isFirstTime set to true the view gets no touch listener, because
	 * the audio completion handler adds one later; views built after that are draggable at once.
	 */
	private void createAndAddTextView(LinearLayout layout, boolean isFirstTime)
	{
		if (sexualAsexualStack.size() > 0)
		{
			TextView textView = new TextView(context);
			textView.setHeight(ResourceUtil.getPixelsForDpX(64));
			textView.setWidth(ResourceUtil.getDpAsPixelX(472));
			textView.setTypeface(Typeface
					.create("sans-serif-medium", Typeface.NORMAL));
			textView.setLines(2);
			textView.setTextColor(Color.parseColor("#ffffff"));
			textView.setTextSize(ResourceUtil
					.getTextSizeForResolution(16));
			textView.setGravity(Gravity.CENTER);
			String str = sexualAsexualStack.pop();
			textView.setText(str);
			ResourceUtil.setBackgroundCompat(textView, ResourceUtil
					.createColorStateDrawable("#ab47bc", "#ab47bc", 10f));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(472),
					ResourceUtil.getPixelsForDpX(64));
			layoutParams.gravity = Gravity.CENTER;
			layoutParams.setMargins(ResourceUtil.getDpAsPixelX(5), 0, 0, 0);
			textView.setLayoutParams(layoutParams);
			layout.addView(textView);
			sexualAsexualTextViewList.add(textView);
			if (!isFirstTime)
			{
				textView.setOnTouchListener(this);
			}
		}

	}

	/**
	 * Init the view, view ids and their listeners
	 */
	private void initView()
	{
		ImageView imgShadowLine = (ImageView) findViewById(R.id.img_shadow_line);
		tvRightWrong = (TextView) findViewById(R.id.tv_right_wrong);
		// The end colour "#1a000000" is in ARGB form, so the shadow fades from solid grey to a
		// mostly transparent black.
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
				imgShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);
		RelativeLayout rlAsexualParent = (RelativeLayout) findViewById(R.id.rl_asexual_parent);
		RelativeLayout rlSexualParent = (RelativeLayout) findViewById(R.id.rl_sexual_parent);
		ResourceUtil.setBackgroundCompat(rlAsexualParent, ResourceUtil
				.createColorStateDrawable("#bdbdbd", "#bdbdbd", 14f));
		ResourceUtil.setBackgroundCompat(rlSexualParent, ResourceUtil
				.createColorStateDrawable("#bdbdbd", "#bdbdbd", 14f));
		llAsexualDropLayout = (LinearLayout) findViewById(R.id.ll_asexual_drop_layout);
		llSexualDropLayout = (LinearLayout) findViewById(R.id.ll_sexual_drop_layout);
		llDragParentLayout = (LinearLayout) findViewById(R.id.ll_drag_parent_layout);
		// Shows the first pair, which requires the stack to be filled already; these two views
		// cannot be touched until the intro audio finishes.
		createAndAddTextView(llDragParentLayout, true);
		createAndAddTextView(llDragParentLayout, true);

	}

	/**
	 * Order matters here: the stack is filled before initView pops the first pair, and the sound
	 * effects are loaded before any drop can play them.
	 */
	private void loadContainer()
	{
		ResourceUtil.loadPositiveSfx(context);
		ResourceUtil.loadNegativeSfx(context);
		addSexualAsexualData();
		initView();
		/***********************************************************************/
		/* PLAY AUDIO, drag and drop is enabled once it has finished */
		ResourceUtil.playAudio("cbse_g07_s02_l12_t1_3", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// Drops and drags only become possible at this point; until the audio completes,
				// neither box has a drag listener and the first two statements have no touch
				// listener.
				llAsexualDropLayout.setOnDragListener(CustomView.this);
				llSexualDropLayout.setOnDragListener(CustomView.this);
				Iterator<TextView> it = sexualAsexualTextViewList.iterator();
				while (it.hasNext())
				{
					it.next().setOnTouchListener(CustomView.this);
				}
			}
		});
		/***********************************************************************/
		/* SETTING GLOBAL LISTENERS */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				// When the screen is destroyed, this disposes the layout and releases the media
				// player that the audio calls use.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Plays the well-done clip by its audio name through ResourceUtil.
	 */
	public static void playWellDoneSound(Context context)
	{
		ResourceUtil.playAudio("cbse_g07_s02_l12_welldone");
	}

	/**
	 * Parses two colour strings in #RRGGBB or #AARRGGBB form (Color.parseColor throws
	 * IllegalArgumentException for anything else) and passes them to ViewHelper as a two-stop
	 * gradient in the given orientation.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String startColorStr,
			String endColorStr, View viewObj, GradientDrawable.Orientation orientation)
	{
		int startColor = Color.parseColor(startColorStr);
		int endColor = Color.parseColor(endColorStr);
		ViewHelper.setGradientBackground(orientation, new int[] { startColor,
				endColor }, viewObj);
	}

	/**
	 * Runs for the two boxes: v is the box, and the event's local state is the statement view that
	 * onTouch passed in. DRAG_STARTED returns true only for a plain-text clip, which keeps the box
	 * receiving the rest of this drag's events.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event)
	{
		final View view = (View) event.getLocalState();
		switch (event.getAction())
		{
		case DragEvent.ACTION_DRAG_STARTED:
			return event.getClipDescription().hasMimeType(
					ClipDescription.MIMETYPE_TEXT_PLAIN);
		// Location updates are ignored and fall through to return true.
		case DragEvent.ACTION_DRAG_LOCATION:
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			return true;
		case DragEvent.ACTION_DRAG_EXITED:
			return true;
		// Example: the shown pair is sexual 0 and asexual 0, and the learner drags asexual 0 onto
		// the asexual box. Then view is asexual 0 and view2 is sexual 0; view goes into the
		// asexual box and view2 into the sexual box, and the text check turns both green.
		case DragEvent.ACTION_DROP:

			// Dropped, reassign View to ViewGroup

			// Remove the dropped view and its partner from the drag area
			ViewGroup viewgroup = (ViewGroup) view.getParent();
			viewgroup.removeView(view);
			// This is read after view has been removed, so child 0 is the other statement of the
			// pair whichever one was dragged; both statements share the drag row, so removing it
			// from viewgroup works.
			View view2 = llDragParentLayout.getChildAt(0);
			viewgroup.removeView(view2);
			final LinearLayout containerSmallLeaves = (LinearLayout) v;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(472),
					ResourceUtil.getPixelsForDpX(62));
			layoutParams.topMargin = ResourceUtil.getPixelsForDpX(2);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			view.setLayoutParams(layoutParams);
			// Placed statements stop responding to touch, so they cannot be dragged again.
			view.setOnTouchListener(null);
			containerSmallLeaves.addView(view);

			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(472),
					ResourceUtil.getPixelsForDpX(62));
			layoutParams1.topMargin = ResourceUtil.getPixelsForDpX(2);
			layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
			view2.setLayoutParams(layoutParams);
			view2.setOnTouchListener(null);

			// Only the dragged statement is checked; whether view2 is placed correctly follows
			// from how the pairs are built in addSexualAsexualData.
			boolean correctSecond = false;

			if (v.getId() == R.id.ll_asexual_drop_layout)
			{
				// The partner always goes to the box opposite the one it was dropped on.
				llSexualDropLayout.addView(view2);
				if (asexualRepArrayList.contains(((TextView) view).getText()
						.toString()))
				{
					correctSecond = true;
				}
				if (correctSecond)
				{
					ResourceUtil.setBackgroundCompat(view, ResourceUtil
							.createColorStateDrawable("#2f7d32", "#2f7d32",
									10f));

					ResourceUtil.setBackgroundCompat(view2, ResourceUtil
							.createColorStateDrawable("#2f7d32", "#2f7d32",
									10f));
					ResourceUtil.playPositiveSfx();
					// After one second the green flash settles into a light background with dark
					// text, and the correct pair stays in place.
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							ResourceUtil.setBackgroundCompat(view,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));

							ResourceUtil.setBackgroundCompat(view2,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));
							((TextView) view).setTextColor(Color
									.parseColor("#3a4750"));
							((TextView) view2).setTextColor(Color
									.parseColor("#3a4750"));
						}
					}, 1000);
				}
				else
				{
					ResourceUtil.setBackgroundCompat(view, ResourceUtil
							.createColorStateDrawable("#ff1844", "#ff1844",
									10f));

					ResourceUtil.setBackgroundCompat(view2, ResourceUtil
							.createColorStateDrawable("#ff1844", "#ff1844",
									10f));
					ResourceUtil.playNegativeSfx();
					// After half a second both views leave the boxes and are queued again. This
					// runs before the one-second refill below, so if this was the last pair, the
					// refill shows it again and no well-done appears.
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{

							containerSmallLeaves.removeView(view);
							// Because v is the box that was dropped on, this takes view2 out of
							// the opposite box, where it was placed.
							if (v.getId() == R.id.ll_asexual_drop_layout)
							{
								llSexualDropLayout.removeView(view2);
							}
							else
							{
								llAsexualDropLayout.removeView(view2);
							}

							// put both statements back at the bottom of the stack
							sexualAsexualStack.add(0, ((TextView) view)
									.getText().toString());
							sexualAsexualStack.add(0, ((TextView) view2)
									.getText().toString());
						}
					}, 500);
				}
				// One second after every scored drop, two statements are popped into the drag row.
				// An empty row at that point means the stack was empty, so every pair has been
				// placed correctly.
				new Handler().postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						createAndAddTextView(llDragParentLayout, false);
						createAndAddTextView(llDragParentLayout, false);
						if (llDragParentLayout.getChildCount() == 0)
						{
							playWellDoneSound(context);
							tvRightWrong.setVisibility(View.VISIBLE);
							tvRightWrong.setText("Well Done !");
						}
					}
				}, 1000);
			}
			else if (v.getId() == R.id.ll_sexual_drop_layout)
			{
				// Mirrors the asexual branch, with the roles of the two boxes swapped.
				llAsexualDropLayout.addView(view2);
				if (sexualRepArrayList.contains(((TextView) view).getText()
						.toString()))
				{
					correctSecond = true;
				}
				if (correctSecond)
				{
					ResourceUtil.setBackgroundCompat(view, ResourceUtil
							.createColorStateDrawable("#2f7d32", "#2f7d32",
									10f));

					ResourceUtil.setBackgroundCompat(view2, ResourceUtil
							.createColorStateDrawable("#2f7d32", "#2f7d32",
									10f));
					ResourceUtil.playPositiveSfx();
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							ResourceUtil.setBackgroundCompat(view,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));

							ResourceUtil.setBackgroundCompat(view2,
									ResourceUtil.createColorStateDrawable(
											"#e9f5e9", "#e9f5e9", 10f));
							((TextView) view).setTextColor(Color
									.parseColor("#3a4750"));
							((TextView) view2).setTextColor(Color
									.parseColor("#3a4750"));
						}
					}, 1000);
				}
				else
				{
					ResourceUtil.setBackgroundCompat(view, ResourceUtil
							.createColorStateDrawable("#ff1844", "#ff1844",
									10f));

					ResourceUtil.setBackgroundCompat(view2, ResourceUtil
							.createColorStateDrawable("#ff1844", "#ff1844",
									10f));
					ResourceUtil.playNegativeSfx();
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{

							containerSmallLeaves.removeView(view);
							// In this branch v is the sexual box, so the else branch takes view2
							// out of the asexual box.
							if (v.getId() == R.id.ll_asexual_drop_layout)
							{
								llSexualDropLayout.removeView(view2);
							}
							else
							{
								llAsexualDropLayout.removeView(view2);
							}
							sexualAsexualStack.add(0, ((TextView) view)
									.getText().toString());
							sexualAsexualStack.add(0, ((TextView) view2)
									.getText().toString());
						}
					}, 500);
				}
				new Handler().postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						createAndAddTextView(llDragParentLayout, false);
						createAndAddTextView(llDragParentLayout, false);
						if (llDragParentLayout.getChildCount() == 0)
						{
							playWellDoneSound(context);
							tvRightWrong.setVisibility(View.VISIBLE);
							tvRightWrong.setText("Well Done !");
						}
					}
				}, 1000);
			}
			else
			{
				// This handles any other drop target: the partner is put in the asexual box with
				// no scoring and no refill.
				llAsexualDropLayout.addView(view2);
			}

			break;
		// The end of a drag is acknowledged whether or not the drop succeeded.
		case DragEvent.ACTION_DRAG_ENDED:
			event.getResult();
			return true;
		// Other actions are declined.
		default:
			return false;
		}
		return true;
	}

	/**
	 * Starts a drag on finger down with an empty plain-text clip, which passes the MIME check in
	 * onDrag, and with the touched view as local state so that the drop knows which statement
	 * moved. Other touch actions are not consumed.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(view, data, view, 0);
			return true;
		}
		else
		{
			return false;
		}
	}

}
