/*
 * Drives one screen's tab panel. Each of the tabs at text[6], text[7] and text[8] shows its own
 * HTML list in the body view text[0], and taps on the tissue views pass a number to a ResourceUtil
 * state request. The constructor selects the structure tab. A tab tap runs disposeAll, plays a
 * sound, calls disableTap to reset all three tabs, and then calls that tab's method. The open tab
 * has its listener removed, so tapping it again does nothing.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc09;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.assessment.ListTagHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

    public TextView text[];
    public ImageView[] arrow;
    public Context mContext;

    public DisposableRelativeLayout msView;

    public int first;

    /**
     * The bodies use ul and li markup, so every call to Html.fromHtml here passes a new
     * ListTagHandler for those tags.
     */
    public String structure = new String("<ul><li>Different sized multi-layered cells</li>"
                + "<li>Flat on the surface and cuboidal towards the base</li>"
                + "<li>Have nucleus at the centre of each cell</li></ul>");
    
    public String function = new String("<ul><li>Allow materials to pass through</li>"
                + "<li>Provide protection</li></ul>");
    
    public String location = new String("<ul><li>Skin</li><li>Cornea</li><li>Digestive tract</li></ul>");

    /**
     * Slots are read by index and must follow CustomView's textId order. text[6] and text[0] must
     * already be filled, because structure() runs here.
     */
    public ClickListener(DisposableRelativeLayout msView, TextView[] text, Context mContext) {

        this.mContext = mContext;
        this.msView = msView;
        this.text = text;

        structure();

    }

    /**
     * This follows the same steps as structure() for the function tab, text[7], whose list has two
     * items.
     */
    private void function() {

        text[7].setOnClickListener(null);

        text[7].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
                "#5a0386", 0));
        
        text[0].setText(Html.fromHtml(function, null, new ListTagHandler()));
        text[0].setVisibility(View.VISIBLE);
    }

    /**
     * This follows the same steps for the location tab, text[8], whose list has three items.
     */
    private void location() {

        text[8].setOnClickListener(null);

        text[8].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
                "#5a0386", 0));
        
        text[0].setText(Html.fromHtml(location, null, new ListTagHandler()));
        text[0].setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the listener and using the '#5a0386' pair marks this tab as open until disableTap
     * resets it.
     */
    private void structure() {

        text[6].setOnClickListener(null);

        text[6].setBackground(ResourceUtil.createColorStateDrawable("#5a0386",
                "#5a0386", 0));

        text[0].setVisibility(View.VISIBLE);
        text[0].setText(Html.fromHtml(structure, null, new ListTagHandler()));

    }

    /**
     * Resets every tab to the '#3399ff'/'#aa00ff' pair with this listener and hides the body. It
     * has to come before a tab method, or it would undo that tab's cleared listener and colour.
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

        // stratifiedClick has no case, so its taps reach default and do nothing; CustomView also
        // disables that view.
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

            
        // Tissue taps change neither tabs nor body. After disposeAll and the sound, each one only
        // passes a number to requestStateX or requestStateW.
        case R.id.cuboidalClick:
        	
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateX(2);

            break;
            
        case R.id.squamusClick:
            
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateX(3);

            break;
            
        case R.id.columnarClick:
            
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateX(1);

            break;
            
        case R.id.glandularClick:
        	
            msView.disposeAll();
            ResourceUtil.playSfxSound();
            ResourceUtil.requestStateW(1);

            break;
            
        default:
            break;
        }
    }

}
