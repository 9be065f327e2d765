/*
 * Runs a drag-and-drop exercise: the learner long-presses one of four arrow images and drops it on
 * one of six latitude band regions, and each drop is judged against a fixed answer key. The
 * constructor inflates the layout, labels the latitude lines and plays an instruction clip. That
 * clip's completion callback attaches this object as the long-click listener of the arrows and the
 * drag listener of the regions. onLongClick records the pressed arrow in dragView and tags it, and
 * onDrag highlights regions; on a drop it calls checkForImageOrientation, dropCalled and endDrag
 * in that order. dropCalled picks right or wrong feedback through dropImageAnimation, which counts
 * correct drops in count, and endDrag shows the closing message when that count equals six.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc06;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_03b extends DisposableRelativeLayout implements View.OnLongClickListener, View.OnDragListener {
    /**
     * Number of correct drops so far; it is raised by one in dropImageAnimation and compared with
     * 6 in endDrag after every drop.
     */
    public int count = 0;
    public ImageView arrowDownLeft, arrowDownRightv, arrowUpRight, arrowUpLeft;
    public RelativeLayout polarhighRegionUp,
            subpolarlowRegionUp,
            tropicalhighRegionUp,
            equatoriallowRegion,
            tropicalhighRegionBot,
            subpolarhighRegionBottom,
            dragArrowParent;

    /**
     * Arrow most recently long-pressed. Its tag, set in onLongClick, is what
     * checkForImageOrientation and dropCalled read, so both need a long press to have happened
     * before any drop.
     */
    public ImageView dragView;
    public TextView welldoneText;
    public Animation shake;
    public AnimationHelper viewAnimation;


    public CustomView_t2_03b(Context context) {
        super(context);


        RelativeLayout mainLayout = null;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The inflated tree is added under this view, so the findViewById calls below search it;
        // they only work after addView has run.
        mainLayout = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l07_t02_sc_t2_03b, null);
        addView(mainLayout);


        polarhighRegionUp = (RelativeLayout) findViewById(R.id.imageRegion1);
        subpolarlowRegionUp = (RelativeLayout) findViewById(R.id.imageRegion2);
        tropicalhighRegionUp = (RelativeLayout) findViewById(R.id.imageRegion3);
        equatoriallowRegion = (RelativeLayout) findViewById(R.id.imageRegion4);
        tropicalhighRegionBot = (RelativeLayout) findViewById(R.id.imageRegion5);
        subpolarhighRegionBottom = (RelativeLayout) findViewById(R.id.imageRegion6);

        arrowDownLeft = (ImageView) findViewById(R.id.arrowDownLeft);
        arrowDownRightv = (ImageView) findViewById(R.id.arrowDownRight);
        arrowUpLeft = (ImageView) findViewById(R.id.arrowUpLeft);
        arrowUpRight = (ImageView) findViewById(R.id.arrowUpRight);

        TextView top90Text = (TextView) findViewById(R.id.text90Top);
        TextView top60Text = (TextView) findViewById(R.id.text60Top);
        TextView top30Text = (TextView) findViewById(R.id.text30Top);
        TextView zeroText = (TextView) findViewById(R.id.text0);
        TextView bottom30Text = (TextView) findViewById(R.id.text30Bottom);
        TextView bottom60Text = (TextView) findViewById(R.id.text60Bottom);
        TextView bottom90Text = (TextView) findViewById(R.id.text90Bottom);

        // Each label is parsed with Html.fromHtml so the numeric character reference in the string
        // renders as a symbol rather than as literal text.
        Spanned spandText = Html.fromHtml("90&#176N");
        top90Text.setText(spandText);
        spandText = Html.fromHtml("60&#176N");
        top60Text.setText(spandText);
        spandText = Html.fromHtml("30&#176N");
        top30Text.setText(spandText);
        spandText = Html.fromHtml("0&#176");
        zeroText.setText(spandText);
        spandText = Html.fromHtml("30&#176S");
        bottom30Text.setText(spandText);
        spandText = Html.fromHtml("60&#176S");
        bottom60Text.setText(spandText);
        spandText = Html.fromHtml("90&#176S");
        bottom90Text.setText(spandText);

        // Shared helper used for the fade-out of a wrongly dropped arrow and the fade-in of the
        // closing message.
        viewAnimation = new AnimationHelper();


        // drag and drop is enabled only after the instruction audio has finished
        ResourceUtil.playAudio("cbse_g07_s02_l08_14", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                arrowDownLeft.setOnLongClickListener(CustomView_t2_03b.this);
                arrowDownRightv.setOnLongClickListener(CustomView_t2_03b.this);
                arrowUpRight.setOnLongClickListener(CustomView_t2_03b.this);
                arrowUpLeft.setOnLongClickListener(CustomView_t2_03b.this);


                polarhighRegionUp.setOnDragListener(CustomView_t2_03b.this);
                subpolarlowRegionUp.setOnDragListener(CustomView_t2_03b.this);
                tropicalhighRegionUp.setOnDragListener(CustomView_t2_03b.this);
                equatoriallowRegion.setOnDragListener(CustomView_t2_03b.this);
                tropicalhighRegionBot.setOnDragListener(CustomView_t2_03b.this);
                subpolarhighRegionBottom.setOnDragListener(CustomView_t2_03b.this);
            }

        });


        dragArrowParent = (RelativeLayout) findViewById(R.id.dragArrowParent);
        welldoneText = (TextView) findViewById(R.id.welldoneText);
        shake = AnimationUtils.loadAnimation(context, R.anim.cbse_g07_s02_shake);
        // On screen teardown this view's resources are disposed and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Mirrors the image inside a drop region to match the dragged arrow, reading the tag of
     * dragView rather than the view passed in. It flips horizontally for arrowDownLeft and
     * arrowUpLeft, vertically for arrowDownRight, and leaves arrowUpRight unchanged. The flip is
     * undone only 2000 ms after a wrong drop, so a correct drop leaves the region image mirrored.
     */
    public void checkForImageOrientation(ImageView drag) {

        if (dragView.getTag().equals("arrowDownLeft")) {

            drag.setScaleX(-1);


        } else if (dragView.getTag().equals("arrowDownRight")) {

            drag.setScaleY(-1);

        } else if (dragView.getTag().equals("arrowUpLeft")) {
            drag.setScaleX(-1);

        } else if (dragView.getTag().equals("arrowUpRight")) {
            // the drop image already points up and right
        }


    }

    /**
     * Passing true disables all four arrows and false enables them. While they are disabled a long
     * press does not start a new drag, which keeps the arrows quiet while feedback for the
     * previous drop plays.
     */
    public void disableEnable(boolean X) {
        arrowDownLeft.setEnabled(!X);
        arrowDownRightv.setEnabled(!X);
        arrowUpRight.setEnabled(!X);
        arrowUpLeft.setEnabled(!X);

    }

    /**
     * For each arrow, dragView is set first and the drag is started with the arrow itself as local
     * state. The tag naming its direction is set after startDrag returns, and the drop handlers
     * read that tag later. Every path returns false, for the arrows as well as any other id.
     */
    @Override
    public boolean onLongClick(View v) {

        switch (v.getId()) {

            case R.id.arrowDownLeft:
                dragView = (ImageView) v;
                v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(v), v, 0);
                v.setTag("arrowDownLeft");

                break;
            case R.id.arrowDownRight:
                dragView = (ImageView) v;
                v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(v), v, 1);
                v.setTag("arrowDownRight");
                break;
            case R.id.arrowUpLeft:
                dragView = (ImageView) v;
                v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(v), v, 2);
                v.setTag("arrowUpLeft");
                break;
            case R.id.arrowUpRight:
                dragView = (ImageView) v;
                v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(v), v, 3);
                v.setTag("arrowUpRight");
                break;
            default:
                return false;
        }
        return false;

    }

    /**
     * Builds the floating image shown during a drag. shadow is static, so each new builder
     * replaces the drawable that earlier builders shared.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        public View myView;

        // the drag shadow image, defined as a drawable
        public static Drawable shadow;

        public MyDragShadowBuilder(View v) {

            // stores the View parameter passed to myDragShadowBuilder.
            super(v);
            myView = v;

            // a light grey drawable, sized to the view in onProvideShadowMetrics()
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        /**
         * The shadow is sized to the dragged view. The touch point's x is the value returned by
         * ViewHelper.getLocationAndSetPoint, which is given the view, a location buffer and the
         * size point.
         */
        @Override
        public void onProvideShadowMetrics(Point size, Point touchpoint) {
            // Defines local variables
            int width;
            int height;
            int dragPosX;
            int dragPosY;

            int locationInWindow[] = new int[2];
            width = getView().getWidth();

            // Defines the draggable shadow image height.
            height = getView().getHeight();

            shadow.setBounds(0, 0, width, height);

            dragPosX = ViewHelper.getLocationAndSetPoint(myView, locationInWindow, size, width, height, width, 2);

            // The touch point's y is 1.2 times the height. For a 100-pixel-tall arrow it is 120,
            // below the shadow's bottom edge, so the shadow is placed above the finger rather than
            // under it.
            dragPosY = (int) (height * 1.2);

            touchpoint.set(dragPosX, dragPosY);

        }
    }

    /**
     * Every region shares this handler. It returns true for every event so each region keeps
     * receiving the rest of the drag, including the drop, because a listener that returns false on
     * ACTION_DRAG_STARTED gets no further events for that drag.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Defines a variable to store the action type for the incoming event
        final int action = event.getAction();

        switch (action) {

            case DragEvent.ACTION_DRAG_STARTED:

                // Drag start reaches every region that has a listener. Each one resets all six
                // regions to a fully transparent background, since the 00 alpha byte leads the
                // colour string, and then highlights itself.
                polarhighRegionUp.setBackgroundColor(Color.parseColor("#0038aae9"));
                polarhighRegionUp.setAlpha(1f);
                subpolarlowRegionUp.setBackgroundColor(Color.parseColor("#0038aae9"));
                subpolarlowRegionUp.setAlpha(1f);
                tropicalhighRegionUp.setBackgroundColor(Color.parseColor("#0038aae9"));
                tropicalhighRegionUp.setAlpha(1f);
                equatoriallowRegion.setBackgroundColor(Color.parseColor("#0038aae9"));
                equatoriallowRegion.setAlpha(1f);
                tropicalhighRegionBot.setBackgroundColor(Color.parseColor("#0038aae9"));
                tropicalhighRegionBot.setAlpha(1f);
                subpolarhighRegionBottom.setBackgroundColor(Color.parseColor("#0038aae9"));
                subpolarhighRegionBottom.setAlpha(1f);


                highlightArea((RelativeLayout) v);

                break;

            case DragEvent.ACTION_DRAG_ENTERED:

                highlightArea((RelativeLayout) v);


                break;

            case DragEvent.ACTION_DRAG_EXITED:

                // Leaving a region clears the highlight on all six regions, not only the one that
                // was left.
                highlightDefault((RelativeLayout) v);


                break;

            case DragEvent.ACTION_DROP:

                // A drop mirrors the region's first child, which must be an ImageView or the cast
                // throws. It then judges the drop with the region number 1 to 6, which dropCalled
                // uses as its answer-key index. Drops on an unlisted view return early and skip
                // endDrag.
                switch (v.getId()) {

                    case R.id.imageRegion1:
                        checkForImageOrientation((ImageView) polarhighRegionUp.getChildAt(0));
                        dropCalled((ImageView) polarhighRegionUp.getChildAt(0), 1);

                        break;
                    case R.id.imageRegion2:
                        checkForImageOrientation((ImageView) subpolarlowRegionUp.getChildAt(0));
                        dropCalled((ImageView) subpolarlowRegionUp.getChildAt(0), 2);

                        break;

                    case R.id.imageRegion3:
                        checkForImageOrientation((ImageView) tropicalhighRegionUp.getChildAt(0));
                        dropCalled((ImageView) tropicalhighRegionUp.getChildAt(0), 3);

                        break;

                    case R.id.imageRegion4:
                        checkForImageOrientation((ImageView) equatoriallowRegion.getChildAt(0));
                        dropCalled((ImageView) equatoriallowRegion.getChildAt(0), 4);

                        break;

                    case R.id.imageRegion5:
                        checkForImageOrientation((ImageView) tropicalhighRegionBot.getChildAt(0));
                        dropCalled((ImageView) tropicalhighRegionBot.getChildAt(0), 5);

                        break;
                    case R.id.imageRegion6:
                        checkForImageOrientation((ImageView) subpolarhighRegionBottom.getChildAt(0));
                        dropCalled((ImageView) subpolarhighRegionBottom.getChildAt(0), 6);

                        break;

                    default:
                        return true;
                }


                // Runs after every judged drop, right or wrong, so the completion check already
                // sees count raised by a correct drop.
                endDrag();

                break;

            case DragEvent.ACTION_DRAG_ENDED:

                // No break follows, so execution falls into default, which does nothing more.
                highlightDefault((RelativeLayout) v);

            default:
                break;
        }


        return true;
    }

    /**
     * Plays timed feedback on the region image. A right answer shows arrow_01, switches to
     * arrow_02 with the positive sound at 500 ms, and returns to arrow_01 at 1000 ms. A wrong
     * answer shows arrow_01 at 500 ms and arrow_03 with the shake and the negative sound at 1000
     * ms. It then fades and hides the image at 1500 ms and resets its scale at 2000 ms. The arrows
     * stay disabled until 1000 ms for a right answer and until 1500 ms for a wrong one.
     */
    public void dropImageAnimation(final ImageView drag, boolean isRight) {
        disableEnable(true);
        drag.setVisibility(View.VISIBLE);
        if (isRight) {

            Drawable d = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("arrow_01"));
            ResourceUtil.setBackgroundCompat(drag,
                    d);

            postThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    Drawable d = new BitmapDrawable(getResources(),
                            ResourceUtil.getPngBitmap("arrow_02"));
                    ResourceUtil.setBackgroundCompat(drag,
                            d);
                    ResourceUtil.playAudio("cbse_g07_s02_l08_positive_sfx");

                }
            }, 500);
            postThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    Drawable d = new BitmapDrawable(getResources(),
                            ResourceUtil.getPngBitmap("arrow_01"));
                    ResourceUtil.setBackgroundCompat(drag,
                            d);
                    disableEnable(false);

                }
            }, 1000);
            // Raised at once, not when the delayed steps run, so endDrag, which is called right
            // after, already counts this drop.
            count++;

        } else {
            postThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    Drawable d = new BitmapDrawable(getResources(),
                            ResourceUtil.getPngBitmap("arrow_01"));
                    ResourceUtil.setBackgroundCompat(drag,
                            d);

                }
            }, 500);
            postThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    Drawable d = new BitmapDrawable(getResources(),
                            ResourceUtil.getPngBitmap("arrow_03"));
                    ResourceUtil.setBackgroundCompat(drag,
                            d);


                    drag.startAnimation(shake);

                    ResourceUtil.playAudio("cbse_g07_s02_l08_negative_sfx");

                }
            }, 1000);
            postThreadDelayed(new Runnable() {

                @Override
                public void run() {

                    viewAnimation.animateAlpha(drag, 1, 0, 500, 0);
                    drag.setVisibility(View.INVISIBLE);

                    disableEnable(false);

                }
            }, 1500);

            postThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    // Undoes the mirroring applied by checkForImageOrientation, so the next drop
                    // on this region starts unflipped.
                    drag.setScaleX(1);
                    drag.setScaleY(1);
                }
            }, 2000);
        }
    }

    /**
     * Tests for equality with 6, so only the drop that brings count to exactly six ends the
     * exercise. It shows the message, hides the arrows' parent layout, fades the message in, and
     * plays the well-done clip 2000 ms later.
     */
    public void endDrag() {
        if (count == 6) {
            welldoneText.setVisibility(View.VISIBLE);
            dragArrowParent.setVisibility(View.INVISIBLE);
            viewAnimation.animateAlpha(welldoneText, 0, 1, 500, 500);

            postThreadDelayed(new Runnable() {

                @Override
                public void run() {

                    ResourceUtil.playAudio("cbse_g07_s02_l08_welldone");


                }
            }, 2000);

        }
    }

    /**
     * Judges the drop by comparing dragView's tag with the one arrow accepted for the region
     * number. Regions 1 and 3 take arrowDownLeft, 2 takes arrowUpRight, 4 and 6 take arrowUpLeft,
     * and 5 takes arrowDownRight. For example, dropping arrowUpLeft on region 4 gives right
     * feedback, raises count and disables that region; any other number does nothing.
     */
    public void dropCalled(ImageView drag, int number) {
        switch (number) {
            case 1:
                //polarHigh

                if (dragView.getTag().equals("arrowDownLeft")) {
                    dropImageAnimation(drag, true);
                    // Disabling the region marks it as answered. It changes only the enabled flag;
                    // the drag listener stays attached.
                    polarhighRegionUp.setEnabled(false);

                } else {
                    dropImageAnimation(drag, false);
                }
                break;

            case 2:
                //subPolarlow
                if (dragView.getTag().equals("arrowUpRight")) {
                    dropImageAnimation(drag, true);
                    subpolarlowRegionUp.setEnabled(false);

                } else {
                    dropImageAnimation(drag, false);
                }

                break;


            case 3:
                //tropicalHigh
                if (dragView.getTag().equals("arrowDownLeft")) {
                    dropImageAnimation(drag, true);
                    tropicalhighRegionUp.setEnabled(false);

                } else {
                    dropImageAnimation(drag, false);
                }
                break;
            case 4:
                //equatorial low
                if (dragView.getTag().equals("arrowUpLeft")) {
                    dropImageAnimation(drag, true);
                    equatoriallowRegion.setEnabled(false);

                } else {
                    dropImageAnimation(drag, false);
                }

                break;

            case 5:

                //tropicalHighBot
                if (dragView.getTag().equals("arrowDownRight")) {
                    dropImageAnimation(drag, true);
                    tropicalhighRegionBot.setEnabled(false);

                } else {
                    dropImageAnimation(drag, false);
                }
                break;

            case 6:
                //SubPolarLowBot
                if (dragView.getTag().equals("arrowUpLeft")) {
                    dropImageAnimation(drag, true);
                    subpolarhighRegionBottom.setEnabled(false);

                } else {
                    dropImageAnimation(drag, false);
                }
                break;
        }


    }

    /**
     * Restores all six regions to the transparent background at full view alpha.
     */
    public void highlightDefault(RelativeLayout i) {
        polarhighRegionUp.setBackgroundColor(Color.parseColor("#0038aae9"));
        polarhighRegionUp.setAlpha(1f);
        subpolarlowRegionUp.setBackgroundColor(Color.parseColor("#0038aae9"));
        subpolarlowRegionUp.setAlpha(1f);
        tropicalhighRegionUp.setBackgroundColor(Color.parseColor("#0038aae9"));
        tropicalhighRegionUp.setAlpha(1f);
        equatoriallowRegion.setBackgroundColor(Color.parseColor("#0038aae9"));
        equatoriallowRegion.setAlpha(1f);
        tropicalhighRegionBot.setBackgroundColor(Color.parseColor("#0038aae9"));
        tropicalhighRegionBot.setAlpha(1f);
        subpolarhighRegionBottom.setBackgroundColor(Color.parseColor("#0038aae9"));
        subpolarhighRegionBottom.setAlpha(1f);
    }

    /**
     * Gives only the matching region an opaque blue background at half view alpha, and the other
     * regions keep whatever background they had. An id that is not one of the six regions changes
     * nothing.
     */
    public void highlightArea(RelativeLayout i) {
        switch (i.getId()) {
            case R.id.imageRegion1:
                //polarHigh
                polarhighRegionUp.setBackgroundColor(Color.parseColor("#38aae9"));
                polarhighRegionUp.setAlpha(0.5f);

                break;
            case R.id.imageRegion2:
                //subPolarlow
                subpolarlowRegionUp.setBackgroundColor(Color.parseColor("#38aae9"));
                subpolarlowRegionUp.setAlpha(0.5f);


                break;
            case R.id.imageRegion3:
                //tropicalHigh
                tropicalhighRegionUp.setBackgroundColor(Color.parseColor("#38aae9"));
                tropicalhighRegionUp.setAlpha(0.5f);
                break;

            case R.id.imageRegion4:
                //equatorial low
                equatoriallowRegion.setBackgroundColor(Color.parseColor("#38aae9"));
                equatoriallowRegion.setAlpha(0.5f);

                break;
            case R.id.imageRegion5:
                //tropicalHigh bottom
                tropicalhighRegionBot.setBackgroundColor(Color.parseColor("#38aae9"));
                tropicalhighRegionBot.setAlpha(0.5f);
                break;

            case R.id.imageRegion6:
                //SubPolarlow bottom
                subpolarhighRegionBottom.setBackgroundColor(Color.parseColor("#38aae9"));
                subpolarhighRegionBottom.setAlpha(0.5f);
                break;

            default:
                break;
        }

    }


}
