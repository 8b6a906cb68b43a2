package com.sap.touchball;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class GameClass extends ApplicationAdapter {
	SpriteBatch batch;
	Texture firstBall,secondBall,thirdBall,play,replay,returnButton,gameSc;
	/**
	 * Shared scratch object: clickCheck and clickCheckBall overwrite it on every call, so its
	 * value holds only right after such a call.
	 */
	Rectangle textureBounds = new Rectangle();						//rectengular area to check mouse touch on it
	int gameState,													//variable to check current state of the game
			score,													//consists score
			lives,													//current lives
			xmax,ymax,												//maximum x and y coordinates
			timerInt;												//integer value of timer of each ball
	boolean firstBallCheck,secondBallCheck,thirdBallCheck,			//boolean checking touched or not
			setLevelFlag,											//boolean for setting level called or not
			scoreFlag,												//for checking high score
			scoreAddFlag;											//for adding lives
	/**
	 * Static so the static high score helpers can reach it. It is null until create() runs, so
	 * those helpers must not be called before that.
	 */
	public static Preferences preferences;							//preference data for storing high score
	Ball b1,b2,b3;													//required balls
	FreeTypeFontGenerator generator;								//font generator and parameter
	FreeTypeFontGenerator.FreeTypeFontParameter parameter;
	BitmapFont scoreDisplay,highScore,life,							//different bitmaps for different text
				gameOver, timerDisplay,touchBall,
				newHighScore;


	@Override
	public void create () {
		batch = new SpriteBatch();
		firstBall = new Texture("balls/ball.png");													//loading images
		secondBall = new Texture("balls/yellowBall.png");
		thirdBall = new Texture("balls/orangeBall.png");
		play = new Texture("images/play.png");
		replay = new Texture("images/replay.png");
		returnButton = new Texture("images/return.png");
		gameSc=new Texture("images/gamesc.png");
		xmax=Gdx.graphics.getWidth();																//getting max coordinates
		ymax=Gdx.graphics.getHeight();
		generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/digital.ttf"));				//font decided for use
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 150;																		//setting parameters,size,border width,color,shadow...
		parameter.borderWidth=1.0f;
		parameter.color=Color.WHITE;
		parameter.shadowOffsetX=3;
		parameter.shadowOffsetY=3;
		parameter.shadowColor=new Color(0,0.5f,0,0.75f);
		timerDisplay = generator.generateFont(parameter); 											// font generating accordingly
		generator.dispose(); 																		//Dispose of data when not in use
		
		generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/one.ttf"));
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 150;
		parameter.borderWidth=1.0f;
		parameter.color=new Color(Color.BLUE);
		parameter.shadowOffsetX=3;
		parameter.shadowOffsetY=3;
		parameter.shadowColor=new Color(0,0.5f,0,0.75f);
		touchBall = generator.generateFont(parameter); 												// font generating accordingly
		parameter.color.set(0.945f, 0.3529f, 0.2f, 1f);											//setting color orange
		gameOver = generator.generateFont(parameter); 												// font generating accordingly
		parameter.color=Color.ORANGE;
		newHighScore=generator.generateFont(parameter);
		generator.dispose();
		
		generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/transformers.ttf"));
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 100;
		parameter.borderWidth=1.0f;
		parameter.color=Color.ORANGE;
		parameter.shadowOffsetX=3;
		parameter.shadowOffsetY=3;
		parameter.shadowColor=new Color(0,0.5f,0,0.75f);
		scoreDisplay = generator.generateFont(parameter);
		highScore=generator.generateFont(parameter);												// font generating accordingly
		parameter.color=Color.RED;
		life= generator.generateFont(parameter);
		generator.dispose(); 																		// Dispose of data when not in use
		
		preferences=Gdx.app.getPreferences("TouchBall");											//loading preference data
		// Makes sure the key exists on first launch, so the stored high score starts at zero.
		if (!preferences.contains("highScore"))														//setting default high score as zero
		{
			preferences.putInteger("highScore", 0);
			preferences.flush();
		}
		
		gameState=0;																				//initial game state
		lives=7;																					//initial lives
		score=0;																					//initial score
		setLevelFlag=true;																			//this flag is for distinct score ranges used to call setLevel method to 
																									//set initial timer of ball and its increment of velocity for new level
		scoreFlag=false;																			//checking score compared to high score
		scoreAddFlag=true;																			//used for adding lives when new level created
		b1=new Ball();																				//creating new object of class Ball for each ball
		b2=new Ball();
		b3=new Ball();
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
//GAME STATE = 1***********************************************************************************************************************************				
		if(gameState==1){
			batch.draw(gameSc,0,0, xmax,ymax);
			batch.draw(firstBall, b1.xPosition, b1.yPosition);											//rendering each ball,lives,score
			life.draw(batch,String.valueOf(lives),xmax-140,140);
			scoreDisplay.draw(batch,String.valueOf(score),140,140);
			
			// The touch is handled before the level logic, so a touch that lifts score to 11, 21
			// or 51 sets up the new level in this same frame.
			if(Gdx.input.justTouched())													// if there is touch
			{						
				touchBallCheck();														// check for which ball has been touched
			}
			// Score ranges: 0-10 and 11-20 use one ball, 21-50 two and above 50 three.
			// touchBallCheck uses the same bounds to decide which balls count.
			if (score<=10)																// range of score defined to draw or not draw any 
			{																			//particular ball and setting level accordingly
				timer(b1,100,ymax-100);													// draw timer for each ball if needed
				if (setLevelFlag)														// if level should be set according to current score
				{
					b1.timerColor=Color.RED;											//give color to timer
					// Arguments are the speed added per touch and the seconds the ball's timer
					// restarts from.
					setLevel(b1, .15f, 8);												//set level of each ball by setting initial timer and increment of velocity
					setLevelFlag=false;													//so that it is'nt called whole time
				}
				moveBall(b1);															//move each ball which has been drawn
				checkBoundary(b1);														//check boundary of each ball drawn
			}
			else if (score<=20)
			{
				// Bonus lives are given and the level is set once on reaching 11 (+2), 21 (+4) and
				// 51 (+4). scoreAddFlag blocks repeats while score stays there and is set true again
				// at 19 and 49.
				if (score==11)
				{
					if (scoreAddFlag)
					{
						lives+=2;														//add lives when next level created
						scoreAddFlag=false;												// false so that it dont keep on incrementing lives for next whole range of this range		
						setLevelFlag=true;												//setting flag to true for next level
					}
				}
				// draw first ball and timer									
				if (setLevelFlag)
				{
					setLevel(b1, .15f, 12);
					setLevelFlag=false;
				}
				timer(b1,100,ymax-100);
				moveBall(b1);
				checkBoundary(b1);
				if (score==19)
				{
					scoreAddFlag=true;
				}
			}
			else if(score<=50)															// same for all ranges below continues
			{
				if (score==21)
				{
					if (scoreAddFlag)
					{
						lives+=4;
						scoreAddFlag=false;
						setLevelFlag=true;
					}
				}
				//draw first ball and timer and second ball
				batch.draw(secondBall, b2.xPosition, b2.yPosition);
				if (setLevelFlag)
				{
					b1.timerColor=Color.RED;
					b2.timerColor=Color.YELLOW;
					setLevel(b1, .15f, 15);
					setLevel(b2, .5f,15);
					setLevelFlag=false;
				}
				timer(b1,100,ymax-100);
				timer(b2,xmax/2,ymax-100);
				moveBall(b1);
				moveBall(b2);
				checkBoundary(b1);
				checkBoundary(b2);
				if (score==49)
				{
					scoreAddFlag=true;
				}
			}
			else if(score>50)
			{
				if (score==51)
				{
					if (scoreAddFlag)
					{
						lives+=4;
						scoreAddFlag=false;
						setLevelFlag=true;
					}
				}
				//draw first ball and timer and second ball,timer,third ball
				batch.draw(secondBall, b2.xPosition, b2.yPosition);
				batch.draw(thirdBall,b3.xPosition,b3.yPosition);
				if (setLevelFlag)
				{
					b1.timerColor=Color.RED;
					b2.timerColor=Color.YELLOW;
					b3.timerColor=Color.ORANGE;
					setLevel(b1, .15f, 15);
					setLevel(b2, .5f,15);
					setLevel(b3, .75f,15);
					setLevelFlag=false;
				}
				timer(b1,100,ymax-100);
				timer(b2,xmax/2,ymax-100);
				timer(b3,xmax-200,ymax-100);
				moveBall(b1);
				moveBall(b2);
				moveBall(b3);
				checkBoundary(b1);
				checkBoundary(b2);
				checkBoundary(b3);
			}
		}
//GAME STATE = 2  ***********************************************************************************************************************************		
		if(gameState==2)																//  for gameover condition
		{
			// States are tested in sequence, so a switch from 1 to 2 earlier in this frame draws
			// the game over screen in the same frame.
			Gdx.gl.glClearColor(18/255f, 168/255f, 157/255f, 1);						//setting clear color and clearing the screen
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			gameOver.draw(batch, "Game Over", xmax/2-325,ymax/2+250);
			batch.draw(replay,xmax/2-100,ymax/2-150);
			batch.draw(returnButton,xmax/2-75,ymax/2-400);
			// After setHighScore the stored value equals score, so this test fails on later
			// frames. scoreFlag keeps the message on until resetGame clears it.
			if (score>getHighScore()) scoreFlag=true;
			if (scoreFlag) 																// checks if current score is greater than high score
			{	
				setHighScore(score);													// set current score as high score	
				newHighScore.draw(batch,"New High Score!",xmax/2-450,ymax/2-300);		// display high score
			}	
			highScore.draw(batch,"HS:", xmax-350,140);
			highScore.draw(batch, String.valueOf(getHighScore()),xmax-180,140);
			highScore.draw(batch,"CS:", xmax-750,140);
			highScore.draw(batch, String.valueOf(score),xmax-580,140);
			// Replay starts a new game in play state and the return area goes back to the menu.
			// Both start with 7 lives, score 0 and new balls.
			if(Gdx.input.justTouched())
			{
				if (clickCheck(xmax/2-150,ymax/2-200,200,200))							//check if replay button clicked 
				{
					resetGame(1);														//making game state running and reseting all the things
				}
				else if (clickCheck(xmax/2-75,ymax/2-400,150,150))						//check for return button area
				{
					resetGame(0);														//making game state starting menu and reseting all the things
				}
			}
		}			
//GAME STATE = 0  ***********************************************************************************************************************************	
		if(gameState==0)																// initial menu
		{
			Gdx.gl.glClearColor(0.6705f,0.92f,0.2196f,1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			touchBall.draw(batch, "Touch Ball", xmax/2-300,ymax/2+300);
			batch.draw(play,xmax/2-75,ymax/2-200);
			if (Gdx.input.justTouched() && clickCheck(xmax/2-10,ymax/2-200,150,100))	// if play button clicked
			{
				gameState=1;															// making game state as playing state
			}
		}
		batch.end();
	}
	@Override																			//automatically called when game closes
	public void dispose () {
		batch.dispose();																//deleting objects and images
		firstBall.dispose();
		newHighScore.dispose();
		life.dispose();
		scoreDisplay.dispose();
		gameOver.dispose();
		highScore.dispose();
		timerDisplay.dispose();
		play.dispose();
		replay.dispose();
		returnButton.dispose();
		secondBall.dispose();
		thirdBall.dispose();
		gameSc.dispose();
		touchBall.dispose();
	}
	public boolean clickCheckBall(Ball b)											// USER DEFINED*********************************************************
	{
		// The box is the 140 px ball plus a 10 px margin on every side, so touches just outside
		// the sprite still count.
		textureBounds.set(b.xPosition-10,b.yPosition-10,160,160);
		// Input y grows downward while drawing y grows upward, so y is flipped against the screen
		// height.
		return textureBounds.contains(Gdx.input.getX(),Gdx.graphics.getHeight()-Gdx.input.getY());	//to check mouse touch on ball or return true or not
	}
	public void checkBoundary(Ball b)												// USER DEFINED*********************************************
	{
		// 140 is the ball size, so the ball turns when its far edge reaches the screen edge.
		// Flipping the sign works for either dir value, because moveBall only adds or subtracts
		// the velocity.
		if (b.xPosition>=xmax-140 || b.xPosition<=0)								//checks boundary for ball to hit
		{
			b.xVelocity=-b.xVelocity;												//inverts velocity so ball moves in other direction
		}
		if (b.yPosition>=ymax-140 || b.yPosition<=0)
		{
			b.yVelocity=-b.yVelocity;
		}
	}
	public void clickFail()															//USER DEFINED**********************************************************************************
	{
		// The lives>0 guard keeps lives from going negative. The game ends on the miss that brings
		// lives to 0.
		if (lives>0) lives--;														//if not touched decrement lives
		if (lives==0) gameState=2;													//if lives is zero show gameover screen
	}
	public void moveBall(Ball b)													//USER DEFINED**********************************************************************
	{
		// setMoveBall draws moveBoth from 0-3, so about three touches in four give diagonal
		// motion; otherwise the ball moves on one axis, chosen by moveYOnly. A new Ball has all
		// zeros, so it moves toward smaller x only.
		if(b.moveBoth!=0)															// if ball is allowed to move both side only then dir will be decided by given var
		{
			if (b.xDir==1)
				b.xPosition+=b.xVelocity;
			else																	// decide the direction of movement using dir variables
				b.xPosition-=b.xVelocity;
			if (b.yDir==1)
				b.yPosition+=b.yVelocity;
			else
				b.yPosition-=b.yVelocity;
		}
		else
		{
			if(b.moveYOnly==0)														// if ball is allowed to move in only x axis then dir decided by given var
			{
				if (b.xDir==1)
					b.xPosition+=b.xVelocity;
				else
					b.xPosition-=b.xVelocity;
			}
			else																	// else in y axis move
			{
				if (b.yDir==1)
					b.yPosition+=b.yVelocity;
				else
					b.yPosition-=b.yVelocity;
			}
		}
	}
	/**
	 * Only one ball counts per touch, tested b1, then b2, then b3, so where balls overlap the
	 * earlier one wins. A touch that hits none costs a life.
	 */
	public void touchBallCheck()													//USER DEFINED*********************************************************************
	{
		if (score<=20)
		{
			if(clickCheckBall(b1))													// checks for which ball is clicked and calls functions accordingly
			{
				setMoveBall(b1);
				ballTouched(b1);
			}
			else clickFail();
		}
		else	if(score<=50)														//if two ball is allowed to click then
		{
			firstBallCheck=clickCheckBall(b1);										//store whether they have been touched or not
			secondBallCheck=clickCheckBall(b2);
			if(firstBallCheck)
			{
				ballTouched(b1);
				setMoveBall(b1);
				firstBallCheck=false;												//since flag is stored false
			}
			else if(secondBallCheck)
			{
				ballTouched(b2);
				setMoveBall(b2);
				secondBallCheck=false;
			}
			else clickFail();
		}
		else if(score>50)															// if three balls allowed to touch then
		{
			firstBallCheck=clickCheckBall(b1);										// store whether they have been touched or not
			secondBallCheck=clickCheckBall(b2);
			thirdBallCheck=clickCheckBall(b3);
			if(firstBallCheck)
			{
				ballTouched(b1);
				setMoveBall(b1);
				firstBallCheck=false;
			}
			else if(secondBallCheck)
			{
				ballTouched(b2);
				setMoveBall(b2);
				secondBallCheck=false;
			}
			else if(thirdBallCheck)
			{
				ballTouched(b3);
				setMoveBall(b3);
				thirdBallCheck=false;
			}
			else clickFail();
		}
	}
	public void ballTouched(Ball b)													//USER DEFINED
	{
		b.timerFloat=b.setTimerFloat;												// reset timer to initial
		score++;																	//score incremented
		// increase velocity of ball based on current quadrants***************************************************				
		if(b.xVelocity>0 && b.yVelocity>0)									// first quadrant
		{
			b.xVelocity+=b.setVelocity;
			b.yVelocity+=b.setVelocity;
		}
		else if(b.xVelocity>0 && b.yVelocity<0)								// fourth quadrant
		{
			b.xVelocity+=b.setVelocity;
			b.yVelocity-=b.setVelocity;
		}
		else if(b.xVelocity<0 && b.yVelocity>0)								// second quadrant
		{
			b.xVelocity-=b.setVelocity;
			b.yVelocity+=b.setVelocity;
		}
		else if(b.xVelocity<0 && b.yVelocity<0)								// third qudrant
		{
			b.xVelocity-=b.setVelocity;
			b.yVelocity-=b.setVelocity;
		}
	}
	/**
	 * Sets both the running timer and the value ballTouched restarts it from.
	 */
	public void setLevel(Ball b,float setVal,float timer)							//USER DEFINED	this is used in setLevelFlag
	{
		b.setVelocity=setVal;
		b.timerFloat=timer;
		b.setTimerFloat=timer;
	}
	public boolean clickCheck(float x,float y,float width, float height) 		//USER DEFINED
	{
		textureBounds.set(x, y,width,height);
		return textureBounds.contains(Gdx.input.getX(),Gdx.graphics.getHeight()-Gdx.input.getY());	//to check mouse touch on given area or return true or not
	}
	public void resetGame(int val)													//USER DEFINED
	{
		gameState=val;																// setting desired game state
		lives=7;										              				// initial lives
		score=0;																	//initial score
		setLevelFlag=true;															// making flag true for setting initial timer,velocity increment for first two level
		scoreFlag=false;
		scoreAddFlag=true;															//used for adding lives when new level created
		b1=new Ball();																// creating new ball
		b2=new Ball();
		b3=new Ball();
	}
	public void timer(Ball b, int x,int y)											//USER DEFINED
	{
		b.timerFloat-=Gdx.graphics.getDeltaTime();
		// The cast truncates, so 9.99 shows as 9, and the timer reads 0 once less than one second
		// remains.
		timerInt=(int)b.timerFloat;
		timerDisplay.setColor(b.timerColor);
		timerDisplay.draw(batch, String.valueOf(timerInt), x,y);
		if (timerInt==0) gameState=2;												//if timerInt reaches zero show gameover
	}								
	public void setMoveBall(Ball b) 												//USER DEFINED
	{
		// random(2) gives 0 or 1. Only 1 moves with the velocity sign; 0 moves against it.
		b.xDir=random(2);															//generating random for x direction	
		b.yDir=random(2);															//generating random for y direction
		b.moveYOnly=random(2);														//randomly deciding whether a single axis move goes on x or y axis
		b.moveBoth=random(4);														//randomly deciding whether to move on both axis
	}
	public int random(int x) 														// USER DEFINED
	{
		// A new Random is made on each call. nextInt(x) returns 0 to x-1 and needs x > 0.
		return new Random().nextInt(x);												//generating random integer in range x
	}
	public static void setHighScore(int val) 										//USER DEFINED
	{
		preferences.putInteger("highScore", val);									//setting new high score
		// flush writes the value to storage. Without it the high score is not guaranteed to
		// survive a restart.
		preferences.flush();
	}
	public static int getHighScore() 												//USER DEFINED
	{
		return preferences.getInteger("highScore");									//getting the stored integer for high score
	}
}
