/*
 * Copies a bundled asset into the app's cache directory without its first 704 bytes and returns
 * the copy's absolute path. It also splits an over-long string into pieces and writes each one
 * through Logger2 under a numbered key. The two static helpers share no state and can be called in
 * any order.
 */
package app.ads.feed;

import android.content.Context;

import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {

    public static String copyAssetToCache(Context context, String assetFileName, String targetFileName) {
        String result = "";
        try {
            // The target is the cache directory plus the given name. An existing file is reused,
            // and the output stream below overwrites it from the start.
            File targetFile = new File(context.getCacheDir().getAbsolutePath() + File.separator + targetFileName);

            if (!targetFile.exists()) {
                targetFile.createNewFile();
                result = targetFile.getAbsolutePath();
            } else {
                result = targetFile.getAbsolutePath();
            }
            result = targetFile.getAbsolutePath();
            // Copy errors are caught inside, so the path is still returned even if nothing, or
            // only part, was written. An earlier failure leaves the result as "".
            try (InputStream inputStream = context.getApplicationContext().getAssets().open(assetFileName);
                 FileOutputStream fileOutputStream = new FileOutputStream(result)) {
                byte[] buffer = new byte[2048];

                int bytesRead;
                byte[] bytes = {};

                // Skip the first 704 bytes of the asset
                inputStream.read(new byte[704]);
                fileOutputStream.write(bytes);
                // Copies what remains in 2048-byte chunks until read returns -1 at end of stream.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 该方法将超限字符串先拆分，然后再单独输出
     */
    public static void writeLongString(String keyPrefix, String longString) {
        // Each piece holds limit = 2001 minus the prefix length characters. With a 1-char prefix
        // and a 4500-char string, the loop writes two 2000-char pieces under keys ending 0 and
        // 2001, and then c is 2. The 500-char tail goes out below under the prefix plus 6003.
        int limit = 2001 - keyPrefix.length();
        int c = 0;
        while (longString.length() > limit) {
            String key = (StringBuilderHelper.newBuilder(keyPrefix).append(StringDecoder.decodeString(new byte[]{-125}, 135)).append(c++ * 2001).toString());
            String value = longString.substring(0, limit);
            Logger2.write(key, value);
            longString = longString.substring(limit);
        }
        Logger2.write(StringBuilderHelper.newBuilder(keyPrefix).append((c + 1) * 2001).toString(), longString);
    }
}
