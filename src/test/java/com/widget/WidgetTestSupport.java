package com.widget;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

/** WorkManager for one test (in-memory database, work run on the calling thread); reset() after it. */
public final class WidgetTestSupport {
    private WidgetTestSupport() {
    }

    public static void initWorkManager(Context context) {
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder()
                .setDefaultProcessName(context.getPackageName()).setExecutor(direct).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(direct), true));
    }

    public static void reset() {
        WorkManagerImpl.setDelegate(null);
    }
}
