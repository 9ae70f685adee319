// AndroidX lifecycle types under their minified names.
package androidx.lifecycle

typealias j_2 = LifecycleObserver
