/*
 * Touch listener that classifies a finished gesture on the ChapterSections screen by how far the
 * finger moved sideways and updates ChapterSections.clickable from it. ACTION_DOWN stores the
 * start point in fields and ACTION_UP compares the release point with it, so one gesture needs
 * both events in that order. A long right-to-left swipe also finishes ChapterSections.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class ChapterSectionsSwipeListener implements View.OnTouchListener {
	final ChapterSections chapterSections;
	
	protected Activity activity;
    /**
     * Start and end coordinates live across onTouch calls; start is written on press and read on
     * release.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public ChapterSectionsSwipeListener(final ChapterSections chapterSections, final Activity activity){
        super();
        this.chapterSections = chapterSections;
        this.activity = activity;
    	
    }
    
	public final boolean onTouch(View v, MotionEvent event) {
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
	        		// A positive deltaX means the finger moved left; down at x=500 and up at x=150
	        		// gives deltaX=350.
	        		final float deltaX = startX-endX;
	        		final float deltaY = startY-endY;
	                
	                // Only more than 200 pixels of sideways travel counts as a swipe; exactly 200
	                // takes the short-movement branch at the bottom.
	                if(Math.abs(deltaX)>200){
	                	
	        	        // Left to Right swipe action
	        			if (deltaX <0){
	        				Log.i("ActivitySwipeDetector","LeftToRightSwipe!");
	        				// Example: down at x=50, up at x=400 gives deltaX=-350, and clickable
	        				// is cleared.
	        				chapterSections.clickable = false;
	        	              
	        	        }
	        	 
	        	        // Right to left swipe action             
	        			else if (deltaX >0)
	        			{
	        				Log.i("ActivitySwipeDetector","RightToLeftSwipe!");
	        				
	        				// Clearing clickable before finish keeps a pending item click from
	        				// firing as the screen closes.
	        				chapterSections.clickable = false;
	        				// close this activity
	        				chapterSections.finish();
	        	            
	        			        
	        	        }
	        			else if (Math.abs(deltaY)>200){
	                		
	                		// Top to bottom swipe action
	        				if (deltaY <0)
	        	            {
	        					Log.i("ActivitySwipeDetector","onTopToBottomSwipe!");
	        					chapterSections.clickable = false;
	        					
	        	               
	        	            }
	        				// Bottom to top swipe action
	        				else if (deltaY > 0)
	        		        {
	        					Log.i("ActivitySwipeDetector","onBottomToTopSwipe!");
	        					chapterSections.clickable = false;
	        		        }
	        				
	        		        
	        			}
	        			else{
	        				
		        			Log.i("ActivitySwipeDetector","Swipe was only " + Math.abs(deltaX) + " long, need at least 200");
		        			chapterSections.clickable = false;
	        			}
	        	        
	                }
	                else{
	        			Log.i("ActivitySwipeDetector","Swipe was only " + Math.abs(deltaX) + " long, need at least 200");
	        			// Short sideways movement such as a tap sets clickable true; down x=100,
	        			// up x=180 gives 80.
	        			chapterSections.clickable = true;
	        		}
	        		        
	                break;
	            }
		
		}
		// Returning false leaves the event unconsumed so the list still receives it.
		return false;
    }

}
