/*
 * Stand-in for the device's EGL context (see javax.microedition.khronos.egl.EGLContext in stubs/):
 * the real one creates a native GL binding when it is loaded.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
