/*
 * Builds an animated moon-phase screen with nine tappable phase tiles, two arrows, two labels, and
 * text views that describe whichever tile is tapped. The constructor inflates the layout, loads
 * the bitmaps and phrase lists, then starts two chains that link only through their completion
 * callbacks. The audio chain lives in playMyAudio; the fade-in chain lives in fadeInAnim and is
 * keyed by an integer step number. The fade chain reveals the tiles pair by pair. The audio chain
 * reveals the arrows and labels and, once the second clip ends, enables taps. onClick then picks
 * phase text by one index into three parallel lists and moves the highlight.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Implements OnClickListener itself so setTappable can register this single listener on every
 * phase tile; onClick tells the tiles apart by view id.
 */
public class CustomView extends DisposableRelativeLayout implements
        View.OnClickListener {

    /**
     * Mode codes accepted by flip; any other value makes flip return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public ImageView waxingarrowimgview, waningarrowimgview;
    public ImageView fullmoonbackimgview, fullmoonimgview, firstqtrbackimgview, thirdqtrbackimgiew, firstqtrimgview, thirdqtrimgview, waxingcrecentbackimgview, waningcrecentbackimgview, waxingcrecentimgview, waningcrecentimgview, waxinggibbousbackimgview, waninggibbousbackimgview, waxinggibbousimgview, waninggibbousimgview, newmoonleftbackimgview, newmoonrightbackimgview, newmoonleftimgview, newmoonrightimgview;
    public RelativeLayout totallayout;
    public TextView waxingtxtview, waningtxtview, moonnametxtview, moondesctxtview,
            moondesc2txtview;
    /**
     * The tile currently drawn with the highlight background. It is null until the first
     * recognized tap and is reset to the plain background before another tile is highlighted.
     */
    public ImageView clickedimgview = null;
    /**
     * Three parallel lists indexed the same way, so one index picks a phase name, its
     * lit-percentage line and its second description line; each holds eight entries after
     * loadContainer.
     */
    public ArrayList<String> moonnamelist, moondesclist, moondesc2list;

    public CustomView(Context context) {
        super(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it gets no layout params from this view and is attached
        // explicitly on the next line.
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l17_t02_sc03, null);
        addView(rootContainer);
        // Must follow addView, because findViewById on this layout only searches attached
        // children; called earlier, every lookup would return null.
        loadContainer();

        // Starts the audio chain at stage 1, which runs alongside the fade chain started on the
        // next two lines.
        playMyAudio(1, "cbse_g08_s02_l17_02_sc03_3a");
        // Steps 1 and 2 share the same 1200 ms duration and 200 ms delay, so they end together,
        // and only the even step continues the chain. Each pair takes 1400 ms, so the nine pairs
        // up to steps 17 and 18 finish about 12.6 s after construction.
        fadeInAnim(1, newmoonleftbackimgview, 0, 1, 1200, 200);
        fadeInAnim(2, newmoonleftimgview, 0, 1, 1200, 200);
        ResourceUtil.forceGcAndNotify();
    }

    public Handler audioHandler = new Handler();
    public Runnable audioThread = null;

    /**
     * Fades a view in while sliding it from fromX to toX pixels, then continues by step number
     * swt: step 101 starts the waning arrow fade (step 20), and any other step, such as 102, ends
     * there. alpStart and alpEnd are ints widened to the float alpha range, so only 0 and 1 are
     * meaningful.
     */
    private void animSet(final int swt, final View iView, int alpStart,
                         int alpEnd, int duration, int startOffset, float fromX,
                         float toX, float fromY, float toY) {

        AlphaAnimation alp = new AlphaAnimation(alpStart, alpEnd);
        alp.setDuration(duration);
        alp.setStartOffset(startOffset);
        // Keeps the final alpha after the animation ends; without it the view would snap back to
        // its layout alpha.
        alp.setFillAfter(true);

        // Deltas are pixels relative to the laid-out position. For the labels, fromX is plus or
        // minus 20 dp in pixels and toX is 0, so each label slides 20 dp into its final place, the
        // waxing one from the right and the waning one from the left.
        TranslateAnimation moveAnimation = new TranslateAnimation(fromX, toX,
                fromY, toY);
        moveAnimation.setDuration(duration);

        AnimationSet animSet = ViewHelper.createAnimationSet(moveAnimation,
                startOffset, true, true);
        ViewHelper.fillAndAddTwo(animSet, true, alp, moveAnimation);
        iView.startAnimation(animSet);

        animSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Chains the waning arrow after the waxing label finishes sliding in, with a 2000
                // ms delay before its 1200 ms fade.
                if (swt == 101) {
                    fadeInAnim(20, waningarrowimgview, 0, 1, 1200, 2000);
                }

            }
        });

    }

    /**
     * Highlight background for the selected tile: a yellow fill with a 1 dp border, sized through
     * the ResourceUtil helpers for 100 dp.
     */
    private void drawMoonBackActRect(View v) {

        GradientDrawable gdb = new GradientDrawable();
        gdb.setColor(Color.parseColor("#fff200"));
        gdb.setShape(GradientDrawable.RECTANGLE);
        gdb.setStroke(ResourceUtil.getDpAsPixelX(1), Color.parseColor("#03c3ec"));
        gdb.setSize(ResourceUtil.getDpAsPixelX(100),
                ResourceUtil.getPixelsForDpX(100));

        ResourceUtil.setBackgroundCompat(v, gdb);
    }

    /**
     * Unselected tile background, the same size as the highlight but with a cyan fill and no
     * border, so swapping between the two changes only colour and outline.
     */
    private void drawMoonBackRect(View v) {

        GradientDrawable gdb = new GradientDrawable();
        gdb.setColor(Color.parseColor("#00ffff"));
        gdb.setShape(GradientDrawable.RECTANGLE);
        gdb.setSize(ResourceUtil.getDpAsPixelX(100),
                ResourceUtil.getPixelsForDpX(100));

        ResourceUtil.setBackgroundCompat(v, gdb);
    }

    private void drawTextRect(View v) {

        GradientDrawable gdb = new GradientDrawable();
        gdb.setColor(Color.parseColor("#00ffff"));
        gdb.setShape(GradientDrawable.RECTANGLE);
        gdb.setStroke(ResourceUtil.getDpAsPixelX(1), Color.parseColor("#00fff6"));
        // Drawable alpha runs from 0 to 255, so 70 draws the name box at roughly 27% opacity.
        gdb.setAlpha(70);
        gdb.setSize(ResourceUtil.getDpAsPixelX(174),
                ResourceUtil.getPixelsForDpX(41));

        ResourceUtil.setBackgroundCompat(v, gdb);
    }

    /**
     * Fades one view in and, when it finishes, starts the step chosen by swt. Each even step from
     * 2 to 16 starts the next pair of back and front tile images. Step 19 starts the waxing label
     * slide and step 20 the waning label slide. Step 18 and the odd steps start nothing, so
     * renumbering a step means changing both its caller and this branch list.
     */
    private void fadeInAnim(final int swt, final View iView, int alpStart,
                            int alpEnd, int duration, int startOffset) {
        AlphaAnimation alp = new AlphaAnimation(alpStart, alpEnd);
        alp.setDuration(duration);
        alp.setStartOffset(startOffset);
        alp.setFillAfter(true);
        iView.startAnimation(alp);
        alp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // each moon image fades in after the previous one, then the arrows and labels
                if (swt == 2) {
                    fadeInAnim(3, waxinggibbousbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(4, waxinggibbousimgview, 0, 1, 1200, 200);
                } else if (swt == 4) {
                    fadeInAnim(5, waxingcrecentbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(6, waxingcrecentimgview, 0, 1, 1200, 200);
                } else if (swt == 6) {
                    fadeInAnim(7, firstqtrbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(8, firstqtrimgview, 0, 1, 1200, 200);
                } else if (swt == 8) {
                    fadeInAnim(9, fullmoonbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(10, fullmoonimgview, 0, 1, 1200, 200);
                } else if (swt == 10) {
                    fadeInAnim(11, thirdqtrbackimgiew, 0, 1, 1200, 200);
                    fadeInAnim(12, thirdqtrimgview, 0, 1, 1200, 200);
                } else if (swt == 12) {
                    fadeInAnim(13, waningcrecentbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(14, waningcrecentimgview, 0, 1, 1200, 200);
                } else if (swt == 14) {
                    fadeInAnim(15, waninggibbousbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(16, waninggibbousimgview, 0, 1, 1200, 200);
                } else if (swt == 16) {
                    fadeInAnim(17, newmoonrightbackimgview, 0, 1, 1200, 200);
                    fadeInAnim(18, newmoonrightimgview, 0, 1, 1200, 200);
                } else if (swt == 19) {
                    animSet(101, waxingtxtview, 0, 1, 500, 1700,
                            ResourceUtil.getDpAsPixelX(20), 0f, 0f,
                            0f);
                } else if (swt == 20) {
                    animSet(102, waningtxtview, 0, 1, 500, 1700,
                            ResourceUtil.getDpAsPixelX(-20),
                            0f, 0f, 0f);
                }
            }
        });

    }

    /**
     * Returns a new mirrored copy of src. The matrix scales one axis by -1, and createBitmap
     * applies it over the whole source, so width and height stay the same.
     */
    public static Bitmap flip(Bitmap src, int type) {
        // create new matrix object
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            // if vertical reflection
            // y = y * -1
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            // if horizontal reflection
            // x = x * -1
            matrix.preScale(-1.0f, 1.0f);
        } else {
            // if unknown type
            return null;
        }

        // return the flipped bitmap
        return Bitmap
                .createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

    }

    /**
     * Looks up every view by id, sets the bitmap backgrounds and fills the three phase lists. The
     * animations, setTappable and onClick all use the fields it assigns, so it must run before any
     * of them.
     */
    private void loadContainer() {
        totallayout = (RelativeLayout) findViewById(R.id.totallayout);
        ResourceUtil.setBackgroundCompat(totallayout,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_08")));

        waxingarrowimgview = (ImageView) findViewById(R.id.imageView1);
        ResourceUtil.setBackgroundCompat(waxingarrowimgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_01")));
        waningarrowimgview = (ImageView) findViewById(R.id.imageView2);
        ResourceUtil.setBackgroundCompat(waningarrowimgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_02")));

        fullmoonbackimgview = (ImageView) findViewById(R.id.fullmoonbackimgview);
        fullmoonimgview = (ImageView) findViewById(R.id.fullmoonimgview);
        ResourceUtil.setBackgroundCompat(fullmoonimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_07")));

        firstqtrbackimgview = (ImageView) findViewById(R.id.firstqtrmoonbackimgview);
        firstqtrimgview = (ImageView) findViewById(R.id.firstqtrmoonimgview);
        ResourceUtil.setBackgroundCompat(firstqtrimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_06")));

        thirdqtrbackimgiew = (ImageView) findViewById(R.id.thirdqtrmoonbackimgview);
        thirdqtrimgview = (ImageView) findViewById(R.id.thirdqtrmoonimgview);
        // The third-quarter tile reuses the first-quarter bitmap mirrored left to right, as the
        // waning crescent and waning gibbous tiles do with their waxing bitmaps below.
        Bitmap rhs = ResourceUtil.getPngBitmap("t2_03_06");
        ResourceUtil.setBackgroundCompat(thirdqtrimgview, new BitmapDrawable(getResources(),
                flip(rhs, FLIP_HORIZONTAL)));

        waxingcrecentbackimgview = (ImageView) findViewById(R.id.waxingcrecentbackimgview);
        waxingcrecentimgview = (ImageView) findViewById(R.id.waxingcrecentimgview);
        ResourceUtil.setBackgroundCompat(waxingcrecentimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_05")));

        waningcrecentbackimgview = (ImageView) findViewById(R.id.waningcrecentbackimgview);
        waningcrecentimgview = (ImageView) findViewById(R.id.waningcrecentimgview);
        Bitmap rhs1 = ResourceUtil.getPngBitmap("t2_03_05");
        ResourceUtil.setBackgroundCompat(waningcrecentimgview, new BitmapDrawable(getResources(),
                flip(rhs1, FLIP_HORIZONTAL)));

        waxinggibbousbackimgview = (ImageView) findViewById(R.id.waxinggibbousbackimgview);
        waxinggibbousimgview = (ImageView) findViewById(R.id.waxinggibbousimgview);
        ResourceUtil.setBackgroundCompat(waxinggibbousimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_04")));

        waninggibbousbackimgview = (ImageView) findViewById(R.id.waninggibbousbackimgview);
        waninggibbousimgview = (ImageView) findViewById(R.id.waninggibbousimgview);
        Bitmap rhs2 = ResourceUtil.getPngBitmap("t2_03_04");
        ResourceUtil.setBackgroundCompat(waninggibbousimgview, new BitmapDrawable(getResources(),
                flip(rhs2, FLIP_HORIZONTAL)));

        newmoonleftbackimgview = (ImageView) findViewById(R.id.newmoonleftbackimgview);
        newmoonleftimgview = (ImageView) findViewById(R.id.newmoonleftimgview);
        ResourceUtil.setBackgroundCompat(newmoonleftimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_03")));

        newmoonrightbackimgview = (ImageView) findViewById(R.id.newmoonrightbackimgview);
        newmoonrightimgview = (ImageView) findViewById(R.id.newmoonrightimgview);
        ResourceUtil.setBackgroundCompat(newmoonrightimgview, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_03")));

        waxingtxtview = (TextView) findViewById(R.id.textView1);
        waningtxtview = (TextView) findViewById(R.id.textView2);
        moonnametxtview = (TextView) findViewById(R.id.moonnametxtview);
        // Only the name box gets a drawn background; the two description views keep whatever the
        // layout gives them.
        drawTextRect(moonnametxtview);
        moondesctxtview = (TextView) findViewById(R.id.moondesctxtview);
        moondesc2txtview = (TextView) findViewById(R.id.moondesc2txtview);

        // This order fixes what each index means in onClick: 0 is "New moon" through 7 "Waning
        // crescent", with the eighth name appended by the call below.
        moonnamelist = new ArrayList<String>();
        moonnamelist.add("New moon");
        moonnamelist.add("Waxing crescent");
        moonnamelist.add("First quarter");
        moonnamelist.add("Waxing gibbous");
        moonnamelist.add("Full moon");
        moonnamelist.add("Waning gibbous");
        moonnamelist.add("Last quarter");

        // adds the last entry to the given list and returns a new empty list
        moondesclist = ViewHelper.addAndCreateList(moonnamelist, "Waning crescent");
        // Entry 0 here lines up with "New moon" because the eighth name was appended by the call
        // above before this list received anything.
        moondesclist.add("Not visible");
        moondesclist.add("Lit from 1% to 49%");
        moondesclist.add("Lit 50%");
        moondesclist.add("Lit from 51% to 99%");
        moondesclist.add("100% lit");
        moondesclist.add("Lit from 51% to 99%");
        moondesclist.add("Lit 50%");

        // Appends the eighth lit-percentage line, then starts the second description list, whose
        // entry 0 is empty so a new-moon tap blanks that text view.
        moondesc2list = ViewHelper.addAndCreateList(moondesclist, "Lit from 49% to 1%");
        moondesc2list.add("");
        moondesc2list.add("Crescent means less < than half illuminated.");
        moondesc2list.add("Half moon visible");
        moondesc2list.add("Gibbous means more < than half illuminated.");
        moondesc2list.add("Full visible");
        moondesc2list.add("Gibbous means more < than half illuminated.");
        moondesc2list.add("Half moon visible");
        moondesc2list.add("Crescent means less < than half illuminated.");

    }

    /**
     * Plays one clip through ResourceUtil's shared player, releasing any previous one first, and
     * advances by stage on completion. Stage 1 plays the second clip and starts the waxing arrow
     * fade (step 19); stage 2 enables taps; any other stage only releases the player.
     */
    private void playMyAudio(final int stage, String audioUri) {
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.playAudio(audioUri, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Frees the player that just finished before the next stage starts another clip.
                mediaPlayer.release();
                if (stage == 1) {
                    playMyAudio(2,
                            "cbse_g08_s02_l17_02_sc03_3b");
                    fadeInAnim(19, waxingarrowimgview, 0, 1, 1200, 2000);
                } else if (stage == 2) {
                    setTappable();
                }
            }
        });
    }

    private void releseAudio() {
        ResourceUtil.releaseMediaPlayer();
        if (audioThread != null) {
            audioThread = null;
        }
        audioHandler.removeCallbacks(audioThread);
    }

    /**
     * Called only when the second clip completes, so tiles respond to taps only after the
     * narration chain is done.
     */
    private void setTappable() {
        fullmoonbackimgview.setOnClickListener(this);
        firstqtrbackimgview.setOnClickListener(this);
        thirdqtrbackimgiew.setOnClickListener(this);
        waxingcrecentbackimgview.setOnClickListener(this);
        waningcrecentbackimgview.setOnClickListener(this);
        waxinggibbousbackimgview.setOnClickListener(this);
        waninggibbousbackimgview.setOnClickListener(this);
        newmoonleftbackimgview.setOnClickListener(this);
        newmoonrightbackimgview.setOnClickListener(this);
    }

    /**
     * Moves the highlight and shows the phase text for the tapped tile. For example, tapping the
     * full-moon tile sets index 4, so the views show "Full moon", "100% lit" and "Full visible",
     * and that tile gets the yellow bordered background.
     */
    @Override
    public void onClick(View view) {
        ResourceUtil.playSfxSound();

        int viewId = view.getId();

        moonnametxtview.setVisibility(VISIBLE);
        // Stays 0 for both new-moon tiles, so either one shows the "New moon" entries.
        int a = 0;

        // Resets the previous selection to the plain background first, so only one tile carries
        // the highlight at a time.
        if (clickedimgview != null) {
            drawMoonBackRect(clickedimgview);
        }

        switch (viewId) {

            case R.id.fullmoonbackimgview:
                clickedimgview = fullmoonbackimgview;
                a = 4;
                break;

            case R.id.firstqtrmoonbackimgview:
                clickedimgview = firstqtrbackimgview;
                a = 3;
                break;

            case R.id.thirdqtrmoonbackimgview:
                clickedimgview = thirdqtrbackimgiew;
                a = 5;
                break;

            case R.id.waxingcrecentbackimgview:
                clickedimgview = waxingcrecentbackimgview;
                a = 2;
                break;

            case R.id.waningcrecentbackimgview:
                clickedimgview = waningcrecentbackimgview;
                a = 6;
                break;

            case R.id.waxinggibbousbackimgview:
                clickedimgview = waxinggibbousbackimgview;
                a = 1;
                break;

            case R.id.waninggibbousbackimgview:
                clickedimgview = waninggibbousbackimgview;
                a = 7;
                break;

            case R.id.newmoonleftbackimgview:
                clickedimgview = newmoonleftbackimgview;
                break;

            case R.id.newmoonrightbackimgview:
                clickedimgview = newmoonrightbackimgview;
                break;

            // An id not listed leaves the selection and the text unchanged and re-applies the
            // highlight to the current tile.
            default:
                drawMoonBackActRect(clickedimgview);
                return;
        }

        // One index reads all three lists, so their entries must stay in the same order.
        moonnametxtview.setText(moonnamelist.get(a));
        moondesctxtview.setText(moondesclist.get(a));
        moondesc2txtview.setText(moondesc2list.get(a));
        drawMoonBackActRect(clickedimgview);
    }

}
