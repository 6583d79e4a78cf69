/*
 * Receives the billing service binding for Dashboard. On connect it stores the service interface
 * on the dashboard and at once asks for details of the dashboard's SKU list. On disconnect it
 * clears the stored reference.
 */
package com.welritia.cellconnect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.appcoins.sdk.billing.helpers.AppcoinsBillingStubHelper;

import java.util.ArrayList;

class BillingServiceConnection implements ServiceConnection {

	final Dashboard dashboard;

	BillingServiceConnection(Dashboard dashboard) {
		super();
		this.dashboard = dashboard;
	}

	public void onServiceConnected(ComponentName name, IBinder binder) {
		this.dashboard.billingService = AppcoinsBillingStubHelper.Stub.asInterface(binder);
		ArrayList<String> itemIds = new ArrayList<String>();
		int count = this.dashboard.skuIds.length;
		int index = 0;
		while(index < count) {
			// Ids are lower-cased before the query, so an entry "ABC" is sent as "abc".
			itemIds.add(this.dashboard.skuIds[index].toLowerCase());
			++index;
		}

		Bundle query = new Bundle();
		query.putStringArrayList("ITEM_ID_LIST", itemIds);
		this.dashboard.getSKUDetails(query);
	}

	public void onServiceDisconnected(ComponentName name) {
		// Cleared so the dashboard no longer holds the interface of a service that has gone away.
		this.dashboard.billingService = null;
	}
}
