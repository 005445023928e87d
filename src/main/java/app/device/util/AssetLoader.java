package app.device.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Reads the app's assets as text.
public class AssetLoader {
    // The text of every file in the asset folder.
    public static List<String> loadAssetTexts(Context context, String folder) throws java.io.IOException {
        List<String> texts = new ArrayList<>();
        String[] names = context.getAssets().list(folder);
        if (names != null) {
            for (String name : names) {
                String text = readFileContent(context, folder.isEmpty() ? name : folder + "/" + name);
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }

    // The text of one asset, "" when it can't be read.
    public static String readFileContent(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
