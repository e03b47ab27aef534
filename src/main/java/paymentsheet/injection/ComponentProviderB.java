/*
 * On each get(), builds a new Ec.t_2 from the component's self reference and 0, so callers receive
 * a fresh object every time.
 */
package paymentsheet.injection;

import Ec.t_2;

public class ComponentProviderB implements Ud.a_2 {
    public final LinkPaymentComponent component;

    public ComponentProviderB(LinkPaymentComponent linkPaymentComponent) {
        this.component = linkPaymentComponent;
    }

    @Override
    public final Object get() {
        return new t_2(this.component.self, 0);
    }
}
