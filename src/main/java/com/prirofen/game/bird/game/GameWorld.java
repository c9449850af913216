/*
 * Runs one round of the game. A zero-gravity Box2D world holds the bird and the spawned obstacles.
 * Each frame while the round is live, it steps physics, raises the bird's speed from score gains,
 * scrolls the ground and spawner by that speed, and updates a six-digit score label. A contact
 * involving the bird asks the host's Pausable to pause, which in GamePage calls endGame to show
 * the game-over panel and save the score. The gameOver flag gates all per-frame work, and the
 * first-launch helper holds it set until Enter or centre dismisses the helper.
 */
package com.prirofen.game.bird.game;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextureLabel;
import com.badlogic.gdx.scenes.scene2d.ui.TextureLabelStyle;
import com.prirofen.game.bird.App;
import com.prirofen.game.bird.R;
import com.prirofen.game.bird.game.entity.Eagle;
import com.prirofen.game.bird.game.entity.Ground;
import com.prirofen.game.bird.game.entity.LittleBird;
import com.prirofen.game.bird.game.entity.ScrollingBackground;
import com.prirofen.game.bird.game.entity.TypedSprite;
import com.prirofen.game.bird.game.common.Pausable;
import com.prirofen.game.bird.game.common.WorldActor;
import com.prirofen.game.bird.game.play.ObstacleListener;
import com.prirofen.game.bird.game.play.ObstacleSpawner;
import com.prirofen.game.bird.game.play.ScoreRecorder;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.home.GameEventListener;
import com.prirofen.game.bird.home.GameOverPanel;
import com.prirofen.game.bird.home.SpeedBoostEffect;
import com.prirofen.game.bird.host.PageHost;
import com.prirofen.game.bird.util.Analytics;
import com.prirofen.game.bird.util.Prefs;
import com.prirofen.lib.util.Log2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedList;

public class GameWorld extends Group implements ContactListener,
		GameEventListener, ObstacleListener {
	World physicsWorld;
	PageHost host;
	/**
	 * Holds every sprite added through addActor; removeActor drops it again.
	 */
	LinkedList gameActors;
	GameOverPanel gameOverPanel;
	
	Image scoreBackground;
	TextureLabel scoreLabel;
	BitmapFont scoreFont;
	NumberFormat scoreFormat;
	ScoreRecorder gameScore;

	ObstacleSpawner pipeSpawner;
	Image helperSprite;

	float designWidth = 1280;
	float designHeight = 720;


	LittleBird bird;
	ScrollingBackground groundLayer;
	private boolean gameOver = false;
	boolean helperShown = false;
	
	private SpeedBoostEffect speedBoostEffect;
	/**
	 * Accumulates score gains between speed-ups and is reset to zero on each boost.
	 */
	float speedUpTimer = 0;

	
	final int velocityIterations = 6;
	final int positionIterations = 2;
	final float startDelay = 0f;

	public GameWorld(PageHost host) {
		super(host.getStage());
		this.host = host;
		initialize();
	}

	private void initialize() {
		prepareAssets();
		// The physics world must exist before createActors, because the bird and the boundary add
		// bodies to it.
		createPhysicsWorld();
		createActors();
		createScoreDisplay();
		speedBoostEffect = new SpeedBoostEffect(a());
		b(speedBoostEffect);
		showHelperIfFirstTime();
	}
	
	private void showHelperIfFirstTime(){
		// While the helper is up, the round is held as over, so the frame method does no work;
		// helperShown lets Enter or centre clear it in onKeyDown.
		if(Prefs.isFirstLaunch(getHost().getContext())){
			setGameOver();
			helperShown = true;
			
			helperSprite = new Image(a(), a().loadTexture(R.drawable.helper));
			helperSprite.setSize(designWidth,
					designHeight);
			b(helperSprite);
			Prefs.incrementLaunchTimes(getHost().getContext());
		}

	}

	private void createScoreDisplay() {
		scoreBackground = new Image(a(), b(R.drawable.main_score_background));
		scoreBackground.setSize(230,
				81);
		scoreBackground.setPosition(15, 640);
		b(scoreBackground);

		scoreFont = new BitmapFont(com.badlogic.gdx.Gdx.files.internal("font/apple.fnt"), false);
		TextureLabelStyle labelStyle = new TextureLabelStyle(scoreFont, Color.WHITE);

		this.gameScore = getHost().getGameController();
		scoreLabel = new TextureLabel(a(), "", labelStyle);
		scoreLabel.setFontScale(1.3f);
		scoreLabel.setPosition(91, 658);
		b(scoreLabel);
	}

	private void prepareAssets() {

	}

	private void createPhysicsWorld() {
		if (physicsWorld != null) {
			physicsWorld.dispose();
		}
		// Zero gravity vector; this world reports its contacts to beginContact.
		physicsWorld = new World(new Vector2(0f, 0f), true);
		physicsWorld.setContactListener(this);

	}

	private void createActors() {
		createGround();
		// The bird is created before the spawner because the spawner receives the bird reference;
		// with the order swapped it would receive null.
		createBird();
		createBoundaries();
		createPipeSpawner();

		gameActors = new LinkedList();
	}

	private void createGround() {
		groundLayer = new ScrollingBackground(getHost());
		b(groundLayer);
	}

	private void createPipeSpawner() {
		pipeSpawner = new ObstacleSpawner(getHost(), bird, this, this);
	}

	private void createBird() {
		bird = new LittleBird(getHost());
		bird.addToWorld(physicsWorld);
		b(bird);

	}

	private void createBoundaries() {
		Ground wallA = new Ground(getHost());
		wallA.addToWorld(physicsWorld);
	}

	

	private void updateSpeedUp() {
		// Example: with the timer at 990 and a gain of 20, it reaches 1010, which is over 1000; a
		// flap speed of 22 becomes 24 and is clamped to 23, after which no further boosts happen.
		speedUpTimer += gameScore.getLastScoreGain();
		if (speedUpTimer > GameConfig.speedUpInterval && bird.getFlapSpeed() < GameConfig.maxSpeed) {
			speedUpTimer = 0;
			float speed = bird.getFlapSpeed() + GameConfig.speedUpStep;
			if (speed > GameConfig.maxSpeed) {
				speed = GameConfig.maxSpeed;
			}
			bird.setFlapSpeed(speed);
			speedBoostEffect.setVisible(true);
			Log2.error("GameWorld", "加速当前速度 ： "+getSpeed());
		}
	}

	private void triggerGameOverFromCollision() {
		// Requires getCommonConfig to be non-null; GamePage returns itself, and its pause ends the
		// game.
		getHost().getCommonConfig().pause();
	}

	private void showGameOver() {
		gameOverPanel = new GameOverPanel(a(), getHost());
		gameOverPanel.setListener((GameEventListener) this);
		gameOverPanel.show();
	}

	private void backToMenu() {
		getHost().getStage().finish();
	}
	

	

	private void addActor(TypedSprite actor) {

		b(actor);
		actor.addToWorld(physicsWorld);
		this.gameActors.add(actor);
		
		// The eagle sound plays only for fast eagles: at speed 6 the threshold is 10*0.5+6 = 11,
		// so a horizontal speed of 12 or -12 triggers it.
		if (actor instanceof Eagle && Math.abs(((Eagle)actor).getSpeedX())> GameConfig.birdRadius*0.5f+getSpeed()) {
			SoundManager.playEagleSound();
		}
	}


	public boolean isGameOver() {
		return gameOver;
	}

	public void setGameOver() {
		gameOver = true;
	}

	public void clearGameOver() {
		gameOver = false;
	}

	public PageHost getHost() {
		return host;
	}

	public boolean handleBackKey() {
		Log2.info("GameWorld", "doOnKeyBack");
		// Marks the round over before finishing, so the frame method stops stepping; the current
		// score is saved and submitted before the page closes.
		gameOver = true;
		SoundManager.stopGameMusic();
		SoundManager.playHallMusic();
		saveScore(getHost().getGameController().getScore());
		getHost().getStage().finish();
		return true;
	}

	public void endGame() {
		Log2.info("GameWorld", "游戏结束");
		// The flag is set first so no further frames run; the new-record check reads the high
		// score before saveScore runs, so a score of 500 against a stored 400 shows the badge.
		gameOver = true;
		int score = getHost().getGameController().getScore();
		showGameOver();
		gameOverPanel.updateScore(score + "");
		gameOverPanel.setNewRecordVisible(score > (int) getHost().getGameController()
				.getHighScore());
		saveScore(score);
	}

	public ScoreRecorder getGameScore() {
		return getHost().getGameController();
	}

	public Pausable getGameHandler() {

		return getHost().getCommonConfig();
	}

	@Override
	public void a(float delta) {
		// Everything below is skipped while the round is over, including while the helper screen
		// is shown.
		if (!gameOver) {
			super.a(delta);
			
			// fixed 1/45 s physics step
			physicsWorld.step(0.022222223f, velocityIterations, positionIterations);
			updateSpeedUp();
			
			float scrollPos = getSpeed();
			groundLayer.advanceScroll(scrollPos);
			pipeSpawner.update(scrollPos);
			// Checked again because the physics step can fire beginContact, which ends the round
			// mid-frame.
			if (!gameOver) {
				gameScore.recordProgress(scrollPos,getSpeed());
			}
			
			int intValue = gameScore.getScore();
			// Pads the score to six digits: a score of 42 shows as 000042.
			scoreFormat = new DecimalFormat("000000");
			String string = scoreFormat.format(intValue);
			scoreLabel.setText(string);
		}

	}

	public void removeActor(TypedSprite actor) {
		// Destroys the Box2D body before the sprite leaves the tracked list.
		physicsWorld.destroyBody(actor.getBody());
		actor.b();
		this.gameActors.remove(actor);
	}

	

	@Override
	public void onObstaclesSpawned(TypedSprite[] actors) {
		for (int i = 0; i < actors.length; i++) {
			addActor(actors[i]);
		}
	}

	@Override
	public void onButtonClick(int what, Actor target) {
		// Code 1 restarts through the host's Pausable, which in GamePage rebuilds the world; any
		// other code returns to the menu. The panel is hidden in both cases.
		if (what == 1) {
			Analytics.logEvent("GameReStart");
			SoundManager.playGameMusic();
			getGameHandler().resume();
		} else {
			Analytics.logEvent("Back2Index");
			backToMenu();
			SoundManager.stopGameMusic();
			SoundManager.playHallMusic();
		}
		gameOverPanel.hide();
	}

	public void onReset() {
		// Frees the physics world and the score font; the world must not be stepped after this.
		physicsWorld.dispose();
		scoreFont.dispose();
	}

	public int getSpeed() {
		return (int) bird.getFlapSpeed();
	}

	@Override
	public void beginContact(Contact contact) {
		Log2.info("Collision", "endContact : A :"
				+ contact.getFixtureA().getUserData() + " B : "
				+ contact.getFixtureB().getUserData());
		Object bodyA= contact.getFixtureA().getUserData();
		Object bodyB= contact.getFixtureB().getUserData();
		// Only fixtures whose user data are WorldActors count: each side is linked to the other,
		// and a contact touching the bird ends a live round.
		if (bodyA instanceof WorldActor && bodyB instanceof WorldActor) {
			WorldActor actorA = (WorldActor) bodyA;
			WorldActor actorB = (WorldActor) bodyB;
			actorA.link(actorB);
			actorB.link(actorA);
			if (!gameOver && (actorA instanceof LittleBird || actorB instanceof LittleBird)) {
				triggerGameOverFromCollision();
			}
		}
	}

	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	@Override
	public boolean d(int keyCode) {
		return super.d(keyCode);
	}

	public void setFlapping(boolean flapping) {
		bird.setFlying(flapping);
	}

	public boolean onKeyDown(int keyCode) {
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			setFlapping(true);
			break;
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			// Enter or centre dismisses the helper only while it is up and the round is held;
			// otherwise the key falls through to default and is reported as unconsumed.
			if(helperShown&&gameOver){
				helperShown = false;
				clearGameOver();
				if (helperSprite != null) {
					helperSprite.b();
				}
				break;
			}
			
		default:
			flag = false;
		}
		return flag;
	}

	public boolean onKeyUp(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			setFlapping(false);
			break;
		// Back on release saves the score and finishes the page through handleBackKey; every key
		// release returns false.
		case KeyEvent.KEYCODE_BACK: {
			handleBackKey();
			break;
		}
		default:
			break;
		}
		return false;
	}


	public void saveScore(int score) {
		Log2.info("GameWorld", "保存分数\t 本次分数 : " + score + " 最高分数： "
				+ getHost().getGameController().getHighScore());
		getGameScore().saveHighScore();
		// The local high score is saved every time, but the score goes to the ranking service only
		// when a token is held.
		if (App.hasToken()) {
			String scoreString = getGameScore().getScore() + "";
			getHost().getUserManager().submitScore(scoreString, null, null);
		}
		Analytics.logEvent("Score", score + "");
	}

}
