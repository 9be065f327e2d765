/*
 * Shows a screen of six mirror ray-diagram panels, one per case of image formation as its texts
 * describe. The learner picks a panel with one of six side buttons and then steps through up to
 * three drawing stages with a single step button. The constructor inflates the layout, looks up
 * every view, hides the rays, texts and tags, and starts narration audio; the six buttons get
 * their colours and click listeners only when that audio completes. A button click stores the set
 * number in current_question_number, then panel_view_handle resets the screen and shows the chosen
 * panel, view_handler loads its three instruction lines and arms the stage flags, and ray_Animator
 * runs stage 1. Later step-button clicks advance the answer_bar flags, call ray_Animator for
 * stages 2 and 3, and use hoverTextSetter to fill the closing summary.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps every view of the inflated layout in public fields so the anonymous listeners and the
 * helper methods can all reach them. The inflated root is added as this layout's child in the
 * constructor, and disposeAll runs once ResourceUtil reports that the screen is destroyed.
 */
public class CustomView_light_t1_3_2_2_1 extends DisposableRelativeLayout {
    public static String TAG = "CustomViewT1_3_2_2_1";
    public LayoutInflater inflator;
    /**
     * Every view lookup in the constructor goes through this root. The findViewById calls on this
     * layout in ray_Animator reach the same views, because the root is a descendant of this
     * layout.
     */
    public RelativeLayout rootcontainer;
    /**
     * current_question_number holds the selected set, 1 to 6, and is what the step button passes
     * to ray_Animator and hoverTextSetter. The three answer_bar flags record the stage reached:
     * view_handler sets them to 1,0,0, the first step click moves them to 1,1,0 and the second to
     * 1,1,1. While all three are 0, as before any panel is chosen, a step click changes nothing.
     */
    public int question_number = 0, current_question_number = 0, answer_bar1 = 0, answer_bar2 = 0, answer_bar3 = 0;
    //panel ray animation view
    public ImageView panel1_ray1, panel1_ray2, panel1_ray3, panel1_ray4;
    /**
     * Set 2 keeps only rays 1, 3 and 4, so each list of ray resets and animations below names just
     * these three for that set.
     */
    public ImageView panel2_ray1, panel2_ray3, panel2_ray4;
    public ImageView panel3_ray1, panel3_ray2, panel3_ray3, panel3_ray4;
    public ImageView panel4_ray1, panel4_ray2, panel4_ray3, panel4_ray4;
    public ImageView panel5_ray1, panel5_ray2, panel5_ray3, panel5_ray4;
    public ImageView panel6_ray1, panel6_ray2, panel6_ray3, panel6_ray4;
    /**
     * Selector buttons, one per set. They receive their default drawable and their listeners only
     * inside the audio completion callback.
     */
    public Button right_panel1, right_panel2, right_panel3, right_panel4, right_panel5, right_panel6;
    /**
     * left_addition_text_panel holds the instruction lines and stays GONE until the first
     * panel_view_handle call makes it visible.
     */
    public RelativeLayout panel_1, panel_2, panel_3, panel_4, panel_5, panel_6, left_addition_text_panel;
    /**
     * Final-stage views for set 6. Every ray_Animator call hides them, and only stage 3 for set 6
     * fades them in.
     */
    public ImageView refelectedimage_set6, reflected_ray1, reflected_ray2;
    /**
     * supportive_text1 to 3 show the chosen set's instruction lines, one more per stage.
     * hover_text carries the closing summary inside hover_text_panel.
     */
    public TextView supportive_text1, supportive_text2, supportive_text3, hover_text;
    /**
     * Image labels for sets 3 and 4. Each ray_Animator call hides them, and only stage 3 for the
     * matching set fades them in.
     */
    public TextView set3_image_tag_a, set3_image_tag_b, set4_imgtag_a, set4_imgtag_b;
    /**
     * Single step button shared by all sets. Each click hides it, and only the fadeView calls in
     * ray_Animator bring it back.
     */
    public Button t1_3_2_2_1_textbtn;
    public RelativeLayout hover_text_panel;
    /**
     * Arrow views per set. Stage 1 and stage 2 of ray_Animator fade in different members of each
     * row, and panel_view_handle sets the listed ones to GONE on every selection.
     */
    public ImageView set1_arrow1, set1_arrow2, set1_arrow3, set1_arrow4, set1_arrow5, set1_arrow6;
    public ImageView set2_arrow1, set2_arrow2, set2_arrow3, set2_arrow4, set2_arrow5, set2_arrow6;
    public ImageView set3_arrow1, set3_arrow2, set3_arrow3, set3_arrow4, set3_arrow5, set3_arrow6, set3_arrow7;
    public ImageView set4_arrow1, set4_arrow2, set4_arrow3, set4_arrow4, set4_arrow5, set4_arrow6;
    /**
     * Set 5 has no fourth arrow field, so its row skips from arrow3 to arrow5.
     */
    public ImageView set5_arrow1, set5_arrow2, set5_arrow3, set5_arrow5, set5_arrow6;
    /**
     * In the constructor these three fields are bound to the ids set6_arrow2, set6_arrow7 and
     * set6_arrow8, in that order, so the field number does not match the id.
     */
    public ImageView set6_arrow1, set6_arrow2, set6_arrow3;
    /**
     * Final images for sets 1 to 4. They are hidden at the start of every ray_Animator call and
     * revealed only in stage 3.
     */
    public ImageView set2_refelection_img, set3_reflection_image, set4_refelection_image, set1_blink_img;
    /**
     * Intro view shown before any selection. The first panel_view_handle call sets it to GONE, and
     * nothing in the shown code makes it visible again.
     */
    public RelativeLayout starting_view;

    /**
     * Instruction lines per set. view_handler copies text1 to text3 of the chosen set into
     * supportive_text1 to 3, and each stage reveals one more of them. Sets 1, 2, 4, 5 and 6 share
     * the same first two lines, while set 3 has a different second line.
     */
    public String set1_addition_text1 = "From the top of the object, draw the incident ray parallel to the principal axis.  After reflection, make this ray pass through the focus point.";
    public String set1_addition_text2 = "Draw a ray passing through the centre of curvature and getting reflected along its own path.";
    public String set1_addition_text3 = "Draw the image where two rays intersect.";

    public String set2_addition_text1 = "From the top of the object, draw the incident ray parallel to the principal axis.  After reflection, make this ray pass through the focus point.";
    public String set2_addition_text2 = "Draw a ray passing through the centre of curvature and getting reflected along its own path.";
    public String set2_addition_text3 = "Draw the image where two rays intersect.";

    public String set3_addition_text1 = "From the top of the object, draw the incident ray parallel to the principal axis.  After reflection, make this ray pass through the focus point.";
    public String set3_addition_text2 = "Draw a ray passing through the focus point and getting reflected along the path parallel to the principal axis.";
    public String set3_addition_text3 = "Draw the image where two rays intersect.";

    public String set4_addition_text1 = "From the top of the object, draw the incident ray parallel to the principal axis.  After reflection, make this ray pass through the focus point.";
    public String set4_addition_text2 = "Draw a ray passing through the centre of curvature and getting reflected along its own path.";
    public String set4_addition_text3 = "Draw the image where two rays intersect.";

    public String set5_addition_text1 = "From the top of the object, draw the incident ray parallel to the principal axis.  After reflection, make this ray pass through the focus point.";
    public String set5_addition_text2 = "Draw a ray passing through the centre of curvature and getting reflected along its own path.";
    /**
     * Set 5 has an empty third line. Its summary is instead shown at stage 2 by ray_Animator,
     * which sets the hover text directly.
     */
    public String set5_addition_text3 = "";


    public String set6_addition_text1 = "From the top of the object, draw the incident ray parallel to the principal axis.  After reflection, make this ray pass through the focus point.";
    public String set6_addition_text2 = "Draw a ray passing through the centre of curvature and getting reflected along its own path.";
    /**
     * Set 6 is the only set whose third line differs from "Draw the image where two rays
     * intersect."
     */
    public String set6_addition_text3 = "Draw the image where the two rays meet on being extended behind the mirror.";


    /**
     * Summary texts indexed by set number. hoverTextSetter picks one at stage 3, and ray_Animator
     * uses set5_hover_text directly at stage 2 for set 5.
     */
    public String set1_hover_text = "The image is formed at the Focus (F) and is real, inverted, highly diminished and point sized.";
    public String set2_hover_text = "The image is formed between the focus (F) and the centre of curvature (C). It is real, inverted and diminished in nature.";
    public String set3_hover_text = "The image is formed at the centre of curvature (C). It is real, inverted and same size as object.";
    public String set4_hover_text = "The image is formed beyond the centre of curvature (C). It is enlarged, real and inverted in nature.";
    public String set5_hover_text = "The image is formed at infinity and is highly enlarged, real and inverted in nature.";
    public String set6_hover_text = "The image is formed behind the mirror. It is enlarged, virtual and erect in nature.";

    /**
     * Builds the whole screen. It inflates and attaches the layout, binds every field, hides
     * everything but the intro view, wires the step button, starts the narration, and registers
     * cleanup for when the screen is destroyed.
     */
    public CustomView_light_t1_3_2_2_1(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's own layout_ attributes are not applied at
        // inflation. The root is then attached with addView using its defaults.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l10_t1_3_2_2_1, null);

        addView(rootcontainer);
        // Defaults the selection to set 1. A step click still does nothing at this point, because
        // the answer_bar flags are all 0 until view_handler runs.
        current_question_number = 1;

        // All lookups must come before the visibility calls below. findViewById returns null for
        // an id that is missing from the layout, and the later setVisibility on that field would
        // then throw.
        panel1_ray1 = (ImageView) rootcontainer.findViewById(R.id.panel1_ray1);
        panel1_ray2 = (ImageView) rootcontainer.findViewById(R.id.panel1_ray2);
        panel1_ray3 = (ImageView) rootcontainer.findViewById(R.id.panel1_ray3);
        panel1_ray4 = (ImageView) rootcontainer.findViewById(R.id.panel1_ray4);

        panel2_ray1 = (ImageView) rootcontainer.findViewById(R.id.panel2_ray1);
        panel2_ray3 = (ImageView) rootcontainer.findViewById(R.id.panel2_ray3);
        panel2_ray4 = (ImageView) rootcontainer.findViewById(R.id.panel2_ray4);

        panel3_ray1 = (ImageView) rootcontainer.findViewById(R.id.panel3_ray1);
        panel3_ray2 = (ImageView) rootcontainer.findViewById(R.id.panel3_ray2);
        panel3_ray3 = (ImageView) rootcontainer.findViewById(R.id.panel3_ray3);
        panel3_ray4 = (ImageView) rootcontainer.findViewById(R.id.panel3_ray4);

        panel4_ray1 = (ImageView) rootcontainer.findViewById(R.id.panel4_ray1);
        panel4_ray2 = (ImageView) rootcontainer.findViewById(R.id.panel4_ray2);
        panel4_ray3 = (ImageView) rootcontainer.findViewById(R.id.panel4_ray3);
        panel4_ray4 = (ImageView) rootcontainer.findViewById(R.id.panel4_ray4);

        panel5_ray1 = (ImageView) rootcontainer.findViewById(R.id.panel5_ray1);
        panel5_ray2 = (ImageView) rootcontainer.findViewById(R.id.panel5_ray2);
        panel5_ray3 = (ImageView) rootcontainer.findViewById(R.id.panel5_ray3);
        panel5_ray4 = (ImageView) rootcontainer.findViewById(R.id.panel5_ray4);       ///for panel5_ray

        panel6_ray1 = (ImageView) rootcontainer.findViewById(R.id.panel6_ray1);
        panel6_ray2 = (ImageView) rootcontainer.findViewById(R.id.panel6_ray2);
        panel6_ray3 = (ImageView) rootcontainer.findViewById(R.id.panel6_ray3);
        panel6_ray4 = (ImageView) rootcontainer.findViewById(R.id.panel6_ray4);


        right_panel1 = (Button) rootcontainer.findViewById(R.id.right_panel1);
        right_panel2 = (Button) rootcontainer.findViewById(R.id.right_panel2);
        right_panel3 = (Button) rootcontainer.findViewById(R.id.right_panel3);
        right_panel4 = (Button) rootcontainer.findViewById(R.id.right_panel4);
        right_panel5 = (Button) rootcontainer.findViewById(R.id.right_panel5);
        right_panel6 = (Button) rootcontainer.findViewById(R.id.right_panel6);


        panel_1 = (RelativeLayout) rootcontainer.findViewById(R.id.panel_1);
        panel_2 = (RelativeLayout) rootcontainer.findViewById(R.id.panel_2);
        panel_3 = (RelativeLayout) rootcontainer.findViewById(R.id.panel_3);
        panel_4 = (RelativeLayout) rootcontainer.findViewById(R.id.panel_4);
        panel_5 = (RelativeLayout) rootcontainer.findViewById(R.id.panel_5);
        panel_6 = (RelativeLayout) rootcontainer.findViewById(R.id.panel_6);///panel setting

        refelectedimage_set6 = (ImageView) rootcontainer.findViewById(R.id.refelectedimage_set6);
        reflected_ray1 = (ImageView) rootcontainer.findViewById(R.id.reflected_ray1);
        reflected_ray2 = (ImageView) rootcontainer.findViewById(R.id.reflected_ray2);

        supportive_text1 = (TextView) rootcontainer.findViewById(R.id.supportive_text1);
        supportive_text2 = (TextView) rootcontainer.findViewById(R.id.supportive_text2);
        supportive_text3 = (TextView) rootcontainer.findViewById(R.id.supportive_text3);//supportive_text

        t1_3_2_2_1_textbtn = (Button) rootcontainer.findViewById(R.id.t1_3_2_2_1_textbtn);
        hover_text = (TextView) rootcontainer.findViewById(R.id.hover_text);
        set3_image_tag_a = (TextView) rootcontainer.findViewById(R.id.set3_image_tag_a);
        set3_image_tag_b = (TextView) rootcontainer.findViewById(R.id.set3_image_tag_b);
        set4_imgtag_a = (TextView) rootcontainer.findViewById(R.id.set4_imgtag_a);
        set4_imgtag_b = (TextView) rootcontainer.findViewById(R.id.set4_imgtag_b);


        set1_arrow1 = (ImageView) rootcontainer.findViewById(R.id.set1_arrow1);
        set1_arrow2 = (ImageView) rootcontainer.findViewById(R.id.set1_arrow2);
        set1_arrow3 = (ImageView) rootcontainer.findViewById(R.id.set1_arrow3);
        set1_arrow4 = (ImageView) rootcontainer.findViewById(R.id.set1_arrow4);
        set1_arrow5 = (ImageView) rootcontainer.findViewById(R.id.set1_arrow5);
        set1_arrow6 = (ImageView) rootcontainer.findViewById(R.id.set1_arrow6);            ///for set1


        set2_arrow1 = (ImageView) rootcontainer.findViewById(R.id.set2_arrow1);
        set2_arrow2 = (ImageView) rootcontainer.findViewById(R.id.set2_arrow2);
        set2_arrow3 = (ImageView) rootcontainer.findViewById(R.id.set2_arrow3);
        set2_arrow4 = (ImageView) rootcontainer.findViewById(R.id.set2_arrow4);
        set2_arrow5 = (ImageView) rootcontainer.findViewById(R.id.set2_arrow5);
        set2_arrow6 = (ImageView) rootcontainer.findViewById(R.id.set2_arrow6);           ////for set2


        set3_arrow1 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow1);
        set3_arrow2 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow2);
        set3_arrow3 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow3);
        set3_arrow4 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow4);
        set3_arrow5 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow5);
        set3_arrow6 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow6);
        set3_arrow7 = (ImageView) rootcontainer.findViewById(R.id.set3_arrow7);            ////for set3

        set4_arrow1 = (ImageView) rootcontainer.findViewById(R.id.set4_arrow1);
        set4_arrow2 = (ImageView) rootcontainer.findViewById(R.id.set4_arrow2);
        set4_arrow3 = (ImageView) rootcontainer.findViewById(R.id.set4_arrow3);
        set4_arrow4 = (ImageView) rootcontainer.findViewById(R.id.set4_arrow4);
        set4_arrow5 = (ImageView) rootcontainer.findViewById(R.id.set4_arrow5);
        set4_arrow6 = (ImageView) rootcontainer.findViewById(R.id.set4_arrow6);         ////for set4

        set5_arrow1 = (ImageView) rootcontainer.findViewById(R.id.set5_arrow1);
        set5_arrow2 = (ImageView) rootcontainer.findViewById(R.id.set5_arrow2);
        set5_arrow3 = (ImageView) rootcontainer.findViewById(R.id.set5_arrow3);
        set5_arrow5 = (ImageView) rootcontainer.findViewById(R.id.set5_arrow5);
        set5_arrow6 = (ImageView) rootcontainer.findViewById(R.id.set5_arrow6);      ///for set5

        // The field numbers and the id numbers differ here. Keep this mapping in mind when
        // matching an arrow on screen to its field.
        set6_arrow1 = (ImageView) rootcontainer.findViewById(R.id.set6_arrow2);
        set6_arrow2 = (ImageView) rootcontainer.findViewById(R.id.set6_arrow7);
        set6_arrow3 = (ImageView) rootcontainer.findViewById(R.id.set6_arrow8);     ///for set6


        // The step button stays hidden until stage 1 of ray_Animator fades it in after a set is
        // chosen.
        t1_3_2_2_1_textbtn.setVisibility(View.INVISIBLE);

        set2_refelection_img = (ImageView) rootcontainer.findViewById(R.id.set2_refelection_img);
        set3_reflection_image = (ImageView) rootcontainer.findViewById(R.id.set3_reflection_image);
        set4_refelection_image = (ImageView) rootcontainer.findViewById(R.id.set4_refelection_image);
        set1_blink_img = (ImageView) rootcontainer.findViewById(R.id.set1_blink_img);

        // The set 1 blink image is hidden until stage 3 for set 1 fades it in.
        set1_blink_img.setVisibility(View.INVISIBLE);

        starting_view = (RelativeLayout) rootcontainer.findViewById(R.id.starting_view);
        left_addition_text_panel = (RelativeLayout) rootcontainer.findViewById(R.id.left_addition_text_panel);
        // GONE removes the instruction panel from the layout entirely until a set is chosen.
        left_addition_text_panel.setVisibility(View.GONE);

        hover_text_panel = (RelativeLayout) rootcontainer.findViewById(R.id.hover_text_panel);
        hover_text_panel.setVisibility(View.GONE);

        // INVISIBLE keeps each ray's space in the layout while hiding it, so the panels keep their
        // geometry before the rays are animated in.
        panel1_ray1.setVisibility(View.INVISIBLE);
        panel1_ray2.setVisibility(View.INVISIBLE);
        panel1_ray3.setVisibility(View.INVISIBLE);
        panel1_ray4.setVisibility(View.INVISIBLE);

        panel2_ray1.setVisibility(View.INVISIBLE);
        panel2_ray3.setVisibility(View.INVISIBLE);
        panel2_ray4.setVisibility(View.INVISIBLE);

        panel3_ray1.setVisibility(View.INVISIBLE);
        panel3_ray2.setVisibility(View.INVISIBLE);
        panel3_ray3.setVisibility(View.INVISIBLE);
        panel3_ray4.setVisibility(View.INVISIBLE);

        panel4_ray1.setVisibility(View.INVISIBLE);
        panel4_ray2.setVisibility(View.INVISIBLE);
        panel4_ray3.setVisibility(View.INVISIBLE);
        panel4_ray4.setVisibility(View.INVISIBLE);

        panel5_ray1.setVisibility(View.INVISIBLE);
        panel5_ray2.setVisibility(View.INVISIBLE);
        panel5_ray3.setVisibility(View.INVISIBLE);
        panel5_ray4.setVisibility(View.INVISIBLE);

        panel6_ray1.setVisibility(View.INVISIBLE);
        panel6_ray2.setVisibility(View.INVISIBLE);
        panel6_ray3.setVisibility(View.INVISIBLE);
        panel6_ray4.setVisibility(View.INVISIBLE);


        // The intro view is the only content visible before the narration ends and a button is
        // pressed.
        starting_view.setVisibility(View.VISIBLE);

        // The instruction lines start GONE. panel_view_handle shows the first one on selection,
        // and the step button reveals the rest.
        supportive_text1.setVisibility(View.GONE);
        supportive_text2.setVisibility(View.GONE);
        supportive_text3.setVisibility(View.GONE);//for text

        set3_image_tag_a.setVisibility(View.INVISIBLE);
        set3_image_tag_b.setVisibility(View.INVISIBLE);
        set4_imgtag_a.setVisibility(View.INVISIBLE);
        set4_imgtag_b.setVisibility(View.INVISIBLE);


        //btn for exe swithch

        t1_3_2_2_1_textbtn.setOnClickListener(new OnClickListener() {
            // Advances the chosen set by one stage per click, using the answer_bar flags as a
            // small state machine. Any flag state other than 1,0,0 or 1,1,0, including all zero
            // before a selection, leaves the screen unchanged.
            @Override
            public void onClick(View v) {
                // For example, after selecting set 2 the flags are 1,0,0, so this branch sets them
                // to 1,1,0, shows the first two lines and runs stage 2. The next click takes the
                // branch below.
                if (answer_bar1 == 1 && answer_bar2 == 0 && answer_bar3 == 0) {
                    answer_bar2 = 1;
                    supportive_text1.setVisibility(View.VISIBLE);
                    supportive_text2.setVisibility(View.VISIBLE);
                    supportive_text3.setVisibility(View.GONE);
                    t1_3_2_2_1_textbtn.setVisibility(View.INVISIBLE);
                    ray_Animator(current_question_number, 2);
                } else if (answer_bar1 == 1 && answer_bar2 == 1 && answer_bar3 == 0) {
                    answer_bar2 = 1;
                    answer_bar3 = 1;
                    supportive_text1.setVisibility(View.VISIBLE);
                    supportive_text2.setVisibility(View.VISIBLE);
                    supportive_text3.setVisibility(View.VISIBLE);
                    t1_3_2_2_1_textbtn.setVisibility(View.INVISIBLE);
                    // The fade is started before hoverTextSetter fills the text. Both run in the
                    // same click, so the panel appears with the new summary.
                    Animations.fadeView(hover_text_panel, 0, 1, 2000, 100);
                    hoverTextSetter(current_question_number);
                    t1_3_2_2_1_textbtn.setVisibility(View.INVISIBLE);
                    ray_Animator(current_question_number, 3);
                } else if (answer_bar2 == 1 && answer_bar2 == 1 && answer_bar3 == 1) {
                    // all steps already shown
                }
            }
        });

        // The six selector buttons are coloured and wired only in this completion callback. Until
        // the narration finishes, clicks on them have no listener from this class.
        ResourceUtil.playAudio("cbse_g10_s02_l10_1_3_2_2_1", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Gives every selector its default two-colour state drawable. backgroundSetter
                // applies the same drawable later when the selection changes.
                ResourceUtil.setBackgroundCompat(right_panel1, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

                ResourceUtil.setBackgroundCompat(right_panel2, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

                ResourceUtil.setBackgroundCompat(right_panel3, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

                ResourceUtil.setBackgroundCompat(right_panel4, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

                ResourceUtil.setBackgroundCompat(right_panel5, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

                ResourceUtil.setBackgroundCompat(right_panel6, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));
                // Every selector listener follows the same order: store the set number, reset the
                // screen with panel_view_handle, load the lines and arm the flags with
                // view_handler, then run stage 1. view_handler must come after panel_view_handle,
                // because it fills the texts that panel_view_handle has just reset.
                right_panel1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        current_question_number = 1;
                        panel_view_handle(current_question_number);
                        view_handler(current_question_number);
                        // backgroundSetter first returns all six buttons, including this one, to
                        // the default drawable, and the next line then paints this button with the
                        // highlight colour. Reversing the two calls would erase the highlight.
                        backgroundSetter(right_panel1);
                        ResourceUtil.setBackgroundCompat(right_panel1, ResourceUtil.createColorStateDrawable("#f4511e", "#f4511e", 0.0F));
                        // Set 1 is coloured before ray_Animator runs, while the other sets are
                        // coloured after it. The order does not matter, because ray_Animator never
                        // touches the selector buttons.
                        ray_Animator(current_question_number, 1);
                    }
                });
                right_panel2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        current_question_number = 2;
                        panel_view_handle(current_question_number);
                        view_handler(current_question_number);
                        ray_Animator(current_question_number, 1);
                        backgroundSetter(right_panel2);
                        ResourceUtil.setBackgroundCompat(right_panel2, ResourceUtil.createColorStateDrawable("#f4511e", "#f4511e", 0.0F));
                    }
                });
                right_panel3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        current_question_number = 3;
                        panel_view_handle(current_question_number);
                        view_handler(current_question_number);
                        ray_Animator(current_question_number, 1);
                        backgroundSetter(right_panel3);
                        ResourceUtil.setBackgroundCompat(right_panel3, ResourceUtil.createColorStateDrawable("#f4511e", "#f4511e", 0.0F));
                    }
                });
                right_panel4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        current_question_number = 4;
                        panel_view_handle(current_question_number);
                        view_handler(current_question_number);
                        ray_Animator(current_question_number, 1);
                        backgroundSetter(right_panel4);
                        ResourceUtil.setBackgroundCompat(right_panel4, ResourceUtil.createColorStateDrawable("#f4511e", "#f4511e", 0.0F));
                    }
                });
                right_panel5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        current_question_number = 5;
                        panel_view_handle(current_question_number);
                        view_handler(current_question_number);
                        ray_Animator(current_question_number, 1);
                        backgroundSetter(right_panel5);
                        ResourceUtil.setBackgroundCompat(right_panel5, ResourceUtil.createColorStateDrawable("#f4511e", "#f4511e", 0.0F));
                        // Set 5 also clears and hides set5_arrow1, which its stage 2 fades in.
                        // This way a repeated selection of set 5 starts without it.
                        set5_arrow1.clearAnimation();
                        set5_arrow1.setVisibility(View.INVISIBLE);

                    }
                });
                right_panel6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        current_question_number = 6;
                        panel_view_handle(current_question_number);
                        view_handler(current_question_number);
                        ray_Animator(current_question_number, 1);
                        backgroundSetter(right_panel6);
                        ResourceUtil.setBackgroundCompat(right_panel6, ResourceUtil.createColorStateDrawable("#f4511e", "#f4511e", 0.0F));

                    }
                });


            }
        });

        ResourceUtil.forceGcAndNotify();
        // When the screen is destroyed, the views are disposed first and then the shared media
        // player is released, which stops any narration still tied to this screen.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Resets every selector to the default drawable, and the passed button is reset again at the
     * end. Callers must apply the highlight after this call; otherwise it is overwritten.
     */
    public void backgroundSetter(Button right_panel) {
        ResourceUtil.setBackgroundCompat(right_panel1, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

        ResourceUtil.setBackgroundCompat(right_panel2, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

        ResourceUtil.setBackgroundCompat(right_panel3, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

        ResourceUtil.setBackgroundCompat(right_panel4, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

        ResourceUtil.setBackgroundCompat(right_panel5, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

        ResourceUtil.setBackgroundCompat(right_panel6, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

        ResourceUtil.setBackgroundCompat(right_panel, ResourceUtil.createColorStateDrawable("#6DC1BA", "#009688", 0.0F));

    }

    /**
     * Copies the summary for sets 1 to 6 into hover_text. Any other number leaves the previous
     * text in place.
     */
    public void hoverTextSetter(int number) {
        if (number == 1) {
            hover_text.setText(set1_hover_text);

        } else if (number == 2) {
            hover_text.setText(set2_hover_text);
        } else if (number == 3) {
            hover_text.setText(set3_hover_text);
        } else if (number == 4) {
            hover_text.setText(set4_hover_text);
        } else if (number == 5) {
            hover_text.setText(set5_hover_text);
        } else if (number == 6) {
            hover_text.setText(set6_hover_text);
        }

    }

    /**
     * Returns the screen to a clean state for the chosen set. It stops the stage 2 animations,
     * hides every panel, ray, summary and most arrows, shows the instruction panel with only its
     * first line, and then makes just the chosen panel visible. For example, number 3 leaves
     * panel_3 as the only visible panel.
     */
    public void panel_view_handle(int number) {
        // These are exactly the rays that stage 2 of ray_Animator scales, plus set5_arrow6 from
        // stage 1 of set 5. Clearing them ensures a new selection does not inherit an animation
        // that is still running.
        panel2_ray4.clearAnimation();
        panel3_ray2.clearAnimation();
        panel3_ray4.clearAnimation();
        panel4_ray2.clearAnimation();
        panel4_ray4.clearAnimation();
        panel5_ray4.clearAnimation();
        panel5_ray2.clearAnimation();
        panel6_ray4.clearAnimation();
        panel6_ray2.clearAnimation();

        set5_arrow6.clearAnimation();
        // All six panels and the summary are hidden first, so only the one chosen below remains
        // visible.
        starting_view.setVisibility(View.GONE);
        panel_1.setVisibility(View.GONE);
        panel_2.setVisibility(View.GONE);
        panel_3.setVisibility(View.GONE);
        panel_4.setVisibility(View.GONE);
        panel_5.setVisibility(View.GONE);
        panel_6.setVisibility(View.GONE);
        hover_text_panel.setVisibility(View.GONE);

        set5_arrow6.setVisibility(View.INVISIBLE);

        panel1_ray1.setVisibility(View.INVISIBLE);
        panel1_ray2.setVisibility(View.INVISIBLE);
        panel1_ray3.setVisibility(View.INVISIBLE);
        panel1_ray4.setVisibility(View.INVISIBLE);

        panel2_ray1.setVisibility(View.INVISIBLE);
        panel2_ray3.setVisibility(View.INVISIBLE);
        panel2_ray4.setVisibility(View.INVISIBLE);

        panel3_ray1.setVisibility(View.INVISIBLE);
        panel3_ray2.setVisibility(View.INVISIBLE);
        panel3_ray3.setVisibility(View.INVISIBLE);
        panel3_ray4.setVisibility(View.INVISIBLE);

        panel4_ray1.setVisibility(View.INVISIBLE);
        panel4_ray2.setVisibility(View.INVISIBLE);
        panel4_ray3.setVisibility(View.INVISIBLE);
        panel4_ray4.setVisibility(View.INVISIBLE);

        panel5_ray1.setVisibility(View.INVISIBLE);
        panel5_ray2.setVisibility(View.INVISIBLE);
        panel5_ray3.setVisibility(View.INVISIBLE);
        panel5_ray4.setVisibility(View.INVISIBLE);

        panel6_ray1.setVisibility(View.INVISIBLE);
        panel6_ray2.setVisibility(View.INVISIBLE);
        panel6_ray3.setVisibility(View.INVISIBLE);

        // The dash-text ids passed here are faded in by ray_Animator for set 2: cdashText at stage
        // 1, and adashText and bdashText at stage 3. Resetting them here makes them start hidden
        // again on each selection.
        ViewHelper.setVisibilityAndChildVisibility(panel6_ray4, View.INVISIBLE, this, R.id.adashText, View.INVISIBLE);
        ViewHelper.setChildVisibility(this, R.id.bdashText, View.INVISIBLE, R.id.cdashText, View.INVISIBLE);

        // Only the first instruction line is shown, and view_handler fills the texts after this
        // call. The step button reveals the second and third lines later.
        left_addition_text_panel.setVisibility(View.VISIBLE);

        supportive_text1.setVisibility(View.VISIBLE);
        supportive_text2.setVisibility(View.GONE);
        supportive_text3.setVisibility(View.GONE);
        // A number outside 1 to 6 leaves all six panels hidden.
        if (number == 1) {
            panel_1.setVisibility(View.VISIBLE);
        } else if (number == 2) {
            panel_2.setVisibility(View.VISIBLE);
        } else if (number == 3) {
            panel_3.setVisibility(View.VISIBLE);
        } else if (number == 4) {
            panel_4.setVisibility(View.VISIBLE);
        } else if (number == 5) {
            panel_5.setVisibility(View.VISIBLE);
        } else if (number == 6) {
            panel_6.setVisibility(View.VISIBLE);
        }

        // Arrows are set to GONE before ray_Animator fades in those that belong to the chosen
        // stage.
        set1_arrow1.setVisibility(View.GONE);
        set1_arrow2.setVisibility(View.GONE);
        set1_arrow3.setVisibility(View.GONE);
        set1_arrow4.setVisibility(View.GONE);
        set1_arrow5.setVisibility(View.GONE);
        set1_arrow6.setVisibility(View.GONE);//for set1_arrow

        set2_arrow1.setVisibility(View.GONE);
        set2_arrow2.setVisibility(View.GONE);
        set2_arrow3.setVisibility(View.GONE);
        set2_arrow4.setVisibility(View.GONE);
        set2_arrow5.setVisibility(View.GONE);
        set2_arrow6.setVisibility(View.GONE);


        set3_arrow1.setVisibility(View.GONE);
        set3_arrow2.setVisibility(View.GONE);
        set3_arrow3.setVisibility(View.GONE);
        set3_arrow4.setVisibility(View.GONE);
        set3_arrow5.setVisibility(View.GONE);
        set3_arrow6.setVisibility(View.GONE);
        set3_arrow7.setVisibility(View.GONE);


        set4_arrow1.setVisibility(View.GONE);
        set4_arrow2.setVisibility(View.GONE);
        set4_arrow5.setVisibility(View.GONE);


        set6_arrow1.setVisibility(View.GONE);
        set6_arrow2.setVisibility(View.GONE);


    }

    /**
     * number is the set, from 1 to 6, and context is the stage, from 1 to 3. Every call first
     * hides the final-stage images and tags. Stage 1 and stage 2 then scale rays and fade arrows,
     * and stage 3 fades in the final image. Any other stage value only does the hiding.
     */
    public void ray_Animator(int number, int context) {
        // Hiding these images on every call keeps a final image from one set or stage from showing
        // while another set's early stages play.
        set2_refelection_img.setVisibility(View.INVISIBLE);
        set1_blink_img.setVisibility(View.INVISIBLE);
        set3_reflection_image.setVisibility(View.INVISIBLE);
        set3_image_tag_a.setVisibility(View.INVISIBLE);
        set3_image_tag_b.setVisibility(View.INVISIBLE);
        set4_imgtag_a.setVisibility(View.INVISIBLE);
        set4_imgtag_b.setVisibility(View.INVISIBLE);
        set4_refelection_image.setVisibility(View.INVISIBLE);
        refelectedimage_set6.setVisibility(View.INVISIBLE);
        reflected_ray1.setVisibility(View.INVISIBLE);
        reflected_ray2.setVisibility(View.INVISIBLE);


        // Stage 1 animates each set's first ray or rays and arrows, and fades the step button back
        // in so the next stage can be requested.
        if (context == 1) {                                     //text-position - 1
            if (number == 1) {
                // Set 1 scales all four of its rays at stage 1. Only arrows 5 and 6 are left for
                // stage 2.
                Animations.scale(panel1_ray1, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel1_ray2, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel1_ray3, 1, 1, 0, 1, 1, 0, 2500, 2700);
                Animations.scale(panel1_ray4, 1, 1, 0, 1, 1, 1, 2500, 2700);


                Animations.fadeView(set1_arrow1, 0, 1, 1200, 2000);
                Animations.fadeView(set1_arrow2, 0, 1, 1200, 2000);
                Animations.fadeView(set1_arrow3, 0, 1, 1200, 4000);
                Animations.fadeView(set1_arrow4, 0, 1, 1200, 4000);

                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 2000, 2000);

                // Arrows 5 and 6 of set 1 stay GONE until stage 2 fades them in.
                set1_arrow5.setVisibility(View.GONE);
                set1_arrow6.setVisibility(View.GONE);

            } else if (number == 2) {
                // Set 2 scales rays 1 and 3 here. Ray 4 is left for stage 2.
                Animations.scale(panel2_ray1, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel2_ray3, 1, 1, 0, 1, 1, 0, 2500, 2600);


                Animations.fadeView(set2_arrow1, 0, 1, 1200, 1500);
                Animations.fadeView(set2_arrow5, 0, 1, 1200, 5500);

                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 2000, 2000);
                set2_arrow3.setVisibility(View.GONE);
                set2_arrow4.setVisibility(View.GONE);
                // The cdashText label is looked up from this layout by id on each call rather than
                // held in a field.
                Animations.fadeView(findViewById(R.id.cdashText), 0, 1, 500, 5500);

            } else if (number == 3) {
                // Set 3 scales rays 1 and 3 here and holds rays 2 and 4 hidden below for stage 2.
                Animations.scale(panel3_ray1, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel3_ray3, 0, 1, 1, 1, 0, 0.5f, 2500, 2600);


                Animations.fadeView(set3_arrow1, 0, 1, 1200, 1500);
                Animations.fadeView(set3_arrow3, 0, 1, 1200, 4200);

                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 1500, 3000);


                // Rays 2 and 4 stay hidden so that stage 2 starts them from a hidden state.
                panel3_ray2.setVisibility(View.INVISIBLE);
                panel3_ray4.setVisibility(View.INVISIBLE);
            } else if (number == 4) {
                // Set 4 mirrors set 3: rays 1 and 3 now, and rays 2 and 4 hidden until stage 2.
                Animations.scale(panel4_ray1, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel4_ray3, 0, 1, 1, 1, 0, 0.5f, 2500, 2600);


                Animations.fadeView(set4_arrow3, 0, 1, 1200, 1200);
                Animations.fadeView(set4_arrow4, 0, 1, 1200, 2600);
                Animations.fadeView(set4_arrow6, 0, 1, 1200, 4000);
                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 1000, 2000);


                panel4_ray2.setVisibility(View.INVISIBLE);
                panel4_ray4.setVisibility(View.INVISIBLE);
            } else if (number == 5) {
                // Set 5 scales rays 1 and 3 and fades in arrows 3 and 6. Arrow 6 is one of the
                // views panel_view_handle clears on the next selection.
                Animations.scale(panel5_ray1, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel5_ray3, 0, 1, 1, 1, 0, 0.5f, 2500, 2600);


                Animations.fadeView(set5_arrow3, 0, 1, 1200, 1200);
                Animations.fadeView(set5_arrow6, 0, 1, 1200, 4000);
                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 2000, 2000);

            } else if (number == 6) {
                // Set 6 scales rays 1 and 3 and fades in the view bound to the set6_arrow8 id.
                Animations.scale(panel6_ray1, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.scale(panel6_ray3, 0, 1, 1, 1, 0, 0.5f, 2500, 2600);


                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 600, 1000);
                Animations.fadeView(set6_arrow3, 0, 1, 1200, 4000);


            }
        } else if (context == 2) {                                   //text-position - 2
            // Stage 2 animates each set's second ray construction. For set 1, no ray is scaled
            // here; only arrows 5 and 6 fade in, along with the step button.
            if (number == 1) {
                Animations.fadeView(set1_arrow5, 0, 1, 700, 0);
                Animations.fadeView(set1_arrow6, 0, 1, 700, 800);

                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 600, 600);

            } else if (number == 2) {
                // Set 2 scales only ray 4 at this stage and fades the step button back in.
                Animations.scale(panel2_ray4, 0, 1, 1, 1, 0, 0.5f, 2500, 100);

                Animations.fadeView(set2_arrow2, 0, 1, 1200, 1500);
                Animations.fadeView(set2_arrow6, 0, 1, 1200, 2800);
                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 500, 2000);

            } else if (number == 3) {
                // Set 3 scales both of its held-back rays, with different numeric arguments for
                // ray 2 and ray 4, and fades in three arrows and the step button.
                Animations.scale(panel3_ray2, 0, 1, 1, 1, 1, 0.5f, 2500, 2600);
                Animations.scale(panel3_ray4, 0, 1, 1, 1, 0, 0.5f, 2500, 100);
                Animations.fadeView(set3_arrow2, 0, 1, 1200, 1500);
                Animations.fadeView(set3_arrow4, 0, 1, 1200, 4200);
                Animations.fadeView(set3_arrow5, 0, 1, 1200, 2000);
                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 500, 3000);

            } else if (number == 4) {
                // Set 4 scales rays 4 and 2, fades in arrows 2, 1 and 5, and fades the step button
                // back in.
                Animations.scale(panel4_ray4, 0, 1, 1, 1, 0, 0.5f, 2500, 3600);
                Animations.scale(panel4_ray2, 0, 1, 1, 1, 1, 0.5f, 2500, 100);
                Animations.fadeView(set4_arrow2, 0, 1, 1200, 1200);
                Animations.fadeView(set4_arrow1, 0, 1, 1200, 2600);
                Animations.fadeView(set4_arrow5, 0, 1, 1200, 5000);
                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 600, 600);

            } else if (number == 6) {
                // Set 6 scales rays 2 and 4, fades the step button back in, and fades in the view
                // bound to the set6_arrow2 id.
                Animations.scale(panel6_ray2, 0, 1, 1, 1, 1, 0.5f, 2500, 100);
                Animations.scale(panel6_ray4, 0, 1, 1, 1, 0, 0.5f, 2500, 2600);

                Animations.fadeView(t1_3_2_2_1_textbtn, 0, 1, 600, 600);
                Animations.fadeView(set6_arrow1, 0, 1, 1200, 3200);
            } else if (number == 5) {
                // Set 5 shows its summary here instead of at stage 3. It sets the hover text and
                // fades in the panel itself, and it makes no fadeView call on the step button. The
                // button therefore stays hidden after this click, and set 5 ends at stage 2.
                Animations.scale(panel5_ray2, 0, 1, 1, 1, 1, 0.5f, 2500, 100);
                Animations.scale(panel5_ray4, 0, 1, 1, 1, 0, 0.5f, 2500, 2600);

                Animations.fadeView(set5_arrow1, 0, 1, 1200, 2200);

                hover_text.setText(set5_hover_text);
                Animations.fadeView(hover_text_panel, 0, 1, 2000, 100);

            }
        } else if (context == 3) {                                  //text-position - 3
            // Stage 3 fades in the final image for sets 1, 2, 3, 4 and 6. Set 5 has no branch
            // here.
            if (number == 1) {
                Animations.fadeView(set1_blink_img, 0, 1, 100, 100);
            } else if (number == 2) {
                Animations.fadeView(set2_refelection_img, 0, 1, 700, 0);
                // findViewById on this layout finds these labels inside the inflated root, because
                // the root is its child.
                Animations.fadeView(findViewById(R.id.adashText), 0, 1, 500, 700);
                Animations.fadeView(findViewById(R.id.bdashText), 0, 1, 500, 700);

            } else if (number == 3) {
                Animations.fadeView(set3_reflection_image, 0, 1, 700, 0);
                // Set 3 and set 4 each reveal their image together with its two labels.
                Animations.fadeView(set3_image_tag_a, 0, 1, 700, 0);
                Animations.fadeView(set3_image_tag_b, 0, 1, 700, 0);
            } else if (number == 4) {
                Animations.fadeView(set4_refelection_image, 0, 1, 700, 0);
                Animations.fadeView(set4_imgtag_a, 0, 1, 700, 0);
                Animations.fadeView(set4_imgtag_b, 0, 1, 700, 0);
            } else if (number == 6) {
                // Set 6 reveals its image along with the two views bound to the reflected_ray1 and
                // reflected_ray2 ids.
                Animations.fadeView(refelectedimage_set6, 0, 1, 700, 0);
                Animations.fadeView(reflected_ray1, 0, 1, 700, 0);
                Animations.fadeView(reflected_ray2, 0, 1, 700, 0);
            }
        }
    }

    /**
     * Arms the step button's state machine with flags 1,0,0 and loads the three instruction lines
     * for the chosen set. For example, number 6 loads the set 6 lines, whose third line differs
     * from the others. A number outside 1 to 6 still resets the flags but leaves the previous
     * texts in place.
     */
    public void view_handler(int number) {
        // Resetting the flags on every selection means a set chosen midway through another always
        // starts again from stage 2 on the next step click.
        answer_bar1 = 1;
        answer_bar2 = 0;
        answer_bar3 = 0;
        if (number == 1) {
            supportive_text1.setText(set1_addition_text1);
            supportive_text2.setText(set1_addition_text2);
            supportive_text3.setText(set1_addition_text3);
        } else if (number == 2) {
            supportive_text1.setText(set2_addition_text1);
            supportive_text2.setText(set2_addition_text2);
            supportive_text3.setText(set2_addition_text3);
        } else if (number == 3) {
            supportive_text1.setText(set3_addition_text1);
            supportive_text2.setText(set3_addition_text2);
            supportive_text3.setText(set3_addition_text3);
        } else if (number == 4) {
            supportive_text1.setText(set4_addition_text1);
            supportive_text2.setText(set4_addition_text2);
            supportive_text3.setText(set4_addition_text3);
        } else if (number == 5) {
            supportive_text1.setText(set5_addition_text1);
            supportive_text2.setText(set5_addition_text2);
            supportive_text3.setText(set5_addition_text3);
        } else if (number == 6) {
            supportive_text1.setText(set6_addition_text1);
            supportive_text2.setText(set6_addition_text2);
            supportive_text3.setText(set6_addition_text3);
        }
    }
}
