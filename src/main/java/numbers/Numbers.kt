package numbers

/** The parsed number as it is. */
fun Int.unwrap(): Int = this
