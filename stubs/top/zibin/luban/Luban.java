/*
 * Stand-in for the Luban image compressor (top.zibin.luban.Luban), which no served repository
 * holds. Only what Glidautils calls: Luban.with(context).ignoreBy(kb).load(file).get(path).
 * get(path) returns the file itself when it is at most ignoreBy KB (the library's rule), else a
 * JPEG (quality 60) decoded with the library's sample size, written to the cache's
 * luban_disk_cache folder.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreBy = 100;

        Builder(Context context) {
            this.context = context;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        /** Queues a file (the library compresses the queue with launch()/get()). */
        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Compresses the image at path; the result file. */
        public File get(String path) throws IOException {
            File source = new File(path);
            // When ignoreBy is 0, this stub still hands back an empty file untouched, whereas the
            // library skips the size check and compresses whenever the ignore size is not
            // positive.
            if (source.length() <= ((long) ignoreBy << 10)) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            // This stub never turns the decoded bitmap by the source's EXIF orientation, unlike
            // the library, which rotates JPEG sources upright before writing the result.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + path);
            }
            File dir = context != null ? new File(context.getCacheDir(), "luban_disk_cache") : source.getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        /** Luban's sample size: about 1280 px on the long side for common photo shapes. */
        private static int sampleSize(int width, int height) {
            width = width % 2 == 1 ? width + 1 : width;
            height = height % 2 == 1 ? height + 1 : height;
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            if (longSide <= 0) {
                return 1;
            }
            float scale = (float) shortSide / longSide;
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide < 10240) {
                    return 4;
                }
                return Math.max(1, longSide / 1280);
            } else if (scale <= 0.5625 && scale > 0.5) {
                return Math.max(1, longSide / 1280);
            }
            return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
        }
    }
}
