/*
 * Robolectric tests that drive the coin store through its views and its purchase listener. They
 * check the packs listed, the title and message of the dialog each outcome shows, and the coin
 * balance kept by PreferenceManager. Completed purchases go straight into the listener, so no
 * billing service is needed. Each test sets its own starting balance before it opens the store, so
 * the expected totals are plain sums.
 */
package com.welritia.cellconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.welritia.utils.PreferenceManager;

import inapp.BillingResult;
import inapp.PurchaseResult;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinStoreTest {

    private static coinstore open() {
        // setup() takes the activity through creation to a resumed, visible state, so its views
        // and its billing set-up exist before any check.
        return Robolectric.buildActivity(coinstore.class).setup().get();
    }

    /** Waits as a user does between taps (the store ignores taps closer than half a second), then taps. */
    private static void tap(coinstore store, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        store.findViewById(id).performClick();
        // The second wait runs the work the click posts, such as showing a dialog, so the next
        // assertion can see it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(int id) {
        // getLatestDialog is the most recently created dialog, so assertions always read whatever
        // the last step showed, even if older dialogs are still open.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void assertDialog(String title, String message) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(title, text(R.id.txtTitlereawrd));
        assertEquals(message, text(R.id.txtmsgcongrasereawrd));
    }

    /** What a completed purchase hands the store's purchase listener, past the billing service and its check. */
    private static void completePurchase(coinstore store, String sku) throws Exception {
        // Response code 0 is passed with a purchase whose productId is the SKU, and the token is
        // built from it, e.g. "token-cellconenctpack2".
        store.purchaseListener.onPurchaseFinished(new BillingResult(0, "Success"), new PurchaseResult(
                "{\"orderId\":\"GPA.1\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}"));
        // Runs the main-thread work the listener queued, such as the credit and its dialog, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeListsThePacksWithCoinsAndPrices() {
        coinstore store = open();
        // Index i pairs the label view named txtcoin{i} with priceTexts[i]; index 4 is the pack
        // that sells no coins.
        String[] coins = {"250", "1000", "2000", "5000", "No Ads"};
        String[] prices = {"$0.99", "$2.99", "$4.99", "$9.99", "$2.99"};
        for (int i = 0; i < 5; i++) {
            // getIdentifier finds the id by name, so the loop reads txtcoin0 to txtcoin4 without
            // listing each R.id.
            assertEquals(coins[i], ((TextView) store.findViewById(store.getResources()
                    .getIdentifier("txtcoin" + i, "id", store.getPackageName()))).getText().toString());
            assertEquals(prices[i], store.priceTexts[i].getText().toString());
        }
        // Null means billing set-up created no dialog at all while the store opened.
        assertNull("billing set-up complained", ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAWalletNothingIsBoughtOrRestored() {
        PreferenceManager.setCoins(40);
        coinstore store = open();
        tap(store, R.id.fmbtnbuy1);
        // The alert must leave the balance untouched, so 40 before the tap is still 40 after it.
        assertDialog("Alert", "There is some problem purchasing this pack.");
        assertEquals(40, PreferenceManager.getCoins());
        tap(store, R.id.ivrestore);
        assertDialog("Purchase", "You haven't Purchase Remove Ad's Pack");
    }

    @Test
    public void aCompletedCoinPackAddsItsCoinsOnceAndShowsTheReward() throws Exception {
        PreferenceManager.setCoins(10);
        coinstore store = open();
        completePurchase(store, "cellconenctpack2");
        // The starting 10 plus this pack's 1000 gives 1010.
        assertEquals(1010, PreferenceManager.getCoins());
        assertDialog("Purchase Coins", " Purchase Coins Credited in Your account");
        Dialog reward = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reward.findViewById(R.id.btn_okreawrd).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(reward.isShowing());
        // Dismissing the reward must not credit again, so the balance is still 1010.
        assertEquals(1010, PreferenceManager.getCoins());
    }

    @Test
    public void removeAdsTurnsAdsOffAndIsThenRestoredNotSoldAgain() throws Exception {
        PreferenceManager.setCoins(10);
        coinstore store = open();
        completePurchase(store, "cellconenctremoveads");
        assertDialog("Purchase Successfull", "Remove Ads Successfully");
        // Reads the "ShowAds" flag from the store's preference file; the default of true makes a
        // missing key fail the check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("cellconnect_prefs", 0)
                .getBoolean("ShowAds", true));
        // fmbtnbuy4 is the remove-ads pack already bought above, so it is refused and the user is
        // sent to restore.
        tap(store, R.id.fmbtnbuy4);
        assertDialog("Purchase", "You have already purchase this package.\n Please Restore it.");
        tap(store, R.id.ivrestore);
        assertDialog("Purchase", "Remove Ads Successfully");
        // Remove ads and its restore add no coins, so the starting 10 stays.
        assertEquals(10, PreferenceManager.getCoins());
    }

    @Test
    public void offlineBuyShowsNoInternetAndCloseLeaves() {
        coinstore store = open();
        ConnectivityManager connectivity = (ConnectivityManager) store.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the store take the buy tap as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(store, R.id.fmbtnbuy0);
        assertDialog("No Internet Available ", "No network is available.Please check your network connection.");
        ShadowDialog.getLatestDialog().dismiss();
        tap(store, R.id.closecoinstore);
        // isFinishing shows that the close button called finish.
        assertTrue(store.isFinishing());
    }
}
