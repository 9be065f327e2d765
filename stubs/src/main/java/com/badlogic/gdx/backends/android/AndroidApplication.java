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
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SnapshotArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for libGDX's AndroidApplication (gdx-backend-android), whose GL surface needs the
 * device's EGL. The app's lesson activity is a support-library activity that hosts fragments and
 * libGDX views at once, so this one is an AppCompatActivity. As the real backend, it is the
 * application that Gdx.app names, with the backend's own files, audio, net and input (the input on
 * the view that initializeForView gives back); Gdx's fields point at them from the activity's
 * creation, as they do on a device once a libGDX screen was shown, and again on resume and in
 * initializeForView. Gdx.graphics is a surface of the view's size (the window's before the view is
 * laid out) that draws no frames: the GL is not rebuilt, and Gdx.gl is the device's stand-in below.
 * initializeForView gives back a plain view in place of the GL surface and runs the screen's
 * ApplicationListener as the backend's render thread does, on the loop of libGDX's headless backend
 * (gdx-backend-headless, on its own thread, 30 frames a second): once the view is laid out in the
 * window of the resumed activity, create and resize to the view's size, then frames, each after the runnables
 * posted to Gdx.app and the view's input events; a new size of the view is a resize. The activity's
 * pause ends the loop (the screen's pause, and its dispose when finishing), its resume starts it
 * again (resume); onPartialPause (the screen is left), a next initializeForView and the activity's
 * destroy end it with pause and dispose. As the backend's lifecycle listener does, the activity's pause
 * pauses the music playing, its resume plays it on, and its destroy disposes the audio. A fault of the
 * screen's ends its frames and is thrown on the main thread, as a crash of the render thread ends the app.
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
    private final GL20 gl = gl();
    /** The headless backend's loop that runs the screen on show, and the frames it runs; null when none runs. */
    private volatile HeadlessApplication loop;
    private Frames frames;
    /** The listener's create has run, and it is not yet disposed. */
    private volatile boolean created;
    private boolean resumed;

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
                        HeadlessApplication running = loop;
                        if (running != null) {
                            try {
                                return method.invoke(running.getGraphics(), args); // frame time and ids
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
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
        audio.resume();
        resumed = true;
        if (surface != null && surface.isAttachedToWindow() && surface.isLaidOut()) startLoop();
    }

    @Override
    protected void onPause() {
        resumed = false;
        stopLoop(isFinishing());
        audio.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopLoop(true);
        audio.dispose();
        super.onDestroy();
    }

    private void setGdx() {
        Gdx.app = this;
        if (input != null) Gdx.input = input; // the last screen's until this activity shows one
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = graphics;
        Gdx.net = net;
        Gdx.gl = Gdx.gl20 = gl;
    }

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        stopLoop(true);
        this.listener = listener;
        this.config = config;
        surface = new FrameLayout(this) {
            /** As the GL surface: the size that the configuration's resolution strategy gives. */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                ResolutionStrategy.MeasuredDimension size = config.resolutionStrategy.calcMeasures(widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(size.width, size.height);
            }
        };
        input = createInput(this, this, surface, config);
        setGdx();
        final View view = surface;
        surface.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (view == surface && resumed) startLoop();
        });
        return surface;
    }

    /** The screen on show is left: its loop ends with its pause and dispose. */
    public void onPartialPause() {
        stopLoop(true);
        listener = null;
    }

    /** The backend's loop for the listener on show, unless one runs. */
    private void startLoop() {
        if (listener == null || loop != null) return;
        HeadlessApplicationConfiguration rate = new HeadlessApplicationConfiguration();
        rate.updatesPerSecond = 30;
        frames = new Frames(listener);
        loop = new HeadlessApplication(frames, rate);
        setGdx(); // the headless backend points Gdx's fields at its own
    }

    /** Ends the loop with the listener's pause, and its dispose when the screen is left for good. */
    private void stopLoop(boolean dispose) {
        if (loop != null) {
            frames.dispose = dispose;
            loop.exit();
            try {
                frames.ended.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            loop = null;
        } else if (dispose && created) {
            created = false;
            listener.dispose();
        }
    }

    /** The frames of the screen on show, as the render thread runs them. */
    private final class Frames implements ApplicationListener {
        private final ApplicationListener screen;
        private final CountDownLatch ended = new CountDownLatch(1);
        private volatile boolean dispose;
        private boolean failed;
        private int width = -1, height = -1;

        Frames(ApplicationListener screen) {
            this.screen = screen;
        }

        @Override
        public void create() {
            setGdx();
            try {
                if (created) {
                    screen.resume();
                } else {
                    screen.create();
                    created = true;
                }
                fit();
            } catch (Throwable t) {
                fail(t);
            }
        }

        /** The view's size, told to the screen when it is new. */
        private void fit() {
            int w = graphics.getWidth(), h = graphics.getHeight();
            if (w == width && h == height) return;
            width = w;
            height = h;
            screen.resize(w, h);
        }

        /** The headless backend tells no size. */
        @Override
        public void resize(int width, int height) {
        }

        @Override
        public void render() {
            if (failed) return;
            try {
                fit();
                input.processEvents();
                screen.render();
            } catch (Throwable t) {
                fail(t);
            }
        }

        @Override
        public void pause() {
            try {
                if (!failed) screen.pause();
            } catch (Throwable t) {
                fail(t);
            }
        }

        @Override
        public void resume() {
        }

        /** The loop's end: the screen's dispose when it is left. */
        @Override
        public void dispose() {
            try {
                if (dispose && created) {
                    created = false;
                    if (!failed) screen.dispose();
                }
            } catch (Throwable t) {
                fail(t);
            } finally {
                ended.countDown();
            }
        }

        /** A runnable posted to Gdx.app, run before a frame. */
        void run(Runnable runnable) {
            if (failed) return;
            try {
                runnable.run();
            } catch (Throwable t) {
                fail(t);
            }
        }

        private void fail(final Throwable t) {
            if (failed) return;
            failed = true;
            handler.post(() -> {
                throw new GdxRuntimeException(screen.getClass().getName() + " failed on the render thread", t);
            });
        }
    }

    /**
     * The device's GL, which is not rebuilt: every shader compiles and links, object names are handed
     * out, a device's count of texture units is told, and nothing is drawn.
     */
    private static GL20 gl() {
        final AtomicInteger names = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
                return null;
            }
            if (name.equals("glGetIntegerv") && (Integer) args[0] == GL20.GL_MAX_TEXTURE_IMAGE_UNITS) {
                ((IntBuffer) args[1]).put(0, 16);
                return null;
            }
            if (name.startsWith("glCreate") || name.startsWith("glGen")) return names.incrementAndGet();
            Class<?> type = method.getReturnType();
            if (type == String.class) return "";
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            return null;
        });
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

    /** A runnable runs on the render thread before the next frame; with no loop, on the main thread. */
    @Override
    public void postRunnable(Runnable runnable) {
        HeadlessApplication running = loop;
        Frames on = frames;
        if (running != null) running.postRunnable(() -> on.run(runnable));
        else handler.post(runnable);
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
