/*
 * Runs a scrolling scene of three horizontal layers drawn with one SpriteBatch: a far bush strip,
 * a row of randomly chosen objects, and a near bush strip. The constructor fills each list. After
 * that the caller calls updateDynamicObj each frame with the frame time and a signed speed, which
 * moves every layer and spawns or recycles items. It also calls drawDynamicObj inside an open
 * batch, which paints the layers back to front. The sign of the speed decides direction: a
 * positive speed moves items right and spawns new objects on the left, while a negative or zero
 * speed spawns them on the right. The shared dynamicObjTextureRegion field holds only the most
 * recently created item.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc09;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class DynamicGameObject
{
    /**
     * Middle-layer objects. A random spawn adds only while fewer than 10 are held, so the list
     * stays at most 10 long.
     */
    public ArrayList<DynamicObjTextureRegion> spriteArrayList   = new ArrayList<DynamicObjTextureRegion>();

    /**
     * Near bush tiles, started at x -999, 0 and 999 and recycled one for one, so the count stays
     * at three.
     */
    public ArrayList<DynamicObjTextureRegion> spriteBgArrayList = new ArrayList<DynamicObjTextureRegion>();

    public TextureRegion texRegionObj1, texRegionObj2, texRegionObj3, texRegionObj4;

    public SpriteBatch batch;

    public TextureRegion dynamicBushBgTxtReg;

    public TextureRegion dynamicBushBgTxtRegFar;

    public long createTime;

    public int listSize;

    public DynamicObjTextureRegion dynamicObjTextureRegion;

    /**
     * Milliseconds to wait after createTime before the next spawn; each spawn resets it from the
     * texture chosen, from 1000 to 2500.
     */
    public int gapeTime = 3000;

    public ArrayList<DynamicObjTextureRegion> spriteBgArrayListFar = new ArrayList<DynamicObjTextureRegion>();

    public DynamicGameObject(TextureRegion texRegionObj1, TextureRegion texRegionObj2,
            TextureRegion texRegionObj3, TextureRegion texRegionObj4, SpriteBatch batch,
            TextureRegion dynamicBushBgTxtReg, TextureRegion dynamicBushBgTxtRegFar)
    {
        this.texRegionObj1 = texRegionObj1;
        this.texRegionObj2 = texRegionObj2;
        this.texRegionObj3 = texRegionObj3;
        this.texRegionObj4 = texRegionObj4;
        this.batch = batch;
        this.dynamicBushBgTxtReg = dynamicBushBgTxtReg;
        this.dynamicBushBgTxtRegFar = dynamicBushBgTxtRegFar;
        // createDynamicObject also stamps createTime and gapeTime, which starts the spawn timer
        // checked by updateDynamicObj.
        creteDefaultDynamicObject();
        createDynamicObject();
        createDynamicBush();
        createDynamicBushFar();
    }

    private void createDynamicBush()
    {
        dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);
        dynamicObjTextureRegion.x = (-999f);
        spriteBgArrayList.add(dynamicObjTextureRegion);

        dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);
        dynamicObjTextureRegion.x = 0;
        spriteBgArrayList.add(dynamicObjTextureRegion);

        dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);
        dynamicObjTextureRegion.x = 999f;
        spriteBgArrayList.add(dynamicObjTextureRegion);
    }

    private void createDynamicBushFar()
    {
        dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);
        dynamicObjTextureRegion.x = (-999f);
        spriteBgArrayListFar.add(dynamicObjTextureRegion);

        dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);
        dynamicObjTextureRegion.x = 0;
        spriteBgArrayListFar.add(dynamicObjTextureRegion);

        dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);
        dynamicObjTextureRegion.x = 999f;
        spriteBgArrayListFar.add(dynamicObjTextureRegion);
    }

    /**
     * Picks one of the four textures at random and places a new object at x -300, left of the row.
     * It sets the wait before the next spawn from that choice; for example, texture 2 gives 1000
     * ms. createTime and gapeTime change even when the list already holds 10 and the object is
     * dropped.
     */
    private void createDynamicObject()
    {
        int randomNumber = MathUtils.random(1, 4);

        createTime = System.currentTimeMillis();
        switch (randomNumber)
        {

        case 1:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj1);
            dynamicObjTextureRegion.x = (-300f);
            gapeTime = 2000;
            if(spriteArrayList.size() < 10)
                spriteArrayList.add(dynamicObjTextureRegion);
            break;
        case 2:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj2);
            dynamicObjTextureRegion.x = (-300f);
            gapeTime = 1000;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        case 3:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj3);
            dynamicObjTextureRegion.x = (-300f);
            gapeTime = 2200;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        case 4:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj4);
            dynamicObjTextureRegion.x = (-300f);
            gapeTime = 2500;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        default:
            break;
        }
    }

    /**
     * Works like createDynamicObject but places the new object at x 1600, for a row moving left.
     */
    private void createDynamicObjectRight()
    {
        int randomNumber = MathUtils.random(1, 4);

        createTime = System.currentTimeMillis();
        switch (randomNumber)
        {

        case 1:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj1);
            dynamicObjTextureRegion.x = (1600f);
            gapeTime = 2000;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        case 2:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj2);
            dynamicObjTextureRegion.x = (1600f);
            gapeTime = 1000;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        case 3:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj3);
            dynamicObjTextureRegion.x = (1600f);
            gapeTime = 2200;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        case 4:
            dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj4);
            dynamicObjTextureRegion.x = (1600f);
            gapeTime = 2500;
			if(spriteArrayList.size() < 10)
				spriteArrayList.add(dynamicObjTextureRegion);
            break;
        default:
            break;
        }
    }

    /**
     * Seeds the row with two objects at x 300 and 800, added without the size check.
     */
    private void creteDefaultDynamicObject()
    {
        dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj1);
        dynamicObjTextureRegion.x = 300;
        spriteArrayList.add(dynamicObjTextureRegion);

        dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj4);
        dynamicObjTextureRegion.x = 800;
        spriteArrayList.add(dynamicObjTextureRegion);
    }

    public void drawDynamicObj()
    {
        Gdx.app.log("arv", "drawDynamicObj");
        // Far tiles are drawn first at y 190, the objects at y 200 over them, and near tiles last
        // at y 180, so near tiles are painted over both.
        for (int i = 0; i < spriteBgArrayListFar.size(); i++)
        {
            batch.draw(spriteBgArrayListFar.get(i), spriteBgArrayListFar.get(i).x, 190);
        }

        for (int i = 0; i < spriteArrayList.size(); i++)
        {
            batch.draw(spriteArrayList.get(i), spriteArrayList.get(i).x, 200);
        }

        for (int i = 0; i < spriteBgArrayList.size(); i++)
        {
            batch.draw(spriteBgArrayList.get(i), spriteBgArrayList.get(i).x, 180);
        }
    }

    /**
     * Moves each near tile by deltaTime * TRANSLATE_FACTOR while x stays within (-1010, 1100). A
     * tile outside that range is swapped for a fresh one on the opposite side, so the strip wraps.
     * For example, with a negative speed a tile reaching x -1012 is removed and a new tile is
     * appended at 1010.
     */
    public void updateDynamicBush(float deltaTime,float TRANSLATE_FACTOR)
    {
        for (int i = 0; i < spriteBgArrayList.size(); i++)
        {
            float temp_x = spriteBgArrayList.get(i).x;

            if (temp_x > (-1010f) && temp_x < 1100)
            {
                spriteBgArrayList.get(i).x += deltaTime * TRANSLATE_FACTOR;
            }
            else
            {
                temp_x = spriteBgArrayList.get(i).x;
                spriteBgArrayList.remove(i);
                // Stepping back stops the element that shifted into slot i from being skipped. The
                // replacement is appended at the end, so this same pass also moves it.
                i--;
                if (temp_x <= (-1010f))
                {
                	dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);
                    dynamicObjTextureRegion.x = 1010f;
                    spriteBgArrayList.add(dynamicObjTextureRegion);
                }
                else if (temp_x >= 1100)
                {
                	dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);
                	dynamicObjTextureRegion.x = (-1000f);
                    spriteBgArrayList.add(dynamicObjTextureRegion);
                }
            }
        }
    }

    /**
     * Uses the same wrapping as updateDynamicBush, but tiles move at 0.6 of the speed. For
     * example, speed 200 and deltaTime 0.05 move a far tile 6 units against 10 for a near tile.
     */
    public void updateDynamicBushFar(float deltaTime,float TRANSLATE_FACTOR)
    {
        for (int i = 0; i < spriteBgArrayListFar.size(); i++)
        {
            float temp_x = spriteBgArrayListFar.get(i).x;

            if (temp_x > (-1010f) && temp_x < 1100)
            {
                spriteBgArrayListFar.get(i).x += (deltaTime * TRANSLATE_FACTOR * 0.6f);
            }
            else
            {
                temp_x = spriteBgArrayListFar.get(i).x;
                spriteBgArrayListFar.remove(i);
                i--;
                if (temp_x <= (-1010f))
                {
                	dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);
                    dynamicObjTextureRegion.x = 1010f;
                    spriteBgArrayListFar.add(dynamicObjTextureRegion);
                }
                else if (temp_x >= 1100)
                {
                	dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);
                	dynamicObjTextureRegion.x = (-1000f);
                    spriteBgArrayListFar.add(dynamicObjTextureRegion);
                }
            }
        }
    }

    /**
     * Advances both bush layers, then spawns an object once more than gapeTime ms have passed
     * since the last spawn. It then moves objects at 0.8 of the speed and drops any outside (-500,
     * 1700).
     */
    public void updateDynamicObj(float deltaTime,float TRANSLATE_FACTOR)
    {
        Gdx.app.log("arv", "updateDynamicObj Timeee" + (System.currentTimeMillis() - createTime));
        updateDynamicBush(deltaTime, TRANSLATE_FACTOR);

        updateDynamicBushFar(deltaTime, TRANSLATE_FACTOR);

        // A speed of 0 takes the right-side branch, spawning at 1600 while nothing moves.
        if ((System.currentTimeMillis() - createTime) > gapeTime)
        {
            if(TRANSLATE_FACTOR > 0)
                createDynamicObject();
            else
                createDynamicObjectRight();
        }


        listSize = spriteArrayList.size();
        for (int i = 0; i < listSize; i++)
        {
            float temp_x = spriteArrayList.get(i).x;

            if (temp_x > (-500f) && temp_x < 1700)
            {
                spriteArrayList.get(i).x += (deltaTime * TRANSLATE_FACTOR * 0.8f);
            }
            else
            {
                spriteArrayList.remove(i);
                i--;
                // Refreshing listSize after a removal keeps the loop bound equal to the shorter
                // list.
                listSize = spriteArrayList.size();
            }

        }
    }
}
