/*
 * Builds a Koin module that binds list-item and map-overlay interfaces to concrete cell delegates,
 * adapters and a map delegate. One MessageFormatter, built from the Android context, is kept as a
 * singleton, so every binding that asks for it shares that instance. Each factory binding builds a
 * new object on every request. Koin must be started with an Android context before the formatter
 * is first resolved.
 */
package app.di.delegates

import analytics.AnalyticsInteractor
import app.map.GoogleMapDelegate
import app.ui.keyvalue.ButtonAdapter
import app.ui.keyvalue.ButtonCellDelegate
import app.ui.keyvalue.HeaderCellDelegate
import app.ui.keyvalue.ImageButtonCellDelegate
import app.ui.keyvalue.ImageTextAdapter
import app.ui.keyvalue.KeyValueAdapter
import app.ui.keyvalue.TextCellDelegate
import app.ui.keyvalue.ValueCellDelegate
import formatting.MessageFormatter
import listitems.ButtonGroupItem
import listitems.HeaderValueItem
import listitems.IconHeaderItem
import listitems.IconItem
import listitems.KeyValueItem
import listitems.TextItem
import listitems.TitleSubtitleItem
import listitems.TwoButtonItem
import mapoverlay.MapOverlayView
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import printing.PrintableFormatter

object CoreModule {
    fun createModule() = module {
        single<MessageFormatter> { PrintableFormatter(androidContext()) }
        // The untyped get() is resolved from the constructor's parameter type, which needs a
        // binding in some loaded module.
        factory<TitleSubtitleItem> { ImageTextAdapter(get()) }
        // The config is passed in as the first definition parameter
        factory<ButtonGroupItem> { (config: ButtonGroupItem.Config) -> ButtonCellDelegate(get(), config) }
        // Both dependencies come from other modules; the analytics one is requested by explicit
        // type.
        factory<MapOverlayView> { GoogleMapDelegate(get(), get<AnalyticsInteractor>()) }
        factory<IconHeaderItem> { HeaderCellDelegate(get<MessageFormatter>()) }
        factory<HeaderValueItem> { ValueCellDelegate(get<MessageFormatter>()) }
        factory<TextItem> { TextCellDelegate(get<MessageFormatter>()) }
        factory<IconItem> { ImageButtonCellDelegate(get<MessageFormatter>()) }
        factory<TwoButtonItem> { ButtonAdapter(get<MessageFormatter>()) }
        factory<KeyValueItem> { KeyValueAdapter(get<MessageFormatter>()) }
    }
}
