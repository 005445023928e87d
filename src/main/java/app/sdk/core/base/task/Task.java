package app.sdk.core.base.task;

/** A unit of background work for {@link BackgroundExecutor}: a task does its work in {@link #execute()} or in run(). */
public abstract class Task implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public void execute() {
    }
}
