/*
 * Grabs the current libgdx framebuffer, turns it upright, writes it as a PNG into an msdata folder
 * under external storage and reads that file back as an ARGB_8888 Android bitmap.
 */
package app.platform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.ByteArrayOutputStream;

public class ScreenshotSaver {

    /**
     * Capture libgdx screen, save it to a file and decode it back into a bitmap.
     *
     * @return the captured bitmap, or null if capturing failed
     */
    public static Bitmap saveMarkSharkScreenshot() {
        Bitmap libgdxScreenShot = null;
        try {
            String mPath = Gdx.files.getExternalStoragePath().toString()+"/msdata/";
            FileHandle fh = new FileHandle(mPath+"MarkSharkscreenshots.png");

            // Any earlier capture is removed first so the new PNG replaces it.
            if(fh.exists()){

                fh.delete();


        }Gdx.app.log("Gdx.files.getStoragePath()",""+fh.exists());

            final int width = Gdx.graphics.getWidth();
            final int height = Gdx.graphics.getHeight();
            Pixmap pixmap = null;
            // Reads raw RGBA bytes from the GL framebuffer, so this has to run on the libgdx
            // render thread where the GL context is current.
            pixmap = com.badlogic.gdx.utils.ScreenUtils.getFrameBufferPixmap(0, 0, width, height);


            java.nio.ByteBuffer pixels = pixmap.getPixels();
            // Four bytes per pixel; for an 800-pixel-wide screen each row is 3200 bytes.
            byte[] lines = new byte[width * height * 4];
            int numBytes = width * 4;
            // Flip the rows vertically
            for (int i = 0; i < height; i++) {
                // Row i of the copy comes from row height-1-i, because the framebuffer's first row
                // is the bottom of the screen.
                pixels.position((height - i - 1) * numBytes);
                pixels.get(lines, i * numBytes, numBytes);
            }
            // clear resets the position to zero, so put writes the flipped rows over the whole
            // buffer.
            pixels.clear();
            pixels.put(lines);

            pixels = pixmap.getPixels();
            PixmapIO.writePNG(fh, pixmap);
            pixmap.dispose();
            System.out.println(fh.toString());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            libgdxScreenShot = BitmapFactory.decodeFile(mPath+"MarkSharkscreenshots.png",options);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            libgdxScreenShot.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.toByteArray();

            String label = "MarkSharkscreenshots" + libgdxScreenShot;

        } catch (Exception e) {

            // Failures are only logged; the result stays null unless decoding already succeeded.
            Gdx.app.log("Gdx.files.getStoragePath()__","error");
        }

        return libgdxScreenShot;

    }
}
