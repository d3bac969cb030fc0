package exchangecard;

/**
 * The module of the online card exchange screen's subcomponent: its providers only check it is
 * there; it holds no state they read.
 */
public final class OnlineExchangeModule {
}
