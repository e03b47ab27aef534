/*
 * Two shipping steps, each carrying an Android string resource id.
 */
package payment;

public enum ShippingStep
{
    ShippingInfo( 2131952373),
    ShippingMethod( 2131952376);

    public final int stringResId;

ShippingStep(int stringResId) {
        this.stringResId = stringResId;
    }
}
