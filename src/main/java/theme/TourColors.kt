package theme

import androidx.compose.ui.graphics.Color

// Colours of the map player's stories list (by story category) and of its text panel.
val DefaultTextColor = Color(0xFF6F6F6F)
val DifficultyActiveColor = Color(0xFF5296A5)
val DifficultyInactiveColor = Color.White
val InfoBackgroundColor = Color(0xFFE3F0F3)
val InfoTextColor = Color(0xFF2D6A78)
val ThemesColor = Color(0xFF7B1E2B)
val TipsBackgroundColor = Color(0xFFFFF4DD)
val TipsBorderColor = Color(0xFFC8963E)
val TipsTextColor = Color(0xFF8A5A12)
val DefaultBackground = Color(0xFF161616)
