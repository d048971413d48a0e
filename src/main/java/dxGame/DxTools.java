/*
 * Static holder for the screen size, the Android context and the game's bitmaps, plus a debug
 * logger; until the init methods run, the size fields stay 0 and context stays null.
 */
package dxGame;

import java.util.Vector;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class DxTools {
	private static final String TAG="DxTools";
	public static int screenWidth;
	public static int screenHeight;
	public static Context context;
	/** 游戏持有的图片 */
	public static Vector<Bitmap> bitmaps=new Vector<Bitmap>();

	public static void logD(String msg){
		Log.d(TAG, msg);
	}

	/** 保存屏幕尺寸 */
	public static void initConstantData(int width, int height){
		screenWidth=width;
		screenHeight=height;
	}

	public static void initDxTools(Context c){
		context=c;
	}

	/** 释放所有图片 */
	public static void removeAllBitmap(){
		// Recycles every tracked bitmap, then empties the list so a later call does not recycle
		// them again.
		for(Bitmap b:bitmaps){
			b.recycle();
		}
		bitmaps.clear();
	}
}
