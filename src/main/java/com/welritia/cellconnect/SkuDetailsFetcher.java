/*
 * Asks the billing service for product details using the given bundle. On response code 0, it
 * writes each returned price into the price text at the same index as the matching product id.
 */
package com.welritia.cellconnect;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

class SkuDetailsFetcher implements Runnable {
    final coinstore store;
    final Bundle params;

    SkuDetailsFetcher(coinstore store, Bundle params) {
        this.store = store;
        this.params = params;

    }

    @Override
    public void run() {

        try {
            // Any exception, including one from a null billing reference or bad JSON, is printed,
            // and the prices stay unchanged.
            store.extras = store.billing.getSkuDetails(3, store.getPackageName(), "inapp", params);

            int response = store.extras.getInt("RESPONSE_CODE");

            if (response == 0) {

                ArrayList<String> responseList = store.extras.getStringArrayList("DETAILS_LIST");

                for (int i = 0; i < responseList.size(); i++) {

                    JSONObject object = new JSONObject(responseList.get(i).toString());
                    String pr = object.getString("price");
                    String pid = object.getString("productId");

                    // Ids are compared ignoring case, so a lowercased returned id still matches.
                    // For example, a match with productIds[2] sets priceTexts[2].
                    for (int j = 0; j < store.productIds.length; j++) {
                        if (pid.equalsIgnoreCase(store.productIds[j])) {
                            store.priceTexts[j].setText("" + pr);
                        }
                    }
                }
            }

       } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
