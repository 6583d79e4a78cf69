/*
 * Stand-in for the GPU and the GL thread of a device, for running the game's libGDX screens under Robolectric.
 * The GPU: a GL20/GL10 that answers every call (compile and link succeed, created objects get ids, the version is
 * "OpenGL ES 2.0"), so that textures, shaders, meshes and FreeType fonts are created; nothing is drawn.
 * The GL thread: the surface is created and sized (create(), resize()), then frames are run one after another
 * (posted runnables, input events, render()) with a fixed frame time.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GdxDriver {

    public final AndroidGraphics graphics;
    private final Object gl = fakeGl();

    public GdxDriver(AndroidApplication app, int width, int height) {
        graphics = (AndroidGraphics) app.getGraphics();
        graphics.setGL20((GL20) gl);
        graphics.onSurfaceCreated((GL10) gl, null);
        graphics.onSurfaceChanged((GL10) gl, width, height);
    }

    public void frame() {
        graphics.lastFrameTime = System.nanoTime() - (long) (1e9 / 60);
        graphics.onDrawFrame((GL10) gl);
    }

    private static Object fakeGl() {
        AtomicInteger ids = new AtomicInteger();
        return Proxy.newProxyInstance(GdxDriver.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if (method.getDeclaringClass() == Object.class) {
                        return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : "GL stand-in";
                    }
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    if (type == int.class) {
                        return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
                    }
                    if (type == String.class) {
                        return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
                    }
                    return type == boolean.class ? false : null;
                });
    }
}
