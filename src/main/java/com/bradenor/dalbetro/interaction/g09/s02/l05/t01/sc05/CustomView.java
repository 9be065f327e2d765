/*
 * Builds a timed, narrated screen about a cell's rigid outer covering. The constructor inflates
 * the layout, looks up its views and styles two label backgrounds. It then schedules every
 * entrance through one ViewAnimation instance, with start offsets in milliseconds counted from
 * construction. Two delayed runnables, posted for 7000 and 11500, fade out the first group of
 * views and bring in the bottom caption. A screen-destroy listener registered with ResourceUtil
 * calls disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    /**
     * Filled by matching index, so image[i] is the view whose id is imageid[i]; both arrays must
     * keep the same length and order.
     */
    public ImageView[] image = new ImageView[3];
    public int[] imageid = {R.id.cellWall, R.id.cellWallDark, R.id.wall};
    public ViewAnimation viewAnimation = new ViewAnimation();

    public CustomView(final Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root layout_* attributes are not applied; it
        // must be added to this view before the findViewById calls below, which search this view's
        // children.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc05, null);
        addView(rootContainer);

        for (int i = 0; i < image.length; i++)
            image[i] = (ImageView) findViewById(imageid[i]);
        final TextView textLine1 = (TextView) findViewById(R.id.textLine1);
        // The cast requires the layout to give textLine1 a GradientDrawable (shape) background,
        // otherwise it throws ClassCastException; textLine2 below has the same requirement.
        GradientDrawable z = (GradientDrawable) textLine1.getBackground();
        z.setColor(Color.RED);
        z.setStroke(1, Color.WHITE);
        final TextView textLine2 = (TextView) findViewById(R.id.textLine2);
        GradientDrawable x = (GradientDrawable) textLine2.getBackground();
        x.setColor(Color.RED);
        x.setStroke(1, Color.WHITE);
        ImageView headerShadow = (ImageView) findViewById(R.id.headerShadow);
        headerShadow.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
        final TextView cellText = (TextView) findViewById(R.id.cellText);
        final TextView cellText2 = (TextView) findViewById(R.id.cellText2);
        final TextView bottomText = (TextView) findViewById(R.id.bottomText);
        final TextView headerText = (TextView) findViewById(R.id.headerLabel);
        // The header keeps full opacity and slides on the Y axis from hb to 0, 500 ms long,
        // starting 400 ms after construction.
        int hb = ResourceUtil.getDpAsPixelX(-100);
        viewAnimation.alphaTrans(header, 1, 1, 0, 0, hb, 0, 500, 400, 500, 400);
        viewAnimation.alphaTrans(image[0], 0, 1, 0, 0, 0, 0, 500, 800, 500, 800);
        viewAnimation.alphaTrans(headerShadow, 0, 1, 0, 0, 0, 0, 500, 900, 500, 900);
        viewAnimation.alphaTrans(cellText, 0, 1, 0, 0, 0, 0, 800, 2300, 800, 2300);
        hb = ResourceUtil.getDpAsPixelX(-90);
        // Alpha is held at 1 while X scale grows from 0 to 1 around the right edge (pivot 1), so
        // the line draws leftward over 500 ms from 3100 ms.
        viewAnimation.scaleObject(textLine1, 1, 1, 0, 1f, 1, 1f, 1, 1, 500, 3100);
        // Fades in over 800 ms from 1000 ms while sliding horizontally from hb (from -90) to its
        // place.
        viewAnimation.alphaTrans(headerText, 0, 1, hb, 0, 0, 0, 800, 1000, 800, 1000);
        // Narration starts at construction, the same moment all these offsets count from.
        ResourceUtil.playAudio("cbse_g09_s02_l05_t01_sc5");
        // Fade starts at 3400 ms; the translation runs from 0 to 0, so its 5400 ms offset moves
        // nothing.
        viewAnimation.alphaTrans(image[1], 0, 1, 0, 0, 0, 0, 500, 3400, 500, 5400);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Both cell images fade from 1 to 0 while growing to 1.5x around their left-middle
                // point (pivot 0, 0.5), over 2000 ms, starting 400 ms after this runnable runs.
                viewAnimation.scaleObject(image[0], 1, 0, 1, 1.5f, 1, 1.5f, 0, .5f, 2000, 400);
                viewAnimation.scaleObject(image[1], 1, 0, 1, 1.5f, 1, 1.5f, 0, .5f, 2000, 400);
                viewAnimation.alphaTrans(cellText, 1, 0, 0, 0, 0, 0, 800, 0, 800, 0);
                viewAnimation.alphaTrans(textLine1, 1, 0, 0, 0, 0, 0, 800, 0, 800, 0);
                // Right after their fades are started, these views are also set INVISIBLE with
                // view alpha 0, so they remain hidden once the animations are cleared.
                cellText.setVisibility(View.INVISIBLE);
                image[0].setVisibility(View.INVISIBLE);
                textLine1.setVisibility(View.INVISIBLE);
                cellText.setAlpha(0);
                textLine1.setAlpha(0);
                int hb = ResourceUtil.getDpAsPixelX(-90);
                // Reverses the header text's entrance: fades out while sliding from 0 to hb (from
                // -90) on X.
                viewAnimation.alphaTrans(headerText, 1, 0, 0, hb, 0, 0, 800, 0, 800, 0);
                headerText.setAlpha(0);
                headerText.setVisibility(View.INVISIBLE);
            }
        }, 7000);
        // Second stage: the wall image appears at 8000 ms, its label at 9500 ms and its line at
        // 10300 ms.
        viewAnimation.alphaTrans(image[2], 0, 1, 0, 0, 0, 0, 800, 8000, 800, 8000);
        viewAnimation.alphaTrans(cellText2, 0, 1, 0, 0, 0, 0, 800, 9500, 800, 9500);
        // Uses the 9-argument overload: X scale only, 0 to 1 around the right edge, with no alpha
        // part.
        viewAnimation.scaleObject(textLine2, 0, 1, 1, 1, 1, 1, 500, 10300);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                bottomText.setText("Rigid outer covering provides structural support and protection \nagainst environmental stress.");
                int hb = ResourceUtil.getDpAsPixelX(200);
                // The caption stays opaque and rises from hb (from 200) on Y to its place over 800
                // ms.
                viewAnimation.alphaTrans(bottomText, 1, 1, 0, 0, hb, 0, 800, 0, 800, 0);

            }
        }, 11500);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        // Called last, once every view lookup and schedule above is in place.
        ResourceUtil.forceGcAndNotify();
    }
}
