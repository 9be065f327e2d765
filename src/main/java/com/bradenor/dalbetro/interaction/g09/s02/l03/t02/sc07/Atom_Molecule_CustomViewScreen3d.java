/*
 * Builds a lesson screen with three tabs, each opening a detail panel that has a close cross, plus
 * navigation boxes. The constructor wires the boxes and starts narration. The tab and cross views
 * are looked up and given click listeners only once the audio completes, so until then
 * contentBoxLay and crossBoxLay hold nulls. onClick handles box taps through ResourceUtil, then
 * opens or closes a panel by view id. Opening a panel locks every tab until a cross is tapped.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc07;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3d extends DisposableRelativeLayout implements View.OnClickListener{

  public Context ctx;
  public MediaPlayer mp;
  public RelativeLayout []contentBoxLay;
  public ImageView []crossBoxLay;
  public RelativeLayout rootContainer;
  public RelativeLayout[] boxLay;
  public int [] boxId = {R.id.box1,R.id.box2,R.id.box3,R.id.box4,R.id.box5};
  public int [] contentBoxId = {R.id.tab1,R.id.tab2,R.id.tab3};
  public int [] crossBoxId= {R.id.cross1,R.id.cross2,R.id.cross3};
  public Atom_Molecule_CustomViewScreen3d(Context context) {
    super(context);
    this.ctx=context;
    LayoutInflater inf = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootContainer = (RelativeLayout) inf.inflate(R.layout.cbse_g09_s02_l03_t05_sc03d, null);
    addView(rootContainer);
    
    boxLay = new RelativeLayout[boxId.length];
    for (int i = 0; i < boxId.length; i++) {
      boxLay[i]=(RelativeLayout) findViewById(boxId[i]);
      // Box 3 gets no background or listener, so onClick has no branch for it.
      if(i!=3){
        boxLay[i].getChildAt(0).setBackground(
                            ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0f));
        boxLay[i].getChildAt(0).setOnClickListener(this);
      }
    }
    
    contentBoxLay = new RelativeLayout[contentBoxId.length];
    crossBoxLay = new ImageView[crossBoxId.length];
    playAudio("cbse_g09_s02_l03_5_3_18");

    ResourceUtil.forceGcAndNotify();
  }

  @Override
  public void onClick(View v) {
    if(v==boxLay[0].getChildAt(0)){
       ResourceUtil.requestStateX(5);
    }
    else if(v==boxLay[1].getChildAt(0)){
       ResourceUtil.requestStateW(-4);
   }
   else if(v==boxLay[2].getChildAt(0)){
       ResourceUtil.requestStateW(-2);
   }
   else if(v==boxLay[4].getChildAt(0)){
       ResourceUtil.requestStateW(1);
   }
   
   // Both arrays have length 3, so crossBoxLay.length also bounds contentBoxLay. The null check
   // covers box clicks made before the audio finished.
   for (int i = 0; i < crossBoxLay.length; i++) {
     if(contentBoxLay[i]!=null)
       contentBoxLay[i].setClickable(false);
   }
   clearAnimation();
   switch (v.getId()) {
   // Opening stretches the cross and detail horizontally from scale 0 to 1 while they fade in over
   // 300 ms. tab1 and tab2 pivot on the left edge (0.0f) and tab3 on the right (1f).
   case R.id.tab1:
     ViewHelper.setVisibilityAndChildVisibility(crossBoxLay[0], View.VISIBLE,this, R.id.detail1, View.VISIBLE);
     Animations.scaleFade( crossBoxLay[0], 0f, 1, 1f, 1f, 0.0f, 0.5f, 0, 1,300,0);
     Animations.scaleFade( findViewById(R.id.detail1), 0f, 1, 1f, 1f, 0.0f, 0.5f, 0, 1,300,0);
     break;
     
   case R.id.tab2:
     ViewHelper.setVisibilityAndChildVisibility(crossBoxLay[1],View.VISIBLE,this, R.id.detail2, View.VISIBLE);
     Animations.scaleFade( crossBoxLay[1], 0f, 1, 1f, 1f, 0.0f, 0.5f, 0, 1,300,0);
     Animations.scaleFade( findViewById(R.id.detail2), 0f, 1, 1f, 1f, 0.0f, 0.5f, 0, 1,300,0);
     break;
     
   case R.id.tab3:
     ViewHelper.setVisibilityAndChildVisibility(crossBoxLay[2],View.VISIBLE,this, R.id.detail3, View.VISIBLE);
     Animations.scaleFade( crossBoxLay[2], 0f, 1, 1f, 1f, 1f, 0.5f, 0, 1,300,0);
     Animations.scaleFade( findViewById(R.id.detail3), 0f, 1, 1f, 1f, 1f, 0.5f, 0, 1,300,0);
     break;
     
   // Closing runs the same tween backwards in 100 ms and then makes all tabs clickable again. No
   // null check is needed, because crosses receive listeners in the same callback that fills
   // contentBoxLay.
   case R.id.cross1:
     ViewHelper.setVisibilityAndChildVisibility(crossBoxLay[0], View.INVISIBLE,this, R.id.detail1,View.INVISIBLE);
     Animations.scaleFade( crossBoxLay[0], 1f, 0, 1f, 1f, 0.0f, 0.5f, 1, 0,100,0);
     Animations.scaleFade( findViewById(R.id.detail1), 1f, 0, 1f, 1f, 0.0f, 0.5f, 1, 0,100,0);
     for (int i = 0; i < crossBoxLay.length; i++) 
      contentBoxLay[i].setClickable(true);
     break;
     
   case R.id.cross2:
     ViewHelper.setVisibilityAndChildVisibility(crossBoxLay[1], View.INVISIBLE,this, R.id.detail2, View.INVISIBLE);
     Animations.scaleFade( crossBoxLay[1], 1f, 0, 1f, 1f, 0.0f, 0.5f, 1, 0,100,0);
     Animations.scaleFade( findViewById(R.id.detail2), 1f, 0, 1f, 1f, 0.0f, 0.5f, 1, 0,100,0);
     for (int i = 0; i < crossBoxLay.length; i++) 
      contentBoxLay[i].setClickable(true);
     break;
     
   case R.id.cross3:
     ViewHelper.setVisibilityAndChildVisibility(crossBoxLay[2], View.INVISIBLE,this, R.id.detail3, View.INVISIBLE);
     Animations.scaleFade( crossBoxLay[2], 1f, 0, 1f, 1f, 1f, 0.5f, 1, 0,100,0);
     Animations.scaleFade( findViewById(R.id.detail3), 1f, 0, 1f, 1f, 1f, 0.5f, 1, 0,100,0);
     for (int i = 0; i < crossBoxLay.length; i++) 
      contentBoxLay[i].setClickable(true);
     break;
     
   default:
     break;
   }
  }
  
  /**
   * The completion listener is the only place tabs and crosses receive listeners, so if it never
   * fires they stay unresponsive.
   */
  public void playAudio(String audId)
  {
    ResourceUtil.playAudio(audId, new MediaPlayer.OnCompletionListener() {
      
      @Override
      public void onCompletion(MediaPlayer mp) {
        // tabs and close buttons become clickable only once the audio has finished
        for (int i = 0; i < contentBoxId.length; i++) {
          contentBoxLay[i] = (RelativeLayout) findViewById(contentBoxId[i]);
          contentBoxLay[i].setOnClickListener(Atom_Molecule_CustomViewScreen3d.this);
          crossBoxLay[i] = (ImageView) findViewById(crossBoxId[i]);
          crossBoxLay[i].setOnClickListener( Atom_Molecule_CustomViewScreen3d.this);
        }
        
      }
    });
  }
}
