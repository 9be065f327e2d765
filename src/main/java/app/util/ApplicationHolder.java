/*
 * Resolves the running Application once, at class load, by reflectively calling
 * ActivityThread.currentApplication; any thrown error becomes an AssertionError.
 */
package app.util;

import android.app.Application;

public class ApplicationHolder {

    public static final Application application;

    static {
        try {
            application = (Application) ReflectUtil.invokeStatic(
                    ReflectUtil.findMethod(Class.forName("android.app.ActivityThread"), "currentApplication")
            );
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
    }
}
