/*
 * Fetches a ViewModel from a store by key, reusing the stored one when it already has the
 * requested class and otherwise building one through the factory and saving it under that key.
 */
package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProviderImpl( @JvmField val store: ViewModelStore,  @JvmField val factory: ViewModelProvider.Factory, @JvmField val extras: CreationExtras ) {

     constructor( owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras ) : this( owner.viewModelStore, factory, extras )

    @Suppress("UNCHECKED_CAST")
     fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store[key]

        // A missing key gives null, which fails isInstance; a model of another class under the
        // same key is replaced by the new one.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel.let { it as T }
        } else {
            // Copying keeps the caller's extras unchanged when the key is added.
            val modelExtras = MutableCreationExtras(extras)
            modelExtras[ViewModelProvider.VIEW_MODEL_KEY] = key

            // Falls back to the older factory methods when the newer ones are not implemented.
            return try {
                // AbstractMethodError means the factory lacks this overload, so the next older
                // create is tried.
                factory.create(modelClass, modelExtras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, modelExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }.also { store.put(key, it) }
        }
    }
}
