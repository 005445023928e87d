/*
 * Retrofit service declaring three GET calls that share the lsn, appVer, pid, cha and appid query
 * parameters. Each returns a coroutine Deferred, so the Retrofit instance needs a call adapter
 * that produces Deferred.
 */
package app.network.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Query;
import retrofit2.http.GET;

import ads.cpu.feed.ApiResponse;
import ads.cpu.feed.ApiResponse2;
import ads.cpu.feed.ContentItem;
import ads.cpu.feed.StatusInfo2;

public interface MessageApi {
    /**
     * Retrofit leaves out any query parameter passed as null, so a caller can drop one by passing
     * null.
     */
    @GET("qihooApi/v5")
    Deferred<ApiResponse<List<ContentItem>>> fetchQihooList(@Query("lsn") String channelId,
                                                            @Query("appVer") String versionCode,
                                                            @Query("pid") String pid,
                                                            @Query("cha") String channelName,
                                                            @Query("appid") String appId);

    @GET("msgApi/v5?vgtype=getTab")
    Deferred<ApiResponse2<List<StatusInfo2>>> fetchTabList(@Query("lsn") String channelId,
                                                           @Query("appVer") String versionCode,
                                                           @Query("pid") String pid,
                                                           @Query("cha") String channelName,
                                                           @Query("appid") String appId);

    /**
     * Same endpoint as fetchTabList but with vgtype=getMsg, and it adds a ctype parameter.
     */
    @GET("msgApi/v5?vgtype=getMsg")
    Deferred<ApiResponse<List<ContentItem>>> fetchMessageList(@Query("lsn") String channelId,
                                                              @Query("appVer") String versionCode,
                                                              @Query("ctype") String contentType,
                                                              @Query("pid") String pid,
                                                              @Query("cha") String channelName,
                                                              @Query("appid") String appId);
}
