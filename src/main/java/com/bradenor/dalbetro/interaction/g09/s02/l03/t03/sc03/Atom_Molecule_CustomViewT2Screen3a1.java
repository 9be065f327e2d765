/*
 * Builds a water (H2O) lesson screen. The constructor inflates the layout, fills the header and
 * compound texts, starts staggered entrance animations, draws two filled dots on the main layout
 * and plays the screen's narration. Clicking the popup icon reveals the periodic table panel and
 * its close button, and the close button hides both again. Cleanup runs only through a
 * screen-destroy callback registered with ResourceUtil, which disposes the layout and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT2Screen3a1 extends DisposableRelativeLayout implements View.OnClickListener {
    public LayoutInflater mInflater;
    public RelativeLayout  rootContainer;
    public ImageView popupIcon, popupClose;

    public Context ctx;

    public Atom_Molecule_CustomViewT2Screen3a1(Context context) {
        super(context);

        this.ctx = context;

        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The root is inflated without a parent, so its own layout params are ignored. Every
        // lookup below goes through this view, so it finds the inflated children only because the
        // addView that follows has already run.
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g09_s02_l03_t02_sc03a1, null);


        addView(rootContainer);

        TextView compoundName = (TextView) ViewHelper.setHtmlTextAndFindView("Water (H<sub>2</sub>O)", (TextView)findViewById(R.id.headerTxt), this, R.id.compoundName);
        popupIcon = (ImageView) ViewHelper.setHtmlTextAndFindView("H<sub><font size=.1>2</font></sub>O", compoundName, this, R.id.popupIcon);
        popupClose = (ImageView)findViewById(R.id.popupClose);

        popupIcon.setOnClickListener(this);
        popupClose.setOnClickListener(this);

        Animations.fadeView(findViewById(R.id.mainLay), 0, 1, 200, 300);
        Animations.transFadeView(findViewById(R.id.headerTxt), 0, 1, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 300, 500, true);
        Animations.fadeView(findViewById(R.id.row1), 0, 1, 300, 1000);
        Animations.transFadeView(findViewById(R.id.row2), 0, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 300, 1500, true);
        Animations.transFadeView(findViewById(R.id.row3), 0, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 300, 2000, true);

        Animations.fadeView(findViewById(R.id.contentTxt1), 0, 1, 300, 3000);
        Animations.fadeView(findViewById(R.id.contentTxt2), 0, 1, 300, 3500);
        Animations.fadeView(findViewById(R.id.contentTxt3), 0, 1, 300, 4000);
        Animations.fadeView(findViewById(R.id.contentTxt4), 0, 1, 300, 4500);

        // Each circle becomes a separate child view of mainLay. Its point and radius 10 are in dp
        // and are converted to pixels at draw time, and 255 makes these filled dots fully opaque.
        // The second dot sits 50 dp right of the first at the same height.
        createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#006064"), new int[]{455, 510}, 10, 255, 2, true);
        createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[]{505, 510}, 10, 255, 2, true);

        // This callback releases the layout's disposables and the audio started below when
        // ResourceUtil reports that the screen is destroyed.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                    disposeAll();
                    ResourceUtil.releaseMediaPlayer();
                }

        });

        ResourceUtil.playAudio("cbse_g09_s02_l03_sct2_3a");

        ResourceUtil.forceGcAndNotify();
    }

    public DrawComponents createCircle(Context ctx, RelativeLayout parent, int color, int[] startPt, int radius, int alpha, int strokeWidth, boolean filled){
        DrawComponents circle = new DrawComponents(ctx, color, startPt, radius, alpha, strokeWidth, filled, "circle");
        parent.addView(circle);
        return circle;
    }


    @Override
    public void onClick(View arg0) {

        // The popup icon opens the periodic table with a scale-and-fade and shows the close
        // button, and the close button reverses both; clicks on any other id are ignored.
        if(arg0.getId() == R.id.popupIcon){
            Animations.scaleFade(findViewById(R.id.periodicTable), 0, 1, 0, 1, 1, 1, 0, 1, 200, 0);

            findViewById(R.id.periodicTable).setVisibility(View.VISIBLE);
            findViewById(R.id.popupClose).setVisibility(View.VISIBLE);
        }
        else if(arg0.getId() == R.id.popupClose){
            Animations.scaleFade(findViewById(R.id.periodicTable), 1, 0, 1, 0, 1, 1, 1, 0, 200, 0);

            findViewById(R.id.periodicTable).setVisibility(View.INVISIBLE);
            findViewById(R.id.popupClose).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A view that draws a single shape. It keeps a paint, a centre point and a radius in dp, and a
     * type string that decides whether onDraw paints anything.
     */
    public class DrawComponents extends View{
        public Paint circlePaint = new Paint();
        public int[] arcStartPt;
        public String type;
        public int radius;

        public DrawComponents(Context context, int color, int[] startPt, int radius, int alpha, int strokeWidth, boolean filled, String type){
            super(context);
            circlePaint.setColor(color);
            circlePaint.setAntiAlias(true);
            this.type = type;
            this.arcStartPt = startPt;
            this.radius = radius;
            // Alpha is applied only to filled shapes; stroked shapes instead get a stroke width
            // converted from dp to pixels.
            if(filled){
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setAlpha(alpha);
            }
            else{
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth));
            }

            this.arcStartPt = startPt;
            this.radius = radius;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Any type other than "circle" leaves the view empty. The centre and radius are
            // converted from dp on every draw.
            if(this.type.equals("circle")){
                canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
            }
        }

    }

}
