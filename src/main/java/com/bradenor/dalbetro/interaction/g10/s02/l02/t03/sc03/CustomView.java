/*
 * Runs a nine-round chemistry quiz screen. Each round pairs a carbonate in textR1 with an acid in
 * textR2, and the learner picks one of nine salt options, places it in the product slot, then
 * submits it to be graded. loadContainer wires the views, shuffles the reactant pool and stages a
 * timed fade-in. Option taps set the shared fields touch and touchabove. A P1 tap reveals the
 * chosen product along with water and carbon dioxide, and the end of that animation enables
 * Submit. submitStr compares touch with the correct product view and shows green or red plus the
 * balanced equation. Next removes the finished reactant from the pool and resets the board, with
 * buttons unlocked by animation ends (animSet ids 11 and 12) and by the intro audio's completion.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t03.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Extends DisposableRelativeLayout so the screen-destroy hook can call disposeAll. It is its own
 * click listener, and onClick dispatches on the tapped view's id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {


    /**
     * Holds the inflated layout. The findViewById lookups in loadContainer reach its children
     * because it is added to this view first.
     */
    public RelativeLayout rootContainer;
    // Text View
    public TextView textNacl, textK2S04, textZnS04, textNH4Cl, textNaNO3, textAlCl3,
            textCuNO3, textMgCl2, textCuS04, textCO2, textH20, textMgCl2P1, textNH4ClP1, textAlCl3P1,
            textZnS04P1, textCuNO3P1, textNaNO3P1, textR1, textK2S04P1, textR2, Submit, textExplanation, textExplanation11,
            textNaclP1, textCuS04P1, Next;
    /**
     * Companion views that get the same slide-in offsets and timing as the nine option views. In
     * the shown code they take part only in the intro animation.
     */
    public RelativeLayout Nacl11, K2S0411, ZnS0411, NH4Cl11, NaNO311, AlCl311, CuNO311,
            MgCl211, CuS0411;

    /**
     * Each salt has three views: the tappable option (for example NaNO3), the product shown in
     * slot P1 once it is chosen (NaNO3P1), and a highlight that reveals the correct answer after a
     * wrong submit (NaNO3green). green and red are the right and wrong markers, and H20 and CO2
     * are the fixed products that fade in.
     */
    public RelativeLayout Nacl, K2S04, ZnS04, NH4Cl, NaNO3, AlCl3, CuNO3, MgCl2,
            CuS04, R1, R2, Naclgreen, K2S04green, CO2, H20, NaclP1, K2S04P1,
            P1, green, red, ZnS04green, NH4Clgreen, AlCl3green, CuNO3green,
            NaNO3green, MgCl2green, CuS04green, ZnS04P1, NH4ClP1, AlCl3P1, CuNO3P1, NaNO3P1,
            MgCl2P1, CuS04P1, touchabove;

    public ImageView Arrow, P1dash, P2dash, P3dash, PlusSignBeforeRecation,
            PlusSignAfterRecation1, PlusSignAfterRecation2;

    /**
     * HTML-marked formula strings filled in loadContainer. The tv fields label single compounds,
     * and Ost1 to Ost9 hold the full equations shown as explanations.
     */
    public String tvH20, tvK2S04, tvZnS04, tvNH4Cl, tvNaNO3, tvAlCl3, tvCuNO3,
            tvMgCl2, tvCuS04, tvCO2, tvNa2CO3, tvNaHCO3, tvHNO3, tvNH4HCO3,
            Ost1, Ost2, Ost3, Ost4, tvZnCO3, tvH2SO4,
            Ost5, tvAl2CO33, Ost6, tvCuCO3, Ost7, tvMgCO3,
            tvK2CO3, Ost8, Ost9;

    /**
     * Position 1 to 9 of the last tapped option, in the order of the onClick cases. It stays 0
     * until an option is tapped.
     */
    public int valueNacl = 0;

    /**
     * touch is the product view for the current choice, and submitStr compares it by reference.
     * aboveGreen is the correct-answer highlight picked by submitStr so that Next can hide it.
     * touch stays null until the first option tap, which is why P1 stays disabled until then.
     */
    public RelativeLayout touch = null, aboveGreen = null, touchP1 = null;

    /**
     * Pool of plain reactant keys. CuCO3 appears twice because it is asked once with HNO3 and once
     * with H2SO4. Each Next removes the finished key, so after a removal index 0 holds the next
     * question.
     */
    public ArrayList<String> Reactant1List;

    public int p1 = 0;
    public int n1 = 1;

    /**
     * Reactant keys already asked, stored at index Next2Value - 1 by the Next handler. In a full
     * run at most eight of the ten slots are filled.
     */
    public String nextArray[] = {"", "", "", "", "", "", "", "", "", ""};
    /**
     * Next2Value counts Next presses (0 to 8 in a full run) and decides whether Next is offered
     * after Submit. CuValue1 and CuValue2 tell the two CuCO3 rounds apart. CuValue1 goes from 0 to
     * 1 when the HNO3 round is shown and to 3 once it is graded. CuValue2 goes from 0 to 2 and
     * then to 3 for the H2SO4 round.
     */
    public int Next2Value = 0, CuValue1 = 0, CuValue2 = 0;


    /**
     * Inflates the layout, builds the quiz in loadContainer and registers a screen-destroy hook
     * that disposes the views and releases the media player held by ResourceUtil.
     */
    public CustomView(Context context) {

        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's layout_ attributes are not applied, so
        // addView gives it this RelativeLayout's default layout params.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.activity_cbse_g10_s02_l02_t2_02, null);
        addView(rootContainer);

        // Must run after addView so that findViewById on this view can reach the inflated
        // children.
        loadContainer();

        ResourceUtil.forceGcAndNotify();

        // Cleanup runs when the screen is destroyed: the views go through disposeAll, then
        // ResourceUtil releases its media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * loadContainer Initialize view
     */
    private void loadContainer() {

        // Each id must exist in the layout with a matching view type. A wrong type fails the cast
        // here, and a missing id gives null, which fails when the view is first used.
        textH20 = (TextView) findViewById(R.id.textH20);
        textCO2 = (TextView) findViewById(R.id.textCO2);
        textNacl = (TextView) findViewById(R.id.textNacl);
        textK2S04 = (TextView) findViewById(R.id.textK2S04);
        textZnS04 = (TextView) findViewById(R.id.textZnS04);
        textNH4Cl = (TextView) findViewById(R.id.textNH4Cl);
        textNaNO3 = (TextView) findViewById(R.id.textNaNO3);
        textAlCl3 = (TextView) findViewById(R.id.textAlCl3);
        textCuNO3 = (TextView) findViewById(R.id.textCuNO3);
        textMgCl2 = (TextView) findViewById(R.id.textMgCl2);
        textCuS04 = (TextView) findViewById(R.id.textCuSO4);
        textR1 = (TextView) findViewById(R.id.textR1);
        textR2 = (TextView) findViewById(R.id.textR2);
        Submit = (TextView) findViewById(R.id.Submit);
        textExplanation = (TextView) findViewById(R.id.textExplanation);
        textExplanation11 = (TextView) findViewById(R.id.textExplanation11);
        Next = (TextView) findViewById(R.id.Next);
        textNaclP1 = (TextView) findViewById(R.id.textNaclP1);
        textK2S04P1 = (TextView) findViewById(R.id.textK2S04P1);
        textZnS04P1 = (TextView) findViewById(R.id.textZnS04P1);
        textNH4ClP1 = (TextView) findViewById(R.id.textNH4ClP1);
        textNaNO3P1 = (TextView) findViewById(R.id.textNaNO3P1);
        textAlCl3P1 = (TextView) findViewById(R.id.textAlCl3P1);
        textCuNO3P1 = (TextView) findViewById(R.id.textCuNO3P1);
        textMgCl2P1 = (TextView) findViewById(R.id.textMgCl2P1);
        textCuS04P1 = (TextView) findViewById(R.id.textCuSO4P1);
        NaclP1 = (RelativeLayout) findViewById(R.id.NaclP1);
        K2S04P1 = (RelativeLayout) findViewById(R.id.K2S04P1);
        ZnS04P1 = (RelativeLayout) findViewById(R.id.ZnS04P1);
        NH4ClP1 = (RelativeLayout) findViewById(R.id.NH4ClP1);
        NaNO3P1 = (RelativeLayout) findViewById(R.id.NaNO3P1);
        AlCl3P1 = (RelativeLayout) findViewById(R.id.AlCl3P1);
        CuNO3P1 = (RelativeLayout) findViewById(R.id.CuNO3P1);
        MgCl2P1 = (RelativeLayout) findViewById(R.id.MgCl2P1);
        CuS04P1 = (RelativeLayout) findViewById(R.id.CuS04P1);
        green = (RelativeLayout) findViewById(R.id.green);
        red = (RelativeLayout) findViewById(R.id.red);
        Nacl11 = (RelativeLayout) findViewById(R.id.Nacl11);
        K2S0411 = (RelativeLayout) findViewById(R.id.K2S0411);
        ZnS0411 = (RelativeLayout) findViewById(R.id.ZnS0411);
        NH4Cl11 = (RelativeLayout) findViewById(R.id.NH4Cl11);
        NaNO311 = (RelativeLayout) findViewById(R.id.NaNO311);
        AlCl311 = (RelativeLayout) findViewById(R.id.AlCl311);
        CuNO311 = (RelativeLayout) findViewById(R.id.CuNO311);
        MgCl211 = (RelativeLayout) findViewById(R.id.MgCl211);
        CuS0411 = (RelativeLayout) findViewById(R.id.CuS0411);
        CO2 = (RelativeLayout) findViewById(R.id.CO2);
        H20 = (RelativeLayout) findViewById(R.id.H20);
        Nacl = (RelativeLayout) findViewById(R.id.Nacl);
        K2S04 = (RelativeLayout) findViewById(R.id.K2S04);
        ZnS04 = (RelativeLayout) findViewById(R.id.ZnS04);
        NH4Cl = (RelativeLayout) findViewById(R.id.NH4Cl);
        NaNO3 = (RelativeLayout) findViewById(R.id.NaNO3);
        AlCl3 = (RelativeLayout) findViewById(R.id.AlCl3);
        CuNO3 = (RelativeLayout) findViewById(R.id.CuNO3);
        MgCl2 = (RelativeLayout) findViewById(R.id.MgCl2);
        CuS04 = (RelativeLayout) findViewById(R.id.CuS04);
        R1 = (RelativeLayout) findViewById(R.id.R1);
        R2 = (RelativeLayout) findViewById(R.id.R2);
        P1 = (RelativeLayout) findViewById(R.id.P1);
        Naclgreen = (RelativeLayout) findViewById(R.id.Naclgreen);
        K2S04green = (RelativeLayout) findViewById(R.id.K2S04green);
        ZnS04green = (RelativeLayout) findViewById(R.id.ZnS04green);
        NH4Clgreen = (RelativeLayout) findViewById(R.id.NH4Clgreen);
        NaNO3green = (RelativeLayout) findViewById(R.id.NaNO311green);
        AlCl3green = (RelativeLayout) findViewById(R.id.AlCl3green);
        CuNO3green = (RelativeLayout) findViewById(R.id.CuNO3green);
        MgCl2green = (RelativeLayout) findViewById(R.id.MgCl21green);
        CuS04green = (RelativeLayout) findViewById(R.id.CuS04green);

        PlusSignBeforeRecation = (ImageView) findViewById(R.id.PlusSignBeforeRecation);
        Arrow = (ImageView) findViewById(R.id.Arrow);
        P1dash = (ImageView) findViewById(R.id.P1dash);
        P2dash = (ImageView) findViewById(R.id.P2dash);
        P3dash = (ImageView) findViewById(R.id.P3dash);
        PlusSignAfterRecation1 = (ImageView) findViewById(R.id.PlusSignAfterRecation1);
        PlusSignAfterRecation2 = (ImageView) findViewById(R.id.PlusSignAfterRecation2);

        // Formula texts as HTML with subscripts
        tvH20 = "H<sub><small>2</small><sup></small></small>O";
        tvK2S04 = "K<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>";
        tvZnS04 = "ZnSO<sub><small>4</small><sup></small></small>";
        tvNH4Cl = "NH<sub><small>4</small><sup></small></small>Cl";
        tvNaNO3 = "NaNO<sub><small>3</small><sup></small></small>";
        tvAlCl3 = "AlCl<sub><small>3</small><sup></small></small>";
        tvCuNO3 = "Cu(NO<sub><small>3</small><sup></small></small>)<sub><small>2</small><sup></small></small>";
        tvMgCl2 = "MgCl<sub><small>2</small><sup></small></small>";
        tvCuS04 = "CuSO<sub><small>4</small><sup></small></small>";
        tvCO2 = "CO<sub><small>2</small><sup></small></small>";
        tvNa2CO3 = "Na<sub><small>2</small><sup></small></small>CO<sub><small>3</small><sup></small></small>";
        tvNaHCO3 = "NaHCO<sub><small>3</small><sup></small></small>";
        tvHNO3 = "HNO<sub><small>3</small><sup></small></small>";
        tvNH4HCO3 = "NH<sub><small>4</small><sup></small></small>HCO<sub><small>3</small><sup></small></small>";
        tvZnCO3 = "ZnCO<sub><small>3</small><sup></small></small>";
        tvH2SO4 = "H<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>";
        tvAl2CO33 = "Al<sub><small>2</small><sup></small></small>(CO<sub><small>3</small><sup></small></small>)<sub><small>3</small><sup></small></small>";
        tvCuCO3 = "CuCO<sub><small>3</small><sup></small></small>";
        tvMgCO3 = "MgCO<sub><small>3</small><sup></small></small>";
        tvK2CO3 = "K<sub><small>2</small><sup></small></small>CO<sub><small>3</small><sup></small></small>";

        // Explanations for submitStr, one per round. Ost1 is Na2CO3, Ost2 NaHCO3, Ost3 NH4HCO3,
        // Ost4 ZnCO3, Ost5 Al2(CO3)3, Ost6 CuCO3 with HNO3, Ost7 MgCO3, Ost8 K2CO3 and Ost9 CuCO3
        // with H2SO4.
        Ost1 = "Na<sub><small>2</small><sup></small></small>CO<sub><small>3</small><sup></small></small>(s) + 2HCl(aq) -> 2NaCl(aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost2 = "NaHCO<sub><small>3</small><sup></small></small>(s) + HNO<sub><small>3</small><sup></small></small>(aq) -> NaNO<sub><small>3</small><sup></small></small>(aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost3 = "NH<sub><small>4</small><sup></small></small>HCO<sub><small>3</small><sup></small></small>(s) + HCl(aq) -> NH<sub><small>4</small><sup></small></small>Cl(aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost4 = "ZnCO<sub><small>3</small><sup></small></small>(s) + H<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>(aq) -> ZnSO<sub><small>4</small><sup></small></small>(aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost5 = "Al<sub><small>2</small><sup></small></small>(CO<sub><small>3</small><sup></small></small>)<sub><small>3</small><sup></small></small>(s) + 6HCl(aq) -> 2AlCl<sub><small>3</small><sup></small></small>(aq) + 3H<sub><small>2</small><sup></small></small>O(l) + 3CO<sub><small>2</small><sup></small></small>(g)";
        Ost6 = "CuCO<sub><small>3</small><sup></small></small>(s) + 2HNO<sub><small>3</small><sup></small></small>(aq) -> Cu(NO<sub><small>3</small><sup></small></small>)<sub><small>2</small><sup></small></small>(aq)+ H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost7 = "MgCO<sub><small>3</small><sup></small></small>(s) + 2HCl(aq) -> MgCl<sub><small>2</small><sup></small></small> (aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost8 = "K<sub><small>2</small><sup></small></small>CO<sub><small>3</small><sup></small></small>(s) + H<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>(aq) -> K<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>(aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";
        Ost9 = "CuCO<sub><small>3</small><sup></small></small>(s) + H<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>(aq) -> CuSO<sub><small>4</small><sup></small></small>(aq) + H<sub><small>2</small><sup></small></small>O(l) + CO<sub><small>2</small><sup></small></small>(g)";


        // Html.fromHtml turns the marked digits into subscripts. textNacl and textNaclP1 are not
        // set here, so they keep the text the layout gives them.
        textH20.setText(Html.fromHtml(tvH20));
        textCO2.setText(Html.fromHtml(tvCO2));
        textK2S04.setText(Html.fromHtml(tvK2S04));
        textZnS04.setText(Html.fromHtml(tvZnS04));
        textNH4Cl.setText(Html.fromHtml(tvNH4Cl));
        textNaNO3.setText(Html.fromHtml(tvNaNO3));
        textAlCl3.setText(Html.fromHtml(tvAlCl3));
        textCuNO3.setText(Html.fromHtml(tvCuNO3));
        textMgCl2.setText(Html.fromHtml(tvMgCl2));
        textCuS04.setText(Html.fromHtml(tvCuS04));
        // The product labels under P1 reuse the same formatted strings as the option labels, so a
        // placed product reads the same as the option that was tapped.
        textK2S04P1.setText(Html.fromHtml(tvK2S04));
        textZnS04P1.setText(Html.fromHtml(tvZnS04));

        textNH4ClP1.setText(Html.fromHtml(tvNH4Cl));
        textNaNO3P1.setText(Html.fromHtml(tvNaNO3));
        textAlCl3P1.setText(Html.fromHtml(tvAlCl3));
        textCuNO3P1.setText(Html.fromHtml(tvCuNO3));
        textMgCl2P1.setText(Html.fromHtml(tvMgCl2));
        textCuS04P1.setText(Html.fromHtml(tvCuS04));


        // Nine keys for nine rounds. These are plain strings without markup because nextStr,
        // submitStr and the Next handler all match on these exact characters.
        Reactant1List = new ArrayList<>();
        Reactant1List.add("NaHCO3");
        Reactant1List.add("NH4HCO3");
        Reactant1List.add("ZnCO3");
        Reactant1List.add("Al2(CO3)3");
        Reactant1List.add("Na2CO3");
        Reactant1List.add("CuCO3");
        Reactant1List.add("MgCO3");
        Reactant1List.add("K2CO3");
        Reactant1List.add("CuCO3");

        StringBuilder builder = new StringBuilder().append("   ");
        ViewHelper.addObjectToList(Reactant1List, builder);
        // Gives a random question order for each screen; the first shuffled key becomes the first
        // question.
        Collections.shuffle(Reactant1List);
        // The plain key goes into textR1 first because nextStr reads it back to choose the
        // formatted reactant and the acid. For example, key K2CO3 gives subscripted K2CO3 in
        // textR1 and H2SO4 in textR2.
        textR1.setText(Reactant1List.get(0));
        nextStr();


        Nacl.setOnClickListener(this);
        K2S04.setOnClickListener(this);
        ZnS04.setOnClickListener(this);
        NH4Cl.setOnClickListener(this);
        NaNO3.setOnClickListener(this);
        AlCl3.setOnClickListener(this);
        CuNO3.setOnClickListener(this);
        MgCl2.setOnClickListener(this);
        CuS04.setOnClickListener(this);
        P1.setOnClickListener(this);
        Submit.setOnClickListener(this);
        Next.setOnClickListener(this);


        // These run after nextStr, which enables the nine options, so the options stay disabled
        // until the intro audio finishes. P1, Submit and Next each wait for their own trigger.
        Nacl.setEnabled(false);
        K2S04.setEnabled(false);
        ZnS04.setEnabled(false);
        NH4Cl.setEnabled(false);
        NaNO3.setEnabled(false);
        AlCl3.setEnabled(false);
        CuNO3.setEnabled(false);
        MgCl2.setEnabled(false);
        CuS04.setEnabled(false);
        P1.setEnabled(false);
        Next.setEnabled(false);
        Submit.setEnabled(false);


        // Staggered intro. The arguments are animation id, start and end translationX, start and
        // end translationY, start and end alpha, the two scaleX values, the two scaleY values,
        // duration and delay in ms. The first four options start 50dp to the left and the other
        // five 50dp to the right, and each fades from 0 to 1 over 500 ms after a 1000 ms delay.
        animSet(Nacl, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(K2S04, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(ZnS04, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(NH4Cl, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(NaNO3, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(AlCl3, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(CuNO3, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(MgCl2, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(CuS04, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);


        animSet(Nacl11, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(K2S0411, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(ZnS0411, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(NH4Cl11, 1, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(NaNO311, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(AlCl311, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(CuNO311, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(MgCl211, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
        animSet(CuS0411, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);

        // The equation then appears left to right, one part every 200 ms from 1600 ms: R1, the
        // plus sign, R2, the arrow, P1dash, the second plus, P2dash, the third plus and P3dash.
        // P2dash and P3dash fade only to half opacity.
        animSet(R1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1600);

        animSet(PlusSignBeforeRecation, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 300, 1800);
        animSet(R2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 2000);

        animSet(Arrow, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 2200);
        animSet(P1dash, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 2400);
        animSet(PlusSignAfterRecation1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 2600);
        animSet(P2dash, 1, 0, 0, 0, 0, 0f, 0.5f, 1f, 1f, 1f, 1f, 500, 2800);
        animSet(PlusSignAfterRecation2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 3000);
        animSet(P3dash, 1, 0, 0, 0, 0, 0f, 0.5f, 1f, 1f, 1f, 1f, 500, 3200);


        // Submit rises from 60dp below at 3700 ms. Id 4 has no end action, so Submit stays
        // disabled until a CO2 animation with id 11 ends.
        animSet(Submit, 4, 0, 0, ResourceUtil.getDpAsPixelX(60), 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 3700);


        // Id 1 makes the completion listener enable the nine options.
        playMyAudio(1, "cbse_g10_s02_l02_t02_02");


		/*Button Color*/
        ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ec407a", ResourceUtil.getDpAsPixelX(40)));
        // Both buttons start with the same pink state drawable. Submit's is swapped when it is
        // pressed, and both are restored when Next resets the board.
        ResourceUtil.setBackgroundCompat(Next, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ec407a", ResourceUtil.getDpAsPixelX(40)));


    }

    /**
     * Clears any earlier choice before an option tap marks a new one. All options return to full
     * opacity and P1 becomes tappable again. If a product was already placed, it is hidden along
     * with the water and carbon dioxide. For example, tapping NH4Cl after placing NaNO3 hides
     * NaNO3P1 and shows the NaNO3 option again.
     */
    public void Structure() {
        Nacl.setAlpha(1);
        K2S04.setAlpha(1);
        ZnS04.setAlpha(1);
        NH4Cl.setAlpha(1);
        NaNO3.setAlpha(1);
        AlCl3.setAlpha(1);
        CuNO3.setAlpha(1);
        MgCl2.setAlpha(1);
        CuS04.setAlpha(1);
        P1.setEnabled(true);

        if (touch != null) {
            touch.setVisibility(View.INVISIBLE);
            H20.setAlpha(0);
            CO2.setAlpha(0);
        }


    }


    /**
     * Animate the Views
     */
    public void animSet(View vText, final int animId, int mtrX, int mtlX, int mtrY, int mtlY, float f1, float f2, float sX, float s1X, float sY, float s1Y, int duration, int delay) {
        // Fades vText from f1 to f2 and starts that fade at once, while ViewHelper builds the
        // translation and scale animators with the same duration and delay. All five are then
        // passed to playTogetherAndShow with VISIBLE. Translation values are in pixels, so callers
        // convert dp with getDpAsPixelX where they need to. The end listener sits only on the
        // scaleY animator, which shares its timing with the others.
        ObjectAnimator anim = ObjectAnimator.ofFloat(vText, "alpha", f1, f2);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.start();

        final ObjectAnimator animY = ViewHelper.playFloatReturn(vText, "translationY",
                new float[]{mtrY, mtlY}, duration, delay);

        final ObjectAnimator animX = ViewHelper.playFloatReturn(vText, "translationX",
                new float[]{mtrX, mtlX}, duration, delay);

        final ObjectAnimator animScaleX = ViewHelper.playFloatReturn(vText, "scaleX", new float[]{sX, s1X},
                duration, delay);
        final ObjectAnimator animScaleY = ViewHelper.playFloatReturn(vText, "scaleY", new float[]{sY, s1Y},
                duration, delay);

        animScaleY.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {

                // Only ids 11 and 12 have effects. They are the hand-offs that unlock Submit after
                // the products appear and Next after grading; any other id only animates.
                switch (animId) {
                    case 11:
                        Submit.setEnabled(true);
                        break;
                    case 12:
                        Next.setEnabled(true);
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });

        ViewHelper.playTogetherAndShow(new AnimatorSet(),
                new Animator[]{anim, animY, animX, animScaleX, animScaleY}, vText, VISIBLE);

    }

    /**
     * Reads the plain key in textR1, replaces it with the formatted reactant, sets the matching
     * acid in textR2 and then enables the nine options. Markup adds no characters, so the
     * formatted text still reads back as the same key, which lets submitStr and the Next handler
     * match it later. If no branch matches, textR1 and textR2 keep their old text.
     */
    public void nextStr() {
        if (ViewHelper.equalsTextViewString(textR1, "NaHCO3")) {

            textR1.setText(Html.fromHtml(tvNaHCO3));
            textR2.setText(Html.fromHtml(tvHNO3));


        } else if (ViewHelper.equalsTextViewString(textR1, "NH4HCO3")) {

            textR1.setText(Html.fromHtml(tvNH4HCO3));
            textR2.setText("HCl");


        } else if (ViewHelper.equalsTextViewString(textR1, "Al2(CO3)3")) {

            textR1.setText(Html.fromHtml(tvAl2CO33));
            textR2.setText("HCl");


        } else if (ViewHelper.equalsTextViewString(textR1, "Na2CO3")) {

            textR1.setText(Html.fromHtml(tvNa2CO3));
            textR2.setText("HCl");


        } else if (ViewHelper.equalsTextViewString(textR1, "CuCO3") && CuValue1 == 0) {
            // CuCO3 comes up twice: first with HNO3, then with H2SO4

            textR1.setText(Html.fromHtml(tvCuCO3));
            textR2.setText(Html.fromHtml(tvHNO3));
            // Marks the HNO3 round so that submitStr grades it against Cu(NO3)2. The next CuCO3
            // key falls through to the H2SO4 branch below.
            CuValue1 = 1;

        } else if (ViewHelper.equalsTextViewString(textR1, "MgCO3")) {
            textR1.setText(Html.fromHtml(tvMgCO3));
            textR2.setText("HCl");

        } else if (ViewHelper.equalsTextViewString(textR1, "K2CO3")) {

            textR1.setText(Html.fromHtml(tvK2CO3));
            textR2.setText(Html.fromHtml(tvH2SO4));

        } else if (ViewHelper.equalsTextViewString(textR1, "CuCO3") && CuValue2 == 0) {
            textR1.setText(Html.fromHtml(tvCuCO3));
            textR2.setText(Html.fromHtml(tvH2SO4));
            // The value 2 is what the second CuCO3 branch in submitStr checks.
            CuValue2 = 2;

        } else if (ViewHelper.equalsTextViewString(textR1, "ZnCO3")) {
            textR1.setText(Html.fromHtml(tvZnCO3));
            textR2.setText(Html.fromHtml(tvH2SO4));

        }


        // Unlocks the options for the new round. On the first call, from loadContainer, this is
        // undone straight after.
        Nacl.setEnabled(true);
        K2S04.setEnabled(true);
        ZnS04.setEnabled(true);
        NH4Cl.setEnabled(true);
        NaNO3.setEnabled(true);
        AlCl3.setEnabled(true);
        CuNO3.setEnabled(true);
        MgCl2.setEnabled(true);
        CuS04.setEnabled(true);


    }

    /**
     * Dispatches on view id and plays a sound effect on every tap. Option taps pick a product, P1
     * places it, Submit grades and Next moves on. That order is enforced by which views are
     * enabled, not by checks here.
     */
    @Override
    public void onClick(View aView) {

        int id = aView.getId();
        ResourceUtil.playSfxSound();

        switch (id) {
            case R.id.Nacl:

                // Structure runs first so the previous choice is undone before this option is
                // hidden. touch and touchabove then point at this salt's product and option views;
                // every option case follows the same pattern.
                Structure();
                Nacl.setAlpha(0);
                touch = NaclP1;
                touchabove = Nacl;
                valueNacl = 1;

                break;

            case R.id.K2S04:
                Structure();
                K2S04.setAlpha(0);
                touch = K2S04P1;
                touchabove = K2S04;
                valueNacl = 2;


                break;
            case R.id.ZnS04:
                Structure();
                ZnS04.setAlpha(0);
                touch = ZnS04P1;
                touchabove = ZnS04;
                valueNacl = 3;
                break;
            case R.id.NH4Cl:
                Structure();
                NH4Cl.setAlpha(0);
                touch = NH4ClP1;
                touchabove = NH4Cl;
                valueNacl = 4;
                break;
            case R.id.NaNO3:
                Structure();
                NaNO3.setAlpha(0);
                touch = NaNO3P1;
                touchabove = NaNO3;
                valueNacl = 5;
                break;
            case R.id.AlCl3:
                Structure();
                AlCl3.setAlpha(0);
                touch = AlCl3P1;
                touchabove = AlCl3;
                valueNacl = 6;
                break;
            case R.id.CuNO3:
                Structure();
                CuNO3.setAlpha(0);
                touch = CuNO3P1;
                touchabove = CuNO3;
                valueNacl = 7;
                break;
            case R.id.MgCl2:
                Structure();
                MgCl2.setAlpha(0);
                touch = MgCl2P1;
                touchabove = MgCl2;
                valueNacl = 8;
                break;
            case R.id.CuS04:
                Structure();
                CuS04.setAlpha(0);
                touch = CuS04P1;
                touchabove = CuS04;
                valueNacl = 9;
                break;


            // P1 is enabled only by Structure, so an option tap has already set touch before this
            // runs.
            case R.id.P1:

                // Disabled so the products animate only once per choice; another option tap
                // enables it again through Structure.
                P1.setEnabled(false);

                touch.setVisibility(View.VISIBLE);
                animSet(H20, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
                // Id 11 enables Submit when the CO2 fade ends, which is 700 ms of delay plus 500
                // ms of fade after the tap.
                animSet(CO2, 11, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 700);


                break;
            case R.id.Submit:

                // Options are locked so the graded choice cannot change. Submit is recoloured and
                // disabled before submitStr grades the round.
                Nacl.setEnabled(false);
                K2S04.setEnabled(false);
                ZnS04.setEnabled(false);
                NH4Cl.setEnabled(false);
                NaNO3.setEnabled(false);
                AlCl3.setEnabled(false);
                CuNO3.setEnabled(false);
                MgCl2.setEnabled(false);
                CuS04.setEnabled(false);

				/*Button Color*/
                ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#00EDFF", "#FDA7B8", ResourceUtil.getDpAsPixelX(40)));

                Submit.setEnabled(false);

                // Shows green or red, reveals the correct-answer highlight when the choice is
                // wrong, fills the explanation and sets aboveGreen.
                submitStr();

                ResourceUtil.setBackgroundCompat(textExplanation, ResourceUtil.createColorStateDrawable("#00EDFF", "#0097a7", ResourceUtil.getDpAsPixelX(8)));
                ResourceUtil.setBackgroundCompat(textExplanation11, ResourceUtil.createColorStateDrawable("#00EDFF", "#0097a7", ResourceUtil.getDpAsPixelX(8)));

                // The explanations rise 30 pixels while they fade in; id 2 has no end action.
                animSet(textExplanation, 2, 0, 0, 30, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
                animSet(textExplanation11, 2, 0, 0, 30, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
                Submit.setVisibility(View.INVISIBLE);
                // Next2Value 8 means the ninth and last round, so Next is not offered and the
                // screen ends on its explanation. For example, after seven Next presses Next2Value
                // is 7, so the eighth round still gets Next.
                if (Next2Value < 8) {
                    // Id 12 enables Next when this animation ends.
                    animSet(Next, 12, 0, 0, 30, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);

                }


                break;

            case R.id.Next:
                // Disabled at once so a double tap cannot skip a round.
                Next.setEnabled(false);

                Next2Value++;

                if (Next2Value == 9) {
                    Next.setEnabled(false);
                    Next.setVisibility(INVISIBLE);
                }
                // Records the finished key and removes one matching entry from the pool.
                // remove(Object) drops only the first equal string, so one of the two CuCO3
                // entries is left for its second round. For example, on the third press the key
                // goes to nextArray[2].
                if (Next2Value == 1) {
                    nextArray[0] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[0]);
                } else if (Next2Value == 2) {

                    nextArray[1] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[1]);

                } else if (Next2Value == 3) {

                    nextArray[2] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[2]);

                } else if (Next2Value == 4) {

                    nextArray[3] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[3]);

                } else if (Next2Value == 5) {

                    nextArray[4] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[4]);

                } else if (Next2Value == 6) {

                    nextArray[5] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[5]);

                } else if (Next2Value == 7) {

                    nextArray[6] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[6]);

                } else if (Next2Value == 8) {

                    nextArray[7] = textR1.getText().toString();
                    Reactant1List.remove(nextArray[7]);

                }


                // Passes the pool's new index 0 entry, the next plain key, to ViewHelper together
                // with textR1, and nextStr then reads textR1 to format the next question. After
                // eight removals one entry is left, so a full run has nine rounds.
                ViewHelper.setTextAndCreateBuilder(textR1, (CharSequence) Reactant1List.get(0), "arraysize").append(Reactant1List.size()).append(" ").append(Next2Value).toString();
                nextStr();
                // Resets the board for the new round. It hides the highlight from the last
                // grading, the markers, the products and the explanations, brings back the option
                // that was hidden when it was chosen, and shows Submit again.
                if (Next2Value < 9) {

                    aboveGreen.setVisibility(INVISIBLE);
                    touchabove.setVisibility(View.VISIBLE);
                    touchabove.setAlpha(1);
                    green.setVisibility(INVISIBLE);
                    red.setVisibility(INVISIBLE);
                    H20.setVisibility(INVISIBLE);
                    CO2.setVisibility(INVISIBLE);
                    touch.setVisibility(INVISIBLE);
                    textExplanation.setVisibility(INVISIBLE);
                    textExplanation11.setVisibility(INVISIBLE);
                    Next.setVisibility(INVISIBLE);
                    Next.setAlpha(0);
                    textExplanation.setAlpha(0);
                    textExplanation11.setAlpha(0);
                    H20.setAlpha(0);
                    CO2.setAlpha(0);
                    Submit.setVisibility(VISIBLE);


        /*Button Color*/

                    ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ec407a", ResourceUtil.getDpAsPixelX(40)));
                    ResourceUtil.setBackgroundCompat(Next, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ec407a", ResourceUtil.getDpAsPixelX(40)));

                    // Id 4 only fades Submit in over 100 ms. Submit stays disabled until a new P1
                    // tap ends its CO2 animation with id 11.
                    animSet(Submit, 4, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 100, 100);
                }


                break;


            default:
                break;
        }


    }


    /**
     * Plays the named audio through ResourceUtil and releases that player when it completes.
     * audioId 1 then enables the nine options, and any other id only releases the player.
     */
    public void playMyAudio(final int audioId, String audioLabel) {
        ResourceUtil.playAudio(audioLabel, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mediaplayer) {
                mediaplayer.release();
                if (audioId == 1) {

                    Nacl.setEnabled(true);
                    K2S04.setEnabled(true);
                    ZnS04.setEnabled(true);
                    NH4Cl.setEnabled(true);
                    NaNO3.setEnabled(true);
                    AlCl3.setEnabled(true);
                    CuNO3.setEnabled(true);
                    MgCl2.setEnabled(true);
                    CuS04.setEnabled(true);

                }


            }
        });
    }

    /**
     * Grades the current round. It matches the plain key in textR1 and compares touch, by
     * reference, with the correct product view. A match shows green; otherwise red appears along
     * with that salt's highlight. Either way the matching equation goes into textExplanation, and
     * aboveGreen is set for the Next handler to hide. For example, with NaHCO3 and HNO3, choosing
     * NaNO3 shows green, and any other option shows red plus the NaNO3 highlight, with Ost2 as the
     * explanation.
     */
    public void submitStr() {

        if (ViewHelper.equalsTextViewString(textR1, "NaHCO3")) {
            if (touch == NaNO3P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                NaNO3green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost2));
            aboveGreen = NaNO3green;

        } else if (ViewHelper.equalsTextViewString(textR1, "NH4HCO3")) {
            if (touch == NH4ClP1) {
                green.setVisibility(View.VISIBLE);

            } else {

                red.setVisibility(View.VISIBLE);
                NH4Clgreen.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost3));
            aboveGreen = NH4Clgreen;

        } else if (ViewHelper.equalsTextViewString(textR1, "ZnCO3")) {
            if (touch == ZnS04P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                ZnS04green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost4));
            aboveGreen = ZnS04green;

        } else if (ViewHelper.equalsTextViewString(textR1, "Al2(CO3)3")) {
            if (touch == AlCl3P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                AlCl3green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost5));
            aboveGreen = AlCl3green;

        } else if (ViewHelper.equalsTextViewString(textR1, "Na2CO3")) {
            if (touch == NaclP1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                Naclgreen.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost1));
            aboveGreen = Naclgreen;

        } else if (ViewHelper.equalsTextViewString(textR1, "CuCO3") && CuValue1 == 1) {
            if (touch == CuNO3P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                CuNO3green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost6));
            aboveGreen = CuNO3green;
            // The value 3 stops this branch from matching the later H2SO4 round, whose key is also
            // CuCO3.
            CuValue1 = 3;

        } else if (ViewHelper.equalsTextViewString(textR1, "MgCO3")) {
            if (touch == MgCl2P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                MgCl2green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost7));
            aboveGreen = MgCl2green;

        } else if (ViewHelper.equalsTextViewString(textR1, "K2CO3")) {
            if (touch == K2S04P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                K2S04green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost8));
            aboveGreen = K2S04green;

        } else if (ViewHelper.equalsTextViewString(textR1, "CuCO3") && CuValue2 == 2) {
            if (touch == CuS04P1) {
                green.setVisibility(View.VISIBLE);

            } else {
                red.setVisibility(View.VISIBLE);
                CuS04green.setVisibility(View.VISIBLE);

            }

            textExplanation.setText(Html.fromHtml(Ost9));
            aboveGreen = CuS04green;
            // The value 3 closes the H2SO4 round, so a later CuCO3 key matches neither CuCO3
            // branch.
            CuValue2 = 3;
        }


    }

    /**
     * On a long press, starts a drag of the pressed view with an empty plain-text ClipData and the
     * view itself as local state, which MyDragListener reads on drop. Returning true consumes the
     * long press.
     */
    private final class MyTouchListener implements View.OnLongClickListener {
        public boolean onLongClick(View view) {

            ClipData data = ClipData.newPlainText("", "");

            ViewHelper.startDragWithShadow(view, data, view, 0, 0);
            return true;

        }
    }

    /**
     * Handles drops. The dragged view from the local state moves into the target, which must be a
     * LinearLayout or the cast fails. Water and carbon dioxide then fade in with id 1, which
     * enables nothing. Returning true for every action keeps the listener receiving the drag
     * events that lead up to the drop.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            switch (dragEvent) {

                case DragEvent.ACTION_DROP:

                    View view = (View) event.getLocalState();

                    // Move the dragged view from its old parent into the drop target
                    ViewGroup owner = (ViewGroup) view.getParent();
                    // removeView must come first, because Android refuses to add a view that still
                    // has a parent.
                    owner.removeView(view);
                    LinearLayout container = (LinearLayout) v;
                    container.addView(view);
                    view.setVisibility(View.VISIBLE);


                    animSet(H20, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 800);
                    animSet(CO2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 900);


                    break;

                case DragEvent.ACTION_DRAG_ENDED:

                    break;
            }
            return true;
        }

    }


}
