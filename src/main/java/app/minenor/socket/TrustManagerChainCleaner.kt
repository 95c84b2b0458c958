/*
 * Cleans a server certificate chain by passing it with the hostname to
 * X509TrustManagerExtensions.checkServerTrusted and returning the list that call gives back. A
 * rejected chain becomes SSLPeerUnverifiedException with the original exception as its cause.
 * Equality and hashing use the identity of trustManager, so cleaners built on the same trust
 * manager object are equal.
 */
package app.minenor.socket

import android.net.http.X509TrustManagerExtensions
import tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustManagerChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
): CertificateChainCleaner() {
    override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
        // Every element must be an X509Certificate, since checkServerTrusted takes an
        // X509Certificate array.
        val certArray = (chain as List<X509Certificate>).toTypedArray()
        try {
            @Suppress("UNCHECKED_CAST")
            return trustManagerExtensions.checkServerTrusted(certArray, "RSA", hostname)
                as List<X509Certificate>
        } catch (e: CertificateException) {
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is TrustManagerChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        // Matches equals, which compares trustManager by reference, not by value.
        return System.identityHashCode(trustManager)
    }
}
