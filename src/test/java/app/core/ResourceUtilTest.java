/*
 * Robolectric tests of ResourceUtil's static state. setUp points its context, root folder and
 * lesson prefix at a temporary folder. The tests cover reading lesson PNGs from disk, per-axis
 * scaling of design units set through MkWidgetUtil.findDimensionInDp, the message sent to
 * mainHandler once a screen is built, and the screen-destroy listener firing once.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bradenor.dalbetro.widget.MkWidgetUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // These fields are static, so every test sets them again. The prefix cbse_g09_s02_l13 is
        // read from the folder 09/02/13 under rootPath, as the first test relies on.
        ResourceUtil.appContext = RuntimeEnvironment.getApplication();
        ResourceUtil.rootPath = folder.getRoot().getPath();
        ResourceUtil.lessonPrefix = "cbse_g09_s02_l13";
    }

    @Test
    public void lessonImageIsReadFromTheLessonFolderAndIsNullWhenMissing() throws Exception {
        // Before the file exists, the lookup returns null rather than throwing.
        assertNull(ResourceUtil.getPngBitmap("t1_01"));

        File gfx = new File(folder.getRoot(), "09/02/13/GFX");
        assertTrue(gfx.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(gfx, "t1_01.png"));
        // A 6 by 4 PNG is written so that the width check proves the file was decoded and not just
        // found.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Bitmap bitmap = ResourceUtil.getPngBitmap("t1_01");
        assertNotNull(bitmap);
        assertEquals(6, bitmap.getWidth());
    }

    @Test
    public void designSizesScaleToTheScreenPerAxis() {
        // 1024 x 552 design units on a 2048 x 1104 px screen: two pixels per unit on both axes.
        MkWidgetUtil.findDimensionInDp(2048, 1104, 2f);
        // 512 units times 2 pixels is 1024, and 276 times 2 is 552.
        assertEquals(1024, ResourceUtil.getDpAsPixelX(512));
        assertEquals(552, ResourceUtil.getPixelsForDpX(276));
        // A wider screen stretches only the horizontal sizes.
        MkWidgetUtil.findDimensionInDp(4096, 1104, 2f);
        // Doubling the width to 4096 gives 4 pixels per horizontal unit, so 512 becomes 2048,
        // while the second call still gives 552.
        assertEquals(2048, ResourceUtil.getDpAsPixelX(512));
        assertEquals(552, ResourceUtil.getPixelsForDpX(276));
    }

    @Test
    public void builtScreenTellsTheBrowseHandler() {
        List<Message> received = new ArrayList<>();
        // The callback copies each message, because the looper recycles the original after
        // dispatch.
        ResourceUtil.mainHandler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));
        ResourceUtil.isScreenLoaded = false;

        ResourceUtil.forceGcAndNotify();
        // Idling the main looper delivers the posted message before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ResourceUtil.isScreenLoaded);
        assertEquals(1, received.size());
    }

    @Test
    public void destroyListenerRegisteredUnderAnyNameFiresOnce() {
        // A screen is destroyed inside a running libGDX application, which logs the event.
        com.badlogic.gdx.Gdx.app = new com.badlogic.gdx.backends.headless.HeadlessApplication(new com.badlogic.gdx.ApplicationAdapter() { });
        int[] calls = {0};
        ResourceUtil.setScreenListener(new ResourceUtil.OnScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                calls[0]++;
            }
        });
        // The second event must not call the listener again, which the count of 1 checks.
        ResourceUtil.onScreenDestroyEvent();
        ResourceUtil.onScreenDestroyEvent();
        // Exits the headless application so that its thread does not outlive the test.
        com.badlogic.gdx.Gdx.app.exit();
        assertEquals(1, calls[0]);
    }
}
