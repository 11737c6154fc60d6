package com.mellanor.kosheliev.laowaidrive.utils

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException

/**
 * Checks purchase data against the Base64 signature the billing library returns with it.
 */
object Security {
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        return try {
            val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
            verifier.initVerify(publicKey)
            verifier.update(signedData.toByteArray())
            verifier.verify(signatureBytes)
        } catch (e: IllegalArgumentException) {
            // Base64.decode throws this for text that is not Base64.
            false
        } catch (e: NoSuchAlgorithmException) {
            false
        } catch (e: InvalidKeyException) {
            false
        } catch (e: SignatureException) {
            false
        }
    }
}
