// Stand-in for Firebase (com.google.firebase:firebase-common), which is not served on Maven Central.
// The app has one default FirebaseApp; no Firebase component is registered, so get() answers null.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** Sets up the default app (MSApplication.onCreate); the stand-in has nothing to set up. */
    public static FirebaseApp initializeApp(android.content.Context context) {
        return DEFAULT;
    }

    /** The registered component of that type; none is registered in this stand-in. */
    public <T> T get(Class<T> type) {
        return null;
    }
}
