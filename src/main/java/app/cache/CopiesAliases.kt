// Minified kotlin-reflect name (storage), as the decompiled copies use it.
package app.cache

typealias j_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
