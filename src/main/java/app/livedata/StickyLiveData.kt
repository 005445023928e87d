/*
 * Extends MutableLiveData so that, once an observer is registered, reflection copies a version
 * value from this LiveData onto that observer's wrapper. observe registers the observer first and
 * then calls resetVersion. resetVersion reads a collection field from LiveData and looks up the
 * observer's entry in it. It then writes the LiveData value into a field of the wrapper's
 * superclass.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class StickyLiveData<T> : MutableLiveData<T>() {
    /**
     * Every step depends on field and method names resolved at run time; a missing name, a failed
     * lookup or an access error all end in the catch, leaving the observer unchanged.
     */
    private fun resetVersion(observer: Observer<in T>) {
        try {
            val observersField = LiveData::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), 15))
            observersField.isAccessible = true
            val observers = observersField[this]
            val getEntry =
                observers.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 61), Any::class.java)
            getEntry.isAccessible = true
            val observerWrapper = getEntry.invoke(observers, observer)

            var wrappedObserver : Any? = null
            // Only a Map.Entry result yields a wrapper; any other return leaves wrappedObserver
            // null and triggers the throw below.
            if(observerWrapper is Map.Entry<*,*>) {
                wrappedObserver = observerWrapper.value
            }

            if (wrappedObserver == null) {
                throw NullPointerException(Base64Decryptor.decrypt(byteArrayOf(), 5))
            }

            // Copies a LiveData field value onto a field of the wrapper's superclass
            val lastVersion =
                wrappedObserver.javaClass.superclass!!.getDeclaredField(StringDecoder.decode(byteArrayOf(), 139))
            lastVersion.isAccessible = true
            val versionField = LiveData::class.java.getDeclaredField(Base64Decryptor.decrypt(byteArrayOf(), 127))
            versionField.isAccessible = true
            val mVersion = versionField.get(this)
            // After this write the wrapper's lastVersion holds the same number that mVersion held
            // in this LiveData at the time of the call.
            lastVersion.set(wrappedObserver, mVersion)
        } catch (e: Exception) {
            // Reflection failures are ignored
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)

        // Runs after super.observe so the wrapper has already been added and the lookup can find
        // it; if registration added nothing, the lookup fails and the exception is swallowed.
        resetVersion(observer)
    }
}
