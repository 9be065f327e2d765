/*
 * Builds one interactive screen as a RelativeLayout: it inflates a layout, puts bitmaps fetched by
 * name through ResourceUtil on four pictures and on the indexed children of four panels, and runs
 * a timed start with audio clip 0 at once, clip 1 at 1300 ms and touch attached at 8000 ms.
 * Tapping a picture opens its full panel over a half-transparent overlay, shrinks the pictures and
 * labels, and plays that panel's children one by one from Runnables posted on firstHandler. A
 * later tap on the panel closes it and restores each picture according to whether its label is
 * already placed. Long-pressing a label starts a drag that only the matching drop area listens to,
 * and MyDragListener records correct drops in shared public flags and counters. The
 * check*TxtActiveState methods read those flags, and when COUNTERALLCORRECT reaches 4 the pictures
 * are hidden and clip 5 plays.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every field is public and is shared by the click handlers, the Runnables posted on firstHandler
 * and the inner drag listener. firstHandler is created in the constructor and so posts to the
 * thread that built the view, which means the flags change in the order those callbacks arrive on
 * that thread.
 */
public class CustomView extends RelativeLayout

{
    /**
     * Read only through playAssociatedComponents with indices 0 to 5: index 0 plays at
     * construction, 1 after 1300 ms, 3 on each correct drop and 5 when all four labels are placed.
     * A new clip needs a new entry here and a new case there, because other values are ignored.
     */
    public static String[] audioFileIds = {
            "cbse_g08_s02_l09_t02_f12_vo1", "cbse_g08_s02_l09_t02_f12_vo2", "cbse_g08_s02_l09_t02_f12_vo3", "cbse_g08_s02_l09_t02_f3_positive", "cbse_g08_s02_l09_t02_f3_negative", "cbse_g08_s02_l09_t02_f11_vo2"
    };

    public MediaPlayer mp;
    public LayoutInflater mInflater;
    /**
     * The four center layouts hold each panel's children, which the open handlers and the sequence
     * Runnables address by child index. toblurRIGHTlAYOUT is the overlay that is shown while a
     * panel is open and set GONE when a close animation ends.
     */
    public RelativeLayout rootContainer, grayLayout, correctAnsLayout, dolphinLayout, yeastLayout,
            seaurchinLayout, paramoeciumLayout, toblurRIGHTlAYOUT, droplayoutTOP, droplayout;
    /**
     * Helper whose fade and zoom methods drive most of the picture and panel effects. It is
     * created in the constructor, and the listener fields use it only when they run, which is
     * after construction has finished.
     */
    public MyAnimationFinal animAccess;
    /**
     * Runs every delayed step: the start clip and touch attachment, and for each panel its child
     * sequence and its close listener. A posted Runnable runs at its time even after its field is
     * reassigned, because reassignment does not take it off the queue.
     */
    public Handler firstHandler = new Handler();
    public ImageView dolphin;
    public ImageView yeast, seaurchin, paramoecium;
    public ImageView dolphinBLACK, yeastBLACK, seaurchinBLACK, paramoeciumBLACK;
    /**
     * Each open handler builds a new instance of its two Runnables on every tap and stores it
     * here, so the fields only hold the latest one while earlier posts stay queued on
     * firstHandler.
     */
    public Runnable
            firstAudioThread,
            firstTabsThread,
            lefttabyeastThread,
            lefttabseaurchinThread,
            paramoeciumFULLThread,
            lefttabparamociumThread,
            lefttabdolphinThread,
            yeastFULLThread,
            dolphinFULLThread,
            seaurchinFULLThread;
    public Button correctAns, retry;
    public AlphaAnimation alphaAnim;
    public TextView tvWLLDONE, screenLOADtxt, dragView;
    /**
     * dolphindropA to dolphindropD are drop areas 1 to 4, matched in order to the dolphin, sea
     * urchin, paramoecium and yeast labels. Each *GRAY label is shown in place of its normal label
     * once that item is placed, and currBoxDragged holds the label of the latest long press.
     */
    public TextView
            dolphindropA, dolphindropB, dolphindropC, dolphindropD, currBoxDragged,
            dolphintxt, dolphintxtGRAY, yeasttxt, yeasttxtGRAY,
            paramoeciomtxt, paramoeciomtxtGRAY, seaurchintxt, seaurchintxtGRAY, close;
    /**
     * Full panels opened by tapping a picture. Each starts transparent, is made VISIBLE when
     * opened and is set GONE again by its own close listener when the shrink ends.
     */
    public RelativeLayout DOLPHINLayoutFULL, DOLPHINLayouttab, YEASTLayoutFULL, YEASTLayouttab, PARAMOECIUMLayouttab,
            SEAURCHINLayoutFULL, SEAURCHINLayouttab, PARAMOECIUMLayoutFULL;
    /**
     * The four ints go from 0 to 1 when their label is dropped correctly, and negativeSoundStr
     * plays the negative clip only while the dragged label's value is still 0. COUNTERALLCORRECT
     * counts correct drops and is compared with 4 after every drop, while COUNTER grows on any
     * drop into an area, right or wrong.
     */
    public int dropdolphin = 0, dropurchin = 0, dropparamoe = 0, dropyeast = 0,
            COUNTERALLCORRECT, COUNTER = 0;
    /**
     * dropA to dropD mark areas 1 to 4 as filled and decide at each drag start which areas blink.
     * FLAG is cleared at drag start and set by a correct drop, so at drag end a false value means
     * the drag placed nothing. The DROPPEDin* flags are set on correct drops and read by the check
     * methods.
     */
    public boolean
            allDONE = false,
            dropA, dropB, dropC, dropD, FLAG,
            DROPPEDYEAST = false,
            DROPPEDsEAURCHIN = false, DROPPEDPARAMOECIUM = false, DROPPEDDOLPHIN,
            DROPPEDinSeaUrchin = false, DROPPEDinParamoecium = false,
            DROPPEDinDolphin, DROPPEDinYeast = false;
    /**
     * Tick images for drop areas 1 to 4, each made VISIBLE when its area is filled correctly. The
     * WRONG images only receive their bitmap in the constructor.
     */
    public ImageView WRONG1, WRONG2, WRONG3, WRONG4,
            RIGHT1, RIGHT2, RIGHT3, RIGHT4;
    public int screenHeight, screenWidth;
    /**
     * Static, so it is shared by every instance and keeps its value when a new CustomView is
     * built; it goes up by one on each drag start. The parameter of the same name in
     * setAudioHandler hides it.
     */
    public static int count = 0;

    @SuppressLint("NewApi")
    public CustomView(Context context)
    {
        super(context);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added as the child of this view. The later findViewById
        // calls made on this search this view's tree, so they find the inflated views only because
        // addView has already run.
        this.rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc12_main, null);
        this.addView(rootContainer);

        firstHandler = new Handler();

        grayLayout = (RelativeLayout) rootContainer.findViewById(R.id.rlgraylayout);
        correctAnsLayout = (RelativeLayout) rootContainer.findViewById(R.id.rlcorrectansSC10);
        dolphinLayout = (RelativeLayout) rootContainer
                .findViewById(R.id.rlcenterDOLPHIN);
        yeastLayout = (RelativeLayout) rootContainer.findViewById(R.id.rlcenterYEAST);
        seaurchinLayout = (RelativeLayout) rootContainer.findViewById(R.id.rlcenterURCHIN);
        paramoeciumLayout = (RelativeLayout) rootContainer.findViewById(R.id.rlcenterParameocium);

        toblurRIGHTlAYOUT = (RelativeLayout) rootContainer.findViewById(R.id.rlcoverblack);
        // Sets the overlay background's alpha to 128 of 255, about half opaque. The layout must
        // give this view a background, otherwise getBackground returns null and this call fails.
        toblurRIGHTlAYOUT.getBackground().setAlpha(128);
        droplayoutTOP = (RelativeLayout) findViewById(R.id.llrightTop);
        droplayout = (RelativeLayout) rootContainer.findViewById(R.id.llRIGHT);

        dolphin = (ImageView) findViewById(R.id.idolphin);
        dolphindropA = (TextView) findViewById(R.id.iDROPAREA1);
        dolphindropB = (TextView) findViewById(R.id.iDROPAREA2);
        dolphindropC = (TextView) findViewById(R.id.iDROPAREA3);
        dolphindropD = (TextView) findViewById(R.id.iDROPAREA4);

        close = (TextView) findViewById(R.id.ttextclose);
        // close starts fully transparent; each panel's child sequence fades it in and slides it as
        // its last step, and each close listener fades it out again.
        close.setAlpha(0.0f);

        yeast = (ImageView) findViewById(R.id.iyeast);
        seaurchin = (ImageView) findViewById(R.id.iSeaurchin);
        paramoecium = (ImageView) findViewById(R.id.iParamoecium);

        tvWLLDONE = (TextView) findViewById(R.id.twelldone);
        screenLOADtxt = (TextView) findViewById(R.id.tscreenload);
        correctAns = (Button) findViewById(R.id.bcorrectans);
        animAccess = new MyAnimationFinal();
        dolphintxt = (TextView) findViewById(R.id.tvtextdolphin);
        dolphintxtGRAY = (TextView) findViewById(R.id.textdolphinGRAYBACK);
        dolphintxtGRAY.setGravity(Gravity.CENTER);
        yeasttxt = (TextView) findViewById(R.id.tyeast);
        yeasttxtGRAY = (TextView) findViewById(R.id.tyeastGRAY);
        yeasttxtGRAY.setGravity(Gravity.CENTER);
        paramoeciomtxt = (TextView) findViewById(R.id.tParamoecium);
        paramoeciomtxtGRAY = (TextView) findViewById(R.id.tParamoeciumGRAY);
        paramoeciomtxtGRAY.setGravity(Gravity.CENTER);
        seaurchintxt = (TextView) findViewById(R.id.tSeaurchin);
        seaurchintxt.setGravity(Gravity.CENTER);
        seaurchintxtGRAY = (TextView) findViewById(R.id.tSeaurchinGRAY);
        seaurchintxtGRAY.setGravity(Gravity.CENTER);
        DOLPHINLayoutFULL = (RelativeLayout) findViewById(R.id.rlDOLPHINfull);
        DOLPHINLayouttab = (RelativeLayout) findViewById(R.id.rlDOLPHIN);

        YEASTLayoutFULL = (RelativeLayout) findViewById(R.id.rlYEASTFULL);
        YEASTLayouttab = (RelativeLayout) findViewById(R.id.rlYEAST);

        PARAMOECIUMLayouttab = (RelativeLayout) findViewById(R.id.rlPARAMOECIUM);

        SEAURCHINLayoutFULL = (RelativeLayout) findViewById(R.id.rLSEAURCHINFULL);
        SEAURCHINLayouttab = (RelativeLayout) findViewById(R.id.rlSEARURCHIN);

        PARAMOECIUMLayoutFULL = (RelativeLayout) findViewById(R.id.rLPARAMOECIUMFULL);

        RIGHT4 = (ImageView) findViewById(R.id.rightD);
        WRONG4 = (ImageView) findViewById(R.id.wrongD);
        RIGHT3 = (ImageView) findViewById(R.id.rightC);
        WRONG3 = (ImageView) findViewById(R.id.wrongC);
        RIGHT2 = (ImageView) findViewById(R.id.rightB);
        WRONG2 = (ImageView) findViewById(R.id.wrongB);
        RIGHT1 = (ImageView) findViewById(R.id.rightA);
        WRONG1 = (ImageView) findViewById(R.id.wrongA);

        // The picture gets its bitmap, then dolphin panel children 0 to 9 get backgrounds by child
        // index. The order of children in the layout therefore decides which image lands on which
        // view, and reordering them there moves the images.
        dolphin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_40"));
        dolphin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_40"));

        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(0),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_13")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(1),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_05_08")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(2),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_07_19")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(3),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_25")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(4),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_16")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(5),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_15")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(6),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_25")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(7),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_17")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(8),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_05_08")));
        ResourceUtil.setBackgroundCompat(dolphinLayout.getChildAt(9),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_13")));

        // Yeast uses the same index-based filling: children 0 to 6 and child 9 get backgrounds
        // here, while the higher indices animated by the yeast sequence keep what the layout gives
        // them.
        yeast.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_41"));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(0),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_20")));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(1),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_24")));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(2),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_23")));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(3),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_26")));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(4),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_22")));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(5),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_25")));
        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(6),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_21")));

        ResourceUtil.setBackgroundCompat(yeastLayout.getChildAt(9),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_20")));

        // Sea urchin panel children 0 to 5 get backgrounds by index; its sequence also animates
        // children 6 to 10, which are not given images here.
        seaurchin.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_42"));
        ResourceUtil.setBackgroundCompat(seaurchinLayout.getChildAt(0),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_27")));
        ResourceUtil.setBackgroundCompat(seaurchinLayout.getChildAt(1),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_25")));
        ResourceUtil.setBackgroundCompat(seaurchinLayout.getChildAt(2),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_01_38")));
        ResourceUtil.setBackgroundCompat(seaurchinLayout.getChildAt(3),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_01_35")));
        ResourceUtil.setBackgroundCompat(seaurchinLayout.getChildAt(4),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_25")));
        ResourceUtil.setBackgroundCompat(seaurchinLayout.getChildAt(5),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_28")));

        // Paramoecium panel children 0 to 6 get backgrounds by index; its sequence also moves
        // children 7 to 12, which keep their layout look.
        paramoecium.setImageBitmap(ResourceUtil.getPngBitmap("t2_12_43"));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(0),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_33")));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(1),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_24")));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(2),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_32")));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(3),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_26")));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(4),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_31")));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(5),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_25")));
        ResourceUtil.setBackgroundCompat(paramoeciumLayout.getChildAt(6),
                new BitmapDrawable(context.getResources(), ResourceUtil
                        .getPngBitmap("t2_12_30")));

        // All four ticks share one bitmap name and all four crosses another. They are later shown
        // only through setVisibility, so their starting visibility comes from the layout.
        RIGHT1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));

        RIGHT2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));

        RIGHT3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));

        RIGHT4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));

        WRONG1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));

        WRONG2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));

        WRONG3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));

        WRONG4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));

        // The four full panels start transparent. Each open handler sets its panel VISIBLE and
        // alpha 0 again before fading it in, so a panel is not seen until its picture is tapped.
        DOLPHINLayoutFULL.setAlpha(0.0f);
        YEASTLayoutFULL.setAlpha(0.0f);
        SEAURCHINLayoutFULL.setAlpha(0.0f);
        PARAMOECIUMLayoutFULL.setAlpha(0.0f);

        // Plays clip index 1 at 1300 ms, after clip 0, which starts at the end of this
        // constructor.
        firstAudioThread = new Runnable()
        {
            @Override
            public void run()
            {
                playAssociatedComponents(1);
            }
        };
        firstHandler.postDelayed(firstAudioThread, 1300);

        dolphintxt.setGravity(Gravity.CENTER);
        yeasttxt.setGravity(Gravity.CENTER);
        seaurchintxt.setGravity(Gravity.CENTER);
        paramoeciomtxt.setGravity(Gravity.CENTER);

        // Touch is attached only after 8000 ms, the same 8000 passed to animAccess below, so no
        // picture can be tapped and no label long-pressed before then. setOnClickListener and
        // setOnLongClickListener also make the views clickable and long-clickable, and the open
        // and close handlers later switch the pictures' clickability with setClickable.
        firstTabsThread = new Runnable()
        {
            @Override
            public void run()
            {
                dolphintxt.setOnLongClickListener(new MyLongTouchListener());
                yeasttxt.setOnLongClickListener(new MyLongTouchListener());
                seaurchintxt.setOnLongClickListener(new MyLongTouchListener());
                paramoeciomtxt.setOnLongClickListener(new MyLongTouchListener());
                seaurchin.setOnClickListener(seaurchinClickListener);
                paramoecium.setOnClickListener(paramoeciumClickListener);
                yeast.setOnClickListener(yeastClickListener);
                dolphin.setOnClickListener(dolphinClickListener);

            }
        };
        firstHandler.postDelayed(firstTabsThread, 8000);

        // All placement flags are still false here, so these calls return false and hide nothing;
        // their hiding side effect only matters once drops have happened.
        checkyeastTxtActiveState();
        checkyeastTxtActiveState();
        checkpramoeciumTxtActiveState();
        checkseaurchinTxtActiveState();

        // Pictures, labels and the top drop area start at half opacity; the animAccess calls below
        // are given 0.5 and 1.0 for these views and 1.0 and 0.0 for screenLOADtxt.
        paramoecium.setAlpha(0.5f);
        paramoeciomtxt.setAlpha(0.5f);
        yeast.setAlpha(0.5f);
        yeasttxt.setAlpha(0.5f);
        seaurchin.setAlpha(0.5f);
        seaurchintxt.setAlpha(0.5f);
        dolphin.setAlpha(0.5f);
        dolphintxt.setAlpha(0.5f);
        droplayoutTOP.setAlpha(0.5f);

        // Every call passes the same 1000 and 8000, so all these views change together, and 8000
        // equals the delay of firstTabsThread.
        animAccess.runAnimationFade(screenLOADtxt, 1.0f, 0.0f, 1000, 8000);
        animAccess.runAnimationFade(paramoecium, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(paramoeciomtxt, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(yeasttxt, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(yeast, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(dolphin, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(dolphintxt, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(seaurchin, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(seaurchintxt, 0.5f, 1.0f, 1000, 8000);
        animAccess.runAnimationFade(droplayoutTOP, 0.5f, 1.0f, 1000, 8000);

        // Set to 0 here, before any drop can happen; the drop handler compares it with 4.
        COUNTERALLCORRECT = 0;

        // Clip 0 starts once the views are set up, and the clip posted for 1300 ms follows it.
        playAssociatedComponents(0);

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Static lookup by index: count must be 0 to 5 or the array access throws
     * ArrayIndexOutOfBoundsException. The parameter hides the static field count, which this
     * method does not change.
     */
    public static void setAudioHandler(int count)
    {
        ResourceUtil.playAudio(audioFileIds[count]);
    }

    /**
     * Passes 0 to 5 unchanged to setAudioHandler and ignores every other value, so out-of-range
     * numbers stop here instead of reaching the array. Example: 3 plays audioFileIds[3], while 7
     * falls to default and plays nothing.
     */
    public void playAssociatedComponents(int count)
    {
        switch (count)
        {
            case 0:
                setAudioHandler(0);
                break;

            case 1:
                setAudioHandler(1);
                break;

            case 2:
                setAudioHandler(2);
                break;

            case 3:
                setAudioHandler(3);
                break;

            case 4:
                setAudioHandler(4);
                break;

            case 5:
                setAudioHandler(5);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the dolphin panel in a fixed order: all four pictures stop taking clicks, the panel
     * fades in over the overlay, each picture and label shrinks according to its placement state,
     * every panel's children are reset to transparent, and two Runnables are posted, the child
     * sequence at 2000 ms and the close listener at 13500 ms.
     */
    public OnClickListener dolphinClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();

            // Made VISIBLE with alpha 0 so the fade starts from nothing; the panel was left GONE
            // by its close listener or transparent by the constructor.
            DOLPHINLayoutFULL.setVisibility(View.VISIBLE);
            DOLPHINLayoutFULL.setAlpha(0.0f);
            // Stops a second panel from opening while this one is up; the close listener's
            // onAnimationEnd makes unplaced pictures clickable again.
            dolphin.setClickable(false);
            yeast.setClickable(false);
            seaurchin.setClickable(false);
            paramoecium.setClickable(false);
            animAccess.runAnimationFade(DOLPHINLayoutFULL, 0.0f, 1.0f, 100, 100);
            animAccess.ZoomInOutAnEXPAND(DOLPHINLayoutFULL, 0, 10, 0);
            toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
            // Called for their side effect: each hides its own label when that item is already
            // placed, before the branches below read the same result again.
            checkyeastTxtActiveState();
            checkseaurchinTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkdolphinTxtActiveState();
            // A placed item shrinks its picture with its gray label. An unplaced one shrinks
            // picture and normal label, fades the gray label and disables the label, and a
            // disabled view does not react to a long press, so no drag can start while the panel
            // is open.
            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 1f, 0, 500, 100);
                dolphintxt.setClickable(false);
                dolphintxt.setEnabled(false);
            }

            if (checkyeastTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 1f, 0, 500, 100);
                yeasttxt.setEnabled(false);
                yeasttxt.setClickable(false);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);
            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 1f, 0, 500, 100);
                seaurchintxt.setEnabled(false);
                seaurchintxt.setClickable(false);
            }

            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 1f, 0, 500, 100);
                paramoeciomtxt.setClickable(false);
                paramoeciomtxt.setEnabled(false);
            }

            // Removes the close listener until dolphinFULLThread attaches it again 13500 ms after
            // this tap, so a tap on the panel does nothing while its sequence plays.
            DOLPHINLayoutFULL.setOnClickListener(null);
            // The loading text is hidden at the first tap on any picture or long press on any
            // label; each of those handlers makes the same check.
            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }

            // All four panels' children, not just the dolphin's, go to alpha 0 with their parent
            // VISIBLE. The delayed fades below start from 0, so each child stays hidden until its
            // own start delay passes, and clearAnimation stops any zoom left running from an
            // earlier opening.
            for (int i = 0; i < dolphinLayout.getChildCount(); i++)
            {
                dolphinLayout.getChildAt(i).clearAnimation();
                dolphinLayout.setVisibility(View.VISIBLE);
                dolphinLayout.getChildAt(i).setAlpha(0.0f);
            }
            for (int i = 0; i < yeastLayout.getChildCount(); i++)
            {
                yeastLayout.getChildAt(i).clearAnimation();
                yeastLayout.setVisibility(View.VISIBLE);
                yeastLayout.getChildAt(i).setAlpha(0.0f);
            }
            for (int i = 0; i < paramoeciumLayout.getChildCount(); i++)
            {
                paramoeciumLayout.setVisibility(View.VISIBLE);
                paramoeciumLayout.getChildAt(i).setAlpha(0.0f);
            }
            for (int i = 0; i < seaurchinLayout.getChildCount(); i++)
            {
                seaurchinLayout.getChildAt(i).clearAnimation();
                seaurchinLayout.setVisibility(View.VISIBLE);
                seaurchinLayout.getChildAt(i).setAlpha(0.0f);
            }

            // Runs 2000 ms after the tap. Children fade in by index, so the index order in the
            // layout must match this script; for example child 0 begins fading 2000 + 1000 = 3000
            // ms after the tap and pulses with ZoomInOutAnimation from the same moment.
            lefttabdolphinThread = new Runnable()
            {
                @Override
                public void run()
                {
                    // Children 10 and 11 come first: a 100 ms fade at 500 ms and horizontal slides
                    // between the getDpAsPixelX values of 500 and 225, and of 200 and 265.
                    runAnimationFade(dolphinLayout.getChildAt(10), 100, 500);
                    runAnimationTransLate(dolphinLayout.getChildAt(10), "X",
                            ResourceUtil.getDpAsPixelX(500),
                            ResourceUtil.getDpAsPixelX(225), 500, 500);

                    runAnimationFade(dolphinLayout.getChildAt(11), 100, 500);
                    runAnimationTransLate(dolphinLayout.getChildAt(11), "X",
                            ResourceUtil.getDpAsPixelX(200),
                            ResourceUtil.getDpAsPixelX(265), 500, 500);

                    runAnimationFade(dolphinLayout.getChildAt(0), 1000, 1000);
                    ZoomInOutAnimation(dolphinLayout.getChildAt(0), 1000);

                    runAnimationFade(dolphinLayout.getChildAt(9), 1000, 1000);
                    ZoomInOutAnimation(dolphinLayout.getChildAt(9), 1000);

                    // From here children come in mirrored pairs at one-second steps: 12 with 17 at
                    // 2000 ms, 1 with 8 at 3000, 2 with 7 at 4000, 13 with 16 at 5000, 3 with 6 at
                    // 6000, then 4 alone at 7000; the pulsing ones get ZoomInOutAnimation with the
                    // same start.
                    runAnimationFade(dolphinLayout.getChildAt(12), 1000, 2000);
                    runAnimationTransLate(dolphinLayout.getChildAt(12), "X",
                            ResourceUtil.getDpAsPixelX(80),
                            ResourceUtil.getDpAsPixelX(100), 500, 2000);

                    runAnimationFade(dolphinLayout.getChildAt(17), 1000, 2000);
                    runAnimationTransLate(dolphinLayout.getChildAt(17), "X",
                            ResourceUtil.getDpAsPixelX(490),
                            ResourceUtil.getDpAsPixelX(470), 500, 2000);

                    runAnimationFade(dolphinLayout.getChildAt(1), 1000, 3000);

                    runAnimationFade(dolphinLayout.getChildAt(8), 1000, 3000);

                    runAnimationFade(dolphinLayout.getChildAt(2), 1000, 4000);
                    ZoomInOutAnimation(dolphinLayout.getChildAt(2), 4000);

                    runAnimationFade(dolphinLayout.getChildAt(7), 1000, 4000);
                    ZoomInOutAnimation(dolphinLayout.getChildAt(7), 4000);

                    runAnimationFade(dolphinLayout.getChildAt(13), 1000, 5000);
                    runAnimationTransLate(dolphinLayout.getChildAt(13), "X",
                            ResourceUtil.getDpAsPixelX(80),
                            ResourceUtil.getDpAsPixelX(100), 500, 5000);

                    runAnimationFade(dolphinLayout.getChildAt(16), 1000, 5000);
                    runAnimationTransLate(dolphinLayout.getChildAt(16), "X",
                            ResourceUtil.getDpAsPixelX(470),
                            ResourceUtil.getDpAsPixelX(450), 500, 5000);

                    runAnimationFade(dolphinLayout.getChildAt(3), 1000, 6000);

                    runAnimationFade(dolphinLayout.getChildAt(6), 1000, 6000);

                    runAnimationFade(dolphinLayout.getChildAt(4), 1000, 7000);
                    ZoomInOutAnimation(dolphinLayout.getChildAt(4), 7000);

                    // Children 14, 5 and 15 move on the Y property instead of X, between 500 and
                    // 480, 320 and 330, and 325 and 335.
                    runAnimationFade(dolphinLayout.getChildAt(14), 1000, 8000);
                    runAnimationTransLate(dolphinLayout.getChildAt(14), "Y",
                            ResourceUtil.getDpAsPixelX(500),
                            ResourceUtil.getDpAsPixelX(480), 500, 8000);

                    runAnimationFade(dolphinLayout.getChildAt(5), 1000, 9000);
                    runAnimationTransLate(dolphinLayout.getChildAt(5), "Y",
                            ResourceUtil.getDpAsPixelX(320),
                            ResourceUtil.getDpAsPixelX(330), 500, 9000);

                    runAnimationFade(dolphinLayout.getChildAt(15), 1000, 9000);
                    runAnimationTransLate(dolphinLayout.getChildAt(15), "Y",
                            ResourceUtil.getDpAsPixelX(325),
                            ResourceUtil.getDpAsPixelX(335), 500, 9000);

                    // close is the last step: it fades in and slides from 580 to 540 at 9500 ms,
                    // that is 2000 + 9500 = 11500 ms after the tap, and its 1000 ms slide ends at
                    // 12500 ms, before the close listener is attached at 13500 ms.
                    animAccess.runAnimationFade(close, 0.0f, 1f, 500, 9500);
                    runAnimationTransLate(close, "X", ResourceUtil.getDpAsPixelX(580),
                            ResourceUtil.getDpAsPixelX(540), 1000, 9500);
                }
            };
            firstHandler.postDelayed(lefttabdolphinThread, 2000);

            dolphinFULLThread = new Runnable()
            {
                @Override
                public void run()
                {
                    DOLPHINLayoutFULL.setOnClickListener(DOLPHINLayoutFULLClickListener);
                }
            };
            // 13500 ms after the tap; attaching the listener also makes the panel clickable again
            // after its close listener set it unclickable.
            firstHandler.postDelayed(dolphinFULLThread, 13500);

        }
    };

    /**
     * Closes the dolphin panel: close fades out, the panel's children are hidden, the panel
     * shrinks to nothing about a fixed point, and only when that shrink ends are the overlay
     * removed and each picture's clickability restored from its placement state. The pictures'
     * return animations are started right away from this method, not from onAnimationEnd.
     */
    public OnClickListener DOLPHINLayoutFULLClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1.0f, 0.0f, 500, 100);

            // Children go to alpha 0 at once so the panel shrinks empty; the next opening resets
            // them the same way before its sequence.
            for (int i = 0; i < dolphinLayout.getChildCount(); i++)
            {
                dolphinLayout.setVisibility(View.VISIBLE);
                dolphinLayout.getChildAt(i).setAlpha(0.0f);
            }

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();
            // Stops a second close tap during the shrink; the next dolphinFULLThread makes the
            // panel clickable again through setOnClickListener.
            DOLPHINLayoutFULL.setClickable(false);

            // Scales from 1 to 0 in both axes around the pivot getDpAsPixelX(310),
            // getDpAsPixelX(250), given in the panel's own pixels; every close listener uses this
            // pivot. With a 600 ms offset and a 1000 ms duration, onAnimationEnd runs about 1600
            // ms after the tap.
            ScaleAnimation GrowFromMaxToMin = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));
            DOLPHINLayoutFULL.startAnimation(GrowFromMaxToMin);
            GrowFromMaxToMin.setDuration(1000);
            GrowFromMaxToMin.setStartOffset(600);
            GrowFromMaxToMin.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Runs after the shrink: the overlay goes and the panel is set GONE, so it no
                    // longer catches taps meant for the pictures behind it.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    DOLPHINLayoutFULL.setAlpha(0.0f);
                    DOLPHINLayoutFULL.setClickable(false);
                    DOLPHINLayoutFULL.setVisibility(View.GONE);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();

                    // A placed item keeps its picture visible but unclickable. An unplaced item
                    // gets picture and label back, both clickable and the label enabled, so it can
                    // be opened and dragged again.
                    if (checkdolphinTxtActiveState() == true)
                    {
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    }

                    else if (checkdolphinTxtActiveState() == false)
                    {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphintxt.setEnabled(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                    }

                    if (checkyeastTxtActiveState() == true)
                    {
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeast.setClickable(false);
                    }

                    else
                    {
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setClickable(true);
                        yeasttxt.setEnabled(true);
                    }

                    if (checkseaurchinTxtActiveState() == true)
                    {
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);
                    }

                    else if (checkseaurchinTxtActiveState() == false)
                    {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchintxt.setEnabled(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                    }

                    if (checkpramoeciumTxtActiveState() == true)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                    }

                    else if (checkpramoeciumTxtActiveState() == false)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoeciomtxt.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }

                @Override
                public void onAnimationStart(Animation animation)
                {

                }
            });

            // The same placement test chooses the return animations: placed items bring back the
            // picture with its gray label, unplaced ones the picture with both labels, all with
            // the 800 and 500 values passed to animAccess.
            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            }

            if (checkyeastTxtActiveState() == true)
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
            }

            else
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);
            }

            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }
        }
    };

    //Fade Animation..
    public void runAnimationFade(View imgview, int ObjectOne, int Delayone)
    {

        // Fades imgview's alpha from 0 to 1 with an ObjectAnimator: ObjectOne is the duration and
        // Delayone the start delay, both in milliseconds. The start value is always 0, whatever
        // the view's current alpha, and callers set their views to alpha 0 beforehand so they stay
        // hidden during the delay.
        AnimatorSet animatorSet = new AnimatorSet();

        // Named scaleXAni, but the property it animates is alpha.
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(imgview, "alpha", 0f, 1);

        animatorSet.play(scaleXAni);

        animatorSet.setDuration(ObjectOne);

        animatorSet.setStartDelay(Delayone);
        animatorSet.start();
    }

    // for animation to move Translation
    @SuppressLint("NewApi")
    public void runAnimationTransLate(View imgview, String X_or_Y, int ObjectOne,
                                      int ObjectTwo, int Delayone, int Delaytwo)
    {
        // Animates the property named by X_or_Y, "X" or "Y" in every call here, which
        // ObjectAnimator sets through setX or setY, a position inside the parent, from ObjectOne
        // to ObjectTwo pixels. The int arguments are widened to float. Delayone is the duration
        // and Delaytwo the start delay: for example close, "X", 580, 540, 1000, 6200 waits 6200
        // ms, then slides close left over one second.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(imgview, X_or_Y, ObjectOne,
                ObjectTwo);

        animatorSet.play(scaleXAni);

        animatorSet.setDuration(Delayone);
        animatorSet.setStartDelay(Delaytwo);
        animatorSet.start();
    }

    /**
     * Pulses a view about its centre: after start ms it grows from 1.0 to 1.1 over 500 ms, and the
     * listener then starts a shrink from 1.1 back to 1.0 over 1000 ms. Example: start 4000 grows
     * between 4000 and 4500 ms after the call and shrinks until about 5500 ms. A later
     * startAnimation or clearAnimation on the same view replaces the pulse.
     */
    public void ZoomInOutAnimation(final View One, int start)
    {
        ScaleAnimation GrowFromLarge = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        One.startAnimation(GrowFromLarge);
        GrowFromLarge.setDuration(500);
        GrowFromLarge.setStartOffset(start);
        GrowFromLarge.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            @TargetApi(11)
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Built in onAnimationEnd so the shrink only starts after the grow;
                // RELATIVE_TO_SELF with 0.5 keeps both steps centred on the view.
                ScaleAnimation GrowFromLarge1 = new ScaleAnimation(1.1f, 1.0f, 1.1f,
                        1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                One.startAnimation(GrowFromLarge1);
                GrowFromLarge1.setDuration(1000);

            }

        });
    }

    /**
     * Opens the sea urchin panel with the same steps as the dolphin handler but its own timing:
     * the child sequence at 2000 ms and the close listener at 8500 ms after the tap.
     */
    public OnClickListener seaurchinClickListener = new View.OnClickListener()
    {
        @Override
        @TargetApi(11)
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();

            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }
            // Only seaurchinLayout's children are set to alpha 0 here; the other panels keep
            // whatever alpha their children have.
            for (int i = 0; i < seaurchinLayout.getChildCount(); i++)
            {
                seaurchinLayout.getChildAt(i).setAlpha(0.0f);
                seaurchinLayout.setVisibility(View.VISIBLE);
            }

            yeast.setClickable(false);

            dolphin.setClickable(false);
            seaurchin.setClickable(false);
            paramoecium.setClickable(false);
            toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
            SEAURCHINLayoutFULL.setVisibility(View.VISIBLE);
            SEAURCHINLayoutFULL.setAlpha(0.0f);
            animAccess.runAnimationFade(SEAURCHINLayoutFULL, 0.0f, 1.0f, 100, 100);

            animAccess.ZoomInOutAnEXPAND(SEAURCHINLayoutFULL, 0, 10, 0);

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkseaurchinTxtActiveState();
            checkpramoeciumTxtActiveState();
            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);
            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 1f, 0, 500, 100);
                seaurchintxt.setEnabled(false);
                seaurchintxt.setClickable(false);
            }

            if (checkyeastTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 1f, 0, 500, 100);
                yeasttxt.setEnabled(false);
                yeasttxt.setClickable(false);
            }

            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 1f, 0, 500, 100);
                dolphintxt.setClickable(false);
                dolphintxt.setEnabled(false);
            }
            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 1f, 0, 500, 100);
                paramoeciomtxt.setClickable(false);
                paramoeciomtxt.setEnabled(false);
            }

            // Runs 2000 ms after the tap. Children 6 and 7 slide in at 500 ms, then 0 and 5 pulse
            // in at 2000 and 2200 ms with 8 and 10 sliding beside them, 1 and 4 fade at 3000 and
            // 3200, 2 and 3 pulse at 4000, and child 9 slides on Y at 6000 ms.
            lefttabseaurchinThread = new Runnable()
            {
                @Override
                public void run()
                {
                    runAnimationFade(seaurchinLayout.getChildAt(6), 100, 500);
                    runAnimationTransLate(seaurchinLayout.getChildAt(6), "X",
                            ResourceUtil.getDpAsPixelX(500),
                            ResourceUtil.getDpAsPixelX(220), 500, 500);

                    runAnimationFade(seaurchinLayout.getChildAt(7), 100, 500);
                    runAnimationTransLate(seaurchinLayout.getChildAt(7), "X",
                            ResourceUtil.getDpAsPixelX(200),
                            ResourceUtil.getDpAsPixelX(245), 500, 500);

                    runAnimationFade(seaurchinLayout.getChildAt(0), 1000, 2000);
                    ZoomInOutAnimation(seaurchinLayout.getChildAt(0), 2000);

                    runAnimationFade(seaurchinLayout.getChildAt(5), 1000, 2200);
                    ZoomInOutAnimation(seaurchinLayout.getChildAt(5), 2200);

                    runAnimationFade(seaurchinLayout.getChildAt(8), 100, 2000);
                    runAnimationTransLate(seaurchinLayout.getChildAt(8), "X",
                            ResourceUtil.getDpAsPixelX(20),
                            ResourceUtil.getDpAsPixelX(40), 1000, 2000);

                    runAnimationFade(seaurchinLayout.getChildAt(10), 100, 2000);
                    runAnimationTransLate(seaurchinLayout.getChildAt(10), "X",
                            ResourceUtil.getDpAsPixelX(450),
                            ResourceUtil.getDpAsPixelX(430), 1000, 2000);

                    runAnimationFade(seaurchinLayout.getChildAt(1), 1000, 3000);

                    runAnimationFade(seaurchinLayout.getChildAt(4), 1000, 3200);

                    runAnimationFade(seaurchinLayout.getChildAt(2), 1000, 4000);
                    ZoomInOutAnimation(seaurchinLayout.getChildAt(2), 4000);

                    runAnimationFade(seaurchinLayout.getChildAt(3), 1000, 4000);
                    ZoomInOutAnimation(seaurchinLayout.getChildAt(3), 4000);

                    runAnimationFade(seaurchinLayout.getChildAt(9), 1000, 6000);
                    runAnimationTransLate(seaurchinLayout.getChildAt(9), "Y",
                            ResourceUtil.getDpAsPixelX(500),
                            ResourceUtil.getDpAsPixelX(480), 1000, 6000);

                    // close starts 2000 + 6200 = 8200 ms after the tap and slides until 9200 ms;
                    // the close listener is attached at 8500 ms.
                    animAccess.runAnimationFade(close, 0.0f, 1f, 500, 6200);
                    runAnimationTransLate(close, "X", ResourceUtil.getDpAsPixelX(580),
                            ResourceUtil.getDpAsPixelX(540), 1000, 6200);
                }
            };
            firstHandler.postDelayed(lefttabseaurchinThread, 2000);

            seaurchinFULLThread = new Runnable()
            {
                @Override
                public void run()
                {
                    SEAURCHINLayoutFULL.setOnClickListener(SEAURCHINLayoutFULLClickListener);
                }
            };
            // Attached 8500 ms after the tap; from then on a tap on the panel runs
            // SEAURCHINLayoutFULLClickListener.
            firstHandler.postDelayed(seaurchinFULLThread, 8500);

        }
    };

    /**
     * Closes the sea urchin panel like the dolphin close listener: the panel shrinks about the
     * same pivot, and onAnimationEnd restores pictures and labels by placement state. The return
     * animations here are given 1000 where the dolphin close passes 500.
     */
    public OnClickListener SEAURCHINLayoutFULLClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1.0f, 0.0f, 500, 100);

            for (int i = 0; i < seaurchinLayout.getChildCount(); i++)
            {
                seaurchinLayout.getChildAt(i).setAlpha(0.0f);
                seaurchinLayout.setVisibility(View.VISIBLE);
            }

            ScaleAnimation GrowFromMaxToMin = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));

            // Duration and offset are set before startAnimation; onAnimationEnd fires about 600 +
            // 1000 = 1600 ms after the tap.
            GrowFromMaxToMin.setDuration(1000);
            GrowFromMaxToMin.setStartOffset(600);
            SEAURCHINLayoutFULL.startAnimation(GrowFromMaxToMin);
            SEAURCHINLayoutFULL.setClickable(false);
            GrowFromMaxToMin.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                @TargetApi(11)
                public void onAnimationEnd(Animation animation)
                {
                    // Overlay and panel leave together once the shrink ends; until then the
                    // overlay keeps covering the pictures.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    SEAURCHINLayoutFULL.setAlpha(0.0f);
                    SEAURCHINLayoutFULL.setVisibility(View.GONE);
                    SEAURCHINLayoutFULL.setClickable(false);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();

                    if (checkdolphinTxtActiveState() == true)
                    {
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    }

                    else if (checkdolphinTxtActiveState() == false)
                    {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                    }

                    if (checkyeastTxtActiveState() == true)
                    {
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeast.setClickable(false);
                    }

                    else if (checkyeastTxtActiveState() == false)
                    {
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);
                    }

                    if (checkseaurchinTxtActiveState() == true)
                    {
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);
                    }

                    else if (checkseaurchinTxtActiveState() == false)
                    {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                        seaurchintxt.setEnabled(true);
                    }

                    if (checkpramoeciumTxtActiveState() == true)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                    }

                    else if (checkpramoeciumTxtActiveState() == false)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoeciomtxt.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }

                @Override
                public void onAnimationStart(Animation animation)
                {

                }
            });

            // The same side-effect calls as in onAnimationEnd, made here at tap time, so the
            // labels of placed items are hidden at once rather than after the shrink.
            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();
            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 1000);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);

            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 1000);
                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 1000);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);

            }

            if (checkyeastTxtActiveState() == true)
            {
                // A placed yeast item is also forced VISIBLE here, ahead of onAnimationEnd doing
                // the same.
                yeast.setVisibility(View.VISIBLE);
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 1000);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 1000);
            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 1000);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 1000);
                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 1000, 1000);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 1000);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 1000);

            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 1000);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 1000);
                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 1000);
            }

            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 1000);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 1000);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 1000);
                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 1000);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 1000);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 1000);
            }

        }
    };

    /**
     * Opens the paramoecium panel. The pictures are made unclickable first; the close listener is
     * posted for 10000 ms and the child sequence for 2500 ms, and only their delays decide which
     * runs first, not the order of the postDelayed calls.
     */
    public OnClickListener paramoeciumClickListener = new View.OnClickListener()
    {
        @Override
        @TargetApi(11)
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            paramoecium.setClickable(false);
            yeast.setClickable(false);
            dolphin.setClickable(false);
            seaurchin.setClickable(false);

            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }
            for (int i = 0; i < paramoeciumLayout.getChildCount(); i++)
            {
                paramoeciumLayout.getChildAt(i).setAlpha(0.0f);
                paramoeciumLayout.setVisibility(View.VISIBLE);
            }
            toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
            PARAMOECIUMLayoutFULL.setVisibility(View.VISIBLE);
            PARAMOECIUMLayoutFULL.setAlpha(0.0f);
            animAccess.runAnimationFade(PARAMOECIUMLayoutFULL, 0.0f, 1.0f, 100, 100);

            // Passes 5 where the other three open handlers pass 10 to ZoomInOutAnEXPAND.
            animAccess.ZoomInOutAnEXPAND(PARAMOECIUMLayoutFULL, 0, 5, 0);

            checkpramoeciumTxtActiveState();
            checkyeastTxtActiveState();
            checkseaurchinTxtActiveState();
            checkdolphinTxtActiveState();
            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                // For an unplaced paramoecium the gray label is shrunk along with the normal
                // label, instead of being faded as in the branches for the other items.
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
                paramoeciomtxt.setClickable(false);
                paramoeciomtxt.setEnabled(false);
            }

            if (checkyeastTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
                yeasttxt.setEnabled(false);
                yeasttxt.setClickable(false);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);
            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 1f, 0, 500, 100);
                seaurchintxt.setEnabled(false);
                seaurchintxt.setClickable(false);
            }

            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 1f, 0, 500, 100);
                dolphintxt.setClickable(false);
                dolphintxt.setEnabled(false);
            }

            paramoeciumFULLThread = new Runnable()
            {
                @Override
                public void run()
                {
                    PARAMOECIUMLayoutFULL
                            .setOnClickListener(PARAMOECIUMLayoutFULLClickListener);
                }
            };
            // Attached 10000 ms after the tap, after the sequence below has finished moving close.
            firstHandler.postDelayed(paramoeciumFULLThread, 10000);

            // Starts 2500 ms after the tap. Children 7 and 8 slide in at 500 ms, then the pulsing
            // children 6, 4, 2 and 0 come at 1000, 3000, 5000 and 6000 ms, each followed 200 ms
            // later by a small slide of 9, 10, 11 and 12, with 5, 3 and 1 fading in between.
            lefttabparamociumThread = new Runnable()
            {
                @Override
                @TargetApi(11)
                public void run()
                {
                    runAnimationFade(paramoeciumLayout.getChildAt(7), 100, 500);
                    runAnimationTransLate(paramoeciumLayout.getChildAt(7), "X",
                            ResourceUtil.getDpAsPixelX(500),
                            ResourceUtil.getDpAsPixelX(230), 500, 500);

                    runAnimationFade(paramoeciumLayout.getChildAt(8), 100, 500);
                    runAnimationTransLate(paramoeciumLayout.getChildAt(8), "X",
                            ResourceUtil.getDpAsPixelX(200),
                            ResourceUtil.getDpAsPixelX(242), 500, 500);

                    runAnimationFade(paramoeciumLayout.getChildAt(6), 1000, 1000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(6), 1000);

                    runAnimationFade(paramoeciumLayout.getChildAt(9), 100, 1200);
                    runAnimationTransLate(paramoeciumLayout.getChildAt(9), "X",
                            ResourceUtil.getDpAsPixelX(310),
                            ResourceUtil.getDpAsPixelX(300), 500, 1200);

                    runAnimationFade(paramoeciumLayout.getChildAt(5), 1000, 2000);

                    runAnimationFade(paramoeciumLayout.getChildAt(4), 1000, 3000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(4), 3000);

                    runAnimationFade(paramoeciumLayout.getChildAt(10), 100, 3200);
                    runAnimationTransLate(paramoeciumLayout.getChildAt(10), "X",
                            ResourceUtil.getDpAsPixelX(435),
                            ResourceUtil.getDpAsPixelX(425), 500, 3200);

                    runAnimationFade(paramoeciumLayout.getChildAt(3), 1000, 4000);

                    runAnimationFade(paramoeciumLayout.getChildAt(2), 1000, 5000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(2), 5000);

                    runAnimationFade(paramoeciumLayout.getChildAt(11), 100, 5200);
                    runAnimationTransLate(paramoeciumLayout.getChildAt(11), "X",
                            ResourceUtil.getDpAsPixelX(275),
                            ResourceUtil.getDpAsPixelX(265), 500, 5200);

                    runAnimationFade(paramoeciumLayout.getChildAt(1), 1000, 5000);

                    runAnimationFade(paramoeciumLayout.getChildAt(0), 1000, 6000);
                    ZoomInOutAnimation(paramoeciumLayout.getChildAt(0), 6000);

                    runAnimationFade(paramoeciumLayout.getChildAt(12), 100, 6200);
                    runAnimationTransLate(paramoeciumLayout.getChildAt(12), "X",
                            ResourceUtil.getDpAsPixelX(90),
                            ResourceUtil.getDpAsPixelX(100), 500, 6200);

                    // close starts 2500 + 6200 = 8700 ms after the tap and its slide ends at 9700
                    // ms, before the listener posted for 10000 ms.
                    animAccess.runAnimationFade(close, 0.0f, 1f, 500, 6200);
                    runAnimationTransLate(close, "X", ResourceUtil.getDpAsPixelX(580),
                            ResourceUtil.getDpAsPixelX(540), 1000, 6200);
                }
            };
            firstHandler.postDelayed(lefttabparamociumThread, 2500);
        }
    };

    /**
     * Closes the paramoecium panel the same way as the other close listeners, with the same pivot
     * and the same restore rules in onAnimationEnd.
     */
    public OnClickListener PARAMOECIUMLayoutFULLClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1.0f, 0.0f, 500, 100);

            for (int i = 0; i < paramoeciumLayout.getChildCount(); i++)
            {
                paramoeciumLayout.getChildAt(i).setAlpha(0.0f);
                paramoeciumLayout.setVisibility(View.VISIBLE);
            }

            ScaleAnimation GrowFromMaxToMin = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));

            // Shrink lasts 500 ms after a 600 ms offset, so onAnimationEnd runs about 1100 ms
            // after the tap, sooner than the 1600 ms of the other close listeners.
            GrowFromMaxToMin.setDuration(500);
            GrowFromMaxToMin.setStartOffset(600);
            PARAMOECIUMLayoutFULL.startAnimation(GrowFromMaxToMin);
            PARAMOECIUMLayoutFULL.setClickable(false);
            GrowFromMaxToMin.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    PARAMOECIUMLayoutFULL.setAlpha(0.0f);
                    PARAMOECIUMLayoutFULL.setVisibility(View.GONE);
                    PARAMOECIUMLayoutFULL.setClickable(false);

                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();
                    if (checkdolphinTxtActiveState() == true)
                    {
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    }

                    else if (checkdolphinTxtActiveState() == false)
                    {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                    }

                    if (checkyeastTxtActiveState() == true)
                    {
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeast.setClickable(false);

                    }

                    else if (checkyeastTxtActiveState() == false)
                    {
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);

                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);

                        yeast.setClickable(true);
                    }

                    // Besides restoring clickability, this close listener shows the gray label
                    // again for a placed sea urchin and, below, a placed paramoecium.
                    if (checkseaurchinTxtActiveState() == true)
                    {
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxtGRAY.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);

                    }

                    else if (checkseaurchinTxtActiveState() == false)
                    {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchintxt.setEnabled(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                    }

                    if (checkpramoeciumTxtActiveState() == true)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);
                        paramoeciomtxtGRAY.setVisibility(View.VISIBLE);

                    }

                    else if (checkpramoeciumTxtActiveState() == false)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoeciomtxt.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }

                }
            });

            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();
            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 1000);
                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
            }

            if (checkyeastTxtActiveState() == true)
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);

            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);
            }

            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
            }
        }
    };

    /**
     * Closes the yeast panel; it is the only shrink with an AccelerateDecelerateInterpolator, so
     * the panel starts and ends its 1000 ms shrink slowly and moves fastest in the middle.
     */
    public OnClickListener YEASTLayoutFULLClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            animAccess.runAnimationFade(close, 1.0f, 0.0f, 500, 100);

            for (int i = 0; i < yeastLayout.getChildCount(); i++)
            {
                yeastLayout.getChildAt(i).setAlpha(0.0f);
                yeastLayout.setVisibility(View.VISIBLE);

            }

            ScaleAnimation GrowFromMaxToMin = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250));

            GrowFromMaxToMin.setDuration(1000);
            GrowFromMaxToMin.setStartOffset(600);
            GrowFromMaxToMin.setInterpolator(new AccelerateDecelerateInterpolator());
            YEASTLayoutFULL.startAnimation(GrowFromMaxToMin);
            YEASTLayoutFULL.setClickable(false);
            GrowFromMaxToMin.setAnimationListener(new Animation.AnimationListener()
            {

                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }

                @Override
                @TargetApi(11)
                public void onAnimationEnd(Animation animation)
                {
                    // Runs about 600 + 1000 = 1600 ms after the tap; the overlay is only removed
                    // now, so the pictures stay covered during the whole shrink.
                    toblurRIGHTlAYOUT.setVisibility(View.GONE);
                    YEASTLayoutFULL.setAlpha(0.0f);
                    YEASTLayoutFULL.setClickable(false);
                    YEASTLayoutFULL.setVisibility(View.GONE);
                    checkdolphinTxtActiveState();
                    checkyeastTxtActiveState();
                    checkpramoeciumTxtActiveState();
                    checkseaurchinTxtActiveState();
                    if (checkdolphinTxtActiveState() == true)
                    {
                        dolphin.setVisibility(View.VISIBLE);
                        dolphin.setClickable(false);
                    }

                    else if (checkdolphinTxtActiveState() == false)
                    {
                        dolphin.setClickable(true);
                        dolphintxt.setClickable(true);
                        dolphin.setVisibility(View.VISIBLE);
                        dolphintxt.setVisibility(View.VISIBLE);
                        dolphintxt.setEnabled(true);
                    }

                    if (checkyeastTxtActiveState() == true)
                    {
                        yeast.setVisibility(View.VISIBLE);
                        yeasttxtGRAY.setVisibility(View.VISIBLE);
                        yeast.setClickable(false);

                    }

                    else if (checkyeastTxtActiveState() == false)
                    {
                        yeasttxt.setVisibility(View.VISIBLE);
                        yeast.setVisibility(View.VISIBLE);
                        yeast.setClickable(true);
                        yeasttxt.setEnabled(true);
                        yeasttxt.setClickable(true);
                    }

                    if (checkseaurchinTxtActiveState() == true)
                    {
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchin.setClickable(false);

                    }

                    else if (checkseaurchinTxtActiveState() == false)
                    {
                        seaurchin.setClickable(true);
                        seaurchintxt.setClickable(true);
                        seaurchin.setVisibility(View.VISIBLE);
                        seaurchintxt.setVisibility(View.VISIBLE);
                        seaurchintxt.setEnabled(true);
                    }

                    if (checkpramoeciumTxtActiveState() == true)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(false);

                    }

                    else if (checkpramoeciumTxtActiveState() == false)
                    {
                        paramoecium.setVisibility(View.VISIBLE);
                        paramoeciomtxt.setVisibility(View.VISIBLE);
                        paramoecium.setClickable(true);
                        paramoeciomtxt.setClickable(true);
                        paramoeciomtxt.setEnabled(true);
                    }

                }
            });
            // Hides the labels of placed items at tap time before choosing which return animations
            // to start for each picture.
            checkdolphinTxtActiveState();
            checkyeastTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkseaurchinTxtActiveState();
            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(dolphin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphin, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxtGRAY, 500);
                animAccess.runAnimationFade(dolphintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(dolphintxt, 500);
            }

            if (checkyeastTxtActiveState() == true)
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);

            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.runAnimationFade(yeast, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeast, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 0.0f, 1.0f, 1000, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxtGRAY, 500);
                animAccess.runAnimationFade(yeasttxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(yeasttxt, 500);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);

            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.runAnimationFade(seaurchin, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchin, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxtGRAY, 500);
                animAccess.runAnimationFade(seaurchintxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(seaurchintxt, 500);
            }

            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);

            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.runAnimationFade(paramoecium, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoecium, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxtGRAY, 500);
                animAccess.runAnimationFade(paramoeciomtxt, 0.0f, 1.0f, 800, 500);
                animAccess.ZoomInOutfromSmallAnimation(paramoeciomtxt, 500);
            }

        }
    };
    /**
     * Opens the yeast panel: its children are reset, the overlay shown, all four pictures blocked,
     * the panel faded in, pictures and labels shrunk by placement state, then the close listener
     * posted for 9000 ms and the child sequence for 2000 ms.
     */
    public OnClickListener yeastClickListener = new View.OnClickListener()
    {
        @Override
        @TargetApi(11)
        public void onClick(View v)
        {
            ResourceUtil.playSfxSound();
            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }

            for (int i = 0; i < yeastLayout.getChildCount(); i++)
            {
                yeastLayout.getChildAt(i).setAlpha(0.0f);
                yeastLayout.setVisibility(View.VISIBLE);
            }

            toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);
            yeast.setClickable(false);
            dolphin.setClickable(false);
            seaurchin.setClickable(false);
            paramoecium.setClickable(false);
            YEASTLayoutFULL.setVisibility(View.VISIBLE);
            YEASTLayoutFULL.setAlpha(0.0f);

            animAccess.runAnimationFade(YEASTLayoutFULL, 0.0f, 1.0f, 100, 100);
            animAccess.ZoomInOutAnEXPAND(YEASTLayoutFULL, 0, 10, 0);
            // checkdolphinTxtActiveState is not among these calls, but the dolphin branch below
            // calls it, so a placed dolphin label is still hidden.
            checkyeastTxtActiveState();
            checkseaurchinTxtActiveState();
            checkpramoeciumTxtActiveState();
            checkyeastTxtActiveState();
            if (checkyeastTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
            }

            else if (checkyeastTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(yeast, 500);
                animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
                animAccess.runAnimationFade(yeasttxtGRAY, 1f, 0, 500, 100);
                yeasttxt.setEnabled(false);
                yeasttxt.setClickable(false);
            }

            if (checkdolphinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
            }

            else if (checkdolphinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(dolphin, 500);
                animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
                animAccess.runAnimationFade(dolphintxtGRAY, 1f, 0, 500, 100);
                dolphintxt.setClickable(false);
                dolphintxt.setEnabled(false);
            }

            if (checkseaurchinTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);
            }

            else if (checkseaurchinTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(seaurchin, 500);
                animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
                animAccess.runAnimationFade(seaurchintxtGRAY, 1f, 0, 500, 100);
                seaurchintxt.setEnabled(false);
                seaurchintxt.setClickable(false);
            }

            if (checkpramoeciumTxtActiveState() == true)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
            }

            else if (checkpramoeciumTxtActiveState() == false)
            {
                animAccess.ZoomtoSmallAnimation(paramoecium, 500);
                animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
                animAccess.runAnimationFade(paramoeciomtxtGRAY, 1f, 0, 500, 100);
                paramoeciomtxt.setClickable(false);
                paramoeciomtxt.setEnabled(false);
            }

            yeastFULLThread = new Runnable()
            {
                @Override
                public void run()
                {
                    YEASTLayoutFULL.setOnClickListener(YEASTLayoutFULLClickListener);
                }
            };
            // Attached 9000 ms after the tap; after that a tap on the yeast panel runs
            // YEASTLayoutFULLClickListener.
            firstHandler.postDelayed(yeastFULLThread, 9000);

            // Children 7 and 8 slide in at 500 ms; then children 6, 4, 2 and 0 with 9 pulse in at
            // 1000, 3000, 5000 and 6000 ms, each followed 200 ms later by a small slide of 10, 11,
            // 12 and 13, with 5, 3 and 1 fading in between.
            lefttabyeastThread = new Runnable()
            {
                @Override
                public void run()
                {
                    runAnimationFade(yeastLayout.getChildAt(7), 100, 500);
                    runAnimationTransLate(yeastLayout.getChildAt(7), "X",
                            ResourceUtil.getDpAsPixelX(500),
                            ResourceUtil.getDpAsPixelX(240), 500, 500);

                    runAnimationFade(yeastLayout.getChildAt(8), 100, 500);
                    runAnimationTransLate(yeastLayout.getChildAt(8), "X",
                            ResourceUtil.getDpAsPixelX(200),
                            ResourceUtil.getDpAsPixelX(290), 500, 500);

                    runAnimationFade(yeastLayout.getChildAt(6), 1000, 1000);
                    ZoomInOutAnimation(yeastLayout.getChildAt(6), 1000);

                    runAnimationFade(yeastLayout.getChildAt(10), 1000, 1200);
                    runAnimationTransLate(yeastLayout.getChildAt(10), "X",
                            ResourceUtil.getDpAsPixelX(440),
                            ResourceUtil.getDpAsPixelX(420), 500, 1200);

                    runAnimationFade(yeastLayout.getChildAt(5), 1000, 2000);

                    runAnimationFade(yeastLayout.getChildAt(4), 1000, 3000);
                    ZoomInOutAnimation(yeastLayout.getChildAt(4), 3000);

                    runAnimationFade(yeastLayout.getChildAt(11), 1000, 3200);
                    runAnimationTransLate(yeastLayout.getChildAt(11), "X",
                            ResourceUtil.getDpAsPixelX(440),
                            ResourceUtil.getDpAsPixelX(430), 500, 3200);

                    runAnimationFade(yeastLayout.getChildAt(3), 1000, 4000);

                    runAnimationFade(yeastLayout.getChildAt(2), 1000, 5000);
                    ZoomInOutAnimation(yeastLayout.getChildAt(2), 5000);

                    runAnimationFade(yeastLayout.getChildAt(12), 1000, 5200);
                    runAnimationTransLate(yeastLayout.getChildAt(12), "X",
                            ResourceUtil.getDpAsPixelX(135),
                            ResourceUtil.getDpAsPixelX(145), 500, 5200);

                    runAnimationFade(yeastLayout.getChildAt(1), 1000, 5000);

                    runAnimationFade(yeastLayout.getChildAt(0), 1000, 6000);
                    ZoomInOutAnimation(yeastLayout.getChildAt(0), 6000);

                    runAnimationFade(yeastLayout.getChildAt(9), 1000, 6000);
                    ZoomInOutAnimation(yeastLayout.getChildAt(9), 6000);

                    runAnimationFade(yeastLayout.getChildAt(13), 1000, 6200);
                    runAnimationTransLate(yeastLayout.getChildAt(13), "X",
                            ResourceUtil.getDpAsPixelX(80),
                            ResourceUtil.getDpAsPixelX(90), 500, 6200);

                    // close starts 2000 + 6200 = 8200 ms after the tap and slides until 9200 ms;
                    // the close listener is attached at 9000 ms.
                    animAccess.runAnimationFade(close, 0.0f, 1f, 500, 6200);
                    runAnimationTransLate(close, "X", ResourceUtil.getDpAsPixelX(580),
                            ResourceUtil.getDpAsPixelX(540), 1000, 6200);

                }
            };
            firstHandler.postDelayed(lefttabyeastThread, 2000);
        }
    };

    /**
     * Returns true when the dolphin label counts as placed, from DROPPEDDOLPHIN or
     * DROPPEDinDolphin; the drop handler sets the latter. It also sets dolphintxt GONE on every
     * true call, so it is not a pure query, and callers rely on that to hide placed labels before
     * their branches run. A false result changes nothing.
     */
    public boolean checkdolphinTxtActiveState()
    {
        if (DROPPEDDOLPHIN == true || DROPPEDinDolphin == true)
        {
            dolphintxt.setVisibility(View.GONE);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Same rule for yeast: DROPPEDYEAST or DROPPEDinYeast makes it true and hides yeasttxt each
     * time it is called.
     */
    public boolean checkyeastTxtActiveState()
    {
        if (DROPPEDYEAST == true || DROPPEDinYeast == true)
        {

            yeasttxt.setVisibility(View.GONE);
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Same rule for paramoecium: DROPPEDPARAMOECIUM or DROPPEDinParamoecium makes it true and
     * hides paramoeciomtxt.
     */
    public boolean checkpramoeciumTxtActiveState()
    {

        if (DROPPEDPARAMOECIUM == true || DROPPEDinParamoecium == true)
        {
            paramoeciomtxt.setVisibility(View.GONE);
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Same rule for sea urchin: DROPPEDsEAURCHIN or DROPPEDinSeaUrchin makes it true and hides
     * seaurchintxt.
     */
    public boolean checkseaurchinTxtActiveState()
    {
        if (DROPPEDsEAURCHIN == true || DROPPEDinSeaUrchin == true)
        {
            seaurchintxt.setVisibility(View.GONE);
            return true;
        }
        else
        {
            return false;
        }

    }

    // Starts dragging a label; only the drop area matching that label gets a drag listener
    final class MyLongTouchListener implements OnLongClickListener
    {
        @TargetApi(11)
        @Override
        public boolean onLongClick(View v)
        {

            // The ClipData is not read by the listeners here; the label itself travels as the
            // local state of startDrag and is read back with getLocalState in MyDragListener and
            // onDragEvent.
            ClipData data = ClipData.newPlainText("", "");

            DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, v, 0);

            // Kept so the drag listener can reset the label's alpha after a drag, since it does
            // not read the local state for that.
            currBoxDragged = (TextView) v;

            if (screenLOADtxt.getVisibility() == View.VISIBLE)
            {
                screenLOADtxt.setVisibility(View.GONE);
            }
            // Exactly one drop area gets a new MyDragListener, the one matching the pressed label:
            // dolphin to A, sea urchin to B, paramoecium to C and yeast to D. The other three get
            // null and take no part in this drag. Example: long-pressing tyeast leaves only
            // dolphindropD listening.
            if (currBoxDragged.getId() == R.id.tvtextdolphin)
            {
                dolphindropA.setOnDragListener(new MyDragListener(getContext()));
            }
            else
            {
                dolphindropA.setOnDragListener(null);
            }
            if (currBoxDragged.getId() == R.id.tSeaurchin)
            {
                dolphindropB.setOnDragListener(new MyDragListener(getContext()));
            }
            else
            {
                dolphindropB.setOnDragListener(null);
            }
            if (currBoxDragged.getId() == R.id.tParamoecium)
            {
                dolphindropC.setOnDragListener(new MyDragListener(getContext()));
            }
            else
            {
                dolphindropC.setOnDragListener(null);
            }

            if (currBoxDragged.getId() == R.id.tyeast)
            {
                dolphindropD.setOnDragListener(new MyDragListener(getContext()));
            }
            else
            {
                dolphindropD.setOnDragListener(null);
            }

            // Returning true consumes the long press, so no click is also delivered for it.
            return true;
        }

    }

    /**
     * super(v) sets up the default shadow, a copy of v's current look, which is what the drag
     * shows. shadow is a static field, so every instance shares it and each construction replaces
     * it.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder
    {

        public View myView;
        public static Drawable shadow;

        public MyDragShadowBuilder(View v)
        {
            super(v);
            myView = v;
            shadow = new ColorDrawable(Color.LTGRAY);
        }
    }

    /**
     * Handles the drag events that reach the one drop area it is attached to. DRAG_STARTED makes
     * every unfilled area blink; DROP writes the label text into the area and, for the matching
     * label, records the placement in the outer class's flags and counters; DRAG_ENDED plays the
     * negative clip when the drag made no correct drop.
     */
    public class MyDragListener implements OnDragListener

    {

        public Context context;
        public RelativeLayout leftContainer;
        public RelativeLayout rootContainer;
        public LayoutInflater mInflater;
        public MyAnimationFinal animAccess;
        public RelativeLayout layout;
        public boolean DEBUG = true;

        public MyDragListener(Context _context)
        {
            this.context = _context;

        }

        @Override
        public boolean onDrag(final View v, DragEvent event)
        {
            // The local state is the label passed to startDrag by MyLongTouchListener, so this
            // cast holds for the drags started here.
            TextView CurrDraggedBox = (TextView) event.getLocalState();
            int x1, y1;
            switch (event.getAction())
            {

                case DragEvent.ACTION_DRAG_STARTED:
                    String dragInfo = "dropppp8888888888888:"
                            + grayLayout.getChildCount() + " count:" + count;
                    // Filled areas, with dropA to dropD true, stop blinking and the rest start an
                    // alpha blink. Only one area has a listener, so this single instance sets up
                    // all four areas.
                    if (dropA == false)
                    {
                        animationBack(dolphindropA);
                    }
                    else
                    {
                        clearanimationBack(dolphindropA);
                    }
                    if (dropB == false)
                    {

                        animationBack(dolphindropB);
                        String dropBState = "" + !dropB;
                    }
                    else
                    {
                        clearanimationBack(dolphindropB);
                        String dropBState = "" + !dropB;
                    }
                    if (dropC == false)
                    {

                        animationBack(dolphindropC);
                    }
                    else
                    {
                        clearanimationBack(dolphindropC);
                    }
                    if (dropD == false)
                    {

                        animationBack(dolphindropD);
                    }
                    else
                    {
                        clearanimationBack(dolphindropD);
                    }

                    // The dragged label is made fully opaque, the static count goes up by one, and
                    // FLAG is cleared so a drag with no correct drop can be told apart at drag
                    // end.
                    currBoxDragged.setAlpha(1.0f);
                    count++;
                    TextView view = (TextView) event.getLocalState();

                    FLAG = false;

                    String startedInfo = "ACTION_DRAG_STARTED " + "v.getId()" + v.getId()
                            + "  dolphindropA.getId() " + dolphindropA.getId();

                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    x1 = (int) event.getX();
                    y1 = (int) event.getY();
                    if (DEBUG == true)
                    {
                        String location = " CLASSr here ::" + x1 + ", " + y1;
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    // Any drop reaching this listener hides and disables the dragged label, stops
                    // all four blinks and writes the label's text, centred, into the area.
                    CurrDraggedBox.setVisibility(View.GONE);
                    TextView view1 = (TextView) v;
                    CurrDraggedBox.setEnabled(false);
                    clearanimationBack(dolphindropA);
                    clearanimationBack(dolphindropB);
                    clearanimationBack(dolphindropC);
                    clearanimationBack(dolphindropD);

                    ((TextView) v).setText(CurrDraggedBox.getText());
                    ((TextView) v).setGravity(Gravity.CENTER);
                    // Each block below handles one area by id. The only listening area is the one
                    // matching the dragged label, so the inner label check passes for every drop
                    // that reaches it.
                    if (view1.getId() == R.id.iDROPAREA4)
                    {
                        currBoxDragged.setAlpha(0f);

                        // COUNTER grows on every drop into this area; only the inner branch
                        // changes COUNTERALLCORRECT.
                        COUNTER = COUNTER + 1;

                        if (CurrDraggedBox.getId() == R.id.tyeast
                                && view1.getId() == R.id.iDROPAREA4)
                        {
                            // A correct yeast drop plays clip 3, marks area D filled, turns it
                            // green and sets DROPPEDinYeast, so checkyeastTxtActiveState returns
                            // true from now on. It swaps the label for its gray copy, disables the
                            // area and the yeast picture, shows the fourth tick and sets dropyeast
                            // to 1 for negativeSoundStr.
                            playAssociatedComponents(3);
                            FLAG = true;

                            dropD = true;
                            view1.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.greenrectangle));
                            DROPPEDinYeast = true;

                            COUNTERALLCORRECT = COUNTERALLCORRECT + 1;

                            yeasttxt.setVisibility(View.GONE);
                            yeasttxtGRAY.setVisibility(View.VISIBLE);
                            view1.setEnabled(false);

                            yeast.setClickable(false);
                            RIGHT4.setVisibility(View.VISIBLE);
                            String yeastState = "DROPPEDinYeast" + DROPPEDinYeast;
                            dropyeast = 1;
                        }

                        currBoxDragged.setAlpha(0f);

                    }
                    if (view1.getId() == R.id.iDROPAREA3)
                    {
                        currBoxDragged.setAlpha(0f);
                        COUNTER = COUNTER + 1;
                        currBoxDragged.setAlpha(0f);

                        if (CurrDraggedBox.getId() == R.id.tParamoecium
                                && view1.getId() == R.id.iDROPAREA3)
                        {
                            // The same recording for paramoecium and area C, in a different step
                            // order but with the same end state, ending with RIGHT3 and
                            // dropparamoe.
                            playAssociatedComponents(3);

                            dropC = true;
                            COUNTERALLCORRECT = COUNTERALLCORRECT + 1;

                            DROPPEDinParamoecium = true;

                            paramoeciomtxt.setVisibility(View.GONE);
                            paramoeciomtxtGRAY.setVisibility(View.VISIBLE);
                            view1.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.greenrectangle));

                            paramoecium.setClickable(false);
                            FLAG = true;
                            RIGHT3.setVisibility(View.VISIBLE);
                            view1.setEnabled(false);
                            dropparamoe = 1;
                        }
                        currBoxDragged.setAlpha(0f);

                    }
                    if (view1.getId() == R.id.iDROPAREA2)
                    {
                        currBoxDragged.setAlpha(0f);
                        COUNTER = COUNTER + 1;

                        if (CurrDraggedBox.getId() == R.id.tSeaurchin
                                && view1.getId() == R.id.iDROPAREA2)

                        {
                            // The same recording for sea urchin and area B, ending with RIGHT2 and
                            // dropurchin.
                            playAssociatedComponents(3);

                            dropB = true;
                            view1.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.greenrectangle));
                            DROPPEDinSeaUrchin = true;
                            String seaUrchinState = "" + DROPPEDinSeaUrchin;
                            COUNTERALLCORRECT = COUNTERALLCORRECT + 1;
                            FLAG = true;

                            seaurchintxt.setVisibility(View.GONE);
                            seaurchintxtGRAY.setVisibility(View.VISIBLE);
                            view1.setEnabled(false);
                            seaurchin.setClickable(false);
                            RIGHT2.setVisibility(View.VISIBLE);
                            dropurchin = 1;
                        }
                        currBoxDragged.setAlpha(0f);

                    }
                    if (view1.getId() == R.id.iDROPAREA1)
                    {
                        currBoxDragged.setAlpha(0f);
                        COUNTER = COUNTER + 1;

                        if (CurrDraggedBox.getId() == R.id.tvtextdolphin
                                && view1.getId() == R.id.iDROPAREA1)
                        {
                            // The same recording for dolphin and area A, ending with RIGHT1 and
                            // dropdolphin.
                            playAssociatedComponents(3);

                            FLAG = true;
                            dropA = true;
                            COUNTERALLCORRECT = COUNTERALLCORRECT + 1;
                            view1.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.greenrectangle));
                            dolphintxt.setVisibility(View.GONE);
                            dolphintxtGRAY.setVisibility(View.VISIBLE);
                            DROPPEDinDolphin = true;
                            String dolphinState = "" + DROPPEDinDolphin;
                            view1.setEnabled(false);
                            RIGHT1.setVisibility(View.VISIBLE);
                            dolphin.setClickable(false);
                            dropdolphin = 1;
                        }
                        currBoxDragged.setAlpha(0f);

                    }
                    // Checked after every drop. Each correct drop adds one, and a placed label is
                    // hidden and disabled while its area loses its listener at the next long
                    // press, so 4 is reached only when all four areas are filled. Then the
                    // pictures and gray labels are hidden and clip 5 plays.
                    if (COUNTERALLCORRECT == 4)
                    {
                        tvWLLDONE.setVisibility(View.VISIBLE);
                        dolphin.setVisibility(View.GONE);
                        dolphin.setAlpha(0.0f);
                        yeast.setAlpha(0.0f);
                        paramoecium.setAlpha(0.0f);
                        seaurchin.setAlpha(0.0f);
                        dolphintxtGRAY.setAlpha(0.0f);
                        yeasttxtGRAY.setAlpha(0.0f);
                        paramoeciomtxtGRAY.setAlpha(0.0f);
                        seaurchintxtGRAY.setAlpha(0.0f);

                        yeast.setVisibility(View.GONE);
                        paramoecium.setVisibility(View.GONE);
                        seaurchin.setVisibility(View.GONE);
                        dolphintxtGRAY.setVisibility(View.GONE);
                        yeasttxtGRAY.setVisibility(View.GONE);
                        paramoeciomtxtGRAY.setVisibility(View.GONE);
                        seaurchintxtGRAY.setVisibility(View.GONE);
                        playAssociatedComponents(5);

                    }

                    break;

                // FLAG is still false when this drag made no correct drop, so the label is made
                // opaque again and each of the four calls below checks whether it concerns the
                // dragged label.
                case DragEvent.ACTION_DRAG_ENDED:

                    if (FLAG == false)
                    {
                        currBoxDragged.setAlpha(1f);
                        // v is always the area matching the dragged label and each call passes a
                        // different area, so for the dragged label only its 0 or 1 value decides
                        // the clip. Example: a yeast drag released elsewhere has v = dolphindropD,
                        // compared with dolphindropA, and dropyeast is 0, so the clip plays.
                        negativeSoundStr(dropyeast, CurrDraggedBox, v, yeasttxt,
                                dolphindropA, dolphindropB, dolphindropC);
                        negativeSoundStr(dropdolphin, CurrDraggedBox, v, dolphintxt,
                                dolphindropC, dolphindropB, dolphindropD);
                        negativeSoundStr(dropurchin, CurrDraggedBox, v, seaurchintxt,
                                dolphindropA, dolphindropD, dolphindropC);
                        negativeSoundStr(dropparamoe, CurrDraggedBox, v, paramoeciomtxt,
                                dolphindropA, dolphindropB, dolphindropD);
                    }

                    // DRAG_ENDED returns false; every other action falls through to return true.
                    return false;

                default:
                    break;
            }
            return true;

        }
    }

    // Plays the negative sound if the given label ended on a view other than the given area and is not placed yet
    public void negativeSoundStr(int dropurchin, View currBoxDragged, View v,
                                 TextView seaurchintxt, TextView dolphindropA, TextView dolphindropB, TextView dolphindropC)


    {
        String result = "";
        // An identity comparison: only the call whose label argument is the dragged TextView
        // instance can play anything.
        if (currBoxDragged == seaurchintxt)
        {
            result = "v.getId()=" + v.getId() + " dolphindropA.getId()="
                    + dolphindropA.getId();

            // Both conditions must hold: the view receiving the end event differs from the area
            // passed in, and the label's drop value is still 0, so a label already placed
            // correctly never triggers the clip.
            if (v != dolphindropA && dropurchin == 0)
            {
                ResourceUtil.playAudio("cbse_g08_s02_l09_negative_sfx");

            }

        }
    }

    /**
     * Blinks box by fading from 0 to 1 and back in 200 ms steps; 1000 repeats in REVERSE mode give
     * 1001 runs, about 1001 × 200 = 200200 ms, so the blink lasts over three minutes unless
     * cleared. The animation is a local variable with the same name as the field alphaAnim, so the
     * field is left as it was.
     */
    public void animationBack(TextView box)
    {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(200);
        ((Animation) alphaAnim).setRepeatCount(1000);
        ((Animation) alphaAnim).setRepeatMode(Animation.REVERSE);
        box.startAnimation((Animation) alphaAnim);
    }

    /**
     * setAnimation(null) detaches the blink that animationBack started on this view. The field
     * alphaAnim is cancelled and set to null only when it holds an animation; animationBack does
     * not store one there.
     */
    public void clearanimationBack(TextView tView)
    {
        tView.setAnimation(null);
        if (alphaAnim != null)
        {
            alphaAnim.cancel();
            alphaAnim = null;
        }
    }

    /**
     * This root view returns true for every action, including DRAG_STARTED, so it keeps receiving
     * the drag's events. On DROP, and on EXITED, the dragged label is made visible, tinted red and
     * slid back from the pointer to its laid-out place, then turned gray while all drop areas stop
     * blinking.
     */
    @Override
    public boolean onDragEvent(DragEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction())
        {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DROP:
            case DragEvent.ACTION_DRAG_EXITED:
                String position = "ONDRAGEVENT it is :: " + x + ", " + y;

                // The local state is the label given to startDrag; it is made VISIBLE so the slide
                // back can be seen.
                final View viewz = (View) event.getLocalState();
                viewz.setVisibility(View.VISIBLE);

                // Red marks the label while it slides; onAnimationEnd turns it gray.
                viewz.setBackgroundColor(Color.rgb(202, 26, 26));
                int[] pos = new int[2];
                viewz.getLocationOnScreen(pos);
                int[] origin = new int[2];
                getLocationOnScreen(origin);
                // Starts the label centred on the pointer and slides it to offset 0, its laid-out
                // place. Example: x = 400 with a 100-pixel-wide label whose screen left is 50
                // starts it 400 - 50 - 50 = 300 pixels to the right. x is relative to this view,
                // so this view's screen position is added to match pos, which is on screen.
                TranslateAnimation trans = new TranslateAnimation(x + origin[0] - viewz.getWidth() / 2
                        - pos[0], 0, y + origin[1] - viewz.getHeight() / 2 - pos[1], 0);
                // A 500 ms slide. TranslateAnimation only moves the drawing, so the label's layout
                // position stays the same throughout.
                trans.setDuration(500);
                viewz.startAnimation(trans);
                trans.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        // Runs once the slide ends; the four clears are the same ones a drop on an
                        // area makes.
                        viewz.setBackgroundColor(Color.GRAY);
                        clearanimationBack(dolphindropA);
                        clearanimationBack(dolphindropB);
                        clearanimationBack(dolphindropC);
                        clearanimationBack(dolphindropD);
                    }
                });
                break;
        }
        return true;
    }

}
