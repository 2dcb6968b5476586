/*
 * Static helpers that read the app's version name, the external storage state, and whether any
 * activity handles an alipays URI. They also read string counters from MagicPreference. Each
 * isHas…Update method parses its counter and reports true only for a positive number, and each
 * clear method resets its counter to "0".
 */
package com.zalrador.phonelive.magiccore.util.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.storage.MagicPreference;

public class PhoneUtil {

	public static String getVersion(){
		// Stays empty if the package manager cannot find this app's own package.
		String version = "";
		try {
			PackageInfo pi = Magic.getApplicationContext().getPackageManager()
					.getPackageInfo(Magic.getApplicationContext().getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;

	}

	public static boolean IsCanUseSdCard() {
		try {
			// Only MEDIA_MOUNTED counts, so a read-only or absent card returns false, as does any
			// exception.
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean checkAliPayInstalled(Context context) {

		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// resolveActivity returns null when no installed activity can handle the intent.
		ComponentName componentName = intent.resolveActivity(context.getPackageManager());
		return componentName != null;
	}

	public static boolean isHasFollowUpdate(){
		boolean flag=false;
		try {

			String follow_count= MagicPreference.getCustomAppProfile("follow_count");

			if(!TextUtils.isEmpty(follow_count)){
				// A non-numeric value throws NumberFormatException, which the empty catch turns
				// into false. For example, "3" gives true, while "0" or "-1" give false.
				int follow=Integer.valueOf(follow_count);

				if(follow>0){
					flag=true;
				}
			}
		}catch (Exception el){}

		return flag;
	}

	public static void clearFollowUpdate(){
		// Writing "0" makes isHasFollowUpdate return false until the counter is set positive
		// again.
		MagicPreference.addCustomAppProfile("follow_count","0");
	}


	public static boolean isHasMsgUpdate(){
		boolean flag=false;
		try {

			String message_count= MagicPreference.getCustomAppProfile("message_count");

			if(!TextUtils.isEmpty(message_count)){
				int message=Integer.valueOf(message_count);

				if(message>0){
					flag=true;
				}
			}
		}catch (Exception el){}

		return flag;

	}

	public static boolean isHasMomentsUpdate(){
		boolean flag=false;
		try {

			String moments_count= MagicPreference.getCustomAppProfile("moments_count");

			if(!TextUtils.isEmpty(moments_count)){
				int moments=Integer.valueOf(moments_count);

				if(moments>0){
					flag=true;
				}
			}
		}catch (Exception el){}

		return flag;

	}

	public static void clearMomentsUpdate(){
		MagicPreference.addCustomAppProfile("moments_count","0");
	}

}
