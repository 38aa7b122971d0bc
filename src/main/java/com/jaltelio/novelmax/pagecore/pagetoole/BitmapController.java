/*
 * Decodes bitmaps from a resource id, a file path or an asset in two passes: a bounds-only read,
 * then a decode with sizeFit's sample size, so the image shrinks toward the requested width and
 * height.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.jaltelio.novelmax.application.QiDianApp;

import java.io.InputStream;

public class BitmapController {
	/**
	 * 解码获取Bitmap
	 */
	public static Bitmap decode(int ID, int mW, int mH) {
		Options mO = new Options();
		mO.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(QiDianApp.instance.getResources(), ID, mO);
		mO.inSampleSize = sizeFit(mW, mH, mO);
		mO.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(QiDianApp.instance.getResources(), ID, mO);
	}
 

	public static Bitmap decode(String path, int mW, int mH) {
		Options mO = new Options();
		mO.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, mO);
		mO.inSampleSize = sizeFit(mW, mH, mO);
		mO.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, mO);
	}
	/**
	 * Returns 1 when the image fits within mW by mH; otherwise it returns the smaller of the two
	 * rounded ratios, so 4000x3000 into 1000x1000 gives min(4, 3) = 3.
	 */
	public static int sizeFit(int mW, int mH, Options o) {
		int size = 1;
		if (o.outWidth > mW || o.outHeight > mH) {
			size = Math.min(Math.round((float) o.outWidth / mW),
					Math.round((float) o.outHeight / mH));
		}
		return size;
	}

	/*
	 * 从Asset目录获取Bitmap
	 */
	public static Bitmap getAssetBitmap(AssetManager mMan, String path, int mW,
			int mH) {
		InputStream is = null;
		try {
			is = mMan.open(path);
			Options mO = new Options();
			mO.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, mO);
			mO.inSampleSize = sizeFit(mW, mH, mO);
			mO.inJustDecodeBounds = false;
			is.close();
			is = mMan.open(path);
			Bitmap mBit = BitmapFactory.decodeStream(is, null, mO);
			is.close();
			return mBit;
		} catch (Exception e) {
			e.printStackTrace();
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {
					
				}
			}
		}
		// Reached only after an exception in the asset path, which is logged and yields null.
		return null;
	}
}
