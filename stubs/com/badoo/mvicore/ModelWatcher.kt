// Stand-in for MVICore's com.badoo.mvicore.ModelWatcher (MVICore is not served): calls each
// watched field's callback when that field differs from the previous model's.
package com.badoo.mvicore

class ModelWatcher<Model> private constructor(private val watchers: List<(Model?, Model) -> Unit>) {

    private var last: Model? = null

    operator fun invoke(model: Model) {
        watchers.forEach { it(last, model) }
        last = model
    }

    class Builder<Model> {
        private val watchers = mutableListOf<(Model?, Model) -> Unit>()

        fun <Field> watch(accessor: (Model) -> Field, callback: (Field) -> Unit) {
            watchers += { old, new ->
                val value = accessor(new)
                if (old == null || accessor(old) != value) callback(value)
            }
        }

        fun build() = ModelWatcher(watchers.toList())
    }
}
