package coroutines.impl

/**
 * 取消处理器的抽象基类
 */
abstract class CancelHandler : JobNode()
