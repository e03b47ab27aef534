/*
 * Holds a PaymentSheetComponent plus an owner and a view model in mutable fields that the
 * constructors leave null. The int constructor ignores its argument.
 */
package paymentsheet.injection;

import Ec.l0_2;

public final class PaymentSheetSubcomponentBuilder {
    public final PaymentSheetComponent component;
    public androidx.lifecycle.Z_2 owner;
    public l0_2 viewModel;

    public PaymentSheetSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent, int i) {
        this(paymentSheetComponent);
    }

    private PaymentSheetSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }
}
