/*
 * Completion listener for narration audio that re-enables every topic button of its
 * FemaleCharacteristics panel and sets each to full alpha.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.media.MediaPlayer;

public class EnableViewsOnCompletion implements MediaPlayer.OnCompletionListener{
    private final FemaleCharacteristics owner;

    EnableViewsOnCompletion(FemaleCharacteristics owner){
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.enableDisableView(-1, true, 1f);
    }
}
