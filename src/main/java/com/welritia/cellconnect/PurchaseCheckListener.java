/*
 * Receives the result of the billing inventory query and sets the purchased flag if the inventory
 * owns any of the dashboard's SKU ids.
 */
package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;

import inapp.BillingResult;
import inapp.InAppBillingHelper;
import inapp.Inventory;

class PurchaseCheckListener implements InAppBillingHelper.QueryInventoryFinishedListener {
	final Dashboard dashboard;
	
	PurchaseCheckListener (Dashboard def_arg){
		dashboard = def_arg;
	}

	@Override
	public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
		// A failed result stops here; a null result counts as success, and the loop still runs.
		if (result != null) {
            if (result.isFailure()) {
                    return;
            }
    }
    try {
            // The loop stops at the first owned SKU and only ever sets the flag to true; a null
            // inventory fails every check, and any exception leaves the flag as it was.
            for (int i = 0; i < dashboard.skuIds.length; i++) {
                    String curSku = dashboard.skuIds[i];
                    if (inventory != null
                                    && inventory.hasPurchase(curSku)) {
                            PreferenceManager.setPurchased(true);
                            break;
                    }
            }
    } catch (Exception e) { }
	}
}
