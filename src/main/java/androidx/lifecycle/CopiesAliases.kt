// Minified AndroidX lifecycle name used by the decompiled Koin copy viewmodel/ViewModelExtensionsKt.
package androidx.lifecycle

typealias y_2 = ViewModelStoreOwner
