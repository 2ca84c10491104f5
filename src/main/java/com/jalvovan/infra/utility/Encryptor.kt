/*
 * Encrypts a string with an RSA public key given as X.509-encoded bytes. It splits the string's
 * UTF-8 bytes into blocks small enough for OAEP padding, encrypts each block on its own, and joins
 * the encrypted blocks into one array.
 */
package com.jalvovan.infra.utility

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object Encryptor {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun encryption(targetText: String, publicKey: ByteArray): ByteArray {
        val spec = X509EncodedKeySpec(publicKey)
        val factory = KeyFactory.getInstance("RSA")
        val key = factory.generatePublic(spec)
        // For example, 500 bytes split into blocks of 214, 214 and 72 bytes; with a 2048-bit key,
        // each becomes 256 bytes, giving 768 bytes in all. Empty text yields an empty array
        // without encrypting anything.
        val result = targetText.toByteArray(StandardCharsets.UTF_8)
            .toList()
            .chunked(CRYPTO_UNIT_SIZE) { chunk ->
                val encryptCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                encryptCipher.init(Cipher.ENCRYPT_MODE, key)
                encryptCipher.doFinal(chunk.toByteArray())
            }
            .fold(byteArrayOf()) { acc, bytes ->
                acc + bytes
            }

        return result
    }

    /**
     * OAEP with SHA-1 allows at most the key length in bytes minus 42, so 214 fits a 256-byte,
     * 2048-bit key.
     */
    private const val CRYPTO_UNIT_SIZE = 0x100 - 42
}
