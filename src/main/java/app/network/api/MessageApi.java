package app.network.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import ooOo00Oo.o0O000O.oOo000O;
import ooOo00Oo.o0O000O.oOoOOooO_2;

import ads.cpu.feed.ApiResponse;
import ads.cpu.feed.ApiResponse2;
import ads.cpu.feed.ContentItem;
import ads.cpu.feed.StatusInfo2;

public interface MessageApi {
    @oOoOOooO_2("qihooApi/v5")
    Deferred<ApiResponse<List<ContentItem>>> fetchQihooList(@oOo000O("lsn") String channelId,
                                                            @oOo000O("appVer") String versionCode,
                                                            @oOo000O("pid") String pid,
                                                            @oOo000O("cha") String channelName,
                                                            @oOo000O("appid") String appId);

    @oOoOOooO_2("msgApi/v5?vgtype=getTab")
    Deferred<ApiResponse2<List<StatusInfo2>>> fetchTabList(@oOo000O("lsn") String channelId,
                                                           @oOo000O("appVer") String versionCode,
                                                           @oOo000O("pid") String pid,
                                                           @oOo000O("cha") String channelName,
                                                           @oOo000O("appid") String appId);

    @oOoOOooO_2("msgApi/v5?vgtype=getMsg")
    Deferred<ApiResponse<List<ContentItem>>> fetchMessageList(@oOo000O("lsn") String channelId,
                                                              @oOo000O("appVer") String versionCode,
                                                              @oOo000O("ctype") String contentType,
                                                              @oOo000O("pid") String pid,
                                                              @oOo000O("cha") String channelName,
                                                              @oOo000O("appid") String appId);
}
