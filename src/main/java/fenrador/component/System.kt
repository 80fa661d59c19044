/*
 * Adds no members of its own, so a System is a Disposable that Engine can store and dispose.
 */
package fenrador.component

import fenrador.misc.Disposable

interface System : Disposable
