/*
 * Each get() returns a new FeatureSubcomponentBuilder for the component's self reference, so
 * callers never share builder state.
 */
package paymentsheet.injection;

public class FeatureSubcomponentBuilderProvider implements Ud.a_2 {
    public final PaymentSheetComponent component;

    public FeatureSubcomponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public final Object get() {
        return new FeatureSubcomponentBuilder(this.component.self, 0);
    }
}
