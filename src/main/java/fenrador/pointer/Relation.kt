/*
 * Property delegate, kept on the slave side, that keeps each master's RelationList in step with
 * the slave's field. Assigning a master takes the slave out of the old master's list and adds it
 * to the new one's. Reading returns the last assigned value.
 */
package fenrador.pointer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Relation<Master, Slave>(val getHolder: (Master) -> RelationList<Slave>) : ReadWriteProperty<Slave, Master?> {
    private var last: Master? = null

    override fun getValue(thisRef: Slave, property: KProperty<*>): Master? {
        return last
    }

    override fun setValue(thisRef: Slave, property: KProperty<*>, value: Master?) {
        // The lists are updated before last is stored, so a thrown Error leaves the old master in
        // place.
        connectToHolder(thisRef, last, value, getHolder)
        last = value
    }

    companion object {
        private fun <Master, Slave> connectToHolder(slave: Slave, last: Master?, next: Master?, getHolder: (Master) -> RelationList<Slave>): Master? {
            // Assigning the same master again changes no list.
            if (last == next) {
                return last
            }

            if (last != null) {
                // A false result means the holder's list and this field disagree about the link.
                if (!getHolder(last).remove(slave)) {
                    throw Error("Invalid link for $slave and $last")
                }
            }

            if (next != null) {
                if (!getHolder(next).add(slave)) {
                    throw Error("Invalid link for $slave and $next")
                }
            }

            return next
        }
    }
}
