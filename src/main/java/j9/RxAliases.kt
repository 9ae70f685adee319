// The minified RxJava 2 name of io.reactivex.schedulers.Schedulers.
package j9

typealias a_2 = io.reactivex.schedulers.Schedulers
