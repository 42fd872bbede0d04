/*
 * Shows the purchasable products held in iUtils.SkuDetailsList and runs the Play Billing purchase
 * flow for the one selected in MyProductAdapter. onCreate wires the views, builds the adapter and
 * then connects the billing client. Once connected, existing subscriptions are queried; each
 * purchased one is acknowledged if needed and recorded through HelperClass.setbooleanInApp. New
 * purchases reach the same handler through onPurchasesUpdated. Back navigation returns to
 * HomeActivity unless the intent marked the screen as opened from home, in which case it finishes
 * with RESULT_CANCELED.
 */
package elrono.storydownloaderapp.utils;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import elrono.storydownloaderapp.HelperClass;
import elrono.storydownloaderapp.HomeActivity;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.databinding.ActivitySubscriptionBinding;

import java.util.Arrays;
import java.util.List;

public class SubscriptionActivity extends AppCompatActivity {
    /**
     * Assigned in setupBillingClient, so it is null until that method has run.
     */
    BillingClient billingClient;
    /**
     * Read from the "isFromHome" intent extra, default false. It decides whether leaving starts
     * HomeActivity or hands RESULT_CANCELED back to the caller.
     */
    boolean isFromHome;
    private ActivitySubscriptionBinding binding;
    /**
     * When continue is tapped, its selectedPosition indexes iUtils.SkuDetailsList.
     */
    private MyProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        isFromHome = getIntent().getBooleanExtra("isFromHome", false);
        setContentView(binding.getRoot());

        // The adapter must exist before setupBillingClient, because the connection callback calls
        // notifyDataSetChanged on it. An exception anywhere here is printed and swallowed, so a
        // failure in init or adapter creation skips billing setup while the screen stays open.
        try {
            init();

            // Initialize the adapter
            adapter = new MyProductAdapter(this, iUtils.SkuDetailsList);

            // Set the adapter to the RecyclerView
            binding.recyclerViewSub.setAdapter(adapter);
            setupBillingClient();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Both scale animators pulse 1 to 1.2 and back forever. setDuration on the AnimatorSet below
     * gives every child 3000 ms, replacing the 2000 ms set here.
     */
    private void startAnimationCardView() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.cardView, "scaleX", 1f, 1.2f, 1f);
        scaleXAnimator.setDuration(2000);
        scaleXAnimator.setRepeatCount(Animation.INFINITE);
        scaleXAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.cardView, "scaleY", 1f, 1.2f, 1f);
        scaleYAnimator.setDuration(2000);
        scaleYAnimator.setRepeatCount(Animation.INFINITE);
        scaleYAnimator.setInterpolator(new LinearInterpolator());


        int[] colors = {
                Color.rgb(98, 0, 238),
                Color.rgb(3, 218, 197),
                Color.rgb(255, 87, 34)

        };

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        binding.cardView.setBackground(gradientDrawable);

        // Create a ValueAnimator to animate the gradient colors for gradient animation
        ValueAnimator gradientAnimator = ValueAnimator.ofFloat(0f, 1f);
        gradientAnimator.setDuration(3000);
        gradientAnimator.setRepeatCount(Animation.INFINITE);
        gradientAnimator.setInterpolator(new LinearInterpolator());
        // Each frame moves every color stop toward the next one, wrapping so the last stop blends
        // into the first. At fraction 1 the stops read teal, orange, purple, and each repeat
        // restarts from the original order. A new GradientDrawable is built and set on every
        // frame.
        gradientAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            int[] blendedColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                blendedColors[i] = (int) new ArgbEvaluator().evaluate(fraction, colors[i], colors[(i + 1) % colors.length]);
            }
            GradientDrawable blendedDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, blendedColors);
            binding.cardView.setBackground(blendedDrawable);
        });

        // Combine all animations into an AnimatorSet
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, gradientAnimator);
        animatorSet.setDuration(3000);

        // Start the animations
        animatorSet.start();
    }

    private void init() {
        binding.recyclerViewSub.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Same navigation as onBackPressed: a fresh HomeActivity when not opened from home,
        // otherwise a cancelled result for the caller.
        binding.backImg.setOnClickListener(view -> {
            if (!isFromHome) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        });

        binding.txtTerms.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_link)))));
        binding.txtPolicy.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)))));
        binding.txtDetails.setOnClickListener(view -> subDetailsPopUp(SubscriptionActivity.this));

        binding.txtContinue.setOnClickListener(v -> {
            // With no products loaded, the tap shows a retry toast and starts an InAppExtra
            // connection instead of a purchase. This class only reads the product list.
            if (iUtils.SkuDetailsList == null || iUtils.SkuDetailsList.size() == 0) {
                HelperClass.showToast(this, getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                InAppExtra inAppExtra = new InAppExtra();
                inAppExtra.startConnection(this);
                return;
            }
            // "inapp" is the Play Billing type for one-time products, which need no offer token.
            // Every other type takes the subscription branch below.
            if (iUtils.SkuDetailsList.get(adapter.selectedPosition).getProductType().equals("inapp")) {
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                        Arrays.asList(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(iUtils.SkuDetailsList.get(adapter.selectedPosition))
                                        .build()
                        );
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                BillingClient billingClientm = billingClient;
                if (billingClientm != null) {
                    // The launch result is not inspected here; the outcome of a one-time purchase
                    // comes back through onPurchasesUpdated.
                    billingClientm.launchBillingFlow(this, billingFlowParams);
                } else {
                    Toast.makeText(this, getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            } else {

                try {
                    // A subscription needs an offer token, and the product's first offer is always
                    // used. If the product has no offer details, the resulting exception is caught
                    // below and the tap does nothing.
                    String Token = iUtils.SkuDetailsList.get(adapter.selectedPosition).getSubscriptionOfferDetails().get(0).getOfferToken();

                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            Arrays.asList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(iUtils.SkuDetailsList.get(adapter.selectedPosition))
                                            .setOfferToken(Token)
                                            .build()
                            );
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    // Launch the billing flow
                    BillingResult billingResult = billingClient.launchBillingFlow(SubscriptionActivity.this, billingFlowParams);

                    // This code only reports whether the flow could start; a completed purchase
                    // still arrives through onPurchasesUpdated. Most failures show a toast, while
                    // USER_CANCELED, ERROR and ITEM_NOT_OWNED stay silent.
                    switch (billingResult.getResponseCode()) {

                        case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED: {
                            runOnUiThread(() -> iUtils.ShowToastError(this, ("" + getResources().getString(R.string.featurenotsupp))));
                            break;
                        }

                        case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED: {
                            runOnUiThread(() -> iUtils.ShowToast(this, ("" + getResources().getString(R.string.servicediss))));
                            break;
                        }

                        case BillingClient.BillingResponseCode.USER_CANCELED:
                            break;


                        case -3: { // service timeout
                            runOnUiThread(() -> iUtils.ShowToast(this, ("" + getResources().getString(R.string.servicetime))));
                            break;
                        }

                        case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: {
                            runOnUiThread(() -> iUtils.ShowToastError(this, ("" + getResources().getString(R.string.billunavaliable))));
                            break;
                        }

                        case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE: {
                            runOnUiThread(() -> iUtils.ShowToast(this, ("" + getResources().getString(R.string.itemunaval))));
                            break;
                        }

                        case BillingClient.BillingResponseCode.DEVELOPER_ERROR: {
                            runOnUiThread(() -> iUtils.ShowToastError(this, ("" + getResources().getString(R.string.developererrer))));
                            break;
                        }

                        case BillingClient.BillingResponseCode.ERROR: {


                            break;
                        }

                        // Records "inappsub" as true right here, the same flag that
                        // handlesAlreadyPurchased sets.
                        case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {

                            runOnUiThread(() -> iUtils.ShowToast(this, ("" + getResources().getString(R.string.alreadowned))));
                            HelperClass.setbooleanInApp(SubscriptionActivity.this, true, "inappsub");
                            break;
                        }

                        case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: {
                            break;
                        }
                    }
                } catch (Exception ignored) {

                }
            }

        });


    }

    /**
     * Static, so it takes any Context. If show throws, such as when the context cannot host a
     * window, the error is discarded and no dialog appears.
     */
    public static void subDetailsPopUp(Context mcontext) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mcontext);
        alert.setMessage(mcontext.getString(R.string.sub_details));
        alert.setTitle("Subscription Details");
        alert.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
    }


    private void setupBillingClient() {
        billingClient = BillingClientSetup.getInstance(this,
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List purchases) {
                        try {
                            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}");

                            // A success is acted on only when purchases is non-null. An OK code
                            // with a null list falls through every branch to the generic error
                            // toast.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                Log.v("TAG_INAPP", "BillingResponseCode.OK");

                                for (Object purshase : purchases) {
                                    Purchase purchase = (Purchase) purshase;
                                    handlesAlreadyPurchased(purchase);
                                }
                            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                                Log.v("TAG_INAPP", "BillingResponseCode.USER_CANCELED");

                            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                                Toast.makeText(SubscriptionActivity.this, getString(R.string.item_unavailable), Toast.LENGTH_SHORT).show();


                            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                                // This branch stores the "inappads" key, while the launch result
                                // and handlesAlreadyPurchased store "inappsub".
                                HelperClass.setbooleanInApp(SubscriptionActivity.this, true, "inappads");
                                // runOnUiThread runs the dialog code at once when already on the
                                // main thread and posts it otherwise.
                                runOnUiThread(() -> {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                                    builder.setTitle(R.string.itemowned);
                                    builder.setMessage(R.string.adsareremoved);
                                    builder.setIcon(R.drawable.ic_congrats);
                                    builder.setPositiveButton("Okay", (dialogInterface, i) -> dialogInterface.dismiss());
                                    builder.show();
                                });

                            } else {
                                Toast.makeText(SubscriptionActivity.this, (getResources().getString(R.string.error_occ) + billingResult.getDebugMessage()), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // The callback runs whatever the setup result code is, so the list is refreshed and
        // subscriptions are queried in every case.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                try {
                    System.out.println("mypurchase 2 = ");
                    runOnUiThread(() -> adapter.notifyDataSetChanged());

                    QueryPurchasesParams queryPurchasesParams =
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build();

                    // Only subscriptions are queried. Any returned purchase sets
                    // iUtils.isSubactive true and goes to handlesAlreadyPurchased, whatever its
                    // state. An empty list sets it false, refreshes the list and stores "inappsub"
                    // as false.
                    billingClient.queryPurchasesAsync(
                            queryPurchasesParams,
                            (billingResult1, purchases) -> {

                                if (purchases.size() > 0) {
                                    iUtils.isSubactive = true;
                                    for (Purchase purchase : purchases) {
                                        handlesAlreadyPurchased(purchase);
                                    }
                                } else {
                                    iUtils.isSubactive = false;

                                    System.out.println("mypurchase ttt = ");
                                    runOnUiThread(() -> adapter.notifyDataSetChanged());

                                    System.out.println("mypurchase 4 = " + billingResult1.getResponseCode());
                                    HelperClass.setbooleanInApp(SubscriptionActivity.this, false, "inappsub");
                                }

                            }
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(() -> iUtils.ShowToastError(SubscriptionActivity.this, (getResources().getString(R.string.yourasrediss))));

            }
        });
    }

    /**
     * Only purchases in the PURCHASED state are acted on, so pending ones change nothing. An
     * unacknowledged purchase is acknowledged first and recorded in its callback, while an
     * acknowledged one is recorded at once. In both cases "inappsub" ends true.
     */
    private void handlesAlreadyPurchased(Purchase purchase) {

        System.out.println("mypurchase 9 state= " + purchase.getPurchaseState());
        System.out.println("mypurchase 9 ACK = " + purchase.isAcknowledged());

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The flag and the analytics event are written whatever the acknowledgement result
                // code is.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        System.out.println("mypurchase handlesAlreadyPurchased");
                        // A dialog on a finishing activity cannot attach its window, so it is
                        // skipped then; the flag and event below still happen.
                        if (!isFinishing()) {
                            runOnUiThread(() -> {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionActivity.this);
                                builder.setTitle(R.string.removeads);
                                builder.setMessage(R.string.adsareremoved);
                                builder.setPositiveButton("Okay", (dialogInterface, i) -> dialogInterface.dismiss());
                                builder.show();
                            });
                        }
                        HelperClass.setbooleanInApp(SubscriptionActivity.this, true, "inappsub");
                        FirebaseAnalytics.getInstance(SubscriptionActivity.this).logEvent("SubscriptionActivity_PURCHASED", null);
                    }
                });

            } else {
                HelperClass.setbooleanInApp(SubscriptionActivity.this, true, "inappsub");
                System.out.println("mypurchase 9 ppdone 0= ");
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then the same navigation as the back image.
        super.onBackPressed();
        if (!isFromHome) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

}
