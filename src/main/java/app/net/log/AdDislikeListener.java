package app.net.log;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/** Writes LoggingInterceptor's lines: the request, its body, and the response with or without its body. */
final class AdDislikeListener {
    private AdDislikeListener() {
    }

    private static void write(LoggingInterceptor.Builder builder, boolean response, String text) {
        LogSink sink = builder.getSink() != null ? builder.getSink() : LogSink.DEFAULT;
        sink.write(builder.getType(), builder.getTag(response), text);
    }

    static void logRequest(LoggingInterceptor.Builder builder, Request request) {
        write(builder, false, request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void logRequestBody(LoggingInterceptor.Builder builder, Request request) {
        String body = "";
        if (request.body() != null) {
            try (Buffer buffer = new Buffer()) {
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            } catch (IOException e) {
                body = String.valueOf(e);
            }
        }
        write(builder, false, request.method() + " " + request.url() + "\n" + request.headers() + "\n" + body);
    }

    static String formatBody(String body) {
        return body;
    }

    static void logResponse(LoggingInterceptor.Builder builder, long millis, boolean successful, int code,
                            String headers, String body, List<String> segments) {
        write(builder, true, code + " (" + millis + "ms) " + segments + "\n" + headers + "\n" + body);
    }

    static void logResponseHeaders(LoggingInterceptor.Builder builder, long millis, boolean successful, int code,
                                   String headers, List<String> segments) {
        write(builder, true, code + " (" + millis + "ms) " + segments + "\n" + headers);
    }
}
