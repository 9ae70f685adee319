package app.annotation

import java.lang.annotation.Annotation
import la.o0_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

class AnnotationSource(
        val annotation: Annotation
) : o0_2 {
    /**
     * Every instance returns the same constant, SourceFile.NO_SOURCE_FILE.
     */
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
