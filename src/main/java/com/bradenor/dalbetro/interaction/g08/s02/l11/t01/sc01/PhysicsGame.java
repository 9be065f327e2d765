package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;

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
        // With a single entry, a resolver given this list always picks the mdpi folder.
        return new ResolutionFileResolver.Resolution[]{
                new ResolutionFileResolver.Resolution( 959, 539, "mdpi" )
        };
    }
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
            // Reached only by a constant without a case above, so each new constant needs one.
            return null;
        }
    }

    public PhysicsGame() {
        // The flag is static, so each new game instance sets it again for Gamescreen.
        Gamescreen.firstTime=true;
    }
}
