/*
 * Runs a touch-driven exercise in which the learner sets a habitat and a second item through two
 * pairs of buttons, and each finished choice swaps the habitat background and starts fades and a
 * bird flight. The constructor inflates the layout, hides the plants and the inner habitat
 * children, and plays narration. Only when the narration ends are the touch listeners attached.
 * onTouch then highlights on press, opens, closes or swaps the paired buttons on release, and
 * re-reads the two shown texts to pick an animation. A screen-destroy listener releases the media
 * player and disposes the layout.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_heredity_t2a extends DisposableRelativeLayout implements View.OnTouchListener {

    public LayoutInflater inflator;
    public RelativeLayout rootcontainer, habitatLay, plantsLay;
    public Context mContext;
    public Button options[];
    /**
     * Order matters: onTouch indexes by position, so 0 and 2 hold the shown choices while 1 and 3
     * are the alternates that open beneath them.
     */
    public int[] optionsIds = {R.id.categoryBtn1, R.id.categoryBtn2, R.id.plantTxt, R.id.birdTxt};
    /**
     * Refilled on every release from the texts of options[0] and options[2].
     */
    public String selection1, selection2;
    public ImageView birdImg;

    /**
     * arguments are presumed to be in dp units.
     */
    public int[][] birdPath = {{0, 0},
            {-20, -40},
            {-80, 150},
            {-200, -70},
            {-300, -10},
            {-500, -40},
            {-900, 70}};

    public CustomView_heredity_t2a(Context context) {
        super(context);
        mContext = context;
        inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so the findViewById calls below can search
        // this layout and must come after addView.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l09_t2a, null);
        addView(rootcontainer);

        birdImg = (ImageView) findViewById(R.id.bird);

        options = new Button[optionsIds.length];

        for (int i = 0; i < optionsIds.length; i++) {
            options[i] = (Button) findViewById(optionsIds[i]);
        }

        plantsLay = (RelativeLayout) findViewById(R.id.plantsLay);
        // All plant children start hidden and are faded in only by the plant(food) choice in
        // onTouch.
        for (int i = 0; i < plantsLay.getChildCount(); i++) {
            plantsLay.getChildAt(i).setVisibility(View.INVISIBLE);
        }

        habitatLay = (RelativeLayout) findViewById(R.id.habitatLay);
        // Starting at 1 and stopping before the last index leaves the first and last children
        // visible; with 21 children, indices 1 to 19 are hidden.
        for (int i = 1; i < habitatLay.getChildCount() - 1; i++) {
            habitatLay.getChildAt(i).setVisibility(View.INVISIBLE);
        }

        // The touch listeners are set only in this completion callback, so touching the options
        // before the narration ends has no effect.
        ResourceUtil.playAudio("cbse_g10_s02_l09_2a", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                for (int i = 1; i < habitatLay.getChildCount() - 1; i++) {
                    // The last argument grows by 200 per child, so child 3 gets 800, giving a
                    // staggered reveal.
                    AppUtils.fadeViewInt(habitatLay.getChildAt(i), 0, 1, 200, 200 + i * 200);
                }
                for (int i = 0; i < optionsIds.length; i++) {
                    options[i].setOnTouchListener(CustomView_heredity_t2a.this);
                }

                Button selectTxt = (Button) findViewById(R.id.selectTxt);
                selectTxt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reveals the second pair, including its alternate options[3], and closes
                        // the first alternate. A result needs both alternates closed again.
                        v.setVisibility(View.GONE);
                        options[1].setVisibility(View.INVISIBLE);
                        options[2].setVisibility(View.VISIBLE);
                        options[3].setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // Frees the audio started above before the layout's children are disposed.
                ResourceUtil.releaseMediaPlayer();
                disposeAll();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch event on an option hides the bird and cancels its running flight before the
        // event is handled.
        birdImg.setVisibility(View.INVISIBLE);
        birdImg.clearAnimation();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Paints the pressed button with the highlight colour and resets the other three
                // to white.
                for (int i = 0; i < optionsIds.length; i++) {
                    options[i].setBackgroundColor(options[i] == v ? Color.parseColor("#1e88e5") : Color.parseColor("#ffffff"));
                }

                break;
            // Other actions, such as move or cancel, only hide the bird.
            case MotionEvent.ACTION_UP:
                String secondOption;
                switch (v.getId()) {

                    case R.id.categoryBtn1:
                        // Closes the other alternate so only one is open, then toggles options[1]:
                        // slide-fades it in when hidden, else clears the highlight and hides it.
                        options[3].setVisibility(View.INVISIBLE);
                        if (options[1].getVisibility() == View.INVISIBLE) {
                            AppUtils.slideFadeView(options[1], 0.0f, 1.0f, 0, 5
                                    , 0, 0, 200, 0, false);
                        } else {
                            options[0].setBackgroundColor(Color.parseColor("#ffffff"));
                            options[1].setVisibility(View.INVISIBLE);
                        }
                        break;

                    case R.id.categoryBtn2:
                        // switch the 2 options.
                        secondOption = options[0].getText().toString();
                        // Swapping texts moves the picked alternate into options[0], so selection1
                        // reads it below.
                        options[0].setText(options[1].getText());
                        options[1].setText(secondOption);
                        options[1].setVisibility(View.INVISIBLE);
                        break;

                    case R.id.birdTxt:
                        // switch the 2 options.
                        secondOption = options[2].getText().toString();
                        options[2].setText(options[3].getText());
                        options[3].setText(secondOption);
                        options[3].setVisibility(View.INVISIBLE);
                        break;
                    case R.id.plantTxt:
                        // Mirrors the categoryBtn1 case for the second pair, toggling options[3]
                        // and closing options[1].
                        options[1].setVisibility(View.INVISIBLE);
                        if (options[3].getVisibility() == View.INVISIBLE) {
                            AppUtils.slideFadeView(options[3], 0.0f, 1.0f, 0, 5
                                    , 0, 0, 200, 0, false);
                        } else {
                            options[2].setBackgroundColor(Color.parseColor("#ffffff"));
                            options[3].setVisibility(View.INVISIBLE);
                        }

                        break;

                }

                selection1 = options[0].getText().toString();
                selection2 = options[2].getText().toString();

                // The background follows the first choice: bitmap "t2a" for Desert, "t2b" for
                // Greenfield. Any other text leaves it unchanged.
                if (selection1.equalsIgnoreCase("Desert")) {
                    habitatLay.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2a")));
                } else if (selection1.equalsIgnoreCase("Greenfield")) {
                    habitatLay.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2b")));
                }

                if (selection1.equalsIgnoreCase("Desert")) {
                    habitatLay.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2a")));
                }

                // Fires only when both alternates are closed, so an open picker blocks the result.
                // The fixed indices here and below assume habitatLay holds at least 20 children.
                if (selection1.equalsIgnoreCase("Desert") && selection2.equalsIgnoreCase("bird") && options[1].getVisibility() == View.INVISIBLE && options[3].getVisibility() == View.INVISIBLE) {
                    habitatLay.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2a")));
                    for (int i = 1; i < 9; i++) {
                        // Fades out children 1 to 8, each 200 later than the one before, starting
                        // at 300.
                        AppUtils.fadeViewInt(habitatLay.getChildAt(i), 1, 0, 200, i * 200 + 100);
                    }

                    for (int i = 11; i < 20; i++) {
                        AppUtils.fadeViewInt(habitatLay.getChildAt(i), 0, 1, 100, 0);
                    }

                    // Only birdPath[0] and birdPath[6] are used, so the bird moves straight from
                    // {0, 0} to {-900, 70} dp after conversion to pixels, over 2000.
                    AppUtils.slideFadeView(birdImg, 1f, 1f, ResourceUtil.getDpAsPixelX(birdPath[0][0]), ResourceUtil.getPixelsForDpX(birdPath[0][1]), ResourceUtil.getDpAsPixelX(birdPath[6][0]),
                            ResourceUtil.getPixelsForDpX(birdPath[6][1]), 2000, 0, true);
                }

                // Plants
                if ((selection1.equalsIgnoreCase("Desert") || selection1.equalsIgnoreCase("Greenfield")) && selection2.equalsIgnoreCase("plant(food)") && options[1].getVisibility() == View.INVISIBLE && options[3].getVisibility() == View.INVISIBLE) {
                    // Either habitat with plant(food) fades in all plant children, starting at 200
                    // and 200 apart.
                    for (int i = 0; i < plantsLay.getChildCount(); i++) {
                        AppUtils.fadeViewInt(plantsLay.getChildAt(i), 0, 1, 200, 200 + (i * 200));
                    }
                    // Clears leftover fades from a bird run and shows every inner habitat child
                    // again before the staggered fades below.
                    for (int i = 1; i < habitatLay.getChildCount() - 1; i++) {
                        habitatLay.getChildAt(i).clearAnimation();
                        habitatLay.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    for (int i = 3; i < 10; i++) {
                        // Child 3 gets 1000 and child 9 gets 2800, and the second loop starts
                        // child 12 at 1950.
                        AppUtils.fadeViewInt(habitatLay.getChildAt(i), 0, 1, 200, 100 + (i * 300));
                    }
                    for (int i = 12; i < 20; i++) {
                        AppUtils.fadeViewInt(habitatLay.getChildAt(i), 0, 1, 200, 150 + (i * 150));
                    }
                }

                // Greenfield Start
                if (selection1.equalsIgnoreCase("Greenfield") && selection2.equalsIgnoreCase("bird") && options[1].getVisibility() == View.INVISIBLE && options[3].getVisibility() == View.INVISIBLE) {

                    habitatLay.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2b")));

                    // Restores all inner children first, so an earlier Desert run's fade-outs
                    // don't carry over.
                    for (int i = 1; i < habitatLay.getChildCount() - 1; i++) {
                        habitatLay.getChildAt(i).clearAnimation();
                        habitatLay.getChildAt(i).setVisibility(View.VISIBLE);
                    }

                    for (int i = 12; i < 20; i++) {
                        // Fades out children 12 to 19 with offsets of 1200 to 1900 before the same
                        // flight as in the desert case.
                        AppUtils.fadeViewInt(habitatLay.getChildAt(i), 1, 0, 200, i * 100);
                    }

                    AppUtils.slideFadeView(birdImg, 1f, 1f, ResourceUtil.getDpAsPixelX(birdPath[0][0]), ResourceUtil.getPixelsForDpX(birdPath[0][1]), ResourceUtil.getDpAsPixelX(birdPath[6][0]),
                            ResourceUtil.getPixelsForDpX(birdPath[6][1]), 2000, 0, true);

                }
                break;
        }

        // Consuming every event keeps the buttons from running their own touch handling.
        return true;
    }
}
