/*
 * Inflates the add-card form, adds it to an AddPaymentMethodCardView, and binds the address widget
 * and multi-line card widget inside it. The form's LinearLayout root is what the holder exposes.
 * Lookups check the address widget first, then the card widget, and the first absent view is named
 * in the exception; by that point the form has already been added to the container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.ShippingInfoWidget;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.stripe.android.view.AddPaymentMethodCardView;

public final class ShippingCardBinding implements ViewBinding
{
    public final LinearLayout root;
    public final ShippingInfoWidget shippingInfo;
    public final CardMultilineWidget cardMultiline;

    private ShippingCardBinding(final LinearLayout root, final LinearLayout layout, final ShippingInfoWidget shippingInfo, final CardMultilineWidget cardMultiline) {
        this.root = root;
        this.shippingInfo = shippingInfo;
        this.cardMultiline = cardMultiline;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static ShippingCardBinding inflate(final LayoutInflater layoutInflater, final AddPaymentMethodCardView containerLayout) {
        // attachToRoot is false, so the inflated form root comes back and the next line adds it to
        // containerLayout explicitly.
        final View inflate = layoutInflater.inflate(R.layout.stripe_add_payment_method_card_view, containerLayout, false);
        containerLayout.addView(inflate);
        // The cast happens before the lookups, so a root that is not a LinearLayout fails before
        // any child is checked.
        final LinearLayout linearLayout = (LinearLayout)inflate;
        // Tracks the id about to be searched; it starts at billing_address_widget and moves to
        // card_multiline_widget only after the first lookup succeeds.
        int missingId = R.id.billing_address_widget;
        // The view with id billing_address_widget is bound as a ShippingInfoWidget and stored in
        // shippingInfo.
        final ShippingInfoWidget shippingInfoWidget = (ShippingInfoWidget)ViewBindings.findChildViewById(inflate, R.id.billing_address_widget);
        if (shippingInfoWidget != null) {
            missingId = R.id.card_multiline_widget;
            final CardMultilineWidget cardMultilineWidget = (CardMultilineWidget)ViewBindings.findChildViewById(inflate, R.id.card_multiline_widget);
            if (cardMultilineWidget != null) {
                return new ShippingCardBinding(linearLayout, linearLayout, shippingInfoWidget, cardMultilineWidget);
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
