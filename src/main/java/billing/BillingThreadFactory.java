/*
 * Names each thread from the default factory PlayBillingLibrary-N, with N starting at 1.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final AtomicInteger threadCount = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable r) {
    Thread result = defaultFactory.newThread(r);
    // getAndIncrement is atomic, so threads created concurrently never share a number.
    int threadNumber = threadCount.getAndIncrement();
    result.setName(new StringBuilder(30).append("PlayBillingLibrary-").append(threadNumber)
            .toString());
    return result;
  }
}
