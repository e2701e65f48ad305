/* Stand-in for the desugar runtime's ThrowableExtension (com.google.devtools.build.android.desugar.runtime), written from the app's callers. */
package com.google.devtools.build.android.desugar.runtime;

/** Throwable helpers that desugaring rewrote calls to. */
public class ThrowableExtension {

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
