package syleza.cloudpos.presenter.utils

import android.database.Cursor
import com.tencent.wcdb.database.SQLiteDatabase
import java.lang.reflect.Field

/**
 * Runs a query and maps each row onto a new [Class] instance: every column is written to the field
 * of the same name (looked up through the superclasses); columns without such a field are skipped.
 */
object CursorMapper {

    @JvmStatic
    fun <T> sql2VOList(db: SQLiteDatabase, sql: String, cls: Class<T>): List<T> {
        val list = ArrayList<T>()
        // use closes the cursor even when mapping a row throws.
        db.rawQuery(sql, null).use { cursor ->
            while (cursor.moveToNext()) list.add(toVO(cursor, cls))
        }
        return list
    }

    /** The first row, or null when the query returns none. */
    @JvmStatic
    fun <T> queryOne(db: SQLiteDatabase, sql: String, cls: Class<T>): T? = sql2VOList(db, sql, cls).firstOrNull()

    private fun <T> toVO(cursor: Cursor, cls: Class<T>): T {
        // cls needs a no-argument constructor. A private one also works.
        val vo = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (i in 0 until cursor.columnCount) {
            // Column names must equal field names exactly, so use aliases in the SQL. A repeated
            // column name overwrites the earlier value.
            val field = findField(cls, cursor.getColumnName(i)) ?: continue
            val type = field.type
            if (cursor.isNull(i)) {
                // On NULL, a primitive field keeps its default, such as 0 or false.
                if (!type.isPrimitive) field.set(vo, null)
                continue
            }
            // Fields of any type not listed below are left unset.
            field.set(vo, when (type) {
                String::class.java -> cursor.getString(i)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(i)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(i)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(i)
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(i)
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(i)
                // Only 1 is true. Values like 2 or -1 read as false.
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(i) == 1
                else -> continue
            })
        }
        return vo
    }

    private fun findField(cls: Class<*>, name: String): Field? {
        var c: Class<*>? = cls
        // The nearest declaration wins, so a subclass field hides a superclass field of the same
        // name.
        while (c != null && c != Any::class.java) {
            try {
                return c.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        return null
    }
}
