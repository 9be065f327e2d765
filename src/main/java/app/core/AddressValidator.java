package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Checks a postcode against the postcode list on the device (PostcodeChecker does the lookup).
 */
public class AddressValidator {

    public interface AddressCallback {
        void onResult(boolean valid);
    }

    /** A screen told the result of the check; it takes PostcodeChecker's result as its own. */
    public interface ValidationListener extends AddressCallback {
        void onValidationResult(boolean valid);

        @Override
        default void onResult(boolean valid) {
            onValidationResult(valid);
        }
    }

    public final Context context;
    /** Set once a check has found the postcode. */
    public boolean found;

    public AddressValidator(Context context) {
        this.context = context;
    }

    /** The text of file, or "" when it can't be read. */
    public String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
