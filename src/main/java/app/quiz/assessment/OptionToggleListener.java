/*
 * Toggles one image option of DragOptionFragment on and off, tracking its own state in selected,
 * which starts false. Turning an option on adds its index once to the shared list
 * ResourceUtil.attemptQuestion.selected, and turning it off removes it. Each path then calls
 * updateScore, sets the adapter's counts entry to 1 or 0, and swaps the background.
 */
package app.quiz.assessment;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.ListIterator;

public class OptionToggleListener implements View.OnClickListener
	{
		public final DragOptionFragment fragment;
		public final int position;
		public final RelativeLayout layout;
		
	    public boolean selected;
	       		
		public OptionToggleListener(DragOptionFragment fragment, int position, RelativeLayout layout)
		{
			this.fragment = fragment;
			this.position = position;
			this.layout = layout;
		}

		@Override
		public void onClick(View p1)
		{
		    if (!selected)
            {
                if ( fragment.mode != 2 )
                {
                    // The shared list is created on first use; in mode 2 it is left alone.
                    if ( ResourceUtil.attemptQuestion.selected == null )
                        ResourceUtil.attemptQuestion.selected = new ArrayList<Integer>();
                    if ( ResourceUtil.attemptQuestion.selected.indexOf( position ) < 0 )
                        ResourceUtil.attemptQuestion.selected.add( position );
                }
	            
	            // This runs after the list change because updateScore reads the selection list to
	            // decide the stored value.
	            fragment.updateScore(position, 1);
				fragment.adapter.counts.set( position, 1 );
	            layout.setBackgroundResource(R.drawable.quiz_option_img_box_selected_state);
            }
            else 
            {
            	if ( fragment.mode != 2 )
                {
                    int remove = 99;
                    // Finds the list index of position because remove(int) removes by index; 99
                    // means it was not found.
                    for ( ListIterator<Integer> li = ResourceUtil.attemptQuestion.selected.listIterator(); li.hasNext(); )
                    {
                        int temp = li.nextIndex();
                        Integer selp = li.next();
                        if ( selp == position )
                        {
                            remove = temp;
                            break;
                        }
                    }
                    if ( remove != 99 )
                    {
                        ResourceUtil.attemptQuestion.selected.remove( remove );
                    }
                }

				fragment.updateScore(position, -1);
				fragment.adapter.counts.set( position, 0 );
                layout.setBackgroundResource(R.drawable.quiz_option_img_box_state);
			}
			selected = !selected;
		}
	}
