package com.lanvelor.fnsdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class DemoUtils {

	public static AlertDialog.Builder getDialog(Activity activity) {
		return new AlertDialog.Builder(activity);
	}

	/**
	 * Draws the window's content into a bitmap and answers it as PNG bytes, or null when the
	 * content has no size yet or can't be drawn.
	 */
	public static byte[] GetCurrentImageData(Activity activity) {
		try {
			View view = activity.getWindow().getDecorView().getRootView();
			if (view.getWidth() <= 0 || view.getHeight() <= 0) {
				return null;
			}
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			bitmap.recycle();
			return out.toByteArray();
		} catch (Throwable t) {
			return null;
		}
	}
}
