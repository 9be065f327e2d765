/*
 * Configures the landscape game: it opens on a LoadingScreen, offers one mdpi resolution of 959 by
 * 539, and turns ScreenEnum values into new screen objects. Each construction sets the static
 * Gamescreen.firstTime flag. On dispose it releases the current Gamescreen's physics world, then
 * the sprite textures, puff frames, fonts and music held in Assets.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class PhysicsGame extends Game<PhysicsGame> {
    @Override
    public Screen<PhysicsGame> getStartScreen() {
        return new LoadingScreen( this );
    }

    @Override
    public boolean isLandScape() {
        return true;
    }

    @Override
    public ResolutionFileResolver.Resolution[] getResolutions() {
        return new ResolutionFileResolver.Resolution[]{
                new ResolutionFileResolver.Resolution( 959, 539, "mdpi" )
        };
    }
    /**
     * Each call builds a new screen object, so no screen instance is reused between switches.
     */
    public enum ScreenEnum implements Screen.ScreenEnumInterface<PhysicsGame, ScreenEnum> {
        GAMESCREEN, LOADINGSCREEN;
        @Override
        public Screen<PhysicsGame> setScreen(ScreenEnum screenEnum, PhysicsGame game) {
            switch ( screenEnum ) {
                case GAMESCREEN:
                    return new Gamescreen( game );
                case LOADINGSCREEN:
                    return new LoadingScreen(game);
            }
            // Both constants return above, so no current value reaches this line; a null
            // screenEnum throws from the switch first.
            return null;
        }
    }

    public PhysicsGame() {
        Gamescreen.firstTime=true;
    }

    /**
     * Each visit's LoadingScreen loads Assets afresh, so this visit's are released here, all but the
     * target and countdown sprites, which HitObjectType keeps from the first visit on.
     */
    @Override
    public void dispose() {
        super.dispose();
        // The Box2D world lives on Gamescreen, so it is disposed only when that is the screen
        // showing at dispose time.
        if (screen instanceof Gamescreen)
            ((Gamescreen) screen).world.dispose();
        // Every listed field is dereferenced, so each must be loaded into Assets before dispose
        // runs, or a NullPointerException stops the cleanup partway.
        for (Sprite sprite : new Sprite[]{Assets.striker, Assets.shutter, Assets.shutterup, Assets.intro_screen_base, Assets.intro_play,
                Assets.bg, Assets.bgTemp, Assets.blank, Assets.greenAtt, Assets.remianingAttempt, Assets.blueAtt, Assets.greenAttBase,
                Assets.usedAttempts, Assets.blueAttBase, Assets.bonus_points_100_popupg, Assets.congrats_msg, Assets.final_popup_base,
                Assets.nextpage_btn_default, Assets.nextpage_btn_pressed, Assets.replay_btn_default, Assets.resume_btn_default,
                Assets.resume_btn_pressed, Assets.star1, Assets.star2, Assets.star3, Assets.try_again_msg, Assets.try_again_msg2}) {
            sprite.getTexture().dispose();
        }
        // Puff animation frames are released through their textures in the same way as the single
        // sprites.
        for (Sprite sprite : Assets.puff) {
            sprite.getTexture().dispose();
        }
        for (BitmapFont font : new BitmapFont[]{Assets.font, Assets.font1, Assets.font2, Assets.tweenFont, Assets.fontLarge, Assets.fontLarge1}) {
            font.dispose();
        }
        for (Music music : new Music[]{Assets.lost, Assets.shutter_open, Assets.Striker_missing_coin, Assets.striker_flick,
                Assets.Striker_hitting_the_coin, Assets.VO4, Assets.VO01, Assets.Game_bg, Assets.a261, Assets.popup_zoom_out,
                Assets.popup_zoom_in, Assets.Coin_entering_wrong_pocket, Assets.Coin_enterin_correct_pocket, Assets.button_tap,
                Assets.whoosh_123}) {
            music.dispose();
        }
    }
}
