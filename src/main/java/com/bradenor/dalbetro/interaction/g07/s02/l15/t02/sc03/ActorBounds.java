/*
 * A scene2d Image with no drawable that carries its own Rectangle, seeded from the actor's values
 * at construction and changed only through setWidthHight and setXY.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc03;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ActorBounds extends Image {
    public Rectangle bounds = new Rectangle(this.getX(), this.getY(), this.getWidth(),this.getHeight());
    public ActorBounds() {
        super((Drawable) null);
    }
    public Rectangle getBounds(){
        return bounds;
    }
    public void setWidthHight(float w , float h){
        bounds.setSize(w,h);
    }
    public void setXY(float x , float y){
        setPosition(x,y);
        // The actor keeps the float position, but the rectangle gets it truncated toward zero, so
        // 12.7 is stored as 12.
        bounds.setX((int)x);
        bounds.setY((int)y);
    }


}
