/*
 * Converts an a_2 ad log report record to and from a JSONObject, with each field stored under a
 * key produced at run time by one of two string decoders. parseJson hands off to a, which fills
 * the record's fields from the JSONObject opt getters. toJson hands off to b, which writes those
 * fields into the given object or into a new one. Reading relies on the opt getters' defaults, so
 * an absent key becomes 0, "" or a freshly created nested model (NaN for the double ko). Writing
 * leaves out zero numbers and null or empty strings, so reading the output again brings back those
 * same defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.c.a_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

// Reads the ad log info fields from JSON and writes them back, skipping empty values on output.
public final class ae
  implements JsonConverter
{
  /**
   * Fills the record in place, field by field, and calls one decoder per key on each run. A null
   * JSONObject returns before any assignment, so the record keeps whatever values it already had.
   */
  private static void a(a_2 adLogReportInfo, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // A new AdTemplate replaces any existing one on every call, even when the nested object is
    // absent. In that case optJSONObject yields null, and that null is what reaches
    // AdTemplate.parseJson.
    adLogReportInfo.adTemplate = new AdTemplate();
    adLogReportInfo.adTemplate.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 0x51)));
    // aqN keeps the raw nested JSONObject rather than a parsed model, and it is left null when the
    // key is absent or its value is not an object.
    adLogReportInfo.aqN = json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 0x8b));
    // optInt returns 0 when the key is absent or its value cannot be read as a number. This is the
    // same 0 that b treats as "not set": a record whose apT is 0 is written without that key and
    // reads back as 0, so the round trip holds.
    adLogReportInfo.apT = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x9a));
    adLogReportInfo.aqO = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xcd));
    adLogReportInfo.aqP = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0xf3));
    adLogReportInfo.kl = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x1d));
    adLogReportInfo.aqQ = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 8));
    adLogReportInfo.aqR = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xde));
    // optString returns "" for an absent key and never returns null. A JSON null value, however,
    // comes back as the text "null".
    adLogReportInfo.aqS = json.optString(StringDecoder.decodeString(new byte[]{}, 0xf7));
    // Mapping the text "null" to "" makes a JSON null look like an absent key, which b then omits
    // on output. A real string whose content is "null" is blanked the same way, and every string
    // field below repeats this pair of steps.
    if ("null".equals(adLogReportInfo.aqS)) {
      adLogReportInfo.aqS = "";
    }
    // The long fields use optLong, which has the same 0 default, so they follow the same
    // absent-means-zero rule as the ints.
    adLogReportInfo.aqT = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 0x5f));
    adLogReportInfo.aqU = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0xd9));
    adLogReportInfo.aqV = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 0xaa));
    adLogReportInfo.adnType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x4c));
    // adnName goes through the same "null"-to-"" mapping as the other strings, so it is never null
    // after parsing.
    adLogReportInfo.adnName = json.optString(StringDecoder.decodeString(new byte[]{}, 0x02));
    if ("null".equals(adLogReportInfo.adnName)) {
      adLogReportInfo.adnName = "";
    }
    adLogReportInfo.aqW = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x48));
    adLogReportInfo.Lj = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x24));
    adLogReportInfo.Lh = json.optString(Base64Decryptor.decodeString(new byte[]{}, 0x2a));
    if ("null".equals(adLogReportInfo.Lh)) {
      adLogReportInfo.Lh = "";
    }
    adLogReportInfo.aqX = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x97));
    adLogReportInfo.aqY = json.optString(Base64Decryptor.decodeString(new byte[]{}, 105));
    if ("null".equals(adLogReportInfo.aqY)) {
      adLogReportInfo.aqY = "";
    }
    adLogReportInfo.aqZ = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x0b));
    // downloadSource, like the other int fields, keeps no distinction between an absent key and an
    // explicit 0.
    adLogReportInfo.downloadSource = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x20));
    adLogReportInfo.ara = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x12));
    adLogReportInfo.arb = json.optString(Base64Decryptor.decodeString(new byte[]{}, 0x45));
    if ("null".equals(adLogReportInfo.arb)) {
      adLogReportInfo.arb = "";
    }
    adLogReportInfo.arc = json.optString(Base64Decryptor.decodeString(new byte[]{}, 0x46));
    if ("null".equals(adLogReportInfo.arc)) {
      adLogReportInfo.arc = "";
    }
    adLogReportInfo.ard = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x33));
    adLogReportInfo.are = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xfa));
    adLogReportInfo.arf = json.optString(StringDecoder.decodeString(new byte[]{}, 0xee));
    if ("null".equals(adLogReportInfo.arf)) {
      adLogReportInfo.arf = "";
    }
    adLogReportInfo.arg = json.optString(Base64Decryptor.decodeString(new byte[]{}, 0xb5));
    if ("null".equals(adLogReportInfo.arg)) {
      adLogReportInfo.arg = "";
    }
    adLogReportInfo.arh = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0xd1));
    adLogReportInfo.ari = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x7b));
    adLogReportInfo.arj = json.optLong(StringDecoder.decodeString(new byte[]{}, 0xa6));
    adLogReportInfo.LJ = json.optLong(StringDecoder.decodeString(new byte[]{}, 0x71));
    adLogReportInfo.ark = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 0xc4));
    adLogReportInfo.arl = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0xd3));
    adLogReportInfo.arm = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x23));
    adLogReportInfo.downloadStatus = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0xfd));
    adLogReportInfo.arn = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xe0));
    // Li is created fresh before it is parsed, as adTemplate is, so a repeated call discards the
    // nested model from the previous call.
    adLogReportInfo.Li = new com.kwad.sdk.core.adlog.a_2.a_3();
    adLogReportInfo.Li.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 0xfa)));
    adLogReportInfo.OP = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x5a));
    // vA is read as a long, and b compares it with 0L to match.
    adLogReportInfo.vA = json.optLong(StringDecoder.decodeString(new byte[]{}, 0xc0));
    adLogReportInfo.aro = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x30));
    adLogReportInfo.arp = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x0e));
    adLogReportInfo.Lg = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x47));
    // Unlike the int and long getters, optDouble returns NaN rather than 0 when the key is absent
    // or unreadable. After parsing, ko is therefore NaN, not 0.0, for a missing key.
    adLogReportInfo.ko = json.optDouble(StringDecoder.decodeString(new byte[]{}, 0x31));
    adLogReportInfo.arq = json.optString(StringDecoder.decodeString(new byte[]{}, 0x40));
    if ("null".equals(adLogReportInfo.arq)) {
      adLogReportInfo.arq = "";
    }
    adLogReportInfo.arr = json.optInt(StringDecoder.decodeString(new byte[]{}, 0x66));
    adLogReportInfo.ars = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xd4));
    adLogReportInfo.adxResult = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x67));
    adLogReportInfo.art = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xcb));
    adLogReportInfo.aru = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0x49));
    adLogReportInfo.Lk = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 0xf1));
    adLogReportInfo.arv = json.optInt(StringDecoder.decodeString(new byte[]{}, 0xc1));
    // arw is the last string field and is normalized like the others, so each string field ends up
    // either non-empty or "".
    adLogReportInfo.arw = json.optString(StringDecoder.decodeString(new byte[]{}, 0xc8));
    if ("null".equals(adLogReportInfo.arw)) {
      adLogReportInfo.arw = "";
    }
  }

  /**
   * Writes into the caller's object when one is given and returns that same instance; only a null
   * argument causes a new JSONObject to be allocated. Keys are added but never removed. If an
   * object is reused across records, a field that is now zero or empty leaves the earlier record's
   * entry in place.
   */
  private static JSONObject b(a_2 adLogReportInfo, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    // adTemplate, and aqN on the next line, are written without a guard, so what happens when they
    // are null is decided by JsonUtils.
    JsonUtils.putModel(result, StringDecoder.decodeString(new byte[]{}, 0xd7), adLogReportInfo.adTemplate);
    JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x35), adLogReportInfo.aqN);
    // Each numeric field is written only when it is nonzero. Because a reads an absent key back as
    // 0, skipping zeros loses no information for the int and long fields.
    if (adLogReportInfo.apT != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x76), adLogReportInfo.apT);
    }
    if (adLogReportInfo.aqO != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0xfb), adLogReportInfo.aqO);
    }
    if (adLogReportInfo.aqP != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x71), adLogReportInfo.aqP);
    }
    if (adLogReportInfo.kl != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x8b), adLogReportInfo.kl);
    }
    if (adLogReportInfo.aqQ != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x0c), adLogReportInfo.aqQ);
    }
    if (adLogReportInfo.aqR != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x86), adLogReportInfo.aqR);
    }
    // A string field is written only when it is non-null and non-empty. A string left at "" by
    // parsing, including one that held JSON null, therefore produces no key.
    if ((adLogReportInfo.aqS != null) && (!adLogReportInfo.aqS.equals(""))) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0xa3), adLogReportInfo.aqS);
    }
    // The putValue overload is chosen by the field's static type, so this long field is stored as
    // a long value rather than widened or narrowed.
    if (adLogReportInfo.aqT != 0L) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0xda), adLogReportInfo.aqT);
    }
    if (adLogReportInfo.aqU != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x3a), adLogReportInfo.aqU);
    }
    if (adLogReportInfo.aqV != 0L) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x7f), adLogReportInfo.aqV);
    }
    if (adLogReportInfo.adnType != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x0a), adLogReportInfo.adnType);
    }
    // adnName uses the same non-null, non-empty guard as the other string fields, so an empty name
    // produces no key.
    if ((adLogReportInfo.adnName != null) && (!adLogReportInfo.adnName.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xa5), adLogReportInfo.adnName);
    }
    if (adLogReportInfo.aqW != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x91), adLogReportInfo.aqW);
    }
    if (adLogReportInfo.Lj != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xa3), adLogReportInfo.Lj);
    }
    if ((adLogReportInfo.Lh != null) && (!adLogReportInfo.Lh.equals(""))) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x36), adLogReportInfo.Lh);
    }
    if (adLogReportInfo.aqX != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x28), adLogReportInfo.aqX);
    }
    if ((adLogReportInfo.aqY != null) && (!adLogReportInfo.aqY.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xa3), adLogReportInfo.aqY);
    }
    if (adLogReportInfo.aqZ != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x05), adLogReportInfo.aqZ);
    }
    if (adLogReportInfo.downloadSource != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x1b), adLogReportInfo.downloadSource);
    }
    if (adLogReportInfo.ara != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x33), adLogReportInfo.ara);
    }
    if ((adLogReportInfo.arb != null) && (!adLogReportInfo.arb.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x0a), adLogReportInfo.arb);
    }
    if ((adLogReportInfo.arc != null) && (!adLogReportInfo.arc.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xd9), adLogReportInfo.arc);
    }
    if (adLogReportInfo.ard != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x2b), adLogReportInfo.ard);
    }
    if (adLogReportInfo.are != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0xcc), adLogReportInfo.are);
    }
    if ((adLogReportInfo.arf != null) && (!adLogReportInfo.arf.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xb6), adLogReportInfo.arf);
    }
    if ((adLogReportInfo.arg != null) && (!adLogReportInfo.arg.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xd1), adLogReportInfo.arg);
    }
    if (adLogReportInfo.arh != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x37), adLogReportInfo.arh);
    }
    if (adLogReportInfo.ari != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x88), adLogReportInfo.ari);
    }
    // arj, LJ and ark are long fields, each compared with 0L before writing.
    if (adLogReportInfo.arj != 0L) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x9a), adLogReportInfo.arj);
    }
    if (adLogReportInfo.LJ != 0L) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0xb2), adLogReportInfo.LJ);
    }
    if (adLogReportInfo.ark != 0L) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x55), adLogReportInfo.ark);
    }
    if (adLogReportInfo.arl != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xc4), adLogReportInfo.arl);
    }
    if (adLogReportInfo.arm != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x7b), adLogReportInfo.arm);
    }
    if (adLogReportInfo.downloadStatus != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xeb), adLogReportInfo.downloadStatus);
    }
    if (adLogReportInfo.arn != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xb8), adLogReportInfo.arn);
    }
    // Li is passed to putModel unconditionally, as adTemplate is, so an empty nested model is
    // still handed to JsonUtils for writing.
    JsonUtils.putModel(result, StringDecoder.decodeString(new byte[]{}, 0x66), adLogReportInfo.Li);
    if (adLogReportInfo.OP != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x2d), adLogReportInfo.OP);
    }
    if (adLogReportInfo.vA != 0L) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x93), adLogReportInfo.vA);
    }
    if (adLogReportInfo.aro != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x69), adLogReportInfo.aro);
    }
    if (adLogReportInfo.arp != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0xe3), adLogReportInfo.arp);
    }
    if (adLogReportInfo.Lg != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0x82), adLogReportInfo.Lg);
    }
    // NaN compares unequal to 0.0. A ko that parsing left as NaN, because its key was missing,
    // therefore passes this check and is handed to putValue.
    if (adLogReportInfo.ko != 0.0D) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xe5), adLogReportInfo.ko);
    }
    if ((adLogReportInfo.arq != null) && (!adLogReportInfo.arq.equals(""))) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x25), adLogReportInfo.arq);
    }
    if (adLogReportInfo.arr != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x0d), adLogReportInfo.arr);
    }
    if (adLogReportInfo.ars != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x53), adLogReportInfo.ars);
    }
    // adxResult follows the nonzero rule, so a zero result is not written and reads back as the
    // same 0.
    if (adLogReportInfo.adxResult != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xad), adLogReportInfo.adxResult);
    }
    if (adLogReportInfo.art != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x11), adLogReportInfo.art);
    }
    if (adLogReportInfo.aru != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x0c), adLogReportInfo.aru);
    }
    if (adLogReportInfo.Lk != 0) {
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 0x60), adLogReportInfo.Lk);
    }
    if (adLogReportInfo.arv != 0) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xa8), adLogReportInfo.arv);
    }
    // arw is the last field written, so keys are added to the result in the same order in which a
    // reads the fields.
    if ((adLogReportInfo.arw != null) && (!adLogReportInfo.arw.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0xfb), adLogReportInfo.arw);
    }
    return result;
  }

  /**
   * The cast throws ClassCastException when the model is not an a_2, so this converter can only be
   * used for that record type.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
  {
    a((a_2)jsonModel, jsonObject);
  }

  /**
   * A null jsonObject is passed on unchanged, which makes b allocate a new JSONObject. A non-null
   * one is filled and returned as the same instance.
   */
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject)
  {
    return b((a_2)model, jsonObject);
  }
}
