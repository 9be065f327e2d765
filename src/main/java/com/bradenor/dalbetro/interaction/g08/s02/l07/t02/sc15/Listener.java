/*
 * Handles taps on the 32 grid tiles by filling a shared overlay with details for the tapped item
 * and animating it in. The constructor binds the overlay, its six text views, the close image and
 * the title font from the inflated screen, and makes a tap on the overlay hide it. onClick turns
 * the tile id into an index into the parallel 32-entry data arrays: flora ids 1000..1015 map to
 * 0..15 and fauna ids 2000..2015 map to 16..31. It then sizes and loads the overlay image and
 * staggers fade and slide animations using CustomViewScreen9's static helpers.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc15;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Listener implements View.OnClickListener{
	
	/**
	 * Filled in the constructor with the same six views as the named fields, in contentId order.
	 */
	public TextView[] detailTV=new TextView[6];
	
	public RelativeLayout overLay;
	
	
	public TextView gridName,gridBracket,gridFound,gridFoundDetail,gridStatus,gridStatusDetail;
	
	public ImageView crossImg;
	
	public int []contentId = {
			R.id.gridName,
			R.id.gridBracket,
			R.id.gridFound,
			R.id.gridFoundDetail,
			R.id.gridStatus,
			R.id.gridStatusDetail};
	
	/**
	 * Size of each detail image, indexed like the data arrays. The values go through the dp
	 * conversion helpers when the overlay image is laid out.
	 */
	public int[] imageWidth = {371,480,480,480,480,378,480,480,373,474,480,480,480,429,315,377,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480};
	public int[] imageHeight = {460,435,444,346,460,460,397,339,460,460,423,434,377,460,460,460,341,376,364,413,295,321,451,460,464,460,428,276,442,240,138,278};
	
	/**
	 * All the Grid_ arrays are parallel, with 32 entries: indices 0..15 for the first grid's tiles
	 * and 16..31 for the second. Adding or reordering an item means changing every array, the size
	 * tables and the tile image lists in CustomViewScreen9 together.
	 */
	public String[] Grid_Name={"Sal tree","Wild mango tree","Liparis","White meranti","Vanda coerulea","Silver weed","Fairy primrose","Fairy candelbra","Grand rasamala tree","Wild lemon tree","Sundari tree","Morning glory","Nypa tree","Passur tree","Jatropha","Halophilla grass","Nilgiri tahr","Lion-tailed macaque","Indian giant squirrel","Hoolock gibbon","One-horned rhinocerous","Stump tailed macaque","Tiger","Nilgiri langur","Himalayan tahr","Brown bear","Pig tailed macaque","Bengal monitor lizard","Sea anemone","Asiatic lion","Salvator lizard","Sea cow"};
	/**
	 * Shown in gridStatusDetail. An empty entry, with the matching empty Grid_Status entry, leaves
	 * both status lines blank.
	 */
	public String[] Grid_Category={"","","Endangered","Endangered","Endangered","","","","","","","","","","","","Endangered","Endangered","","Endangered","Endangered","","Endangered","","","","","","","Endangered","",""};
	public String[] Grid_Status={"","","Status:","Status:","Status:","","","","","","","","","","","","Status:","Status:","","Status:","Status:","","Status:","","","","","","","Status:","",""};
	public String[] Grid_FoundIn={"Panchmarhi Biosphere Reserve in Madhya Pradesh","Panchmarhi Biosphere Reserve in Madhya Pradesh","Nilgiri Biosphere Reserve in Karnataka, Kerala and Tamil Nadu","Nokrek Biosphere Reserve in Meghalaya","Nilgiri Biosphere Reserve in Karnataka, Kerala and Tamil Nadu",
		"Nandadevi Biosphere Reserve in Uttranchal","Nandadevi Biosphere Reserve in Uttranchal","Nandadevi Biosphere Reserve in Uttranchal","Nokrek Biosphere Reserve in Meghalaya","Nokrek Biosphere Reserve in Meghalaya","Sundarbans Biosphere Reserve in West Bengal","Gulf of Mannar Biosphere Reserve in Tamil Nadu","Sundarbans Biosphere Reserve in West Bengal",
		"Sundarbans Biosphere Reserve in West Bengal","Gulf of Mannar Biosphere Reserve in Tamil Nadu","Gulf of Mannar Biosphere Reserve in Tamil Nadu","Nilgiri Biosphere Reserve in Karnataka, Kerala and Tamil Nadu","Agasthiayamalai Biosphere Reserve in Kerala","Panchmarhi Biosphere Reserve in Madhya Pradesh","Nokrek Biosphere Reserve in Meghalaya, Dibru, Saikhowa Biosphere Reserve in Assam","Kaziranga National Park in Assam","Nokrek Biosphere Reserve in Meghalaya",
		"Manas Biosphere Reserve in Assam, Simplipal Biosphere Reserve in Orissa, Sundarbans Biosphere Reserve in West Bengal ","Nilgiri Biosphere Reserve in Karnataka, Kerala and Tamil Nadu","Nandadevi Biosphere Reserve in Uttranchal","Nandadevi Biosphere Reserve in Uttranchal","Nokrek Biosphere Reserve in Meghalaya","Sundarbans Biosphere Reserve in West Bengal",
		"Gulf of Mannar Biosphere Reserve in Tamil Nadu","Gir National Park in Gujarat","Sundarbans Biosphere Reserve in West Bengal","Gulf of Mannar Biosphere Reserve in Tamil Nadu"};
	/**
	 * Shown in gridBracket. The two Widespread entries pair with "Found in:" rather than "Found
	 * only in:" in Grid_foundHeading.
	 */
	public String[] Grid_content2={"Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Widespread","Endemic","Endemic","Widespread","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic","Endemic"};
	public String[] Grid_foundHeading={"Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found in:","Found only in:","Found only in:","Found in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:","Found only in:"};
	public String[] Grid_Image={"t2_09_01a","t2_09_02a","t2_09_03a","t2_09_04a","t2_09_05a","t2_09_06a","t2_09_07a","t2_09_08a","t2_09_09a","t2_09_10a","t2_09_11a","t2_09_12a","t2_09_13a","t2_09_14a","t2_09_15a","t2_09_16a","t2_09_17a","t2_09_18a","t2_09_19a","t2_09_20a","t2_09_21a","t2_09_22a","t2_09_23a","t2_09_24a","t2_09_25a","t2_09_26a","t2_09_27a","t2_09_28a","t2_09_29a","t2_09_30a","t2_09_31a","t2_09_37a"};

	
	@SuppressWarnings("deprecation")
	public Listener(RelativeLayout rl,Context context) {
		
		// rl must be the inflated screen root that holds all these ids. findViewById returns null
		// for a missing id, and the calls below would then throw.
		overLay=(RelativeLayout)rl.findViewById(R.id.overlay);
		
		gridName=(TextView)rl.findViewById(R.id.gridName);
		gridBracket=(TextView)rl.findViewById(R.id.gridBracket);
		gridFound=(TextView)rl.findViewById(R.id.gridFound);
		gridFoundDetail=(TextView)rl.findViewById(R.id.gridFoundDetail);
		gridStatus=(TextView)rl.findViewById(R.id.gridStatus);
		gridStatusDetail=(TextView)rl.findViewById(R.id.gridStatusDetail);
		crossImg=(ImageView)rl.findViewById(R.id.crossImg);
		
		
		crossImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_38"));
		// Loaded from the app assets on each construction and applied only to the title.
		Typeface face=Typeface.createFromAsset(context.getAssets(), "font/RobotoThin.ttf");
		gridName.setTypeface(face);
		
		for(int i=0; i<contentId.length; i++){
			detailTV[i]=(TextView)rl.findViewById(contentId[i]);
			}	
		
		
		// Tapping anywhere on the overlay hides it; the next tile tap shows it again with new
		// content.
		overLay.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				overLay.setVisibility(View.GONE);
			}
		});
		
	
		
		
	}

	@Override
	public void onClick(View v) {
		
		ResourceUtil.playSfxSound();
		
		String temp="grid Icon"+ v.getId();
		
		
		// The same overlay views are reused for every tap, so each call overwrites what the
		// previous one set.
		overLay.setVisibility(View.VISIBLE);
		
		
		
		// Flora tiles use ids from 1000, fauna tiles from 2000 (stored after the 16 flora entries)
		if(v.getId()<2000){
		
			// Example: id 1002 gives index 2, Liparis, with an Endangered status.
			gridName.setText(Grid_Name[v.getId()-1000]);
			gridBracket.setText(Grid_content2[v.getId()-1000]);
			gridFoundDetail.setText(Grid_FoundIn[v.getId()-1000]);
			gridFound.setText(Grid_foundHeading[v.getId()-1000]);
			gridStatusDetail.setText(Grid_Category[v.getId()-1000]);
			gridStatus.setText(Grid_Status[v.getId()-1000]);
			
			// getChildAt(1) is taken as the detail ImageView, so it must stay the overlay's second
			// child in the layout. The image is sized from the tables and pinned to the overlay's
			// bottom.
			RelativeLayout.LayoutParams rp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(imageWidth[v.getId()-1000]), ResourceUtil.getPixelsForDpX(imageHeight[v.getId()-1000]));
			rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			((ImageView)overLay.getChildAt(1)).setLayoutParams(rp);
			
			((ImageView)overLay.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap(Grid_Image[v.getId()-1000]));
			
			
			String width="width=="+((ImageView)overLay.getChildAt(1)).getWidth();
			
			
			}
		else if(v.getId()>=2000){
		
			// The fauna index is offset by 16: id 2003 gives 3+16 = 19, Hoolock gibbon,
			// Widespread, "Found in:".
			gridName.setText(Grid_Name[(v.getId()-2000)+16]);
			gridBracket.setText(Grid_content2[(v.getId()-2000)+16]);
			gridFoundDetail.setText(Grid_FoundIn[(v.getId()-2000)+16]);
			gridFound.setText(Grid_foundHeading[(v.getId()-2000)+16]);
			gridStatusDetail.setText(Grid_Category[(v.getId()-2000)+16]);
			gridStatus.setText(Grid_Status[(v.getId()-2000)+16]);
			
			RelativeLayout.LayoutParams rp=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(imageWidth[(v.getId()-2000)+16]), ResourceUtil.getPixelsForDpX(imageHeight[(v.getId()-2000)+16]));
			rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			// Only fauna images get an 80 dp bottom margin; flora images sit on the overlay's
			// bottom edge.
			rp.setMargins(0, 0, 0, ResourceUtil.getPixelsForDpX(80));
			
			((ImageView)overLay.getChildAt(1)).setLayoutParams(rp);
			
			((ImageView)overLay.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap(Grid_Image[(v.getId()-2000)+16]));
			
			
			}
		
		// The image fades in over 600 ms with no delay.
		CustomViewScreen9.fade((ImageView)overLay.getChildAt(1), 0, 1, 300*2, 0);
		
		// The name slides up from 7 px below over 500 ms at once. The others slide left from 7 px
		// to the right, starting at 100 ms for the bracket, 300 ms for both found lines, 600 ms
		// for the status label and 900 ms for its detail. Each call also makes the text view's
		// parent visible.
		CustomViewScreen9.transFade(gridName, 0f, 1f, 0,0, 7, 0, 250*2, 0);
		CustomViewScreen9.transFade(gridBracket, 0f, 1f, 7,0, 0, 0, 250*2, 50*2);
		CustomViewScreen9.transFade(gridFoundDetail, 0f, 1f, 7,0, 0, 0, 250*2, 150*2);
		CustomViewScreen9.transFade(gridFound, 0f, 1f, 7,0, 0, 0, 250*2, 150*2);
		CustomViewScreen9.transFade(gridStatus, 0f, 1f, 7,0, 0, 0, 250*2, 150*2+150*2);
		CustomViewScreen9.transFade(gridStatusDetail, 0f, 1f, 7,0, 0, 0, 250*2, 150*2+300*2);
		
		
	}
	

	

}
