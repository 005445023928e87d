// Stand-in for the Kuaishou SDK's plugin errors: load, update and cancel, each with a code.
package com.kwad.library.solder.lib.ext;

public class PluginError extends Exception {
    private final int code;

    public PluginError(String message, int code) {
        super(message);
        this.code = code;
    }

    public PluginError(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class LoadError extends PluginError {
        public LoadError(String message, int code) {
            super(message, code);
        }

        public LoadError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static class UpdateError extends PluginError {
        public UpdateError(String message, int code) {
            super(message, code);
        }

        public UpdateError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static class CancelError extends PluginError {
        public CancelError(String message, int code) {
            super(message, code);
        }
    }
}
