package inapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned purchases, by product id, with the details of the owned products.
 */
public class Inventory {

	final Map<String, PurchaseResult> purchases = new HashMap<String, PurchaseResult>();
	final Map<String, String> skuDetails = new HashMap<String, String>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public PurchaseResult getPurchase(String sku) {
		return purchases.get(sku);
	}

	public String getSkuDetails(String sku) {
		return skuDetails.get(sku);
	}
}
