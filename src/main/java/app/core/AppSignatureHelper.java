/*
 * Computes the app hashes for the SMS Retriever from this package's signing certificates.
 * getAppHashes asks the PackageManager for the signatures and passes each one, as its char string,
 * to the static hash. hash digests the package name and the signature with SHA-256, keeps the
 * first bytes, Base64-encodes them and cuts the text to length. A lookup or digest failure is
 * printed and gives fewer hashes, not an exception.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app hashes that an SMS must end with for the SMS Retriever to hand it to this app: for each
 * signing certificate, the first 11 Base64 characters of SHA-256("package signature").
 */
public class AppSignatureHelper extends ContextWrapper {

    /**
     * 9 bytes are 72 bits, which Base64 writes as exactly 12 characters with no padding;
     * NUM_BASE64_CHAR keeps 11 of them.
     */
    public static final int NUM_HASHED_BYTES = 9;
    public static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppHashes() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            // If the package name is not found, the catch below returns the list still empty; a
            // null signatures array also gives an empty list.
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    // hash returns null only when SHA-256 is unavailable, and such entries are
                    // skipped, so the list never holds null.
                    String hash = hash(packageName, signature.toCharsString());
                    if (hash != null) {
                        appCodes.add(hash);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appCodes;
    }

    public static String hash(String packageName, String signature) {
        // The single space is part of the digested input, so changing it changes every hash.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // For example, the 9 digest bytes become 12 characters, and the 12th is dropped here.
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
