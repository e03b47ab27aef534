/*
 * Three address-collection levels: none, postal code only, or the full address.
 */
package payment;

public enum AddressFieldMode
{
    None,
    PostalCode,
    Full
}
