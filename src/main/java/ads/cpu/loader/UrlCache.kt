/*
 * Caches text fetched by URL as files in a cache subdirectory, naming each file by a hash of its
 * URL. downloadText fetches through a lazily created ApiService and returns an empty string on any
 * exception. saveCachedFile and readCachedFile both go through resolveFile, so they map the same
 * URL to the same path. All three run their work on Dispatchers.IO, and getInstance hands out one
 * shared instance.
 */
package ads.cpu.loader

import android.content.Context
import app.common.util.AppContext
import app.common.util.FileCacheUtils
import app.common.util.FileHelper
import app.common.util.TextHasher
import app.core.net.ApiClientFactory
import app.core.net.ApiService
import app.network.ServerAddress
import app.navigation2.ReaderConfig as ChannelHolder
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class UrlCache {

    // - 核心缓存逻辑接口
    // 读取缓存 (Read)
    // 作用：根据 URL，尝试去本地文件系统里读一个文件。
    suspend fun readCachedFile(url:String): String?{
        return withContext(Dispatchers.IO) {
            val targetFile = resolveFile(url);
            FileHelper.readFile(targetFile.path);
        }
    }

    // - 下载原文本
    suspend fun downloadText(url:String): String {
        return withContext(Dispatchers.IO) {
            var body:String
            try {
                // The first call creates the service, fixing its base address at that moment;
                // later changes to currentUrl do not reach it.
                val call = service.fetchData(url)
                val responseBody: ResponseBody = call.await();
                body = responseBody.string();
            }catch (e:Exception){
                e.printStackTrace();
                // An empty result stands for any failure, so callers cannot tell a failed fetch
                // from an empty body.
                body = "";
            }
            return@withContext body;
        }
    }

    // 写入缓存 (Write)
    // 作用：将下载下来的字符串内容，保存为本地文件。
    suspend fun saveCachedFile(url:String, content:String?): Boolean{
        return withContext(Dispatchers.IO) {
            // Rejecting empty content means a failed download's empty string never overwrites an
            // existing cached file.
            if (content.isNullOrEmpty()) {
                return@withContext false;
            }
            val targetFile = resolveFile(url);
            FileHelper.writeFile(targetFile.path, content);
        }
    }

    private fun resolveFile(url: String): File {
        // 1. 把 URL 哈希成文件名
        val fileName = TextHasher.hashText(url);

        // 2. 拼接缓存目录
        return File(getCacheDir(AppContext.getContext()), fileName);
    }

    // 获取缓存目录
    private fun getCacheDir(context: Context): File{
        val root = FileCacheUtils.getCacheRoot(context);
        return File(root, Base64Decryptor.decodeString(byteArrayOf(), 3));
    }

    companion object{
        @JvmField
        val cacheKey:String = StringDecoder.decodeString(byteArrayOf(), 199);
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share a single
         * instance.
         */
        private val instanceLazy: Lazy<UrlCache> = lazy { UrlCache() };
        private fun loadInstance():UrlCache{
            return instanceLazy.value;
        }
        @JvmStatic
        fun getInstance():UrlCache{
            return loadInstance();
        }
    }

    // - 网络API
    private val service: ApiService by lazy { ApiClientFactory.createService(ServerAddress.or(ChannelHolder.getInstance().currentUrl), ApiService::class.java); };

}
