// Stand-in for Interval (com.drake.interval), which no registry here serves: only the members this app calls.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * A counter on the main thread that ticks every [period] [unit] from [start] towards [end] (down when
 * start > end). Each tick hands the current [count] to the subscribers, then steps it; the tick at
 * which count equals [end] runs the finish blocks instead of stepping.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long
) {
    constructor(end: Long, period: Long, unit: TimeUnit, start: Int) : this(end, period, unit, start.toLong())

    /** The value the next tick hands on. */
    var count = start
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private var running = false
    private var paused = false
    private var nextAt = 0L
    private var remaining = 0L
    private var resumedOwner: LifecycleOwner? = null

    private val tick: Runnable = Runnable {
        subscribers.toList().forEach { it(this, count) }
        if (count == end) {
            running = false
            finishers.toList().forEach { it(this, count) }
        } else {
            count += if (start > end) -1 else 1
            schedule(unit.toMillis(period))
        }
    }

    private fun schedule(delay: Long) {
        nextAt = SystemClock.uptimeMillis() + delay
        handler.postDelayed(tick, delay)
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribers.add(block) }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishers.add(block) }

    /** Starts (or restarts) counting from [start]; the first tick comes at once. */
    fun start(): Interval = apply {
        handler.removeCallbacks(tick)
        count = start
        running = true
        // Bound by onlyResumed to an owner that is not resumed yet: waits for its ON_RESUME.
        paused = resumedOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false
        remaining = 0
        if (!paused) schedule(0)
    }

    /** Stops counting; the finish blocks do not run. */
    fun cancel() {
        running = false
        paused = false
        handler.removeCallbacks(tick)
    }

    fun pause() {
        if (!running || paused) return
        paused = true
        remaining = (nextAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
        handler.removeCallbacks(tick)
    }

    fun resume() {
        if (!running || !paused) return
        paused = false
        schedule(remaining)
    }

    /** Counts only while [owner] is resumed, and is cancelled when it is destroyed. */
    fun onlyResumed(owner: LifecycleOwner): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_DESTROY -> cancel()
                else -> Unit
            }
        })
        resumedOwner = owner
    }
}
