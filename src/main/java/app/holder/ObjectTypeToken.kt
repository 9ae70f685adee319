package app.holder

/**
 * The empty anonymous subclass keeps Any as the type argument in its superclass signature.
 */
val typeToken: la.a_2.a_3<Any> = object : la.a_2.a_3<Any>() {}
