// Stand-in for the Kuaishou SDK's HTTP helper: fetches a URL (up to a byte limit) into a file, keeping the failure message.
package com.kwad.sdk.core.network.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class HttpHelper {
    private HttpHelper() {
    }

    public static boolean download(String url, File file, long limit, ResultHolder holder) {
        try {
            URLConnection connection = new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                for (int n; (limit <= 0 || total < limit) && (n = in.read(buffer)) > 0; total += n) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            holder.msg = String.valueOf(e);
            file.delete();
            return false;
        }
    }

    public static class ResultHolder {
        public String msg = "";
    }
}
