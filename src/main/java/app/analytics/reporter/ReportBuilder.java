package app.analytics.reporter;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.config4.ActivityHolder;

// The head every stats upload starts from: which app and device sends it.
public class ReportBuilder {
    private static final ReportBuilder INSTANCE = new ReportBuilder();

    public static ReportBuilder getInstance() {
        return INSTANCE;
    }

    public JSONObject buildReport() throws JSONException {
        Context context = ActivityHolder.getInstance().getContext();
        JSONObject report = new JSONObject();
        report.put("package", context.getPackageName());
        report.put("brand", Build.BRAND);
        report.put("model", Build.MODEL);
        report.put("os", Build.VERSION.SDK_INT);
        return report;
    }
}
