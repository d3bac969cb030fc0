/*
 * Each get call returns a new SearchResultForColleaguesFragmentSubcomponentBuilder. It is built
 * from the held ActivityComponent's parentComponent and self references, read at call time.
 */
package app.injection;

import supply.Supplier;

public final class SearchResultForColleaguesFragmentSubcomponentBuilderProvider implements Supplier<Object> {
    public final ActivityComponent holder;

    public SearchResultForColleaguesFragmentSubcomponentBuilderProvider(ActivityComponent activityComponent) {
        this.holder = activityComponent;
    }

    @Override
    public final Object get() {
        ActivityComponent holder = this.holder;
        return new SearchResultForColleaguesFragmentSubcomponentBuilder(holder.parentComponent, holder.self);
    }
}
