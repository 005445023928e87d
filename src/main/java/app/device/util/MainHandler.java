/*
 * Gives static access to one shared Handler and helpers that post runnables to it, either
 * immediately or after a delay. The public post methods only delegate to post2 and postDelayed2.
 * runOnMainThread runs inline on the main thread.
 */
package app.device.util;

import android.os.Handler;

import app.event.MessageDispatcher;

public class MainHandler {
    public static Handler getHandler(){
        return HandlerHolder.getHandler();
    }

    public static void post2(Runnable runnable){
        getHandler().post(runnable);
    }

    public static void postDelayed2(Runnable runnable,long delay){
        getHandler().postDelayed(runnable,delay);
    }

    public static void post(Runnable runnable){
        post2(runnable);
    }

    public static void postDelayed(Runnable runnable,long delay){
        postDelayed2(runnable,delay);
    }

    public static void runOnMainThread(Runnable runnable){
        // On the main looper the runnable runs synchronously before this method returns. On any
        // other thread it is queued on the shared handler and runs later.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            post2(runnable);
        }
    }

    public static class HandlerHolder {
        private final static Handler handler;

        private HandlerHolder() {
        }

        static {
            // Runs once, when HandlerHolder is first used, so the handler is obtained lazily on
            // the first getHandler call.
            handler = MessageDispatcher.getInstance();
        }

        public static Handler getHandler(){
            return handler;
        }
    }
}
