package app.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (its host), not a test: README's start command runs it alone.
 * Robolectric creates the Application named in the manifest; this launches the manifest's launcher
 * activity through its lifecycle, follows each activity it starts, and saves a PNG and the view
 * tree of each screen reached under target/start/. The stand-in server (stubs/app/server) answers on
 * the port the manifest's server_url names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        app.server.StandInServer.start(8090); // the manifest's server_url points the app here
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo launcher = found.get(0);
        Intent next = main.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        for (int screen = 1; next != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            Intent started = null;
            for (int step = 0; step < 120 && started == null && !activity.isFinishing(); step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                started = shadowOf(activity).getNextStartedActivity();
            }
            save(String.format("%02d-%s", screen, type.getSimpleName()), activity);
            System.out.println("start: screen " + screen + " " + type.getName() + (started == null ? "" : " -> " + started.getComponent()));
            next = started != null && started.getComponent() != null ? started : null;
        }
    }

    private static void save(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter tree = new PrintWriter(new File(OUT, name + ".txt"))) {
            dump(root, "", tree);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        String id = "";
        try {
            if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            id = String.valueOf(view.getId());
        }
        out.println(indent + view.getClass().getName() + (id.isEmpty() ? "" : " #" + id)
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
