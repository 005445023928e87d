package app.download.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/** Reports a download's progress and end on the event bus and completes the worker's future. */
public final class CompletionCallback {

    private final DownloadWorker worker;
    private final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    @SuppressWarnings("unchecked")
    public CompletionCallback(DownloadWorker worker, CallbackToFutureAdapter.Completer completer) {
        this.worker = worker;
        this.completer = completer;
    }

    void onProgress(File file, long downloaded, long total) {
        post(TaskProgress.RUNNING, file, downloaded, total);
    }

    void onComplete(File file) {
        post(TaskProgress.SUCCESS, file, file.length(), file.length());
        completer.set(ListenableWorker.Result.success());
    }

    void onRetry() {
        completer.set(ListenableWorker.Result.retry());
    }

    void onFailure(File file, Throwable error) {
        post(TaskProgress.FAILED, file, file == null ? 0 : file.length(), -1);
        completer.set(ListenableWorker.Result.failure());
    }

    private void post(int status, File file, long downloaded, long total) {
        EventBus.getDefault().post(new TaskProgress(worker.getTaskId(), status, downloaded, total, file == null ? null : file.getPath()));
    }
}
