/*
 * Touch listener that classifies a finished gesture on the Sections list by how far the finger
 * moved sideways and sets Sections.clickable from it. Press stores the start point and release
 * compares it with the end point, so both must arrive in order for one gesture. A long
 * left-to-right swipe or a short movement sets clickable true, while a long right-to-left swipe
 * leaves it unchanged.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class SectionsSwipeListener implements View.OnTouchListener {
	final Sections sections;
	
    protected Activity activity;
    /**
     * Coordinates persist between onTouch calls; start is written on press and read on release.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public SectionsSwipeListener(final Sections sections, final Activity activity){
        super();
        this.sections = sections;
        this.activity = activity;
    	
    }
    
	public final boolean onTouch(View view, MotionEvent event) {
		 final int action = event.getAction();
	        
	        switch (action){

	            case MotionEvent.ACTION_DOWN: {
	            	startX = event.getX();
	        		startY = event.getY();
	                break;
	            }

	            case MotionEvent.ACTION_MOVE:{
	                break;
	            }

	            case MotionEvent.ACTION_UP:{
	                endX = event.getX();
	        		endY = event.getY();
	        		final float deltaX = startX-endX;
	        		final float deltaY = startY-endY;
	                
	                // More than 200 pixels of sideways travel counts as a swipe; exactly 200 takes
	                // the short branch.
	                if(Math.abs(deltaX)>200){
	                	
	        	        // Left to Right swipe action
	        			if (deltaX <0){
	        				Log.i("ActivitySwipeDetector","LeftToRightSwipe!");
	        				// Example: down x=60, up x=360 gives deltaX=-300, so clickable becomes
	        				// true.
	        				sections.clickable = true;
	        	              
	        	        }
	        	 
	        	        // Right to left swipe: nothing is done here
	        			else if (deltaX >0)
	        			{
	        				
	        	        }
	        			else if (Math.abs(deltaY)>200){
	                		
	                		// Top to bottom swipe action
	        				if (deltaY <0)
	        	            {
	        					Log.i("ActivitySwipeDetector","onTopToBottomSwipe!");
	        					sections.clickable = false;
	        	               
	        	            }
	        				// Bottom to top swipe action
	        				else if (deltaY > 0)
	        		        {
	        					Log.i("ActivitySwipeDetector","onBottomToTopSwipe!");
	        					sections.clickable = false;
	        		        }
	        				
	        		        
	        			}
	        			else{
	        				
		        			Log.i("ActivitySwipeDetector","Swipe was only " + Math.abs(deltaX) + " long, need at least 200");
		        			sections.clickable = false;
	        			}
	        	        
	                }
	                else{
	        			Log.i("ActivitySwipeDetector","Swipe was only " + Math.abs(deltaX) + " long, need at least 200");
	        			// Taps and short drags, such as down x=100 and up x=150 (50 pixels), set
	        			// clickable true.
	        			sections.clickable = true;
	        		}
	        		        
	                break;
	            }
		
		}
		// Returning false leaves the event unconsumed so the list keeps its own scrolling and
		// clicks.
		return false;
	}

}
