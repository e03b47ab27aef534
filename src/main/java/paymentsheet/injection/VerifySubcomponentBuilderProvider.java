/*
 * Each get() returns a new VerifySubcomponentBuilder for the component's self reference, so
 * builders never share their arguments field.
 */
package paymentsheet.injection;

public class VerifySubcomponentBuilderProvider implements Ud.a_2 {
    public final PaymentSheetComponent component;

    public VerifySubcomponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public final Object get() {
        return new VerifySubcomponentBuilder(this.component.self, 0);
    }
}
