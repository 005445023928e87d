// Stand-in for the Kuaishou SDK model a_2: the fields its JSON converters and callers use.
package com.kwad.sdk.core.adlog.c;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class a_2 extends JsonParseable {
    public AdTemplate adTemplate;
    public JSONObject aqN;
    public int apT;
    public int aqO;
    public int aqP;
    public int kl;
    public int aqQ;
    public int aqR;
    public String aqS;
    public long aqT;
    public int aqU;
    public long aqV;
    public int adnType;
    public String adnName;
    public int aqW;
    public int Lj;
    public String Lh;
    public int aqX;
    public String aqY;
    public int aqZ;
    public int downloadSource;
    public int ara;
    public String arb;
    public String arc;
    public int ard;
    public int are;
    public String arf;
    public String arg;
    public int arh;
    public int ari;
    public long arj;
    public long LJ;
    public long ark;
    public int arl;
    public int arm;
    public int downloadStatus;
    public int arn;
    public com.kwad.sdk.core.adlog.a_2.a_3 Li;
    public int OP;
    public long vA;
    public int aro;
    public int arp;
    public int Lg;
    public double ko;
    public String arq;
    public int arr;
    public int ars;
    public int adxResult;
    public int art;
    public int aru;
    public int Lk;
    public int arv;
    public String arw;
}
