/*
 * Runs an exercise in which the learner draws the diagonals of a polygon on a grid and is then
 * graded. The constructor inflates the layout. declareParams wires the views, listeners and
 * colours, and initScreen picks the narration, polygon and answer lines for the screen number;
 * then the grid and the polygon outline are drawn. The drawing touch listener is attached only
 * when the narration finishes. MyTouchListenerCanvas snaps a stroke's start to a vertex and
 * previews the line while dragging. On release it keeps the line only if it ends on another vertex
 * and is neither a side nor a repeat, recording it in lineValsMap. MyclickListener handles submit,
 * show-answer, hint, reset and popup dismissal, and all of these share the start and end fields,
 * lineId and lineValsMap.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc11;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

import java.util.HashMap;
import java.util.Map;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer, feedbackLayout, gridLayout, canvasLayout,
			hintLayout, ansLayout, ansShapeLayout, toastLayout;
	public TextView txtVwReset, txtVwShowAns, txtVwAns, txtVwToast,
			txtVwCloseToast;
	public ImageView imgVwSubmit, infoIcon, homeIcon;
	public DrawLine drawLine;
	public LinearLayout feedbackPopup, toastPopup;
	public Context ctx = null;
	/**
	 * Built while the view fields are still null, so every slot starts null; declareParams fills
	 * all six slots before any listener is set on them.
	 */
	public View clickListenerArray[] = { txtVwReset, txtVwShowAns, imgVwSubmit,
			infoIcon, homeIcon, txtVwCloseToast };

	/**
	 * startX/startY and endX/endY hold the current stroke in canvas pixels; lineId is the view id
	 * of the line being drawn, starting at 1000 and raised by one for each stroke that begins on a
	 * vertex.
	 */
	public int startX, startY, endX, endY, lineColor, diagColor, hlColor,
			screenNo, lineId;
	/**
	 * Grid step in pixels used to snap the touch-down point; a vertex counts as hit when the
	 * snapped point lies within one block of it on each axis.
	 */
	public final int BLOCK_SIZE = 48;
	/**
	 * Polygon vertices in drawing order; each entry joined to the next, and the last joined to the
	 * first, forms the sides.
	 */
	public Integer shapeCoords[][];
	/**
	 * Answer diagonals as endpoint pairs: entries i and i+1 (i even) form one line.
	 */
	public int[][] ansCoords;
	/**
	 * isCreateLine marks a stroke in progress from a vertex; firstMove marks that a preview line
	 * exists and must be removed; isExistLine marks that the last release matched a side or an
	 * already drawn line.
	 */
	public boolean isCreateLine, firstMove, isExistLine;

	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	/**
	 * Drawn lines keyed by their view id, each stored as {startX, startY, endX, endY}; its size is
	 * what submit grades and what reset checks.
	 */
	public HashMap<Integer, Integer[]> lineValsMap;
	public String mPlayerVoice1;

	public CustomView(Context context, int id) {
		super(context);
		ctx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.cbse_g08_s01_l03_t01_sc11, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.screenNo = id;
		// Order matters: initScreen uses mathUtilObj and views set up in declareParams, and the
		// grid and outline below need the shapeCoords that initScreen chooses.
		declareParams();
		initScreen();

		canvasObj.createGrid(ctx, gridLayout);
		canvasObj.createAndReturnStrokeShape(ctx, gridLayout,
				shapeCoords, lineColor, 2);
		playAudio();
		disposeMediaPlayer();
	}

	private void playAudio() {
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				// Drawing becomes possible only here, once the narration ends; the question, hint
				// and buttons hidden in declareParams fade in at the same time.
				canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
				AnimResourceUtil.fadeView(hintLayout, 0f, 1f, 300, 0);
				AnimResourceUtil.transFadeView(
						findViewById(R.id.questionLayout), 0f, 1f, 0, -68,
						0, 0, 300, 300, false);
				AnimResourceUtil.fadeView(findViewById(R.id.buttonsLayout), 0f,
						1f, 300, 300);
			}
		};
		ResourceUtil.playAudio(mPlayerVoice1, listener);
	}

	/**
	 * Looks up the views, attaches the click and press listeners, reads the three colours and
	 * hides the question, hint and buttons until the narration ends.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		lineValsMap = new HashMap<Integer, Integer[]>();

		gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		ansShapeLayout = (RelativeLayout) findViewById(R.id.ansShapeLayout);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);

		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);

		clickListenerArray[0] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
		clickListenerArray[1] = txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		clickListenerArray[2] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		clickListenerArray[3] = infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
		clickListenerArray[4] = homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);
		clickListenerArray[5] = txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

		txtVwAns = (TextView) findViewById(R.id.textViewAns);
		txtVwToast = (TextView) findViewById(R.id.textViewToast);

		hintLayout.setOnClickListener(new MyclickListener());
		feedbackLayout.setOnClickListener(new MyclickListener());
		toastLayout.setOnClickListener(new MyclickListener());

		for (int i = 0; i < clickListenerArray.length; i++)
			clickListenerArray[i].setOnClickListener(new MyclickListener());

		lineColor = getResources().getColor(R.color.l03_line_color);
		diagColor = getResources().getColor(R.color.l03_diagonal_line);
		hlColor = getResources().getColor(R.color.l03_highlight_color);

		mathUtilObj.fillRoundRectStroked(
				txtVwReset,
				0,
				hlColor,
				ResourceUtil.getDpAsPixelX(1),
				ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(
				txtVwShowAns,
				0,
				hlColor,
				ResourceUtil.getDpAsPixelX(1),
				ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(
				txtVwCloseToast,
				0,
				hlColor,
				ResourceUtil.getDpAsPixelX(1),
				ResourceUtil.getDpAsPixelX(16));

		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
				"t1_11_17", "t1_11_16"));
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
				"t2_09_04", "t2_09_03"));
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
				"t2_09_07", "t2_09_06"));
		// The text buttons thicken their outline while pressed; see ToolsTouchListener.
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());

		isCreateLine = false;
		// Ids start at 1000 because each stroke increments lineId before its line is drawn, so the
		// first line gets 1001.
		lineId = 1000;

		findViewById(R.id.questionLayout).setVisibility(View.INVISIBLE);
		hintLayout.setVisibility(View.INVISIBLE);
		findViewById(R.id.buttonsLayout).setVisibility(View.INVISIBLE);
	}

	/**
	 * Only screen numbers 111 and 112 set the narration, polygon and answer: 111 gives a
	 * five-vertex shape with five answer lines, and 112 a four-vertex shape with two.
	 */
	private void initScreen() {
		switch (screenNo) {
		case 111:
			mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc11";
			shapeCoords = new Integer[][] { { 480, 96 }, { 672, 240 },
					{ 576, 432 }, { 336, 432 }, { 288, 192 } };
			ansCoords = new int[][] { { 480, 96 }, { 576, 432 },
					{ 480, 96 }, { 336, 432 }, { 672, 240 },
					{ 336, 432 }, { 672, 240 }, { 288, 192 },
					{ 576, 432 }, { 288, 192 } };
			// Hides the second hint set, leaving only the first for this screen.
			ViewHelper.setChildVisibility(this, R.id.imageViewHandHint2,
					View.INVISIBLE, R.id.hintLayout2, View.INVISIBLE);
			break;
		case 112:
			mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc12";
			shapeCoords = new Integer[][] { { 480, 96 }, { 624, 432 },
					{ 480, 336 }, { 336, 432 } };
			ansCoords = new int[][] { { 480, 96 }, { 480, 336 },
					{ 624, 432 }, { 336, 432 } };
			ViewHelper.setChildVisibility(this, R.id.imageViewHandHint1,
					View.INVISIBLE, R.id.hintLayout1, View.INVISIBLE);
			TextView text = (TextView) findViewById(R.id.textViewQuadQues);
			text.setText(ctx.getResources().getString(R.string.t1Screen12_ques));
			break;
		}

		// Both arrays go through mathUtilObj after being chosen, so the touch checks and the
		// answer drawing use the returned arrays rather than the literals above.
		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);
		ansCoords = mathUtilObj.returnIntArr(ansCoords);
	}

	private void enableDisableViews(boolean enabled) {
		imgVwSubmit.setEnabled(enabled);
		canvasLayout.setEnabled(enabled);
	}

	/**
	 * Turns a press, drag and release on the canvas into a candidate diagonal, previewing it
	 * during the drag and validating it on release.
	 */
	class MyTouchListenerCanvas implements OnTouchListener {

		public MyTouchListenerCanvas() {

		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();
				// Snap the touch point to the grid
				startX = (startX - (startX % BLOCK_SIZE));
				startY = (startY - (startY % BLOCK_SIZE));
				// Cleared first so a touch away from every vertex starts no stroke; for example, a
				// touch at (470, 100) has already been snapped to (432, 96) above.
				isCreateLine = false;
				// A snapped point within one block of a vertex jumps onto it: (432, 96) lies in x
				// [432, 528) and y [48, 144) around a vertex at (480, 96), so the stroke starts
				// exactly there.
				for (int i = 0; i < shapeCoords.length; i++) {
					if ((startX >= (shapeCoords[i][0] - BLOCK_SIZE))
							&& (startX < (shapeCoords[i][0] + BLOCK_SIZE))
							&& (startY >= (shapeCoords[i][1] - BLOCK_SIZE))
							&& (startY < (shapeCoords[i][1] + BLOCK_SIZE))) {
						startX = shapeCoords[i][0];
						startY = shapeCoords[i][1];
						isCreateLine = true;
						lineId = lineId + 1;
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				// Remembered so that a stroke that began on a vertex but fails below can be told
				// apart from a tap that never started one.
				boolean wasCreateLine = isCreateLine;
				if (isCreateLine) {
					// The preview left by the drag is dropped from both the map and the canvas; a
					// valid stroke is drawn again under the same id below.
					lineValsMap.remove(lineId);
					canvasLayout.removeView(findViewById(lineId));
					isCreateLine = false;
					isExistLine = false;
					// The release counts only if the snapped end equals some vertex exactly and is
					// not the start vertex itself.
					for (int i = 0; i < shapeCoords.length; i++) {
						if ((endX == shapeCoords[i][0])
								&& (endY == shapeCoords[i][1])
								&& !((endX == startX) && (endY == startY)))
							isCreateLine = true;
					}
				}
				// Rejects sides of the polygon and lines already drawn, in either direction.
				isExistLine = checkLineExistence();
				if (isCreateLine && !isExistLine)
					createLine(lineId, diagColor);
				// A stroke that started on a vertex but did not end on another one is reported as
				// not joining two vertices.
				if (wasCreateLine && !isCreateLine)
					createToast("This is not a diagonal because it does not join two vertices.");
				// Both a side and a repeat of an already drawn line produce this second message.
				if (isExistLine)
					createToast("This is not a diagonal. A diagonal must join non-consecutive vertices.");
				// Cleared so the next drag does not try to remove a line before its first preview
				// exists.
				firstMove = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// Unlike the touch-down point, the end is snapped to multiples of BLOCK_SIZE
				// converted through getDpAsPixelX.
				endX = (int) event.getX();
				endY = (int) event.getY();

				// Each move replaces the previous preview: the old view with this lineId is
				// removed before the new one is added.
				if (firstMove && isCreateLine)
					canvasLayout.removeView(findViewById(lineId));

				endX = (endX - (endX % ResourceUtil.getDpAsPixelX(BLOCK_SIZE)));
				endY = (endY - (endY % ResourceUtil.getDpAsPixelX(BLOCK_SIZE)));
				// createLine also writes this preview into lineValsMap, and ACTION_UP removes that
				// entry again.
				if (isCreateLine)
					createLine(lineId, diagColor);
				firstMove = true;
				break;
			}
			// Always consumes the event; returning true on ACTION_DOWN is what lets the canvas
			// receive the move and up events of the same gesture.
			return true;
		}
	}

	/**
	 * Adds a line view from the current start to the current end under the given id and stores its
	 * endpoints in lineValsMap under that id, replacing any entry with the same id.
	 */
	private void createLine(int lineId2, int color) {
		drawLine = new DrawLine(ctx, startX, startY, endX, endY, color,
				ResourceUtil.getDpAsPixelX(2));
		drawLine.setId(lineId2);
		canvasLayout.addView(drawLine);
		Integer[] shapeValues = { startX, startY, endX, endY };
		lineValsMap.put(lineId2, shapeValues);
	}

	// True when the current line is a side of the shape or has already been drawn
	private boolean checkLineExistence() {
		boolean lineExists = false;

		// Side i joins vertex i to vertex i+1, and the last vertex closes back to vertex 0; with
		// five vertices the sides are 0-1, 1-2, 2-3, 3-4 and 4-0, each checked in both directions.
		for (int i = 0; i < shapeCoords.length; i++) {
			if (i < (shapeCoords.length - 1)) {
				if (((startX == shapeCoords[i][0]) && (startY == shapeCoords[i][1]))
						&& ((endX == shapeCoords[i + 1][0]) && (endY == shapeCoords[i + 1][1])))
					lineExists = true;
				else if (((endX == shapeCoords[i][0]) && (endY == shapeCoords[i][1]))
						&& ((startX == shapeCoords[i + 1][0]) && (startY == shapeCoords[i + 1][1])))
					lineExists = true;
			} else {
				if (((startX == shapeCoords[i][0]) && (startY == shapeCoords[i][1]))
						&& ((endX == shapeCoords[0][0]) && (endY == shapeCoords[0][1])))
					lineExists = true;
				if (((endX == shapeCoords[i][0]) && (endY == shapeCoords[i][1]))
						&& ((startX == shapeCoords[0][0]) && (startY == shapeCoords[0][1])))
					lineExists = true;
			}
		}

		// Drawn lines are searched only when the stroke is not a side; swapped endpoints count as
		// the same line.
		if (!lineExists) {
			for (Map.Entry<Integer, Integer[]> entry : lineValsMap.entrySet()) {
				Integer[] values = entry.getValue();

				if (((startX == values[0]) && (startY == values[1]))
						&& ((endX == values[2]) && (endY == values[3])))
					lineExists = true;
				if (((startX == values[2]) && (startY == values[3]))
						&& ((endX == values[0]) && (endY == values[1])))
					lineExists = true;
			}
		}

		return lineExists;

	}

	/**
	 * Handles every button and overlay tap by view id; drawing is switched off while the feedback
	 * popup or the answer panel is open and switched back on when it closes.
	 */
	class MyclickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case (R.id.textViewCloseToast):
				AnimResourceUtil.fadeView(toastLayout, 1f, 0f, 300, 0);
				AnimResourceUtil.transFadeView(toastPopup, 1f, 0f, 0,
						0, 0, 60, 200, 0, false);
				break;
			case (R.id.textViewShowAns):
				AnimResourceUtil.scaleFadeView(
						ansLayout, 480, 270,
						0, 1, 200);
				homeIcon.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				canvasLayout.setEnabled(false);

				if (ansLayout.getChildCount() == 4)
					showAns();
				break;

			case (R.id.imageViewHomeIcon):
				homeIcon.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				AnimResourceUtil.scaleFadeView(
						ansLayout, 480, 270,
						1, 0, 200);
				canvasLayout.setEnabled(true);
				break;

			case (R.id.textViewReset):
				// Confirmation is asked only when something has been drawn; with no lines the tap
				// does nothing.
				if (lineValsMap.size() > 0) {
					dispDialogBox();
				}
				break;
			case (R.id.imageViewInfoIcon):
				AnimResourceUtil.scaleFadeView(
						hintLayout, 41, hintLayout.getHeight() - 41,
						0, 1, 200);
				hintLayout.setEnabled(true);
				break;

			case (R.id.feedbackLayout):
				AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f,
						0, 0, 0, 60, 200, 0, false);

				imgVwSubmit.setEnabled(true);
				canvasLayout.setEnabled(true);
				break;

			case (R.id.imageViewSubmit):
				feedbackLayout.setVisibility(View.VISIBLE);
				String fbText = "";
				boolean isCorrect = false;
				int reqLines = 0;

				// A five-vertex polygon has 5·(5−3)/2 = 5 diagonals and a four-vertex one has
				// 4·(4−3)/2 = 2; every screen other than 111 expects 2.
				if (screenNo == 111)
					reqLines = 5;
				else
					reqLines = 2;

				// Only the count is compared; this relies on the release checks having already
				// rejected sides, repeats and lines that do not end on a vertex.
				if (lineValsMap.size() == reqLines) {
					isCorrect = true;
					fbText = getResources().getString(R.string.positive_fb);
				} else {
					isCorrect = false;
					fbText = "That is incorrect. You have not drawn all the diagonals.";
				}

				int bgColor = isCorrect ? getResources().getColor(
						R.color.l03_feedbackbg_correct) : getResources()
						.getColor(R.color.l03_feedbackbg_incorrect);

				// After a correct answer the feedback overlay is disabled, so tapping it no longer
				// closes the popup or turns drawing back on.
				if (isCorrect) {
					findViewById(R.id.textViewFeedBackHint).setVisibility(
							View.INVISIBLE);
					feedbackLayout.setEnabled(false);
				}

				txtVwAns.setBackgroundColor(bgColor);
				AnimResourceUtil.fadeView(feedbackLayout, 0f, 1f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 0f, 1f,
						0, 60, 0, 0, 300, 0, false);
				txtVwAns.setText(fbText);

				// Submit and drawing stay off until the feedback overlay is tapped after a wrong
				// answer, or until the screen is reset.
				imgVwSubmit.setEnabled(false);
				canvasLayout.setEnabled(false);
				break;
			case (R.id.hintLayout):
				AnimResourceUtil.scaleFadeView(
						hintLayout, 41, hintLayout.getHeight() - 41,
						1, 0, 200);
				hintLayout.setEnabled(false);
				break;
			}
		}
	}

	/**
	 * Asks for confirmation before clearing; the positive button runs resetValues and the negative
	 * one only closes the dialog.
	 */
	public void dispDialogBox() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
		dialogBuilder.setIcon(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, dialogBuilder);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, dialogBuilder);
		dialogBuilder.setPositiveButton(ctx.getResources().getString(
				R.string.alert_txtpositive), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				resetValues();
			}
		});
		dialogBuilder.setNegativeButton(ctx.getResources().getString(
				R.string.alert_txtnegative), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		AlertDialog alert = dialogBuilder.create();
		alert.show();
	}

	/**
	 * Returns to the state before any line was drawn: ids restart at 1000, every view in
	 * canvasLayout is removed and the map is emptied. Submit and drawing work again even after a
	 * correct answer.
	 */
	private void resetValues() {
		lineId = 1000;
		canvasLayout.removeAllViews();
		lineValsMap.clear();

		imgVwSubmit.setEnabled(true);
		canvasLayout.setEnabled(true);
	}

	/**
	 * Thickens a text button's outline from 1 dp to 2 dp while pressed and restores it on release;
	 * returning false leaves the click to MyclickListener.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mathUtilObj.fillRoundRectStroked(
						v,
						0,
						hlColor, ResourceUtil.getDpAsPixelX(2),
						ResourceUtil.getDpAsPixelX(16));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(
						v,
						0,
						hlColor, ResourceUtil.getDpAsPixelX(1),
						ResourceUtil.getDpAsPixelX(16));
			} else
				return false;
			return false;
		}

	}

	/**
	 * Draws one answer line for each pair of consecutive entries in ansCoords, then draws the
	 * polygon outline last.
	 */
	private void showAns() {
		for (int i = 0; i < ansCoords.length; i += 2) {
			canvasObj.createLine(ctx, ansLayout, new int[][] {
					ansCoords[i], ansCoords[i + 1]
			}, diagColor, 2);
		}
		canvasObj.createAndReturnStrokeShape(ctx, ansLayout, shapeCoords,
				lineColor, 2);
	}

	/**
	 * Shows the message popup; it stays open until textViewCloseToast is tapped, because a tap on
	 * toastLayout itself matches no case in MyclickListener.
	 */
	private void createToast(String text) {
		AnimResourceUtil.fadeView(toastLayout, 0f, 1f, 300, 0);
		AnimResourceUtil.transFadeView(toastPopup, 0f, 1f, 0,
				60, 0, 0, 300, 0, false);
		txtVwToast.setText(text);
	}

	/**
	 * Only registers cleanup: when the screen is destroyed, this view is disposed and the media
	 * player is released.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
}
