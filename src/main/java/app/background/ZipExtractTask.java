/*
 * Extracts 7z archives on a background thread, for one of two jobs picked by taskType. Job 0
 * unpacks a lesson's password-protected archive into filesDir/msdata/CBSE/<class
 * folder>/<two-digit unit> and tracks progress in Prefs. Job 1 unpacks an unprotected archive from
 * sourcePath into unzipLocation. doInBackground returns "success" or "unsuccess". onPostExecute
 * then calls either a VisibilityCallback or a StartStopCallback, depending on that result and the
 * succeeded flag. onPreExecute sets the shared ResourceUtil.ttsPaused flag, and only the job 0
 * branch of onPostExecute clears it.
 */
package app.background;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks.StartStopCallback;
import app.core.AudioScriptConverter;
import app.core.ContextFinishListener;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.overlay.VisibilityCallback;
import app.toast.ToastHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

/**
 * Desc: To extract the Zip file in the background.
 */
@SuppressWarnings("ALL")
public class ZipExtractTask extends AsyncTask {
    public Context context;
    /**
     * Starts true. The extractor's space shortage and the assessment failure branches clear it,
     * and onPostExecute reads it for job 0. A failed copy returns false without clearing it.
     */
    public boolean succeeded = true;

    public VisibilityCallback listener;
    public Prefs prefs;
    public int lessonId;
    public String unzipPassword;
    /**
     * Set only by the lesson constructor, and only when context is non-null. extractAssessment
     * builds its target folder tree under it.
     */
    public String filesDirPath;
    public int unitNumber;

    public int taskType = 0;
    /**
     * Used only when taskType is 1, and set only by the second constructor.
     */
    public String unzipLocation = "";
    public String sourcePath = "";
    public StartStopCallback callback;

    @Override
    public Object doInBackground(Object[] params) {

        // 0 runs extractAssessment and 1 runs extractTest. Any other value does nothing and still
        // returns "success".
        switch (taskType) {
            case 0:
                return extractAssessment() ? "success" : "unsuccess";

            case 1:
                return extractTest() ? "success" : "unsuccess";
        }

        return "success";
    }

    /**
     * Places the downloaded archive at the .7z name under the pref path, builds the unit folder
     * and extracts into it. If that yields no 0 code, it extracts straight from the download path
     * instead. Returns true only when one of the two extractions returns 0.
     */
    private boolean extractAssessment() {
        int returnCode = -1;

        // Neither constructor sets prefs, so it is fetched on first use.
        if (prefs == null)
            prefs = Prefs.getInstance(context);

        // An empty pref path means no msdata folder is recorded yet. createMsDataFolder derives
        // one from the download path and stores it via setPrefPath before getPrefPath is read
        // below.
        boolean prefPathEmpty = prefs.getPrefPath().isEmpty();

        try {
            if (prefPathEmpty) {
                // Create the msdata folder and store it as the preference path
                createMsDataFolder(prefs.getDownloadPath(lessonId));
            }

            File razorFile = new File(prefs.getDownloadPath(lessonId));
            // The name is the pref path followed directly by the lesson id and ".7z"; for example,
            // lesson 12 appends "12.7z".
            String fileName7Z = prefs.getPrefPath() + lessonId + ".7z";
            File file7Z = new File(fileName7Z);

            // When a .7z copy already exists, the download file is deleted. File.delete signals
            // failure by its return value, which is ignored.
            if (file7Z.exists()) {
                try {
                    razorFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Otherwise the download is copied to the .7z name and then deleted. A failed copy
            // returns false before any folder is made or any status is written.
            if (!file7Z.exists() && razorFile.exists()) {
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        org.apache.commons.io.FileUtils.copyFile(razorFile, file7Z);
                    } else {
                        ResourceHelper.copyFile(razorFile, file7Z);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                try {
                    razorFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Each level of the folder tree is created separately if missing, and the mkdirs results
        // are not checked.
        File assessmentDirectory = new File(filesDirPath, "/msdata");

        if (!assessmentDirectory.exists()) { // create MSData folder
            assessmentDirectory.mkdirs();
        }

        File CBSEfolder = new File(filesDirPath + "/msdata", "/CBSE");

        if (!CBSEfolder.exists()) {
            CBSEfolder.mkdirs();
        }

        File classFolder = new File(filesDirPath + "/msdata/CBSE", MSConstants.getClassFolderName(lessonId));

        if (!classFolder.exists()) {
            classFolder.mkdirs();
        }

        // Units below 10 get a leading zero: unit 3 gives folder "03", and unit 12 gives "12".
        File unitFolder = new File(filesDirPath + "/msdata/CBSE/" + MSConstants.getClassFolderName(lessonId),
                (unitNumber < 10 ? "0" : "") + unitNumber);

        if (!unitFolder.exists()) {
            unitFolder.mkdirs();
        }

        // There is target folder for extraction
        String destination = unitFolder.toString();
        File downloadFile;

        if (prefs == null)
            prefs = Prefs.getInstance(context);

        // Statuses 6 and 9 are written before extracting and are raised to 7 and 10 only on
        // success. A run that stops partway leaves 6 and 9 behind.
        prefs.setDownloadStatus(lessonId, 6);
        prefs.setAssessmentExtractStatus(lessonId, 9);
        downloadFile = new File(prefs.getPrefPath() + lessonId + ".7z");

        // returnCode stays -1 when the .7z file is absent or the pref path is empty. That sends
        // control to the download-path attempt below.
        if (downloadFile.exists()) {

            if (!prefs.getPrefPath().equals("")) {
                returnCode = extractArchive(destination, prefs.getPrefPath() + lessonId + ".7z", unzipPassword);
                String logString = "decompreesZip zipper code:" + returnCode + "\nsource path NOT BLANK===" + prefs.getPrefPath();
            } else {
                succeeded = false;
                String logString = "decompreesZip zipper code:" + returnCode + "\nsource path  BLANK===" + prefs.getPrefPath();
            }
        }

        // A local "BgExtractionReceiver" broadcast carries LESSON_ID, then the .7z copy is
        // force-deleted. A failed delete is only printed and the run still counts as success.
        if (returnCode == 0) { // Data Extracted Successfully to the destination
            prefs.setAssessmentExtractStatus(lessonId, 10);
            prefs.setDownloadStatus(lessonId, 7);
            File razorFilePath = new File(prefs.getPrefPath() + lessonId + ".7z");

            Intent intent = new Intent("BgExtractionReceiver");
            intent.putExtra("LESSON_ID", lessonId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            try {
                org.apache.commons.io.FileUtils.forceDelete(razorFilePath);
                String logString = "PATH:" + razorFilePath.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // Try the download path instead
            // The literal text "null" as download path counts as no path. returnCode stays -1, so
            // the failure branch below runs and shows no toast.
            if (prefs.getDownloadPath(lessonId).equals("null")) {
                succeeded = false;
                String logString = "decompreesZip zipper code:" + returnCode + "\nsource path  NULL string===" + prefs.getDownloadPath(lessonId);
            } else {
                // A missing or unreadable file here makes extractArchive return 1, 2 or 3, from
                // its exception mapping.
                returnCode = extractArchive(destination, prefs.getDownloadPath(lessonId), unzipPassword);
                String logString = "decompreesZip zipper code:" + returnCode + "\nsource path  NOT NULL===" + prefs.getDownloadPath(lessonId);
            }

            if (returnCode == 0) { // Data Extracted Successfully to the destination
                prefs.setAssessmentExtractStatus(lessonId, 10);
                prefs.setDownloadStatus(lessonId, 7);

                Intent intent = new Intent("BgExtractionReceiver");
                intent.putExtra("LESSON_ID", lessonId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else { // Wrong Password / Corrupt file / Storage Error
                prefs.setDownloadStatus(lessonId, 2);
                succeeded = false;
                String logString = "decompreesZip > returnCode : " + returnCode + " - context:" + context;

                if (context != null) {

                    // Code 4 gets the storage-error toast, codes 1 to 3 get the download-error
                    // toast, and -1 gets none. For code 4, extractArchive has already shown its
                    // own size-shortage toast.
                    if (returnCode == 4) {
                        ToastHandler.show2(context.getString(R.string.storage_error));
                    } else if (returnCode != -1) {
                        ToastHandler.show2(context.getString(R.string.download_error));
                    }
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Returns true only for code 0. Unlike extractAssessment, it writes no prefs and sends no
     * broadcast.
     */
    private boolean extractTest() {
        String unzipLocation = this.unzipLocation;
        String sourcePath = this.sourcePath;
        int returnCode = extractUnprotectedArchive(unzipLocation, sourcePath);

        return returnCode == 0;
    }


    /**
     * Returns 0 on success, and 4 when the summed entry sizes are not below the free space. When
     * an exception is thrown, it returns 1 if the exception text contains ENOENT, 2 if it contains
     * "corrupt", and 3 otherwise.
     */
    private int extractUnprotectedArchive(String unzipLocation, String sourcePath) {
        int returnCode = -1;
        SevenZFile zipFile = null;

        try {
            String scriptPath = "";

            String unzipDirectory = unzipLocation + "/";
            String passwordLog = "unzipLocation : " + unzipLocation + " -- sourcePath : " + sourcePath + " -- unzipPassword : No Password Required";

            zipFile = new SevenZFile(new File(sourcePath));

            // The first entry is fetched before the size loop. getEntries walks the archive's
            // entry list separately from the getNextEntry cursor, so extraction still starts from
            // this entry.
            SevenZArchiveEntry fileHeader = zipFile.getNextEntry();

            int counter = 0;
            // All ze.getSize() values are summed before anything is written, so a space shortfall aborts
            // with nothing extracted.
            long totalsize = 0;

            // TESTING SIZE BEFORE EXTRACT
            for (SevenZArchiveEntry ze : zipFile.getEntries()) {
                totalsize = totalsize + ze.getSize();
                String total = "Entry " + counter++ + " Current " + ze.getSize() + " Total " + totalsize + "entry name  " + ze.getName();
            }
            long availableSpace = -1L;

            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

            // Free bytes on external storage are block size times available blocks; for example,
            // 4096 × 51200 = 209715200 bytes, or 200 MB. Bytes are compared, and the MB values,
            // from integer division by 1048576, serve only the message.
            availableSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

            long availableSize = availableSpace / (1024 * 1024);
            long totalSize = totalsize / (1024 * 1024);

            String str = "Available bytes : " + availableSize + "\ntotalSize::" + totalSize;

            // The total must be strictly below the free space; a total equal to it goes to the
            // shortage branch.
            if (totalsize < availableSpace) {
                while (fileHeader != null) {
                    System.out.println(fileHeader.getName());

                    File unzippedFile = new File(unzipDirectory + fileHeader.getName());

                    // Canonical paths are compared, so an entry name such as ../x that resolves
                    // outside the target throws. The catch then normally maps it to code 3.
                    if (!isInsideDirectory(unzipDirectory, unzippedFile))
                        throw new IOException("Entry is outside of the target directory: " + fileHeader.getName());

                    // If several entries match, the last one is kept. It is converted only after
                    // every entry has been written.
                    if (unzippedFile.getAbsolutePath().contains("SLEAVE/shell/scripts/core_util_min.js"))
                        scriptPath = unzippedFile.getAbsolutePath();

                    String entryLog = "--" + unzipDirectory + fileHeader.getName() + " " + unzippedFile.getAbsolutePath() + " " + fileHeader.isDirectory();

                    if (fileHeader.isDirectory()) {
                        unzippedFile.mkdirs();
                    } else {
                        try {
                            // Each file entry is read whole into one buffer sized from
                            // fileHeader.getSize().
                            writeEntry(zipFile, unzipDirectory + fileHeader.getName(), fileHeader.getSize());
                        } catch (FileNotFoundException e1) {
                            // A file that cannot be opened for writing ends the extraction.
                            e1.printStackTrace();
                            // Rethrown so that the outer catch maps it to a return code, usually 1
                            // when its text contains ENOENT.
                            throw e1;
                        }
                    }

                    fileHeader = zipFile.getNextEntry();
                }

                // Conversion errors are only printed, and the extraction still returns 0.
                if (!scriptPath.isEmpty())
                    try {
                        AudioScriptConverter.convertAudioScript(scriptPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                zipFile.close();
                returnCode = 0;
            } else {
                succeeded = false;

                String logString = "";
                logString += "Need extra ";
                // Example: total 300 MB and free 200 MB prints "Need extra 100 MB". Both values
                // are truncated, so a shortfall under 1 MB prints 0.
                logString += (totalSize - availableSize);
                logString += " MB size to load the data";
                ToastHandler.show2(logString);

                returnCode = 4;
            }
        } catch (Exception ze) {
            ze.printStackTrace();
            String logString = "";
            logString += "x:" + ze.getMessage();
            System.out.println(logString);

            String ze1 = "222: " + ze.getMessage();

            // The tests run in this order on toString, which holds the exception class name and
            // message, and they are case-sensitive.
            if (ze.toString().contains("ENOENT")) {
                returnCode = 1;
            } else if (ze.toString().contains("corrupt")) {
                returnCode = 2;
            } else {
                returnCode = 3;
            }

        } finally {
            // The archive is closed on every exit path, including exceptions thrown before the
            // close in the try block.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return returnCode;
    }


    /**
     * Same steps and return codes as extractUnprotectedArchive, but the archive is opened with
     * unzipPassword and sizes are summed over zipFile.getEntries().
     */
    public final int extractArchive(String unzipLocation, String sourcePath, String unzipPassword) {
        int returnCode = -1;
        SevenZFile zipFile = null;

        try {
            String scriptPath = "";
            String Storage = Environment.getExternalStorageDirectory().getAbsolutePath();

            String unzipDirectory = unzipLocation + "/";

            // SevenZFile expects the password as UTF-16LE bytes. A null unzipPassword throws here,
            // which gives code 3.
            zipFile = new SevenZFile(new File(sourcePath), unzipPassword.getBytes(Charset.forName("UTF-16LE")));

            SevenZArchiveEntry fileHeader = zipFile.getNextEntry();

            int counter = 0;
            long totalsize = 0;

            // TESTING SIZE BEFORE EXTRACT
            for (SevenZArchiveEntry ze : zipFile.getEntries()) {
                totalsize = totalsize + ze.getSize();
                String total = "Entry " + counter++ + " Current " + ze.getSize() + " Total " + totalsize + "entry name  " + ze.getName();
            }
            long availableSpace = -1L;

            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

            availableSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

            long availableSize = availableSpace / (1024 * 1024);
            long totalSize = totalsize / (1024 * 1024);

            String str = "Available bytes : " + availableSize + "\ntotalSize::" + totalSize;

            if (totalsize < availableSpace) {
                while (fileHeader != null) {
                    System.out.println(fileHeader.getName());

                    File unzippedFile = new File(unzipDirectory + fileHeader.getName());

                    if (!isInsideDirectory(unzipDirectory, unzippedFile))
                        throw new IOException("Entry is outside of the target directory: " + fileHeader.getName());

                    if (unzippedFile.getAbsolutePath().contains("SLEAVE/shell/scripts/core_util_min.js"))
                        scriptPath = unzippedFile.getAbsolutePath();

                    String entryLog = "--" + unzipDirectory + fileHeader.getName() + " " + unzippedFile.getAbsolutePath() + " " + fileHeader.isDirectory();

                    if (fileHeader.isDirectory()) {
                        unzippedFile.mkdirs();
                    } else {
                        try {
                            writeEntry(zipFile, unzipDirectory + fileHeader.getName(), fileHeader.getSize());
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                            throw e1;
                        }
                    }

                    fileHeader = zipFile.getNextEntry();
                }

                if (!scriptPath.isEmpty())
                    try {
                        AudioScriptConverter.convertAudioScript(scriptPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                zipFile.close();
                returnCode = 0;
            } else {
                succeeded = false;

                String logString = "";
                logString += "Need extra ";
                logString += (totalSize - availableSize);
                logString += " MB size to load the data";
                ToastHandler.show2(logString);

                returnCode = 4;
            }
        } catch (Exception ze) {
            ze.printStackTrace();
            String logString = "";
            logString += "x:" + ze.getMessage();
            System.out.println(logString);

            String ze1 = "222: " + ze.getMessage();

            if (ze.toString().contains("ENOENT")) {
                returnCode = 1;
            } else if (ze.toString().contains("corrupt")) {
                returnCode = 2;
            } else {
                returnCode = 3;
            }

        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return returnCode;
    }

    /** Reads the current entry whole (size bytes) and writes it to path; a shorter entry throws. */
    private static void writeEntry(SevenZFile zipFile, String path, long size) throws IOException {
        // The output file is created before reading, so if the read throws, an empty file stays at
        // path. try-with-resources still closes the stream.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            byte[] buff = new byte[(int) size];
            int off = 0;
            while (off < buff.length) {
                // read may return fewer bytes than asked, so the loop continues from off until the
                // buffer is full. A zero-size entry writes an empty file without reading.
                int n = zipFile.read(buff, off, buff.length - off);
                if (n < 0)
                    throw new IOException("Unexpected end of entry data");
                off += n;
            }
            fos.write(buff);
        }
    }

    private static boolean isInsideDirectory(String directory, File file) throws IOException {
        // Both sides are canonicalised, which resolves .. and symbolic links, and both end with a
        // separator before the prefix test. As a result, /data/u/app is not inside /data/u/ap,
        // while the directory itself counts as inside.
        String base = new File(directory).getCanonicalPath();
        if (!base.endsWith(File.separator))
            base += File.separator;
        String target = file.getCanonicalPath() + File.separator;
        return target.startsWith(base);
    }

    /**
     * Creates the msdata folder beside the given path and stores it as the preference path.
     *
     * @param destnPath
     */
    public final void createMsDataFolder(String destnPath) {
        String preferencePath = "";
        // Example: /sdcard/Download/12.7z gives /sdcard/Download. The next line reuses the same
        // index on a string of exactly that length, so it returns the string unchanged, and the
        // stored path becomes /sdcard/Download/msdata. A path without "/" makes substring throw,
        // and extractAssessment's try turns that into false.
        preferencePath = destnPath.substring(0, destnPath.lastIndexOf("/"));
        preferencePath = preferencePath.substring(0, destnPath.lastIndexOf("/"));
        String destination = ViewHelper.concatStrings(preferencePath, "/msdata");
        File assessmentDirectory = new File(destination);

        if (!assessmentDirectory.exists()) { // create MSData folder
            assessmentDirectory.mkdirs();
        }

        // prefs must already be set; extractAssessment fetches it before calling here.
        prefs.setPrefPath(preferencePath + "/msdata");
    }

    public ZipExtractTask(Context context, int lessonId, VisibilityCallback listener, String unzipPassword, int unitNumber) {
        //for assessment extraction
        this.context = context;

        // taskType keeps its default of 0, and filesDirPath stays null when context is null.
        if (this.context != null) {
            filesDirPath = this.context.getFilesDir().toString();
        }

        this.lessonId = lessonId;
        this.listener = listener;
        this.unzipPassword = unzipPassword;
        this.unitNumber = unitNumber;
    }

    /**
     * Sets only what extractTest and the job 1 branch of onPostExecute use; lessonId,
     * unzipPassword and filesDirPath stay unset.
     */
    public ZipExtractTask(Context context, String unzipLocation, String sourcePath, int taskType, StartStopCallback callback) {
        this.context = context;
        this.taskType = taskType;
        this.unzipLocation = unzipLocation;
        this.sourcePath = sourcePath;
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object values) {
        String result = (String) values;

        switch (taskType) {
            case 0:
                // Only an exact "success" with a listener dismisses. Otherwise, a failed run that
                // cleared succeeded prepares an error dialog builder whose OK button uses
                // ContextFinishListener. The listener, if any, then gets onShow.
                if (result != null && listener != null && result.equals("success")) { // .7z file is extracted successfully
                    listener.onDismiss();
                } else {
                    if (!succeeded) {
                        try {
                            // Builder errors are caught, so the listener call below still runs.
                            Context activity = context;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Error");
                            builder.setMessage("Need extra free size to store");
                            builder.setPositiveButton("OK", new ContextFinishListener(activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (listener != null) { // There is some Error in extraction
                        listener.onShow();
                    }
                }

                // Clears the flag set in onPreExecute and lowers ResourceUtil.ttsRetryCount by one
                // on every job 0 run, whatever the outcome.
                ResourceUtil.ttsPaused = false;
                ResourceUtil.ttsRetryCount--;
                break;

            case 1:
                // result is never null here because doInBackground always returns a string.
                // callback must be non-null.
                if (result.equals("success")) {
                    callback.onStart2();
                } else {
                    callback.onStopped();
                }

                break;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. For job 1, nothing in this class resets the
        // flag.
        ResourceUtil.ttsPaused = true;
    }
}
