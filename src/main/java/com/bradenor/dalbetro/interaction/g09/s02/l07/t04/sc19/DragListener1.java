/*
 * Checks drag-and-drop answers for three trait columns. A drop on a column compares the dragged
 * label's text with that column's list. A match moves out of the pool container dropRelative[3]
 * into the column's next empty text slot. A miss is shown briefly with a shake and vibration, then
 * goes back to the end of the pool. The counters and flags arrays belong to the long-press
 * listener and are shared by reference, so slot positions and once-only traits carry over between
 * the fresh instances made for each drag. After each drop on a column, the code checks whether the
 * pool is empty and, if so, plays the completion audio.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc19;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener1 implements View.OnDragListener {
	/**
	 * The first three entries are the drop columns that get this listener. Index 3 is the pool
	 * that labels are taken from and returned to.
	 */
	public LinearLayout[] dropRelative;
	public TextView[] dragText;
	public TextView[] dropTextEchinodermata;
	public TextView[] dropTextProtochordata;
	public TextView[] dropTextVertebrata;
	/**
	 * dragValue is the index into dragText of the label being dragged. It is fixed when this
	 * instance is built.
	 */
	public int dragValue, windowwidth, windowheight, x_move, y_move;
	/**
	 * Entries 0, 1 and 2 are the next free slot in the echinodermata, protochordata and vertebrata
	 * columns. Each one advances by one for every label that column accepts.
	 */
	public int[] indexVal;
	public DisposableRelativeLayout msView;
	public View v;
	public Animation shake;
	public Vibrator vibe;
	public Context mContext;
	public RelativeLayout scrollBottom;
	public float originalX = 0, originalY = 0;
	public int referenceNum = 0;
	public int finalValue = 0;

	/**
	 * Some texts appear in more than one list. "Triploblastic with coelom" is in all three,
	 * "Marine" is in two and "Bilateral symmetry" is in two. So the leading shared entries of each
	 * list are gated by once-only flags.
	 */
	public String[] echinodermataText = { "Triploblastic with coelom",
			"Marine", "Moves with water-driven tube system", "Free-living",
			"5-ray symmetry", "Skeleton of calcium carbonate", "Spiny skin" };
	public String[] protochordataText = { "Triploblastic with coelom",
			"Marine", "Bilateral symmetry",
			"Notochord in some stages of life",
			"Muscles attached to notochord",
			"Notochord runs on dorsal side " };
	public String[] vertebrataText = { "Triploblastic with coelom",
			"Bilateral symmetry", "Muscles all over the body",
			"Vertebral column", "Dorsal nerve cord", "Paired gill pouches",
			"Internal skeleton" };

	/**
	 * This array is shared with the long-press listener. Entries 0 to 2 hold per-drop match
	 * results. Entries 3 to 9 mark shared traits a column has already accepted, and resetFlag does
	 * not clear them.
	 */
	public boolean flag[];

	public DragListener1(DisposableRelativeLayout msView, TextView[] text,
			TextView[] dropText1, TextView[] dropText2, TextView[] dropText3,
			LinearLayout[] dropRelative, int dragValue, int[] indexVal,
			RelativeLayout scrollBottom, boolean flag[], Context mContext) {

		this.mContext = mContext;
		this.msView = msView;
		this.dragValue = dragValue;
		this.dragText = text;
		this.indexVal = indexVal;
		this.dropRelative = dropRelative;
		this.scrollBottom = scrollBottom;
		this.dropTextEchinodermata = dropText1;
		this.dropTextProtochordata = dropText2;
		this.dropTextVertebrata = dropText3;
		this.flag = flag;

		// Registering here sends the next drop to this instance, which knows which label
		// (dragValue) is in flight.
		dropRelative[0].setOnDragListener(this);
		dropRelative[1].setOnDragListener(this);
		dropRelative[2].setOnDragListener(this);

		// Both are used only when a drop is wrong: the shake plays on the preview slot, and the
		// vibration runs for 600 ms.
		shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
		vibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

	}

	/**
	 * Handles a drop on the echinodermata column. The loop only sets flag[0] and never clears it,
	 * so the match stays recorded until the long-press listener resets it.
	 */
	private void echinodermata() {
		ViewHelper.newBuilder("value1   ").append(indexVal[0]).toString();
		String s1 = dragText[dragValue].getText().toString();
		for (int i = 0; i < echinodermataText.length; i++) {
			if (s1.equals(echinodermataText[i])) {
				flag[0] = true;
			}
		}
		if (flag[0]) {
			// Shared traits are accepted only once per group
			if (s1.equals(echinodermataText[0]) && !(flag[6])) {
				flag[6] = true;

				dropRelative[3].removeView(dragText[dragValue]);
				dropTextEchinodermata[indexVal[0]].setText(s1);
				dropTextEchinodermata[indexVal[0]].setVisibility(View.VISIBLE);
				indexVal[0]++;
			} else if (s1.equals(echinodermataText[1]) && !(flag[9])) {
				// Example: with indexVal[0] at 2, the first "Marine" drop sets flag[9], fills slot
				// 2 and leaves indexVal[0] at 3. A later "Marine" label fails this test and falls
				// through to the early return below.
				flag[9] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextEchinodermata[indexVal[0]].setText(s1);
				dropTextEchinodermata[indexVal[0]].setVisibility(View.VISIBLE);
				indexVal[0]++;
			} else if (s1.equals(echinodermataText[0])
					|| s1.equals(echinodermataText[1])) {
				// A repeated shared trait stays in the pool and plays no sound. onDrag still goes
				// on to call dropAllText.
				return;
			} else {
				// Traits found only in this list are accepted each time one is dropped.
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextEchinodermata[indexVal[0]].setText(s1);
				dropTextEchinodermata[indexVal[0]].setVisibility(View.VISIBLE);
				indexVal[0]++;
			}
			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
		} else {
			// The wrong text is previewed in the next free slot only while indexVal[0] is below 7.
			if (indexVal[0] < 7) {
				dropTextEchinodermata[indexVal[0]].setVisibility(View.VISIBLE);
				dropTextEchinodermata[indexVal[0]].setText(s1);
				vibe.vibrate(600);
				dropTextEchinodermata[indexVal[0]].startAnimation(shake);
				// The runnable reads indexVal[0] when it runs, not when it is posted, so it clears
				// whatever slot is next free 600 ms later.
				msView.postThreadDelayed(new Runnable() {
					public void run() {
						if (indexVal[0] < 7) {
							dropTextEchinodermata[indexVal[0]]
									.setVisibility(View.INVISIBLE);
							dropTextEchinodermata[indexVal[0]].setText("");
						}
					}
				}, 600);
			}

			// Removing the label and re-adding it at the child count puts it last, so a missed
			// label moves to the end of the pool.
			dropRelative[3].removeView(dragText[dragValue]);
			int count = dropRelative[3].getChildCount();
			dropRelative[3].addView(dragText[dragValue], count);
			ResourceUtil.playAudio("cbse_g09_s02_l07_negative_sfx");

		}
	}

	/**
	 * Follows the same flow as echinodermata, but for the protochordata column. It uses flag[1],
	 * the counter indexVal[1], a preview bound of 6, and three once-only shared traits tracked by
	 * flags 4, 5 and 8.
	 */
	private void protochordata() {
		ViewHelper.newBuilder("value2   ").append(indexVal[1]).toString();
		String s1 = dragText[dragValue].getText().toString();
		for (int i = 0; i < protochordataText.length; i++) {
			if (s1.equals(protochordataText[i])) {
				flag[1] = true;
			}
		}
		if (flag[1]) {
			if (s1.equals(protochordataText[0]) && !(flag[4])) {
				flag[4] = true;

				dropRelative[3].removeView(dragText[dragValue]);
				dropTextProtochordata[indexVal[1]].setText(s1);
				dropTextProtochordata[indexVal[1]]
						.setVisibility(View.VISIBLE);
				indexVal[1]++;
			} else if (s1.equals(protochordataText[1]) && !(flag[5])) {
				flag[5] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextProtochordata[indexVal[1]].setText(s1);
				dropTextProtochordata[indexVal[1]]
						.setVisibility(View.VISIBLE);
				indexVal[1]++;
			} else if (s1.equals(protochordataText[2]) && !(flag[8])) {
				flag[8] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextProtochordata[indexVal[1]].setText(s1);
				dropTextProtochordata[indexVal[1]]
						.setVisibility(View.VISIBLE);
				indexVal[1]++;
			} else if (s1.equals(protochordataText[0])
					|| s1.equals(protochordataText[1])
					|| s1.equals(protochordataText[2])) {
				return;
			} else {
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextProtochordata[indexVal[1]].setText(s1);
				dropTextProtochordata[indexVal[1]]
						.setVisibility(View.VISIBLE);
				indexVal[1]++;
			}
			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
		} else {
			if (indexVal[1] < 6) {
				dropTextProtochordata[indexVal[1]]
						.setVisibility(View.VISIBLE);
				dropTextProtochordata[indexVal[1]].setText(s1);
				vibe.vibrate(600);
				dropTextProtochordata[indexVal[1]].startAnimation(shake);
				msView.postThreadDelayed(new Runnable() {
					public void run() {
						if (indexVal[1] < 6) {
							dropTextProtochordata[indexVal[1]]
									.setVisibility(View.INVISIBLE);
							dropTextProtochordata[indexVal[1]].setText("");
						}
					}
				}, 600);
			}

			dropRelative[3].removeView(dragText[dragValue]);
			int count = dropRelative[3].getChildCount();
			dropRelative[3].addView(dragText[dragValue], count);
			ResourceUtil.playAudio("cbse_g09_s02_l07_negative_sfx");
		}
	}

	/**
	 * Follows the same flow for the vertebrata column, using the counter indexVal[2] and once-only
	 * flags 3 and 7. Its match result goes into flag[0], the same flag the echinodermata check
	 * sets.
	 */
	private void vertebrata() {
		ViewHelper.newBuilder("value1   ").append(indexVal[0]).toString();
		String s1 = dragText[dragValue].getText().toString();
		for (int i = 0; i < vertebrataText.length; i++) {
			if (s1.equals(vertebrataText[i])) {
				flag[0] = true;
			}
		}

		if (flag[0]) {
			if (s1.equals(vertebrataText[0]) && !(flag[3])) {
				flag[3] = true;

				dropRelative[3].removeView(dragText[dragValue]);
				dropTextVertebrata[indexVal[2]].setText(s1);
				dropTextVertebrata[indexVal[2]].setVisibility(View.VISIBLE);
				indexVal[2]++;
			} else if (s1.equals(vertebrataText[1]) && !(flag[7])) {
				flag[7] = true;
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextVertebrata[indexVal[2]].setText(s1);
				dropTextVertebrata[indexVal[2]].setVisibility(View.VISIBLE);
				indexVal[2]++;
			} else if (s1.equals(vertebrataText[0])
					|| s1.equals(vertebrataText[1])) {
				return;
			} else {
				dropRelative[3].removeView(dragText[dragValue]);
				dropTextVertebrata[indexVal[2]].setText(s1);
				dropTextVertebrata[indexVal[2]].setVisibility(View.VISIBLE);
				indexVal[2]++;
			}
			ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
		} else {
			if (indexVal[2] < 7) {
				dropTextVertebrata[indexVal[2]].setVisibility(View.VISIBLE);
				dropTextVertebrata[indexVal[2]].setText(s1);
				vibe.vibrate(600);
				dropTextVertebrata[indexVal[2]].startAnimation(shake);
				msView.postThreadDelayed(new Runnable() {
					public void run() {
						if (indexVal[2] < 7) {
							dropTextVertebrata[indexVal[2]]
									.setVisibility(View.INVISIBLE);
							dropTextVertebrata[indexVal[2]].setText("");
						}
					}
				}, 600);
			}

			dropRelative[3].removeView(dragText[dragValue]);
			int childCount = dropRelative[3].getChildCount();
			dropRelative[3].addView(dragText[dragValue], childCount);
			ResourceUtil.playAudio("cbse_g09_s02_l07_negative_sfx");
		}
	}

	/**
	 * Runs after every drop on a column, whether or not the drop was accepted. Once the pool has
	 * no children, it hides scrollBottom and plays the positive sound. The well-done clip starts
	 * from that sound's completion callback.
	 */
	public void dropAllText() {

		ViewHelper.newBuilder("indexValue3   ").append(indexVal[3]).toString();

		if (dropRelative[3].getChildCount() == 0) {

			{
				scrollBottom.setVisibility(View.INVISIBLE);
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx",
						new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								ResourceUtil.playAudio("cbse_g09_s02_l07_t03_sc07_welldone");
							}
						});
			}

		}
	}

	/**
	 * Returns true for every event, including ACTION_DRAG_STARTED. Android needs that true result
	 * for a view to keep receiving the drag's later events, such as the drop.
	 */
	@Override
	public boolean onDrag(View v, DragEvent ev) {
		final int action = ev.getAction();
		switch (action) {
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:
			break;
		case DragEvent.ACTION_DROP:
			// The column is chosen by the receiving view's id. A drop on any other view returns
			// without the completion check.
			switch (v.getId()) {
			case R.id.echinodermata:
				echinodermata();
				break;
			case R.id.protochordata:
				protochordata();
				break;
			case R.id.vertebrata:
				vertebrata();
				break;
			default:
				return true;
			}
			dropAllText();
			break;
		case DragEvent.ACTION_DRAG_ENDED:
			break;
		default:
			break;
		}
		return true;
	}
}
