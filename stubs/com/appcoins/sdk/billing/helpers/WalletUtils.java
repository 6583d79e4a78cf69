/*
 * Stand-in for the AppCoins SDK's WalletUtils, which no registry here serves: a wallet is installed when some
 * installed app offers the AppCoins billing service.
 */
package com.appcoins.sdk.billing.helpers;

import com.appcoins.migrator.Utils;

public class WalletUtils {

    public static boolean hasWalletInstalled() {
        return Utils.getBillingServicePackageProxy() != null;
    }
}
