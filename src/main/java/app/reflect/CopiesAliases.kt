// kotlin.reflect names that the decompiled copy of the kotlin.reflect API (this package) and y9 use.
package app.reflect

typealias Annotated = kotlin.reflect.KAnnotatedElement
typealias Classifier = kotlin.reflect.KClassifier
typealias d_2 = kotlin.reflect.KDeclarationContainer
