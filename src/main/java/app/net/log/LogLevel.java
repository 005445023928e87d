package app.net.log;

/** How much LoggingInterceptor writes: nothing, or requests and responses. */
public enum LogLevel {
    NONE,
    DEFAULT
}
