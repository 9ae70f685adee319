// Minified kotlin-reflect names (metadata.ProtoBuf messages), as the decompiled copies use them.
package db

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

typealias i_2 = ProtoBuf.Function
typealias o_2 = ProtoBuf.QualifiedNameTable
typealias p_2 = ProtoBuf.StringTable
