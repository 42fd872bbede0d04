package elrono.storydownloaderapp.utils;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class BillingClientSetup {

    /** A new client (not yet connected) reporting purchases to listener. */
    public static BillingClient getInstance(Context context, PurchasesUpdatedListener listener) {
        // The library requires pending purchases to be enabled; call startConnection before use.
        return BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build();
    }
}
