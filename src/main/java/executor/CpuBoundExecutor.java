/*
 * Runs tasks on a thread pool with a bounded queue of 100 and zero keep-alive, and computes a
 * CPU-based thread count once at class load. The count comes from the number of cpuN entries under
 * /sys/devices/system/cpu, falling back to availableProcessors, and is then doubled plus one.
 * Before each task, a worker takes and releases the public lock, so code holding that lock keeps
 * workers from starting new tasks until it unlocks.
 */
package executor;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class CpuBoundExecutor extends ThreadPoolExecutor {

    public ReentrantLock lock;

    /**
     * For example, 4 matching cpu entries give 4 * 2 + 1 = 9.
     */
    public static final int CPU_COUNT;
    static {
        Pattern fileDirPattern = Pattern.compile("cpu[0-9]+");
        int cpuCount = 0;

        try {
            File cpuInfoDir = new File("/sys/devices/system/cpu/");
            // listFiles returns null when the directory cannot be read, and that case counts as
            // zero entries.
            File[] files = cpuInfoDir.listFiles(new CpuDirFilter(fileDirPattern));
            cpuCount = files == null ? 0 : files.length;
        } catch (SecurityException ignored) {
            //ignore it
        }

        if (cpuCount <= 0) { //cpuCount <= 0 时回退到 availableProcessors()
            cpuCount = Runtime.getRuntime().availableProcessors();
        }

        //2N + 1
        CPU_COUNT = cpuCount > 0 ? cpuCount * 2 + 1 : 1;
    }

    public CpuBoundExecutor(int corePoolSize, int maximumPoolSize) {
        // When all threads up to the maximum are busy and 100 tasks are queued, further
        // submissions hit the pool's rejection handler.
        super(corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
        lock = new ReentrantLock();
        // The condition created here is not kept.
        lock.newCondition();
    }


    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // Locking and then unlocking at once makes the worker wait only while another thread holds
        // the lock; the task itself runs without it.
        lock.lock();
        lock.unlock();
    }

}
