/*
 * Stacks a texture image at the group's origin and a sprite image offset 22 right and 44 up, then
 * moves the whole group to (x, y), keeping the child offsets relative to it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc01;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PullyGroup extends Group {


    public PullyGroup(final Texture tex, Sprite sprite,float x, float y){
        Image img = new Image(tex);
        addActor(img);
         Image img2 = new Image(sprite);
        img2.setPosition(22,44);
        addActor(img2);
        setPosition(x,y);
    }
}
