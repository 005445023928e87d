// Stand-in for the Kuaishou SDK's monitor-result reporter: records each batch in the log, nothing leaves the machine.
package com.kwad.sdk.monitor.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.monitor.result.model.ResultBatch;

public final class ResultReporter {
    private ResultReporter() {
    }

    public static void report(ResultBatch batch) {
        Logger2.d("ResultReporter", batch.toJson().toString());
    }
}
