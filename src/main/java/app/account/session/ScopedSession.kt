/*
 * Wraps a DownloadRequest and Entry in a lifecycle-bound session, builds a BannerAdRenderer as its
 * AdTask on first use, and forwards the renderer's events to a listener. Renderer callbacks come
 * back through handleState, which wraps each event that has a status in a Binding for the
 * listener. runTask checks several preconditions in order before letting the task's listener
 * decide through canShow. close and onStart close or reset that same task.
 */
package app.account.session

import app.ads.nativead.card.AdEvent
import app.ad.render.banner.AdTask
import app.ad.render.banner.BannerAdRenderer
import app.log.Logger2
import app.binding2.Binding
import app.ads.loader.session.BridgeCallback as BaseLifecycleObserver
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.settings2.SettingsStore
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class ScopedSession(
    connector: DownloadRequest,
    request: Entry,
    listener: BooleanConsumer<Binding<DownloadRequest>>,
    ) : BaseLifecycleObserver(connector.owner) {
    private val connector: DownloadRequest = connector
    private val request: Entry = request
    private val description: String = Base64Decryptor.decodeString(byteArrayOf(),117) + request.key + "]"
    private val listener: BooleanConsumer<Binding<DownloadRequest>> = listener

    /**
     * Created on the first getConfig call and reused afterwards, so every caller shares one
     * renderer.
     */
    private val lazyClient : AdTask by lazy {
        BannerAdRenderer(connector, request,){ event, message -> handleState(event, message) }
    }

    /**
     * If the task was never used, close builds it just to close it.
     */
    override fun close() {
        super.close()
        getConfig().close()
    }

    override fun getConfig(): AdTask {
        return lazyClient
    }

    /**
     * Logs and returns false when there is no card, no host, or the host does not accept this session;
     * otherwise the card decides.
     */
    @Throws(Exception::class)
    override fun runTask(): Boolean {
        val instance = SettingsStore.instance
        Logger2.log(instance, description, StringDecoder.decodeString(byteArrayOf(),110))
        val provider = getConfig().listener
        if (provider == null) {
            Logger2.log(instance, description, StringDecoder.decodeString(byteArrayOf(),182))
            return false
        }
        val host = delegate.currentHost()
        if(host == null){
            Logger2.log(instance, description, StringDecoder.decodeString(byteArrayOf(),8))
            return false
        }
        else {
            // The host is asked about this session by its toString value; a false answer ends the
            // run before cancellation is checked.
            if (!host.isHostAttached(toString())) {
                Logger2.log(instance, description, StringDecoder.decodeString(byteArrayOf(),180))
                return false
            }
            // Cancellation is reported by throwing instead of returning false, so callers must
            // handle both outcomes.
            if (getConfig().isCancelled()) {
                throw Exception(Base64Decryptor.decodeString(byteArrayOf(),166))
            }
            return provider.canShow(connector, delegate, getConfig())
        }
    }


    override fun onStart() {
        Logger2.log(SettingsStore.instance, description, StringDecoder.decodeString(byteArrayOf(),135))
        // Each start resets the existing task instead of creating a new one.
        getConfig().reset()
    }

    override fun handleState(event : AdEvent ,message: String) {
        super.handleState(event , message)
        // Events without a status still reach the base class but are never passed to the listener.
        val status = event.status ?: return
        listener.accept(Binding(connector,status,message))
    }
}
