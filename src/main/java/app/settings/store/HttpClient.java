package app.settings.store;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Posts the stats queue's gzipped batches.
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public Response httpPost(String url, byte[] body) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Content-Encoding", "gzip")
                .post(RequestBody.create(body, MediaType.parse("application/octet-stream")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response;
        }
    }
}
