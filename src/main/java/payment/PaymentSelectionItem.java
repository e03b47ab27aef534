/*
 * Selectable item exposing a nullable icon resource id, a display name and an identifier.
 */
package payment;

public interface PaymentSelectionItem
{
    Integer getIconResId();

    String displayName();

    String getId();
}
