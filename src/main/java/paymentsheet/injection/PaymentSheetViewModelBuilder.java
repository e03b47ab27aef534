/*
 * Holds a LinkPaymentComponent plus application, arguments and owner in mutable fields that both
 * constructors leave null for the caller to fill. The int constructor ignores its argument.
 */
package paymentsheet.injection;

import android.app.Application;

public final class PaymentSheetViewModelBuilder {
    public Application application;
    public com.stripe.android.paymentsheet.b_2 args;
    public final LinkPaymentComponent component;
    public androidx.lifecycle.Z_2 owner;

    public PaymentSheetViewModelBuilder(LinkPaymentComponent linkPaymentComponent, int i) {
        this(linkPaymentComponent);
    }

    private PaymentSheetViewModelBuilder(LinkPaymentComponent linkPaymentComponent) {
        this.component = linkPaymentComponent;
    }
}
