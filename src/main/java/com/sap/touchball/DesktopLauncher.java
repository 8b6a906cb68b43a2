/*
 * Opens GameClass in a desktop window through libGDX's LWJGL3 backend, configured with a title and
 * a fixed window size.
 */
package com.sap.touchball;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] arg)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Touch Ball");
		config.setWindowedMode(1080, 1920);										//the size GameClass lays its screen out for
		// The Lwjgl3Application constructor runs the game loop, so main returns only once the
		// window closes.
		new Lwjgl3Application(new GameClass(), config);
	}
}
