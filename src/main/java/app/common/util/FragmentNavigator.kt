/*
 * Adds, shows and removes fragments through FragmentManager transactions, logging each call at
 * debug level through StoredValue before it builds the transaction. showFragment hands off to
 * replaceFragment with no animations. Every path that commits uses commitAllowingStateLoss, so a
 * commit after the host's state is saved still goes through, but the change can be lost when that
 * state is restored.
 */
package app.common.util

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder

object FragmentNavigator {

    @JvmField
    val presetText = Base64Decryptor.decodeString(
        byteArrayOf(), 106
    )

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        StoredValue.debug(
            Base64Decryptor.decodeString(
                byteArrayOf(), 98
            ),
            Base64Decryptor.decodeString(
                byteArrayOf(), 240
            ) + fragment
        )
        val transaction = fragmentManager.beginTransaction()
        // A fragment that is not added gets an empty transaction that is never committed, so the
        // call only logs.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int,
        tag: String = ""
    ) {
        StoredValue.debug(
            StringDecoder.decodeString(
                byteArrayOf(), 151
            ),
            TextBuilder.buildLabel(
                byteArrayOf(), 22,
                StringBuilder()
                    .append(Base64Decryptor.decodeString(byteArrayOf(), 117))
                    .append(fragment),
                containerId
            )
        )
        // Passing zero for both animations makes replaceFragment skip setCustomAnimations.
        replaceFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int,
        tag: String = "",
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = 0
    ) {
        StoredValue.debug(
            Base64Decryptor.decodeString(
                byteArrayOf(), 234
            ),
            TextBuilder.buildMessage(
                byteArrayOf(), 20,
                StringBuilder()
                    .append(Base64Decryptor.decodeString(byteArrayOf(), 250))
                    .append(fragment),
                containerId
            )
        )
        val transaction = fragmentManager.beginTransaction()
        // Both resources must be non-zero: an enterAnim with an exitAnim of 0 applies no animation
        // at all.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        when {
            // An already added fragment is only made visible, not re-added, so containerId and tag
            // are ignored; otherwise replace first removes the fragments held in containerId.
            fragment.isAdded -> transaction.show(fragment)
            // An empty tag adds the fragment without a tag, so findFragmentByTag cannot find it
            // later.
            tag.isEmpty() -> transaction.replace(containerId, fragment)
            else -> transaction.replace(containerId, fragment, tag)
        }
        transaction.commitAllowingStateLoss()
    }
}
