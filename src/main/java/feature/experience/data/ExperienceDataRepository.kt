package feature.experience.data

import android.content.SharedPreferences
import api.ExperienceApiService
import domain.ExperienceRepository
import provider.ContextProvider

class ExperienceDataRepository(
    private val apiService: ExperienceApiService
) : ExperienceRepository {

    /**
     * Lazy, so the context is read on first use and any IllegalStateException surfaces there, not
     * in the constructor.
     */
    private val preferences: SharedPreferences by lazy {
        ContextProvider.getContext().getSharedPreferences(
            "experience_prefs", 
            android.content.Context.MODE_PRIVATE
        ) ?: throw IllegalStateException("Context not available to obtain SharedPreferences")
    }

}
