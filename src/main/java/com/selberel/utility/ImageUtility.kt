package com.selberel.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RemoteViews

import com.selberel.R
import com.selberel.application.SpheraApplication

class ImageUtility {

    companion object {

        /**
         * Set the imageview dimension, maintaining the original proportions, by specified height.
         * @param imageView the imageview reference
         * @param newHeight the new height size of the imageview
         */
        fun resizeImageViewFromHeight(imageView: ImageView, newHeight: Int) {
            // This assumes the drawable is a BitmapDrawable; any other type throws a
            // ClassCastException. A zero height gives an infinite or NaN ratio.
            val originalWidth: Double = (imageView.drawable as BitmapDrawable).bitmap.width.toDouble()
            val originalHeight: Double = (imageView.drawable as BitmapDrawable).bitmap.height.toDouble()
            imageView.layoutParams.height = newHeight
            // For example, a 400x200 bitmap with newHeight 100 gives width 100 * 2.0 = 200.
            imageView.layoutParams.width = (newHeight.toDouble() * (originalWidth/originalHeight)).toInt()
        }

        /**
         * Set the imageview dimension, maintaining the original proportions, by specified width.
         * @param imageView the imageview reference
         * @param newWidth the new width size of the imageview
         */
        fun resizeImageViewFromWidth(imageView: ImageView, newWidth: Int) {
            // Any drawable type works here because it is rasterized first, unlike the height-based
            // variant.
            val drawable: Drawable = imageView.drawable

            // Getting the width and height of the original image
            val bitmap: Bitmap = getBitmapFromDrawable(drawable)
            val originalWidth: Double = bitmap.width.toDouble()
            val originalHeight: Double = bitmap.height.toDouble()

            imageView.layoutParams.width = newWidth
            // For example, a 400x200 image with newWidth 300 gives height 300 * 0.5 = 150.
            imageView.layoutParams.height = (newWidth.toDouble() * (originalHeight/originalWidth)).toInt()
        }

        /**
         * Get a Bitmap from a Drawable
         * @param drawable the drawable to convert
         * @return bitmap the new bitmap
         */
        private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
            // Intrinsic sizes of -1 or 0, as with color drawables, make createBitmap throw.
            val bitmap: Bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Function used to set a RemoteView button color
         * @param remoteViews the RemoteViews reference
         * @param resourceId the drawable resource id of the button image
         * @param context the App context
         */
        fun setRemoteViewPlayPauseButton(remoteViews: RemoteViews?, resourceId: Int, context: Context) {

            // The color filter can be only applied to a bitmap and not in the remote views
            // So I have to inflate a bitmap from a drawable, apply to it a filter of
            // the desired color and set it into the remote views

            if (remoteViews != null && resourceId > 0) {
                // The decode returns null for non-bitmap resources such as vector drawables, and
                // that fails the non-null Bitmap declaration.
                val bmp: Bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId)
                remoteViews.setImageViewBitmap(R.id.statusBarImgBtnPlayPause, changeBitmapColor(bmp, SpheraApplication.appPrimaryColor))
            }

        }

        /**
         * Function used to set a RemoteView button color
         * @param remoteViews the RemoteViews reference
         * @param resourceId the drawable resource id of the button image
         * @param context the App context
         */
        fun setRemoteViewCloseButton(remoteViews: RemoteViews?, resourceId: Int, context: Context) {

            // The color filter can be only applied to a bitmap and not in the remote views
            // So I have to inflate a bitmap from a drawable, apply to it a filter of
            // the desired color and set it into the remote views

            if (remoteViews != null && resourceId > 0) {
                val bmp: Bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId)
                remoteViews.setImageViewBitmap(R.id.statusBarImgBtnClose, changeBitmapColor(bmp, SpheraApplication.appPrimaryColor))
            }
        }

        /**
         * Function used to change the color of a Bitmap
         * @param sourceBitmap the Bitmap reference to change color to
         * @param color the new color of the Bitmap
         * @return bitmap the new Bitmap with the new color
         */
        private fun changeBitmapColor(sourceBitmap: Bitmap, color: Int): Bitmap {
            // Copies the bitmap minus its last row and column; a 1-pixel-wide source gives width
            // 0, which throws.
            val resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1)
            val p = Paint()
            // SRC_IN keeps only the source alpha, so opaque pixels become the given color and
            // transparent ones stay transparent.
            val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            p.colorFilter = filter

            val canvas = Canvas(resultBitmap)
            // The bitmap is drawn onto its own canvas, so the tint is applied in place to the
            // copy.
            canvas.drawBitmap(resultBitmap, 0f, 0f, p)
            return resultBitmap
        }

    }

}
