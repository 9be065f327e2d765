package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.SnapshotArray;

import java.lang.reflect.Proxy;

/**
 * Stand-in for libGDX's AndroidApplication (gdx-backend-android), whose GL surface needs the
 * device's EGL. The app's lesson activity is a support-library activity that hosts fragments and
 * libGDX views at once, so this one is an AppCompatActivity. As the real backend, it is the
 * application that Gdx.app names, with the backend's own files, audio, net and input (the input on
 * the view that initializeForView gives back); Gdx's fields point at them from the activity's
 * creation, as they do on a device once a libGDX screen was shown, and again on resume and in
 * initializeForView. Gdx.graphics is a surface of the window's size that draws no frames: the GL
 * is not rebuilt. initializeForView keeps the screen's ApplicationListener and gives back a plain
 * view in place of the GL surface; the listener is run by a libGDX backend that needs no GL
 * (gdx-backend-headless in the tests).
 */
public class AndroidApplication extends AppCompatActivity implements AndroidApplicationBase {

    /** The listener of the screen on show, null before the first and after onPartialPause. */
    public ApplicationListener listener;

    private AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    private AndroidFiles files;
    private AndroidAudio audio;
    private Net net;
    private AndroidInput input;
    private View surface;
    private final Handler handler = new Handler();
    private final Array<Runnable> runnables = new Array<>();
    private final Array<Runnable> executedRunnables = new Array<>();
    private final SnapshotArray<LifecycleListener> lifecycleListeners = new SnapshotArray<>(LifecycleListener.class);
    private ApplicationLogger logger = new AndroidApplicationLogger();
    private int logLevel = LOG_INFO;

    private final Graphics graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
            new Class<?>[]{Graphics.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getWidth":
                    case "getBackBufferWidth":
                        return surface != null && surface.getWidth() > 0 ? surface.getWidth() : getResources().getDisplayMetrics().widthPixels;
                    case "getHeight":
                    case "getBackBufferHeight":
                        return surface != null && surface.getHeight() > 0 ? surface.getHeight() : getResources().getDisplayMetrics().heightPixels;
                    case "getDensity":
                        return getResources().getDisplayMetrics().density;
                    case "getDisplayMode":
                        return new Graphics.DisplayMode(getResources().getDisplayMetrics().widthPixels,
                                getResources().getDisplayMetrics().heightPixels, 60, config.r + config.g + config.b + config.a) {
                        };
                    case "getBufferFormat":
                        return new Graphics.BufferFormat(config.r, config.g, config.b, config.a, config.depth, config.stencil, config.numSamples, false);
                    case "toString":
                        return "graphics of " + AndroidApplication.this;
                    default:
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        if (type == long.class) return 0L;
                        if (type == float.class) return 0f;
                        return null;
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        files = new DefaultAndroidFiles(getAssets(), this, true);
        audio = createAudio(this, config);
        net = new AndroidNet(this, config);
        setGdx();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setGdx();
    }

    private void setGdx() {
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = graphics;
        Gdx.net = net;
    }

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        this.config = config;
        surface = new FrameLayout(this);
        input = createInput(this, this, surface, config);
        setGdx();
        return surface;
    }

    /** The screen on show is left; whoever runs its listener stops it. */
    public void onPartialPause() {
        listener = null;
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public AndroidAudio getAudio() {
        return audio;
    }

    @Override
    public AndroidInput getInput() {
        return input;
    }

    @Override
    public AndroidFiles getFiles() {
        return files;
    }

    @Override
    public Net getNet() {
        return net;
    }

    @Override
    public void log(String tag, String message) {
        if (logLevel >= LOG_INFO) logger.log(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) logger.log(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) logger.error(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) logger.error(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) logger.debug(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) logger.debug(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger) {
        logger = applicationLogger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return logger;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return android.os.Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public Clipboard getClipboard() {
        return new AndroidClipboard(this);
    }

    /** With no render thread, a runnable runs on the main thread, after what is queued there. */
    @Override
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void exit() {
        handler.post(this::finish);
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.removeValue(listener, true);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Array<Runnable> getRunnables() {
        return runnables;
    }

    @Override
    public Array<Runnable> getExecutedRunnables() {
        return executedRunnables;
    }

    @Override
    public SnapshotArray<LifecycleListener> getLifecycleListeners() {
        return lifecycleListeners;
    }

    @Override
    public Window getApplicationWindow() {
        return getWindow();
    }

    @Override
    public void useImmersiveMode(boolean use) {
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public AndroidAudio createAudio(Context context, AndroidApplicationConfiguration config) {
        return new DefaultAndroidAudio(context, config);
    }

    @Override
    public AndroidInput createInput(Application activity, Context context, Object view, AndroidApplicationConfiguration config) {
        return new DefaultAndroidInput(this, this, view, config);
    }
}
