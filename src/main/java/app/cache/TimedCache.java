package app.cache;

/**
 * 精度时间缓存 - 单键单值缓存，支持过期时间
 *
 * 用法：
 *   TimedCache<String> cache = new TimedCache<>(3600_000); // 1小时TTL
 *   String val = cache.get();
 *   if (val == null) {
 *       val = loadData();
 *       cache.put(val);
 *   }
 */
public class TimedCache<T> {
  private T value;
  private long timestampMillis;
  /** ttl: 过期时间(ms), 0 表示永不过期 */
  private long ttlMillis;

  /**
   * 创建精度时间缓存
   * @param ttl 过期时间(ms)，0 或负数表示永不过期
   */
  public TimedCache(long ttl) {
    ttlMillis = ttl > 0 ? ttl : 0;
  }

  public final T get() {
    if(isExpired()) {
      value = null;
    }
    return value;
  }

  /**
   * 取出缓存值；若已过期，返回该值后清空缓存
   */
  public final T take() {
    T ret = null;
    if(isExpired()) {
      ret = value;
      value = null;
    } else {
      ret = value;
    }
    return ret;
  }

  public final void put(T obj) {
    value = obj;
    timestampMillis = System.currentTimeMillis();
  }

  public boolean isExpired() {
    return ttlMillis == 0
      ? false
      : (Math.abs(System.currentTimeMillis() - timestampMillis) > ttlMillis);
  }
}
