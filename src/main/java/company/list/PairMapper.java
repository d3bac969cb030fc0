package company.list;

/**
 * Pairs each input with the fixed position given at construction.
 */
public final class PairMapper implements bc.j_2 {
    public final int position;

    public PairMapper(int i) {
        this.position = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.position;
        return new hd.f_2<>(obj, Integer.valueOf(i));
    }
}
