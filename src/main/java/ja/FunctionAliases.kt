// kotlin-reflect's FunctionInvokeDescriptor under the name f_2, which ja/e_2 calls its factory through:
// through a type alias, `Factory` is the class's static Factory field, while
// `FunctionInvokeDescriptor.Factory` would name its nested Factory class.
package ja

/**
 * Declares no behaviour of its own; f_2 and FunctionInvokeDescriptor are the same type.
 */
typealias f_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
