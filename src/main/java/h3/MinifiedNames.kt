// Google Maps (the stand-in in stubs/) under its minified names (com.google.android.gms.maps).
package h3

typealias c_2 = com.google.android.gms.maps.GoogleMap
