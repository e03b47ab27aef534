/*
 * On each get(), builds a new Ec.x_2 from the component's self reference and 0, so callers receive
 * a fresh object every time.
 */
package paymentsheet.injection;

import Ec.x_2;

public class ComponentProviderA implements Ud.a_2 {
    public final LinkPaymentComponent component;

    public ComponentProviderA(LinkPaymentComponent linkPaymentComponent) {
        this.component = linkPaymentComponent;
    }

    @Override
    public final Object get() {
        return new x_2(this.component.self, 0);
    }
}
