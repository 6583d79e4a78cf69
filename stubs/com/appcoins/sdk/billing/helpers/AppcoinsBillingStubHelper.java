/*
 * Stand-in for the AppCoins SDK's AppcoinsBillingStubHelper, which no registry here serves. It is the billing the
 * SDK gives when no AppCoins wallet is installed, with no AppCoins server to reach: in-app billing is supported,
 * prices cannot be fetched, nothing can be paid for (no buy intent), nothing is owned, and a consume is answered
 * as the SDK answers it without a wallet. It talks to no wallet, so every binder gets this billing.
 */
package com.appcoins.sdk.billing.helpers;

import android.os.Bundle;
import android.os.IBinder;

import com.appcoins.billing.AppcoinsBilling;

import java.util.ArrayList;

public final class AppcoinsBillingStubHelper implements AppcoinsBilling {

    static final int OK = 0, SERVICE_UNAVAILABLE = 2, BILLING_UNAVAILABLE = 3;

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion == 3 && "inapp".equalsIgnoreCase(type) ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return response(SERVICE_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return response(BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle owned = response(OK);
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return owned;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return OK;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    public static abstract class Stub {

        public static AppcoinsBilling asInterface(IBinder service) {
            return new AppcoinsBillingStubHelper();
        }
    }
}
