package com.ralvaren.ralvaren.app.core

import testsupport.passTime
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.junit.rules.RuleChain
import testsupport.DeviceRule

/**
 * Starts the app's launcher Activity in Robolectric's sandbox (no device/emulator needed) against
 * the backend stand-in, and drives it with ';'-separated commands: dump | click=TEXT[#N] |
 * type=FIELD TEXT=VALUE | back | swipe=PX | wait=MS | png=FILE | restart | stop-backend | quit, or '-' to read them
 * from stdin, one per line. An Activity of the app's that the screen starts (the tour's SdkActivity) opens on top.
 * Not a test (name doesn't match Surefire's patterns); started by RunApp.main via
 * `mvn -q test-compile exec:exec@run`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppRunner {
    val device = DeviceRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    // The Activities opened since the start (started by the app, or by restart): the last one not finished is on top
    private val opened = mutableListOf<ActivityController<out Activity>>()
    private fun top(): Activity = opened.map { it.get() }.lastOrNull { !it.isFinishing } ?: rule.activity

    // Nodes of the screen on top, not of one below it
    private val onTop = SemanticsMatcher("on the screen on top") { node ->
        val top = top()
        generateSequence((node.root as? ViewRootForTest)?.view?.context) { (it as? ContextWrapper)?.baseContext }.any { it === top }
    }

    /** Opens what the app asked the system to start, where it is one of the app's Activities; prints the others. */
    private fun follow() {
        while (true) {
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: return
            val activity = runCatching { Class.forName(intent.component!!.className).asSubclass(Activity::class.java) }.getOrNull()
            if (activity == null) { println("started outside the app: ${intent.action} ${intent.dataString.orEmpty()}"); continue }
            opened += Robolectric.buildActivity(activity, intent).setup()
            rule.waitForIdle(); println("opened ${activity.simpleName}")
        }
    }

    @Test
    fun run() {
        println("backend stand-in at ${device.backend.baseUrl()}")
        val cmds = System.getProperty("app.commands", "dump;png=target/screen.png")
            .split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val input = if (cmds == listOf("-")) generateSequence { readlnOrNull() } else cmds.asSequence()
        for (c in input) {
            val (verb, arg) = (c.split('=', limit = 2) + "").let { it[0].trim() to it[1] }
            when (verb) {
                "dump" -> { rule.waitForIdle(); println(rule.onAllNodes(isRoot() and onTop).printToString(maxDepth = Int.MAX_VALUE)) }
                "click" -> {
                    // TEXT or TEXT#N (the N-th match, from 1): a node showing TEXT or described by it, scrolled into view
                    val (label, n) = Regex("(.*)#(\\d+)").matchEntire(arg)?.destructured?.let { (l, i) -> l to i.toInt() } ?: (arg to 1)
                    val node = rule.onAllNodes((hasText(label) or hasContentDescription(label)) and onTop)[n - 1]
                    runCatching { node.performScrollTo() }
                    node.performClick(); rule.waitForIdle(); println("clicked '$arg'")
                }
                "back" -> { rule.runOnUiThread { (top() as ComponentActivity).onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle(); println("back") }
                "swipe" -> {
                    // scrolls the screen's tallest vertical list by PX pixels (negative: up)
                    val lists = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and onTop)
                    val tallest = lists.fetchSemanticsNodes().withIndex().maxBy { it.value.size.height }.index
                    lists[tallest].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, arg.toFloat()) }
                    rule.waitForIdle(); println("swiped $arg px")
                }
                "type" -> {
                    val (field, value) = arg.split('=', limit = 2)
                    rule.onNode(hasText(field) and onTop).performTextInput(value); rule.waitForIdle(); println("typed into '$field'")
                }
                "wait" -> { passTime(arg.toLong()); rule.waitForIdle(); println("waited $arg ms") }
                "png" -> {
                    val f = File(arg).absoluteFile.also { it.parentFile.mkdirs() }
                    rule.waitForIdle()
                    val root = top().window.decorView
                    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bmp))
                    f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("screenshot: $f")
                }
                "restart" -> {
                    // the app's start again with its data kept: every screen closes, the launcher Activity opens anew
                    opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
                    rule.activityRule.scenario.close()
                    opened += Robolectric.buildActivity(MainActivity::class.java).setup()
                    rule.waitForIdle(); println("restarted")
                }
                "stop-backend" -> { device.backend.stop(); println("backend stand-in stopped") }
                "quit", "exit" -> return
                else -> println("unknown command '$c' (dump | click=TEXT[#N] | type=FIELD=VALUE | back | swipe=PX | wait=MS | png=FILE | restart | stop-backend | quit)")
            }
            follow()
        }
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        if (args.isNotEmpty()) System.setProperty("app.commands", args.joinToString(" "))
        val r = JUnitCore.runClasses(AppRunner::class.java)
        r.failures.forEach { System.err.println(it.trace) }
        System.exit(if (r.wasSuccessful()) 0 else 1)
    }
}
