package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * Fábrica que retorna una lista vacía de migraciones.
 *
 * DataStore permite realizar migraciones cuando cambia el formato de las preferencias.
 * Esta función factory devuelve una lista vacía para cuando no se requieren migraciones.
 *
 * El contexto recibido no se utiliza.
 */
val emptyMigrationsFactory: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
