package app.download.work;

/** A download task's state as DownloadWorker posts it on the event bus; TaskScheduler hands it to the task's callback. */
public class TaskProgress {

    public static final int RUNNING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILED = 3;

    private final long id;
    private final int status;
    private final long downloaded;
    private final long total;
    private final String path;

    public TaskProgress(long id, int status, long downloaded, long total, String path) {
        this.id = id;
        this.status = status;
        this.downloaded = downloaded;
        this.total = total;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }

    public String getPath() {
        return path;
    }
}
