// Stand-in for the channel platform's log reporter: records each report here; nothing leaves the machine.
package lib.platform.common.base.attribution;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KafkaReporter {
    public static KafkaReporter instance = new KafkaReporter();
    public final List<HashMap<String, String>> reports = new ArrayList<>();

    public synchronized void report(Context context, String topic, HashMap<String, String> values) {
        reports.add(new HashMap<>(values));
    }
}
