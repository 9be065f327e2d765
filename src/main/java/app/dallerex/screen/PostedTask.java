package app.dallerex.screen;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

/** Posted by QuizScreen.render when speech is asked for: keeps a screenshot of the quiz for it. */
public final class PostedTask {
    public static final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
        }
    };
}
