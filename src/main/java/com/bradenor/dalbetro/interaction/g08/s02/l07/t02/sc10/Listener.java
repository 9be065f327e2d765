/*
 * Handles the map's tab clicks and place-label clicks. The constructor builds one label and one
 * marker for each of twelve places, all hidden, and positions them from parallel per-place arrays.
 * A tab click hides the detail panel, resets any selected place, shows that tab's slice of places
 * and highlights the tab. A label click fills the detail panel with that place's data and swaps
 * its label and marker to the selected look. It also restores the previously selected place.
 * lastShown holds that selection, with -1 meaning none.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc10;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Listener implements View.OnClickListener  {
    /**
     * These are filled in contentId order (heading, state, area, flora, fauna), and
     * showDetailedView writes them by those positions.
     */
    public TextView[] contentsTV = new TextView[5];
    public RelativeLayout tapOstLay, detailOstLay, belowLay, rootContainer;
    public Context context;
    public int[] contentId = {R.id.heading, R.id.content1, R.id.content2, R.id.content3, R.id.content4};
    public RelativeLayout[] tabButtons;
    public int lastShown = -1, index = 3, counter;
    /**
     * Every per-place array below shares one index from 0 to 11. A value of 1 here mirrors that
     * label's background horizontally.
     */
    public int[] labelDirection = {1, 2, 1, 1, 2, 1, 2, 2, 1, 1, 2, 2};
    public int[] labelString = {R.string.GirSanctuary, R.string.SimlipalReserve, R.string.BharatpurSanctuary, R.string.PeriyarSanctuary,
            R.string.JimNationalPark, R.string.RanthamboreNationalPark,R.string.SatpuraNationalPark,
            R.string.KazirangaNationalPark,R.string.NilgiriBiosphereReserve,R.string.NandadeviBiosphereReserve,
            R.string.SunderbansBiosphereReserve,R.string.GulfBiosphereReserve};
    public View[] toolTipView = new View[12];
    public View[] markerView = new View[12];
    /**
     * Inclusive place ranges per tab number: tab 0 shows places 8 to 11, tab 1 shows places 0 to
     * 3, and tab 2 shows places 4 to 7.
     */
    public int[][] limits = {{8, 11}, {0, 3}, {4, 7}};
    /**
     * Label and marker positions in dp, before placeToolTip and placelocator subtract 95 from x
     * and 65 from y.
     */
    public int[] x_pos_Label = {300, 655, 390, 378, 584,390,586,777,377,424,729,589};
    public int[] y_pos_Label = {199, 220, 125, 378, 76,125,185,112,358,74,188,386};
    public int[] x_pos_Locator = {450, 630, 540, 530, 560,540,555,752,530,577,700,559};
    public int[] y_pos_Locator = {265, 290, 192, 445, 145,192,250,180,420,135,255,450};
    public String[] heading = {"Gir Wildlife Sanctuary",
            "Simlipal Tiger Reserve",
            "Bharatpur Bird Sanctuary",
            "Periyar Wildlife Sanctuary",
            "Jim Corbett National Park",
            "Ranthambore National Park",
            "Satpura National Park",
            "Kaziranga National Park",
            "Nilgiri Biosphere Reserve",
            "Nandadevi Biosphere Reserve",
            "Sunderbans Biosphere Reserve",
            "Gulf of Mannar Biosphere Reserve"};
    public String[] state = {"Gujarat", "Orissa", "Rajasthan", "Kerala", "Uttranchal","Rajasthan","Madhya Pradesh",
            "Assam","Karnataka, Kerala and Tamil Nadu","Uttranchal","West Bengal","Tamil Nadu"};

    public String[] area = {"1412.13 sq. km", "2750 sq. km", "29 sq. km", "1318.54 sq. km", "1318.54 sq. km",
            "392 sq. km","524 sq. km","430 sq. km","5520 sq. km","5860 sq. km","9630 sq. km","10,500 sq. km"};

    public String[] flora = {"Acacia tree, Banyan tree, Semul, Tendu, Sirus", "Sal", "Kadam, Jamun, Babool", "Teak, Rosewood, Sandalwood, Eucalyptus, Gulmohar, Bamboo",
            "Chir pine, Banj oak, Bamboo, Kachnaar (Bauhinia variegate), Semal (Bombax ceiba)",
            "Tamarind, Banyan, Dhok, Neem, Mohua","Sal, Teak, Tendu, Mahua, Bamboo","Water lillies, Water hyacinth, Lotus, Sugarcanes",
            "Liparis, Vanda, Bulbophyllum, Sandal, Indian rosewood",
            "Silver weed, Fairy candelabra, Fairy primrose, Salep orchid",
            "Sundari, Passur, Nypa, Sandy mangrove, Mangrove apple",
            "Morning glory, Jatropha, Halophila grass, Black mangrove, Sandy mangrove"};

    public String[] fauna = {"Asiatic lions, Leopards, Wild boar, Panther, Jackal", "Tiger, Leopard, Elephant, Giant squirrel, Barking deer",
            "Pelicans, Siberian crane, Painted stork, Nilgai, Cobra, Black buck, Sarus crane",
            "The Black turtle, Elephant, Hornbill, Kingfisher, Lion-tailed macaque",
            "Tiger, Asian elephant, Hog deer, Wild boar, Asiatic jackal","Tiger, Leopard, Nilgai, Desert monitor lizard, Black buck",
            "Indian bison, Tiger, Indian giant squirrel, Wild boar, Black buck",
            "One horned rhinoceros, Asiatic elephant, Asiatic wild buffalo, Bengal tiger, Hoolock gibbon",
            "Nilgiri tahr, Nilgiri langur, Lion-tailed macaque, Black buck, Tiger",
            "Snow leopard, Himalayan tahr, Brown bear, Musk deer, Monal pheasant",
            "Bengal tiger, Bengal monitor lizard, Salvator lizard, Fishing cat, Olive ridley sea turtle",
            "Sea cow, Sea anemone, Sea fans, Crab, Corals"};

    /**
     * rootContainer must already hold belowLay and the content TextViews, because all of them are
     * looked up here.
     */
    public Listener(int counter,RelativeLayout tapOstLay, RelativeLayout[] tabButtons, Context context, RelativeLayout rootContainer, RelativeLayout detailOstLay) {
        this.counter = counter;
        this.rootContainer = rootContainer;
        this.tapOstLay = tapOstLay;
        this.tabButtons = tabButtons;
        this.context = context;
        this.detailOstLay = detailOstLay;
        belowLay = (RelativeLayout) rootContainer.findViewById(R.id.belowLay);

        for (int i = 0; i < contentId.length; i++) {
            contentsTV[i] = (TextView) rootContainer.findViewById(contentId[i]);
        }
        for (int i = 0; i < toolTipView.length; i++) {
            // Each view is added GONE, so no place shows until a tab click calls showView.
            toolTipView[i] = placeToolTip(rootContainer, x_pos_Label[i], y_pos_Label[i], true, labelDirection[i],labelString[i]);
            belowLay.addView(toolTipView[i]);
            toolTipView[i].setVisibility(View.GONE);

            markerView[i] = placelocator(rootContainer, x_pos_Locator[i], y_pos_Locator[i], true);
            belowLay.addView(markerView[i]);
            markerView[i].setVisibility(View.GONE);

            applyListner(i);
        }

    }

    /**
     * Attaches a click listener that captures index, so each label opens its own place. It must be
     * called again whenever a label view is rebuilt, because the new view has no listener.
     */
    private void applyListner(final int index) {
        toolTipView[index].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResourceUtil.playSfxSound();
                showDetailedView(index);
            }
        });
    }


    /**
     * Makes the view visible, then fades and scales it in together. Pivots are fractions of the
     * view's own size, so 1,1 grows it from its bottom-right corner. Fill-after keeps the final
     * state.
     */
    private void fadeScale(View view,float startAlpha,float endAlpha,float fromX,float toX
            ,float fromY,float toY,float pivotX,float pivotY, int duration,int offset){

        // onClick leaves detailOstLay GONE, so the view has to be made visible here for the
        // animation to be seen.
        view.setVisibility(View.VISIBLE);

        ScaleAnimation scaleAnim = new ScaleAnimation(fromX,toX,fromY,toY
                , ScaleAnimation.RELATIVE_TO_SELF, pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY);


        AnimationSet animSet = ViewHelper.createAnimationSet(true, new AlphaAnimation(startAlpha, endAlpha)
                , scaleAnim);

        animSet.setStartOffset(offset);
        animSet.setDuration(duration);
        animSet.setFillAfter(true);

        view.startAnimation(animSet);

    }

    /**
     * Inflates one label whose text comes from the string resource id. modifyStatus true gives the
     * unselected background, and false gives the look used for the shown place. For example, place
     * 0 at (300, 199) is set to (205, 134) dp before conversion.
     */
    private View placeToolTip(RelativeLayout rootContainer, int x, int y, boolean modifyStatus, int direction, int id) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with the parent but attachToRoot false gives the view RelativeLayout layout
        // params without adding it; the caller adds it to belowLay.
        View toolTipViewCtr = mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc04_item_label, rootContainer, false);
        ImageView bgLabel = (ImageView) toolTipViewCtr.findViewById(R.id.simlipalSanLabel);
        TextView textTV = (TextView) toolTipViewCtr.findViewById(R.id.simplipalSanTxt);
        textTV.setText(id);

        bgLabel.setImageBitmap(ResourceUtil.getPngBitmap(modifyStatus ? "t2_04_03" : "t2_04_04"));
        if (direction == 1)
            bgLabel.setScaleX(-1f);

        toolTipViewCtr.setX(ResourceUtil.getDpAsPixelX(x - 95));
        toolTipViewCtr.setY(ResourceUtil.getPixelsForDpX(y - 65));
        return toolTipViewCtr;

    }
    /**
     * Does the same as placeToolTip for the marker image with the same offsets, so a place's label
     * and marker shift together.
     */
    private View placelocator(RelativeLayout rootContainer, int x,int y,boolean modifyStatus) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolTipViewCtr = mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc04_item_locator, rootContainer, false);
        ImageView bgLabel = (ImageView) toolTipViewCtr.findViewById(R.id.girSan1);
        bgLabel.setImageBitmap(ResourceUtil.getPngBitmap(modifyStatus?"t2_04_01":"t2_04_02"));
        toolTipViewCtr.setX(ResourceUtil.getDpAsPixelX(x-95));
        toolTipViewCtr.setY(ResourceUtil.getPixelsForDpX(y - 65));
        return toolTipViewCtr;
    }

    /**
     * Passing -1 only restores the previous selection and shows the prompt panel; any other index
     * opens that place. Rebuilt views start VISIBLE, which is fine because a tab change always
     * resets lastShown to -1, so lastShown always lies in the visible tab.
     */
    private void showDetailedView(final int index) {

        // Puts the previously chosen place back to its unselected label and marker, with a fresh
        // click listener.
        if (lastShown != -1) {
            belowLay.removeView(toolTipView[lastShown]);
            toolTipView[lastShown] = placeToolTip(rootContainer, x_pos_Label[lastShown], y_pos_Label[lastShown], true, labelDirection[lastShown],labelString[lastShown]);
            belowLay.addView(toolTipView[lastShown]);

            belowLay.removeView(markerView[lastShown]);
            markerView[lastShown] = placelocator(rootContainer,x_pos_Locator[lastShown],y_pos_Locator[lastShown],true);
            belowLay.addView(markerView[lastShown]);

            applyListner(lastShown);
        }

        lastShown = index;
        if (index != -1) {
            // The detail panel fades in and grows from its bottom-right corner over 300 ms with no
            // delay.
            fadeScale(detailOstLay,0,1,0,1
                    ,0,1, 1, 1
                    , 300, 0);

            // Clearing the fill-after slide-in animation first lets INVISIBLE take effect on
            // screen.
            tapOstLay.clearAnimation();
            tapOstLay.setVisibility(View.INVISIBLE);
            contentsTV[0].setText(heading[index]);
            contentsTV[1].setText(state[index]);
            contentsTV[2].setText(area[index]);
            contentsTV[3].setText(flora[index]);
            contentsTV[4].setText(fauna[index]);

            // The selected label is rebuilt without applyListner, so tapping the place already
            // shown does nothing until another place is chosen.
            toolTipView[index].setOnClickListener(null);
            belowLay.removeView(toolTipView[index]);
            toolTipView[index] = placeToolTip(rootContainer, x_pos_Label[index], y_pos_Label[index], false, labelDirection[index],labelString[index]);
            belowLay.addView(toolTipView[index]);

            belowLay.removeView(markerView[index]);
            markerView[index] = placelocator(rootContainer,x_pos_Locator[index],y_pos_Locator[index],false);
            belowLay.addView(markerView[index]);

        } else {
            tapOstLay.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows the places in limits[tabId] inclusive and hides the rest, so tabId must be 0 to 2. For
     * tab 1, places 0 to 3 show and places 4 to 11 hide.
     */
    private void showView(int tabId) {
        int start = limits[tabId][0];
        int end = limits[tabId][1];
        for (int i = 0; i < toolTipView.length; i++) {
            if (i >= start && i <= end){
                toolTipView[i].setVisibility(View.VISIBLE);
                markerView[i].setVisibility(View.VISIBLE);
            }
            else{
                toolTipView[i].setVisibility(View.GONE);
                markerView[i].setVisibility(View.GONE);
            }

        }
    }

    /**
     * This is only set on tab buttons, and it assumes tapOstLay's first child is a TextView.
     */
    @Override
    public void onClick(View view) {
        ResourceUtil.playSfxSound();
        detailOstLay.clearAnimation();
        detailOstLay.setVisibility(View.GONE);
        ((TextView) tapOstLay.getChildAt(0)).setText("Tap on the names to learn more.");


        // Each tab is compared by reference: the matched tab gets the highlight colour and the
        // others the plain one. showDetailedView(-1) runs before showView so that the new tab then
        // hides or shows the restored views.
        for (int i = 0; i < 3; i++) {
            if (tabButtons[i] == view) {
                showDetailedView(-1);
                showView(i);
                view.setBackgroundColor(Color.parseColor("#019485"));
                // Replays the prompt slide-in with no delay, unlike the 1000 ms delay used when
                // the screen opens.
                CustomViewScreen4.transFade(tapOstLay, 0, 1, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 600, 0);
            } else {
                tabButtons[i].setBackgroundColor(Color.parseColor("#00695c"));
            }
        }
    }


}
