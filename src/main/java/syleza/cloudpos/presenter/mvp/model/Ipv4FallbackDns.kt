/*
 * Resolves hostnames for the OkHttp clients built in ApiWrapper. For an empty hostname and for two
 * fixed hosts it first adds an Inet4Address built by reflection, cached in one of two fields after
 * the first success, then appends the system lookup results. A failing system lookup still returns
 * when an address was added. A NullPointerException raised during lookup is rethrown as
 * UnknownHostException.
 */
package syleza.cloudpos.presenter.mvp.model

import android.annotation.SuppressLint
import android.os.Build
import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

object Ipv4FallbackDns : Dns {
    /**
     * One cached address serves both fixed hosts, so whichever is looked up second reuses the
     * address built with the first one's name.
     */
    private var cachedPosAddress: Inet4Address? = null
    private var cachedLocalAddress: Inet4Address? = null

    // Builds an Inet4Address reflectively, without a system lookup
    private fun createInet4Address(
        hostString: String, ipv4Bytes: ByteArray
    ): Inet4Address? {
        try {
            val byteArrayClass = ByteArray::class.java
            val clazz = Class.forName("java.net.Inet4Address")
            val address: Inet4Address
            // The hidden Inet4Address constructor takes (String, byte[]) from Android N onward and
            // (byte[], String) before; any reflection failure returns null, so nothing is cached
            // and the next lookup tries again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                @SuppressLint("BlockedPrivateApi") val constructor =
                    clazz.getDeclaredConstructor(String::class.java, byteArrayClass)
                constructor.isAccessible = true
                address = constructor.newInstance(hostString, ipv4Bytes) as Inet4Address
            } else {
                @SuppressLint("BlockedPrivateApi") val constructor =
                    clazz.getDeclaredConstructor(byteArrayClass, String::class.java)
                constructor.isAccessible = true
                address = constructor.newInstance(ipv4Bytes, hostString) as Inet4Address
            }
            return address
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = mutableListOf<InetAddress>()

        try {
            if ("" == hostname) {
                val address = cachedLocalAddress
                if (address == null) {
                    createInet4Address(hostname, byteArrayOf())?.let {
                        cachedLocalAddress = it
                        addresses.add(it)
                    }
                } else {
                    addresses.add(address)
                }
            } else if ("app.service-one.example" == hostname || "app.service-two.example" == hostname) {
                try {
                    val address = cachedPosAddress
                    if (address == null) {
                        createInet4Address(hostname, byteArrayOf())?.let {
                            cachedPosAddress = it
                            addresses.add(it)
                        }
                    } else {
                        addresses.add(address)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs for every hostname, so a prepended address only ever comes before the system
            // results, never replaces them.
            addresses.addAll(InetAddress.getAllByName(hostname))
            return addresses
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        } catch (e: UnknownHostException) {
            // Rethrows only when nothing was prepended; for the fixed hosts the reflective address
            // is then returned alone.
            if (addresses.isEmpty()) throw e
            return addresses
        }
    }
}
