package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/* 
 *  View/Actor Accessor Class implementations
 *
 *  @description Accessors of View/Actor reside here that
 *               supports following types
 *               Animation Type
 *               1) POS_XY
 *               2) CPOS_XY
 *               3) SCALE_XY
 *               4) ROTATION
 *               5) OPACITY
 *               6) TINT
*/

/** Label accessor class implements TweenAccessor Interface from Tween Engine. */
public class LabelAccessors implements TweenAccessor<Label>
{
	/** Position (x, y) public static final int. */
	public static final int POS_XY = 1;
	
	/** Source Center Position (x, y) public static final int. */
	public static final int CPOS_XY = 2;
	
	/** Scale (x, y) public static final int. */
	public static final int SCALE_XY = 3;
	
	/** Rotation public static final int. */
	public static final int ROTATION = 4;
	
	/** Opacity/Alpha public static final int. */
	public static final int OPACITY = 5;
	
	/** Tint (r, g, b) public static final int. */
	public static final int TINT = 6;
	
	/** 
	 * Gets the values.
	 *
	 * @param target the target
	 * @param tweenType the tween type
	 * @param returnValues the return values
	 * @return the number of values written, or -1 for an unknown tween type
	 */
	@Override
	public int getValues(Label target, int tweenType, float[] returnValues)
    {
        // The return value tells the tween engine how many slots were filled, and -1 marks an
        // unknown type. returnValues must hold at least 3 floats for TINT.
        switch (tweenType)
        {
        	case POS_XY: returnValues[0] = target.getX(); returnValues[1] = target.getY(); return 2;
        	
        	// CPOS_XY passes each coordinate through ViewHelper with 2, and setValues uses the
        	// matching Remainder helpers with 2. Keep each pair in step so a get then set leaves
        	// the label where it was.
        	case CPOS_XY: returnValues[0] = ViewHelper.actorWidthOffset(target, 2, target.getX()); 
        				 returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2, target.getY());
        				 return 2;
        				 
        	case SCALE_XY: returnValues[0] = target.getScaleX(); returnValues[1] = target.getScaleY(); return 2;
        	case ROTATION: returnValues[0] = target.getRotation(); return 1;
        	// Only alpha is read here; TINT reads r, g and b separately.
        	case OPACITY: returnValues[0] = target.getColor().a; return 1;
        	case TINT: returnValues[0] = target.getColor().r; returnValues[1] = target.getColor().g; returnValues[2] = target.getColor().b; return 3;
        	default: return -1;
        }
    }

	/** 
	 * Sets the values.
	 *
	 * @param target the target
	 * @param tweenType the tween type
	 * @param newValues the new values
	 */
	@Override
	public void setValues(Label target, int tweenType, float[] newValues) 
	{
		// Each case must write exactly the slots that getValues reports for the same type.
		switch (tweenType)
        {
			case POS_XY: target.setPosition(newValues[0], newValues[1]); break;
			
			case CPOS_XY: target.setPosition(ViewHelper.actorWidthRemainder(target, 2, newValues[0]),
									 ViewHelper.actorHeightRemainder(target, 2, newValues[1])); break;
			
			case SCALE_XY: target.setScale(newValues[0], newValues[1]); break;
			case ROTATION: target.setRotation(newValues[0]); break;
			case OPACITY:
			{
				// r, g and b are kept and only alpha is replaced, so OPACITY and TINT tweens on
				// one label don't overwrite each other's channels.
				Color color = target.getColor();
				color.set(color.r, color.g, color.b, newValues[0]);
				target.setColor(color);
				break;
			}
			case TINT:
			{
				Color color = target.getColor();
				// Alpha is kept, so a tint tween does not change opacity.
				color.set(newValues[0], newValues[1], newValues[2], color.a);
				target.setColor(color);
				break;
			}
			// Unknown types are ignored here, matching the -1 that getValues returns for them.
			default: break;
        }
	}
}
