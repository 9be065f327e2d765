package app.listeners

import android.app.Activity
import c.f.b.b.D
import c.f.b.b.k.h_2
import c.f.b.b.t
import c.f.b.b.v
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.bradenor.dalbetro.activity.TutorialExoPlayerActivity
import kotlin.jvm.internal.Ref

/**
 * resultPending is shared with the caller; it is cleared after the first ready state, so later
 * ready states leave the result alone.
 */
class PlayerEventListener(@JvmField val activity: TutorialExoPlayerActivity, @JvmField val resultPending: Ref.BooleanRef) : v.b_2 {
	/**
	 * Any playback error overrides an earlier RESULT_OK with RESULT_CANCELED and closes the task.
	 */
	override fun a(error: ExoPlaybackException) {
		
		activity.setResult(Activity.RESULT_CANCELED)
		activity.finishAndRemoveTask()
		
	}
	
	override fun a() {}
	
	override fun a(oldTrackGroups: TrackGroupArray, newTrackGroups: h_2) {}
	
	override fun a(mode: Int) {}
	
	override fun b(isLoading: Boolean) {}
	
	override fun a(playbackParameters: t) {}
	
	override fun a(timeline: D, manifest: Any?, reason: Int) {
		
	}
	
	override fun a(playWhenReady: Boolean) {}
	
	override fun a(playWhenReady: Boolean, playbackState: Int) {
		
		// 3 is the player's ready state; report success only once
		if (playbackState == 3 && resultPending.element) {
			
			activity.setResult(Activity.RESULT_OK)
			// Cleared so that returning to ready after buffering does not set the result again.
			resultPending.element = false
			
		}
		
	}
	
	override fun onRepeatModeChanged(repeatMode: Int) {}
	
}
