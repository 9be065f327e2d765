package com.bradenor.dalbetro.app;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the stand-in server, then the app from the manifest's launcher, its
 * first-run flow let run; prints the activity on screen and its visible texts and writes a
 * screenshot. Runs only when asked: mvn test -Dtest=AppStart -Dapp.start=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        assumeTrue(Boolean.getBoolean("app.start"));
        AppRunner runner = new AppRunner();
        runner.startServer();
        try {
            Class<? extends Activity> launcher = AppRunner.launcherActivity();
            runner.start(launcher, null);
            // The first-run flow ends when the launcher has handed over to the next screen.
            runner.runUntil(() -> !launcher.isInstance(runner.current), 60000);
            runner.runUntil(() -> false, 2000);
            File png = new File(System.getProperty("app.screenshot", "target/start-screen.png"));
            runner.screenshot(png);
            System.out.println("ACTIVITY: " + runner.current.getClass().getName());
            for (String text : runner.visibleTexts()) System.out.println("TEXT: " + text);
            System.out.println("SCREENSHOT: " + png.getAbsolutePath());
        } finally {
            runner.stop();
        }
    }
}
