/*
 * Builds a matching screen where five text boxes show length values in a mixed order, and the
 * learner drags one box onto another to swap their texts until each box holds the answer at its
 * own index. The constructor inflates the layout, fills the boxes, draws circle markers and plays
 * an audio clip. It attaches the touch and drag listeners 1.2 s later. On each drop, both swapped
 * boxes are checked against correctAnswers, and any box that matches is locked and turned green.
 * When the clip ends the rows rise and fade in, and a destroy listener disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc03;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3b1 extends DisposableRelativeLayout implements View.OnClickListener{

    public RelativeLayout rootContainer;
    public Context ctx;
    public int[] boxId = {R.id.box1,R.id.box2,R.id.box3,R.id.box4,R.id.box5};
    public RelativeLayout[] boxLay;
    public int[] dimenId = {R.id.dimenTxt1,R.id.dimenTxt2,R.id.dimenTxt3,R.id.dimenTxt4,R.id.dimenTxt5};
    public TextView[] dimenTxt;
    public int[] rowsId    = {R.id.row1,R.id.row2,R.id.row3,R.id.row4,R.id.row5};
    public RelativeLayout[] rows;
    public MediaPlayer mp;
    /**
     * correctAnswers[i] is the answer expected in dimenTxt[i]. The strings are HTML so that
     * Html.fromHtml shows the powers of ten as superscripts.
     */
    public String[] correctAnswers = {"1.2x10<sup><small>-1</small></sup> m = 12 cm","2.3x10<sup><small>-2</small></sup> m = 23 mm", "2x10<sup><small>-9</small></sup> m = 2 nm","2x10<sup><small>-10</small></sup> m = 2&#197","2x10<sup><small>-4</small></sup> m = 0.2 mm"};


    public Atom_Molecule_CustomViewScreen3b1(Context context) {
        super(context);
        this.ctx=context;
        LayoutInflater inflate = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer   = (RelativeLayout)inflate.inflate(R.layout.cbse_g09_s02_l03_t05_sc03b1, null);
        addView(rootContainer);

        RelativeLayout nextBtn = (RelativeLayout)findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(1);
            }
        });


        dimenTxt = new TextView[dimenId.length];
        for(int i=0; i<dimenId.length;i++){
            dimenTxt[i] = (TextView)findViewById(dimenId[i]);
        }

        // Slots 0 to 4 start with answers 3, 2, 0, 4 and 1, so no slot starts on its own answer.
        dimenTxt[0].setText(Html.fromHtml(correctAnswers[3]));
        dimenTxt[1].setText(Html.fromHtml(correctAnswers[2]));
        dimenTxt[2].setText(Html.fromHtml(correctAnswers[0]));
        dimenTxt[3].setText(Html.fromHtml(correctAnswers[4]));
        dimenTxt[4].setText(Html.fromHtml(correctAnswers[1]));

        // Touch and drag listeners are attached only after 1200 ms, so the boxes ignore touches
        // until then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for(int i=0; i<dimenId.length;i++){
                    dimenTxt[i].setOnTouchListener(new ChoiceTouchListener());
                    dimenTxt[i].setOnDragListener(new ChoiceDragListener());
                }
            }
        },1200);


        boxLay = new RelativeLayout[boxId.length];
        for(int i=0; i<boxId.length; i++){
            boxLay[i] = (RelativeLayout)findViewById(boxId[i]);
            // Index 1 gets no background and no click listener, so onClick has no branch for it.
            if(i!=1){
                boxLay[i].getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0));
                boxLay[i].getChildAt(0).setOnClickListener(this);
            }
        }

        rows    = new RelativeLayout[rowsId.length];
        for (int i = 0; i<rowsId.length; i++) {
            rows[i]                             = (RelativeLayout)rootContainer.findViewById(rowsId[i]);
        }

        // A centre of {35,35} with a radius of 35 puts each red circle against the top and left
        // edges of its holder, filling a 70 by 70 area before conversion.
        createCircle(ctx, (RelativeLayout)findViewById(R.id.circle1), Color.parseColor("#d32f2f"),
                new int[]{35,35}, 35, 255, 2, true);

        createCircle(ctx, (RelativeLayout)findViewById(R.id.circle2), Color.parseColor("#d32f2f"), new int[]{35,35}, 35, 255, 2, true);
        createCircle(ctx, (RelativeLayout)findViewById(R.id.circle3), Color.parseColor("#d32f2f"), new int[]{35,35}, 35, 255, 2, true);
        createCircle(ctx, (RelativeLayout)findViewById(R.id.circle4), Color.parseColor("#d32f2f"), new int[]{35,35}, 35, 255, 2, true);
        createCircle(ctx, (RelativeLayout)findViewById(R.id.circle5), Color.parseColor("#d32f2f"), new int[]{35,35}, 35, 255, 2, true);

        // Two small circles on mainLay, 50 units apart on the same row.
        createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#006064"), new int[]{455,510}, 10, 255, 2, true);
        createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[]{505,510}, 10, 255, 2, true);

        playAudio("cbse_g09_s02_l03_sc5_3b");
        
        // Registered so that leaving the screen disposes the views and releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
        
        ResourceUtil.forceGcAndNotify();
    }

    private final class ChoiceTouchListener implements OnTouchListener {

        @Override
        @SuppressLint("NewApi")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Any touch first paints the box one colour. A down event repaints it and starts a
            // drag whose local state is the touched view, which ACTION_DROP reads back as the
            // source. Other events return false.
            view.setBackgroundColor(Color.parseColor("#3f51b5"));
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {


                view.setBackgroundColor(Color.parseColor("#00b8d4"));

                ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
                return true;
            } else
                return false;
        }

    }

    @SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private class ChoiceDragListener implements OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the later drag events that ACTION_DROP needs.
            switch(event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Dropped, swap the texts of the dragged and the target view
                    View view 			= (View) event.getLocalState();
                    TextView destination 	= (TextView)v;
                    TextView source 	= (TextView)view;
                    // A drop counts only on a box whose text contains "=", which every answer
                    // string does.
                    if(destination.getText().toString().contains("=")){

                        String tempTxt 			= destination.getText().toString();
                        destination				.setText(source.getText().toString());
                        source					.setText(tempTxt);
                        // Check answers
                        String sourceTxt		=	destination	.getText().toString();
                        String destinationTxt	=	source		.getText().toString();

                        for(int i=0; i<dimenId.length; i++){
                            if(destination==dimenTxt[i]){
                                // Plain texts are compared, since getText().toString() drops the
                                // superscript spans. For example, 12 cm landing in dimenTxt[0]
                                // disables that box and turns it green.
                                if(destination.getText().toString().equalsIgnoreCase(Html.fromHtml(correctAnswers[i]).toString())){
                                    destination.setEnabled(false);
                                    destination.setBackgroundColor(Color.parseColor("#00744c"));
                                }
                            }
                        }
                        for(int i=0; i<dimenId.length; i++){
                            if(source==dimenTxt[i]){
                                if(source.getText().toString().equalsIgnoreCase(Html.fromHtml(correctAnswers[i]).toString())){
                                    source.setEnabled(false);
                                    source.setBackgroundColor(Color.parseColor("#00744c"));
                                }
                            }
                        }
                        // Both texts are rewritten from correctAnswers to bring back the
                        // superscripts lost when the plain strings were swapped. The value is
                        // found by its unit text, and a text without 12 cm, 23 mm, 2 nm or 0.2 mm
                        // falls to correctAnswers[3].
                        destination.setText(Html.fromHtml(sourceTxt.contains("12 cm")?correctAnswers[0]:sourceTxt.contains("23 mm")?correctAnswers[1]
                                :sourceTxt.contains("2 nm")?correctAnswers[2]:sourceTxt.contains("0.2 mm")?correctAnswers[4]:correctAnswers[3]));
                        source.setText(Html.fromHtml(destinationTxt.contains("12 cm")?correctAnswers[0]:destinationTxt.contains("23 mm")?correctAnswers[1]
                                :destinationTxt.contains("2 nm")?correctAnswers[2]:destinationTxt.contains("0.2 mm")?correctAnswers[4]:correctAnswers[3]));
                        break;
                    }else{
                        break;
                    }

                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Adds a circle view to parentView and returns it. startPoint is the centre, and it goes
     * through ResourceUtil's conversions with the radius in onDraw.
     */
    public DrawComponents createCircle(Context ctx, RelativeLayout parentView, int color, int[] startPoint, int
            radius, int alpha, int stroke, boolean isFill) {
        DrawComponents circle = new DrawComponents(ctx, color, startPoint, radius, alpha, stroke, isFill, "circle");
        parentView.addView(circle);
        return circle;
    }

    @Override
    public void onClick(View v) {
        // Each branch compares against a box's first child, the view that got this listener in the
        // constructor.
        if(v==boxLay[0].getChildAt(0)){
            ResourceUtil.requestStateX(1);
        }else if(v==boxLay[2].getChildAt(0)){
            ResourceUtil.requestStateW(2);
        }else if(v==boxLay[3].getChildAt(0)){
            ResourceUtil.requestStateW(4);
        }else if(v==boxLay[4].getChildAt(0)){
            ResourceUtil.requestStateW(5);
        }

    }

    public class DrawComponents extends View {
        public Paint circlePaint;
        public int[] arcStartPt;
        public int radius;
        public String type;

        /**
         * alpha is applied only to filled paint and stroke width only to outlined paint. type
         * decides what onDraw draws, and only "circle" draws anything.
         */
        public DrawComponents(Context ctx, int color, int[] startPt, int radius, int alpha, int stroke, boolean filled, String name) {
            super(ctx);
            circlePaint = new Paint();
            circlePaint.setColor(color);
            circlePaint.setAntiAlias(true);
            type = name;
            arcStartPt = startPt;
            this.radius = radius;
            if(filled) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setAlpha(alpha);
            } else {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(stroke));
            }
            arcStartPt = startPt;
            this.radius = radius;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if(type.equals("circle")) {
                canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]),
                        ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
            }
        }

    }

    /**
     * When the clip completes, each row fades from 0 to 1 while rising from getPixelsForDpX(50)
     * below to its place over 300 ms, staggered by 100 ms each. Row 4 starts at 400 ms and ends at
     * 700 ms. The final true keeps the rows drawn at their end state.
     */
    public void playAudio(String fileNm){
		ResourceUtil.playAudio(fileNm,new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				for(int i=0; i<rowsId.length;i++){
		            Animations.transFadeView(rows[i], 0f, 1f, 0, ResourceUtil.getPixelsForDpX(50), 0, 0, 300, (i * 100), true);
				}				
			}
		});
	}

}
