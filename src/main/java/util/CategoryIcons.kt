package util

import com.ralvaren.ralvaren.R

/** The icon of a story's category value; every value shows the one story icon. */
fun categoryIconRes(value: String): Int = R.drawable.story
