package app.experience.domain

/** The tour data source the experience screen reads. */
interface ExperienceRepository
