/*
 * Resolves a memo by id: resolveMemo null-checks the holder, casts the repository to MemoLookup
 * and returns its getMemo result.
 */
package app.injector2;

import app.activity.host.ActivityHolder;
import app.zalmevo.MemoSource;
import app.zalmevo.MemoTag;
import app.memo.lookup.MemoLookup;
import net.dorviria.domain.memo.MemoId;
import supply.Supplier;

import java.util.Objects;

public abstract class MemoServiceFactory implements Supplier {
  public static MemoSource resolveMemo(ActivityHolder moduleClazz, MemoTag memoRepository, MemoId memoId) {
    Objects.requireNonNull(moduleClazz);
    return ((MemoLookup)memoRepository).getMemo(memoId);
  }
}
