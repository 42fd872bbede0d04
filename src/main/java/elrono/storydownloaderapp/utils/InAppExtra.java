/*
 * Connects a Play Billing client and loads product details into the shared iUtils.SkuDetailsList.
 * Once setup reports OK, the list is cleared and two asynchronous queries run: one for the two
 * subscription IDs and one for the one-time product ID. Each OK answer appends its products to the
 * list. The two answers can arrive in either order, so the order of the list is not fixed.
 */
package elrono.storydownloaderapp.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import elrono.storydownloaderapp.R;

/** Fills iUtils.SkuDetailsList with the app's subscriptions and its remove-ads product. */
public class InAppExtra {

    public void startConnection(Activity activity) {
        // Purchase updates are ignored here, because this client only serves the product queries.
        BillingClient client = BillingClientSetup.getInstance(activity, (result, purchases) -> {
        });
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                // Clearing before querying keeps a later successful setup from adding the same
                // products a second time.
                iUtils.SkuDetailsList.clear();
                query(client, BillingClient.ProductType.SUBS, activity.getString(R.string.playstoresubscription_premium1month),
                        activity.getString(R.string.playstoresubscription_premium12months));
                query(client, BillingClient.ProductType.INAPP, activity.getString(R.string.productidcode));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** One query per product type, as the library asks. */
    private void query(BillingClient client, String type, String... ids) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, list) -> {
                    // A failed query adds nothing and leaves the products of the other type in
                    // place.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) iUtils.SkuDetailsList.addAll(list);
                });
    }
}
