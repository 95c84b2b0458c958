/*
 * Shows a list of SkuDetails in a RecyclerView, one item_product row per product, with the SKU as
 * the row's text. Each row's buy button passes its product to the BillingLauncher given at
 * construction, which starts the purchase. The adapter keeps the list it was handed, so later
 * changes to that list show up after the next notify.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.mw.hd.mobile.mirror.pro.R;

import java.util.List;

/**
 * Lists the products; each row's buy button starts its purchase.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    private final Context context;
    private final List<SkuDetails> products;
    private final BillingLauncher launcher;

    /**
     * Holds the row's name text and buy button, so binding does not look them up again.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button buy;

        ProductHolder(View view) {
            super(view);
            name = view.findViewById(R.id.product_name);
            buy = view.findViewById(R.id.btn_buy);
        }
    }

    public ProductAdapter(Context context, List<SkuDetails> products, BillingLauncher launcher) {
        this.context = context;
        this.products = products;
        this.launcher = launcher;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final SkuDetails product = products.get(position);
        holder.name.setText(product.getSku());
        // A new listener is set on every bind, so a recycled row always buys the product it now
        // shows, not the one it showed before.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher.launchBillingFlow(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return products == null ? 0 : products.size();
    }
}
