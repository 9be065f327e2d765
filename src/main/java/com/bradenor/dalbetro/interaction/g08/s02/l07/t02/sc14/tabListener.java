/*
 * Handles taps on the seven tab buttons of CustomViewScreen8. A tab's id minus 1000 is its index
 * into the colour, image-name and string-resource arrays. A tap restores the previously selected
 * tab to its own colour and normal height and marks the tapped one taller and blue. It then loads
 * that index's image pair and texts and replays the entry animations with shorter offsets.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc14;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class tabListener implements View.OnClickListener {

    public RelativeLayout rootContainer;
    /**
     * Must match CustomViewScreen8's color list so that a deselected tab gets back its original
     * colour.
     */
    public int color[] = {Color.parseColor("#04903f"),
            Color.parseColor("#7a9801"), Color.parseColor("#74b30f"),
            Color.parseColor("#ff9800"), Color.parseColor("#f4511e"),
            Color.parseColor("#c73406"), Color.parseColor("#a20202")};
    public int tappedOst[] = {R.string.leastconcernOST,
            R.string.NearThreatenedOST, R.string.VulnerableOST,
            R.string.EndangeredOST, R.string.CriticallyEndangeredOST,
            R.string.ExtinctWildOST, R.string.ExtinctOST};

    public int tappedAnimal[] = {R.string.leastAnimal,
            R.string.ThreatenedAnimal, R.string.VulnerableAnimal,
            R.string.EndangeredAnimal, R.string.CriticallyEndangeredAnimal,
            R.string.ExtinctWildAnimal, R.string.ExtinctAnimal};
    public int tappedPlant[] = {R.string.leastPlant,
            R.string.ThreatenedPlant, R.string.VulnerablePlant,
            R.string.EndangeredPlant, R.string.CriticallyEndangeredPlant,
            R.string.ExtinctWildPlant, R.string.ExtinctPlant};
    public String leftImages[] = {"t2_08_01", "t2_08_03", "t2_08_05",
            "t2_08_07", "t2_08_09", "t2_08_11", "t2_08_13"};
    public String rightImages[] = {"t2_08_02", "t2_08_04", "t2_08_06",
            "t2_08_08", "t2_08_10", "t2_08_12", "t2_08_14"};
    public ImageView leftImg, rightImg;
    public TextView Category_Ost, animalTxt, plantTxt;
    /**
     * Static, so it is shared by every instance, and each new tabListener resets it to the button
     * passed in; it must be non-null when onClick runs.
     */
    public static Button prevBtn;

    public tabListener(Button btn, RelativeLayout root, ImageView left,
                       ImageView right, TextView category_ost, TextView aTxt, TextView pTxt) {
        prevBtn = btn;
        this.rootContainer = root;
        leftImg = left;
        rightImg = right;
        Category_Ost = category_ost;
        animalTxt = aTxt;
        plantTxt = pTxt;
    }

    private void declareAnimation(View v) {
        // Offsets in ms work out to 0 for the tab and the images, 1000 for the texts and 1500 for
        // the category box; the tab keeps alpha 1 and only slides down 10dp.
        CustomViewScreen8.transFade(v, 1, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 500, 2000-2000);
        CustomViewScreen8.fade(leftImg, 0, 1, 1000, 0);
        CustomViewScreen8.fade(rightImg, 0, 1, 1000, 0);
        CustomViewScreen8.transFade(animalTxt, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 500, 5500-4500);
        CustomViewScreen8.transFade(plantTxt, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(-10), 0, 500, 5500-4500);
        CustomViewScreen8.transFade((View) Category_Ost.getParent(), 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(50), 0, 600, 7000-5500);
    }

    @Override
    public void onClick(View v) {
        ResourceUtil.playSfxSound();
        // If the already selected tab is tapped, it is reset here and then marked again below, so
        // it stays selected and its content reloads.
        prevBtn.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX(138), ResourceUtil.getPixelsForDpX(58)));
        prevBtn.setBackgroundColor(color[prevBtn.getId() - 1000]);
        v.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX(138), ResourceUtil.getPixelsForDpX(66)));
        v.setBackgroundColor(Color.parseColor("#0277bd"));
        prevBtn = (Button) v;
        String imageId = ViewHelper.newBuilderWithString("leftImg").append(leftImg.getId())
                .toString();

        // prevBtn now holds the tapped button, so its id minus 1000 (for example 1003 gives 3)
        // selects the images and texts.
        leftImg.setImageBitmap(ResourceUtil.getPngBitmap(
                leftImages[prevBtn.getId() - 1000]));
        rightImg.setImageBitmap(ResourceUtil.getPngBitmap(
                rightImages[prevBtn.getId() - 1000]));

        Category_Ost.setText(tappedOst[prevBtn.getId() - 1000]);
        animalTxt.setText(tappedAnimal[prevBtn.getId() - 1000]);
        plantTxt.setText(tappedPlant[prevBtn.getId() - 1000]);
        declareAnimation(v);
    }

}
