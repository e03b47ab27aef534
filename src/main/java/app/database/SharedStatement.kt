/*
 * Hands out a compiled SQL statement for a subclass's query, reusing one lazily compiled copy
 * while nobody holds it and compiling a fresh one otherwise; callers return each statement through
 * release.
 */
package app.database

import androidx.room.RoomDatabase as AppDatabase
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement(val database: AppDatabase) {

    private val statementInUse = AtomicBoolean(false)
    private val statement = lazy { createStatement() }

    // Hands out the cached statement while it is free, otherwise compiles a fresh one.
    fun acquire(): SqlStatement {
        database.assertNotMainThread()
        // The compare-and-set lets only one caller at a time hold the cached copy.
        return if (statementInUse.compareAndSet(false, true)) {
            statement.value
        } else {
            val compiledStatement = createStatement()
            compiledStatement
        }
    }

    protected abstract fun createQuery(): String

    fun release(statement: SqlStatement) {
        // Only returning the cached copy frees the flag; extra compiled statements leave it
        // unchanged.
        if (statement === this.statement.value) statementInUse.set(false)
    }

    private fun createStatement(): SqlStatement {
        val query = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(query)
    }
}
