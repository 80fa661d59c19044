/*
 * Checks that GraphLink.createUnique registers one link on both nodes and refuses a second link
 * between the same pair in either order, and that dispose removes it from both nodes so it can be
 * made again.
 */
package fenrador.graph

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class GraphLinkTest {
    class Node : GraphNode {
        override val edges = mutableSetOf<GraphLink>()
    }

    @Test
    fun linksRegisterOnBothNodesOnceAndDisposeUnregisters() {
        val a = Node()
        val b = Node()
        val c = Node()
        val link = GraphLink.createUnique(a, b)!!
        assertEquals(setOf(link), b.edges)
        // The reversed order counts as the same pair.
        assertNull(GraphLink.createUnique(b, a))

        val other = GraphLink.createUnique(a, c)!!
        assertEquals(setOf(link, other), a.edges)

        link.dispose()
        assertEquals(setOf(other), a.edges)
        assertEquals(emptySet<GraphLink>(), b.edges)
        assertNotNull(GraphLink.createUnique(a, b))
    }
}
