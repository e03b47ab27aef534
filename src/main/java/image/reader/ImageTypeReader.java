/*
 * Bundles the image header parsers, a parser factory, a query, a byte array pool and a
 * ContentResolver into one immutable holder.
 */
package image.reader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import image.pool.ByteArrayPool;

import java.util.List;

public class ImageTypeReader {
  public static final ImageParserFactory defaultFactory = new ImageParserFactory();
  public final ImageParserFactory factory;
  public final ImageQuery query;
  public final ByteArrayPool byteArrayPool;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> parsers;

  /**
   * Uses the shared static defaultFactory, so every reader built this way gets the same factory
   * object.
   */
  public ImageTypeReader(
      List<ImageHeaderParser> parsers, ImageQuery query, ByteArrayPool byteArrayPool, ContentResolver contentResolver) {
    this(parsers, defaultFactory, query, byteArrayPool, contentResolver);
  }

  /**
   * Stores each argument as given, with no null checks or copying. A caller that changes the
   * parsers list later also changes what this reader sees.
   */
  public ImageTypeReader(
      List<ImageHeaderParser> parsers, ImageParserFactory factory, ImageQuery query, ByteArrayPool byteArrayPool, ContentResolver contentResolver) {
    this.factory = factory;
    this.query = query;
    this.byteArrayPool = byteArrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
