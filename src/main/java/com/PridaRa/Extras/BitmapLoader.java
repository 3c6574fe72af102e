package com.PridaRa.Extras;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.PridaRa.Activities.SnappApplication;

import java.io.IOException;

/**
 * The Class BitmapLoader.
 */
public class BitmapLoader
{

	/**
	 * Loads a scaled bitmap to prevent memory issues.
	 * 
	 * @param imagePath the image path
	 * @return the bitmap
	 */
	public final static Bitmap loadScaledBitmap(final String imagePath)
	{
		BitmapFactory.Options outOpts = new BitmapFactory.Options();
		outOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, outOpts);

		int width = outOpts.outWidth;
		int height = outOpts.outHeight;
		int inSampleSize = 1;
		int maxSize = 8192;

		// Halves until both sides are below 8192, and exactly 8192 also halves. Example:
		// 10000x6000 takes one pass, giving inSampleSize 2 and about 5000x3000.
		while ((width >= maxSize) || (height >= maxSize)) 
		{
			width /= 2;
			height /= 2;
			inSampleSize *= 2;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = inSampleSize;

		return BitmapFactory.decodeFile(imagePath, opts);
	}
	
	/**
	 * Loads a thumbnail of the image defined by the supplied URI.
	 * 
	 * @param uri the uri
	 * @return the bitmap, or null if the image could not be read
	 */
	public static Bitmap loadThumbnail(final SnappApplication application, final Uri uri)
	{
		Bitmap bitmap = null;
		try
		{
			String imagePath = uri.getPath();
			
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			
			// The result is cropped and scaled to 96x96 whatever the source aspect.
			bitmap = ThumbnailUtils.extractThumbnail(loadScaledBitmap(imagePath), 96, 96);
			
			ExifInterface ei = null;
			if (imagePath != null)
			{
				ei = new ExifInterface(imagePath);
			}
			
			if (ei != null)
			{
				int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				int rotate = 0;
				
				switch (orientation) 
				{
				// The cases fall through on purpose: 270 adds three times, 180 twice, 90 once. Any
				// other orientation leaves 0.
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate += 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate += 90;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate += 90;
				}

				Matrix matrix = new Matrix();
				matrix.postRotate(rotate);

				if (bitmap != null)
				{
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}
			}
		}
		catch (IOException IOex)
		{
			AppUtils.sendCrashReport(application, IOex, null);
			return null;
		}
		
		return bitmap;
	}
}
