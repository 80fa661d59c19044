/*
 * Empty marker interface that the typed component lookups filter by.
 */
package fenrador.component

interface Component
