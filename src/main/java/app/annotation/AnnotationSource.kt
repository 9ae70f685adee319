package app.annotation

import java.lang.annotation.Annotation
import la.o0_2
import la.p0_2

class AnnotationSource(
        val annotation: Annotation
) : o0_2 {
    /**
     * Every instance returns the same constant, p0_2.NO_SOURCE_FILE.
     */
    override fun getContainingFile(): p0_2 = p0_2.NO_SOURCE_FILE
}
