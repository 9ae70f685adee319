/*
 * Exposes an Emission source; disposeSource hands it to Emitter.emit.
 */
package app.source

import reactive.Emission
import emission.Emitter

interface Sourced {

	val source: Emission

	fun disposeSource() {
		Emitter.emit(source)
	}
}
