package com.sap.touchball;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.nio.IntBuffer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.stubbing.Answer;

/**
 * Runs the real GameClass create() and render() on libGDX's headless backend, with a mocked GL20,
 * screen and input. Preferences go under target/home (user.home is set by the pom's surefire settings).
 */
public class GameClassTest {
	static final float DELTA=1/60f;											//frame time handed to the game
	GameClass game;

	@BeforeClass
	public static void startGdx()
	{
		new HeadlessApplication(new ApplicationAdapter() {});					//gives Gdx.app, Gdx.files and Preferences
		GL20 gl=mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);						//non-zero ids so shaders, buffers and textures are made
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		Answer<Void> success=call -> { call.getArgument(2, IntBuffer.class).put(0, 1); return null; };
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl=Gdx.gl20=gl;
	}

	@Before
	public void createGame()
	{
		Gdx.app.getPreferences("TouchBall").clear();							//every test starts as a first launch
		Gdx.app.getPreferences("TouchBall").flush();
		Gdx.graphics=mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1080);
		when(Gdx.graphics.getHeight()).thenReturn(1920);
		when(Gdx.graphics.getDeltaTime()).thenReturn(DELTA);
		Gdx.input=mock(Input.class);
		game=new GameClass();
		game.create();
	}

	void pointAt(float x, float y)												//input position of a point in drawing coordinates
	{
		when(Gdx.input.getX()).thenReturn((int)x);
		when(Gdx.input.getY()).thenReturn(1920-(int)y);
	}

	void touch(float x, float y)												//touches that point for one frame
	{
		pointAt(x, y);
		when(Gdx.input.justTouched()).thenReturn(true);
		game.render();
		when(Gdx.input.justTouched()).thenReturn(false);
	}

	void startPlaying()															//Play, then one frame so the first level is set
	{
		touch(600, 800);
		game.render();
	}

	@Test
	public void startLoadsEverythingAndShowsTheMenuWithHighScoreZero()
	{
		game.render();
		assertEquals(0, game.gameState);
		assertEquals(7, game.lives);
		assertTrue(GameClass.preferences.contains("highScore"));
		assertEquals(0, GameClass.getHighScore());
	}

	@Test
	public void touchOnPlayStartsTheGameAndElsewhereDoesNot()
	{
		touch(100, 100);
		assertEquals(0, game.gameState);
		touch(600, 800);
		assertEquals(1, game.gameState);
	}

	@Test
	public void touchingTheBallScoresRestartsItsTimerAndSpeedsItUp()
	{
		startPlaying();
		game.b1.timerFloat=3;
		game.b1.xVelocity=-5;
		touch(game.b1.xPosition+70, game.b1.yPosition+70);
		assertEquals(1, game.score);
		assertEquals(7, game.lives);
		assertEquals(8-DELTA, game.b1.timerFloat, 1e-4);						//level one restarts from 8 s, then this frame ticks
		assertEquals(-5.15f, game.b1.xVelocity, 1e-4);
		assertEquals(5.15f, game.b1.yVelocity, 1e-4);
	}

	@Test
	public void touchedBallGrowsInEachDirectionItMoves()
	{
		for (int sx=-1; sx<=1; sx+=2)
			for (int sy=-1; sy<=1; sy+=2)
			{
				Ball b=new Ball();
				game.setLevel(b, .5f, 15);
				b.xVelocity=5*sx;
				b.yVelocity=5*sy;
				game.ballTouched(b);
				assertEquals(5.5f*sx, b.xVelocity, 1e-4);
				assertEquals(5.5f*sy, b.yVelocity, 1e-4);
			}
	}

	@Test
	public void missCostsALifeAndTheLastEndsTheGame()
	{
		startPlaying();
		touch(50, 50);
		assertEquals(6, game.lives);
		assertEquals(1, game.gameState);
		for (int i=0; i<6; i++) touch(50, 50);
		assertEquals(0, game.lives);
		assertEquals(2, game.gameState);
		game.clickFail();
		assertEquals(0, game.lives);
	}

	@Test
	public void timerRunningOutEndsTheGameKeepingTheScore()
	{
		startPlaying();
		game.score=5;
		game.b1.timerFloat=1.02f;
		game.render();
		assertEquals(1, game.gameState);
		game.render();
		assertEquals(2, game.gameState);
		assertEquals(5, game.score);
		assertEquals(5, GameClass.getHighScore());
	}

	@Test
	public void onlyTheBallsOfTheLevelCount()
	{
		startPlaying();
		game.b2.xPosition=100; game.b2.yPosition=100;
		game.b3.xPosition=800; game.b3.yPosition=300;
		int[][] cases={{20,2,0},{21,2,1},{50,3,0},{51,3,1}};					//score, ball touched, points it earns
		for (int[] c : cases)
		{
			Ball b=c[1]==2 ? game.b2 : game.b3;
			game.score=c[0];
			game.lives=7;
			pointAt(b.xPosition+70, b.yPosition+70);
			game.touchBallCheck();
			assertEquals(c[0]+c[2], game.score);
			assertEquals(7-1+c[2], game.lives);
		}
	}

	@Test
	public void levelsGiveBonusLivesAndSetTheTimerOnceEach()
	{
		startPlaying();
		int[][] steps={{11,9,1},{11,9,2},{19,9,3},{21,13,1},{21,13,2},{49,13,3},{51,17,1},{51,17,2}};	//score, lives after the frame, frames since the level was set
		for (int[] s : steps)
		{
			game.score=s[0];
			game.render();
			assertEquals(s[1], game.lives);
			assertEquals((s[0]<=20 ? 12 : 15)-s[2]*DELTA, game.b1.timerFloat, 1e-4);	//the timer counts down from the level's seconds
		}
	}

	@Test
	public void replayedGameGivesBonusLivesAgain()
	{
		startPlaying();
		game.score=11;
		game.render();
		game.score=15;
		game.gameState=2;
		touch(490, 860);															//Replay
		game.score=11;
		game.render();
		assertEquals(9, game.lives);
	}

	@Test
	public void ballTurnsAtEachScreenEdge()
	{
		startPlaying();
		game.b1.xPosition=3;														//a new ball moves toward smaller x
		game.render();
		game.render();
		assertEquals(3, game.b1.xPosition, 1e-4);
		float[][] edges={{940,500},{500,1780},{500,0}};
		for (float[] e : edges)
		{
			Ball b=new Ball();
			b.xPosition=e[0];
			b.yPosition=e[1];
			game.checkBoundary(b);
			assertEquals(e[0]==500 ? 5 : -5, b.xVelocity, 0);
			assertEquals(e[1]==500 ? 5 : -5, b.yVelocity, 0);
		}
	}

	@Test
	public void gameOverSavesAndAnnouncesOnlyAHigherScore()
	{
		GameClass.setHighScore(10);
		game.gameState=2;
		game.score=8;
		game.render();
		assertEquals(10, GameClass.getHighScore());
		assertFalse(game.scoreFlag);
		game.score=12;
		game.render();
		assertEquals(12, GameClass.getHighScore());
		assertTrue(game.scoreFlag);
		game.render();
		assertTrue(game.scoreFlag);													//the message stays on
	}

	@Test
	public void replayStartsANewGameAndReturnGoesToTheMenu()
	{
		game.gameState=2;
		game.score=9;
		game.lives=0;
		SpriteBatch batch=game.batch;
		game.batch=mock(SpriteBatch.class);
		game.render();
		verify(game.batch).draw(game.returnButton, 465f, 560f);					//the return button stands on its touch area
		game.batch=batch;
		touch(490, 860);
		assertEquals(1, game.gameState);
		assertEquals(7, game.lives);
		assertEquals(0, game.score);
		game.gameState=2;
		touch(540, 635);
		assertEquals(0, game.gameState);
	}

	@Test
	public void highScoreIsKeptForTheNextStart()
	{
		game.gameState=2;
		game.score=12;
		game.render();
		assertEquals(12, new HeadlessPreferences("TouchBall", ".prefs/").getInteger("highScore"));	//flushed to storage
		GameClass next=new GameClass();
		next.create();
		assertEquals(12, GameClass.getHighScore());
	}
}
