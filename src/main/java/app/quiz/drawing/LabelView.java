/*
 * Draws text labels: either one string at one position, or a list of strings each at the matching
 * position in a parallel list. All text shares one paint, whose colour, alpha, size and optional
 * typeface are set at construction.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;

public class LabelView extends View {
	
	public ArrayList<Integer[]> positions = new ArrayList <Integer[]>();
	public ArrayList <String> labels = new ArrayList <String> ();
	public Paint paint = new Paint();
	
	public boolean singleText;
	public Integer[] position;
	public String text;
	
	public LabelView(Context applicationContext, ArrayList<Integer[]> positions, 
			ArrayList <String> labels, int color, float textSize,
			int alpha) {
		super(applicationContext);

		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(textSize);
		
		// labels.get(i) is drawn at positions.get(i), and each position holds x followed by the
		// text's baseline y.
		this.labels = labels;
		this.positions = positions;
	}
	
	public LabelView(Context applicationContext, ArrayList<Integer[]> positions, 
			ArrayList <String> labels, int color, float textSize,
			int alpha, Typeface font) {
		super(applicationContext);

		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(textSize);
		paint.setTypeface(font);
		
		this.labels = labels;
		this.positions = positions;
	}
	
	
	public LabelView(Context applicationContext, Integer[] textPos, 
			String labelText, int color, float textSize, int alpha,
			Typeface font) {
		super(applicationContext);

		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(textSize);
		paint.setTypeface(font);
		
		singleText = true;
		
		this.position = textPos;
		this.text = labelText;
	}

	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (singleText) {
			canvas.drawText(text, position[0], position[1], paint);
		} else {
			// If the two lists differ in length, nothing is drawn rather than pairing them in
			// part.
			if (labels.size() == positions.size()) {
				for (int i = 0; i < positions.size(); i++) {
					canvas.drawText(labels.get(i), positions.get(i)[0], positions.get(i)[1], paint);
				}
			}
		}
		
	}

	/**
	 * Paint.setColor replaces the constructor's alpha too, and no redraw is requested here, so the
	 * change shows at the next draw.
	 */
	public void setColor(int color) {
		paint.setColor(color);
	}

}
