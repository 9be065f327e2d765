package com.bradenor.dalbetro.interaction;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a screen's libGDX ApplicationListener on the headless backend: create, then a number of
 * render frames on a screen of 1280 x 800. The device's GL is a stand-in that compiles every shader
 * and hands out object names; internal files are found in the app's assets (src/main/assets, on the
 * test class path), as on a device, and the application's listener is the screen itself, which some
 * screens' parts look up.
 */
public final class HeadlessListener {
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 800;

    private HeadlessListener() {
    }

    public static void run(final ApplicationListener screen, int frames) throws Exception {
        final CountDownLatch rendered = new CountDownLatch(frames);
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                Gdx.gl = Gdx.gl20 = gl();
                Gdx.graphics = screen(Gdx.graphics);
                try {
                    screen.create();
                    screen.resize(WIDTH, HEIGHT);
                } catch (Throwable t) {
                    failure.set(t);
                }
            }

            @Override
            public void render() {
                if (failure.get() == null) {
                    try {
                        screen.render();
                    } catch (Throwable t) {
                        failure.set(t);
                    }
                }
                rendered.countDown();
            }
        }, new HeadlessApplicationConfiguration()) {
            @Override
            public ApplicationListener getApplicationListener() {
                return screen;
            }
        };
        boolean done = rendered.await(90, TimeUnit.SECONDS);
        app.exit();
        if (failure.get() != null) throw new AssertionError(screen.getClass().getName(), failure.get());
        if (!done) throw new AssertionError(screen.getClass().getName() + ": no frames rendered");
    }

    /**
     * The headless backend's graphics with a screen of 1280 x 800, as the listener is resized to: the
     * backend itself reports 0 x 0 (screens that clip to a scissor from the screen's size push nothing).
     * Frame time and the rest come from the backend.
     */
    private static Graphics screen(final Graphics backend) {
        return (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getWidth":
                case "getBackBufferWidth":
                    return WIDTH;
                case "getHeight":
                case "getBackBufferHeight":
                    return HEIGHT;
                default:
                    try {
                        return method.invoke(backend, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
            }
        });
    }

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
                ((IntBuffer) args[1]).put(0, 16); // a device's count of texture units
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
}
