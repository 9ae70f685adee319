// The MVICore connection, as the decompiled middleware copy names it.
package pipe

typealias Connection<Out, In> = com.badoo.mvicore.binder.Connection<Out, In>
