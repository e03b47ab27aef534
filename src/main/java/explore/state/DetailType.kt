/*
 * Sealed singleton tags choosing which kind of detail view to show.
 */
package explore.state

sealed class DetailType {

    object DestinationType : DetailType()
    object CategoryType : DetailType()
    object InterestType : DetailType()
    object ProductType : DetailType()
}
