// MVICore under its minified names (com.badoo.mvicore.binder).
package m1

typealias b_2 = com.badoo.mvicore.binder.Binder
