/*
 * Stand-in for the device's EGL (javax.microedition.khronos.egl.EGLContext), for running libGDX under Robolectric.
 * The real class reaches native EGL, which a JVM does not have; this one answers every EGL call with success and
 * reports one ES 2.0 config, so that libGDX's AndroidGraphics can be created. The GPU itself is GdxDriver's GL stand-in.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract javax.microedition.khronos.opengles.GL getGL();
}
