package queue;

/**
 * Queue that can negotiate a fusion mode.
 * @param <T> the value type
 */
public interface FusionQueue<T> extends BasicQueue<T> {
    /**
     * Request a mode of fusion.
     * @param mode the fusion mode to request
     * @return the established fusion mode
     */
    int requestFusion(int mode);
}
