/*
 * Touch listener that turns a long sideways swipe on a SectionPage into moving to the previous or
 * next section. Press stores the start point and release compares it with the end point. When the
 * page has no pageCursor, the neighbour id comes from the SECTION_ID extra, is wrapped within 1 to
 * 568, is written back into the launching intent, and that intent starts a new page while the
 * current one is finished.
 */
package com.garronix.ipc;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class SectionPageSwipeListener implements View.OnTouchListener {
    final SectionPage page;
    protected Activity activity;
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public SectionPageSwipeListener(final SectionPage page, final Activity activity){
        super();
        this.page = page;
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
	                
	                // More than 200 pixels of sideways travel counts as a swipe; shorter gestures
	                // only log.
	                if(Math.abs(deltaX)>200){
	                	
	        	        // Left to Right swipe action
	        			if (deltaX <0){
	        				Log.i("ActivitySwipeDetector","LeftToRightSwipe!");
	        				// Left-to-right, for example down x=50 and up x=400 (deltaX=-350),
	        				// goes to the previous section.
	        				page.finish();
	        				// With a non-null pageCursor the page is finished and nothing new is
	        				// started.
	        				if(page.pageCursor == null) {
	        					page.sectionId = page.getIntent().getIntExtra("SECTION_ID", 0) - 1;
	        					
	        					// Wraps round: SECTION_ID 1 gives 0, which becomes 568; a missing
	        					// extra reads as 0, gives -1 and also becomes 568.
	        					if(page.sectionId <= 0)
	        						page.sectionId = 568;
	        					
	        					// The launching intent is reused, so the new page has the same
	        					// target and other extras, with only SECTION_ID replaced.
	        					final Intent sectionIntent = page.getIntent();
	        					sectionIntent.putExtra("SECTION_ID",page.sectionId);
	        					page.startActivity(sectionIntent);
	        				}
	        	              
	        	        }
	        	 
	        	        // Right to left swipe action             
	        			else if (deltaX >0)
	        			{
	        				Log.i("ActivitySwipeDetector","RightToLeftSwipe!");
	        				page.finish();
	        				
	                		
	                		if(page.pageCursor == null) {
	        					page.sectionId = page.getIntent().getIntExtra("SECTION_ID", 0) + 1;
	        					
	        					// Wraps round: 568 gives 569, which becomes 1; a missing extra
	        					// gives 1 directly.
	        					if(page.sectionId > 568)
	        						page.sectionId = 1;
	        					
	        					final Intent sectionIntent = page.getIntent();
	        					sectionIntent.putExtra("SECTION_ID",page.sectionId);
	        					page.startActivity(sectionIntent);
	        				}
	        	            
	        			        
	        	        }
	        			else if (Math.abs(deltaY)>200){
	                		
	                		// Top to bottom swipe action
	        				if (deltaY <0)
	        	            {
	        					Log.i("ActivitySwipeDetector","onTopToBottomSwipe!");
	        	               
	        	            }
	        				// Bottom to top swipe action
	        				else if (deltaY > 0)
	        		        {
	        					Log.i("ActivitySwipeDetector","onBottomToTopSwipe!");
	        					
	        	                
	        		        }
	        				
	        		        
	        			}
	        			else{
	        				
		        			Log.i("ActivitySwipeDetector","Swipe was only " + Math.abs(deltaX) + " long, need at least 200");
		        			
	        			}
	        	        
	                }
	                else{
	        			Log.i("ActivitySwipeDetector","Swipe was only " + Math.abs(deltaX) + " long, need at least 200");
	        			
	        		}
	        		        
	                break;
	            }
		
		}
		// Returning false leaves the event unconsumed for the view's own handling.
		return false;
	}

}
