/*
 * After billing setup succeeds, queries the inventory with the dashboard's inventory listener. A
 * failed setup returns without querying.
 */
package com.welritia.cellconnect;

import inapp.InAppBillingHelper;
import inapp.BillingResult;

class PurchaseListener implements InAppBillingHelper.SetupListener {

	final Dashboard dashboard;

	PurchaseListener(Dashboard dashboard) {
		super();
		this.dashboard = dashboard;
	}

	@Override
	public void onSetupFinished(BillingResult result) {

		if(!result.isSuccess()) {
			return;
		}

		// Any Exception from the query is caught here and not passed on.
		try {
			this.dashboard.billingHelper.queryInventory(this.dashboard.inventoryListener);
		}
		catch(Exception e) { }

	}
}
