// Stand-in for the Kuaishou SDK's bundled file-download task: fetches a URL to a path on a worker thread and tells its listener.
package com.kwad.framework.filedownloader;

import com.kwad.sdk.core.network.http.HttpHelper;

import java.io.File;
import java.io.IOException;

public class a_2 {
    private final String url;
    private String path;
    private Object tag;
    private boolean force;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 e(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 bc(String path) {
        this.path = path;
        return this;
    }

    public a_2 bb(boolean force) {
        this.force = force;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public int uz() {
        return status;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(path);
                    if (force || !file.isFile()) {
                        fetch(file);
                    }
                    status = -3;
                    if (listener != null) {
                        listener.c(a_2.this);
                    }
                } catch (Throwable t) {
                    status = -1;
                    if (listener != null) {
                        listener.a(a_2.this, t);
                    }
                }
            }
        }).start();
    }

    private void fetch(File file) throws IOException {
        HttpHelper.ResultHolder holder = new HttpHelper.ResultHolder();
        if (!HttpHelper.download(url, file, 0, holder)) {
            throw new IOException(holder.msg);
        }
    }
}
