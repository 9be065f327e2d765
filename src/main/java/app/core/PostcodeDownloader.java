/*
 * Runnable that downloads postcodes.json from the configured base URL. It saves it to the same
 * external-storage path that PostcodeChecker reads.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

public final class PostcodeDownloader implements Runnable {
    public final Context context;

    public PostcodeDownloader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        URL url = null;
        try {
            url = new URL(MSConstants.getBaseUrl() + "/common/postcodes.json");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        final File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + context.getPackageName() + "/files/postcode/postcode.json");

        // When the directory is missing it is only created here, and the file is left for the
        // download to create.
        if (!file.getParentFile().exists()) {

            file.getParentFile().mkdirs();

        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A malformed URL leaves url null and skips the download. I/O errors are logged, and an
        // empty file left behind by a failed download is removed.
        if (url != null) {

            try {
                // FileUtils.copyURLToFile creates any missing parent directories and overwrites
                // existing content at the destination.
                FileUtils.copyURLToFile(url, file);
            } catch (IOException e) {
                e.printStackTrace();
                if (file.length() == 0) {
                    file.delete();
                }
            }
        }

    }
}
