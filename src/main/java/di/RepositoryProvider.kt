package di

import feature.experience.data.ExperienceDataRepositoryImpl

/** The tour repository for helpers built outside Hilt; set when Hilt provides it. */
object RepositoryProvider {
    var instance: ExperienceDataRepositoryImpl? = null

    fun getRepository(): ExperienceDataRepositoryImpl = instance!!
}
