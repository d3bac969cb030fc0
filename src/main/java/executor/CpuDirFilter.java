/*
 * Accepts a file only when its whole name matches the given pattern. With the cpu[0-9]+ pattern
 * used by CpuBoundExecutor, "cpu0" is accepted but "cpufreq" is not.
 */
package executor;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {
    public final Pattern pattern;

    public CpuDirFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File pathname) {
        // matches requires the entire name to match, not just part of it.
        return pattern.matcher(pathname.getName()).matches();
    }
}
