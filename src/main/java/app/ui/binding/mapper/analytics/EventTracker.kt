/*
 * Forwards analytics events to EventReporter, picking for each public method one of two decoders
 * and a one-byte key, and passing the decoded result as the event name. Methods without parameters
 * call EventReporter.sendMessage with that name alone. Methods that take a value, or a key and a
 * value, build a one-entry ArrayMap and call EventReporter.track with the name and the map.
 * trackEvent and trackPage skip decoding and forward the caller's string as given. The object
 * keeps no mutable state between calls, because every map is local to one call and the context
 * property is looked up again on each read, so the methods can be called in any order.
 */
package app.ui.binding.mapper.analytics

import android.content.Context
import androidx.collection.ArrayMap
import app.data.binding.EventReporter
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder

// Sends fixed analytics events, optionally with a single key/value parameter, to EventReporter.
object EventTracker {
    /**
     * A getter with no backing field, so each read goes through AppProvider.instance again rather
     * than the object holding the application itself.
     */
    private val context: Context get() = AppProvider.instance.application

    /**
     * Passes 0x73 to StringDecoder. sendEvent26 passes the same 0x73 to Base64Decryptor, so those
     * two calls differ in decoder, not in key.
     */
    fun sendEvent01(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x73))
    }

    /**
     * The name is decoded on every call and nothing is cached, so the decoder runs each time
     * before the single sendMessage.
     */
    fun trackDialogCreate(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x9c))
    }

    fun sendEvent03(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x7b))
    }

    fun onCitySearchShown(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x74))
    }

    /**
     * Passes 0xe4 to StringDecoder, while logConfirmClicked gives 0xe4 to Base64Decryptor.
     * Swapping the decoder on either method changes which input it sends.
     */
    fun sendEvent05(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xe4))
    }

    fun sendEvent06(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x14))
    }

    fun onRelocateClick(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xef))
    }

    /**
     * The caller supplies both the key and the value, so only the map content varies from call to
     * call. The event name comes from Base64Decryptor with 0xee, the same decoder and key
     * sendEvent63 passes to sendMessage.
     */
    fun sendPairEvent01(key:String, value:String){
        // A new map is created per call, so repeated or concurrent calls never share entries. With
        // a single put, the map holds exactly one entry when track runs.
        val map = ArrayMap<String,String>()
        map.put(key,value)
        EventReporter.track(Base64Decryptor.decodeString(byteArrayOf(),0xee),map)
        // Clearing happens only after track returns, so track sees the entry during the call. Any
        // reference to this map kept past the call would find it empty.
        map.clear()
    }

    fun onPermissionDialogConfirmed(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xad))
    }

    fun onLocationPermissionGranted(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xdc))
    }

    fun sendEvent10(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x75))
    }

    fun onPermissionRequested(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x01))
    }

    fun trackVoiceClick(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x1e))
    }

    /**
     * Unlike the sendPairEvent methods, the key is decoded here and only the value comes from the
     * caller. sendValueEvent03 uses the same 0x25 for its key, but with StringDecoder instead of
     * Base64Decryptor.
     */
    fun sendValueEvent01(value:String){
        val map = ArrayMap<String,String>()
        map.put(Base64Decryptor.decodeString(byteArrayOf(),0x25),value)
        // The event name and the map key come from different decoders in this method:
        // StringDecoder for the name and Base64Decryptor for the key.
        EventReporter.track(StringDecoder.decodeString(byteArrayOf(),0xa4),map)
        map.clear()
    }

    fun trackLinkClick(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xb8))
    }

    fun logDialogCreated(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xd9))
    }

    fun logCancelClicked(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xe2))
    }

    /**
     * Same decoder-and-key pairing pattern as sendEvent05 but with Base64Decryptor, so the two
     * methods are not interchangeable.
     */
    fun logConfirmClicked(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xe4))
    }


    fun logDialogViewCreated(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x69))
    }

    fun sendEvent18(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xdb))
    }

    fun sendEvent19(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xa0))
    }

    fun sendEvent20(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xd7))
    }

    fun sendEvent21(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x07))
    }

    fun sendEvent22(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xac))
    }

    /**
     * Uses Base64Decryptor with 0x37, the same arguments sendPairEvent02 uses for its event name.
     * This method goes through sendMessage with no map.
     */
    fun sendEvent23(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x37))
    }

    fun sendEvent24(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xc7))
    }

    fun sendEvent25(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x15))
    }


    /**
     * Reuses key 0x73 from sendEvent01 with the other decoder.
     */
    fun sendEvent26(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x73))
    }


    fun sendEvent27(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x06))
    }

    fun sendEvent28(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xd0))
    }

    fun sendEvent29(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x70))
    }

    fun sendEvent30(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x8e))
    }

    /**
     * Mixes decoders like sendValueEvent01: Base64Decryptor with 0xe7 for the key and
     * StringDecoder with 0x4e for the name.
     */
    fun sendValueEvent02(value:String){
        val map = ArrayMap<String,String>()
        map.put(Base64Decryptor.decodeString(byteArrayOf(),0xe7),value)
        EventReporter.track(StringDecoder.decodeString(byteArrayOf(),0x4e),map)
        map.clear()
    }

    fun sendEvent31(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x85))
    }

    fun sendEvent32(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xd6))
    }

    fun sendEvent33(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xe8))
    }

    fun sendEvent34(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x36))
    }

    fun sendEvent35(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xc3))
    }

    /**
     * The only value method whose key and event name both come from StringDecoder.
     */
    fun sendValueEvent03(value:String){
        val map = ArrayMap<String,String>()
        map.put(StringDecoder.decodeString(byteArrayOf(),0x25),value)
        EventReporter.track(StringDecoder.decodeString(byteArrayOf(),0xc4),map)
        map.clear()
    }

    fun sendEvent36(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x68))
    }

    fun sendEvent37(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x5a))
    }

    fun sendEvent38(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x2e))
    }

    fun sendEvent39(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x29))
    }

    /**
     * Its event-name arguments match sendEvent23 exactly. The difference is that this call goes to
     * track with a caller-chosen key/value pair.
     */
    fun sendPairEvent02(key:String, value:String){
        val map = ArrayMap<String,String>()
        map.put(key,value)
        EventReporter.track(Base64Decryptor.decodeString(byteArrayOf(),0x37),map)
        map.clear()
    }

    fun sendEvent40(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xe3))
    }

    fun sendEvent41(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x0b))
    }

    fun sendEvent42(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x8f))
    }

    fun sendEvent43(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x3f))
    }

    fun sendEvent44(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xfa))
    }

    fun sendEvent45(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x78))
    }

    fun sendEvent46(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xe5))
    }

    fun sendEvent47(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x00))
    }

    fun sendEvent48(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xc9))
    }

    fun sendEvent49(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x61))
    }

    /**
     * The pair methods share one body and differ only in the decoder and key used for the event
     * name, here Base64Decryptor with 0xfc.
     */
    fun sendPairEvent03(key:String, value:String){
        val map = ArrayMap<String,String>()
        map.put(key,value)
        EventReporter.track(Base64Decryptor.decodeString(byteArrayOf(),0xfc),map)
        map.clear()
    }

    fun sendEvent50(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x0c))
    }

    /**
     * Same body as the other pair methods, with 0xd1 selecting the event name.
     */
    fun sendPairEvent04(key:String, value:String){
        val map = ArrayMap<String,String>()
        map.put(key,value)
        EventReporter.track(Base64Decryptor.decodeString(byteArrayOf(),0xd1),map)
        map.clear()
    }

    fun sendEvent51(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xc8))
    }

    /**
     * Same body again, with 0x3b selecting the event name through Base64Decryptor.
     */
    fun sendPairEvent05(key:String, value:String){
        val map = ArrayMap<String,String>()
        map.put(key,value)
        EventReporter.track(Base64Decryptor.decodeString(byteArrayOf(),0x3b),map)
        map.clear()
    }

    fun sendEvent52(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x11))
    }

    fun sendEvent53(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x2a))
    }

    fun sendEvent54(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0xed))
    }

    fun sendEvent55(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x2f))
    }

    fun sendEvent56(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x6e))
    }

    fun sendEvent57(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x7e))
    }

    fun sendEvent58(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x8a))
    }

    fun sendEvent59(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xc1))
    }

    fun sendEvent60(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x20))
    }

    fun sendEvent61(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xae))
    }

    fun sendEvent62(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x60))
    }

    /**
     * The only sendPairEvent method that decodes its event name with StringDecoder instead of
     * Base64Decryptor.
     */
    fun sendPairEvent06(key:String, value:String){
        val map = ArrayMap<String,String>()
        map.put(key,value)
        EventReporter.track(StringDecoder.decodeString(byteArrayOf(),0x76),map)
        map.clear()
    }

    /**
     * Same decoder and key as the event name in sendPairEvent01, but sent through sendMessage
     * without a map.
     */
    fun sendEvent63(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0xee))
    }

    fun sendEvent64(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x84))
    }

    fun sendEvent65(){
        EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(),0x64))
    }

    fun sendEvent66(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x80))
    }

    fun sendEvent67(){
        EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(),0x6d))
    }

    /**
     * eventName reaches sendMessage unchanged, with no decoding, so callers must pass the final
     * name themselves.
     */
    fun trackEvent(context: Context, eventName: String) {
        EventReporter.sendMessage(eventName)
    }

    /**
     * Follows the same path as trackEvent, so page names and event names arrive at EventReporter
     * through the same sendMessage call and nothing here tells them apart.
     */
    fun trackPage(pageName: String) {
        EventReporter.sendMessage(pageName)
    }
}
