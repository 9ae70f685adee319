/*
 * Builds Parameters, accepting zero to five values and rejecting more with
 * DefinitionParameterException.
 */
package di.parameters

import org.koin.core.error.DefinitionParameterException

fun parametersOf(vararg parameters: Any): Parameters {
	if (parameters.size > 5) {
		throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
	}

	return Parameters(*parameters)
}

/**
 * Holds no values, so getFirst on the result throws.
 */
fun emptyParameters(): Parameters {
	return Parameters()
}
