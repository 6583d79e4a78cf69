/*
 * Handles the end of a purchase flow. Response code 7 may show a restore hint, other failures show
 * an alert, and a success completes the purchase in the store and consumes it.
 */
package com.welritia.cellconnect;

import game.board.logic.Logger;

import inapp.InAppBillingHelper;
import inapp.BillingResult;
import inapp.PurchaseResult;

class PurchaseListener2 implements InAppBillingHelper.OnPurchaseFinishedListener {
	final coinstore store;

	PurchaseListener2(coinstore store) {
		this.store = store;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, PurchaseResult purchase) {
		Logger.log("INAPP  ==" + result + "  purchase == " + purchase);
		Logger.log("INAPP  ==" + result.getResponse() + "  purchase == " + purchase);
		if (result.getResponse() == 7) {
			// The restore dialog appears only when the result message contains a space; otherwise
			// code 7 produces no dialog.
			if(result.getMessage().contains(" ")) {
				store.showRewardDialog("Purchase",
						"You have already purchase this package. \n Please Restore it.");
			}
		} else if (result.isFailure()) {
			store.showRewardDialog(
					"Alert",
					store.getResources().getString(
							R.string.There_is_some_problem_purchasing_this_pack));
		} else {
			Logger.log("<<<<< INAPP SUCCESSFULL:"
					+ purchase.getSku());
			Logger.log("<<<<< INAPP SUCCESSFULL ordID:"
					+ purchase.getOrderId());
			// Each product id equal to the sku, ignoring case, is completed with the pack index at
			// the same position. Consumption is skipped for index 4, and a failing consume call is
			// only printed.
			for (int i = 0; i < store.productIds.length; i++) {

				if (purchase.getSku().toString()
						.equalsIgnoreCase(store.productIds[i])) {
					store.onPurchaseCompleted2(purchase.getOrderId(),
							store.packIndices[i], purchase, i);

					if (i != 4) {
						try {
							store.iabHelper.consume(purchase,
									store.listener);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}

}
