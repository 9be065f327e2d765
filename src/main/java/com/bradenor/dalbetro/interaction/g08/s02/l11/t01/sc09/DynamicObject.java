/*
 * Spawns and scrolls a row of sprites to the right. Every 2000 ms a copy of one of four template
 * sprites is added at the left edge, each frame all copies move right, and copies past the right
 * edge are removed. drawDynamicObj draws the current copies into the batch, which the caller must
 * already have begun.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc09;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class DynamicObject
{
    public ArrayList<Sprite> spriteArrayList = new ArrayList<Sprite>();

    public Sprite spriteObj1, spriteObj2, spriteObj3, spriteObj4;

    public SpriteBatch batch;

    public long createTime,gapeTime;

    public int listSize;

    /**
     * Horizontal speed in units per second, also subtracted in the removal test.
     */
    public final float TRANSLATE_FACTOR = 200;

    public DynamicObject(Sprite spriteObj1, Sprite spriteObj2, Sprite spriteObj3, Sprite spriteObj4, SpriteBatch batch)
    {
        this.spriteObj1 = spriteObj1;
        this.spriteObj2 = spriteObj2;
        this.spriteObj3 = spriteObj3;
        this.spriteObj4 = spriteObj4;
        this.batch = batch;
        createDynamicObject();
    }

    /**
     * The template's position and centre origin are set before copying, so the new Sprite starts
     * at (-250, 200) with that origin; the template itself is left at that spot.
     */
    private void createDynamicObject()
    {
        int randomNumber = MathUtils.random(1, 4);

        createTime = System.currentTimeMillis();
        switch (randomNumber)
        {

        case 1:
            spriteObj1.setPosition((-250f), 200);
            spriteObj1.setOrigin(spriteObj1.getWidth()/2, spriteObj1.getHeight()/2);
            spriteArrayList.add(new Sprite(spriteObj1));
            break;
        case 2:
            spriteObj2.setPosition((-250f), 200);
            spriteObj2.setOrigin(spriteObj2.getWidth()/2, spriteObj2.getHeight()/2);
            spriteArrayList.add(new Sprite(spriteObj2));
            break;
        case 3:
            spriteObj3.setPosition((-250f), 200);
            spriteObj3.setOrigin(spriteObj3.getWidth()/2, spriteObj3.getHeight()/2);
            spriteArrayList.add(new Sprite(spriteObj3));
            break;
        case 4:
            spriteObj4.setPosition((-250f), 200);
            spriteObj4.setOrigin(spriteObj4.getWidth()/2, spriteObj4.getHeight()/2);
            spriteArrayList.add(new Sprite(spriteObj4));
            break;
        default:
            break;
        }

    }

    public void drawDynamicObj()
    {
        for (int i = 0; i < spriteArrayList.size() && spriteArrayList.size() >0; i++)
        {
            spriteArrayList.get(i).draw(batch);
        }
    }

    /**
     * Movement uses Gdx.graphics.getDeltaTime() as the frame time. A sprite stays while x - 200 <
     * 1024, so it is removed once x reaches 1224; for example, x 1230 gives 1030 and is removed.
     */
    public void updateDynamicObj(float deltaTime)
    {
        if (System.currentTimeMillis() - createTime > 2000)
        {
            createDynamicObject();
        }

        listSize = spriteArrayList.size();
        for (int i = 0; i < listSize; i++)
        {
            if(spriteArrayList.get(i).getX()-TRANSLATE_FACTOR < 1024 )
            {
                spriteArrayList.get(i).translateX(Gdx.graphics.getDeltaTime() * TRANSLATE_FACTOR );
            }
            else
            {

                Gdx.app.log("arv", "remove :"+spriteArrayList.get(i).getX());
                Gdx.app.log("arv", "ArraySize :" + listSize );
                spriteArrayList.remove(i);
                // Stepping back and refreshing listSize visits the sprite that shifted into slot i
                // and keeps the bound within the list.
                i--;
                listSize = spriteArrayList.size();
                Gdx.app.log("arv", "ArraySize after :"+listSize );
            }
        }
    }

}
