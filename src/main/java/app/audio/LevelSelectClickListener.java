/*
 * Handles a click on a tab image. Once the audio sequence is off, it hides the tap hint, stops any
 * playing track and selects the tab numbered by the image's name.
 */
package app.audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LevelSelectClickListener extends ClickListener {
    public final Image image;
    public final SpeedDistanceScreen screen;

    public LevelSelectClickListener(Image self, SpeedDistanceScreen screen, Image completionTrigger) {
        this.image = self;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clicks do nothing while audioEnabled is true.
        if (screen.audioEnabled) return;
        if (screen.getTap().isVisible()) {
            screen.getTap().setVisible(false);
        }
        Iterator<Music> it = screen.getAssets().musics.iterator();
        while (it.hasNext()) {
            Music music = it.next();
            if (music.isPlaying()) music.stop();
        }
        String n = image.getName();
        Intrinsics.checkExpressionValueIsNotNull(n, "image.name");
        // The image name must be an integer string such as "2"; any other name throws
        // NumberFormatException here.
        int index = Integer.parseInt(n);
        screen.selectTab(index);
    }
}
