package com.welritia.cellconnect;

import inapp.BillingHelper;
import inapp.BillingResult;

class PurchaseListener implements BillingHelper.ResultListener {

	final Dashboard dashboard;

	PurchaseListener(Dashboard dashboard) {
		super();
		this.dashboard = dashboard;
	}

	@Override
	public void onResult(BillingResult result) {

		if(!result.isSuccess()) {
			return;
		}

		try {
			this.dashboard.billingHelper.queryInventory(this.dashboard.inventoryListener);
		}
		catch(Exception e) { }

	}
}
