// Stand-in for the attribution SDK's purchase record.
package lib.solar.engine.core.model;

import org.json.JSONObject;

public class PurchaseItem {
    public final String orderId;
    public final double amount;
    public final String currency;
    public final String payType;
    public final String productId;
    public final String productName;
    public final int count;
    public final int status;
    public final String failReason;
    public final JSONObject properties;

    public PurchaseItem(String orderId, double amount, String currency, String payType, String productId, String productName,
                        int count, int status, String failReason, JSONObject properties) {
        this.orderId = orderId;
        this.amount = amount;
        this.currency = currency;
        this.payType = payType;
        this.productId = productId;
        this.productName = productName;
        this.count = count;
        this.status = status;
        this.failReason = failReason;
        this.properties = properties;
    }
}
