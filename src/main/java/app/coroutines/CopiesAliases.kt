// kotlinx-coroutines names that the decompiled copies in this package use unqualified.
package app.coroutines

typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
