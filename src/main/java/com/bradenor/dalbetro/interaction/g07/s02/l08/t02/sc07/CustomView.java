/*
 * Builds a three-question quiz screen: the first two questions have two options each, the third
 * has four, and there is a Submit button. Every option starts disabled until the intro audio
 * finishes playing. Each option tap stores the chosen view for its question in touch, touch1 or
 * touch3, then defaultStr resets that question's options and highlights the pick. Submit becomes
 * enabled once every question has a pick. Pressing Submit paints picks that differ from three
 * fixed options with one fill, paints those fixed options with another, and locks the options. A
 * screen-destroy listener disposes views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener
{

    /**
     * Kept from the constructor; the class itself reads views and resources through its own
     * inherited methods.
     */
    public Context ctx;
    /**
     * Option views for the first two questions, one of the four for the third, and the Submit
     * button, all looked up in loadContainer.
     */
    public TextView Option_1_Ques1, Option_2_Ques1, Option_1_Ques2,
            Option_2_Ques3, Option_1_Ques3, Submit, Option_2_Ques2;

    public RelativeLayout rootContainer;
    public TextView Option_3_Ques3, Option_4_Ques3;
    /**
     * Current pick for question 1 (touch) and question 2 (touch1); each is null until an option of
     * that question is tapped, and onClick assigns it before calling defaultStr.
     */
    public TextView touch = null, touch1 = null;
    /**
     * Current pick for question 3, null until one of its four options is tapped.
     */
    public TextView touch3 = null;
    // set to 1 once an option of question 1, 2 or 3 has been chosen
    public int a1 = 0, a2 = 0, a3 = 0;

    @SuppressWarnings({"static-access", "deprecation"})
    public CustomView(Context ctx)
    {
        super(ctx);
        this.ctx = ctx;
        // set rootContainer with the correct layout file
        LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then attached by addView, so the layout's root becomes a
        // child of this view.
        rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l07_t2_03_c, null);
        addView(rootContainer);
        // Must come after addView, because findViewById in loadContainer searches this view's
        // children and would return null before the layout is attached.
        loadContainer();
        // On screen destroy, views are disposed first and the shared media player is released
        // afterwards.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
        {
            @Override
            public void onScreenDestroy()
            {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void loadContainer()
    {
        Option_1_Ques1 = (TextView)findViewById(R.id.Option_1_Ques1);
        Option_2_Ques1 = (TextView)findViewById(R.id.Option_2_Ques1);

        Option_1_Ques2 = (TextView)findViewById(R.id.Option_1_Ques2);
        Option_2_Ques2 = (TextView)findViewById(R.id.Option_2_Ques2);

        Option_1_Ques3 = (TextView)findViewById(R.id.Option_1_Ques3);
        Option_2_Ques3 = (TextView)findViewById(R.id.Option_2_Ques3);
        Option_3_Ques3 = (TextView)findViewById(R.id.Option_3_Ques3);
        Option_4_Ques3 = (TextView)findViewById(R.id.Option_4_Ques3);
        Submit = (TextView)findViewById(R.id.Submit);

        Option_1_Ques1.setOnClickListener(this);
        Option_2_Ques1.setOnClickListener(this);

        Option_1_Ques2.setOnClickListener(this);
        Option_2_Ques2.setOnClickListener(this);

        Option_1_Ques3.setOnClickListener(this);
        Option_2_Ques3.setOnClickListener(this);
        Option_3_Ques3.setOnClickListener(this);
        Option_4_Ques3.setOnClickListener(this);
        Submit.setOnClickListener(this);

        // Everything starts disabled so no answer can be picked while the instruction audio plays.
        Option_1_Ques1.setEnabled(false);
        Option_2_Ques1.setEnabled(false);
        Option_1_Ques2.setEnabled(false);
        Option_2_Ques2.setEnabled(false);
        Option_1_Ques3.setEnabled(false);
        Option_2_Ques3.setEnabled(false);
        Option_3_Ques3.setEnabled(false);
        Option_4_Ques3.setEnabled(false);
        Submit.setEnabled(false);


        // Unselected look: a "#ffffff" fill with 4 px corners and a 2 px "#00bfa5" border;
        // defaultStr restores this same look when a question's pick changes.
        drawRectangle(Option_1_Ques1, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_2_Ques1, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_1_Ques2, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_2_Ques2, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_1_Ques3, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_2_Ques3, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_3_Ques3, "#ffffff", 4, 2, "#00bfa5");
        drawRectangle(Option_4_Ques3, "#ffffff", 4, 2, "#00bfa5");


        // When the audio completes, the eight options are re-enabled but Submit is not; only
        // defaultStr enables Submit, once all three questions are answered.
        ResourceUtil.playAudio("cbse_g07_s02_l08_15", new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mPlayer)
            {
                Option_1_Ques1.setEnabled(true);
                Option_2_Ques1.setEnabled(true);
                Option_1_Ques2.setEnabled(true);
                Option_2_Ques2.setEnabled(true);
                Option_1_Ques3.setEnabled(true);
                Option_2_Ques3.setEnabled(true);
                Option_3_Ques3.setEnabled(true);
                Option_4_Ques3.setEnabled(true);

            }
        });

    }

    @SuppressWarnings("deprecation")
    public void defaultStr(View id, TextView id1)
    {
        if(id == Option_1_Ques1 || id == Option_2_Ques1)
        {
            // onClick sets touch before this call, so this holds on every question-1 tap, and a1
            // becomes 1 on the first one.
            if(touch == Option_1_Ques1 || touch == Option_2_Ques1)
            {
                // Both question-1 options drop back to the unselected look; the tapped one is
                // highlighted again at the end.
                drawRectangle(Option_1_Ques1, "#ffffff", 4, 2, "#00bfa5");
                drawRectangle(Option_2_Ques1, "#ffffff", 4, 2, "#00bfa5");
                // The current picks of the other questions get the selected look again; each is
                // skipped while that question still has no pick.
                if(touch1 != null)
                {
                    ResourceUtil.setBackgroundCompat(touch1,
                            ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
                    drawRectangle(touch1, "#c0efe9", 4, 2, "#00bfa5");
                }
                if(touch3 != null)
                {
                    ResourceUtil.setBackgroundCompat(touch3,
                            ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
                    drawRectangle(touch3, "#c0efe9", 4, 2, "#00bfa5");
                }
                a1 = 1;
            }
        }
        if(id == Option_1_Ques2 || id == Option_2_Ques2)
        {
            if(touch1 == Option_1_Ques2 || touch1 == Option_2_Ques2)
            {
                drawRectangle(Option_1_Ques2, "#ffffff", 4, 2, "#00bfa5");
                drawRectangle(Option_2_Ques2, "#ffffff", 4, 2, "#00bfa5");
                if(touch != null)
                {
                    ResourceUtil.setBackgroundCompat(touch,
                            ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
                    drawRectangle(touch, "#c0efe9", 4, 2, "#00bfa5");
                }
                if(touch3 != null)
                {
                    ResourceUtil.setBackgroundCompat(touch3,
                            ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
                    drawRectangle(touch3, "#c0efe9", 4, 2, "#00bfa5");
                }
                a2 = 1;
            }
        }
        // Question 3 follows the same pattern over its four options and sets a3.
        if(id == Option_1_Ques3 || id == Option_2_Ques3 || id == Option_3_Ques3 || id == Option_4_Ques3)
        {
            if(touch3 == Option_1_Ques3 || touch3 == Option_2_Ques3 || touch3 == Option_3_Ques3
                    || touch3 == Option_4_Ques3)
            {
                drawRectangle(Option_1_Ques3, "#ffffff", 4, 2, "#00bfa5");
                drawRectangle(Option_2_Ques3, "#ffffff", 4, 2, "#00bfa5");
                drawRectangle(Option_3_Ques3, "#ffffff", 4, 2, "#00bfa5");
                drawRectangle(Option_4_Ques3, "#ffffff", 4, 2, "#00bfa5");
                if(touch1 != null)
                {
                    ResourceUtil.setBackgroundCompat(touch1,
                            ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
                    drawRectangle(touch1, "#c0efe9", 4, 2, "#00bfa5");
                }
                if(touch != null)
                {
                    ResourceUtil.setBackgroundCompat(touch,
                            ResourceUtil.createColorStateDrawable("#c0efe9", "#c0efe9", 4.0f));
                    drawRectangle(touch, "#c0efe9", 4, 2, "#00bfa5");
                }
                a3 = 1;
            }
        }
        // The tapped option gets its highlight last, so it wins over the reset done in the
        // matching block above.
        ResourceUtil.setBackgroundCompat(id1, ResourceUtil.createColorStateDrawable("#3669FF", "#c0efe9", 4.0f));
        drawRectangle(id1, "#c0efe9", 4, 2, "#00bfa5");
        // Flags are never reset to 0, so once Submit is enabled it stays enabled. Example: tap an
        // option of question 1, then one of question 3, then one of question 2; the third tap sets
        // a2 and enables Submit.
        if(a1 == 1 && a2 == 1 && a3 == 1)
        {
            Submit.setEnabled(true);
            ResourceUtil.setBackgroundCompat(Submit, new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("t1_01_bc")));
        }
    }

    /**
     * Each call gives the view a new GradientDrawable: temp is the fill, round is the corner
     * radius and thickness the border width, both in pixels, and color is the border.
     * Color.parseColor throws IllegalArgumentException on an unparsable string.
     */
    public void drawRectangle(View view, String temp, int round, int thickness, String color)
    {
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setShape(GradientDrawable.RECTANGLE);
        gd1.setColor(Color.parseColor(temp));
        gd1.setCornerRadius(round);
        gd1.setStroke(thickness, Color.parseColor(color));
        view.setBackgroundDrawable(gd1);
    }

    @Override
    public void onClick(View id)
    {
        TextView id1;
        // Views are told apart by resource id. Each option case records its view in its question's
        // slot before defaultStr runs, because defaultStr reads those slots.
        switch (id.getId())
        {
            case R.id.Option_1_Ques1:
                id1 = Option_1_Ques1;
                touch = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_2_Ques1:
                id1 = Option_2_Ques1;
                touch = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_1_Ques2:
                id1 = Option_1_Ques2;
                touch1 = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_2_Ques2:
                id1 = Option_2_Ques2;
                touch1 = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_1_Ques3:
                id1 = Option_1_Ques3;
                touch3 = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_2_Ques3:
                id1 = Option_2_Ques3;
                touch3 = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_3_Ques3:
                id1 = Option_3_Ques3;
                touch3 = id1;
                defaultStr(id, id1);
                break;
            case R.id.Option_4_Ques3:
                id1 = Option_4_Ques3;
                touch3 = id1;
                defaultStr(id, id1);
                break;
            // Submit swaps its own background, then marks the picks against Option_1_Ques1,
            // Option_2_Ques2 and Option_2_Ques3.
            case R.id.Submit:
                ResourceUtil.setBackgroundCompat(Submit, new BitmapDrawable(getResources(),
                        ResourceUtil.getPngBitmap("t1_01_ba")));
                // A pick that is not the fixed option of its question gets the "#e53935" fill and
                // white text.
                if(touch != Option_1_Ques1)
                {
                    ResourceUtil.setBackgroundCompat(touch,
                            ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 4.0f));
                    touch.setTextColor(Color.parseColor("#ffffff"));
                }
                if(touch1 != Option_2_Ques2)
                {
                    ResourceUtil.setBackgroundCompat(touch1,
                            ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 4.0f));
                    touch1.setTextColor(Color.parseColor("#ffffff"));
                }
                if(touch3 != Option_2_Ques3)
                {
                    ResourceUtil.setBackgroundCompat(touch3,
                            ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 4.0f));
                    touch3.setTextColor(Color.parseColor("#ffffff"));
                }

                // The fixed options are painted after the mismatched picks, so a matching pick
                // ends up with the "#02c753" fill.
                ResourceUtil.setBackgroundCompat(Option_1_Ques1,
                        ResourceUtil.createColorStateDrawable("#02c753", "#02c753", 4.0f));
                ResourceUtil.setBackgroundCompat(Option_2_Ques2,
                        ResourceUtil.createColorStateDrawable("#02c753", "#02c753", 4.0f));
                Option_1_Ques1.setTextColor(Color.parseColor("#ffffff"));
                Option_2_Ques2.setTextColor(Color.parseColor("#ffffff"));

                ResourceUtil.setBackgroundCompat(Option_2_Ques3,
                        ResourceUtil.createColorStateDrawable("#02c753", "#02c753", 4.0f));
                Option_2_Ques3.setTextColor(Color.parseColor("#ffffff"));

                // Options are locked after marking. Submit itself is not disabled here, so another
                // tap repeats the same marking.
                Option_1_Ques1.setEnabled(false);
                Option_2_Ques1.setEnabled(false);
                Option_1_Ques2.setEnabled(false);
                Option_2_Ques2.setEnabled(false);
                Option_1_Ques3.setEnabled(false);
                Option_2_Ques3.setEnabled(false);
                Option_3_Ques3.setEnabled(false);
                Option_4_Ques3.setEnabled(false);

                break;
        }
    }
}
