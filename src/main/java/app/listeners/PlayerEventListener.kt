/*
 * Closes out the tutorial video activity with a result based on the ExoPlayer callbacks it
 * receives. A playback error cancels the activity and removes its task. The first time the player
 * becomes ready it records success and clears the shared pending flag. The caller owns that flag
 * and passes it in, so the caller can also see whether success has been reported. All other
 * callbacks are left empty.
 */
package app.listeners

import android.app.Activity
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.bradenor.dalbetro.activity.TutorialExoPlayerActivity
import kotlin.jvm.internal.Ref

class PlayerEventListener(@JvmField val activity: TutorialExoPlayerActivity, @JvmField val resultPending: Ref.BooleanRef) : Player.EventListener {
	override fun onPlayerError(error: ExoPlaybackException) {
		
		// The result is set before finishing so it is the value delivered when the activity
		// closes; finishAndRemoveTask also drops the task from recents.
		activity.setResult(Activity.RESULT_CANCELED)
		activity.finishAndRemoveTask()
		
	}
	
	override fun onSeekProcessed() {}
	
	override fun onTracksChanged(oldTrackGroups: TrackGroupArray, newTrackGroups: TrackSelectionArray) {}
	
	override fun onPositionDiscontinuity(mode: Int) {}
	
	override fun onLoadingChanged(isLoading: Boolean) {}
	
	override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
	
	override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
		
	}
	
	override fun onShuffleModeEnabledChanged(playWhenReady: Boolean) {}
	
	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
		
		// 3 is the player's ready state; report success only once
		if (playbackState == 3 && resultPending.element) {
			
			activity.setResult(Activity.RESULT_OK)
			// Clearing the shared flag stops later returns to the ready state, for example after a
			// seek or rebuffer, from setting the result again.
			resultPending.element = false
			
		}
		
	}
	
	override fun onRepeatModeChanged(repeatMode: Int) {}
	
}
