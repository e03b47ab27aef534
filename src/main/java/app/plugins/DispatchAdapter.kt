/*
 * Implements several unrelated callback interfaces in one class, and the integer kind chosen at
 * construction picks each method's behavior. Every method branches on kind. Kinds 1 to 3 select
 * executors, 6 selects the FLAC extractor constructor, 8 to 10 select selection strategies, 21
 * selects an overlap test, 23 selects a stream extractor, and 24 to 27 select transition
 * callbacks. Any other kind takes each method's default branch. The companion object holds
 * stateless helpers for hashing and parcel reading and writing. It also has helpers that run a
 * content lambda before a fixed sequence of composer calls.
 */
package app.plugins

import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.ui.text.TextStyle
import app.composition.ContentScope
import app.concurrent.DefaultExecutor
import app.extractor.Extractor
import app.extractor.ExtractorCatalog
import app.extractor.ExtractorSource
import app.extractor.container.ContainerExtractor
import app.extractor.stream.StreamExtractor
import app.geometry.Bounds
import app.inject.DeferredSource
import app.inject.ValueProvider
import app.lambda.ComposableBlock
import app.logging.Logger
import app.logging.LoggingComponent
import app.rollouts.RolloutsRegistrar
import app.selection.CollapsedCheck
import app.selection.CrossStatus
import app.selection.SelectionLayout
import app.selection.SelectionRange
import app.selection.SelectionResolver
import app.selection.SelectionSupport
import app.text.BoundsInclusion
import app.transition.SceneTransition
import com.google.android.gms.internal.measurement.m2_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashSet
import kotlin.jvm.internal.J_2
import kotlin.jvm.internal.P_2
import kotlin.jvm.internal.y_2

/**
 * kind never changes after construction, so a caller must pass the value that matches the
 * interface it uses. An unmatched kind falls into each method's default branch instead of failing.
 */
class DispatchAdapter(val kind: Int) : DeferredSource.Handler, InstanceFactory,
    ExtractorCatalog.ExtensionLoader.ConstructorSupplier, SelectionResolver, BoundsInclusion, ExtractorSource,
    SceneTransition.Notification {
    override fun registerListener(provider: ValueProvider) {
        // Kind 0 skips registration entirely. Every other kind fetches the registrar, registers it
        // and only then logs. The cast throws ClassCastException if the provider yields some other
        // type.
        if (this.kind != 0) {
            (provider.get() as RolloutsRegistrar).register()
            Logger.instance.debug("Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun notifyListener(listener: SceneTransition.Listener, transition: SceneTransition, isReverse: Boolean) {
        // Kinds 24 to 27 map, in order, to started, ended, cancelled and paused. Any other kind,
        // including 0, calls onResumed.
        when (this.kind) {
            24 -> listener.onStarted(transition)
            25 -> listener.onEnded(transition)
            26 -> listener.onCancelled(transition)
            27 -> listener.onPaused()
            else -> listener.onResumed()
        }
    }

    /**
     * Fixes kind at 12, which takes the default branch of every when here and still registers in
     * registerListener, because 12 is non-zero.
     */
    constructor(component: LoggingComponent) : this(12)

    /**
     * Kinds 1, 2 and 3 read three distinct ExecutorsRegistrar holders, with 2 mapped to c and 3 to
     * b. Every other kind returns the shared DefaultExecutor instance without touching the
     * container.
     */
    override fun getBackgroundExecutor(container: InstanceContainer): Any {
        when (this.kind) {
            1 -> return ExecutorsRegistrar.a.get()
            2 -> return ExecutorsRegistrar.c.get()
            3 -> return ExecutorsRegistrar.b.get()
            else -> return DefaultExecutor.INSTANCE
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns a constructor rather than an instance, so the caller decides when extractors are
     * built. A missing class surfaces as ClassNotFoundException from Class.forName.
     */
    override fun createExtractor(): Constructor<*>? {
        if (this.kind == 6) {
            // The FLAC constructor, which takes one int, is returned only when isAvailable yields
            // exactly true. A false or null result returns null, so callers must handle a missing
            // extractor.
            return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable")
                    .invoke(null)
            ) Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(Extractor::class.java).getConstructor(
                Integer.TYPE
            ) else null
        }
        // Every kind other than 6 returns the no-argument MIDI constructor. asSubclass throws
        // ClassCastException if the loaded class is not an Extractor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(
            Extractor::class.java
        ).getConstructor()
    }

    /**
     * Each call builds a fresh single-element array, so callers never share an extractor instance.
     */
    override fun createExtractors(): Array<Extractor> {
        when (this.kind) {
            23 -> return arrayOf<Extractor>(StreamExtractor())
            else -> return arrayOf<Extractor>(ContainerExtractor())
        }
    }

    private fun skipProvider(provider: ValueProvider) {
    }

    companion object {
        @JvmStatic
        fun combineHash(seed: Int, multiplier: Int, style: TextStyle): Int {
            // The seed is added to the style hash before multiplying: hash 10, seed 3 and
            // multiplier 31 give (10 + 3) * 31 = 403. Overflow wraps as plain Int arithmetic.
            return (style.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun readAndAddString(parcel: Parcel, linkedHashSet: LinkedHashSet<String?>, first: Int, second: Int): Int {
            // The read string may be null, and a value already in the set is not added again, yet
            // the parcel position advances either way. The returned sum does not depend on what
            // was read.
            linkedHashSet.add(parcel.readString())
            return first + second
        }

        @JvmStatic
        fun writeSetSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
            // The size is written before any element so a reader learns how many entries follow.
            // The caller must then write each element from the returned iterator.
            parcel.writeInt(set.size)
            return set.iterator()
        }

        @JvmStatic
        fun createFieldAccessor(cls: Class<*>, name: String, signature: String, flags: Int, factory: P_2): y_2 {
            val reference = y_2(cls, name, signature, flags)
            return reference
        }

        @JvmStatic
        fun invokeAndEndGroups(changed: Int, content: (Any?, Any?) -> Any?, composer: a_2, endFirst: Boolean, endSecond: Boolean) {
            // The content lambda gets the composer and the changed mask first. The two W calls run
            // only after it returns, each taking its own flag in argument order.
            content.invoke(composer, changed)
            composer.W(endFirst)
            composer.W(endSecond)
        }

        /**
         * This method and invokeWithComposerImpl keep the same order, content first and the e call
         * with key afterwards. They differ only in the composer type they accept.
         */
        @JvmStatic
        fun invokeWithComposer(changed: Int, content: ComposableBlock, scope: ContentScope, composer: Composer, key: Int) {
            content.invoke(scope, composer, changed)
            composer.e(key)
        }

        @JvmStatic
        fun invokeWithComposerImpl(changed: Int, content: ComposableBlock, scope: ContentScope, composer: a_2, key: Int) {
            content.invoke(scope, composer, changed)
            composer.e(key)
        }

        @JvmStatic
        fun closeGroups(composer: Composer) {
            // The calls run in the fixed order H, I, H, H.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
        }

        @JvmStatic
        fun endFourGroups(composer: a_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
            // The four flags go to W in argument order, first through fourth.
            composer.W(first)
            composer.W(second)
            composer.W(third)
            composer.W(fourth)
        }
    }

    /**
     * Kind picks the strategy. 8 spans the current info's own offsets, 9 and 10 delegate to
     * boundary resolution, and any other kind adjusts the previous selection for a handle drag.
     */
    override fun resolveSelection(layout: SelectionLayout): SelectionRange {
        when (this.kind) {
            8 -> {
                // The crossed flag is true only for CROSSED, so a COLLAPSED layout yields an
                // uncrossed range.
                val info = layout.currentInfo
                return SelectionRange(
                    info.anchorAt(info.startOffset),
                    info.anchorAt(info.endOffset),
                    layout.crossStatus() == CrossStatus.CROSSED
                )
            }
            9 -> {
                return SelectionSupport.resolveByBoundary(layout, SelectionResolver.Companion.OuterBoundary)
            }
            10 -> {
                return SelectionSupport.resolveByBoundary(layout, SelectionResolver.Companion.InnerBoundary)
            }
            else -> {
                // With no previous selection there is nothing to adjust, so the fallback resolver
                // builds one from scratch.
                var selection: SelectionRange? = layout.previousSelection
                if (selection == null) {
                    selection = SelectionResolver.fallback.resolveSelection(layout)
                } else {
                    val info = layout.currentInfo
                    val isStartHandle = layout.isStartHandle
                    // previousAnchor starts as the old end and is swapped to the old start when
                    // the start handle moves. That way, the later comparison sets the new anchor
                    // against the old anchor of the same handle.
                    var previousAnchor = selection.end
                    var start = selection.start
                    val adjusted: SelectionRange.Anchor
                    val end: SelectionRange.Anchor
                    // Only the anchor of the dragged handle is recomputed
                    if (isStartHandle) {
                        adjusted = SelectionSupport.updateAnchor(layout, info, start)
                        end = previousAnchor
                        previousAnchor = start
                        start = adjusted
                    } else {
                        adjusted = SelectionSupport.updateAnchor(layout, info, previousAnchor)
                        end = adjusted
                    }
                    // If the dragged anchor did not change, the previous selection is returned as
                    // it was.
                    if (adjusted != previousAnchor) {
                        // A collapsed layout counts as crossed only when start lies past end. For
                        // example, start 7 and end 3 give true, while 3 and 7 give false.
                        val handlesCrossed = layout.crossStatus() == CrossStatus.CROSSED ||
                            (layout.crossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset)
                        selection = SelectionRange(start, end, handlesCrossed)
                        val newEnd = selection.end
                        val newStart = selection.start
                        val currentInfo = layout.currentInfo
                        val collapsed: Boolean
                        // Within one selectable, collapsed means equal offsets. Across
                        // selectables, it needs the anchor chosen by handlesCrossed (start if
                        // crossed, otherwise end) at offset 0 and the other anchor at the current
                        // text's length. Even then, allCollapsed.w decides the result.
                        if (newStart.selectableId == newEnd.selectableId) {
                            collapsed = newStart.offset == newEnd.offset
                        } else {
                            val crossed = selection.handlesCrossed
                            if ((if (crossed) newStart else newEnd).offset == 0) {
                                val other = if (crossed) newEnd else newStart
                                if (currentInfo.textLayout.input.text.content.length == other.offset) {
                                    // allCollapsed starts at true and is read back after
                                    // CollapsedCheck is constructed with it.
                                    val allCollapsed = J_2()
                                    allCollapsed.w = true
                                    CollapsedCheck(allCollapsed)
                                    collapsed = allCollapsed.w
                                } else {
                                    collapsed = false
                                }
                            } else {
                                collapsed = false
                            }
                        }
                        if (collapsed) {
                            val content = currentInfo.textLayout.input.text.content
                            val previous = layout.previousSelection
                            // A collapsed selection is moved only when a previous selection exists
                            // and the current text is non-empty. Otherwise it is returned
                            // collapsed.
                            if (previous != null && content.length != 0) {
                                val text = currentInfo.textLayout.input.text.content
                                val length = text.length
                                val startHandle = layout.isStartHandle
                                val offset = currentInfo.startOffset
                                // At offset 0, the dragged anchor moves to nextOffset, and a
                                // dragged start is marked crossed while a dragged end is not. At
                                // offset equal to length, the anchor moves to previousOffset and
                                // the flags are reversed.
                                if (offset == 0) {
                                    val nextOffset = m2_2.m(0, text)
                                    selection = if (startHandle) {
                                        selection.copy(
                                            start = SelectionSupport.anchorWithOffset(newStart, currentInfo, nextOffset),
                                            handlesCrossed = true
                                        )
                                    } else {
                                        selection.copy(
                                            end = SelectionSupport.anchorWithOffset(newEnd, currentInfo, nextOffset),
                                            handlesCrossed = false
                                        )
                                    }
                                } else if (offset == length) {
                                    val previousOffset = m2_2.n(length, text)
                                    selection = if (startHandle) {
                                        selection.copy(
                                            start = SelectionSupport.anchorWithOffset(newStart, currentInfo, previousOffset),
                                            handlesCrossed = false
                                        )
                                    } else {
                                        selection.copy(
                                            end = SelectionSupport.anchorWithOffset(newEnd, currentInfo, previousOffset),
                                            handlesCrossed = true
                                        )
                                    }
                                } else {
                                    // Between the ends, the crossed flag of the previous selection
                                    // is carried over unchanged.
                                    var wasCrossed = false
                                    if (previous != null && previous.handlesCrossed) {
                                        wasCrossed = true
                                    }
                                    // A start drag of an uncrossed selection, or an end drag of a
                                    // crossed one, uses n. The other two cases use m.
                                    val movedOffset = if (startHandle xor wasCrossed) {
                                        m2_2.n(offset, text)
                                    } else {
                                        m2_2.m(offset, text)
                                    }
                                    selection = if (startHandle) {
                                        selection.copy(
                                            start = SelectionSupport.anchorWithOffset(newStart, currentInfo, movedOffset),
                                            handlesCrossed = wasCrossed
                                        )
                                    } else {
                                        selection.copy(
                                            end = SelectionSupport.anchorWithOffset(newEnd, currentInfo, movedOffset),
                                            handlesCrossed = wasCrossed
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return selection
            }
        }
    }

    /**
     * Kind 21 accepts any overlap. Every other kind checks only that second contains first's
     * center, so swapping the arguments can change the result.
     */
    override fun isEquivalent(first: Bounds, second: Bounds): Boolean {
        when (this.kind) {
            21 -> {
                return first.overlaps(second)
            }
            else -> {
                return second.contains(first.center())
            }
        }
    }
}
