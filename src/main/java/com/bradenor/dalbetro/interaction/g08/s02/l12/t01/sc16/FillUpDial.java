package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.text.DecimalFormat;

/**
 * Draws a round dial whose ring fills in proportion to a value, with an optional centred title and
 * value text. It needs a ShapeRenderer; the text also needs a font and a batch.
 */
public class FillUpDial {

	public float dialOuterRadius = 0.000f;
	public float dialMiddleRadius = 0.000f;
	public float dialInnerRadius = 0.000f;

	public Color dialColor = new Color(0.13333334f, 0.13333334f, 0.13333334f, 1f);// The color
	// of the
	// dial
	public Color fillColor = new Color(1f, 0.93333334f, 0f, 1f);// The color of the
	// fill up

	public Color dialNameColor = new Color(1f, 1f, 1f, 1f);// The color of the
	// title of the
	// dial

	public String dialName = null;// The title of the dial

	public boolean displayDialValue = false;// Set this boolean variable to true
	// to have the value
	// displayed

	public String valueUnits = null;// Sets the value units
	// For eg:: Set it as km/h for the speedometer
	// and it will display the
	// unit along with the value

	public DecimalFormat unitsFormat = null;// Stored DecimalFormat for the units

	public float minScale = 0.000f;// The value of the minimum scale of the dial
	public float maxScale = 100.000f;// The value of the maximum scale of the
										// dial

	public float dialStartAngle = 225f;// Dial starting angle
	/**
	 * The defaults 225 to 0 give a sweep of -225 degrees, which runs clockwise.
	 */
	public float dialEndAngle = 0f;// Dial ending angle

	public BitmapFont font = null;
	public GlyphLayout dialNameLay = new GlyphLayout();
	public GlyphLayout sppedValuLay = new GlyphLayout();

	public SpriteBatch batch = null;
	public ShapeRenderer shapeRenderer = null;

	public FillUpDial() {
		super();
	}

	public FillUpDial(float outerRadius, float middleRadius, float innerRadius) {
		super();
		this.dialOuterRadius = outerRadius;
		this.dialMiddleRadius = middleRadius;
		this.dialInnerRadius = innerRadius;
	}

	public FillUpDial(float outerRadius, float middleRadius, float innerRadius, Color dialColor, Color fillColor) {
		super();
		this.dialOuterRadius = outerRadius;
		this.dialMiddleRadius = middleRadius;
		this.dialInnerRadius = innerRadius;
		this.dialColor = dialColor;
		this.fillColor = fillColor;
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public Color getDialColor() {
		return dialColor;
	}

	public float getDialEndAngle() {
		return dialEndAngle;
	}

	/**
	 * @return the dialInnerRadius
	 */
	public float getDialInnerRadius() {
		return dialInnerRadius;
	}

	/**
	 * @return the dialMiddleRadius
	 */
	public float getDialMiddleRadius() {
		return dialMiddleRadius;
	}

	public String getDialName() {
		return dialName;
	}

	public Color getDialNameColor() {
		return dialNameColor;
	}

	/**
	 * @return the dialOuterRadius
	 */
	public float getDialOuterRadius() {
		return dialOuterRadius;
	}

	public float getDialStartAngle() {
		return dialStartAngle;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public BitmapFont getFont() {
		return font;
	}

	public float getMaxScale() {
		return maxScale;
	}

	public float getMinScale() {
		return minScale;
	}

	public ShapeRenderer getShapeRenderer() {
		return shapeRenderer;
	}

	public String getValueUnits() {
		return valueUnits;
	}

	public boolean isDisplayDialValue() {
		return displayDialValue;
	}

	/**
	 * This renders the dial at the specified center position and the dial will
	 * move with respect to the value passed
	 * 
	 * @param x:
	 *            X coordinate of the center in the screen space.
	 * @param y:
	 *            Y coordinate of the center in the screen space.
	 * @param value:
	 *            The value to which the dial value needs to be portrayed.
	 * @throws Exception
	 */
	public void renderDial(float x, float y, float value) throws Exception {
		// Begins and ends its own ShapeRenderer and SpriteBatch, so it must not be called while
		// either is already drawing.
		if (shapeRenderer != null) {
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			shapeRenderer.setColor(dialColor);
			// Draw order matters: outer disc, fill arc, then inner disc on top. This leaves only
			// the ring of the arc between the inner and middle radii visible.
			shapeRenderer.circle(x, y, dialOuterRadius, 360);

			shapeRenderer.setColor(fillColor);
			// The fraction is (value - minScale) / (maxScale - minScale), and maxScale must
			// differ from minScale. Example with the defaults: value 50
			// gives -225 * 50 / 100 = -112.5 degrees.
			float fillAngle = (dialEndAngle - dialStartAngle) * ((value - minScale) / (maxScale - minScale));
			shapeRenderer.arc(x, y, dialMiddleRadius, dialStartAngle, fillAngle, 360);

			shapeRenderer.setColor(dialColor);
			shapeRenderer.circle(x, y, dialInnerRadius, 360);

			shapeRenderer.end();

			// Title and value are drawn only when dialName is set. A missing font or batch throws
			// after the shapes have already been drawn.
			if (dialName != null) {
				if (font == null) {
					throw new Exception("Set font for the text to be displayed.");
				} else if (batch == null) {
					throw new Exception("Set SpriteBatch to display text.");
				} else {
					batch.begin();
					font.setColor(dialNameColor);

					dialNameLay.setText(font, dialName);
					float tlw = dialNameLay.width;
					float tlh = dialNameLay.height;

					// font.draw takes y as the top of the text, so adding half the height centres
					// the title on y.
					font.draw(batch, dialName, x - tlw / 2.0f, y + tlh / 2.0f);
					float val = (value);
					// The value is truncated to an int (49.9 shows as 49) and placed 1.15 title
					// heights below y.
					if (displayDialValue) {
						sppedValuLay.setText(font,
								ViewHelper.concatIntStringBuilder((int) val, " ").append(valueUnits == null ? "" : valueUnits).toString());
						float valsw = sppedValuLay.width;

						font.draw(batch,
								ViewHelper.concatIntStringBuilder((int) val, " ").append(valueUnits == null ? "" : valueUnits).toString(),
								x - valsw / 2.0f, y - tlh * 1.15f);
					}
					batch.end();
				}
			}
		} else {
			throw new Exception("No ShapeRenderer has been set.");
		}
	}

	public void setBatch(SpriteBatch assginBatch) {
		this.batch = assginBatch;
	}

	public void setDialColor(Color dialColor) {
		this.dialColor = dialColor;
	}

	public void setDialEndAngle(float dialEndAngle) {
		this.dialEndAngle = dialEndAngle;
	}

	/**
	 * @param dialInnerRadius
	 *            the dialInnerRadius to set
	 */
	public void setDialInnerRadius(float dialInnerRadius) {
		this.dialInnerRadius = dialInnerRadius;
	}

	/**
	 * @param dialMiddleRadius
	 *            the dialMiddleRadius to set
	 */
	public void setDialMiddleRadius(float dialMiddleRadius) {
		this.dialMiddleRadius = dialMiddleRadius;
	}

	public void setDialName(String dialName) {
		this.dialName = dialName;
	}

	public void setDialNameColor(Color dialNameColor) {
		this.dialNameColor = dialNameColor;
	}

	/**
	 * @param dialOuterRadius
	 *            the dialOuterRadius to set
	 */
	public void setDialOuterRadius(float dialOuterRadius) {
		this.dialOuterRadius = dialOuterRadius;
	}

	public void setDialStartAngle(float dialStartAngle) {
		this.dialStartAngle = dialStartAngle;
	}

	public void setDisplayDialValue(boolean displayDialValue) {
		this.displayDialValue = displayDialValue;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	public void setFont(BitmapFont assignFont) {
		this.font = assignFont;
	}

	public void setMaxScale(float maxScale) {
		this.maxScale = maxScale;
	}

	public void setMinScale(float minScale) {
		this.minScale = minScale;
	}

	public void setShapeRenderer(ShapeRenderer assignedShapeRenderer) {
		this.shapeRenderer = assignedShapeRenderer;
	}

	public void setUnitsFormat(DecimalFormat unitsFormat) {
		this.unitsFormat = unitsFormat;
	}

	public void setValueUnits(String valueUnits) {
		this.valueUnits = valueUnits;
	}

}
