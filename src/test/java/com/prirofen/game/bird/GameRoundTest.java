/*
 * Drives whole rounds of the bird game under Robolectric through Host: each test opens the game
 * from the menu with play, then presses keys, lets frames pass with await, and reads private state
 * (world, bird, spawner, physics bodies, dialog stack, music) by reflection. Rounds end either
 * with the bird falling to the ground or with eagles placed onto the bird. The tests then check
 * the game-over panel, score and high score, restart and return to the menu, speed-ups and eagle
 * spawning. Host.start clears the static score recorder, so each test begins with a fresh score.
 */
package com.prirofen.game.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.audio.Music;
import com.prirofen.game.bird.game.GamePage;
import com.prirofen.game.bird.game.GameWorld;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prirofen.game.bird.game.entity.Eagle;
import com.prirofen.game.bird.game.entity.Ground;
import com.prirofen.game.bird.game.entity.LittleBird;
import com.prirofen.game.bird.game.entity.TypedSprite;
import com.prirofen.game.bird.game.play.ObstacleSpawner;
import com.prirofen.game.bird.game.play.ScoreRecorder;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.home.GameOverPanel;
import com.prirofen.game.bird.home.SpeedBoostEffect;
import com.prirofen.game.bird.page.MainPage;
import com.prirofen.game.bird.util.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The runner supplies the Android application and main looper whose time Host.await advances.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
    /**
     * Set by play; every helper below reads the current page through it, so play must run first in
     * each test.
     */
    private Host host;

    /** Opens the game from the menu; on the first launch the helper is dismissed with ENTER. */
    private GameWorld play(boolean firstLaunch) {
        if (!firstLaunch) {
            // Raising the stored launch count before the activity starts makes this count as a
            // later launch; with firstLaunch the count stays as a fresh install has it, and the
            // helper is shown.
            Prefs.incrementLaunchTimes(RuntimeEnvironment.getApplication());
        }
        host = new Host().start().await(100);
        // On the menu, ENTER opens GamePage, as the next line checks.
        host.key(KeyEvent.KEYCODE_ENTER);
        assertEquals(GamePage.class, host.page().getClass());
        return world();
    }

    private GameWorld world() {
        // Read again on each call, not cached, because a restart replaces gameWorld with a new
        // object.
        return (GameWorld) Host.field(host.page(), GamePage.class, "gameWorld");
    }

    /** Keeps the spawner from sending eagles, so that only the bird's own moves can end the round. */
    private static void noEagles(GameWorld world) {
        Host.setField(Host.field(world, GameWorld.class, "pipeSpawner"), ObstacleSpawner.class, "nextSpacing", 1e9f);
    }

    private LittleBird bird(GameWorld world) {
        return (LittleBird) Host.field(world, GameWorld.class, "bird");
    }

    private List<String> screen() {
        // The page's inputHandler actor holds the helper and the speed-up sign, so their drawable
        // names show up here.
        return Host.shows((Actor) Host.field(host.page(), com.prirofen.lib.gdx.BasePage2.class, "inputHandler"));
    }

    private static ScoreRecorder recorder() {
        // A static field, so the owner is null.
        return (ScoreRecorder) Host.field(null, com.prirofen.game.bird.game.BasePage.class, "sharedCache");
    }

    private static Music music(String name) {
        return (Music) Host.field(null, SoundManager.class, name);
    }

    /** Whether the first texture that owner's field (a font's pages or an atlas's textures) holds is disposed. */
    private static boolean firstTextureDisposed(Object owner, Class<?> c, String field) {
        Object textures = Host.field(owner, c, field);
        // A font keeps its pages in a List, an atlas its textures in a libGDX Array; both are read
        // at index 0.
        Object first = textures instanceof List ? ((List<?>) textures).get(0) : ((com.badlogic.gdx.utils.Array<?>) textures).get(0);
        return ((com.badlogic.gdx.graphics.Texture) first).isDispose();
    }

    /** Lets the bird fall to the ground, which ends the round. */
    private void fallToTheGround() {
        // Polls up to 40 times 250 ms, that is 10 s of frames, and stops as soon as a dialog
        // opens.
        for (int i = 0; i < 40 && host.gameDialog() == null; i++) {
            host.await(250);
        }
        assertTrue(host.gameDialog() instanceof GameOverPanel);
        // One more second of frames passes before the caller reads or presses the panel.
        host.await(1000);
    }

    @Test
    public void firstRoundWaitsForTheHelperThenRisesFallsAndEndsOnTheGround() {
        GameWorld world = play(true);
        assertTrue(screen().contains("helper"));
        // Half a second with the helper up leaves the score at 0: the round waits for ENTER.
        host.await(500);
        assertEquals(0, recorder().getScore());
        host.key(KeyEvent.KEYCODE_ENTER);
        assertFalse(screen().contains("helper"));

        noEagles(world);
        LittleBird bird = bird(world);
        float start = bird.getActorY();
        host.press(KeyEvent.KEYCODE_DPAD_UP).await(3000);
        assertTrue(bird.getActorY() > start);
        // The bird's top stays at or below 720 even after 3 s of rising.
        assertTrue(bird.getActorY() + bird.getActorHeight() <= 720);
        host.release(KeyEvent.KEYCODE_DPAD_UP).await(300);
        // After release, y is sampled twice 300 ms apart; a lower second value shows the fall.
        float high = bird.getActorY();
        host.await(300);
        assertTrue(bird.getActorY() < high);

        // The ground's box lies on its actor: across the whole width, from y -45 to -15.
        List<?> bodies = (List<?>) Host.field(Host.field(world, GameWorld.class, "physicsWorld"), World.class, "bodies");
        // The ground body is found by the Ground user data on one of its fixtures.
        Body ground = (Body) bodies.stream().filter(b -> ((List<?>) Host.field(b, Body.class, "fixtures")).stream()
                .anyMatch(f -> ((Fixture) f).getUserData() instanceof Ground)).findFirst().get();
        // Centre of the box: x 640 is half of the 1280 width, y -30 is (-45 + -15) / 2.
        assertEquals(640, ground.getPosition().x, 0.01);
        assertEquals(-30, ground.getPosition().y, 0.01);

        fallToTheGround();
        int score = recorder().getScore();
        assertTrue(score > 0);
        List<String> panel = Host.shows((Actor) host.gameDialog());
        // The panel shows the score as six zero-padded digits, so a score of 42 appears as
        // '000042'.
        assertTrue(panel.contains(String.format("'%06d'", score)));
        // The high score was 0, so any positive score is a new record.
        assertTrue(panel.contains("new_record"));
        // The high score is kept for the next start of the app.
        assertEquals(score, (int) new ScoreRecorder(RuntimeEnvironment.getApplication()).getHighScore());
        // Game music keeps playing while the game-over panel is up.
        assertTrue(music("gameMusic").isPlaying());
    }

    @Test
    public void gameOverPanelRestartsOrGoesBackToTheMenu() {
        GameWorld world = play(false);
        assertFalse(screen().contains("helper"));
        host.await(300);
        assertFalse(world.isGameOver());
        fallToTheGround();
        int first = recorder().getScore();
        // Restart is focused first; RIGHT moves to Back and LEFT comes back.
        assertTrue(Host.shows(host.focused()).contains("dialog_restart_on"));
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(Host.shows(host.focused()).contains("dialog_back_on"));
        // Kept to check after the restart that its bodies were removed.
        Object oldPhysics = Host.field(world, GameWorld.class, "physicsWorld");
        // LEFT returns focus to Restart before ENTER triggers it.
        host.key(KeyEvent.KEYCODE_DPAD_LEFT).key(KeyEvent.KEYCODE_ENTER).await(100);
        assertNull(host.gameDialog());
        assertTrue(world() != world && !world().isGameOver());
        // The replaced world's bodies and score font are freed.
        assertTrue(((List<?>) Host.field(oldPhysics, World.class, "bodies")).isEmpty());
        assertTrue(firstTextureDisposed(Host.field(world, GameWorld.class, "scoreFont"), BitmapFont.class, "pages"));
        // The new round's score started over, so it is still below the first round's.
        assertTrue(recorder().getScore() < first);

        // A round that does not beat the high score shows no new record.
        recorder().setHighScore(1000000);
        fallToTheGround();
        assertFalse(Host.shows((Actor) host.gameDialog()).contains("new_record"));
        GameWorld last = world();
        // RIGHT focuses Back; ENTER leaves for the menu.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT).key(KeyEvent.KEYCODE_ENTER).await(300);
        assertEquals(MainPage.class, host.page().getClass());
        assertTrue(music("hallMusic").isPlaying());
        assertFalse(music("gameMusic").isPlaying());
        // The world left when going to the menu also frees its score font.
        assertTrue(firstTextureDisposed(Host.field(last, GameWorld.class, "scoreFont"), BitmapFont.class, "pages"));
    }

    @Test
    public void backDuringPlaySavesTheScoreAndReturnsToTheMenu() {
        play(false);
        // One second of play gives a positive score to save.
        host.await(1000);
        host.key(KeyEvent.KEYCODE_BACK).await(100);
        assertEquals(MainPage.class, host.page().getClass());
        assertTrue(new ScoreRecorder(RuntimeEnvironment.getApplication()).getHighScore() > 0);
        assertTrue(music("hallMusic").isPlaying());
    }

    @Test
    public void anEagleThatTouchesTheBirdEndsTheRound() {
        GameWorld world = play(false);
        // Half a second of rising lifts the bird off the ground before the eagle is placed.
        host.press(KeyEvent.KEYCODE_DPAD_UP).await(500);
        LittleBird bird = bird(world);
        Eagle eagle = new Eagle((GamePage) host.page(), world);
        // The eagle is put exactly on the bird and handed to the world as if the spawner had sent
        // it; within 100 ms the contact ends the round.
        eagle.setActorPosition(bird.getActorX(), bird.getActorY());
        world.onObstaclesSpawned(new TypedSprite[] { eagle });
        host.await(100);
        assertTrue(world.isGameOver());
        assertTrue(host.gameDialog() instanceof GameOverPanel);
    }

    @Test
    public void twoEaglesTouchingTheBirdInOneStepEndTheRoundOnce() {
        GameWorld world = play(false);
        noEagles(world);
        host.press(KeyEvent.KEYCODE_DPAD_UP).await(500);
        LittleBird bird = bird(world);
        Eagle[] eagles = { new Eagle((GamePage) host.page(), world), new Eagle((GamePage) host.page(), world) };
        for (Eagle eagle : eagles) {
            eagle.setActorPosition(bird.getActorX(), bird.getActorY());
        }
        world.onObstaclesSpawned(eagles);
        host.await(100);
        // Two contacts in one step opened only one panel.
        assertEquals(1, ((List<?>) Host.field(host.page(), com.prirofen.lib.gdx.BasePage2.class, "dialogStack")).size());
        // Each touch loads the collect animation again and frees the one before.
        Object collect = Host.field(bird, LittleBird.class, "collectAtlas");
        bird.link(eagles[0]);
        assertTrue(firstTextureDisposed(collect, TextureAtlas.class, "textures"));
    }

    @Test
    public void everyThousandGainedSpeedsUpByTwoUpToTwentyThree() {
        GameWorld world = play(false);
        noEagles(world);
        LittleBird bird = bird(world);
        assertEquals(10, world.getSpeed());
        host.press(KeyEvent.KEYCODE_DPAD_UP);
        // Polls up to 40 times 50 ms, that is 2 s of frames, for the first speed change.
        for (int i = 0; i < 40 && world.getSpeed() == 10; i++) {
            host.await(50);
        }
        // First step: 10 + 2 = 12.
        assertEquals(12, world.getSpeed());
        assertTrue(screen().contains("game_accelerate"));
        // The sign pops up three times its size, is back to its own size half a second later, then shrinks away.
        Actor sign = (Actor) Host.field(Host.field(world, GameWorld.class, "speedBoostEffect"), SpeedBoostEffect.class, "image");
        host.await(500);
        // Half a second after the sign appears, sign.p() is within 0.2 of 1.
        assertEquals(1, sign.p(), 0.2);
        host.await(700);
        // 1.2 s after the speed-up, the sign is gone.
        assertFalse(screen().contains("game_accelerate"));
        // From 22 the next step would give 24; the cap stops it at 23.
        bird.setFlapSpeed(22);
        for (int i = 0; i < 40 && world.getSpeed() == 22; i++) {
            host.await(50);
        }
        assertEquals(23, world.getSpeed());
        // Forcing the timer up and running a frame leaves the speed at 23: the cap holds for later
        // steps too.
        Host.setField(world, GameWorld.class, "speedUpTimer", 2000f);
        host.await(50);
        assertEquals(23, world.getSpeed());
    }

    @Test
    public void eaglesComeFromTheRightFasterThanTheWorldAndOnlyFastOnesScreech() {
        GameWorld world = play(false);
        final List<TypedSprite> spawned = new ArrayList<TypedSprite>();
        // A separate spawner whose callback only collects the eagles, so none enters the world.
        ObstacleSpawner spawner = new ObstacleSpawner((GamePage) host.page(), bird(world), world, actors -> {
            for (TypedSprite actor : actors) {
                spawned.add(actor);
            }
        });
        for (int i = 0; i < 2000; i++) {
            // 2000 updates of 10 each.
            spawner.update(10);
        }
        assertTrue(spawned.size() > 10);
        float lowest = 1000, highest = -1000;
        for (TypedSprite actor : spawned) {
            Eagle eagle = (Eagle) actor;
            // Every eagle starts at x 1280, the right edge, moving left at least as fast as the
            // starting world speed of 10.
            assertEquals(1280, eagle.getActorX(), 0);
            assertTrue(eagle.getSpeedX() <= -10);
            lowest = Math.min(lowest, eagle.getActorY());
            highest = Math.max(highest, eagle.getActorY());
        }
        // Spawn heights spread over more than 200 units.
        assertTrue(highest - lowest > 200);

        // The bird keeps to the top while eagles pass low; the spawner sends none meanwhile.
        noEagles(world);
        host.press(KeyEvent.KEYCODE_DPAD_UP).await(3000);
        Music screech = music("eagleSound");
        Eagle slow = new Eagle((GamePage) host.page(), world);
        // y -75 keeps the eagles low, away from the bird held at the top.
        slow.setActorPosition(1280, -75);
        slow.setSpeedX(-12);
        world.onObstaclesSpawned(new TypedSprite[] { slow });
        // The sound may not be loaded yet, hence the null check; a speed of -12 gives no screech.
        assertFalse(screech != null && screech.isPlaying());
        Eagle fast = new Eagle((GamePage) host.page(), world);
        fast.setActorPosition(1280, -75);
        fast.setSpeedX(-20);
        world.onObstaclesSpawned(new TypedSprite[] { fast });
        // A speed of -20 starts the screech.
        assertTrue(music("eagleSound").isPlaying());

        // Eagles leave on the left and are taken out of the world.
        List<?> actors = (List<?>) Host.field(world, GameWorld.class, "gameActors");
        assertTrue(actors.contains(fast));
        host.await(3000);
        // Three seconds of frames pass; the round is still running, so neither eagle touched the
        // bird.
        assertFalse(world.isGameOver());
        assertFalse(actors.contains(fast) || actors.contains(slow));
    }
}
