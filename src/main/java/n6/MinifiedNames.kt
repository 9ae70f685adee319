// android-maps-utils clustering (the stand-in in stubs/) under its minified names.
package n6

typealias b_2 = com.google.maps.android.clustering.ClusterItem
typealias c_2<T> = com.google.maps.android.clustering.ClusterManager<T>
