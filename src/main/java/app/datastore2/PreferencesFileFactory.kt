package app.datastore2

import android.content.Context
import java.io.File

/**
 * Clase para generar la ruta del archivo donde se guardarán las preferencias.
 *
 * El nombre del archivo se compone con el sufijo ".preferences_pb" y el nombre
 * de la propiedad, para evitar conflictos cuando haya múltiples instancias.
 *
 * @param context Contexto de la aplicación para obtener el directorio de archivos.
 * @param delegate Propiedad [DataStoreProperty] asociada a esta instancia.
 */
class PreferencesFileFactory(
    val context: Context,
    val delegate: DataStoreProperty,
) : () -> File {

    /**
     * Crea y devuelve el archivo donde se guardarán las preferencias.
     *
     * Utiliza el nombre de la propiedad para generar un nombre de archivo único.
     *
     * @return Objeto [File] con la ruta completa donde se almacenarán los datos.
     */
    override fun invoke(): File {
        // For name "settings" this gives "settings.preferences_pb", so the file below becomes
        // "datastore/settings.preferences_pb" in filesDir.
        val name = "${delegate.name}.preferences_pb"
        // The application context keeps the path the same whichever Context asked.
        return File(context.applicationContext.filesDir, "datastore/$name")
    }
}
