/*
 * Plain mutable pair of a token and a raw purchases list.
 */
package billing;

import java.util.List;

public final class PurchaseHolder {
    public String token;
    public List purchases;
}
