/* Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the app's callers: the gallery and the camera answer through the real Activity result path. */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/** A TakePhoto call held back until its permissions are answered. */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    public Object getProxy() {
        return proxy;
    }

    public Object[] getArgs() {
        return args;
    }
}
