/*
 * Koin module for the map camera. It defines a singleton CameraPositionRepository backed by the
 * storage registered under a named qualifier. It also defines a singleton MapStore built from
 * EffectReducer, WishEffectMapper and a CameraPositionActor, with Koin resolving the actor's three
 * dependencies by type.
 */
package camera.di

import app.map.camera.CameraPositionActor
import app.map.camera.CameraPositionRepository
import app.map.camera.CameraPositionRepositoryImpl
import app.permission.reducer.EffectReducer
import app.permission.reducer.WishEffectMapper
import mapstate.MapStore
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object CameraModule {
    fun module(): Module = org.koin.dsl.module {

        single<CameraPositionRepository> {
            CameraPositionRepositoryImpl(
                storage = get(named("STORAGE_ID_MAP_CAMERA"))
            )
        }

        single<MapStore> {
            MapStore(
                reducer = EffectReducer(),
                newsPublisher = WishEffectMapper(),
                actor = CameraPositionActor(
                    cameraPositionInteractor = get(),
                    userLocationInteractor = get(),
                    permissionRepo = get()
                ),
            )
        }
    }
}
