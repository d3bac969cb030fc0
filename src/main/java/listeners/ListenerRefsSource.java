package listeners;

/**
 * Something that holds the references a global layout listener registration needs for its later
 * removal (see app.mention.LayoutListenerCanceller, which reads them as {@link ListenerRefs}).
 */
public interface ListenerRefsSource {
}
