// kotlin-reflect's FunctionInvokeDescriptor under a type alias: through the alias, `f_2.Factory` is the
// class's static Factory field (its factory instance), which the class name itself would resolve to the
// nested Factory class.
package ja

typealias f_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
