/*
 * Shows a grid of ten element tiles and, when one is tapped, replaces its own content with that
 * element's detail view, built by the matching generator class. The constructor inflates the
 * layout, styles each tile and registers cleanup for when the screen is destroyed. It then makes
 * the tiles clickable either at once or only after the intro audio finishes, depending on the
 * audio preference. A tap plays a sound effect, bumps the shared click counter, stores the
 * element's index in the static screenCounter and swaps the child view. This class's own methods
 * never read the public static arrays.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_main extends DisposableRelativeLayout implements View.OnClickListener {

    /**
     * relLay[i] always pairs with relLayIds[i]. onClick switches on the view id itself, so the
     * order here does not matter to it.
     */
    public int[] relLayIds = { R.id.sodiumLay, R.id.berylliumLay, R.id.boronLay, R.id.aluminiumLay, R.id.carbonLay,
            R.id.nitrogenLay, R.id.oxygenLay, R.id.sulphurLay, R.id.chlorineLay, R.id.argonLay };

    /**
     * Both fields are static and shared by every instance. counter is incremented before the id
     * check, so unknown ids also count. screenCounter gets 0 to 9 for the tapped element, for
     * example 5 for sodium.
     */
    public static int counter = 0, screenCounter;
    public RelativeLayout[] relLay;

    public static String[] colors = { "#d873e9", "#ffffff", "#5e35b1" };

    public static String[] Ques2_txtStr = { "While forming a molecule, a boron atom will:",
            "While forming a molecule, a carbon atom will:",
            "While forming a molecule, a nitrogen atom will:",
            "While forming a molecule, an oxygen atom will:",
            "While forming a molecule, a sodium atom will:",
            "While forming a molecule, an aluminium atom will:",
            "While forming a molecule, a sulphur atom will:",
            "While forming a molecule, a chlorine atom will:",
            "While forming a molecule, an argon atom will:"

    };

    /**
     * The nine-entry arrays around this one list boron through argon in the same order, so one
     * index selects matching values: index 4 gives 11, Na, Sodium and 23.
     */
    public static String[] atomicNoStr = { "5", "6", "7", "8", "11", "13", "16", "17", "18" };

    public static String[] symbolicTxtStr = { "B", "C", "N", "O", "Na", "Al", "S", "Cl", "Ar" };

    public static String[] elementNameStr = { "Boron", "Carbon", "Nitrogen", "Oxygen", "Sodium", "Aluminium",
            "Sulphur", "Chlorine", "Argon" };

    public static String[] massNoStr = { "11", "12", "14", "16", "23", "27", "32", "35", "40" };

    public static String[] elementStructureStr = { "t2_02_b0_boron", /** 0 */
            "t2_02_b0_carbon", /** 1 */
            "t2_02_b0_nitrogen", /** 2 */
            "t2_02_b0_oxigen", /** 3 */
            "t2_02_b0_sodium", /** 4 */
            "t2_02_b0_aluminium", /** 5 */
            "t2_02_b0_sulphur", /** 6 */
            "t2_02_b0_chlorine", /** 7 */
            "t2_02_b0_argon" /** 8 */
    };

    public static int[][] elementDimens = { { 228, 237 }, { 242, 246 }, { 244, 245 }, { 236, 235 }, { 287, 297 },
            { 296, 287 }, { 289, 297 }, { 306, 307 }, { 306, 306 } };

    public static String[] option1Str = { "Gain 3 electrons", "Gain 4 electrons", "Gain 3 electrons",
            "Gain 2 electrons", "Gain 1 electron", "Gain 3 electrons", "Gain 2 electrons", "Gain 1 electron",
            "Gain 1 electron" };

    public static String[] option2Str = { "Lose 3 electrons", "Lose 4 electrons", "Lose 3 electrons",
            "Lose 2 electrons", "Lose 1 electron", "Lose 3 electrons", "Lose 2 electrons", "Lose 1 electron",
            "Lose 1 electron" };

    public static String[] option3Str = { "Either gain or lose\n3 electrons", "Either gain or lose\n4 electrons",
            "Either gain or lose\n3 electrons", "Either gain or lose\n2 electrons", "Either gain or lose\n1 electron",
            "Either gain or lose\n3 electrons", "Either gain or lose\n2 electrons", "Either gain or lose\n1 electron",
            "Neither gain nor lose\nan electron" };

    public static int[] correctOptionsTag = { 2, 2, 3, 1, 1, 2, 2, 1, 1, 3 };

    /**
     * The ten-entry arrays from here down run beryllium through argon, matching the screenCounter
     * values: index 0 gives protonNo 4 and L_No 2, and index 9 gives protonNo 18 and M_No 8.
     */
    public static String[] protonNo = { "4", "5", "6", "7", "8", "11", "13", "16", "17", "18" };

    public static String[] neutronNo = { "5", "6", "6", "7", "8", "12", "14", "16", "18", "22" };

    public static String[] electronNo = { "4", "5", "6", "7", "8", "11", "13", "16", "17", "18" };

    public static String[] K_No = { "2", "2", "2", "2", "2", "2", "2", "2", "2", "2" };

    public static String[] L_No = { "2", "3", "4", "5", "6", "8", "8", "8", "8", "8" };

    public static String[] M_No = { "0", "0", "0", "0", "0", "1", "3", "6", "7", "8" };

    public static String[] N_No = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };

    public static String[] valency_No = { "2", "3", "4", "3", "2", "1", "3", "2", "1", "0" };

    public Context ctx;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ScreenBrowseActivity screenBrowseCtx;

    public CustomView_main(ScreenBrowseActivity ctx) {
        super(ctx);
        this.ctx = ctx;
        mInflater = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // findViewById in the tile loop can only find the tiles after this layout has been added
        // below.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b1, null);
        addView(rootContainer);
        screenBrowseCtx = ctx;

        // If a tile id is absent from the layout, findViewById returns null and the setBackground
        // call throws.
        relLay = new RelativeLayout[relLayIds.length];

        for (int i = 0; i < relLayIds.length; i++) {
            relLay[i] = (RelativeLayout) this.findViewById(relLayIds[i]);
            relLay[i].setBackground(
                    ResourceUtil.createColorStateDrawable("#5e085c", "#92278f", 4.0F));
        }

        // On screen destruction this calls disposeAll and releases ResourceUtil's media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        // With audio on, the element tiles become clickable only after the intro audio finishes
        if (ctx.appPrefs.isMySwar()) {
            playAudio("cbse_g09_s02_l04_2_02_b_73");
            // counter is reset in both branches, so each new instance starts counting from 0.
            counter = 0;
        }
        else {
            counter = 0;
            for (int i = 0; i < relLayIds.length; i++) {
                relLay[i].setOnClickListener(this);
            }
        }

        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void onClick(View v) {
        ResourceUtil.playSfxSound();
        counter++;
        View childView = null;
        switch (v.getId()) {
            case R.id.sodiumLay:
                screenCounter = 5;
                childView = new ViewGeneratorNa().getView(screenBrowseCtx);
                break;
            case R.id.aluminiumLay:
                screenCounter = 6;
                childView = new ViewGeneratorAl().getView(screenBrowseCtx);
                break;
            case R.id.nitrogenLay:
                screenCounter = 3;
                childView = new ViewGeneratorN().getView(screenBrowseCtx);
                break;
            case R.id.carbonLay:
                screenCounter = 2;
                childView = new ViewGeneratorC().getView(screenBrowseCtx);
                break;
            case R.id.oxygenLay:
                screenCounter = 4;
                childView = new ViewGeneratorO().getView(screenBrowseCtx);
                break;
            case R.id.berylliumLay:
                screenCounter = 0;
                childView = new ViewGeneratorBe().getView(screenBrowseCtx);
                break;
            case R.id.boronLay:
                screenCounter = 1;
                childView = new ViewGeneratorB().getView(screenBrowseCtx);
                break;
            case R.id.sulphurLay:
                screenCounter = 7;
                childView = new ViewGeneratorS().getView(screenBrowseCtx);
                break;
            case R.id.chlorineLay:
                screenCounter = 8;
                childView = new ViewGeneratorCl().getView(screenBrowseCtx);
                break;
            case R.id.argonLay:
                screenCounter = 9;
                childView = new ViewGeneratorAr().getView(screenBrowseCtx);
                break;
            // For an id outside the ten tiles, the method leaves the current content in place
            // rather than adding a null child.
            default:
                return;
        }
        // This removes rootContainer as well, so only the element view remains. The grid comes
        // back only through a new CustomView_main.
        removeAllViews();
        addView(childView);
    }

    /**
     * When the audio completes, every tile gets this view as its click listener. That is how the
     * audio-on branch of the constructor enables taps.
     */
    public void playAudio(String audioStr) {
        ResourceUtil.playAudio(audioStr, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (int i = 0; i < relLayIds.length; i++) {
                    // A bare this here would mean the completion listener, not this view.
                    relLay[i].setOnClickListener(CustomView_main.this);
                }
            }
        });
    }

}
