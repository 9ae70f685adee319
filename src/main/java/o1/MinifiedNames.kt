// MVICore under its minified names: a_2 is com.badoo.mvicore.binder.lifecycle.Lifecycle, of which
// only the nested Event (a_3) is named this way.
package o1

object a_2 {
    typealias a_3 = com.badoo.mvicore.binder.lifecycle.Lifecycle.Event
}
