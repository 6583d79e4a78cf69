package inapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the purchase data the billing service signs.
 */
public class PurchaseResult {

	final String sku, orderId, token;

	public PurchaseResult(String purchaseData) throws JSONException {
		JSONObject data = new JSONObject(purchaseData);
		sku = data.getString("productId");
		orderId = data.optString("orderId");
		token = data.getString("purchaseToken");
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}
}
