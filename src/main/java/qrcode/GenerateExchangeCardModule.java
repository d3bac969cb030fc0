package qrcode;

/**
 * The module of the exchange QR code screen's subcomponent: its providers only check it is there;
 * it holds no state they read.
 */
public final class GenerateExchangeCardModule {
}
