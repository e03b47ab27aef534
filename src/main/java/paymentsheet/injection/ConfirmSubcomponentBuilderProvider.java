/*
 * Each get() returns a new ConfirmSubcomponentBuilder for the component's self reference, which
 * PaymentSheetComponent sets to itself.
 */
package paymentsheet.injection;

public class ConfirmSubcomponentBuilderProvider implements Ud.a_2 {
    public final PaymentSheetComponent component;

    public ConfirmSubcomponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public final Object get() {
        return new ConfirmSubcomponentBuilder(this.component.self, 0);
    }
}
