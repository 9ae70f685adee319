/*
 * Declares Koin factories, so each lookup builds a new instance, for a notification publisher and
 * an alert dialog view; both get the MessageFormatter already held by the container.
 */
package app.di.activity

import android.app.Activity
import app.notify.AlertDialogView
import app.notify.NotificationPublisher
import listitems.NotificationHelper
import formatting.MessageFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object ActivityModule {
    fun createModule(): Module {
        return module {
            factory<NotificationHelper> { NotificationPublisher(context = androidContext(), printer = get<MessageFormatter>()) }

            // Callers must pass an Activity among the parameters, or first throws
            // NoSuchElementException.
            factory { params ->
                AlertDialogView(
                    activity = params.values.first { it is Activity } as Activity,
                    printer = get<MessageFormatter>(),
                )
            }
        }
    }
}
