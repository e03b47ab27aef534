package app.experience.ui2
