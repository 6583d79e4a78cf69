/*
 * Stand-in for the AppCoins migrator's Utils, which no registry here serves: finds the installed app that offers
 * the AppCoins billing service, and unbinds from it.
 */
package com.appcoins.migrator;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

import com.appcoins.sdk.billing.helpers.WalletUtils;

import java.util.List;

public class Utils {

    public static String getBillingServicePackageProxy() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent("com.appcoins.wallet.iab.action.BIND"), 0);
        return services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }

    public static void unbindServiceProxyWallet(Context context, ServiceConnection connection) {
        if (WalletUtils.hasWalletInstalled()) {
            context.unbindService(connection);
        }
    }
}
