/*
 * Runs a drag-and-drop sorting exercise. Twelve pictured items are dragged onto two target
 * columns, and each accepted drop becomes a labelled card. A Submit button then shows the
 * placements marked against answer lists, or the answer lists themselves. The constructor inflates
 * the layout, and loadContainer wires views, listeners and entry animations; the items stay
 * disabled until the intro narration ends in playAudio. MyTouchListener starts drags,
 * MyDragListener accepts drops and calls Componentsstr to fill the newest card, and onClick
 * rebuilds both columns using DropStr for card pictures. The Image_drop, Text_drop and Drop_item
 * fields are shared and are reassigned to each newly inflated card, so every fill must follow its
 * own inflate.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

/**
 * Acts as its own click handler, but only the Submit button is registered with it, so onClick sees
 * only Submit.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

    /**
     * Kept so that drop cards can be inflated later, from inside the drag listener and from
     * onClick.
     */
    public Context ctx;
    public TextView alpha_black1, alpha_black2, alpha_white1, alpha_white2, text_Biotic,
            text_Abiotic,Text_drop,Submit,alpha_black3;
    /**
     * Shadow_Sun and Shadow_Grass are RelativeLayouts, unlike the other ImageView shadows.
     * Drop_item is the root of whichever drop card was inflated most recently.
     */
    public RelativeLayout rootContainer,Shadow_Sun,Shadow_Grass,Drop_item;
    public LinearLayout Layout_Biotic,Layout_Abiotic;
    /**
     * Image_drop holds the picture of the most recently inflated drop card; Componentsstr and
     * DropStr set its background.
     */
    public ImageView Image_River, Image_Grass, Image_Bird, Image_Tree, Image_Insect, Image_Turtle, Image_Fish, Image_Lotus, Image_Rock,
            Image_Soil, Image_Wood, Image_Sun, Image_Clouds,Image_drop;
    /**
     * Componentsstr makes the matching shadow visible when its item is accepted into a column.
     */
    public ImageView Shadow2_River,Shadow_Insect,Shadow_Bird,Shadow_Tree,Shadow_Soil,Shadow_Wood;
    public ImageView Shadow_Clouds,Shadow_Lotus,Shadow_Turtle,Shadow_Fish,Shadow_Rock;
    public ImageView Shadow_River;
    public String dragtext= "";
    /**
     * p and q count drop attempts on Layout_Biotic and Layout_Abiotic. Rejected attempts also
     * count, so once a counter reaches 8, every later drop on that column is sent back.
     */
    public int p = 0, q = 0;
    /**
     * Counts accepted drops across both columns. Each accepted item is disabled and can't be
     * dragged again, so reaching 12 means every item has been placed, and that enables Submit.
     */
    public int drop=0;
    /**
     * The Answer lists hold the expected names. onClick treats the MyAnswer lists as the learner's
     * placements and checks each entry with contains against the Answer list of the same column.
     */
    public ArrayList <String> AnswerLayout_Biotic,AnswerLayout_Abiotic,MyAnswerLayout_Biotic,MyAnswerLayout_Abiotic;

    public CustomView(Context context) {
        super(context);
        ctx = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so layout_ attributes on the XML root are not applied;
        // addView then gives it default layout params.
        rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.activity_cbse_g10_s02_l15_t2_2, null);
        addView(rootContainer);
        loadContainer();
        // When the screen is destroyed, this listener disposes the views and releases the shared
        // media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void loadContainer() {

        // The expected contents of the Biotic column, checked by name in onClick.
        AnswerLayout_Biotic= new ArrayList<>();
        AnswerLayout_Biotic.add("Insect");
        AnswerLayout_Biotic.add("Bird");
        AnswerLayout_Biotic.add("Tree");
        AnswerLayout_Biotic.add("Lotus");
        AnswerLayout_Biotic.add("Turtle");
        AnswerLayout_Biotic.add("Fish");

        // Starts from what ViewHelper.addAndCreateList returns for the biotic list and "Wood"; the
        // four names below are then appended.
        AnswerLayout_Abiotic= ViewHelper.addAndCreateList(AnswerLayout_Biotic,"Wood");
        AnswerLayout_Abiotic.add("Sun");
        AnswerLayout_Abiotic.add("River");
        AnswerLayout_Abiotic.add("Clouds");
        AnswerLayout_Abiotic.add("Rock");

        // Starts from what addAndCreateList returns for the abiotic list and "Soil", whereas
        // MyAnswerLayout_Abiotic below starts empty. onClick renders every entry either list
        // holds.
        MyAnswerLayout_Biotic= ViewHelper.addAndCreateList(AnswerLayout_Abiotic,"Soil");

        MyAnswerLayout_Abiotic= new ArrayList<>();

        alpha_black3 = (TextView) findViewById(R.id.alpha_black3);
        Submit = (TextView)findViewById(R.id.Submit);

        Shadow2_River = (ImageView) findViewById(R.id.Shadow2_River);
        Shadow_Insect = (ImageView) findViewById(R.id.Shadow_Insect);
        Shadow_Bird = (ImageView) findViewById(R.id.Shadow_Bird);
        Shadow_Tree = (ImageView) findViewById(R.id.Shadow_Tree);
        Shadow_Soil = (ImageView) findViewById(R.id.Shadow_Soil);
        Shadow_Wood = (ImageView) findViewById(R.id.Shadow_Wood);
        Shadow_Clouds = (ImageView) findViewById(R.id.Shadow_Clouds);
        Shadow_Lotus = (ImageView) findViewById(R.id.Shadow_Lotus);
        Shadow_Turtle = (ImageView) findViewById(R.id.Shadow_Turtle);
        Shadow_Fish = (ImageView) findViewById(R.id.Shadow_Fish);
        Shadow_Rock = (ImageView) findViewById(R.id.Shadow_Rock);
        Shadow_Grass= (RelativeLayout)findViewById(R.id.Shadow_Grass);
        Shadow_Sun= (RelativeLayout)findViewById(R.id.Shadow_Sun);
        Image_River = (ImageView) findViewById(R.id.Image_River);
        Image_Insect = (ImageView) findViewById(R.id.Image_Insect);
        Image_Bird = (ImageView) findViewById(R.id.Image_Bird);
        Image_Tree = (ImageView) findViewById(R.id.Image_Tree);
        Image_Grass = (ImageView) findViewById(R.id.Image_Grass);
        Image_Soil = (ImageView) findViewById(R.id.Image_Soil);
        Image_Wood = (ImageView) findViewById(R.id.Image_Wood);
        Image_Sun = (ImageView) findViewById(R.id.Image_Sun);
        Image_Clouds = (ImageView) findViewById(R.id.Image_Clouds);
        Image_Lotus = (ImageView) findViewById(R.id.Image_Lotus);
        Image_Turtle = (ImageView) findViewById(R.id.Image_Turtle);
        Image_Fish = (ImageView) findViewById(R.id.Image_Fish);
        Image_Rock = (ImageView) findViewById(R.id.Image_Rock);

        alpha_black1 = (TextView) findViewById(R.id.alpha_black1);
        alpha_black2 = (TextView) findViewById(R.id.alpha_black2);
        text_Biotic = (TextView) findViewById(R.id.text_Biotic);
        text_Abiotic = (TextView) findViewById(R.id.text_Abiotic);
        alpha_white1 = (TextView) findViewById(R.id.alpha_white1);
        alpha_white2 = (TextView) findViewById(R.id.alpha_white2);

        Layout_Biotic = (LinearLayout) findViewById(R.id.Layout_Biotic);
        Layout_Abiotic = (LinearLayout) findViewById(R.id.Layout_Abiotic);

        // Each item gets a touch listener that starts a drag. Android skips OnTouchListener on
        // disabled views, so these only work once playAudio enables the items.
        Image_River.setOnTouchListener(new MyTouchListener());
        Image_Insect.setOnTouchListener(new MyTouchListener());
        Image_Bird.setOnTouchListener(new MyTouchListener());
        Image_Tree.setOnTouchListener(new MyTouchListener());
        Image_Soil.setOnTouchListener(new MyTouchListener());
        Image_Wood.setOnTouchListener(new MyTouchListener());
        Image_Sun.setOnTouchListener(new MyTouchListener());
        Image_Clouds.setOnTouchListener(new MyTouchListener());
        Image_Lotus.setOnTouchListener(new MyTouchListener());
        Image_Turtle.setOnTouchListener(new MyTouchListener());
        Image_Fish.setOnTouchListener(new MyTouchListener());
        Image_Rock.setOnTouchListener(new MyTouchListener());

        // Both columns share the same listener class; onDrag tells them apart by comparing the
        // target view's identity.
        Layout_Biotic.setOnDragListener(new MyDragListener());
        Layout_Abiotic.setOnDragListener(new MyDragListener());
        Submit.setOnClickListener(this);
        // Stays disabled until drop reaches 12 in the drag listener.
        Submit.setEnabled(false);
        // Example: alpha_black1 waits 1000 ms, then over 700 ms slides from -200 px to 0 on X and
        // fades from 0 to 0.58. Its scale stays 1, so the repeating scale animators change
        // nothing.
        animSet(alpha_black1,1, -200, 0, 0, 0, 0, 0.58f, 1, 1, 1, 1, 700, 1000);
        animSet(alpha_black2, 1, 200, 0, 0, 0, 0, 0.58f, 1, 1, 1, 1, 700, 1000);
        animSet(text_Biotic, 1, -200, 0, 0, 0, 0, 1, 1, 1, 1, 1, 700, 1000);
        animSet(text_Abiotic, 1, 200, 0, 0, 0, 0, 1, 1, 1, 1, 1, 700, 1000);
        animSet(alpha_white1, 1, -200, 0, 0, 0, 0, 0.38f, 1, 1, 1, 1, 700, 1000);
        animSet(alpha_white2, 1, 200, 0, 0, 0, 0, 0.38f, 1, 1, 1, 1, 700, 1000);
        // Image_Sun waits 1800 ms, then pulses its scale from 1 to 1.1 every 500 ms without end.
        // Alpha stays 1 and there is no translation. The code 30 matches no case in animSet's end
        // listener.
        animSet(Image_Sun, 30, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_River, 32, 0, 0, 0, 0, 1, 1, 1, 1.03f, 1, 1.03f, 500, 1800);
        animSet(Image_Insect, 34, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Bird, 36, 0, 0, 0, 0, 1, 1, 1, 1.05f, 1, 1.05f, 600, 1800);
        animSet(Image_Tree, 38, 0, 0, 0, 0, 1, 1, 1, 1.05f, 1, 1.05f, 600, 1800);
        animSet(Image_Soil, 42, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Wood, 44, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Clouds, 46, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Lotus, 48, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Turtle, 50, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Fish, 52, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        animSet(Image_Rock, 54, 0, 0, 0, 0, 1, 1, 1, 1.1f, 1, 1.1f, 500, 1800);
        // Code 1 makes the completion callback enable all twelve items, so dragging starts only
        // after this narration finishes.
        playAudio(1, "cbse_g10_s02_l15_t2_2");

        ResourceUtil.setBackgroundCompat(Submit,
                ResourceUtil.createColorStateDrawable("#f4511e", "#28000000", 0));
        // Disabled here so that no drag can start while the intro narration plays.
        Image_River.setEnabled(false);
        Image_Insect.setEnabled(false);
        Image_Bird.setEnabled(false);
        Image_Tree.setEnabled(false);
        Image_Soil.setEnabled(false);
        Image_Wood.setEnabled(false);
        Image_Sun.setEnabled(false);
        Image_Clouds.setEnabled(false);
        Image_Lotus.setEnabled(false);
        Image_Turtle.setEnabled(false);
        Image_Fish.setEnabled(false);
        Image_Rock.setEnabled(false);
    }

    /**
     * Accepts drops on the two columns. It caps each column at seven accepted cards and reveals
     * Submit once all twelve items are placed.
     */
    class MyDragListener implements OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps both columns
            // receiving the later events of each drag, including ACTION_DROP.
            int action = event.getAction();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:

                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:

                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;
                    case DragEvent.ACTION_DROP:
                        // Dropped, reassign View to ViewGroup
                        View view = (View) event.getLocalState();
                        // The item's current parent; it is used to detach the item on acceptance,
                        // or to re-add it on rejection.
                        ViewGroup owner = (ViewGroup) view.getParent();

                        // Compared by identity against the two column fields, so the same listener
                        // serves both.
                        if(v== Layout_Biotic) {
                            // Incremented before the check, so only the first seven attempts (p
                            // from 1 to 7) are accepted; from the eighth onward, drops are sent
                            // back.
                            p++;
                            if (p < 8) {
                                LayoutInflater inflater = LayoutInflater.from(ctx);

                                // Each accepted drop gets a fresh card view.
                                View v1 = inflater.inflate(R.layout.drop_item, null, true);
                                // Reassigns the shared card fields to this new card. Componentsstr
                                // writes the picture and label through them, so this must come
                                // before that call.
                                Image_drop=(ImageView)v1.findViewById(R.id.Image_drop);
                                Text_drop=(TextView)v1.findViewById(R.id.Text_drop) ;
                                Drop_item=(RelativeLayout)v1.findViewById(R.id.Drop_item);

                                // Detaches the dragged item from the scene; Componentsstr then
                                // shows its shadow in its place.
                                owner.removeView(view);
                                view.clearAnimation();
                                LinearLayout container = (LinearLayout) v;
                                container.addView(v1);
                                view.setVisibility(View.VISIBLE);
                                // Disabled so the accepted item can't start another drag, which
                                // keeps each item to one accepted drop.
                                view.setEnabled(false);
                                ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");

                                drop++;
                                ViewHelper.newBuilderWithString("").
                                        append(drop).toString();

                                    // Fills the new card and passes the Biotic placement list on
                                    // to ViewHelper.addListToText.
                                    Componentsstr(view, owner, MyAnswerLayout_Biotic);

                            } else {
                                // Rejected drop: the item is removed and re-added to the same
                                // parent, which moves it to the end of that parent's child order,
                                // and it is made visible again.
                                owner.removeView(view);
                                owner.addView(view);
                                view.setVisibility(View.VISIBLE);

                            }

                        }

                        // Mirrors the Biotic branch, using counter q and the Abiotic placement
                        // list.
                        if(v== Layout_Abiotic){
                            q++;

                            if(q < 8){
                                LayoutInflater inflater = LayoutInflater.from(ctx);

                                View v1 = inflater.inflate(R.layout.drop_item, null, true);
                                Image_drop=(ImageView)v1.findViewById(R.id.Image_drop);
                                Text_drop=(TextView)v1.findViewById(R.id.Text_drop) ;
                                Drop_item=(RelativeLayout)v1.findViewById(R.id.Drop_item);

                                owner.removeView(view);
                                view.clearAnimation();
                                LinearLayout container = (LinearLayout) v;
                                container.addView(v1);
                                view.setVisibility(View.VISIBLE);
                                view.setEnabled(false);
                                ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
                                drop++;
                                Componentsstr(view, owner, MyAnswerLayout_Abiotic);
                            }else{

                                owner.removeView(view);
                                owner.addView(view);
                                view.setVisibility(View.VISIBLE);
                            }
                            ViewHelper.newBuilderWithString("").
                                    append(drop).toString();
                        }
                        // Checked after every drop on either column. Example: on the twelfth
                        // accepted drop the overlay and Submit appear and Submit becomes
                        // clickable.
                        if(drop == 12)
                        {
                            ViewHelper.newBuilderWithString("").
                                    append(drop).toString();
                            // Rises from 100 px below to its place on Y and fades from 0 to 0.58
                            // over 500 ms after a 500 ms delay; Submit below does the same but
                            // fades to full opacity.
                            animSet(alpha_black3, 1, 0, 0, 100, 0, 0, 0.58f, 1, 1, 1, 1, 500, 500);
                            animSet(Submit, 1, 0, 0, 100, 0, 0, 1, 1, 1, 1, 1, 500, 500);
                            Submit.setEnabled(true);
                        }

                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                    default:
                        break;
                }
            return true;
        }
    }
    /**
     * The parameter p is a list, not the counter field p. The view is matched by identity against
     * the twelve items, and the matching branch shows that item's shadow and sets the current
     * card's picture and label. It relies on Image_drop and Text_drop already pointing at the
     * just-inflated card.
     */
    public void Componentsstr(View view,ViewGroup owner,ArrayList p){
        Bitmap fnt1;
        if(view == Image_River){
            Shadow2_River.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_j");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("River");
            // Passes the card's label and the column's placement list to the helper; each branch
            // ends with the same call.
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Insect){
            Shadow_Insect.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_b");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Insect");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Bird){
            Shadow_Bird.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_w");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Bird");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Tree){
            Shadow_Tree.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_a");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Tree");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Soil){
            Shadow_Soil.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_y");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Soil");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Wood){
            Shadow_Wood.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_h");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Wood");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Sun){
            Shadow_Sun.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_g");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Sun");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Clouds){
            Shadow_Clouds.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_i");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Clouds");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Lotus){
            Shadow_Lotus.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_c");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Lotus");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Turtle){
            Shadow_Turtle.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_x");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Turtle");
            ViewHelper.addListToText(Text_drop,p);
        }
       else if(view == Image_Fish){
            Shadow_Fish.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_e");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Fish");
            ViewHelper.addListToText(Text_drop,p);
        }
        else if(view == Image_Rock){
            Shadow_Rock.setVisibility(View.VISIBLE);
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_f");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
            Text_drop.setText("Rock");
            ViewHelper.addListToText(Text_drop,p);
        }else {
            owner.removeView(view);
            owner.addView(view);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a drag on finger-down only. It returns true to consume that event and false for every
     * other action.
     */
    private final class MyTouchListener implements OnTouchListener  {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip data is empty; the item itself is passed as the drag's local state, and
                // onDrag reads it from there.
                ClipData data = ClipData.newPlainText("", "");
                ViewHelper.startDragWithShadow(view, data, view, 0, 0);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets Image_drop's picture from Text_drop's current label, so Text_drop must be set first.
     * The checks are independent ifs, and since the labels are distinct at most one matches; an
     * unknown label leaves the picture unchanged.
     */
    public void DropStr(){
        Bitmap fnt1;
        if (ViewHelper.equalsTextViewString(Text_drop, "Tree")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_a");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "River")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_j");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Insect")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_b");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Bird")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_w");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Soil")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_y");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Wood")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_h");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Sun")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_g");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Clouds")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_i");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Lotus")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_c");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Turtle")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_x");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Fish")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_e");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }if (ViewHelper.equalsTextViewString(Text_drop, "Rock")) {
            fnt1 = ResourceUtil.getPngBitmap("l15_t2_2_f");
            ResourceUtil.setBackgroundCompat(Image_drop, new BitmapDrawable(getResources(), fnt1));
        }
    }
    /**
     * The second argument is a code read by the end listener: 20 and 21 change Submit's label, and
     * other values do nothing. The remaining arguments come in from/to pairs for translation X,
     * translation Y, alpha, scaleX and scaleY, followed by one duration and one start delay shared
     * by all five animators.
     */
    public void animSet(final View v, final int view, int transX, int transX1, int transY, int transY1, float alpha, float alpha1, float scalex, float scalex1, float scaley, float scaley1, int duration, int delay) {

        // The alpha animator is started here directly, with the shared duration and delay.
        ObjectAnimator alpha_anim1 = ObjectAnimator.ofFloat(v, "alpha", alpha, alpha1);
        alpha_anim1.setDuration(duration);
        alpha_anim1.setStartDelay(delay);
        alpha_anim1.start();

        // Translation animators come from ViewHelper.playFloatReturn with the same duration and
        // delay; their values run from the first to the second number of each pair.
        ObjectAnimator animY = ViewHelper.playFloatReturn(v,
                "translationY", new float[] { transY, transY1 }, duration, delay);
        ObjectAnimator animX = ViewHelper.playFloatReturn(v,
                "translationX", new float[] { transX, transX1 }, duration, delay);


        // Only the X-translation animator carries the listener, so the label change happens when
        // that animator ends.
        animX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Example: onClick calls animSet(Submit, 20, ...) with 100 ms duration and 200 ms
                // delay, so about 300 ms later Submit reads "Correct Answer".
                switch(view) {
                    case 20: Submit.setText("Correct Answer");
                        break;
                    case 21: Submit.setText("My Answer");
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        ObjectAnimator scaleboy = ObjectAnimator.ofFloat(v, "scaleX", scalex, scalex1);
        scaleboy.setDuration(duration);
        scaleboy.setStartDelay(delay);
        // -1 is ValueAnimator.INFINITE, so scale keeps restarting from its start value. Pairs such
        // as 1 to 1.1 give a lasting pulse, and 1 to 1 shows no change.
        scaleboy.setRepeatCount(-1);
        scaleboy.start();

        ObjectAnimator scalegirl = ObjectAnimator.ofFloat(v, "scaleY", scaley, scaley1);
        scalegirl.setDuration(duration);
        scalegirl.setStartDelay(delay);
        scalegirl.setRepeatCount(-1);
        scalegirl.start();

        // All five animators are handed to ViewHelper.playTogetherAndShow with the target view and
        // View.VISIBLE.
        AnimatorSet animSet = new AnimatorSet();
        Animator[] animators = new Animator[] {
                alpha_anim1, animY, animX, scaleboy, scalegirl};

        ViewHelper.playTogetherAndShow(animSet, animators, v, View.VISIBLE);
    }

    /**
     * Plays a click sound for any click, and then only the Submit id is handled.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        ResourceUtil.playSfxSound();

        switch(id){
            // Both columns are cleared before either mode rebuilds them, so cards never pile up
            // across clicks.
            case R.id.Submit: Layout_Biotic.removeAllViews();
                Layout_Abiotic.removeAllViews();

                ResourceUtil.setBackgroundCompat(Submit,
                        ResourceUtil.createColorStateDrawable("#f4511e", "#28000000", 0));
                // Submit's label picks the mode: "Submit" or "My Answer" shows the placements
                // marked right or wrong, and "Correct Answer" shows the expected lists. The
                // animSet calls at the end of each mode flip the label, so clicks alternate
                // between the two views.
                if(ViewHelper.equalsTextViewString(Submit, "Submit") || ViewHelper.equalsTextViewString(Submit, "My Answer")) {
                    boolean b1,s1;
                    for(int i=0;i<MyAnswerLayout_Biotic.size();i++) {
                        // Membership only: order and position within the list do not affect the
                        // mark.
                        b1=AnswerLayout_Biotic.contains(MyAnswerLayout_Biotic.get(i));
                        LayoutInflater inflater = LayoutInflater.from(ctx);
                        View v1 = inflater.inflate(R.layout.drop_item, null, true);
                        Image_drop = (ImageView) v1.findViewById(R.id.Image_drop);
                        Text_drop = (TextView) v1.findViewById(R.id.Text_drop);
                        Drop_item = (RelativeLayout) v1.findViewById(R.id.Drop_item);

                        // The card is attached first; Text_drop and DropStr then fill it through
                        // the shared fields that were just reassigned.
                        Layout_Biotic.addView(v1);
                        String message = "b1=" + b1;
                        if(b1){
                            String branchMessage = "b1=" + b1;
                            Text_drop.setText(MyAnswerLayout_Biotic.get(i));
                            DropStr();
                            // The first tint marks a name found in the expected list; the else
                            // branch uses the second tint for a name that isn't.
                            ResourceUtil.setBackgroundCompat(Drop_item,
                                    ResourceUtil.createColorStateDrawable("#f4511e", "#78036e01", 0));
                        }else {
                            String branchMessage = "b1=" + b1;
                            Text_drop.setText(MyAnswerLayout_Biotic.get(i));
                            DropStr();
                            ResourceUtil.setBackgroundCompat(Drop_item,
                                    ResourceUtil.createColorStateDrawable("#f4511e", "#78ff0000", 0));
                        }
                    }

                    for(int i=0;i<MyAnswerLayout_Abiotic.size();i++) {
                        // Same check for the Abiotic placements, against the Abiotic expected
                        // list.
                        s1=AnswerLayout_Abiotic.contains(MyAnswerLayout_Abiotic.get(i));
                        LayoutInflater inflater = LayoutInflater.from(ctx);
                        View v1 = inflater.inflate(R.layout.drop_item, null, true);
                        Image_drop = (ImageView) v1.findViewById(R.id.Image_drop);
                        Text_drop = (TextView) v1.findViewById(R.id.Text_drop);
                        Drop_item = (RelativeLayout) v1.findViewById(R.id.Drop_item);

                        Layout_Abiotic.addView(v1);

                        if(s1){
                            String message = "s1=" + s1;
                            Text_drop.setText(MyAnswerLayout_Abiotic.get(i));
                            DropStr();
                            ResourceUtil.setBackgroundCompat(Drop_item,
                                    ResourceUtil.createColorStateDrawable("#f4511e", "#78036e01", 0));
                        }else {
                            String message = "s1=" + s1;
                            Text_drop.setText(MyAnswerLayout_Abiotic.get(i));
                            DropStr();
                            ResourceUtil.setBackgroundCompat(Drop_item,
                                    ResourceUtil.createColorStateDrawable("#f4511e", "#78ff0000", 0));
                        }

                    }
                    // Code 20: once the X animator ends, about 300 ms later, the label becomes
                    // "Correct Answer" for the next click.
                    animSet(Submit, 20, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 100, 200);
                    ViewHelper.newBuilderWithString("sub=").
                            append(Submit.getText().toString()).
                            toString();

                }else if(ViewHelper.equalsTextViewString(Submit, "Correct Answer")){
                    // Both columns are cleared again before the expected lists are drawn.
                    Layout_Biotic.removeAllViews();
                    Layout_Abiotic.removeAllViews();

                    // Every expected name gets a card with the match tint, since these are the
                    // answers themselves.
                    for(int i=0;i<AnswerLayout_Abiotic.size();i++) {
                        LayoutInflater inflater = LayoutInflater.from(ctx);
                        View v1 = inflater.inflate(R.layout.drop_item, null, true);
                        Image_drop = (ImageView) v1.findViewById(R.id.Image_drop);
                        Text_drop = (TextView) v1.findViewById(R.id.Text_drop);
                        Drop_item = (RelativeLayout) v1.findViewById(R.id.Drop_item);
                        Layout_Abiotic.addView(v1);
                        Text_drop.setText(AnswerLayout_Abiotic.get(i));
                        DropStr();
                        ResourceUtil.setBackgroundCompat(Drop_item,
                                ResourceUtil.createColorStateDrawable("#f4511e", "#78036e01", 0));
                        // Runs once per card, and each run ends by setting the label to "My
                        // Answer", so the next click shows the placements again.
                        animSet(Submit, 21, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 100, 200);
                    }

                    for(int i=0;i<AnswerLayout_Biotic.size();i++) {
                        LayoutInflater inflater = LayoutInflater.from(ctx);
                        View v1 = inflater.inflate(R.layout.drop_item, null, true);
                        Image_drop = (ImageView) v1.findViewById(R.id.Image_drop);
                        Text_drop = (TextView) v1.findViewById(R.id.Text_drop);
                        Drop_item = (RelativeLayout) v1.findViewById(R.id.Drop_item);
                        Layout_Biotic.addView(v1);
                        Text_drop.setText(AnswerLayout_Biotic.get(i));
                        DropStr();
                        ResourceUtil.setBackgroundCompat(Drop_item,
                                ResourceUtil.createColorStateDrawable("#f4511e", "#78036e01", 0));
                        animSet(Submit, 21, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 100, 200);
                    }
                }break;
        }
    }


    /**
     * Plays the named audio. On completion it releases that MediaPlayer and, for code 1, enables
     * all twelve items; other codes only release it.
     */
    public void playAudio(final int view,String audiofile){
        ResourceUtil.playAudio(audiofile, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released before the switch, so the player is freed whichever code was passed.
                mp.release();
                switch(view) {
                    // Enabling the items is what lets MyTouchListener start drags.
                    case 1: Image_River.setEnabled(true);
                        Image_Insect.setEnabled(true);
                        Image_Bird.setEnabled(true);
                        Image_Tree.setEnabled(true);
                        Image_Soil.setEnabled(true);
                        Image_Wood.setEnabled(true);
                        Image_Sun.setEnabled(true);
                        Image_Clouds.setEnabled(true);
                        Image_Lotus.setEnabled(true);
                        Image_Turtle.setEnabled(true);
                        Image_Fish.setEnabled(true);
                        Image_Rock.setEnabled(true);
                        break;
                }
            }


        });

    }
}
