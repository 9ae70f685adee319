// The minified RxAndroid 2 name of io.reactivex.android.schedulers.AndroidSchedulers.
package l8

typealias a_2 = io.reactivex.android.schedulers.AndroidSchedulers
