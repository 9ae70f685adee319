/*
 * Sets up the device the app sees under Robolectric by writing into the shadows of the current
 * Application's system services. These cover permissions, SIMs in SubscriptionManager, the cells
 * and network in TelephonyManager, and LocationManager's on/off state and fixes. Callers set these
 * before building an activity or asking Koin for the app's objects. They then feed fixes and wait
 * with awaitMain, which idles the main looper until a condition holds or ten seconds pass. clock
 * is the only state kept between calls.
 */
package start

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.telephony.CellInfo
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.geo.Location2
import com.vanniktech.rxpermission.RealRxPermission
import celldata.CellDataInteractor
import cellnetwork.CellNetworkResult
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellIdentityNrBuilder
import org.robolectric.shadows.CellIdentityWcdmaBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellInfoNrBuilder
import org.robolectric.shadows.CellInfoWcdmaBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.CellSignalStrengthNrBuilder
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * The phone that a try or test sets up under Robolectric: the granted permissions, the active SIMs,
 * the cells and network that TelephonyManager reports (one cell of each radio type by default) and
 * the location fixes of LocationManager.
 */
object Phone {
    /**
     * A getter, so each use takes the current test's Application rather than one held from an
     * earlier test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    val telephonyManager: TelephonyManager get() = context.getSystemService(TelephonyManager::class.java)

    /**
     * The grant also clears RxPermission's held instance, so the permissions are asked of this
     * test's app.
     */
    fun grantPermissions() = shadowOf(context).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.FOREGROUND_SERVICE, // a normal permission: the phone grants it at install
    ).also { askThisTestsApp() }

    /**
     * RxPermission asks the Application it was first given in the process (one per process on a
     * phone); under Robolectric each test has its own, so a test whose permissions matter has it
     * take this one.
     */
    fun askThisTestsApp() = RealRxPermission::class.java.getDeclaredField("instance").run {
        // The field is static, so set takes null as its receiver.
        isAccessible = true
        set(null, null)
    }

    fun setSims(vararg sims: SubscriptionInfo) =
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(*sims)

    fun sim(id: Int, slot: Int, name: String): SubscriptionInfo =
        SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setDisplayName(name).setCarrierName(name)
            .buildSubscriptionInfo()

    /** The manager for a subscription, on the network [operatorName] (the cells are the phone's). */
    fun managerFor(subscriptionId: Int, operatorName: String) = TelephonyManager(context, subscriptionId).also {
        shadowOf(it).setNetworkOperatorName(operatorName)
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(subscriptionId, it)
    }

    /**
     * By default there is one cell of each radio type. Passing null makes the manager report no
     * list at all.
     */
    fun setCells(cells: List<CellInfo>? = listOf(gsm(), wcdma(), lte(), nr())) = shadowOf(telephonyManager).setAllCellInfo(cells)

    /** The network the default manager reports: its type (a TelephonyManager code), roaming, SIM and network operator names. */
    fun setNetwork(type: Int, roaming: Boolean, simOperator: String, networkOperator: String) = shadowOf(telephonyManager).run {
        setNetworkType(type)
        setIsNetworkRoaming(roaming)
        setSimOperatorName(simOperator)
        setNetworkOperatorName(networkOperator)
    }

    /** The first read of the app's cell collection. */
    fun read(): CellNetworkResult = KoinContextHandler.get().get<CellDataInteractor>().observeCellNetworkUpdates().blockingFirst()

    /**
     * The defaults give an unregistered GSM cell with MCC 250, MNC 01 and BSIC 20. CellMapTest
     * expects that BSIC in the details sheet.
     */
    fun gsm(cid: Int = 5678, lac: Int = 1234, registered: Boolean = false): CellInfo = CellInfoGsmBuilder.newBuilder().setRegistered(registered).setCellIdentity(
        CellIdentityGsmBuilder.newBuilder().setOperatorAlphaLong("Operator").setMcc("250").setMnc("01").setLac(lac).setCid(cid).setArfcn(10).setBsic(20).build(),
    ).build()

    /** A registered GSM cell that the stand-in servers know (stubs/cells.csv), at [redSquare]. */
    fun knownCell() = gsm(20011, lac = 7840, registered = true)

    val redSquare = Location2(55.755826, 37.6173)

    fun wcdma(): CellInfo = CellInfoWcdmaBuilder.newBuilder().setCellIdentity(
        CellIdentityWcdmaBuilder.newBuilder().setMcc("250").setMnc("02").setLac(2000).setCid(3000).setPsc(100).setUarfcn(10700).build(),
    ).build()

    /**
     * The LTE cell is registered, with TAC 77 and CI 1000, which is the row ScanScreenTest expects
     * under Cell ID.
     */
    fun lte(): CellInfo = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
        CellIdentityLteBuilder.newBuilder().setMcc("250").setMnc("01").setTac(77).setCi(1000).setPci(200).setEarfcn(1300).build(),
    ).setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setCqiTableIndex(1).build()).build()

    fun nr(): CellInfo = CellInfoNrBuilder.newBuilder().setCellIdentity(
        CellIdentityNrBuilder.newBuilder().setMcc("250").setMnc("20").setTac(88).setNci(4321).setPci(500).setNrarfcn(632628)
            .setBands(intArrayOf(78)).setLongOperatorName("Operator 5G").build(),
    ).setCellSignalStrength(CellSignalStrengthNrBuilder.newBuilder().setSsRsrp(-90).build()).build()

    private val locationManager: LocationManager get() = context.getSystemService(LocationManager::class.java)

    /** The user turns location on or off: the mode and the providers change, as on a phone. */
    fun switchLocation(on: Boolean) = shadowOf(locationManager).run {
        // Both the location mode and each provider are switched, so whichever one the app watches
        // sees the change.
        setLocationEnabled(on)
        setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    /**
     * Fix time in milliseconds. It is never reset, so it keeps rising across the tests that share
     * this object.
     */
    private var clock = 0L

    /** A GPS fix that LocationManager reports, one second after the last (the fused client takes at most one per interval). */
    fun fix(lat: Double, lon: Double, accuracy: Float = 10f) = shadowOf(locationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            // The first fix has time 1000 and elapsedRealtimeNanos 1_000_000_000. The next has
            // 2000 and 2_000_000_000.
            clock += 1000
            latitude = lat; longitude = lon; this.accuracy = accuracy; time = clock; elapsedRealtimeNanos = clock * 1_000_000
        },
    )

    /** Runs the main looper (and gives the io threads time) until the condition holds, feeding each round. */
    fun awaitMain(feed: () -> Unit = {}, condition: () -> Boolean) {
        // The wait is bounded by ten seconds of wall time.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Feeding comes before each idle, so a fix made in a round is delivered in that same
            // round.
            feed()
            shadowOf(Looper.getMainLooper()).idle()
            // The pause lets background threads progress, because idle only runs the main looper.
            Thread.sleep(10)
        }
        // The condition is checked once more, so a wait that ends on time without the condition
        // holding fails with "timed out".
        assertTrue("timed out", condition())
    }

    /** Lets work already started finish (for checks that something did not happen). */
    fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
