package subjects

typealias BehaviorSubject<T> = io.reactivex.subjects.BehaviorSubject<T>
