package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Clase que encapsula el acceso a un [DataStore] de tipo [Preferences] para un contexto Android.
 * Permite guardar y recuperar datos en formato key-value de manera persistente.
 *
 * @param name Nombre del archivo DataStore.
 * @param corruptionHandler Manejador para reemplazar el archivo si está corrupto (puede ser nulo).
 * @param produceMigrations Función para obtener migraciones de datos [DataMigration] según el contexto.
 * @param scope Coroutine scope donde se ejecutan las operaciones asincrónicas de DataStore.
 */
class DataStoreProperty(
    val name: String,
    val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Cache de la instancia de DataStore para evitar recrearla múltiples veces.
     */
    @Volatile
    var instance: DataStore<Preferences>? = null

    /**
     * Lock para asegurar seguridad en la inicialización en hilos concurrentes.
     */
    val lock = Any()

    /**
     * Obtiene (o crea) la instancia de DataStore asociada al contexto.
     *
     * Usa lazy initialization con sincronización para evitar duplicados.
     *
     * @param thisRef Contexto de la aplicación Android.
     * @param property Propiedad KProperty para compatibilidad con delegado.
     * @return Instancia de [DataStore] de tipo Preferences.
     */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The volatile read skips the lock once created; the second check inside stops two racing
        // threads from each creating a DataStore over one file.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The application context means the cached instance never holds the caller's
                // Context. Later calls with any Context get this same instance.
                val context = thisRef.applicationContext
                val handler: ReplaceFileCorruptionHandler<Preferences>? = corruptionHandler
                // Migrations are produced only once, on first access.
                val migrations: List<DataMigration<Preferences>> = produceMigrations(context)
                val scope = this.scope
                // Passing this ties the file name to name.
                val fileFactory = PreferencesFileFactory(context, this)

                instance = PreferenceDataStoreFactory
                    .create(
                        corruptionHandler = handler,
                        migrations = migrations,
                        scope = scope,
                        produceFile = fileFactory,
                    )
            }
            // Non-null here because this block or an earlier lock holder set it.
            instance!!
        }
    }
}
