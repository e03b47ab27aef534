/*
 * Keeps the PaymentSheetComponent it was made with, and each d() call builds a new
 * ConfirmSubcomponent from it. Each result therefore gets its own provider field.
 */
package paymentsheet.injection;

public final class ConfirmSubcomponentBuilder implements ac.a_2.a_3 {
    public final PaymentSheetComponent component;

    private ConfirmSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    public ConfirmSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent, int i) {
        this(paymentSheetComponent);
    }

    @Override
    public final ac.a_2 d() {
        return new ConfirmSubcomponent(this.component, 0);
    }
}
