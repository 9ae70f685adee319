// Google Maps' GoogleMap (the stand-in in stubs/) under the name c_2 that the map code uses.
package h3

/**
 * Only a name; GoogleMap's members are reached through it unchanged.
 */
typealias c_2 = com.google.android.gms.maps.GoogleMap
