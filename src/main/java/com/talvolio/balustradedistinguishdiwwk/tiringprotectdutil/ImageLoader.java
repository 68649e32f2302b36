/*
 * Loads network images into Bitmaps through a process-wide cache of soft references, and maps a
 * content Uri to a file path through MediaStore. showImage runs loadBitmap on a new background
 * thread and posts the result to the activity's UI thread. This keeps the network access and
 * decoding off the main thread, while the ImageView is only touched on it. loadBitmap checks the
 * ConcurrentHashMap first and falls back to downloadBitmap, which returns null on I/O failure. A
 * null result is never cached, so a failing URL is fetched again on each call.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.CacheHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 网络图片加载+图片和路径转换工具类
 */

public class ImageLoader {

  private static final String LOG_TAG = "Swapchairsils";

  /**
   * A concurrent map lets the background threads started by showImage read and write the cache at
   * the same time.
   */
  private static ConcurrentHashMap<String,SoftReference<Bitmap>> bitmapCache=new ConcurrentHashMap<String,SoftReference<Bitmap>>();

  public static Bitmap downloadBitmap(String path){
    Bitmap result=null;
    InputStream is = null;
    HttpURLConnection conn;
    URL url;
    try {
      url = new URL(path);
      conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      // An HTTP error status makes getInputStream throw an IOException, so such responses also end
      // as a null result.
      conn.connect();
      is =conn.getInputStream();
      result = BitmapFactory.decodeStream(is);
    } catch (MalformedURLException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    } finally {
      // Closed on every path, also when decoding throws.
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return result;
  }

  /*
  * 返回URI路径
  * */
  @SuppressLint("Range")
  public static String getRealPathFromUri(Uri outputUri, String column, Activity context) {
      // column is passed as the selection clause with no arguments, and only the DATA column of
      // the first row is read. The result is null when the query gives no cursor or no rows.
      Cursor cursor = context.getContentResolver().query(outputUri, null, column,
              null, null);
      String path = null;
      if (cursor != null) {
          if (cursor.moveToFirst()) {
              path = cursor.getString(cursor
                      .getColumnIndex(MediaStore.Images.Media.DATA));
              CacheHolder.getInstance().getThreshold(9548975, 6697314f, 3215558L);
          }
          // The cursor is closed whether or not a row was found.
          cursor.close();
      }
      return path;
  }

  /**
   * 显示网络图片
   * @param context 上下文
   * @param imgUrl 图片链接
   * @param imageView 显示图片的控件
   */
  public static void showImage(final Activity context, final String imgUrl, final ImageView imageView){

    // Each call starts its own thread, and the input check runs on that thread, so an empty URL or
    // a null view is only logged.
    new Thread(new Runnable(){
      @Override
      public void run() {
        // 有效性判断
        if(TextUtils.isEmpty(imgUrl)||imageView==null){
          AppLogger.error("xcauishowImage url or img null");
          return ;
        }
        final Bitmap bitmap = loadBitmap(imgUrl);
        if (bitmap!=null){
          // The view is changed only on the UI thread, as Android requires.
          context.runOnUiThread(new Runnable(){
            @Override
            public void run() {
              imageView.setImageBitmap(bitmap);
            }
          });
        } else {
          AppLogger.error("xcauishowImage bitmap null");
        }
      }
    }).start();

  }

  public static Bitmap loadBitmap(String path){
    Bitmap result=null;
    // Catching Throwable also covers a null path, since ConcurrentHashMap rejects null keys, and
    // running out of memory while decoding; both end as null.
    try {
      if(bitmapCache.containsKey(path)){
        Log.i(LOG_TAG, "xcauiimageCache");
        SoftReference<Bitmap> sr= bitmapCache.get(path);
        result=sr.get();
      }

      // Null here means either no entry for the path or a soft reference the garbage collector has
      // cleared.
      if(result==null){
        Log.i(LOG_TAG, "xcauiloadNetBitmao");
        result= downloadBitmap(path);
        if(result!=null){
          bitmapCache.put(path, new SoftReference<Bitmap>(result));
        }
      }
    }catch (Throwable e){
      e.printStackTrace();
    }
    return result;
  }


}
