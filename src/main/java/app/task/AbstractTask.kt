/*
 * Holds a task's name, daemon flag, owner callback and next run time, leaving nextDelay to
 * subclasses.
 */
package app.task

abstract class AbstractTask(val name: String, val daemon: Boolean) {

    var callback: TaskOwner? = null

    var nextRunNanos: Long = -1

    abstract fun nextDelay(): Long

    final override fun toString(): String {
        return name
    }
}
