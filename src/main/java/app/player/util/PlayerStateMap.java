/*
 * Gives ENDED, PAUSED and PLAYING the case numbers 1, 2 and 3 for switching on the player state;
 * every other state keeps 0.
 */
package app.player.util;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

// Case indices of PlayerState values for switch statements on the player state.
public class PlayerStateMap {
    /**
     * Sized by the enum's constant count so any ordinal indexes it; UNSTARTED, for one, keeps 0
     * here and lands in a switch's default branch.
     */
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState = new int[PlayerConstants.PlayerState.values().length];

    static {
        // A separate try per slot means a constant missing from the enum at run time leaves only
        // that slot at 0 instead of failing class setup.
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
