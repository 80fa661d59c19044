/*
 * Checks that the Relation delegate keeps a player in exactly the members list of its assigned
 * team: assigning the same team again adds no duplicate, a new team moves the player, and null
 * removes it.
 */
package fenrador.pointer

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class RelationTest {
    class Team {
        val members = RelationList<Player>()
    }

    class Player {
        var team by Relation<Team, Player> { it.members }
    }

    @Test
    fun assigningAMasterMovesTheSlaveBetweenLists() {
        val red = Team()
        val blue = Team()
        val player = Player()

        player.team = red
        player.team = red
        assertEquals(listOf(player), red.members.toList())

        player.team = blue
        assertSame(blue, player.team)
        assertEquals(0, red.members.size)
        assertEquals(listOf(player), blue.members.toList())

        player.team = null
        assertEquals(0, blue.members.size)
    }
}
