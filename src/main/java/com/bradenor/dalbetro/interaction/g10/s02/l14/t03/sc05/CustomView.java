/*
 * Builds a three-line ordering exercise: three text boxes show the same statement lines in a
 * shuffled order that never starts fully correct, and the learner drags one box onto another to
 * swap their texts. Long-press starts a drag only after the intro audio ends. A touch-down records
 * the source text, and the drop target finds the dragged box in the drag's local state. After each
 * drop every box is compared with its expected line, and a matching box turns green, is disabled
 * and is counted once; when all three count, a closing sound plays.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc05;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Arrays;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout {

    public TextView Text1;

    public TextView Text2;

    public TextView Text3;

    public RelativeLayout rootContainer;


    /**
     * Loop index for the check in the drop handler; as a field it holds 3 after any drop.
     */
    public int i;

    /**
     * Text of the box last pressed or long-pressed, which is the drag source; on drop it is
     * written into the target box.
     */
    public String dragtext = "";
    /**
     * Text the drop target held before the swap; it is written back into the dragged box.
     */
    public String droptext = "";
    /**
     * Expected text per slot: index 0 for Text1, 1 for Text2, 2 for Text3. loadContainer replaces
     * these values before any comparison.
     */
    public String CorrectAnswer[] = {"CorrectText1", "CorrectText2", "CorrectText3"};

    public String Arrangement[] = {"TextLine1", "TextLine2", "TextLine3"};

    /**
     * Lock flags: 0 until the box is first found correct, then 1, so each box adds to dropCount at
     * most once.
     */
    public int ValText1 = 0;
    public int ValText2 = 0;
    public int ValText3 = 0;

    public int dropCount = 0;

    public CustomView(Context context) {
        super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) li.inflate(R.layout.activity_source_of_energy2, null);

        this.addView(rootContainer);
        // Must follow addView, because findViewById in loadContainer searches this view's children
        // and finds the text boxes only once the inflated tree is attached.
        loadContainer();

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

        Text1 = (TextView) findViewById(R.id.Text1);
        Text2 = (TextView) findViewById(R.id.Text2);
        Text3 = (TextView) findViewById(R.id.Text3);

        // Dragging is enabled only once the intro audio has finished
        ResourceUtil.playAudio("cbse_g10_s02_l14_vo1_sfx", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Until this runs, a long-press does nothing, though touch-down still records text
                // and tints the box.
                Text1.setOnLongClickListener(new MyTouchListener());
                Text2.setOnLongClickListener(new MyTouchListener());
                Text3.setOnLongClickListener(new MyTouchListener());


            }
        });

        // The boxes pop in one after another: each scale runs 500 ms, starting at 200, 700 and
        // 1200 ms.
        animSetScale(Text1, 0.0f, 1.0f, 0.5f, 0.5f, 500, 200);
        animSetScale(Text2, 0.0f, 1.0f, 0.5f, 0.5f, 500, 700);
        animSetScale(Text3, 0.0f, 1.0f, 0.5f, 0.5f, 500, 1200);


        // Touch-down fires before the long-press that starts a drag, so dragtext already holds the
        // source text when the drop arrives.
        Text1.setOnTouchListener(new OnTouchListener());

        Text2.setOnTouchListener(new OnTouchListener());
        Text3.setOnTouchListener(new OnTouchListener());

        Text1.setOnDragListener(new MyDragListener());
        Text2.setOnDragListener(new MyDragListener());
        Text3.setOnDragListener(new MyDragListener());


        // Both arrays get identical strings, so equals tells whether a shuffled line sits in its
        // own slot.
        Arrangement[0] = "Hot water from the surface of the ocean is used\nto boil liquids such as ammonia which have\na low boiling point.";
        Arrangement[1] = "The steam of ammonia spins the turbine to\ngenerate electricity which is transmitted\nthrough an underwater cable.";
        Arrangement[2] = "Cold water from deeper in the ocean is pumped\nup to cool down and convert ammonia\ngas back to liquid ammonia.";

        CorrectAnswer[0] = "Hot water from the surface of the ocean is used\nto boil liquids such as ammonia which have\na low boiling point.";
        CorrectAnswer[1] = "The steam of ammonia spins the turbine to\ngenerate electricity which is transmitted\nthrough an underwater cable.";
        CorrectAnswer[2] = "Cold water from deeper in the ocean is pumped\nup to cool down and convert ammonia\ngas back to liquid ammonia.";

        String arr = ViewHelper.newBuilderWithString("")
                .append(Collections.singletonList(Arrangement[0]).contains("Hot water from the surface of the ocean is used\nto boil liquids such as ammonia which have<br/>a low boiling point.")).toString();
        String corr = Collections.singletonList(CorrectAnswer[0]).contains("Hot water from the surface of the ocean is used\nto boil liquids such as ammonia which have\na low boiling point.") + "";

        // Arrays.asList is backed by the array, so shuffling the list reorders Arrangement itself.
        Collections.shuffle(Arrays.asList(Arrangement));

        // Slots whose line is already in place are filled by the block below; a shuffle with no
        // line in place, such as B C A for expected A B C, is fully set here.
        if (!Arrangement[0].equals(CorrectAnswer[0])) {
            Text1.setText(Arrangement[0]);
        }
        if (!Arrangement[1].equals(CorrectAnswer[1])) {
            Text2.setText(Arrangement[1]);
        }
        if (!Arrangement[2].equals(CorrectAnswer[2])) {
            Text3.setText(Arrangement[2]);
        }

        // Rearrange so that no line starts in its correct slot
        if (Arrangement[0].equals(CorrectAnswer[0])
                && Arrangement[1].equals(CorrectAnswer[1])
                && Arrangement[2].equals(CorrectAnswer[2])) {
            // All three in place, as A B C with A B C expected: rotating gives B C A.
            Text1.setText(Arrangement[1]);
            Text2.setText(Arrangement[2]);
            Text3.setText(Arrangement[0]);
        } else if (Arrangement[0].equals(CorrectAnswer[0])
                || Arrangement[1].equals(CorrectAnswer[1])) {
            // With three lines, a shuffle that is not fully in place leaves at most one line in
            // place: A C B first shows _ C B, then becomes C A B; C B A shows C _ A, then becomes
            // B C A.
            Text1.setText(Arrangement[1]);
            Text2.setText(Arrangement[0]);
        } else if (Arrangement[2].equals(CorrectAnswer[2])) {
            // B A C first shows B A _, then becomes C A B.
            Text1.setText(Arrangement[2]);
            Text3.setText(Arrangement[0]);
        }

    }

    /**
     * Scales the view from zero to full size about its centre, waiting startOffset ms and then
     * running for duration ms; fillAfter false drops the transform when it ends.
     */
    public void animSetScale(View view, float fromX, float toX, float pivotX, float pivotY, int duration, int startOffset) {
        ScaleAnimation animSet =
                new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

        animSet.setDuration(duration);
        animSet.setStartOffset(startOffset);
        animSet.setFillAfter(false);
        view.startAnimation(animSet);
    }

    private final class MyTouchListener implements OnLongClickListener {
        public boolean onLongClick(View view) {


            dragtext = ((TextView) view).getText()
                    .toString();
            // The clip is empty; the drop handler reads the dragged box from the local state
            // passed next.
            ClipData data = ClipData.newPlainText("", "");
            ViewHelper.startDragWithShadow(view, data, view, 0);


            return true;
        }

    }

    private final class OnTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();

            // Besides recording the text, touch-down sets the pressed-state background. Returning
            // false leaves the event to the view's own handling, which detects the long-press.
            if (action == MotionEvent.ACTION_DOWN) {

                dragtext = ((TextView) view).getText().toString();
                ResourceUtil.setBackgroundCompat(view, ResourceUtil
                        .createColorStateDrawable("#3bb9ff", "#ffffff", 0));
            }

            return false;
        }
    }

    class MyDragListener implements OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            final int action = event.getAction();

            switch (action) {
                // Returning true, as the shared return below does, keeps this view receiving the
                // rest of the drag, including the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:

                    // Gets the text of the drop target.

                    droptext = ((TextView) v).getText()
                            .toString();
                    View view = (View) event.getLocalState();
                    // Removing and re-adding the dragged box moves it to the end of its parent's
                    // child list.
                    ViewGroup owner = (ViewGroup) view.getParent();
                    owner.removeView(view);
                    owner.addView(view);
                    // Swaps the texts of the dragged view and the drop target.
                    ((TextView) v).setText(dragtext);
                    ((TextView) view)
                            .setText(droptext);

                    // Dropping a box on itself leaves its text unchanged, since droptext then
                    // equals dragtext.
                    view.setVisibility(View.VISIBLE);

                    String Text1result = Text1.getText().toString() + "";
                    String Text2result = Text2.getText().toString() + "";
                    String Text3result = Text3.getText().toString() + "";


                    for (i = 0; i < 3; i++) {
                        String refans = ViewHelper.newBuilderWithString("")
                                .append(CorrectAnswer[i]).toString();
                    }
                    // Every box is checked after each drop, so one swap can lock two boxes: with C
                    // A B showing, dropping box 2 on box 1 gives A C B and locks box 1; dropping
                    // box 3 on box 2 then gives A B C and locks boxes 2 and 3 together.
                    if (Text1.getText().toString().equals(CorrectAnswer[0])
                            && ValText1 == 0) {

                        ResourceUtil.setBackgroundCompat(Text1, ResourceUtil
                                .createColorStateDrawable("#3bb9ff", "#067009", 0f));
                        // A disabled box no longer runs its touch or long-press handlers, so it
                        // cannot be dragged again.
                        Text1.setEnabled(false);
                        Text1.setTextColor(Color.WHITE);

                        ValText1 = 1;
                        view.setVisibility(View.VISIBLE);

                        dropCount++;

                    }

                    if (Text2.getText().toString().equals(CorrectAnswer[1])
                            && ValText2 == 0) {

                        ResourceUtil.setBackgroundCompat(Text2, ResourceUtil
                                .createColorStateDrawable("#3bb9ff", "#067009", 0f));

                        Text2.setEnabled(false);
                        Text2.setTextColor(Color.WHITE);
                        ValText2 = 1;

                        dropCount++;

                    }

                    if (Text3.getText().toString().equals(CorrectAnswer[2])
                            && ValText3 == 0) {

                        ResourceUtil.setBackgroundCompat(Text3, ResourceUtil
                                .createColorStateDrawable("#3bb9ff", "#067009", 0f));
                        Text3.setEnabled(false);
                        Text3.setTextColor(Color.WHITE);
                        ValText3 = 1;

                        dropCount++;

                    }

                    // Each box adds one only once, so 3 means all boxes are in place.
                    if (dropCount == 3) {
                        ResourceUtil.playAudio("cbse_g10_s02_l14_WellDone");
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }
    }
}
