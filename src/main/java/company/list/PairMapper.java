/*
 * Maps each item to a kotlin Pair of that item and the fixed position given at construction.
 */
package company.list;

public final class PairMapper implements io.reactivex.rxjava3.functions.Function {
    public final int position;

    public PairMapper(int i) {
        this.position = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.position;
        return new kotlin.Pair<>(obj, Integer.valueOf(i));
    }
}
