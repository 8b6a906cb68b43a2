package com.sap.touchball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class Ball {
	/**
	 * Reads the screen size when constructed, so a Ball can only be made once Gdx.graphics exists.
	 * The 70 is half the 140 px ball size used by checkBoundary.
	 */
	float xPosition= Gdx.graphics.getWidth()/2-70,		//x position of ball
			yPosition= Gdx.graphics.getHeight()/2-70,	//y position of ball
			xVelocity=5,								//x velocity of ball
			yVelocity=5,								//y velocity of ball
			setVelocity=0,								//velocity to be increment per score
			timerFloat=10,								//timer
			setTimerFloat=timerFloat;					//timer for reset
	int xDir=0,											//direction variable for moving x of ball
		yDir=0,											//direction variable for moving y of ball
		moveYOnly=0,									//variable to decide if ball moving on single axis should move on y instead of x
		moveBoth=0;										//variable to decide if ball should move on both axis
	Color timerColor=Color.BLACK;						//color of timer

	Ball() {}
}
