// android-maps-utils clustering algorithms (the stand-in in stubs/) under their minified names.
package o6

typealias c_2<T> = com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm<T>
typealias d_2<T> = com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator<T>
typealias f_2<T> = com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter<T>
