/*
 * Draws a libGDX scene of a sphere model spinning slowly about Z under a perspective camera, with
 * two captions of two lines each drawn over it through an orthographic sprite batch. create()
 * builds cameras, lights, the model, batches, font and music, and records the start time. Each
 * render() derives caption phases from the time elapsed since then, draws the sphere, and then
 * slides captions upward a fixed step per frame until they reach their targets. A screen-destroy
 * listener stops the music, and dispose() frees the model, batches, music, font and sprite batch.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc01;

import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.badlogic.gdx.math.Vector3;

public class RotateUniverse implements ApplicationListener {
  
    public PerspectiveCamera pcam;
    public OrthographicCamera cam;
    
    public Model model, spaceModel;
    public ModelInstance  space, ground;
    public ModelBatch modelBatch,modelBatch1;
    public Environment environment,environment1;
    public CameraInputController camController;
    
    /**
     * Applied once per frame as rotSpeed*360 degrees, so 0.0005 turns the sphere 0.18 degrees per
     * frame, which is 10.8 degrees per second at 60 frames per second; the speed therefore follows
     * the frame rate.
     */
    public Float rotSpeed=0.0005f;
    
    //sprite fields
    public SpriteBatch batch;
    public BitmapFont font;
    public Music music;
    
    
    public long timeStamp=0;
    public boolean toggle=true;
    public int visibleCount=0;
    public float moonangle=20;
    
    
    //Text fields
    public long firstTextDelay=3500;
    /**
     * Phases counted from timeStamp: the first caption shows at 3500 ms, starts sliding at
     * 3500+8800=12300 ms, and the second caption starts at 12300+100=12400 ms.
     */
    public long firstTextMoveDelay=8800;
    public long secTextShow=100;
    
    /**
     * render() only ever sets these to true, except that firstTextFlag is cleared once the first
     * caption moves.
     */
    public boolean firstTextFlag,firstTextMove,secTextFlag;
    
    /**
     * Caption baselines in the 550-high orthographic space; each step adds 10 while below its
     * limit, so pos1 stops at 390, pos2 at 364, pos3 at 234 and pos4 at 210.
     */
    public int pos1=280,pos2=254,pos4=130,pos3=104;
    
    
    public OrthographicCamera camt;
    
      @Override
      public void create() {
    	  
    	  
    	  // environment1 is full white ambient light; environment is dimmer ambient plus a point
    	  // light at the origin with intensity 100.
    	  environment1 = new Environment();
          environment1.set(new ColorAttribute(ColorAttribute.AmbientLight, 1f, 1f, 1f, 1f));

          environment = new Environment();
          environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.4f, 0.4f, 0.4f, 1f));
          environment.add(new PointLight().set(0.8f, 0.8f, 0.8f, 0f, 0f, 0f, 100));
          
          
          // init cams
          cam=new OrthographicCamera(1024,550);
          // Centering a 1024x550 viewport here makes world coordinates run 0..1024 by 0..550, the
          // space that the caption x and y values in render() use.
          cam.position.set(512,275, 0);
          batch= ViewHelper.updateCameraAndCreateBatch(cam);
          
          
          // 67 degree field of view, placed at z=-30 looking at the origin; the sphere must lie
          // between near 5 and far 300 to be drawn.
          pcam = new PerspectiveCamera(67, 960, 540);
          pcam.position.set(0f, 0f, -30f);
          pcam.lookAt(0,0,0);
          pcam.near = 5f;
          pcam.far = 300f;
          pcam.update();
          
          
         // load music
          music= Gdx.audio.newMusic(ResourceUtil
  				.getAudioFileHandle("cbse_g08_s02_l17_t01_f01"));
          
          //load sphere model
          ObjLoader objloader = new ObjLoader();       
            spaceModel = objloader.loadModel(Gdx.files.internal("usingmaterials/" + "spacesphere.obj"));
   		    space= new ModelInstance(spaceModel, null, (String[]) null);
          
          // Null arguments make ModelBatch use its default render context, shader provider and
          // sorter.
          modelBatch = new ModelBatch(null, null, null);
          modelBatch1 = new ModelBatch(null, null, null);
          
          // All caption timing in render() is measured from this moment.
          timeStamp=System.currentTimeMillis();
  	   	    
  	     loadFont();
  	     
  	   ResourceUtil.forceGcAndNotify();
	   ResourceUtil.playMusic(music, "cbse_g08_s02_l17_t01_f01");
	   // Stops and releases audio when the host screen is destroyed, which may happen before
	   // dispose() runs.
	   ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
		@Override
		public void onScreenDestroy() {
			music.stop();
			ResourceUtil.releaseMediaPlayer();
		}
			});
      }
      
      /**
       * The generator is needed only to rasterise the font, so it is disposed right after; linear
       * filtering smooths the glyph texture when scaled.
       */
      private void loadFont(){
  		  		  
  		          FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
  		          FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
  		          parameter.size = 26;
  		          font = generator.generateFont(parameter);
  		          font.setColor(0, .81960785f, .8862745f, 1);
  		          font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
  		          generator.dispose();
  	}


	@Override
      public void dispose() {
          spaceModel.dispose();
          modelBatch.dispose();
          modelBatch1.dispose();
          music.dispose();
          font.dispose();
          batch.dispose();
          
      }

      @Override
      public void pause() {
      }

      @Override
      public void render() {
    	  // advance the text phases by the time elapsed since create()
    	  if(timeStamp+firstTextDelay+firstTextMoveDelay+secTextShow<System.currentTimeMillis()){
    		  secTextFlag=true;
    		  firstTextMove=true;
    	  }else if(timeStamp+firstTextDelay+firstTextMoveDelay<System.currentTimeMillis()){    		  
    		  firstTextMove=true;
    	  }else if(timeStamp+firstTextDelay<System.currentTimeMillis()){

    		  firstTextFlag=true;
    	  }
    	  
    	  cam.update();
    	  pcam.update();
          Gdx.gl.glClearColor(1f, 1f, 1f, 1);
          Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT
                  | GL20.GL_DEPTH_BUFFER_BIT);

          modelBatch1.begin(pcam);
          modelBatch1.render(space);
          // The rotation is applied after drawing, so it shows from the next frame.
          space.transform.rotate(Vector3.Z, rotSpeed*360);
          
          
          modelBatch1.end();
               
          batch.setProjectionMatrix(cam.combined);
 		 batch.begin();
 		 // Before 3500 ms neither flag is set, so this branch runs but draws nothing; between 3500
 		 // and 12300 ms the else branch draws the first caption still; after that it slides.
 		 if (!firstTextFlag || firstTextMove){
 			 
 		        if(firstTextMove){
 		        	// Clearing this keeps the condition above true through firstTextMove alone.
 		        	firstTextFlag=false;
 		        	if(pos1<386)
 		        	pos1=pos1+=10;
 					if(pos2<360)
 					pos2=pos2+=10;	        			
 					Gdx.app.log("tessa", "first text");
 		        	 font.draw(batch, "Universe is a huge expanse of planets, stars, other forms of ", 180f, pos1);
 		 	          font.draw(batch, " matter and expanses of empty space.", 280f, pos2);
 		        }
 		        

			 }else{
				 font.draw(batch, "Universe is a huge expanse of planets, stars, other forms of ", 180f, pos1);
		          font.draw(batch, " matter and expanses of empty space.", 280f, pos2);
			 }

 		 // Starts 100 ms after the first caption begins sliding and rises 10 units per frame to
 		 // its limits.
 		 if (secTextFlag){
 			Gdx.app.log("tessa", "sec text");
 			 if(pos3<230)
  			pos3=pos3+=10;
          if(pos4<204)
  			pos4=pos4+=10;	        			
           font.draw(batch, "Stars, planets, moons and other similar entities in the  ", 210f, pos3);
           font.draw(batch, " Universe are known as Celestial objects.", 290f, pos4);
  		  }
		          
 		 batch.end();
 		 
 		 // One-shot request: the flag is reset at once, and the screenshot is posted to run on the
 		 // render thread after this frame, storing the bitmap in cachedBitmap.
 		 if(ResourceUtil.speechEnabled){ 			
			 ResourceUtil.speechEnabled=false;
			 Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap=ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		 }
 		          
      }
      
      
      @Override
      public void resize(final int width, final int height) {
      }

      @Override
      public void resume() {
      }
  }
