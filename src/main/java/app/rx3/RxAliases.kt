// io.reactivex.schedulers.Schedulers under the name rx/data imports it by.
package app.rx3

typealias Schedulers = io.reactivex.schedulers.Schedulers
