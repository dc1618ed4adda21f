/*
 * Block and item tests on the level behind the level select's first button, at (300, 590). Each
 * test finds a block through the scene graph, drives the player's head into it with hit, and then
 * checks GameScene counters, the block's state, saved preferences and unlocked achievements.
 * Released items are found by class, and balloons by the filter in balloons.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameTest;
import com.dalnera.objects.ItemBlock;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;

public class BlocksTest extends GameTest {

    private GameScene game;

    @Before
    public void openLevelOne() {
        // Runs after GameTest.start, so each test plays a freshly opened level.
        game = openLevel(300, 590);
    }

    /** Jumps the player's head into the block from 4 pixels below it. */
    private void hit(ItemBlock block) {
        // The player starts 68 pixels below the block's I(), moving up at 5 m/s; half a second
        // covers the rise, the hit and its handling.
        put(game, block.H(), block.I() - 32 - 36, 5);
        play(0.5);
    }

    private <T> T one(Class<T> type) {
        // all is run twice, the second scan only once the count is known to be 1.
        assertEquals(1, all(type).size());
        return all(type).get(0);
    }

    private java.util.List<org.andengine.c.e.e> balloons() {
        java.util.List<org.andengine.c.e.e> found = all(org.andengine.c.e.e.class);
        // Keeps exact instances of org.andengine.c.e.e whose J() is from 40 to 60, so objects of
        // any subclass never count.
        found.removeIf(s -> s.getClass() != org.andengine.c.e.e.class || s.J() < 40 || s.J() > 60);
        return found;
    }

    @Test
    public void hiddenBlocksGiveTheirContentOnceFromBelow() {
        HiddenBlock coin = all(HiddenBlock.class).get(0);
        // Starting 100 pixels above and moving down shows that landing on the block finds nothing.
        put(game, coin.H(), coin.I() + 100, -5);
        play(0.3);
        assertEquals(0, game.blocksFound);
        hit(coin);
        // The first hit counts the block, pays one coin and adds 50 points.
        assertEquals(1, game.blocksFound);
        assertEquals(1, game.coinCount);
        assertEquals(50, game.score);
        assertTrue(coin.g());
        assertTrue(coin.body.isActive());
        assertEquals(1, coin.aH());
        assertTrue(game.activity.getSharedPreferences("levels", 0).getBoolean("hiddenFound", false));
        // A second hit on the same block must give nothing more.
        hit(coin);
        assertEquals(1, game.coinCount);
        assertEquals(1, game.blocksFound);
        gameManager.coinSound.e();
        // Hidden blocks 1 to 4 hold a star, a diamond, a mushroom and a balloon, and one checks
        // that each item appears exactly once.
        hit(all(HiddenBlock.class).get(1));
        one(StarBody.class);
        hit(all(HiddenBlock.class).get(2));
        one(DiamondBlock.class);
        hit(all(HiddenBlock.class).get(3));
        one(MushroomBody.class);
        hit(all(HiddenBlock.class).get(4));
        assertEquals(1, balloons().size());
        assertEquals(5, game.blocksFound);
        assertFalse(gameManager.coinSound.j());
        // Five blocks are found, yet the achievement id is in the list only once.
        assertEquals(1, Games.Achievements.unlocked.stream().filter(id -> id.equals(
                activity.getString(com.adventure.princesssofia.world.runfree.R.string.achievement_first_hidden_block_found))).count());
    }

    @Test
    public void hiddenBlockFoundOfflineUnlocksNothing() {
        // Disconnecting and clearing first make the hit take the offline path with nothing
        // unlocked beforehand.
        gameManager.googleApiClient.disconnect();
        Games.Achievements.unlocked.clear();
        hit(all(HiddenBlock.class).get(0));
        assertEquals(1, game.blocksFound);
        assertTrue(Games.Achievements.unlocked.isEmpty());
        // Offline the block still counts, but hiddenFound is not stored either.
        assertFalse(game.preferences.getBoolean("hiddenFound", false));
    }

    @Test
    public void coinBlockPaysWhileCoinModeLastsThenTurnsSpent() {
        PickupBody block = all(PickupBody.class).get(0);
        // Two quick hits both pay while coinMode is on.
        hit(block);
        hit(block);
        assertEquals(2, game.coinCount);
        assertTrue(block.coinMode);
        // Three seconds are enough to end coin mode.
        play(3);
        assertFalse(block.coinMode);
        // After coin mode one more coin is paid and then none: 3 coins × 50 = 150 points.
        hit(block);
        assertEquals(3, game.coinCount);
        assertEquals(1, block.aH());
        hit(block);
        assertEquals(3, game.coinCount);
        assertEquals(150, game.score);
    }

    @Test
    public void plainBlockBreaksOnlyUnderAPoweredPlayer() {
        // Index 5 is the plain block this test needs.
        PickupBody block = all(PickupBody.class).get(5);
        hit(block);
        // A small player's hit leaves the block at its row and column in blockGrid, puts the
        // player back below it and counts no kill.
        assertEquals(block, game.blockGrid[block.row][block.column]);
        assertTrue(game.player.I() < block.I() - 32);
        assertEquals(0, game.enemyKills);
        game.player.powerLevel = 1;
        // Powered, the same hit breaks the block, counts as one enemy kill, pays 10 points and
        // clears the grid cell.
        hit(block);
        assertEquals(1, game.enemyKills);
        assertEquals(10, game.score);
        assertNull(block.k());
        assertNull(game.blockGrid[block.row][block.column]);
    }

    @Test
    public void singleBlockGivesItsContentOnceAndIsUsed() {
        SecondPickupBody block = all(SecondPickupBody.class).get(0);
        // One coin from the first hit and none from the second.
        hit(block);
        assertEquals(1, game.coinCount);
        assertEquals(1, block.aH());
        hit(block);
        assertEquals(1, game.coinCount);
    }

    @Test
    public void eachDiamondPays350Once() {
        // One diamond from each of the three kinds of block.
        hit(all(HiddenBlock.class).get(2));
        hit(all(PickupBody.class).get(2));
        hit(all(SecondPickupBody.class).get(2));
        play(1);
        // Each diamond is touched twice, 0.1 s each time, so a second payout would show in the
        // score.
        for (org.andengine.c.e.e diamond : all(org.andengine.c.e.e.class))
            if (diamond instanceof DiamondBlock || diamond instanceof PickupDiamondBody || diamond instanceof SecondPickupDiamondBody) {
                put(game, diamond.H(), diamond.I(), 0);
                play(0.1);
                put(game, diamond.H(), diamond.I(), 0);
                play(0.1);
            }
        // 3 × 350 = 1050; a repeated payout from any diamond would give more.
        assertEquals(3 * 350, game.score);
    }

    @Test
    public void starAndMushroomsChangeThePlayerOnce() {
        hit(all(PickupBody.class).get(1));
        play(0.5);
        StarBody star = one(StarBody.class);
        // Touching the star makes the player invincible, sets starCount to 1 and removes the star;
        // ten seconds later the invincibility is over.
        put(game, star.H(), star.I(), 0);
        play(0.1);
        assertTrue(game.player.isInvincible());
        assertEquals(1, game.starCount);
        assertTrue(all(StarBody.class).isEmpty());
        play(10);
        assertFalse(game.player.isInvincible());

        // A plain mushroom lifts powerLevel from 0 to 1 and a red one from 1 to 2; mushroomCount
        // counts both, and neither stays in the scene.
        hit(all(SecondPickupBody.class).get(3));
        play(0.5);
        MushroomBody mushroom = one(MushroomBody.class);
        put(game, mushroom.H(), mushroom.I(), 0);
        play(0.1);
        assertEquals(1, game.player.powerLevel);
        hit(all(PickupBody.class).get(3));
        RedMushroomBody red = one(RedMushroomBody.class);
        put(game, red.H(), red.I(), 0);
        play(0.1);
        assertEquals(2, game.player.powerLevel);
        assertEquals(2, game.mushroomCount);
        assertTrue(all(MushroomBody.class).isEmpty());
    }

    @Test
    public void hiddenBalloonCarriesThePlayer() {
        hit(all(HiddenBlock.class).get(4));
        // 2.1 s after the hit the balloon must be in the scene.
        play(2.1);
        org.andengine.c.e.e balloon = balloons().get(0);
        float y = balloon.I();
        // Placed 10 pixels below the balloon's I(), the player must be carried more than 100
        // pixels above that point within half a second, alive.
        put(game, balloon.H(), y - 10, 0);
        play(0.5);
        assertTrue(game.player.I() > y + 100);
        assertFalse(game.player.dead);
    }

    @Test
    public void itemBlockBalloonsBounceThePlayerOnce() {
        // Both item-block kinds release a balloon, and both are found after 2.1 s.
        hit(all(PickupBody.class).get(4));
        hit(all(SecondPickupBody.class).get(4));
        play(2.1);
        assertEquals(2, balloons().size());
        for (org.andengine.c.e.e balloon : balloons()) {
            put(game, balloon.H(), balloon.I() - 10, 0);
            // One frame of 1/60 s after the first contact, the player rises faster than 10 m/s.
            play(1 / 60f);
            assertTrue(game.player.getBody().getLinearVelocity().y > 10);
            // A second contact straight after must not bounce again, so the body is already
            // falling.
            put(game, balloon.H(), balloon.I() - 10, 0);
            play(1 / 60f);
            assertTrue(game.player.getBody().getLinearVelocity().y < 0);
        }
    }
}
