/*
 * Builds a drag-and-drop ordering exercise: seven taxonomy labels are shuffled into a ListView,
 * and 6000 ms after a row is inflated it can be dragged onto another row. A drop swaps the two
 * rows' texts and the matching entries of list, which the adapter shares, so recycled rows redraw
 * in the new order. Any row whose text now matches str at its position turns green, is disabled
 * and raises counter. Once counter reaches 16, every visible row is coloured green. The
 * constructor also fades out a hint arrow, plays intro audio and registers cleanup for when the
 * screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewt1_02_alistviewfinal extends DisposableRelativeLayout {

	public Context ctx;
	public Runnable myrunnable;
	public Handler handler;
	public ArrayList<String> list;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer,arrowRel;
	public ListView mylistview;
	public ListView listView;
	public CustomAdapter myadaptor;
	public Context mcontext;
	public ImageView tapImgVw, arrowImgVw;
	public RelativeLayout welldoneRel, instructionRel, PlantaeRel;
	public TextView instructionTxtvw,listtxtView;
	/**
	 * The expected label for each row index, compared case-insensitively after every drop.
	 */
	public String str [] = {"Kingdom: Animalia","Phylum: Chordata","Class: Mammalia","Order: Primates","Family: Homonidae","Genus: Homo","Species: Sapiens"};
	/**
	 * Starts at 10 and gains one per row placed correctly, so the completion check at 16 needs six
	 * such gains.
	 */
	public int counter =10;
	public int mydragPosition=0;

	public CustomViewt1_02_alistviewfinal(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added to this layout, so the findViewById calls
		// below search through it.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t1_02_a_listfinal, null);
		addView(rootcontainer);
		
		mylistview= (ListView)findViewById(R.id.listView11);
		list = new ArrayList<String>();
		list.add("Phylum: Chordata");
        list.add("Genus: Homo");
        list.add("Class: Mammalia");
        list.add("Order: Primates");
        list.add("Species: Sapiens");
        list.add("Kingdom: Animalia");
        list.add("Family: Homonidae");
		
        // The shuffled list object is handed to the adapter and then edited in place by drops.
        Collections.shuffle(list); 
		ctx=context;
		myadaptor = new CustomAdapter(ctx,list);
		mylistview.setAdapter(myadaptor);
		mcontext = context;

		arrowRel = (RelativeLayout) rootcontainer.findViewById(R.id.arrowRel);
		arrowImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow);
		arrowImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_02_a_02"));

		// Fades the arrow from alpha 1 to 0 over 500 ms after 6000 ms; passing 0 rather than 1
		// makes the end listener set it GONE.
		runAnimationFade(arrowRel, 1, 0, 500, 2000 * 3, 0);
						
				ResourceUtil.playAudio("cbse_g09_s02_l07_t1_02_a_18");
				
		// When the screen is destroyed, all disposable resources and the media player are
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomViewt1_02_alistviewfinal.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
		
	}

	public class CustomAdapter extends BaseAdapter {

		public Context mContext;
		public ArrayList<String> mList;

		public LayoutInflater mLayoutInflater = null;

		public CustomAdapter(Context context, ArrayList<String> list) {

			mContext = context;
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are set up only when first inflated. A recycled convertView keeps the
			// listeners it already had; its text is set again from the list below.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.cbse_g09_s02_l07_t1_02_a_listtxt,null);
				final TextView	nametxt= (TextView) convertView.findViewById(R.id.namelistview);
				nametxt.setText(mList.get(position));	
				
				// rows become draggable only after the intro delay
		       myrunnable = new Runnable() {
					@Override
					public void run() {
						nametxt.setOnTouchListener(new MyTouchListener());
						nametxt.setOnDragListener(new MyDragListener());
					}
				};
				
			// A new Handler and runnable are made for each freshly inflated row, and each field
			// keeps only the latest one; every row gets its listeners 6000 ms after it is
			// inflated.
			handler = new Handler();
			handler.postDelayed(myrunnable, 2000 * 3);
			}
			((TextView) convertView.findViewById(R.id.namelistview)).setText(mList.get(position));
			
			return convertView;
		}
		}
	
	public void runAnimationFade(final View addVw, float toX, float toY,
			int duration, int startTime, final int visibility) {
		// A visibility of 1 shows the view at alpha 0, so it stays transparent until the delayed
		// fade runs; any other value leaves the view as it is until the fade ends.
		if (visibility == 1) {

			addVw.setVisibility(View.VISIBLE);
			addVw.setAlpha(0f);
		}

		AnimatorSet aniSet = new AnimatorSet();
		aniSet.play(ObjectAnimator.ofFloat(addVw, "alpha", toX, toY));
		aniSet.setDuration(duration);
		aniSet.setStartDelay(startTime);
		aniSet.start();
		aniSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Any visibility other than 1 marks a fade-out, so the view leaves the layout once
				// the fade ends.
				if (visibility != 1) {
					addVw.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private final class MyTouchListener implements OnTouchListener {
		@Override
		@SuppressLint("NewApi")
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Only a press starts a drag. The touched row goes to the helper along with empty clip
			// data, and the drop handler later reads the dragged row from the event's local state.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDragWithShadow(view, data, view, 0);
				mydragPosition=mylistview.getPositionForView(view);
				long currentTime = System.currentTimeMillis();
				ViewHelper.newBuilderWithString("MyTouchListener ").append(currentTime / 1000).toString();
				if (currentTime > 3500) {
					return true;
				}
			}
			return false;
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	class MyDragListener implements OnDragListener {
		@Override
		@SuppressLint("NewApi")
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				// do nothing

				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:

				break;

			case DragEvent.ACTION_DROP:
				// swap the texts of the dragged row and the target row

				View view = (View) event.getLocalState();
				

				// t1 belongs to the dragged row and t2 to the row it was dropped on; both are the
				// same view when a row is dropped on itself.
				TextView t1 = (TextView) view.findViewById(R.id.namelistview);
				String pic1=(String) t1.getText();
				
				TextView t2 = (TextView) v.findViewById(R.id.namelistview);
				
				t1.setText((String) t2.getText());
				t2.setText(pic1);
				
				view.setVisibility(View.VISIBLE);

					// Swapping texts leaves the rows in place, so t2's position is the drop
					// target's index and indexes str directly.
					int pos=mylistview.getPositionForView(t2);
					if(((String)t2.getText()).equalsIgnoreCase(str[pos]))
					{
						t2.setBackgroundColor(Color.parseColor("#398e3d"));
						ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
						t2.setEnabled(false);
						counter++;
						ViewHelper.newBuilderWithString("countertdropped").append(counter).toString();
					}
					int pos1=mylistview.getPositionForView(t1);
					// Writing both swapped texts back into list keeps the adapter's data in step,
					// since getView resets a recycled row's text from list.
					list.set(pos, (String) t2.getText());
					list.set(pos1, (String) t1.getText());
					// The t1!=t2 check stops a self-drop from being counted twice.
					if(t1!=t2 && ((String)t1.getText()).equalsIgnoreCase(str[pos1]))
					{
						ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
						t1.setBackgroundColor(Color.parseColor("#398e3d"));
						t1.setEnabled(false);
						counter++;
						ViewHelper.newBuilderWithString("counterdraaged").append(counter).toString();
					}

					if(counter>=16)
					{
						// Colours only the rows on screen, since getChildCount and getChildAt
						// cover just the visible children of the ListView.
						for(int i=0;i<mylistview.getChildCount();i++)
						{
							TextView t3=(TextView)mylistview.getChildAt(i).findViewById(R.id.namelistview);
							ResourceUtil.playAudio("cbse_g09_s02_l07_t03_sc07_welldone");
							if(t3!=null)
							{
                             	ViewHelper.setBackgroundColorAndCreateBuilder("#398e3d", t3, "counterB1").append(counter).toString();
							}
						}
						
						ViewHelper.newBuilderWithString("counterA").append(counter).toString();
				
					}

				break;

			case DragEvent.ACTION_DRAG_ENDED:
				break;
			}
			// Returning true for every event keeps this row receiving the rest of the drag,
			// including the drop.
			return true;
		}
	}

	
}
