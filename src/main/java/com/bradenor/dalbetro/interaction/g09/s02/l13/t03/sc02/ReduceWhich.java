/*
 * Builds the virus panel at (407, 8): a captioned background, a virus picture and a scrolling
 * column of further pictures taken from texs2. Index 0 is the separator image, index 1 is the
 * virus picture, and each index from 2 on becomes one list entry.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc02;

import app.gdx.helpers.ViewHelper;
import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ReduceWhich extends Group {
    public ReduceWhich(Array<Texture> texs2, Label.LabelStyle style, Label.LabelStyle whitePara) {
        setPosition(7+200+200, 8);


        Label la = (ViewHelper.addActorAndCreateLabel(this, new Image(TextureUtil.createTexture(390, 406, Color.valueOf("fffde7"), 1f)),
                "Mainly used to treat  viral infections because they \nenter inside the cell and can't be blocked easily.",whitePara));
        // The label the helper returns gets the 390x406 bounds lifted by 160, with dark text at
        // 0.8 alpha, centred.
        la.setBounds(0, 160, 390, 406);
        la.setColor(Color.BLACK); la.getColor().a = 0.8f;
        la.setAlignment(Align.center);
        addActor(la);

        Actor a = new Image(texs2.get(1));
        a.setPosition(8+8+4, 100);
        addActor(a);


        a = ViewHelper.createLabelAt("Virus", whitePara, 90, 60);
        a.setColor(Color.BLACK); a.getColor().a = 0.8f;
        addActor(a);

        final Table table = new Table(null);
        Table listTable = new Table(null);

        ScrollPane scrollPane2 = new ScrollPane(listTable);
        table.setPosition(33*10, 150);
        listTable.align(Align.top);

        // listTable sits in a 120x300 cell of the scroll pane, so taller content scrolls; align
        // top keeps a short list at the top.
        table.add(scrollPane2).width(120).height(200+50+50);
        table.row();
        for(int i = 2;i < texs2.size;i++)
        {
            Actor img = new Image(texs2.get(i));
            img.setBounds(0, 0,120 , 100 );
            listTable.add(img).width(120);

            listTable.row();
            // No separator follows index 10. With 11 textures, entries 2 to 10 are shown and
            // separators follow entries 2 to 9 only; with two or fewer, the list is empty.
            if(i!=10)
            {
                a = new Image(texs2.get(0));
                a.setBounds(98, 0, 21, 16);
                listTable.add(a).width(21);
                listTable.row();
            }

        }
        addActor(table);

    }
}
