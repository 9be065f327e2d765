/*
 * Drives one screen's tab panel. Each of the tabs at text[6], text[7] and text[8] shows its own
 * bulleted HTML string in the body view text[0], and taps on the tissue views pass a number to a
 * ResourceUtil state request. The constructor selects the structure tab, so the body has text as
 * soon as the screen shows. A tab tap runs disposeAll, plays a sound, calls disableTap to reset
 * all three tabs, and then calls that tab's method to mark it and fill the body.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc08;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

    public TextView text[];
    public ImageView[] arrow;
    public Context mContext;

    public DisposableRelativeLayout msView;

    public int first;

    /**
     * Bullets are the &#9679; entity with lines split by <br/>, so plain Html.fromHtml renders
     * them without a tag handler.
     */
    public String structure = new String("&#9679; Elongated and column-shaped cells <br/>"
                + "&#9679; Have elongated nuclei located at the base of the cells <br/>"
                + "&#9679; Cells have \"cilia\" - thin hair-like structures on the top, which is why they are called ciliated tissues");
    
    public String function = new String("&#9679; Allow the secretion and/or absorption of material across the cells <br/>"
                + "&#9679; Provide protection against bacteria in the digestive tract <br/>"
                + "&#9679; Help in sensory function");
    
    public String location = new String("&#9679; Stomach lining <br/>"
                + "&#9679; Intestinal lining <br/>"
                + "&#9679; Nose <br/>"
                + "&#9679; Ear <br/>"
                + "&#9679; Tongue");

    /**
     * Indices 0, 6, 7 and 8 are read by position, so the array must follow CustomView's textId
     * order. Those slots must already be filled, because the structure() call at the end writes to
     * text[6] and text[0].
     */
    public ClickListener(DisposableRelativeLayout msView, TextView[] text, Context mContext) {

        this.mContext = mContext;
        this.msView = msView;
        this.text = text;

        structure();

    }

    /**
     * This follows the same steps as structure() for the function tab, text[7]. Clearing its
     * listener makes the open tab ignore taps until disableTap restores the listener on the next
     * tab change.
     */
    private void function() {

        text[7].setOnClickListener(null);

        text[7].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
                "#5a0386", 0));
        
        text[0].setText(Html.fromHtml(function));
        text[0].setVisibility(View.VISIBLE);
    }

    /**
     * This follows the same steps for the location tab, text[8], which shows five bullets in the
     * body.
     */
    private void location() {

        text[8].setOnClickListener(null);

        text[8].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
                "#5a0386", 0));
        
        text[0].setText(Html.fromHtml(location));
        text[0].setVisibility(View.VISIBLE);
    }

    /**
     * This also runs from the constructor. CustomView later re-adds a listener to text[6] in its
     * loop and then clears it again to keep this state.
     */
    private void structure() {

        text[6].setOnClickListener(null);

        text[6].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
                "#5a0386", 0));

        text[0].setVisibility(View.VISIBLE);
        text[0].setText(Html.fromHtml(structure));

    }

    /**
     * Puts every tab back in the clickable state with the '#3399ff'/'#aa00ff' pair and hides the
     * body. It must run before a tab method; running it after would undo the cleared listener and
     * colour that mark the chosen tab.
     */
    public void disableTap() {

        text[6].setOnClickListener(this);
        text[7].setOnClickListener(this);
        text[8].setOnClickListener(this);
        text[0].setVisibility(View.INVISIBLE);
        text[6]
                .setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                        "#aa00ff", 0));

        text[7]
                .setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                        "#aa00ff", 0));

        text[8]
                .setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                        "#aa00ff", 0));
    }

    @Override
    public void onClick(View view) {

        // columnarClick has no case, so a tap on it reaches default and does nothing; CustomView
        // also disables that view.
        switch (view.getId()) {

        case R.id.StructureClick:

        	msView.disposeAll();
        	ResourceUtil.playSfxSound();

            disableTap();

            structure();
            break;

        case R.id.FunctionClick:

        	msView.disposeAll();
        	ResourceUtil.playSfxSound();

            disableTap();

            function();

            break;
            
        case R.id.locationClick:
        	
            msView.disposeAll();
            ResourceUtil.playSfxSound();

            disableTap();
            
            location();

            break; 

            
        // Tissue taps leave the tabs and body alone. After disposeAll and the sound, each one only
        // passes a number to requestStateX or requestStateW.
        case R.id.cuboidalClick:
        	
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateX(1);

            break;
            
        case R.id.squamusClick:
        	
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateX(2);

            break;
            
        case R.id.glandularClick:
            
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateW(2);

            break;
            
        case R.id.stratifiedClick:
            
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateW(1);

            break;
            
        default:
            break;
        }
    }

}
