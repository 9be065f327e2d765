/*
 * Shows a grid of seven metal-plating tiles, where tapping a tile pops up that tile's overlay with
 * a header, a caption and narration. The constructor inflates the layout, fills every tile from
 * the parallel arrays by index, and plays an intro voice-over whose completion sets active. The
 * active flag gates tile taps. When a tile is opened, its overlay moves out of the tile into
 * rootContainer and scales in from the tile's centre. The overlay closes through its cross button
 * or a tap on itself, and either way the media player is released. When the screen is destroyed,
 * the layout is disposed and the media player released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc03;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3 extends DisposableRelativeLayout {
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public LinearLayout upperRow, bottomRow;
    /**
     * Include ids of the seven tiles. The order must match metalNameTxt, headerNameTxt,
     * gridImages, overLayImages, OST and audioName, since all of them are read with the same
     * index.
     */
    public int[] includedIds = {R.id.zincLay, R.id.tinLay, R.id.goldLay, R.id.silverLay, R.id.copperLay,
            R.id.nickelLay, R.id.chromiumLay};
    public String[] metalNameTxt = {"Zinc plating", "Tin plating", "Gold plating", "Silver plating", "Copper plating",
            "Nickel plating", "Chromium plating"};
    public String[] headerNameTxt = {"Zinc Plating", "Tin Plating", "Gold Plating", "Silver Plating", "Copper Plating",
            "Nickel Plating", "Chromium Plating"};
    public String[] gridImages = {"t2_03_01", "t2_03_02", "t2_03_03", "t2_03_04", "t2_03_05", "t2_03_06", "t2_03_07"};
    public String[] overLayImages = {"t2_03_08", "t2_03_09", "t2_03_10", "t2_03_11", "t2_03_15", "t2_03_13", "t2_03_14"};
    public String[] OST = {"Low cost plating to make nuts and bolts rust-free",
            "Corrosion-resistant, inexpensive and food grade plating", "Making jewellery affordable",
            "Affordable jewellery, sparkling cutlery and tableware", "Heating food faster, thus saving fuel",
            "Shiny and corrosion-resistant", "Hardness of metal surface, corrosion-resistance and shine"};
    public String[] audioName = {"cbse_g08_s02_l14_t02_sc03_zinc", "cbse_g08_s02_l14_t02_sc03_tin", "cbse_g08_s02_l14_t02_sc03_gold",
            "cbse_g08_s02_l14_t02_sc03_silver", "cbse_g08_s02_l14_t02_sc03_copper", "cbse_g08_s02_l14_t02_sc03_nickel",
            "cbse_g08_s02_l14_t02_sc03_chromium"};
    /**
     * One slot per entry of includedIds, so includedIds may hold no more than 7 ids or the fill
     * loop overflows.
     */
    public View view[] = new View[7];
    /**
     * Stays false until the intro voice-over completes. Only the grid-image tap checks it.
     */
    public boolean active = false;
    /**
     * Reassigned for each tile in setAsset, so after construction it refers to the last tile's
     * header.
     */
    public TextView overLayHeader;
    /**
     * The most recent scale pivot, overwritten on each tile tap.
     */
    public float pivotX, pivotY;

    public CustomViewScreen3(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l14_t02_sc03, null);
        this.addView(rootContainer);
        getComponentIds();
        ResourceUtil.forceGcAndNotify();
        // Taps are accepted only after the intro voice-over has finished
        MediaPlayer.OnCompletionListener onComplete = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                active = true;
            }
        };
        ResourceUtil.playAudio("cbse_g08_s02_l14_t02_sc03Tap_vo", onComplete);
        // On destroy, disposes the views and releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();

            }
        });
    }

    private void getComponentIds() {

        upperRow = (LinearLayout) rootContainer.findViewById(R.id.upperRow);
        bottomRow = (LinearLayout) rootContainer.findViewById(R.id.bottomRow);
        for (int i = 0; i < includedIds.length; i++) {
            // The tile is found from this layout by its include id. Its children are then found
            // within the tile, so the child ids repeated across tiles, such as overLay, resolve to
            // that tile's own views.
            view[i] = findViewById(includedIds[i]);
            setAsset(view[i], metalNameTxt[i], gridImages[i], overLayImages[i], OST[i], audioName[i],
                    headerNameTxt[i]);
        }

    }

    /**
     * Fills one tile with its overlay background, header, caption, name and grid image, and wires
     * the listeners that open and close its overlay. The locals and the view parameter are
     * captured by those listeners.
     */
    private void setAsset(View view, String metalName, String gridImage, String overLayImage, String ostText,
                          String audioName, String headerName) {
        final RelativeLayout overLay = (RelativeLayout) view.findViewById(R.id.overLay);
        ResourceUtil.setBackgroundCompat(
                overLay,
                new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap(overLayImage))
        );
        overLayHeader = (TextView) view.findViewById(R.id.overLayHeader);
        overLayHeader.setText(headerName);
        TextView ost = (TextView) view.findViewById(R.id.OST);
        // Gives the caption a blue color-state background drawable.
        ost.setBackground(ResourceUtil.createColorStateDrawable("#03A9F4", "#03A9F4", 4.0F));
        ost.setText(ostText);
        TextView name = (TextView) view.findViewById(R.id.txtName);
        name.setText(metalName);
        final ImageView gridImg = (ImageView) view.findViewById(R.id.gridImg);
        gridImg.setImageBitmap(ResourceUtil.getPngBitmap(gridImage));
        final ImageView crossButton = (ImageView) view.findViewById(R.id.crossButton);
        final ImageView crossCover = (ImageView) view.findViewById(R.id.crossCover);

        // Before the intro voice-over ends, taps are ignored with no sound or feedback.
        gridImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (active) {
                    ResourceUtil.playSfxSound();
                    // Overlay grows out of the centre of the tapped tile
                    pivotX = (view.getX() + (view.getWidth() / 2));
                    // The tile's X within its row is combined with the row's Y. For example, a
                    // tile at x 200 with width 100, in a row at y 300 with a tile height of 120,
                    // gives the pivot (250, 360).
                    pivotY = (((View) view.getParent()).getY() + (view.getHeight() / 2));
                    ((ViewGroup) overLay.getParent()).removeView(overLay);
                    // Just above, the overlay is detached from its current parent, because a view
                    // can have only one parent and addView would otherwise throw
                    // IllegalStateException. After the first open the parent is already
                    // rootContainer, so later opens remove it and re-add it there.
                    rootContainer.addView(overLay);
                    overLay.setVisibility(View.VISIBLE);
                    ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, pivotX, pivotY);
                    // Keeps the overlay at full size after the 500 ms scale ends.
                    scale.setFillAfter(true);
                    scale.setDuration(500);
                    overLay.startAnimation(scale);
                    // Plays the narration for this tile.
                    ResourceUtil.playAudio(audioName);
                }
            }
        });

        // A touch listener rather than a click listener lets crossCover show during the press.
        // Returning true consumes ACTION_DOWN, which is needed for ACTION_UP to be delivered.
        crossButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        crossCover.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        ResourceUtil.releaseMediaPlayer();
                        ResourceUtil.playSfxSound();
                        // Clears the fill-after scale before hiding the overlay, so the next open
                        // starts a fresh animation.
                        overLay.clearAnimation();
                        overLay.setVisibility(View.GONE);
                        crossCover.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
        });
        // A tap on the open overlay closes it the same way as the cross button, stopping the
        // narration, but with no cross-cover feedback.
        overLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                v.clearAnimation();
                overLay.setVisibility(View.GONE);
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }
}
