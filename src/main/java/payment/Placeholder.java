/*
 * Stateless singleton; the private constructor makes instance the only object.
 */
package payment;

public final class Placeholder
{
    private Placeholder() {
    }

    public static final Placeholder instance = new Placeholder();
}
