package start

import android.Manifest
import android.telephony.CellInfo
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.authorization.AuthorizationResult
import app.permission.state.ScreenState
import io.reactivex.Completable
import io.reactivex.Observable
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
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
import permission.AndroidPermission
import permission.permissionName
import sim.SimCardRepository

/**
 * The phone that a try or test sets up under Robolectric: the granted permissions, the active SIMs
 * and the cells that TelephonyManager reports (one of each radio type by default).
 */
object Phone {
    private val context get() = RuntimeEnvironment.getApplication()
    val telephonyManager: TelephonyManager get() = context.getSystemService(TelephonyManager::class.java)

    fun grantPermissions() = shadowOf(context).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    )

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

    fun setCells(cells: List<CellInfo>? = listOf(gsm(), wcdma(), lte(), nr())) = shadowOf(telephonyManager).setAllCellInfo(cells)

    fun gsm(cid: Int = 5678): CellInfo = CellInfoGsmBuilder.newBuilder().setCellIdentity(
        CellIdentityGsmBuilder.newBuilder().setOperatorAlphaLong("Operator").setMcc("250").setMnc("01").setLac(1234).setCid(cid).setArfcn(10).setBsic(20).build(),
    ).build()

    fun wcdma(): CellInfo = CellInfoWcdmaBuilder.newBuilder().setCellIdentity(
        CellIdentityWcdmaBuilder.newBuilder().setMcc("250").setMnc("02").setLac(2000).setCid(3000).setPsc(100).setUarfcn(10700).build(),
    ).build()

    fun lte(): CellInfo = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
        CellIdentityLteBuilder.newBuilder().setMcc("250").setMnc("01").setTac(77).setCi(1000).setPci(200).setEarfcn(1300).build(),
    ).setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setCqiTableIndex(1).build()).build()

    fun nr(): CellInfo = CellInfoNrBuilder.newBuilder().setCellIdentity(
        CellIdentityNrBuilder.newBuilder().setMcc("250").setMnc("20").setTac(88).setNci(4321).setPci(500).setNrarfcn(632628)
            .setBands(intArrayOf(78)).setLongOperatorName("Operator 5G").build(),
    ).setCellSignalStrength(CellSignalStrengthNrBuilder.newBuilder().setSsRsrp(-90).build()).build()

    /**
     * Other parts bind the permission repository (app/permission, J12) and the location state
     * (app/location, J10); while the app's graph lacks one, a plain one answers from Robolectric.
     */
    fun joinPartsNotYetInTheApp() {
        val koin = KoinContextHandler.get()
        if (koin.getOrNull<SimCardRepository>() == null) loadKoinModules(module(override = true) {
            single<SimCardRepository> { GrantedPermissions }
        })
        if (koin.getOrNull<ScreenState>() == null) loadKoinModules(module(override = true) {
            single<ScreenState> {
                object : ScreenState {
                    override val effects = Completable.complete()
                    override val location = Observable.never<app.location3.LocationUpdate>()
                    override val lifecycleBus = Observable.never<app.location3.Availability>()
                }
            }
        })
    }

    private object GrantedPermissions : SimCardRepository {
        override fun observePermission(permissionChecker: AndroidPermission): Observable<AuthorizationResult> {
            val name = permissionChecker.permissionName
            val granted = context.checkSelfPermission(name) == android.content.pm.PackageManager.PERMISSION_GRANTED
            return Observable.just(if (granted) AuthorizationResult.Granted(name) else AuthorizationResult.Denied(name))
        }

        override fun requestPermission(permissionChecker: AndroidPermission) = observePermission(permissionChecker)

        override fun getAllSimCards(): Observable<AuthorizationResult> =
            observePermission(AndroidPermission.CoarseLocation).filter { it is AuthorizationResult.Granted }
    }
}
