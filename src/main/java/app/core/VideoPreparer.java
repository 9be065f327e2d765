/*
 * Chooses the audio for a video once its player is prepared, then starts playback. For English it
 * plays the video's own sound. For other languages it mutes the player and looks up a narration in
 * the voice-over JSON by the video's path. It falls back to the video's own sound when no
 * narration entry exists.
 */
package app.core;

import android.media.MediaPlayer;

import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPreparer implements MediaPlayer.OnPreparedListener
    {
    	/**
    	 * Supplies the video path that serves as the narration key.
    	 */
    	public final VideoSurfaceCallback2 surfaceCallback;
    	
    	
        public VideoPreparer(VideoSurfaceCallback2 surfaceCallback)
        {
        	    	
			this.surfaceCallback = surfaceCallback;
	    	
		}

        @Override
        public void onPrepared(MediaPlayer mediaPlayer)
        {
        		// Outside English the video's own audio is muted and a localized narration is spoken when one exists
        		if(!Prefs.getInstance(ResourceUtil.appContext).getLanguage().equalsIgnoreCase("EN")) 
        		 { 
        			 
        			 mediaPlayer.setVolume(0f, 0f); 
        			 String key; 
        			 
        			 // These two paths are stored in the voice-over JSON under a "v_" prefix.
        			 // Every other path is its own key.
        			 if(surfaceCallback.path.equalsIgnoreCase("cbse_g08_s02_l12_t02_sc01")||surfaceCallback.path.equalsIgnoreCase("cbse_g08_s02_l13_t01_sc08_8a")) 
        			 
        				 key = "v_"+surfaceCallback.path; 
        			 
        			 else 
        				 
        				 key = surfaceCallback.path; 
        			 
        			 String data = ResourceUtil.readVoiceOverJson(); 
        			 JSONObject assetJson = null; 
        			 String lan_data = null; 
        			 
        			 try 
        			 { 
        				 // Unparseable voice-over data leaves assetJson null. That case is handled
        				 // like a missing entry and restores the video's sound.
        				 assetJson = new JSONObject(data); 
        				 
        			 } 
        			 
        			 catch (JSONException e) 
        			 {
        				 e.printStackTrace(); 
        			 } 
        			 
        			 if(assetJson!=null) 
        				 lan_data=assetJson.optString(key); 
        			 
        			 if(lan_data==null||lan_data.equalsIgnoreCase("")) 
        				 
        				 mediaPlayer.setVolume(1f,1f); 
        			 
        			 else 
        			 
        				 ResourceUtil.initSpeech(ResourceUtil.appContext,lan_data,null,surfaceCallback.path); 
        		 } 
        		 else 
        			 
        			 mediaPlayer.setVolume(1f, 1f);
        			
					// Playback starts in every branch, after the volume or the narration has been
					// set up.
					mediaPlayer.start();
        }
    }
