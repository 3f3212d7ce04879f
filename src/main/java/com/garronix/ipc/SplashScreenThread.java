/*
 * Background thread that keeps the splash screen up for splashDurationMillis in 100 ms steps, then
 * finishes it and opens Chapters.
 */
package com.garronix.ipc;

import android.content.Intent;

final class SplashScreenThread extends Thread {
	final SplashScreen splashScreen;
	
	SplashScreenThread(final SplashScreen splashScreen){
		super();
		this.splashScreen = splashScreen;
	}
	
	@Override
	public final void run() {
		int waited = 0;
	    try {
	      while( (splashScreen.autoAdvance) && (waited < splashScreen.splashDurationMillis) ) {
	        sleep( 100 );
	        // Time counts only while autoAdvance stays true; clearing it ends the loop at the next
	        // check, and the finally block still starts Chapters, as it does after an interrupt.
	        if( splashScreen.autoAdvance ) {
	          waited += 100;
	        }
	      }
	    }
	    catch( final InterruptedException e ) {
	      /* do nothing */
	    }
	    finally {
	    	splashScreen.finish();

	    	// Start main activity
	    	splashScreen.startActivity(new Intent(splashScreen, Chapters.class));
          
	    }

	}

}
