/*
 * Turns images into bytes, Base64 text and downsampled bitmaps. Each decoding path reads a file, a
 * stream or raw bytes. It may first read only the bounds to choose an integer inSampleSize from
 * the width, then hands the bitmap to compressToSizeLimit. That method re-encodes as JPEG at
 * falling quality until the byte count fits a kilobyte limit, then decodes the result back.
 * fileToBase64Uri runs a similar quality loop but keeps the bytes and returns them as a data URI
 * string. The static helpers create a throwaway BitmapUtils because the compression methods are
 * instance methods; the class holds no state.
 */
package com.hc360.yellowpage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    
    /**
     * Returns null when fileName is null or empty, when decoding fails, or when compression
     * throws. A maxKb of zero or less skips the size loop and keeps the quality-100 encoding.
     */
    public static String fileToBase64Uri(String fileName, int maxKb) {
        String ret = null;
        Bitmap bitmap = null;
        if (null != fileName && fileName.length() > 0) {
            bitmap = decodeFileSafely(fileName);
        }
        if (null != bitmap) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                if (maxKb > 0) {
                    int options = 90;
                    // The size test divides by 1024 with integer division, so with maxKb 100 a
                    // 103,000-byte result (100 after truncation) already passes. Qualities tried
                    // are 90, 80 and so on down to 0; after 0 the counter reaches -10 and the loop
                    // ends even if the data is still too big.
                    while (baos.toByteArray().length / 1024 > maxKb) {
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        options -= 10;
                        if (options < 0)
                            break;
                    }
                }
                baos.flush();
                baos.close();

                // Reading toByteArray after close works because closing a ByteArrayOutputStream
                // has no effect, which also makes the second close in the finally block harmless.
                ret = "data:image/gif;base64,"
                        + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            } catch (Exception ex) {
            } finally {
                try {
                    baos.flush();
                    baos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }
    
    /**
     * Any exception from decoding is swallowed and gives null, as does a file BitmapFactory cannot
     * read, so callers only need a null check.
     */
    private static Bitmap decodeFileSafely(String fileName) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(fileName);
        } catch (Exception ex) {
        }
        return bitmap;
    }

    /**
     * Returns a bitmap with the same pixel size as image, rebuilt from the JPEG bytes, so only
     * encoding quality changes. targetSize is in KB. Tries quality 100, then 50, 40, 30, 20, 10
     * and 0, stopping at the first that fits or after 0.
     */
    public Bitmap compressToSizeLimit(Bitmap image, int targetSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); // 创建数组输出流对象
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 压缩百分比100，压缩的结果存入baos中.
        int options = 50; // 压缩比率设置
        while (baos.toByteArray().length / 1024 > targetSize) { // 如果压缩后的图像比targetSize大（KB）
            baos.reset(); // 重置数组输出流对象
            image.compress(Bitmap.CompressFormat.JPEG, options, baos); // 压缩比率变为options
            options -= 10; // 压缩比每次下降10
            if (options < 0) {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 将压缩后的数据加入输入流准备解压
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null); // 解压数据返回bitmap对象
        return bitmap; // 返回
    }

    /**
     * 根据filePath获取bitmap
     */
    public static Bitmap decodeSampledFile(String filePath, int targetSizeKB, float maxWidth) {
        /*
         * 需要解析图片的属性而不需要真正解析图片的情况下,可以把BitmapFactory.Options的inJustDecodeBounds属性设置为true.
         * 这样函数调用就会返回一个空的Bitmap,但是BitmapFactory.Options的outWidth,outHeight和
         * outMimeType属性都会被赋值
         */
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight; the bitmap it returns is null and is
        // replaced by the second decode.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;

        // Decode bitmap with inSampleSize set
        int width = options.outWidth;
        int height = options.outHeight;
        int be = 1;// be=1表示不缩放
        if (width > maxWidth) {// 如果宽度大的话根据宽度固定大小缩放
            // The ratio is truncated: a 1000-px-wide file with maxWidth 480 gives 2, and widths up
            // to maxWidth stay at 1. The decoder may round inSampleSize down to a power of two, so
            // 3000/480 = 6 may decode at 1/4.
            be = (int) (options.outWidth / maxWidth);
        }
        if (be <= 0)
            be = 1;
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(filePath, options);

        // 压缩bitmap
        return new BitmapUtils().compressToSizeLimit(bitmap, targetSizeKB);
    }

    /**
     * 压缩Bitmap
     */
    public Bitmap compressForUpload(Bitmap image, int targetSize) {
        // Runs in three stages. First a JPEG quality loop aims at a fixed 200 KB, then a
        // bounds-only decode of those bytes sizes a downsample toward a 280-px width, and finally
        // compressToSizeLimit runs at targetSize. Quality goes 100, then 80 down to 20; after 20
        // the counter reaches 10 and the loop stops.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos); //将图像压缩成JPEG格式

        int options = 80;
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options < 20) {
                break;
            }
        }
        
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        decodeOptions.inTempStorage = new byte[100 * 1024]; //设置100KB的临时存储空间
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565; //decode到的每个像素占用2个byte
        decodeOptions.inJustDecodeBounds = true; //只是获取解码的边界
        final float imageSourceWidth = 280.0F;

        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, decodeOptions);

        decodeOptions.inJustDecodeBounds = false;
        int width = decodeOptions.outWidth;
        int height = decodeOptions.outHeight;
        int be = 1;
        if (width > imageSourceWidth) {
            // Example: an image 1000 px wide gives be = 3 (1000/280 truncated).
            be = (int) (decodeOptions.outWidth / imageSourceWidth);
        }
        if (be <= 0)
            be = 1;
        decodeOptions.inSampleSize = be;

        // A fresh stream is needed because the bounds-only decode has already consumed isBm.
        ByteArrayInputStream input = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(input, null, decodeOptions);
        try {
            input.reset();
            baos.reset();
            input.close();
            baos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        
        // 压缩bitmap
        return new BitmapUtils().compressToSizeLimit(bitmap, targetSize);
    }

    /**
     * The whole stream is read into memory first so the same bytes can be decoded twice, once for
     * bounds and once for pixels. The caller keeps ownership of fs, which is not closed here.
     */
    public static Bitmap decodeSampledStream(InputStream fs,int targetSizeKB, float maxWidth){ 
        BitmapFactory.Options options = new BitmapFactory.Options(); 
        options.inJustDecodeBounds = true; 
        byte[] data = readStreamBytes(fs);
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inJustDecodeBounds = false; 
   
        // Decode bitmap with inSampleSize set 
        int width = options.outWidth;
        int height = options.outHeight;
        int be = 1;// be=1表示不缩放
        if (width > maxWidth) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (options.outWidth / maxWidth);
        }
        if (be <= 0)
            be = 1;
        options.inSampleSize = be; 
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        
     // 压缩bitmap
        return new BitmapUtils().compressToSizeLimit(bitmap, targetSizeKB);
    }

    /**
     * Copies in 4 KB chunks until end of stream. On an IOException it returns the bytes read so
     * far, possibly none, so an empty array means nothing could be read.
     */
    private static byte[] readStreamBytes(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100 and the output size
        // depends only on the image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        // BitmapFactory returns null when the decoded bytes are not a recognised image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
