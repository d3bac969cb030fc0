/*
 * Extends h_2 and keeps the entries of list d whose b() returns true. For a given SSLSocket, it
 * delegates d and f to the first entry whose a accepts that socket. h asks the platform
 * NetworkSecurityPolicy whether cleartext traffic is permitted for a host. b wraps a trust manager
 * with X509TrustManagerExtensions when possible, and otherwise builds c00.a_2 from c.
 */
package zz

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import rz.x_2

class a_2 : h_2() {
    /**
     * List order sets priority because the first accepting entry wins; a00.a_2 is included only
     * when f holds.
     */
    val d: List<a00.k_2> =
        listOf(
            if (f) a00.a_2() else null,
            a00.j_2(a00.f_2.g),
            a00.j_2(a00.i_2.a),
            a00.j_2(a00.g_2.a),
        ).filterNotNull().filter { it.b() }

    @Throws(IOException::class)
    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<x_2>
    ) {
        // With no accepting entry, d does nothing and f returns null.
        val selectedProvider = d.firstOrNull { it.a(sslSocket) } ?: return
        selectedProvider.d(sslSocket, hostname, protocols)
    }

    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun f(sslSocket: SSLSocket): String? {
        val selectedProvider = d.firstOrNull { it.a(sslSocket) } ?: return null
        return selectedProvider.c(sslSocket)
    }

    override fun b(trustManager: X509TrustManager): c00.c_2 {
        val trustManagerExtensions =
            try {
                // This constructor throws IllegalArgumentException for unsupported trust managers,
                // which sends b to the fallback.
                X509TrustManagerExtensions(trustManager)
            } catch (_: IllegalArgumentException) {
                null
            }
        return if (trustManagerExtensions != null) {
            a00.b_2(trustManager, trustManagerExtensions)
        } else {
            c00.a_2(c(trustManager))
        }
    }

    companion object {
        /**
         * True only on the Dalvik VM at API level 29 or higher.
         */
        val f = "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
    }
}
