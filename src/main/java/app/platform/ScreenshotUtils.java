/*
 * Captures screen images from either the libgdx framebuffer or an Android View and writes them as
 * PNG files into msdata folders. captureLibgdxScreenshot repeats the read, flip, write and decode
 * path of the framebuffer capture. It also caches the bitmap in ResourceUtil and creates an empty
 * file that screenshotFile then points to. captureView draws a measured view into a new bitmap and
 * passes it to saveBitmap, which writes it into the app's external files folder. The static
 * screenshotFile holds whichever file was set last by either path.
 */
package app.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {
    /**
     * Reassigned by both captureLibgdxScreenshot and saveBitmap, so it names the file from the
     * most recent of those calls.
     */
    public static File screenshotFile;

    public static Bitmap captureLibgdxScreenshot(){
        Bitmap libgdxScreenShot = null;
        try {
            FileHandle fh = new FileHandle(Gdx.files.getExternalStoragePath()+"/msdata/"+"_screenshotMS.png");

            if(fh.exists()){

                fh.delete();


            }Gdx.app.log("Gdx.files.getStoragePath()",""+fh.exists());

            final int width = Gdx.graphics.getWidth();
            final int height = Gdx.graphics.getHeight();
            Pixmap pixmap = null;
            pixmap = com.badlogic.gdx.utils.ScreenUtils.getFrameBufferPixmap(0, 0, width, height);
            java.nio.ByteBuffer pixels = pixmap.getPixels();
            byte[] lines = new byte[width * height * 4];
            int numBytes = width * 4;
            // Flip the rows vertically
            for (int i = 0; i < height; i++) {
                // As in the framebuffer capture, row i is taken from row height-1-i to turn the
                // bottom-up GL image upright.
                pixels.position((height - i - 1) * numBytes);
                pixels.get(lines, i * numBytes, numBytes);
            }
            pixels.clear();
            pixels.put(lines);

            pixels = pixmap.getPixels();
            PixmapIO.writePNG(fh, pixmap);
            pixmap.dispose();
            System.out.println(fh.toString());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            libgdxScreenShot = BitmapFactory.decodeFile(Gdx.files.getExternalStoragePath()+"/msdata/"+"_screenshotMS.png",options);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            libgdxScreenShot.compress(Bitmap.CompressFormat.PNG, 100, out);


            String message = "inside saveLibgdxScreenshot:  jh  "+libgdxScreenShot;
            // The bitmap is kept in the static ResourceUtil.cachedBitmap as well as being
            // returned.
            ResourceUtil.cachedBitmap = libgdxScreenShot;
            String savedMessage = "saved saveLibgdxScreenshot:  jh  "+ResourceUtil.cachedBitmap;


            String mPath = Gdx.files.getExternalStoragePath()+"/msdata/"+ "MarkSharkscreenshots.png";
            screenshotFile = new File(mPath);
            boolean b1 = screenshotFile.getParentFile().mkdirs();
            // createNewFile makes an empty file only when none exists; an existing file is left
            // unchanged.
            boolean b2 = screenshotFile.createNewFile();

        } catch (Exception e) {

            // On any failure the method still returns, with null unless the bitmap was decoded
            // before the exception.
            ViewHelper.concatValue("inside erroer:  jh  ", e);

        }
        ViewHelper.concatValue("value of libgdxScreenShot final ", libgdxScreenShot);
        return libgdxScreenShot;

}
    public static Bitmap saveBitmap (Context context, Bitmap src) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 40 here.
        src.compress(Bitmap.CompressFormat.PNG, 40, stream);

        // getExternalFilesDir can return null when shared storage is unavailable; the
        // NullPointerException then leaves this method, and captureView catches it.
        String mPath = context.getExternalFilesDir(null).toString() + "/msdata/";
        String message = "mPath" + mPath;
        screenshotFile = new File(mPath);
        boolean b1 = screenshotFile.mkdirs();

        screenshotFile = new File(ViewHelper.appendPath(new StringBuilder(), screenshotFile, "/_screenshotMS.png"));
        boolean b2 = screenshotFile.createNewFile();
        // The stream is closed in finally so a failed write does not leave the file open; src is
        // returned unchanged.
        FileOutputStream fos = new FileOutputStream(screenshotFile);
        try {
            fos.write(stream.toByteArray());
        } finally {
            fos.close();
        }

        return src;
    }

    public static Bitmap captureView(Context context, View v){
        Bitmap b = null;
        if(v!=null) {
            try {
                Bitmap.Config c = Bitmap.Config.ARGB_8888;
                // Uses the measured size, so the view must already be measured: an unmeasured view
                // gives 0 by 0, createBitmap throws, the exception is caught and null is returned.
                int w = v.getMeasuredWidth();
                int h = v.getMeasuredHeight();
                b = Bitmap.createBitmap(w, h, c);
                Canvas canvas = new Canvas(b);
                v.draw(canvas);
                // If saving fails, the drawn bitmap is still returned.
                saveBitmap(context, b);
            } catch (Exception e) {
                ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilder("Failed to capture screenshot because:"));
            }
        }
        return b;
    }

}
