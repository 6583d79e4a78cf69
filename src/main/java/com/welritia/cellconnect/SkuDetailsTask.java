/*
 * Asks the dashboard's billing service for in-app product details (API version 3, package name,
 * given bundle) and stores the reply in the dashboard's skuDetails.
 */
package com.welritia.cellconnect;

import android.os.Bundle;

class SkuDetailsTask implements Runnable {
    final Dashboard dashboard;
    final Bundle bundle;

    SkuDetailsTask(Dashboard dashboard, Bundle bundle) {
        this.dashboard = dashboard;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            this.dashboard.skuDetails = this.dashboard.billingService.getSkuDetails(3, this.dashboard.getPackageName(), "inapp", this.bundle);
            this.dashboard.skuDetails.getInt("RESPONSE_CODE");
        } catch (Exception e) {
            // Any failure, including a null reply when RESPONSE_CODE is read, is only logged.
            e.printStackTrace();
        }

    }
}
