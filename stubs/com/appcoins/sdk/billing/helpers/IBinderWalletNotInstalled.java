/*
 * Stand-in for the AppCoins SDK's IBinderWalletNotInstalled, which no registry here serves: the binder handed to a
 * service connection in place of the wallet's when no wallet is installed. Nothing answers on it.
 */
package com.appcoins.sdk.billing.helpers;

import android.os.Binder;

public class IBinderWalletNotInstalled extends Binder {
}
