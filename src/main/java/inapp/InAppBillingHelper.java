/*
 * Runs one-time in-app purchases over the AppCoins billing service. startSetup binds to the
 * wallet's service, or calls onServiceConnected at once with an IBinderWalletNotInstalled binder
 * when no wallet is installed, and keeps the service only if billing is supported. Until then,
 * every later call throws IllegalStateException from service(). queryInventory reports the owned
 * purchases whose signatures verify, together with details of those products. launchPurchaseFlow
 * starts the buy intent and remembers its listener and request code; the activity's result must
 * then reach handleActivityResult, which verifies, parses and reports the purchase, and dispose
 * unbinds and clears all state.
 */
package inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.appcoins.billing.AppcoinsBilling;
import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.AppcoinsBillingStubHelper;
import com.appcoins.sdk.billing.helpers.IBinderWalletNotInstalled;
import com.appcoins.sdk.billing.helpers.WalletUtils;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-app billing over the AppCoins billing service: set-up, the owned purchases, the purchase flow and consuming.
 * A purchase counts only when its signature verifies against the public key the helper is handed.
 */
public class InAppBillingHelper {

	/**
	 * Called from the connection callback, or directly from startSetup when binding fails or no
	 * wallet is installed.
	 */
	public interface SetupListener {
		void onSetupFinished(BillingResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(BillingResult result, Inventory inventory);
	}

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(BillingResult result, PurchaseResult purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(PurchaseResult purchase, BillingResult result);
	}

	/**
	 * Negative codes are set by this helper itself for failures with no service answer: remote
	 * errors, bad data, failed signatures, failed intents and cancels.
	 */
	static final int OK = 0, BILLING_UNAVAILABLE = 3, REMOTE_EXCEPTION = -1001, BAD_RESPONSE = -1002,
			VERIFICATION_FAILED = -1003, SEND_INTENT_FAILED = -1004, USER_CANCELLED = -1005;
	static final int API_VERSION = 3;
	static final String ITEM_TYPE = "inapp";

	final Context context;
	final String publicKey;
	/**
	 * bound is true only after bindService succeeded and until dispose runs, and dispose unbinds
	 * only then.
	 */
	boolean debugLogging, bound;
	/**
	 * Non-null only after the service answered isBillingSupported with OK; it is cleared on
	 * disconnect or dispose.
	 */
	AppcoinsBilling service;
	ServiceConnection connection;
	/**
	 * Set together with purchaseListener by launchPurchaseFlow, so only one purchase flow is
	 * tracked at a time and a second launch replaces the first.
	 */
	int purchaseRequestCode;
	OnPurchaseFinishedListener purchaseListener;

	public InAppBillingHelper(Context context, String base64PublicKey) {
		// The application context is kept rather than the caller's context, and it is used for
		// binding and for the package name.
		this.context = context.getApplicationContext();
		this.publicKey = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		debugLogging = enable;
	}

	public void startSetup(final SetupListener listener) {
		connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				// Each connect checks billing support again before the service is stored.
				AppcoinsBilling billing = AppcoinsBillingStubHelper.Stub.asInterface(binder);
				int response;
				try {
					response = billing.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE);
				} catch (RemoteException e) {
					response = REMOTE_EXCEPTION;
				}
				log("Billing support answered " + response);
				// On any answer but OK the service is dropped, so later calls fail in service()
				// instead of using it.
				service = response == OK ? billing : null;
				listener.onSetupFinished(new BillingResult(response,
						response == OK ? "Setup successful." : "Error checking for billing support."));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		};
		// With a wallet, the answer arrives later in onServiceConnected; without one, the listener
		// is answered synchronously inside this call.
		if (WalletUtils.hasWalletInstalled()) {
			Intent intent = new Intent("com.appcoins.wallet.iab.action.BIND");
			intent.setPackage(Utils.getBillingServicePackageProxy());
			bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			// When bindService returns false, onServiceConnected never runs, so the listener is
			// told here instead.
			if (!bound) {
				listener.onSetupFinished(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
			}
		} else {
			connection.onServiceConnected(new ComponentName("", ""), new IBinderWalletNotInstalled());
		}
	}

	public void queryInventory(QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		BillingResult result;
		try {
			Bundle owned = service().getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE, null);
			int response = owned.getInt("RESPONSE_CODE");
			if (response == OK) {
				ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				// The data and signature lists are parallel. A purchase whose signature fails is
				// left out without failing the query.
				for (int i = 0; i < data.size(); i++) {
					if (verifyPurchase(data.get(i), signatures.get(i))) {
						PurchaseResult purchase = new PurchaseResult(data.get(i));
						// Purchases are keyed by product id, so two purchases of one product keep
						// only the last.
						inventory.purchases.put(purchase.getSku(), purchase);
					}
				}
				// A non-OK details answer leaves skuDetails empty, yet the result still carries
				// the purchases response.
				if (!inventory.purchases.isEmpty()) {
					Bundle skus = new Bundle();
					skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(inventory.purchases.keySet()));
					Bundle details = service.getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE, skus);
					if (details.getInt("RESPONSE_CODE") == OK) {
						for (String json : details.getStringArrayList("DETAILS_LIST")) {
							// Each details entry is stored as raw JSON under its productId.
							inventory.skuDetails.put(new JSONObject(json).getString("productId"), json);
						}
					}
				}
			}
			// A non-OK getPurchases code is passed on with an empty inventory.
			result = new BillingResult(response, response == OK ? "Inventory refresh successful." : "Error refreshing inventory.");
		} catch (RemoteException | JSONException e) {
			result = new BillingResult(BAD_RESPONSE, "Error refreshing inventory: " + e);
		}
		listener.onQueryInventoryFinished(result, inventory);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
		BillingResult failure;
		try {
			Bundle buy = service().getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE, "");
			int response = buy.getInt("RESPONSE_CODE");
			if (response == OK) {
				// These are stored only once the buy intent is ready, so a failed launch leaves
				// any pending flow unchanged.
				purchaseRequestCode = requestCode;
				purchaseListener = listener;
				PendingIntent intent = buy.getParcelable("BUY_INTENT");
				activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
			failure = new BillingResult(response, "Unable to buy item");
		} catch (RemoteException | IntentSender.SendIntentException e) {
			// A remote failure and a failed intent both report SEND_INTENT_FAILED.
			failure = new BillingResult(SEND_INTENT_FAILED, "Failed to send intent.");
		}
		log("Purchase of " + sku + " failed: " + failure);
		listener.onPurchaseFinished(failure, null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false for results that do not belong to this helper, so the caller can handle
		// them itself.
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		OnPurchaseFinishedListener listener = purchaseListener;
		// The listener is cleared before it is called, so a result is delivered at most once and a
		// repeated result returns false.
		purchaseListener = null;
		// A missing RESPONSE_CODE extra counts as OK, while missing data counts as BAD_RESPONSE.
		int response = data == null ? BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", OK);
		BillingResult result;
		PurchaseResult purchase = null;
		// Cancel is checked first, so a cancelled flow reports USER_CANCELLED even when data is
		// null.
		if (resultCode == Activity.RESULT_CANCELED) {
			result = new BillingResult(USER_CANCELLED, "User canceled.");
		} else if (resultCode != Activity.RESULT_OK || response != OK) {
			result = new BillingResult(response, "Problem purchasing item.");
		} else if (!verifyPurchase(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"))) {
			result = new BillingResult(VERIFICATION_FAILED, "Signature verification failed.");
		} else {
			try {
				purchase = new PurchaseResult(data.getStringExtra("INAPP_PURCHASE_DATA"));
				result = new BillingResult(OK, "Success");
			} catch (JSONException e) {
				result = new BillingResult(BAD_RESPONSE, "Failed to parse purchase data.");
			}
		}
		log("Purchase finished: " + result);
		listener.onPurchaseFinished(result, purchase);
		return true;
	}

	public void consume(PurchaseResult purchase, OnConsumeFinishedListener listener) {
		BillingResult result;
		try {
			// The service's code is reported as is, with the sku in the message.
			int response = service().consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
			result = new BillingResult(response, (response == OK ? "Consumed " : "Error consuming ") + purchase.getSku());
		} catch (RemoteException e) {
			result = new BillingResult(REMOTE_EXCEPTION, "Remote exception while consuming " + purchase.getSku());
		}
		listener.onConsumeFinished(purchase, result);
	}

	public void dispose() {
		// With no wallet nothing was bound, so nothing is unbound.
		if (bound) {
			context.unbindService(connection);
		}
		// Clearing the state makes later calls fail in service() and makes late activity results
		// return false.
		bound = false;
		service = null;
		purchaseListener = null;
	}

	/**
	 * The exception is not caught by queryInventory, launchPurchaseFlow or consume, so it reaches
	 * their callers.
	 */
	private AppcoinsBilling service() {
		if (service == null) {
			throw new IllegalStateException("In-app billing is not set up.");
		}
		return service;
	}

	/** Checks the service's signature of the purchase data against the public key. */
	private boolean verifyPurchase(String purchaseData, String signature) {
		try {
			// SHA1withRSA is checked over the data string's bytes, with the key read as Base64
			// X.509.
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			verifier.update(purchaseData.getBytes());
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			log("Signature verification failed: " + e);
			return false;
		}
	}

	private void log(String message) {
		// Logs only when enableDebugLogging turned it on.
		if (debugLogging) {
			Log.d("InAppBillingHelper", message);
		}
	}
}
