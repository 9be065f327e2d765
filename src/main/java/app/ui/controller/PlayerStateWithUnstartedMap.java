/*
 * Gives ENDED, PAUSED, PLAYING and UNSTARTED the case numbers 1 to 4 for switching on the player
 * state; any other state keeps 0 and reaches a switch's default.
 */
package app.ui.controller;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

// Case indices of PlayerState values, including UNSTARTED, for switch statements on the player state.
public class PlayerStateWithUnstartedMap {
    /**
     * One slot per enum constant, indexed by ordinal, so the case numbers do not depend on what
     * the ordinals themselves are.
     */
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState = new int[PlayerConstants.PlayerState.values().length];

    static {
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Like the other slots, filled inside its own try, so a constant missing from the enum at
        // run time leaves only its slot at 0.
        try {
            $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$player$PlayerConstants$PlayerState[PlayerConstants.PlayerState.UNSTARTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
