package com.bradenor.dalbetro.app;

/**
 * MSApplication as the tests start it (robolectric.properties): a device starts each process afresh,
 * but Robolectric makes a new application for every test of one JVM, so the WorkManager that an
 * earlier test's MSApplication initialized is unset before this one initializes it again.
 */
public class TestMSApplication extends MSApplication {
    @Override
    public void onCreate() {
        AppRunner.resetWorkManager();
        super.onCreate();
    }
}
