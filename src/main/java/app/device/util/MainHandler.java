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

    public static class HandlerHolder {
        private final static Handler handler;

        private HandlerHolder() {
        }

        static {
            handler = MessageDispatcher.getInstance();
        }

        public static Handler getHandler(){
            return handler;
        }
    }
}
