/*
 * RecyclerView adapter that lists billing products by name and price and tracks one selection in
 * selectedPosition, which the owner reads to know which product to buy. One-time products show the
 * price of their single offer, and subscriptions show the first pricing phase of their first
 * offer. The selected row gets the accent color as its background, and the others get a
 * transparent one.
 */
package elrono.storydownloaderapp.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import elrono.storydownloaderapp.R;

/** The products offered; a tap selects the one the continue button buys. */
public class MyProductAdapter extends RecyclerView.Adapter<MyProductAdapter.ViewHolder> {
    private final Activity activity;
    private final List<ProductDetails> products;
    /**
     * Starts at 0, so the first product counts as chosen before any tap; it is public so the owner
     * can read it.
     */
    public int selectedPosition = 0;

    public MyProductAdapter(Activity activity, List<ProductDetails> products) {
        this.activity = activity;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_product_display, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetails product = products.get(position);
        holder.txtName.setText(product.getName());
        // The product type decides where the price comes from: INAPP products use their one-time
        // offer details, and any other type is read as a subscription.
        holder.txtPrice.setText(product.getProductType().equals(BillingClient.ProductType.INAPP)
                ? product.getOneTimePurchaseOfferDetails().getFormattedPrice()
                : product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.colorAccent : android.R.color.transparent);
        holder.itemView.setOnClickListener(v -> {
            // Records the tapped row, then redraws every row so only that row keeps the accent
            // background.
            selectedPosition = holder.getAbsoluteAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName, txtPrice;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_product_name);
            txtPrice = itemView.findViewById(R.id.txt_price);
        }
    }
}
