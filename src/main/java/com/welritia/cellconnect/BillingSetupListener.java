/*
 * Runs when in-app billing setup ends. A failed result is shown in an alert with the result text
 * appended, and the inventory query is then started with the store's listener.
 */
package com.welritia.cellconnect;

import inapp.BillingResult;
import inapp.InAppBillingHelper;

class BillingSetupListener implements InAppBillingHelper.SetupListener {
    final coinstore store;

    BillingSetupListener(coinstore store) {
        this.store = store;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            store.showRewardDialog("Alert", store.getResources().getString(R.string.Problem_setting_up_inapp_billing) + ": " + result);
        }

        // The query runs in both cases; any exception it throws becomes a generic alert.
        try {
            store.iabHelper.queryInventory(store.queryInventoryListener2);
        } catch (Exception e) {
            store.showRewardDialog("Alert", store.getResources().getString(R.string.Problem_setting_up_inapp_billing));
        }
    }
}
