/*
 * Handles an inventory query result. On failure it returns quietly. Otherwise it walks the store's
 * product ids in order, logging each one, and consumes the first product that is owned. Any
 * exception is printed and swallowed.
 */
package com.welritia.cellconnect;

import android.util.Log;

import game.board.logic.Logger;

import inapp.InAppBillingHelper;
import inapp.BillingResult;
import inapp.Inventory;

class InventoryListener implements InAppBillingHelper.QueryInventoryFinishedListener {
	final coinstore store;

	InventoryListener(coinstore store) {
		this.store = store;
	}

	@Override
	public void onQueryInventoryFinished(BillingResult result,
			Inventory inventory) {
		try {
			if (result.isFailure()) {
				return;
			} else {
				Logger.log("<<<<<<< inventory:" + inventory.toString());
				for (int i = 0; i < store.productIds.length; i++) {
					String sku = store.productIds[i];
					Logger.log(">>>>>>  sku = " + sku);
					Logger.log(">>>>>>  skuDetail = " + inventory.getSkuDetails(sku));

					if (inventory.hasPurchase(sku)) {
						Log.d("TAG", ">>>>>>>>>>>>     We have gas. Consuming it.");
						Logger.log(">>>>>>  sku in if CoinStoreAnim per condition:" + sku);

						// The product at index 4 is never consumed here, so it stays owned.
						if (!sku.equals(store.productIds[4])) {
							store.iabHelper.consume(inventory.getPurchase(sku), store.listener);
						}
						// The loop stops at the first owned product, so any later owned ids are
						// left until another query.
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
