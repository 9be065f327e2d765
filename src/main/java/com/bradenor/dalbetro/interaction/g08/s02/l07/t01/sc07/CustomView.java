/*
 * Runs a timed, narrated screen. The constructor inflates a layout, fills the image, caption and
 * label-box arrays, and then schedules every fade, scale and relabel with postDelayed, so the last
 * step runs 25 seconds after construction. All of these go through one shared ViewAnimation.
 * declareAnimation, textAnimation and labelAnimation read the arrays, so they must run after the
 * findViewById loops. Four coloured top panels get an image and a caption, and three of them pass
 * a number to ResourceUtil when tapped. A screen destroy listener registered last disposes the
 * views, clears animations and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    /**
     * Filled in the constructor, with each index matching imageId and imageName; index 2 has an
     * empty name and no bitmap, but it is still looked up and animated.
     */
    public ImageView images[]=new ImageView[6];
    public int imageId[]={R.id.frame1,R.id.frame2,R.id.topSoil,R.id.sunImg,R.id.frame3,R.id.frame4};
    public String imageName[]={"t1_3b_02","t1_3b_03","","t1_3b_01","t1_3b_05","t1_3b_06"};
    /**
     * labelLay and text are filled from labelLayId and textId; each label box's child 1 is cast to
     * TextView and relabelled during labelAnimation.
     */
    public RelativeLayout labelLay[]=new RelativeLayout[2];
    public int labelLayId[]={R.id.boxLay1,R.id.boxLay2};
    public TextView text[]=new TextView[2];
    public int textId[]={R.id.text,R.id.text2};
    /**
     * Shared by every timed step on this screen.
     */
    public ViewAnimation viewAnimation = new ViewAnimation();

    /**
     * Parallel arrays for the four top panels, indexed 0 to 3; topRel is allocated and filled in
     * the constructor.
     */
    public int topLayIds[] = {R.id.DropLay1, R.id.DropLay2, R.id.DropLay3, R.id.DropLay4};
    public RelativeLayout topRel[];
    public String topImgName[] = {"t1_3a_12", "t1_3a_13", "t1_3a_14", "t1_3a_15"};
    public int topImgTxt[] = {R.string.carbonEmmission, R.string.soilErosion, R.string.habitat, R.string.forestProduct};

    public CustomView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so addView gives the root this layout's default parameters
        // rather than ones from the XML root.
        RelativeLayout mainLayout = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l07_t01_sc03b1, null);
        addView(mainLayout);
        // findViewById searches this view's children, so these lookups only work after addView
        // above.
        for(int i=0;i<text.length;i++)
            text[i]=(TextView) findViewById(textId[i]);
        for(int i=0;i<labelLay.length;i++)
            labelLay[i]=(RelativeLayout) findViewById(labelLayId[i]);
        for(int i=0;i<imageName.length;i++)
        {
            images[i]=(ImageView) findViewById(imageId[i]);
            // the top soil frame has no bitmap of its own
            if(i!=2) images[i].setImageBitmap(ResourceUtil.getPngBitmap(imageName[i]));
        }
        // Needs images filled first, since every scheduled step reads from that array.
        declareAnimation();
        ((ScreenBrowseActivity)context).appPrefs.setMySwar(false);
        topRel = new RelativeLayout[4];
        for (int i = 0; i < 4; i++) {
            topRel[i] = (RelativeLayout) mainLayout.findViewById(topLayIds[i]);
            drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);

            // Each panel gets a fixed background colour chosen by its index.
            if (i == 0)
            topRel[i].setBackgroundColor(Color.parseColor("#8C0000"));
            if (i == 1) {
                topRel[i].setBackgroundColor(Color.parseColor("#00BFFF"));
            }
            if(i==2)
                topRel[i].setBackgroundColor(Color.parseColor("#8C4600"));
            if(i==3)
                topRel[i].setBackgroundColor(Color.parseColor("#8C6900"));
        }

        // Both captions default to #8b2300 and show #775647 while pressed.
        text[0].setBackground(convertColorIntoBitmap("#775647","#8b2300"));
        text[1].setBackground(convertColorIntoBitmap("#775647","#8b2300"));
        ((TextView)labelLay[0].getChildAt(1)).setBackground(convertColorIntoBitmap("#ffffff","#ffffff"));
        ((TextView)labelLay[1].getChildAt(1)).setBackground(convertColorIntoBitmap("#ffffff","#ffffff"));
        // Started right after the backgrounds are set; captions and label boxes stay hidden until
        // their own start offsets.
        textAnimation();
        labelAnimation();
        // Panel 0 passes 3 to requestStateX, panel 2 passes 3 to requestStateW and panel 3 passes
        // 4 to requestStateW; panel 1 gets no click listener here.
        topRel[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(3);
            }
        });
        topRel[2].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(3);
            }
        });
        topRel[3].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(4);
            }
        });
        ResourceUtil.setPendingStateX(4);
        ResourceUtil.forceGcAndNotify();
        // The voice-over starts together with the timed animations.
        playAudio("cbse_g08_s02_l07_t01_sc03b1_vo");

        // Runs when ResourceUtil reports the screen destroyed.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override public void onScreenDestroy() {
                disposeAll();
                clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Timeline counted from construction: at 8000 ms frame1 fades out while frame2 and the top
     * soil fade in. At 10000 the top soil shrinks horizontally. At 14000 frame2 fades out and the
     * sun and frame3 fade in. At 25000 frame3 gives way to frame4.
     */
    private void declareAnimation()
    {
        viewAnimation.alphaanimation(images[0],1000, 1, 0, 1, 8000);
        viewAnimation.alphaanimation(images[1],1000, 0, 1, 1, 8000);
        viewAnimation.alphaanimation(images[2],1000, 0, 1, 1, 8000);
        // scale goes from 1.3 to 0 on x only, pivoting on the view's bottom-right corner (1, 1
        // relative to itself), so over 3000 ms the top soil collapses toward its right edge and,
        // with fill-after, stays collapsed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.scale(images[2], 1.3f, 0.0f, 1f, 1f, 1f, 1f, 3000, 0);
            }
        },10000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(images[1],1000, 1, 0, 1, 0);
                viewAnimation.alphaanimation(images[3],1000, 0, 1, 1, 0);
                viewAnimation.alphaanimation(images[4],1000, 0, 1, 1, 0);
            }
        },14000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(images[4],1000, 1, 0, 1, 0);
                viewAnimation.alphaanimation(images[5],1000, 0, 1, 1, 0);
            }
        },25000);
    }

    /**
     * Finds the panel's Img view and passes it to ViewHelper with the image name, the panel and
     * R.id.Txt; the result is used as the caption, which gets white text from the string resource.
     */
    private void drawTopLay(RelativeLayout r, String imageName, int txt) {
        ImageView img = (ImageView) r.findViewById(R.id.Img);
        TextView label = (TextView) ViewHelper.setImageAndFindView(imageName, img, r, R.id.Txt);

        label.setTextColor(Color.WHITE);
        label.setText(txt);
    }

    /**
     * Returns a two-state background: the first colour while pressed and the second otherwise,
     * each with 8-pixel rounded corners. setColor gives a drawable a single solid colour, which
     * replaces the blue-red-blue gradient set up before it.
     */
    public StateListDrawable convertColorIntoBitmap(String colorEnabled,String colorDisabled)
    {
        int colors[]={Color.BLUE,Color.rgb(255, 0, 0), Color.BLUE};

        GradientDrawable enabled = new GradientDrawable(GradientDrawable.Orientation.TL_BR,colors);
        ViewHelper.configureGradient(enabled, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0.0f, 0.45f);
        enabled.setColor(Color.parseColor(colorEnabled));
        enabled.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8 ,8});

        GradientDrawable disabled = new GradientDrawable(GradientDrawable.Orientation.TL_BR,colors);
        ViewHelper.configureGradient(disabled,GradientDrawable.RADIAL_GRADIENT, 140.0f, 0.0f, 0.45f);
        disabled.setColor(Color.parseColor(colorDisabled));

        StateListDrawable stateListDrawable = ViewHelper.setCornerRadiiDrawable(disabled, new float[] { 8, 8, 8, 8, 8 ,8 ,8, 8, 8 });
        // A StateListDrawable uses the first entry that matches, and the wildcard matches every
        // state, so the pressed entry has to be added before it.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed },enabled);
        stateListDrawable.addState(StateSet.WILD_CARD,disabled);
        return stateListDrawable;
    }

    /**
     * Timeline: text[0] fades in from 1500 to 2500 ms. At 7000 it fades out and text[1] fades in
     * from 8500. At 13000 text[0] is reset to the rocky string and fades back in from 14500 while
     * text[1] fades out. At 20000 text[1] is reset to the fertile soil string and swapped in at
     * once.
     */
    private void textAnimation()
    {
        viewAnimation.alphaanimation(text[0],1000, 0, 1, 1, 1500);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(text[0],1000, 1, 0, 1, 0);
                viewAnimation.alphaanimation(text[1],1000, 0, 1, 1, 1500);
            }
        },7000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The text changes while text[0] is still faded out, so the new words appear only
                // when the fade-in starts at 14500.
                text[0].setText(R.string.rocky);
                viewAnimation.alphaanimation(text[1],1000, 1, 0, 1, 0);
                viewAnimation.alphaanimation(text[0],1000, 0, 1, 1, 1500);
            }
        },13000);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                text[1].setText(R.string.fertilesoil);
                viewAnimation.alphaanimation(text[0],1000, 1, 0, 1, 0);
                viewAnimation.alphaanimation(text[1],1000, 0, 1, 1, 0);
            }
        },20000);
    }

    /**
     * Only labelLay[0] is reused: it is shown at 4000 ms, hidden at 8000, then relabelled and
     * moved, shown at 9000 and hidden again at 10500. At 14000 it is relabelled, moved and shown
     * again. At 16000 it is relabelled in place, and labelLay[1] appears at 19000. Both fade out
     * at 22000.
     */
    private void labelAnimation()
    {
        viewAnimation.alphaanimation(labelLay[0],1000, 0, 1, 1, 4000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(labelLay[0],1000, 1, 0, 1, 0);
            }
        },8000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ((TextView)labelLay[0].getChildAt(1)).setText(R.string.treesRemovedLabel);
                // Fresh wrap-content params aligned to the parent's bottom replace the box's old
                // params before it is placed with converted dp offsets.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                labelLay[0].setX(ResourceUtil.getDpAsPixelX(120));
                labelLay[0].setY(ResourceUtil.getPixelsForDpX(382));
                labelLay[0].setLayoutParams(params);
                viewAnimation.alphaanimation(labelLay[0],1000, 0, 1, 1, 0);

            }
        },9000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(labelLay[0],500, 1, 0, 1, 0);

            }
        },10500);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ((TextView)labelLay[0].getChildAt(1)).setText(R.string.hardLayerLabel);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                labelLay[0].setX(ResourceUtil.getDpAsPixelX(100));
                labelLay[0].setY(ResourceUtil.getPixelsForDpX(390));
                labelLay[0].setLayoutParams(params);
                viewAnimation.alphaanimation(labelLay[0],1000, 0, 1, 1, 0);
            }
        },14000);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                ((TextView)labelLay[0].getChildAt(1)).setText(R.string.rockyLayerLabel);
                viewAnimation.alphaanimation(labelLay[1],1000, 0, 1, 1, 3000);
            }
        },16000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(labelLay[0],1000, 1, 0, 1, 0);
                viewAnimation.alphaanimation(labelLay[1],1000, 1, 0, 1, 0);
            }
        },22000);
    }

    /**
     * Once prepared, the player starts at once; when playback completes it releases itself.
     */
    public void playAudio(String name)
    {
        ResourceUtil.playAudio(
                name,
                new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                },
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                }
        );
    }
}
