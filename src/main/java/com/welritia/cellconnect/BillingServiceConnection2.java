/*
 * Binds the store to the AppCoins billing service. On connect it wraps the binder in the billing
 * interface, collects every product id lowercased under the ITEM_ID_LIST key, and hands that
 * bundle to the store's postToUi. On disconnect it sets the store's billing reference back to
 * null.
 */
package com.welritia.cellconnect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.appcoins.sdk.billing.helpers.AppcoinsBillingStubHelper;

import java.util.ArrayList;

class BillingServiceConnection2 implements ServiceConnection {
    final coinstore store;

    BillingServiceConnection2(coinstore store) {
        this.store = store;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        store.billing = AppcoinsBillingStubHelper.Stub.asInterface(service);
        ArrayList<String> skuList = new ArrayList<>();

        for (int i = 0; i < store.productIds.length; i++) {
            skuList.add(store.productIds[i].toLowerCase());
        }

        Bundle skuDetails = new Bundle();

        skuDetails.putStringArrayList("ITEM_ID_LIST", skuList);

        store.postToUi(skuDetails);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        store.billing = null;
    }
}
