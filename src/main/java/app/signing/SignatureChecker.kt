/*
 * Computes hex digests of an installed package's signing certificates and caches the resulting
 * lists. getSignatureHashes reads the certificates through getPackageSignatures. It hashes each
 * certificate with digestSignatureUpper when the requested digest name is one of the three
 * configured names. The three get*Signature methods are thin wrappers that return only the first
 * digest. signatureCache is a plain HashMap shared by every call on this object.
 */
package app.signing

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureChecker {

    /**
     * Holds lists built by getSignatureHashes; entries are never removed.
     */
    private val signatureCache: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Only these three names make getSignatureHashes compute a digest; any other name yields a
     * placeholder string for each signature.
     */
    public val primaryDigestName = StringDecoder.decodeString(byteArrayOf(),147)
    public val secondaryDigestName = Base64Decryptor.decodeString(byteArrayOf(),240)
    public val tertiaryDigestName = Base64Decryptor.decodeString(byteArrayOf(),36)

    private fun digestSignatureLower(
        signature: Signature,
        digestName: String
    ): String {
        // The digest input is the encoded certificate bytes of the signature.
        val hashBytes = signature.toByteArray()

        // This value is returned unchanged when MessageDigest.getInstance throws, for example for
        // an unknown algorithm name.
        var SignatureDigrstDescription = Base64Decryptor.decodeString(byteArrayOf(),214)
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val signedBytes = digest.digest(hashBytes)
                val builder = StringBuilder()
                for (b in signedBytes) {
                    // Adding 0x100 forces three hex digits, so substring(1, 3) keeps a zero-padded
                    // pair: byte 0x0A becomes 0x10A, then "10a", then "0a".
                    builder.append(Integer.toHexString(0x0100 + (b.toInt() and 0x00FF)).substring(1, 3))
                }
                SignatureDigrstDescription = builder.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return SignatureDigrstDescription
    }


    private fun digestSignatureUpper(
        signature: Signature,
        digestName: String
    ): String {
        val hashBytes = signature.toByteArray()

        // This fallback is returned if obtaining or running the digest throws.
        var SignatureDigrstDescription = Base64Decryptor.decodeString(byteArrayOf(),231)
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val signedBytes = digest.digest(hashBytes)
                val builder = StringBuilder()
                for (b in signedBytes) {
                    // Negative bytes are masked first: byte -1 becomes 0xFF, then 0x1FF, then
                    // "1ff", then "ff", then "FF".
                    builder.append(Integer.toHexString(0x0100 + (b.toInt() and 0x00FF)).substring(1, 3).toUpperCase(Locale.getDefault()))
                    // A separator follows every pair, and only one trailing character is trimmed
                    // afterwards.
                    builder.append(StringDecoder.decodeString(byteArrayOf(),188))
                }
                // drop the trailing separator
                SignatureDigrstDescription = builder.substring(0, builder.length - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return SignatureDigrstDescription
    }


    private fun getPackageSignatures(
        context: Context,
        packageName: String
    ): Array<Signature>? {
        var infos: PackageInfo
        try {
            // GET_SIGNATURES yields the installed package's signing certificates; if the package
            // is missing, the exception is caught below and null is returned.
            infos = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            return infos.signatures

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    fun getSignatureHashes(
        context: Context?,
        packageName: String,
        digestName: String?
    ): ArrayList<String>? {

        // A null context or digest name returns null rather than an empty list, so callers must
        // handle both.
        if (context == null || digestName == null)
            return null

        // When a list is stored under this key, it is returned without querying the package
        // manager.
        if (signatureCache[packageName] != null)
            return signatureCache[packageName]

        val signatures = ArrayList<String>()

        try {
            val signs =
                getPackageSignatures(
                    context,
                    packageName
                )
            // With no signatures, the list stays empty but is still cached and returned.
            if (signs != null) {
                for (sign in signs) {
                    // The placeholder is added when the name is unmatched, so the list length
                    // always equals the signature count.
                    var signatureDescription =  Base64Decryptor.decodeString(byteArrayOf(),198)
                    if (digestName == primaryDigestName
                    || digestName == secondaryDigestName
                    || digestName == tertiaryDigestName)
                         signatureDescription = digestSignatureUpper(sign, digestName)
                    signatures.add(signatureDescription)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // stored under the digest name, while lookups above use the package name
        signatureCache[digestName] = signatures
        return signatures
    }


    /**
     * This returns the first digest or an empty string; digests of any further certificates are
     * ignored.
     */
    fun getSecondarySignature(
        context: Context,
        packageName: String
    ): String {
        val signatures =
            getSignatureHashes(context,packageName,secondaryDigestName)
        return if (signatures != null && signatures.size != 0)signatures[0] else ""
    }

    fun getPrimarySignature(
        context: Context,packageName: String): String {
        val signatures =
            getSignatureHashes(context,packageName,primaryDigestName)
        return if (signatures != null && signatures.size != 0)signatures[0] else ""
    }

    public fun getTertiarySignature(
        context: Context,packageName: String): String {
        val signatures =
            getSignatureHashes(context,packageName,tertiaryDigestName)
        return if (signatures != null && signatures.size != 0)signatures[0] else ""
    }

}
