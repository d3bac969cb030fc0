package core.option

/**
 * A nullable value as an Option: null is None, anything else Some.
 */
fun <T : Any> T?.toOption(): Option<T> = if (this == null) None else Some(this)
