// Play services location (the stand-in in stubs/) under its minified names.
package g3

typealias l_2 = com.google.android.gms.location.LocationServices
typealias m_2 = com.google.android.gms.location.LocationSettingsRequest
