/*
 * Builds two coloured tables from parallel string arrays: one row per substance with its
 * autoignition value, and one row per flame source with its temperature and an icon. The
 * constructor has getItem and getItemNext inflate the rows one at a time and adds them to the two
 * list containers. Each row picks its text, colours and bitmap by its index. After five seconds
 * the first table slides left and the second slides in from the right while the voice-over plays.
 * The destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc19;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public RelativeLayout rootContainer;
	public RelativeLayout circle1, circle2, circle3, wickLayout;
	public boolean first;
	public LinearLayout listView1, listView2;
	public LinearLayout table1,table2;
	/**
	 * Indexed together with textAutoPoint and with color1 and color2, one row per entry; the
	 * constructor makes 8 rows from this array, so those arrays need at least 8 entries each.
	 */
	public String[] textSubstance= {"White phosphorus",
			   "Diethyl ether",
			   "Gasoline",
			   "Ethanol",
			   "Butane",
			   "Paper",
			   "Magnesium",
			   "Hydrogen"};
	public String[] textAutoPoint= {"34", "160", "247-280", "363", "405", "218-246", "473","536"};
	/**
	 * Sets the second table's row count (6); textTemperature, drawable, color1 and color2 are read
	 * at the same index, so each needs at least 6 entries.
	 */
	public String[] textFlame ={"Cigarettes",
			   "Match",
			   "Candle flame",
			   "Electric spark",
			   "Bunsen burner",
			   "Lightning"};
	public String[] textTemperature={"400-780",
				"600-800",
				"600-1400",
				"1316",
				"1570",
				"30000"};
	public String[] color1={"#9FA8DA","#7986CB","#5C6BC0","#3F51B5","#3949AB","#303F9F","#283593","#1A237E"};
	public String[] color2={"#F69988","#F36C60","#E84E40","#E51C23","#DD191D","#D01716","#C41411","#B0120A"};
	public String[] drawable ={"t1_19_04","t1_19_05","t1_19_06","t1_19_07","t1_19_08","t1_19_09"};
	public ViewAnimation viewAnimation=new ViewAnimation();
	public CustomView(Context context) {
		super(context);

		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc19, null);
		addView(rootContainer);
		//play audio
		playAudio("cbse_g08_s02_l06_t01_f19");		
		
		listView1 = (LinearLayout) rootContainer.findViewById(R.id.list);
		listView2= (LinearLayout) rootContainer.findViewById(R.id.list2);
		table1=(LinearLayout) rootContainer.findViewById(R.id.table1);
		table2=(LinearLayout) rootContainer.findViewById(R.id.table2);
		
		for (int i = 0; i < textSubstance.length; i++) {
			RelativeLayout swiprow=getItem(i);			
			listView1.addView(swiprow);

		}

		for (int i = 0; i < textFlame.length; i++) {
			RelativeLayout swiprow2=getItemNext(i);			
			listView2.addView(swiprow2);

		}

		viewAnimation.alphaanimation(table1, 500, 0, 1, 1, 400);
		// Both slides last 600 ms and start after 5000 ms. Fill-after leaves table1 shifted 170 dp
		// to the left, and leaves table2 in its laid-out place after it starts 500 dp to the
		// right.
		viewAnimation.Trans(table1, 0, ResourceUtil.getDpAsPixelX(-170),0, 0, 600, 5000);
		viewAnimation.Trans(table2, ResourceUtil.getDpAsPixelX(500), 0,0, 0, 600, 5000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Inflates one substance row. For example, position 2 shows "Gasoline" on #E84E40 and "247-280
	 * °C" on #5C6BC0; the value is followed by a space and the degree sign.
	 */
	public RelativeLayout getItem(int position) {

		LayoutInflater inflater = LayoutInflater.from(context);
		RelativeLayout layout=(RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc19_row, null);
		TextView right=(TextView) layout.findViewById(R.id.row_text_rights);
		TextView left=(TextView) layout.findViewById(R.id.row_text_left);
		RelativeLayout right_lay=(RelativeLayout) layout.findViewById(R.id.row_text_right_lay);
		RelativeLayout left_lay=(RelativeLayout) layout.findViewById(R.id.row_text_left_lay);
		left.setText(textSubstance[position]);
		right_lay.setBackgroundColor(Color.parseColor(color1[position]));			
		right.setText(textAutoPoint[position]+" \u00B0C");
		left_lay.setBackgroundColor(Color.parseColor(color2[position]));
		return layout;
	}

	/**
	 * Inflates one flame-source row from the second row layout. The left part takes color2 and the
	 * bitmap named by drawable[position]; the right text takes the temperature plus " °C" on
	 * color1. For example, position 0 shows Cigarettes beside "400-780 °C".
	 */
	public RelativeLayout getItemNext(int position) {
		LayoutInflater inflater = LayoutInflater.from(context);
		RelativeLayout layout2=(RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc19_row2, null);
		TextView right=(TextView) layout2.findViewById(R.id.row_text_right);
		LinearLayout left=(LinearLayout) layout2.findViewById(R.id.row_left);
		ImageView char1=(ImageView) layout2.findViewById(R.id.row_left_image);
		TextView left1=(TextView) layout2.findViewById(R.id.row_text_left) ;
		left1.setText(textFlame[position]);
		left.setBackgroundColor(Color.parseColor(color2[position]));
		char1.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawable[position])));
		right.setText(textTemperature[position]+" \u00B0C");
		right.setBackgroundColor(Color.parseColor(color1[position]));

		
		return layout2;
	}
	
	/**
	 * Plays the named clip through ResourceUtil with a completion listener that does nothing.
	 */
	public void playAudio(String string) {
		ResourceUtil.playAudio(string, new MediaPlayer.OnCompletionListener(){

			public void onCompletion(MediaPlayer mp) {

			}

		});
	}
	

}
