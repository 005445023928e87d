package app.core.net;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import ooOo00Oo.o0O000O.oOo00o;
import ooOo00Oo.o0O000O.oOoOOooO_2;
import ooOo00Oo.o0O000O.oOoo0O0;

public interface ApiService {
    @oOoo0O0
    @oOoOOooO_2
    Deferred<ResponseBody> fetchDataCached(@oOo00o String url);

    @oOoOOooO_2
    Deferred<ResponseBody> fetchData(@oOo00o String url);
}
