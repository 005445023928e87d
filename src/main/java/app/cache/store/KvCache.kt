/*
 * Stores small typed values in a Room table keyed by string, and offers blocking, RxJava and
 * coroutine ways to read and write them. Every write builds a fresh KvEntity for the key, puts the
 * value into one field (text, int1, the int1Flag setter or int2), stamps both timestamps with the
 * current time, and passes the entity to the DAO's upsert. Every read looks the key up with
 * findByKey and falls back to a default when no row comes back. The database and DAO are created
 * lazily on first access and then shared by all three styles. RxCache and CoroutineCache only move
 * the blocking calls onto IO threads.
 */
package app.cache.store

import android.content.Context
import androidx.room.Room
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.zalneren.database.AppDatabase
import com.google.gson.Gson
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import kotlin.coroutines.CoroutineContext

/**
 * 键值存储工具类（基于 Room）。
 *
 * 提供统一的字符串键值写入与读取能力，支持：
 * - 基础数据类型：String/Int/Boolean/Long；
 * - 对象序列化：通过 [Gson] 将对象转为 JSON 字符串存储；
 * - 读取方法支持默认值。
 *
 * 仅负责本地缓存的增/改/查/删。
 */
object KvCache {
    /** Application 对应的 Context（通过 [AppProvider] 获取）。 */
    private val context: Context get() = AppProvider.instance.application

    /** KV 存储专用的 Room 数据库单例（按需创建）。*/
    private val databaseLazy: AppDatabase by lazy {
        // Kotlin's lazy is synchronized by default, so this is built once on first use and every
        // later dao access shares it. Multi-instance invalidation lets Room notify other processes
        // that open the same database file, and the registered migration runs when an older schema
        // version is found. The builder does not allow main-thread queries, so Room rejects the
        // blocking methods of this object when they run on the main thread.
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            Base64Decryptor.decode(byteArrayOf(), 45)
        ).enableMultiInstanceInvalidation().addMigrations(KvMigration1To2()).build()
    }
    
    /** 数据库实例访问入口。*/
    private val database: AppDatabase get() = databaseLazy

    /** KvDao 单例（按需访问 DB）。*/
    private val daoLazy: KvDao by lazy { database.kvDao() }

    /**
     * 暴露给外部的 DAO。
     *
     * 通常无需直接使用，推荐经由本类提供的写入/读取方法访问。
     */
    val dao: KvDao get() = daoLazy

    /** 全局 Gson 实例（委托到 [AppProvider] 注入的 astros）。*/
    private val gson: Gson get() = AppProvider.getDelegate().gson()

    /** 默认 TAG。*/
    val tag: String = StringDecoder.decode(byteArrayOf(), 116)

    /**
     * 写入字符串（无单位）。
     *
     * @param key 键名
     * @param value 要写入的字符串值
     */
    fun putString(key: String, value: String): KvEntity {
        // The row is written from a new KvEntity rather than merged with the stored one. So
        // createdAt is reset to now on every write, and fields not set here keep whatever
        // KvEntity(key) starts them with.
        val entity = KvEntity(key=key)
        val now = System.currentTimeMillis()
        entity.createdAt = now
        entity.updatedAt = now
        entity.text=value
        dao.upsert(entity)
        return entity
    }

    /**
     * 读取字符串（不存在时返回 ""）。
     */
    fun getString(key: String): String {
        // Blocking lookup. The Rx and coroutine wrappers call this same method on IO threads.
        return dao.findByKey(key)?.text ?: ""
    }

    /**
     * 写入布尔值（无单位）。
     *
     * @param key 键名
     * @param value 要写入的布尔值
     */
    fun putBoolean(key: String, value: Boolean): KvEntity {
        val entity = KvEntity(key=key)
        val now = System.currentTimeMillis()
        entity.createdAt = now
        entity.updatedAt = now
        // Written through setInt1Flag and read back through int1Flag in getBoolean, with the same
        // timestamp handling as putString.
        entity.setInt1Flag(value)
        dao.upsert(entity)
        return entity
    }

    /**
     * 读取布尔值（不存在时返回 [default]，默认 false）。
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return dao.findByKey(key)?.int1Flag ?: default
    }


    /**
     * 读取整型（不存在时返回 [default]，默认 0）。
     */
    fun getInt(key: String, default: Int = 0): Int {
        // Reads int1, the field putInt writes. For example, putInt("n", 7) followed by getInt("n",
        // 3) gives 7, while getInt("missing", 3) gives 3.
        return dao.findByKey(key)?.int1 ?: default
    }

    /**
     * 写入整型（无单位）。
     */
    fun putInt(key: String, value: Int): KvEntity {
        val entity = KvEntity(key=key)
        val now = System.currentTimeMillis()
        entity.createdAt = now
        entity.updatedAt = now
        entity.int1=value
        dao.upsert(entity)
        return entity
    }

    /**
     * 将对象序列化为 JSON 并存储。
     *
     * 若对象为 CharSequence（如 String），直接按字符串存储；其他类型对象一律通过 [Gson] 序列化为 JSON 再写入。
     *
     * @param key 键名
     * @param obj 待序列化并存储的对象
     */
    fun putObject(key: String, obj: Any): KvEntity {
        // A CharSequence is stored as its raw text, not JSON-quoted: putObject("k", "abc") stores
        // abc, so getString("k") returns abc. A data object is stored as its Gson JSON text, which
        // callers must parse back themselves.
        val text = if (obj is CharSequence) obj.toString() else gson.toJson(obj)
        return putString(key, text)
    }

    /**
     * 删除指定键对应的数据。
     *
     * @param key 键名
     */
    fun delete(key: String): Boolean {
        // The entity passed to delete carries only the key, so the match depends on the key alone.
        // A result of 0 rows, such as for an absent key, gives false.
        val row = dao.delete(KvEntity(key))
        return row > 0
    }

    /**
     * 获取指定键对应的完整实体。
     *
     * @param key 键名
     * @return 命中返回 [KvEntity]，否则返回 null
     */
    fun getEntry(key: String): KvEntity? {
        // Returns the whole row, so callers can read the timestamps or any field instead of one
        // typed value.
        return dao.findByKey(key)
    }
    
    /**
     * RxJava 接口集合（Single / Maybe），在 IO 调度器上执行。
     */
    class RxCache {
        /** 后台调度器（IO）。*/
        private val ioScheduler: Scheduler get() = Schedulers.io()
        
        /**
         * 异步写入字符串。
         */
        fun putString(key:String, value: String): Single<KvEntity> = Single.fromCallable {
            // fromCallable defers the blocking write until subscription, and subscribeOn moves it
            // onto the IO scheduler. Nothing is written if the Single is never subscribed.
            KvCache.putString(key, value)
        }.subscribeOn(ioScheduler)

        /**
         * 异步读取字符串。
         */
        fun getString(key:String): Single<String> = Single.fromCallable {
            KvCache.getString(key)
        }.subscribeOn(ioScheduler)


        /**
         * 异步写入布尔值（无单位）。
         */
        fun putBoolean(key:String, value: Boolean): Single<KvEntity> = Single.fromCallable {
            KvCache.putBoolean(key, value)
        }.subscribeOn(ioScheduler)

        /**
         * 异步读取布尔值（带默认值）。
         */
        fun getBoolean(key: String, default: Boolean=false): io.reactivex.rxjava3.core.Single<Boolean> {
            return Single.fromCallable { KvCache.getBoolean(key, default) }.subscribeOn(ioScheduler)
        }



        /**
         * 异步写入整型（无单位）。
         */
        fun putInt(key: String, value: Int): Single<KvEntity> = Single.fromCallable {
            KvCache.putInt(key, value)
        }.subscribeOn(ioScheduler)


        /**
         * 异步读取整型（带默认值）。
         */
        fun getInt(key: String, default: Int=0): Single<Int> = Single.fromCallable {
            KvCache.getInt(key,default)
        }.subscribeOn(ioScheduler)

        /**
         * 异步读取 Long（带默认值）。
         */
        fun getLong(key: String, default: Long=0): Single<Long> = Single.fromCallable {
            // Reads int2, the field that putExpiring and putLong write.
            KvCache.getLong(key, default)
        }.subscribeOn(ioScheduler)

        /**
         * 异步写入 Long。
         */
        fun putExpiring(key: String, value: Long): Single<KvEntity> = Single.fromCallable {
            // Same deferral as the other Singles; the value lands in int2.
            KvCache.putExpiring(key, value)
        }.subscribeOn(ioScheduler)

        
        /**
         * 将对象序列化为 JSON 并存储。
         */
        fun putObject(key: String, obj: Any): Single<KvEntity> = Single.fromCallable {
            KvCache.putObject(key, obj)
        }.subscribeOn(ioScheduler)

        /**
         * 删除指定键。
         */
        fun delete(key: String): Single<Boolean> = Single.fromCallable {
            KvCache.delete(key)
        }.subscribeOn(ioScheduler)


        /**
         * 异步读取数据库中的基础（KvEntity）。
         */
        fun getEntry(key: String): Maybe<KvEntity> = Maybe.create<KvEntity> { emitter ->
            val e = KvCache.getEntry(key)
            // The emitter is checked for disposal so that nothing is emitted to a subscriber that
            // has already gone. A missing row completes the Maybe empty, because a Maybe cannot
            // carry null.
            if (!emitter.isDisposed) {
                if (e != null) emitter.onSuccess(e) else emitter.onComplete()
            }
        }.subscribeOn(ioScheduler)
    }

    /**
     * RxJava 版本聚合入口。
     *
     * 使用示例：
     * ```kotlin
     * KvCache.rxCache.putString(key, value).subscribe({ /* ... */ }, { /* ... */ })
     * ```
     */
    val rxCache: RxCache by lazy { RxCache() }
    /** @see [rxCache] */
    val rxCacheValue: RxCache get() = rxCache

    /**
     * 协程版本聚合入口。
     *
     * 注意：协程版方法为挂起函数，应在协程环境中调用，例如：
     * ```kotlin
     * viewModelScope.launch {
     *     KvCache.coroutineCache.putString(key, value)
     * }
     * ```
     */
    val coroutineCache: CoroutineCache by lazy { CoroutineCache() }

    /**
     * 协程版（挂起函数）封装，基于调度器在背景线程执行（IO）。
     */
    class CoroutineCache{
        /** 专用调度器：IO。*/
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        /** 协程任务 Job。*/
        private val job: CompletableJob = Job()
        /** 协程上下文（调度器 + Job）。*/
        private val context: CoroutineContext = dispatcher + job
        /** 基于 [context] 的协程作用域。*/
        private val scope = CoroutineScope(context = context)
        /**
         * Each method suspends the caller while the blocking call runs on Dispatchers.IO, then
         * resumes with the plain result. So callers get the same values and defaults as the
         * synchronous methods.
         */
        suspend fun putString(key: String, value: String) = withContext(context)  {
            KvCache.putString(key, value)
        }
        suspend fun getString(key: String)=withContext(context) {
            KvCache.getString(key)
        }
        suspend fun putBoolean(key: String, value: Boolean) = withContext(context)  {
            KvCache.putBoolean(key, value)
        }
        suspend fun getBoolean(key: String,default:Boolean=false)=withContext(context) {
            KvCache.getBoolean(key,default)
        }
        suspend fun putInt(key: String, value: Int) = withContext(context)  {
            KvCache.putInt(key, value)
        }
        suspend fun getInt(key: String,default: Int=0)=withContext(context) {
            KvCache.getInt(key,default)
        }
        suspend fun getLong(key: String,default: Long=0)=withContext(context) {
            KvCache.getLong(key,default)
        }
        suspend fun putExpiring(key: String, value: Long) = withContext(context) {
            KvCache.putExpiring(key, value)
        }
        suspend fun putObject(key: String, default: Any) = withContext(context)  {
            KvCache.putObject(key,default)
        }
        suspend fun delete(key: String)=withContext(context) {
            KvCache.delete(key)
        }
        suspend fun getEntry(key: String)=withContext(context) {
            KvCache.getEntry(key)
        }
    }


    /**
     * 读取 Long（若不存在返回 [default]）。
     */
    fun getLong(key: String,default:Long=0): Long {
        // Reads int2. For example, putLong("t", 5L) followed by getLong("t") gives 5, while a
        // missing key gives default, which is 0 unless another value is passed.
        return dao.findByKey(key)?.int2?:default
    }

    // The same calls under the names the KvPrefs callers use.
    fun putLong(key: String, value: Long): KvEntity = putExpiring(key, value)

    /**
     * Unlike getLong, default has no default value here, so callers must always pass one.
     */
    fun getLong3(key: String, default: Long): Long = getLong(key, default)

    /**
     * Forwards to getInt with the caller's default, so it reads int1.
     */
    fun getInt4(key: String, default: Int): Int = getInt(key, default)

    /**
     * 写入 Long 值（存于 int2），并刷新创建/更新时间。
     */
    fun putExpiring(key: String, value: Long): KvEntity {
        // value goes into int2 unchanged and is read back unchanged by getLong. For example,
        // putExpiring("t", 1000L) followed by getLong("t") gives 1000. As with the other writes,
        // createdAt is reset on each call.
        val entity = KvEntity(key)
        val now = System.currentTimeMillis()
        entity.int2=value
        entity.createdAt=now
        entity.updatedAt=now
        dao.upsert(entity)
        return entity
    }





    /**
     * 将输入字符串转换为十六进制字符串。
     *
     * 步骤：
     * 1) 计算输入的 `hashCode()`；
     * 2) `ByteArray()` 作为数据输入；
     * 3) `toByteString()` 转为 `ByteString`；
     * 4) `hex()` 转为十六进制字符串。
     *
     * @param input 任意字符串
     * @return 十六进制字符串
     */
    @JvmStatic
    fun toHexDigest(input: String): String {
        return input.hashCode().run { byteArrayOf() }.toByteString().hex()
    }

    /**
     * 构造缓存键。
     * 规则：
     * - 当 [key2ForInPool] 为空：拼接为 "业务:主要KEY"；
     * - 当 [key2ForInPool] 非空：拼接为 "业务:主要KEY:补充KEY"。
     *
     * @param formName 业务分区名
     * @param key1ForInPool 主要键
     * @param key2ForInPool 补充键（可选）
     * @return 组合后的最终 key 字符串
     */
    @JvmStatic
    fun buildKey(
        formName: String,
        key1ForInPool: String,
        key2ForInPool: String? = null
    ): String {
        // isNullOrEmpty treats null and "" the same. So buildKey("form", "a") and buildKey("form",
        // "a", "") both give "form:a", while buildKey("form", "a", "b") gives "form:a:b". The
        // parts are not escaped, so a colon inside a part makes different inputs produce the same
        // key.
        return if (key2ForInPool.isNullOrEmpty()) {
            "$formName:$key1ForInPool"
        } else {
            "$formName:$key1ForInPool:$key2ForInPool"
        }
    }


}
