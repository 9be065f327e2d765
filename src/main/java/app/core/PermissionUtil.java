package app.core;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Each check returns true when the permission is granted or on API below 23. Otherwise it calls
 * ActivityCompat.a with a distinct code (camera 1, audio 4, storage 3) and returns false.
 */
public class PermissionUtil {
	
	static {
		String[] permission_lst= {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
				Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.RECORD_AUDIO};
		String[] permission_nam= {"Write External Storage","Access Device Camera","Access Your Location","Record Audio"};
	}
	
	public static boolean checkCameraPermission(Context context)
	{
		
		
		// Runtime permissions start at API 23. Earlier versions grant them at install time.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
		{
			
				if (context.checkSelfPermission(Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
		
					// The context must be an Activity here, or the cast throws ClassCastException.
					ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.CAMERA},1);
					return false;
				} else {
					return true;
				}

		}
		else
		{
			//If SDK_VERSION is below Marshmallow
			return true;
		}
	}
	


	public static boolean checkAudioPermission(Context context)
	{
		
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
		{
			
				if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
							!= PackageManager.PERMISSION_GRANTED) {
		
					ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.RECORD_AUDIO},4);
					return false;
				} else {
					return true;
				}

		}
		else
		{
			//If SDK_VERSION is below Marshmallow
			return true;
		}
	}

	public static boolean checkStoragePermission(Context context)
	{
		
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
		{
			
				// This check casts to Activity even when the permission is already granted.
				if (((Activity) context).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {
		
					ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);
					return false;
				} else {
					return true;
				}

		}
		else
		{
			//If SDK_VERSION is below Marshmallow
			return true;
		}
	}

}
