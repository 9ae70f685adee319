package engine

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.authorization.AuthorizationResult
import io.reactivex.Observable
import app.cell.location.CellLocation
import app.cell.location.CellWithLocation
import app.cell.location.LocationSource
import app.cell3.CellCheckOutcome
import app.cell3.CellCheckResult
import app.cell3.CellLocationInfo
import app.geo.Location2
import app.optional.Optional
import app.telephony.sim.SimCard
import app.time.CreationDate
import cell.CellNetworkType
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import celldata.CellDataInteractor
import cellfield.CellField
import cellfield.FieldName
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult
import cellnetwork.NetworkError
import io.reactivex.Completable
import io.reactivex.Single
import network.data.NetworkData
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.AndroidPermission
import sim.PermissionRepository

/** Test double: every permission is granted (the permission part binds the real repository). */
class GrantedPermissions : PermissionRepository {
    private fun granted(p: AndroidPermission) = Observable.just<AuthorizationResult>(AuthorizationResult.Granted(p.toString()))
    override fun observePermission(permissionChecker: AndroidPermission) = granted(permissionChecker)
    override fun requestPermission(permissionChecker: AndroidPermission) = granted(permissionChecker)
    override fun getAllSimCards() = granted(AndroidPermission.CoarseLocation)
}

inline fun <reified T : Any> koinGet(): T = KoinContextHandler.get().get()

fun load(module: Module) = loadKoinModules(module)

val locationManager: LocationManager
    get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

/** The user turns location on or off: the mode and the providers change, as on a phone. */
fun switchLocation(on: Boolean) = shadowOf(locationManager).run {
    setLocationEnabled(on)
    setProviderEnabled(LocationManager.GPS_PROVIDER, on)
    setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
}

private var clock = 0L

/** A GPS fix, one second after the last one (the fused client takes at most one fix per interval). */
fun fix(lat: Double, lon: Double, accuracy: Float = 10f) = Location(LocationManager.GPS_PROVIDER).apply {
    clock += 1000
    latitude = lat; longitude = lon; this.accuracy = accuracy; time = clock; elapsedRealtimeNanos = clock * 1_000_000
}

/** A GSM cell; 250/1/7840/20011 is known to the stand-in servers (stubs/cells.csv), at Red Square. */
fun cell(cid: Int) = CellRecord.create(RadioType.GSM, CellId(RadioType.GSM, 250, 1, 7840, cid).toFields())

val redSquare = Location2(55.755826, 37.6173)

/** Test double of the cell collection part's interactor: it reports the cell reads it is given. */
class CellReads(private val reads: Observable<CellNetworkResult> = Observable.never()) : CellDataInteractor {
    override fun getSelectedSimCard() = Single.just<Optional<SimCard>>(Optional.None)
    override fun observeSimCards() = Observable.never<List<SimCard>>()
    override fun saveSelectedSimCard(simCard: SimCard) = Completable.complete()
    override fun refreshCellInfo() {}
    override fun observeCellNetworkUpdates() = reads
}

/** A read with its network details and the cells seen; the first is the registered one. */
fun read(networkFields: List<CellField>, vararg cells: CellRecord) = CellNetworkResult.Success(
    NetworkError.Present(NetworkData(CreationDate(), networkFields)),
    cells.mapIndexed { i, record -> CellResult.RegisteredCell(record, i == 0) },
)

fun networkFields(type: CellNetworkType, roaming: Boolean?, sim: String, network: String) = listOfNotNull(
    CellField(FieldName.Telephony.NetworkType, type),
    roaming?.let { CellField(FieldName.Telephony.IsRoaming, it) },
    CellField(FieldName.Telephony.OperatorName, sim),
    CellField(FieldName.Telephony.NetworkOperatorName, network),
)

/** A cell check result: each cell approved at the given point, or not found but seen there. */
fun checked(vararg cells: Pair<CellRecord, Location2>, found: Boolean = true) = CellCheckOutcome.Success(cells.map { (record, at) ->
    if (found) CellLocationInfo(record, listOf(CellCheckResult.CellApproved(CellWithLocation(record, CellLocation(at, LocationSource.YANDEX)))), emptyList())
    else CellLocationInfo(record, listOf(CellCheckResult.CellNotFound(record, LocationSource.YANDEX)), listOf(at))
})

/** Runs the main looper (and gives the io threads time) until the condition holds, feeding each round. */
fun awaitMain(feed: () -> Unit = {}, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        feed()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", condition())
}

/** Lets work already started finish (for checks that something did not happen). */
fun settle() = repeat(5) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}
