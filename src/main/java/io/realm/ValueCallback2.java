/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package io.realm;

/**
 * 单参函数回调
 */
public interface ValueCallback2<T> {
    void accept(T t);
}
