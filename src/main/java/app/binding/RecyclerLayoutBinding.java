/*
 * Inflates a bank-list layout, adds it as a child of an AddPaymentMethodView and binds its
 * RecyclerView. The new view is added before the list lookup, so a missing list still throws after
 * the view has joined the container. The holder's root is the inflated LinearLayout, not the
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.stripe.android.view.AddPaymentMethodView;

public final class RecyclerLayoutBinding implements ViewBinding
{
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(final LinearLayout root, final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static RecyclerLayoutBinding inflate(final LayoutInflater layoutInflater, final AddPaymentMethodView listContainer) {
        // Inflated with attachToRoot false, so the return value is the new layout root, which the
        // next line adds explicitly.
        final View inflate = layoutInflater.inflate(R.layout.stripe_bank_list_payment_method, listContainer, false);
        listContainer.addView(inflate);
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.bank_list);
        if (recyclerView == null) {
            final String resourceName = inflate.getResources().getResourceName(R.id.bank_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root of any class other than LinearLayout fails the cast with ClassCastException.
        return new RecyclerLayoutBinding((LinearLayout)inflate, recyclerView);
    }
}
