/*
 * Holds Disposables: add stores one, remove drops one without disposing it, and removeAndDispose
 * does both.
 */
package disposable;

public interface DisposableContainer {

    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean removeAndDispose(Disposable d);
}
