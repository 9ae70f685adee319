// The MVI presenter base and its lifecycle modes under their minified names.
package sd

typealias a_2 = app.lifecycle.LifecycleMode
typealias b_2 = app.lifecycle.MviBinder<Any?, Any?, Any?>
