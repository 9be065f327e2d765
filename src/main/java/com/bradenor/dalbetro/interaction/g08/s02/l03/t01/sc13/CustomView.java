/*
 * Runs a matching screen with five cards (polyester, acrylic, nylon, cotton, rayon), a video icon
 * for each, five drop borders and one shared video player, all driven by narration clips. The
 * constructor inflates the layout, starts the intro clip and wires the listeners. It also posts a
 * self-repeating runnable that brings the screen in over nine steps. Icon and card touches do
 * nothing until a clip completes and sets ActiveState. Tapping an icon plays that card's video and
 * marks the card as seen, and tapping the video closes it and sets videoFlag. A seen card can then
 * be dragged: onTouch stores its number in flagvalue, and onDrag accepts it only on the border
 * with the same number, and the fifth accepted drop shows the closing text and chains two more
 * clips.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc13;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener {

    public ImageView polyVidIcon;
    public ImageView nylonVidIcon;
    public ImageView rayonVidIcon;
    public ImageView acryVidIcon;
    public ImageView cottonVidIcon;
    public RelativeLayout rightView;
    public RelativeLayout leftView;
    public RelativeLayout polyester;
    public RelativeLayout rayon;
    public RelativeLayout acrylic;
    public RelativeLayout nylon;
    public RelativeLayout cotton;
    public RelativeLayout polyesterDrop;
    public RelativeLayout rayonDrop;
    public RelativeLayout nylonDrop;
    public RelativeLayout cottonDrop;
    public RelativeLayout acrylicDrop;
    public DragWeight drag;
    public TextView polyBorder;
    public TextView acryBorder;
    public TextView rayonBorder;
    public TextView nylonBorder;
    public TextView cottonBorder;
    /**
     * Each is set when that card's video icon is tapped and its clip starts, and a card can be
     * dragged only once its own flag is true; nothing in this class clears them.
     */
    public boolean polyFlag;
    public boolean nylonFlag;
    public boolean rayonFlag;
    public boolean acryFlag;
    public boolean cottonFlag;
    public TextView polyText;
    public TextView acryText;
    public TextView nylonText;
    public TextView cottonText;
    public TextView rayonText;
    /**
     * Becomes true the first time an open video is closed by a tap and stays true. After that, a
     * card is unlocked as soon as its icon is tapped.
     */
    public boolean videoFlag;
    public Thread animationThread;
    public RelativeLayout rootContainer;
    public Context context;
    public Runnable audioThread = null;
    public Thread auxThread = null;
    public LinearLayout right1;
    public VideoView videoView;
    public TextView dragText;
    public TextView meltText;
    public TextView notMeltText;
    /**
     * Next intro step for animationThread, counting from 1; the runnable stops once it passes 9.
     */
    public int index = 1;
    public LayoutInflater mInflater;
    public ViewAnimation viewAnimation;
    public int touch = 0;
    /**
     * Number of the card last touched while draggable: 1 polyester, 2 acrylic, 3 nylon, 4 cotton,
     * 5 rayon. onDrag compares it with the border that receives the drop.
     */
    public int flagvalue = 0;
    /**
     * Count of accepted drops; playAndHide ends the activity when it reaches 5.
     */
    public int dragValue = 0;
    /**
     * True while no video is showing. Icon taps require it and clear it, and a tap on the video
     * view sets it back.
     */
    public boolean videoClick = true;
    /**
     * False until a clip completes, so icon and card touches are ignored while the intro narration
     * plays.
     */
    public boolean ActiveState = false;
    /**
     * Set on the fifth accepted drop so that the next clip completion queues the final clip, once.
     */
    public boolean thirdAudio;
    public TextView wellDone;


    /**
     * Every view lookup must finish before the listeners and the animation runnable are set up,
     * because both use these fields.
     */
    public CustomView(Context context){

        super(context);
        animationThread = null;
        this.context = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent and then attached, so every findViewById below searches this
        // tree.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc13, null);
        addView(rootContainer);
        // Starts the intro narration; its completion is what first sets ActiveState and unlocks
        // touches.
        setAudioHandler("cbse_g08_s02_l03_t01_f13");
        context.getResources().getDisplayMetrics();
        polyVidIcon = (ImageView) rootContainer.findViewById(R.id.polyesterVideo);
        nylonVidIcon = (ImageView) rootContainer.findViewById(R.id.nylonVideo);
        rayonVidIcon = (ImageView) rootContainer.findViewById(R.id.rayonVideo);
        acryVidIcon = (ImageView) rootContainer.findViewById(R.id.acrylicVideo);
        cottonVidIcon = (ImageView) rootContainer.findViewById(R.id.cottonVideo);
        videoView = (VideoView) findViewById(R.id.video);
        polyText = (TextView) rootContainer.findViewById(R.id.polyText);
        acryText = (TextView) rootContainer.findViewById(R.id.acryText);
        nylonText = (TextView) rootContainer.findViewById(R.id.nylonText);
        cottonText = (TextView) rootContainer.findViewById(R.id.cottonText);
        rayonText = (TextView) rootContainer.findViewById(R.id.rayonText);
        dragText = (TextView) rootContainer.findViewById(R.id.dragText);
        meltText = (TextView) rootContainer.findViewById(R.id.meltText);
        notMeltText = (TextView) rootContainer.findViewById(R.id.notmeltText);
        polyBorder = (TextView) rootContainer.findViewById(R.id.polyBorder);
        acryBorder = (TextView) rootContainer.findViewById(R.id.acryBorder);
        rayonBorder = (TextView) rootContainer.findViewById(R.id.rayonBorder);
        nylonBorder = (TextView) rootContainer.findViewById(R.id.nylonBorder);
        cottonBorder = (TextView) rootContainer.findViewById(R.id.cottonBorder);
        wellDone = (TextView) rootContainer.findViewById(R.id.wellDoneText);

        rightView = (RelativeLayout) rootContainer.findViewById(R.id.rightView1);
        leftView = (RelativeLayout) rootContainer.findViewById(R.id.leftView2);
        right1 = (LinearLayout) rootContainer.findViewById(R.id.right1);
        polyester = (RelativeLayout) rootContainer.findViewById(R.id.polyester);
        rayon = (RelativeLayout) rootContainer.findViewById(R.id.rayon);
        nylon = (RelativeLayout) rootContainer.findViewById(R.id.nylon);
        cotton = (RelativeLayout) rootContainer.findViewById(R.id.cotton);
        acrylic = (RelativeLayout) rootContainer.findViewById(R.id.acrylic);

        polyesterDrop = (RelativeLayout) rootContainer.findViewById(R.id.polyesterDrop);
        rayonDrop = (RelativeLayout) rootContainer.findViewById(R.id.rayonDrop);
        nylonDrop = (RelativeLayout) rootContainer.findViewById(R.id.nylonDrop);
        cottonDrop = (RelativeLayout) rootContainer.findViewById(R.id.cottonDrop);
        acrylicDrop = (RelativeLayout) rootContainer.findViewById(R.id.acrylicDrop);

        // One bitmap drawable is set as the background of all five video icons.
        BitmapDrawable thumb = new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_06_01"));
        ResourceUtil.setBackgroundCompat(polyVidIcon, thumb);
        ResourceUtil.setBackgroundCompat(nylonVidIcon, thumb);
        ResourceUtil.setBackgroundCompat(rayonVidIcon, thumb);
        ResourceUtil.setBackgroundCompat(acryVidIcon, thumb);
        ResourceUtil.setBackgroundCompat(cottonVidIcon, thumb);

        // drag does the actual card movement, and onTouch forwards events to it only for unlocked
        // cards.
        drag = new DragWeight();
        // Only the five borders take drops, and onDrag tells them apart by view id.
        polyBorder.setOnDragListener(this);
        acryBorder.setOnDragListener(this);
        rayonBorder.setOnDragListener(this);
        nylonBorder.setOnDragListener(this);
        cottonBorder.setOnDragListener(this);
        // Card touches go through onTouch, which checks ActiveState and the video flags before any
        // drag starts.
        polyester.setOnTouchListener(this);
        rayon.setOnTouchListener(this);
        nylon.setOnTouchListener(this);
        cotton.setOnTouchListener(this);
        acrylic.setOnTouchListener(this);

        polyVidIcon.setOnTouchListener(this);
        nylonVidIcon.setOnTouchListener(this);
        rayonVidIcon.setOnTouchListener(this);
        acryVidIcon.setOnTouchListener(this);
        cottonVidIcon.setOnTouchListener(this);
        viewAnimation = new ViewAnimation();
        // Plays the intro animation one step per run, re-posting itself until all steps are done
        animationThread = new Thread(new Runnable() {

            @Override
            public void run() {

                // Step 10 is the end: the runnable returns without re-posting, so the chain stops.
                // The first run comes 700 ms after construction and each later one 400 ms after
                // the previous, so step 9 runs at 700 + 8 × 400 = 3900 ms and the stop check at
                // 4300 ms.
                if(index > 9){
                    animationThread.interrupt();
                    return;
                }else if(index == 1){
                    // Step 1 animates the two side panels with mirrored 300 dp offsets, converted
                    // to pixels for the current screen.
                    viewAnimation.rightAnimation(leftView, ResourceUtil.getDpAsPixelX(-300), 0.0f, 0, 0, 500);
                    viewAnimation.rightAnimation(rightView, ResourceUtil.getDpAsPixelX(300), 0.0f, 0, 0, 500);
                }if(index ==2){
                    // Steps 2, 3 and 9 are tested by separate ifs rather than else-if. Because
                    // index holds one value per run, exactly one step still runs each time.
                    viewAnimation.rightAnimation(dragText, 0, 0, ResourceUtil.getDpAsPixelX(-100),0, 400);
                }if(index == 3){
                    // Steps 3 to 7 each bring in one card and fade in its video icon, in the order
                    // polyester, cotton, nylon, acrylic, rayon.
                    viewAnimation.rightAnimation(polyester,20,ResourceUtil.getDpAsPixelX(-100),0,0,500);
                    viewAnimation.alphaAnimation(polyVidIcon, 1);
                }else if(index == 4){
                    viewAnimation.rightAnimation(cotton,20,ResourceUtil.getDpAsPixelX(-100),0,0,500);
                    viewAnimation.alphaAnimation(cottonVidIcon, 1);
                }else if(index == 5){
                    viewAnimation.rightAnimation(nylon,20,ResourceUtil.getDpAsPixelX(-100),0,0,500);
                    viewAnimation.alphaAnimation(nylonVidIcon, 1);
                }else if(index == 6){
                    viewAnimation.rightAnimation(acrylic,20,ResourceUtil.getDpAsPixelX(-100),0,0,500);
                    viewAnimation.alphaAnimation(acryVidIcon, 1);
                }else if(index == 7){
                    viewAnimation.rightAnimation(rayon,20,ResourceUtil.getDpAsPixelX(-100),0,0,500);
                    viewAnimation.alphaAnimation(rayonVidIcon, 1);
                } else if(index == 8){
                    viewAnimation.alphaAnimation(right1, 1);
                }if(index == 9){
                    // Step 9 animates all five card labels with identical arguments, so they move
                    // together.
                    viewAnimation.rightAnimation(polyText,ResourceUtil.getDpAsPixelX(100),0,0,0,400);
                    viewAnimation.rightAnimation(acryText,ResourceUtil.getDpAsPixelX(100),0,0,0,400);
                    viewAnimation.rightAnimation(nylonText,ResourceUtil.getDpAsPixelX(100),0,0,0,400);
                    viewAnimation.rightAnimation(cottonText,ResourceUtil.getDpAsPixelX(100),0,0,0,400);
                    viewAnimation.rightAnimation(rayonText,ResourceUtil.getDpAsPixelX(100),0,0,0,400);
                }


                // Advance before re-posting so that the next run performs the following step.
                index=index+1;

                postThreadDelayed(animationThread, 400);
            }
        });
        postThreadDelayed(animationThread, 700);

        // Tapping the open video hides and stops it, unlocks dragging through videoFlag and
        // re-enables icon taps through videoClick. While no video is open it does nothing, and it
        // reports every touch as consumed.
        videoView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!videoClick) {
                    ViewHelper.newBuilder("video onclick").append(videoClick).toString();
                    videoView.setVisibility(INVISIBLE);
                    videoView.stopPlayback();
                    videoFlag = true;
                    videoClick = true;
                }
                return true;
            }
        });

        // Runs only once a clip has completed and no video is open. It marks nylon as seen, blocks
        // further icon taps until the video is closed, pauses narration and plays the nylon clip
        // in the shared videoView.
        nylonVidIcon.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(videoClick&&ActiveState){
                    ViewHelper.newBuilder("video ").append(videoClick).toString();
                    nylonFlag = true;
                    videoClick = false;
                    ResourceUtil.pauseAudio();
                    videoView.setVisibility(VISIBLE);
                    ResourceUtil.playVideo(videoView, "cbse_g08_s02_l03_t01_sc13_nylon");

                }
                return true;
            }
        });

        // Same gate and steps as the nylon icon, for polyester's flag and clip.
        polyVidIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(videoClick&&ActiveState){
                    ViewHelper.newBuilder("video ").append(videoClick).toString();
                    polyFlag = true;
                    videoClick = false;
                    ResourceUtil.pauseAudio();
                    videoView.setVisibility(VISIBLE);
                    ResourceUtil.playVideo(videoView, "cbse_g08_s02_l03_t01_sc13_polyester");

                    String s = "video2 "+videoClick;
                }
                return true;
            }
        });

        // Same gate and steps as the nylon icon, for acrylic's flag and clip.
        acryVidIcon.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(videoClick&&ActiveState){
                    ViewHelper.newBuilder("video ").append(videoClick).toString();
                    acryFlag = true;
                    videoClick = false;
                    ResourceUtil.pauseAudio();
                    videoView.setVisibility(VISIBLE);
                    ResourceUtil.playVideo(videoView, "cbse_g08_s02_l03_t01_sc13_acrylic");
                    String s = "video2 "+videoClick;
                }
                return true;
            }
        });

        // Same gate and steps as the nylon icon, for rayon's flag and clip.
        rayonVidIcon.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(videoClick&&ActiveState){
                    ViewHelper.newBuilder("video ").append(videoClick).toString();
                    rayonFlag = true;
                    videoClick = false;
                    ResourceUtil.pauseAudio();
                    videoView.setVisibility(VISIBLE);
                    ResourceUtil.playVideo(videoView, "cbse_g08_s02_l03_t01_sc13_rayon");
                    String s = "video2 "+videoClick;
                }
                return true;
            }
        });

        // Same gate and steps as the nylon icon, for cotton's flag and clip.
        cottonVidIcon.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(videoClick&&ActiveState){
                    ViewHelper.newBuilder("video ").append(videoClick).toString();
                    cottonFlag = true;
                    videoClick = false;
                    ResourceUtil.pauseAudio();
                    videoView.setVisibility(VISIBLE);
                    ResourceUtil.playVideo(videoView, "cbse_g08_s02_l03_t01_sc13_cotton");
                    String s = "video2 "+videoClick;
                }
                return true;
            }
        });
        // Releases the shared media player when the screen is destroyed.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Returns true for every event, which keeps each border registered for the drag after
     * ACTION_DRAG_STARTED so that it later receives ACTION_DROP. Other drag actions are ignored.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action){
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // A drop is accepted only when the border's number equals flagvalue. For example,
                // touching nylon sets flagvalue to 3, so a drop on nylonBorder succeeds and a drop
                // on polyBorder only plays the negative sound. An accepted drop counts toward
                // dragValue, shows the matching drop view, fades the card to 0.4 alpha and removes
                // its touch listener so it cannot be dragged again. A rejected drop leaves every
                // counter and view unchanged.
                switch (v.getId()){
                    case R.id.polyBorder:
                        if (flagvalue == 1) {
                            setAudioHandler("cbse_g08_s02_l03_positive_sfx");
                            dragValue++;
                            playAndHide(dragValue);
                            polyesterDrop.setVisibility(View.VISIBLE);
                            polyester.setOnTouchListener(null);
                            polyester.setAlpha(0.4f);
                        }else{
                            setAudioHandler("cbse_g08_s02_l03_negative_sfx");
                        }
                        break;
                    case R.id.acryBorder:
                        if(flagvalue == 2){
                            setAudioHandler("cbse_g08_s02_l03_positive_sfx");
                            dragValue++;
                            playAndHide(dragValue);
                            acrylicDrop.setVisibility(View.VISIBLE);
                            acrylic.setAlpha(0.4f);
                            acrylic.setOnTouchListener(null);
                        }else{
                            setAudioHandler("cbse_g08_s02_l03_negative_sfx");
                        }

                        break;
                    case R.id.nylonBorder:
                        if(flagvalue == 3){
                            setAudioHandler("cbse_g08_s02_l03_positive_sfx");
                            dragValue++;
                            nylonDrop.setVisibility(View.VISIBLE);
                            nylon.setAlpha(0.4f);
                            nylon.setOnTouchListener(null);
                            playAndHide(dragValue);
                        }else{
                            setAudioHandler("cbse_g08_s02_l03_negative_sfx");
                        }
                        break;
                    case R.id.cottonBorder:
                        if(flagvalue == 4){
                            setAudioHandler("cbse_g08_s02_l03_positive_sfx");
                            dragValue++;
                            playAndHide(dragValue);
                            cottonDrop.setVisibility(View.VISIBLE);
                            cotton.setAlpha(0.4f);
                            cotton.setOnTouchListener(null);
                        }else{
                            setAudioHandler("cbse_g08_s02_l03_negative_sfx");
                        }
                        break;
                    case R.id.rayonBorder:
                        if(flagvalue == 5){
                            setAudioHandler("cbse_g08_s02_l03_positive_sfx");
                            dragValue++;
                            playAndHide(dragValue);
                            rayonDrop.setVisibility(View.VISIBLE);
                            rayon.setAlpha(0.4f);
                            rayon.setOnTouchListener(null);
                        }else{
                            setAudioHandler("cbse_g08_s02_l03_negative_sfx");
                        }
                        break;
                }
                break;
            default:
                break;

        }
        return true;

    }

    /**
     * id is the accepted-drop count, and only the value 5 does anything. It hides every card, icon
     * and the drag hint and clears their animations. It then fades in wellDone, queues the closing
     * clip and sets thirdAudio, so that playAudio follows the closing clip with one more.
     */
    private void playAndHide(int id) {

        ViewHelper.concat("dragValue: ",id);
        if(id==5){
            thirdAudio = true;
            polyester.setVisibility(INVISIBLE);
            rayon.setVisibility(INVISIBLE);
            nylon.setVisibility(INVISIBLE);
            cotton.setVisibility(INVISIBLE);
            acrylic.setVisibility(INVISIBLE);
            dragText.setVisibility(INVISIBLE);

            polyVidIcon.setVisibility(INVISIBLE);
            nylonVidIcon.setVisibility(INVISIBLE);
            rayonVidIcon.setVisibility(INVISIBLE);
            acryVidIcon.setVisibility(INVISIBLE);
            cottonVidIcon.setVisibility(INVISIBLE);
            polyVidIcon.clearAnimation();
            nylonVidIcon.clearAnimation();
            rayonVidIcon.clearAnimation();
            acryVidIcon.clearAnimation();
            cottonVidIcon.clearAnimation();
            polyester.clearAnimation();
            rayon.clearAnimation();
            nylon.clearAnimation();
            cotton.clearAnimation();
            acrylic.clearAnimation();
            dragText.clearAnimation();
            wellDone.setVisibility(VISIBLE);
            viewAnimation.alphaAnimation(wellDone,1);
            setAudioHandler("cbse_g08_s02_l03_t01_f13b");
        }
    }

    /**
     * Forwards a card touch to drag only while ActiveState is true and the card is unlocked,
     * meaning its own flag and videoFlag are both set. It first records the card's number in
     * flagvalue for onDrag.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(ActiveState){
            switch (v.getId()){
                case R.id.polyester:
                    if(polyFlag&&videoFlag){
                        flagvalue = 1;
                        drag.onTouch(v, event);
                    }
                    break;
                case R.id.acrylic:
                    if(acryFlag&&videoFlag){
                        flagvalue = 2;
                        drag.onTouch(v, event);
                    }
                    break;
                case R.id.nylon:
                    if(nylonFlag&&videoFlag){
                        flagvalue = 3;
                        drag.onTouch(v, event);
                    }
                    break;
                case R.id.cotton:
                    if(cottonFlag&&videoFlag){
                        flagvalue = 4;
                        drag.onTouch(v, event);
                    }
                    break;
                case R.id.rayon:
                    if(rayonFlag&&videoFlag){
                        flagvalue = 5;
                        drag.onTouch(v, event);
                    }
                    break;
            }
        }
        // Returns false, so this listener never reports the touch as consumed.
        return false;
    }

    /**
     * Starts the clip as soon as its player is prepared. On completion it sets ActiveState, which
     * is how the first narration unlocks touches. If thirdAudio is set, it clears the flag and
     * queues the final clip, so that clip plays only once. It then releases the finished player.
     */
    public void playAudio(String audioPath) {

        ResourceUtil.playAudio(audioPath,
                new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                },
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ActiveState = true;
                        if(thirdAudio){
                            thirdAudio = false;
                            setAudioHandler("cbse_g08_s02_l03_t01_f13c");
                        }
                        mp.release();
                    }
                });

    }

    /**
     * Every clip in this class goes through here. The shared player is released at call time, and
     * the new clip starts 150 ms later through a posted runnable.
     */
    public void setAudioHandler(final String speech) {
        ResourceUtil.releaseMediaPlayer();
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                playAudio(speech);

            }
        }, 150);
    }

}
