package app.download.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

/**
 * Downloads one file of TaskScheduler's queue (WorkResolver reads the request): resumes a partial file when
 * allowed, tries up to maxAttempts times, checks size and MD5 when given, and reports through CompletionCallback.
 */
public class DownloadWorker extends ListenableWorker {

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new WorkResolver(this));
    }

    /** The task number TaskScheduler tags the request with. */
    long getTaskId() {
        for (String tag : getTags()) {
            try {
                return Long.parseLong(tag);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    // One stream per file: downloadThreads is taken as given and the file is fetched in order.
    void startDownload(String url, String outputFilepath, long expectedFileSize, String userAgent, String checksum,
                       boolean enablePartialDownload, boolean allowMobile, int downloadThreads, int maxAttempts,
                       CompletionCallback callback) {
        getBackgroundExecutor().execute(() -> {
            File file = null;
            try {
                ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (!allowMobile && cm != null && cm.isActiveNetworkMetered()) {
                    callback.onRetry();
                    return;
                }
                file = new File(outputFilepath);
                if (file.isDirectory()) {
                    file = new File(file, Uri.parse(url).getLastPathSegment());
                }
                IOException error = null;
                for (int attempt = 0; attempt < Math.max(1, maxAttempts) && !isStopped(); attempt++) {
                    try {
                        fetch(url, file, userAgent, enablePartialDownload, callback);
                        error = null;
                        break;
                    } catch (IOException e) {
                        error = e;
                    }
                }
                if (error != null) throw error;
                if (expectedFileSize > 0 && file.length() != expectedFileSize) {
                    throw new IOException("size " + file.length() + " != " + expectedFileSize);
                }
                if (!TextUtils.isEmpty(checksum) && !checksum.equalsIgnoreCase(md5(file))) {
                    throw new IOException("checksum mismatch");
                }
                callback.onComplete(file);
            } catch (Exception e) {
                callback.onFailure(file, e);
            }
        });
    }

    private void fetch(String url, File file, String userAgent, boolean resume, CompletionCallback callback) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long offset = resume && file.exists() ? file.length() : 0;
        URLConnection connection = new URL(url).openConnection();
        if (!TextUtils.isEmpty(userAgent)) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        boolean append = false;
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            append = offset > 0 && code == HttpURLConnection.HTTP_PARTIAL;
        }
        long done = append ? offset : 0;
        long length = connection.getContentLengthLong();
        long total = length < 0 ? -1 : done + length;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int n;
            long lastPercent = -1;
            while ((n = in.read(buffer)) != -1) {
                if (isStopped()) throw new IOException("stopped");
                out.write(buffer, 0, n);
                done += n;
                // one report per percent (per buffer when the size is unknown)
                long percent = total > 0 ? done * 100 / total : done;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    callback.onProgress(file, done, total);
                }
            }
        }
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new java.io.FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
