/*
 * Builds a Koin module for the location stack. LocationProvider, built with the given update
 * intervals, is bound as LocationSource, and ProviderChangeReceiver is bound as ProviderEvents.
 * LocationRepositoryImpl combines both with PermissionRepository and the chosen permission. The
 * bindings are lazy singletons, so their declaration order does not matter, but Koin must be
 * started with androidContext set.
 */
package app.location.module

import android.annotation.SuppressLint
import gpslocation.GpsUserLocationSource
import location.LocationProvider
import location.LocationSource
import location.ProviderChangeReceiver
import location.ProviderEvents
import app.location.data.LocationRepositoryImpl
import locationrepo.LocationRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import permission.AndroidPermission
import permissionrepo.PermissionRepository
import userlocation.UserLocationInteractor

object LocationModule {
  /**
   * Silences lint's MissingPermission check for everything declared in this builder.
   */
  @SuppressLint("MissingPermission")
  fun createLocationModule(
    updateInterval: Long = 500,
    fastestInterval: Long = 250,
    qualifier: Qualifier? = null,
    locationPermission: AndroidPermission = AndroidPermission.CoarseLocation,
  ): Module = module {
    single<LocationRepository>(qualifier)  {
      LocationRepositoryImpl(
        permissionRepo = get<PermissionRepository>(),
        gpsLocationDs = get<LocationSource>(),
        providerUpdateDs = get<ProviderEvents>(),
        locationPermission = locationPermission
      )
    }

    // With the defaults, LocationProvider receives 500 as updateInterval and 250 as
    // fastestInterval.
    single<LocationSource>(qualifier) {
      LocationProvider(
        androidContext(),
        updateInterval = updateInterval,
        fastestInterval = fastestInterval
      )
    }

    single<ProviderEvents>(qualifier) {
      ProviderChangeReceiver(androidContext())
    }

    single<UserLocationInteractor> {
      GpsUserLocationSource(get())
    }
  }
}
