/*
 * Fetches images by url with OkHttp, downscales or recompresses large ones, and writes the encoded
 * bytes under a per-url hashed file name in an app-private directory. pathCache maps each url to
 * its written file, and later loads go through DiskLoadTask instead of the network. callbacksByUrl
 * holds, per url, the listeners waiting on one in-flight request, so repeated load calls share a
 * single download. notifySuccess and notifyLoadFail post to the main handler, fan the result out
 * to every waiting listener and then drop the url's entry. calculateInSampleSize picks the decode
 * downscale factor from image bounds and a pixel budget.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.LruCache;

import com.qds.h.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import app.base.singleton.Singleton;
import app.sdk.core.base.task.BackgroundExecutor;
import app.device.util.DigestUtil;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public class ImageLoader extends Singleton {
    @Deprecated
    public ImageLoader() {
    }

    /**
     * Casts whatever Singleton.getInstance keeps for ImageLoader.class.
     */
    public static ImageLoader getInstance4() {
        return (ImageLoader) Singleton.getInstance(ImageLoader.class);
    }

    /**
     * Results may arrive on the main thread (notify paths, SuccessRunnable), a background executor
     * thread (DiskLoadTask failures) or the calling thread (loadFromDisk failure).
     */
    public interface LoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String message);
    }

    private void loadFromDisk(final String url, final LoadCallback listener) {
        // Requires a recorded path for the url; otherwise fails at once on the caller's thread
        // without touching the executor.
        if (pathCache != null && pathCache.get(url) != null) {
            BackgroundExecutor.getInstance().execute(new DiskLoadTask(this, url, listener));
        } else {
            listener.onLoadFail(url, Base64Decryptor.decodeString(new byte[]{}, 209));
        }
    }

    private void writeToDisk(Context context, String url, byte[] bitmapBytes) {
        IOException e;
        // Mode 0 makes the directory private to the app. ensureCacheDir runs before every write so
        // the directory exists.
        File savedDir = context.getDir(StringDecoder.decodeString(new byte[]{}, 122), 0);
        ensureCacheDir(savedDir);
        try {
            // Naming the file by the url's hex digest means a second write for the same url
            // overwrites the same file.
            File file = new File(savedDir.getAbsolutePath(), DigestUtil.digestHex(url));
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 188), StringDecoder.decodeString(new byte[]{}, 227) + file.getAbsolutePath());
            FileOutputStream fout = new FileOutputStream(file);
            fout.write(bitmapBytes);
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 255), StringDecoder.decodeString(new byte[]{}, 164) + formatSize(file.length()));
            try {
                fout.flush();
                fout.close();
                // The url is recorded only after flush and close succeed, so a failed write leaves
                // no pathCache entry pointing at a partial file.
                pathCache.put(url, file.getAbsolutePath());
            } catch (IOException e2) {
                e = e2;
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 64) + e.getMessage());
            }
        } catch (IOException e3) {
            e = e3;
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 64) + e.getMessage());
        }
    }

    private Bitmap compressBitmap(Context context, int quality, String key, Bitmap bitmap) {
        Bitmap tbmp = bitmap;
        try {
            ByteArrayOutputStream baout = new ByteArrayOutputStream();
            // Images with alpha stay PNG to keep transparency; opaque ones go to JPEG, where
            // quality can shrink the output.
            if (bitmap.hasAlpha()) {
                //有透明色彩的
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 169), StringDecoder.decodeString(new byte[]{}, 231));
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baout);
                // 81920 bytes (80 KiB, same as compressThreshold) is the size above which the PNG
                // is re-decoded smaller.
                if (baout.toByteArray().length > 81920) {
                    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 89), Base64Decryptor.decodeString(new byte[]{}, 67) + formatSize((long) baout.toByteArray().length));
                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new ByteArrayInputStream(baout.toByteArray()), (Rect) null, options1);
                    // The budget is 65536 pixels. For a 2000x1500 image, ceil(sqrt(3,000,000 /
                    // 65536)) = 7, rounded up to 8.
                    options1.inSampleSize = calculateInSampleSize(options1, -1, 65536);
                    options1.inJustDecodeBounds = false;
                    // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of the
                    // downsampled bitmap.
                    options1.inPreferredConfig = Bitmap.Config.RGB_565;
                    tbmp = BitmapFactory.decodeStream(new ByteArrayInputStream(baout.toByteArray()), (Rect) null, options1);
                    baout.reset();
                    // The smaller PNG replaces the buffer contents, and those bytes are what goes
                    // to disk; tbmp is what the method returns.
                    tbmp.compress(Bitmap.CompressFormat.PNG, quality, baout);
                }
            } else {
                //无透明色彩的
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 88), Base64Decryptor.decodeString(new byte[]{}, 165));
                // The loop below always runs once when quality starts at 90, because the empty
                // buffer fails the size test but quality == 90 passes. Example: a first pass at 90
                // giving 120,000 bytes drops quality to 85 and loops again. It stops once output
                // is at most 81920 bytes or quality reaches 5.
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                //降低图片质量压缩图片
                while ((baout.toByteArray().length > 81920 && quality > 5) || quality == 90) {
                    // Each pass clears the buffer so only the latest attempt's bytes are measured
                    // and written.
                    baout.reset();
                    // 这里按quality%压缩
                    bitmap.compress(format, quality, baout);
                    quality -= 5;
                }
            }
            //写到磁盘缓存
            writeToDisk(context, key, baout.toByteArray());
            // The disk write happens before close; the written bytes are whichever encoding the
            // branch above produced last.
            baout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tbmp;
    }

    private void removeCallbacks(String url) {
        ImageLoader.this.callbacksByUrl.remove(url);
    }

    private void notifySuccess(final String url, final Bitmap bitmap) {
        // No entry means no one is waiting (or the url was already delivered), so nothing is
        // posted.
        if (ImageLoader.this.callbacksByUrl.containsKey(url)) {
            MainHandler.getHandler().post(new Runnable() {
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> set = callbacksByUrl.get(url);
                    if (set != null && set.size() > 0) {
                        Iterator it = set.iterator();
                        while (it.hasNext()) {
                            LoadCallback cb = (LoadCallback) it.next();
                            try {
                                // Each listener gets its own mutable RGB_565 copy, because the
                                // shared source bitmap is recycled once all listeners are served.
                                Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (copy != null) {
                                    cb.onLoadSuccess(url, copy);
                                } else {
                                    cb.onLoadFail(url, Base64Decryptor.decodeString(new byte[]{}, 117));
                                }
                            } catch (Exception e) {
                                cb.onLoadFail(url, StringDecoder.decodeString(new byte[]{}, 185));
                            }
                        }
                        // Clearing and removing the entry lets the next load for this url start a
                        // fresh request instead of joining a finished one.
                        set.clear();
                        // The source is recycled only after every copy is made, so callers must
                        // not keep the bitmap passed to notifySuccess.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // Runs even when the set was empty, so a stale key cannot keep later loads in
                    // the join branch.
                    removeCallbacks(url);
                }
            });
        }
    }

    private void notifyLoadFail(final String url, final String msg) {
        // Same guard and cleanup order as notifySuccess, but listeners get only the message and no
        // bitmap.
        if (ImageLoader.this.callbacksByUrl.containsKey(url)) {
            MainHandler.getHandler().post(new Runnable() {
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> set = callbacksByUrl.get(url);
                    if (set != null && set.size() > 0) {
                        Iterator<LoadCallback> it = set.iterator();
                        while (it.hasNext()) {
                            it.next().onLoadFail(url, msg);
                        }
                        set.clear();
                    }
                    removeCallbacks(url);
                }
            });
        }
    }

    private void ensureCacheDir(File dir) {
        // An existing directory is wiped only when pathCache holds no entries. pathCache lives in
        // memory, so files from a previous run have no mapping and cannot be looked up.
        if (!dir.exists()) {
            //不存在，则创建
            dir.mkdirs();
        } else if (pathCache.size() == 0) {
            //没有缓存记录时，清空目录中的旧文件
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    private boolean isDiskCached(String url) {
        // Treats the url as cached only if a path is recorded and the file still decodes. This
        // fully decodes the file just to test it.
        if (pathCache.get(url) == null || BitmapFactory.decodeFile(pathCache.get(url)) == null) {
            return false;
        }
        return true;
    }

    /**
     * Three paths: a decodable disk copy goes through loadFromDisk; a url already being fetched
     * adds the listener to its waiting set; otherwise a new HTTP request is started.
     */
    public void load(final Context context, final String url, LoadCallback listener) {
        String enc;
        final String url2 = url;
        if (isDiskCached(url)) {
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 139), StringBuilderHelper.appendText(new byte[]{}, 46, new StringBuilder(), url));
            loadFromDisk(url, listener);
        } else if (callbacksByUrl.containsKey(url)) {
            // Joining the existing set relies on notifySuccess or notifyLoadFail later delivering
            // to every listener in it.
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 43), StringBuilderHelper.insertSlash(new byte[]{}, 178, new StringBuilder(), url));
            CopyOnWriteArraySet<LoadCallback> set = callbacksByUrl.get(url);
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
            }
            set.add(listener);
        } else {
            // The url is split at the last occurrence of a decoded separator. lastIndexOf gives -1
            // when the separator is absent, so index becomes 0 and the url is sent unchanged.
            String url3 = url;
            try {
                int index = url3.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 39)) + 1;
                if (index > 0) {
                    String tmp = url2.substring(index);
                    if (isUrl(tmp)) {
                        // Only the trailing segment is percent-encoded, and only when isUrl
                        // matches it; the second argument names the charset.
                        enc = URLEncoder.encode(tmp, Base64Decryptor.decodeString(new byte[]{}, 120));
                    } else {
                        enc = tmp;
                    }
                    url3 = url2.substring(0, index) + enc;
                }
                Request request = new Request.Builder().get().url(url3).build();
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 151), Base64Decryptor.decodeString(new byte[]{}, 223) + url2);
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 172), StringDecoder.decodeString(new byte[]{}, 62) + url3);
                // Listeners are registered before enqueue, so a load call for the same url
                // arriving during the download joins this set.
                CopyOnWriteArraySet<LoadCallback> set2 = new CopyOnWriteArraySet<>();
                set2.add(listener);
                // Keyed by the original url, the same key the notify methods and pathCache use.
                callbacksByUrl.put(url2, set2);
                // OkHttp runs these callbacks on its own worker thread, so the decoding, disk
                // writes and the blocking Glide wait below stay off the main thread.
                httpClient.newCall(request).enqueue(new Callback() {
                    public void onFailure(Call call, IOException e) {
                        notifyLoadFail(url2, StringDecoder.decodeString(new byte[]{}, 41) + e.getMessage());
                    }

                    public void onResponse(Call call, Response response) {
                        try {
                            byte[] request = response.body().bytes();
                            BitmapFactory.Options options1 = new BitmapFactory.Options();
                            options1.inJustDecodeBounds = true;
                            ByteArrayInputStream userInPut = new ByteArrayInputStream(request);
                            BitmapFactory.decodeStream(userInPut, (Rect) null, options1);
                            userInPut.close();
                            // Example: 500,000 bytes gives 500000/81920 = 6, minus 1 = 5. Under
                            // 81920 bytes the value is -1.
                            int passthrough = (request.length / 81920) - 1;
                            // The pixel budget is 262144 (512x512). For a 2000x1500 image,
                            // ceil(sqrt(3,000,000 / 262144)) = 4.
                            int sampleSize = calculateInSampleSize(options1, -1, 262144);
                            options1.inSampleSize = sampleSize;
                            if (sampleSize > 1) {
                                // Scales the byte estimate by the pixel reduction. With sampleSize
                                // 4, 500000 / 16 / 81920 = 0, minus 1 = -1.
                                passthrough = ((request.length / (sampleSize * sampleSize)) / 81920) - 1;
                            }
                            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 146), Base64Decryptor.decodeString(new byte[]{}, 165) + formatSize((long) request.length));
                            if (passthrough > 1) {
                                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 192), StringDecoder.decodeString(new byte[]{}, 222) + options1.inSampleSize);
                            }
                            options1.inJustDecodeBounds = false;
                            // The raw bytes are kept only when no downsampling is needed and the
                            // download is under 81920 bytes; anything else is decoded and
                            // recompressed.
                            if (sampleSize >= 2 || passthrough >= 0) {
                                ByteArrayInputStream userInPut2 = new ByteArrayInputStream(request);
                                Bitmap bitmap = BitmapFactory.decodeStream(userInPut2, (Rect) null, options1);
                                userInPut2.close();
                                if (bitmap != null) {
                                    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 97), StringDecoder.decodeString(new byte[]{}, 147));
                                    // Compression must finish before notifySuccess, because the
                                    // bitmap is recycled once the posted delivery runs.
                                    compressBitmap(context, 90, url, bitmap);
                                    notifySuccess(url, bitmap);
                                    return;
                                }
                            } else {
                                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 212), StringDecoder.decodeString(new byte[]{}, 225));
                                // Small downloads are written unchanged; writeToDisk records the
                                // path only on success, so pathCache.get may be null below.
                                writeToDisk(context, url, request);
                                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 93), Base64Decryptor.decodeString(new byte[]{}, 244) + pathCache.get(url));
                                File f = new File(pathCache.get(url));
                                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 106), f.exists() + Base64Decryptor.decodeString(new byte[]{}, 136) + pathCache.get(url) + StringDecoder.decodeString(new byte[]{}, 250) + f.getTotalSpace());
                                // If the written file does not decode, the bytes are decoded again
                                // directly; that result is not kept.
                                if (BitmapFactory.decodeFile(pathCache.get(url)) == null) {
                                    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 54), Base64Decryptor.decodeString(new byte[]{}, 78));
                                    decodeBytes(request);
                                }
                                // Decodes the same bytes in memory to get a bitmap for delivery,
                                // independent of the disk copy.
                                ByteArrayInputStream userInPut2 = new ByteArrayInputStream(request);
                                Bitmap result = BitmapFactory.decodeStream(userInPut2);
                                userInPut2.close();
                                if (result != null) {
                                    notifySuccess(url, result);
                                    return;
                                }
                                // As a last resort Glide loads the url; future.get blocks this
                                // thread until it finishes or fails.
                                Future future = Glide.with(context).asBitmap().load(url).submit();
                                Bitmap fetched = null;
                                try {
                                    // Any failure from Glide is printed and leaves fetched null,
                                    // which falls through to the failure notice.
                                    fetched = (Bitmap) future.get();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if (fetched != null) {
                                    notifySuccess(url, fetched);
                                    return;
                                }
                            }
                            // Reached when the sampled decode returns null or both fallbacks
                            // produce no bitmap.
                            notifyLoadFail(url, Base64Decryptor.decodeString(new byte[]{}, 211));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            notifyLoadFail(url, Base64Decryptor.decodeString(new byte[]{}, 22) + e.getMessage());
                        }
                    }
                });
            } catch (Throwable e) {
                // Catches errors building the request, such as a malformed url, and fails every
                // listener just registered.
                notifyLoadFail(url2, Base64Decryptor.decodeString(new byte[]{}, 167) + e.getMessage());
            }
        }
    }

    /**
     * Compiles the decoded pattern on every call and returns whether it is found anywhere in the
     * input.
     */
    public boolean isUrl(String url) {
        Pattern pattern = Pattern.compile(StringDecoder.decodeString(new byte[]{}, 54));
        if (!pattern.matcher(url).find()) {
            return false;
        }
        return true;
    }

    public void loadDefault(Context context, String url, LoadCallback listener) {
        // Delegates with a fixed size of 2.
        loadSized(context, url, 2, listener);
    }

    public static Bitmap decodeBytes(byte[] bytes) {
        // inSampleSize 1 decodes at full resolution with no downscaling.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 1;
        InputStream is = new ByteArrayInputStream(bytes);
        // The SoftReference is dereferenced at once, so the method returns the decoded bitmap
        // itself, or null if the bytes do not decode.
        Bitmap b = new SoftReference<>(BitmapFactory.decodeStream(is, (Rect) null, o)).get();
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Values up to 8 round up to a power of two (3 becomes 4, 5 becomes 8); larger values round up
     * to a multiple of 8 (10 becomes 16).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqPixels) {
        int sampleSize = computeSampleSize(options, reqWidth, reqPixels);
        if (sampleSize <= 8) {
            int roundedSize = 1;
            while (roundedSize < sampleSize) {
                roundedSize <<= 1;
            }
            return roundedSize;
        }
        return ((sampleSize + 7) / 8) * 8;
    }

    /**
     * Reads outWidth and outHeight, so options must already hold bounds from an inJustDecodeBounds
     * decode. -1 disables either limit.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqPixels) {
        double w = (double) options.outWidth;
        double h = (double) options.outHeight;
        int i = 128;
        // lower is the smallest factor that brings width times height within reqPixels.
        int lower = reqPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt((w * h) / ((double) reqPixels)));
        if (reqWidth != -1) {
            // With a width limit, i is the largest factor keeping both sides at least reqWidth.
            // Without one it stays 128.
            i = (int) Math.min(Math.floor(w / ((double) reqWidth)), Math.floor(h / ((double) reqWidth)));
        }
        // The pixel budget wins whenever the width limit would allow less downscaling.
        if (i < lower) {
            return lower;
        }
        // With both limits off, lower is 1 and i is 128, and this returns 1, meaning no
        // downscaling.
        if (reqPixels == -1 && reqWidth == -1) {
            return 1;
        }
        if (reqWidth == -1) {
            return lower;
        }
        return i;
    }

    /**
     * One shared client, so all requests from this loader reuse its connection pool.
     */
    public OkHttpClient httpClient = new OkHttpClient();
    private float maxMemoryMb = 0.0f;
    private int smallCacheSize = 128;
    private int mediumCacheSize = 256;
    private int largeCacheSize = 512;
    private int xlargeCacheSize = 1024;
    private int xxlargeCacheSize = 2048;
    /**
     * Maps url to absolute file path for at most 500 urls; eviction drops only the mapping, and
     * the file stays until ensureCacheDir next wipes the directory.
     */
    private LruCache<String, String> pathCache = new LruCache<>(500);
    /**
     * Present for a url only while its request is in flight; the value is every listener waiting
     * on it.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> callbacksByUrl = new ConcurrentHashMap<>();
    private static final int compressThreshold = 81920;
    private static final int maxDecodeBytes = 262144;
    private static final int sampleBytes = 65536;
    /**
     * Bitmap cache holding at most 500 entries, counted by entry and not by size.
     */
    private LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);
    private static final String cacheDirName = StringDecoder.decodeString(new byte[]{}, 12);

    /**
     * Delegates straight to load with the same context, url and listener.
     */
    public void loadSized(Context context, String url, final int size, LoadCallback listener) {
        load(context, url, listener);
    }

    /**
     * Static accessor used by DiskLoadTask, which reads the private path map through it.
     */
    public static LruCache<String, String> pathCacheOf(ImageLoader imageLoader) {
        return imageLoader.pathCache;
    }

    public static String getFormattedSize(long size) {
        return formatSize(size);
    }

    // 把字节数格式化为可读的大小
    private static String formatSize(long size) {
        // Sizes are scaled to the largest unit below the next 1024 step and formatted with a
        // decoded pattern plus a unit suffix. Example: 2048 gives 2048 / 1024.0 = 2.0 in the
        // kilobyte branch.
        DecimalFormat df = new DecimalFormat(StringDecoder.decodeString(new byte[]{}, 193));
        String zero = StringDecoder.decodeString(new byte[]{}, 249);
        // Zero returns a fixed decoded string instead of a formatted number.
        if (size == 0L) {
            return zero;
        }
        if (size < 1024L) {
            return df.format((double) size) + StringDecoder.decodeString(new byte[]{}, 195);
        }
        if (size < 1048576L) {
            return StringBuilderHelper.appendDecoded(new byte[]{}, 54, new StringBuilder().append(df.format(size / 1024.0)));
        }
        if (size < 1073741824L) {
            return df.format(size / 1048576.0) + Base64Decryptor.decodeString(new byte[]{}, 202);
        }
        return df.format(size / 1073741824.0) + Base64Decryptor.decodeString(new byte[]{}, 38);
    }

    private int getCacheSize() {
        if (maxMemoryMb == 0.0f) {
            // The factor equals 1/1048576, converting bytes to megabytes; the value is computed
            // once and then kept.
            maxMemoryMb = (float) (((double) Runtime.getRuntime().maxMemory()) * 1.0d * 9.5367431640625E-7d);
        }
        // Returns the smallest tier at or above the heap limit. Example: a 192 MB heap fails the
        // 128 check and returns 256; anything above 1024 returns 2048.
        if (maxMemoryMb <= ((float) smallCacheSize)) {
            return smallCacheSize;
        }
        if (maxMemoryMb <= ((float) mediumCacheSize)) {
            return mediumCacheSize;
        }
        if (maxMemoryMb <= ((float) largeCacheSize)) {
            return largeCacheSize;
        }
        if (maxMemoryMb <= ((float) xlargeCacheSize)) {
            return xlargeCacheSize;
        }
        return xxlargeCacheSize;
    }
}
