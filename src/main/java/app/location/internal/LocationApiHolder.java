/*
 * Final class that implements Preconditions and adds no members of its own.
 */
package app.location.internal;

import locationapi.Preconditions;

public final class LocationApiHolder implements Preconditions {
}
