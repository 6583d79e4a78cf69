/*
 * Handles the end of a billing consume call: on failure it shows an alert dialog with the
 * localized consume error text followed by the result, and on success it does nothing.
 */
package com.welritia.cellconnect;

import inapp.InAppBillingHelper;
import inapp.BillingResult;
import inapp.PurchaseResult;

class ConsumeFinishedListener implements InAppBillingHelper.OnConsumeFinishedListener {
	final coinstore store;

	ConsumeFinishedListener(coinstore store) {
		this.store = store;
	}

	@Override
	public void onConsumeFinished(PurchaseResult purchase, BillingResult result) {
		if (!result.isSuccess()) {
			store.showRewardDialog(
					"Alert",
					store.getResources().getString(
							R.string.ErrorConsuming)
							+ ": " + result);
		}
	}
}
