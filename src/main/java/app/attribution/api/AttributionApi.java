package app.attribution.api;

import kotlin.coroutines.Continuation;

import app.tracking.TrackingResponse;
import ooOo00Oo.o0O000O.oOo000O;
import ooOo00Oo.o0O000O.oOoOOooO_2;

public interface AttributionApi {
    @oOoOOooO_2("/tkio/attributionquery")
    Object queryAttribution(@oOo000O("appkey") String appKey, @oOo000O("os") String os, @oOo000O("deviceid") String deviceId, @oOo000O("imei") String imei, @oOo000O("oaid") String oaid, Continuation<? super TrackingResponse> continuation);
}
