/*
 * Single-method boolean check that callers invoke to learn whether something is available.
 */
package probe;

public interface AvailabilityCheck {
    boolean invoke();
}
