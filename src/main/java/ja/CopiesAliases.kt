// Minified kotlin-reflect names (builtins.functions) beside the copy ja.e_2 (FunctionClassScope).
package ja

typealias b_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
typealias f_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
