/*
 * Adapts a plain function into a DataStoreProducer by forwarding each produce call to it.
 */
package producer

import app.datastore.DataStoreInput
import app.datastore.DataStoreProducer

internal class DataProducer<T>(
    private val producer: (DataStoreInput) -> T,
) : DataStoreProducer<T> {
    override fun produce(input: DataStoreInput): T =
        producer(input)
}
