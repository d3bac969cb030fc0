package coroutines.impl

/**
 * 协程内部错误
 */
public class CoroutineInternalError(s: String, uCont: Throwable):Error(s, uCont)
