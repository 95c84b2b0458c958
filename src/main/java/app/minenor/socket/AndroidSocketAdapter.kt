/*
 * Implements SocketAdapter with Android's SSLSockets API for ALPN. It reports which sockets it
 * handles, reads the negotiated application protocol and sets the offered protocols through
 * SSLParameters.
 */
package app.minenor.socket

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import androidx.appcompat.app.h0_2
import http.Protocol
import platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isApiSupported(): Boolean {
        // SSLSockets exists only from API 29, which is what the suppressed NewApi lint checks rely
        // on.
        return Platform.isConscryptAvailable() && Build.VERSION.SDK_INT >= 29
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // An empty or null protocol means none was negotiated and is reported as null.
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    @SuppressLint("NewApi")
    override fun setProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            h0_2.d(sslSocket)
            val params = sslSocket.sslParameters
            // The Protocol list becomes its names through Platform.protocolNames and replaces the
            // socket's ALPN list.
            params.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = params
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
}
