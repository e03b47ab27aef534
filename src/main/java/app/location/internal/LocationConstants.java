/*
 * Final class that declares no members.
 */
package app.location.internal;

public final class LocationConstants {
}
