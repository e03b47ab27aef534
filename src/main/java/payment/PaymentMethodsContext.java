/*
 * Immutable pair holding a payment-methods activity together with its view model, both exposed as
 * public final fields.
 */
package payment;

import com.stripe.android.view.PaymentMethodsActivity;
import com.stripe.android.view.PaymentMethodsViewModel;

public final class PaymentMethodsContext
{
    public final PaymentMethodsActivity activity;
    public final PaymentMethodsViewModel viewModel;

    public PaymentMethodsContext(PaymentMethodsActivity activity, PaymentMethodsViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
