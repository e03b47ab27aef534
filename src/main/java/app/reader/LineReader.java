package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines from a byte stream through a reusable buffer. Only the charset equal to
 * LineCharsets.utf8 is accepted. A null buffer marks the reader as closed.
 */
public class LineReader implements Closeable {

  /**
   * Reads from {@code in} with the character set {@code charset}, using an 8192-byte buffer.
   *
   * @throws NullPointerException if {@code in} or {@code charset} is null
   * @throws IllegalArgumentException if {@code charset} is not supported
   */
  public LineReader(InputStream in, Charset charset) {
    this(in, 8192, charset); // Default buffer size
  }

  /**
   * Reads from {@code in} with the character set {@code charset}. Requires {@code capacity >= 0}.
   *
   * @throws NullPointerException if {@code in} or {@code charset} is null
   * @throws IllegalArgumentException if {@code capacity < 0} or {@code charset} is not supported
   */
  public LineReader(InputStream in, int capacity, Charset charset) {
    // `throw null` raises a NullPointerException.
    if (in == null || charset == null) throw null;
    if (capacity < 0) throw new IllegalArgumentException("capacity <= 0");
    // Any other charset is rejected, even one the JVM supports.
    if (!charset.equals(StandardCharsets.UTF_8)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.stream = in;
    this.charset = charset;
    this.buffer = new byte[capacity];
  }

  public final InputStream stream;
  public final Charset charset;
  public byte[] buffer;
  /** buffer[pos..end) holds the buffered bytes. */
  public int pos;
  public int end;

  /**
   * Reads and returns a line. Lines are specified by a character sequence
   * which ends with either {@code '\n'} (U+000A), {@code "\r\n"} (U+000D, U+000A)
   *
   * @throws IOException if {@code this} has been closed, if the end of the stream
   *                     is reached, or if an I/O error occurs
   */
  public final String readLine() throws IOException {
    // Locking on the stream makes readLine and close on one reader run one at a time, so pos, end
    // and buffer stay consistent.
    synchronized (stream) {
      // Read more data if buffer is empty
      if (buffer == null) throw new IOException("LineReader is closed");
      // The buffer is refilled only when it is drained. End of stream at the start of a line
      // throws EOFException; it never returns null.
      if (pos >= end) {
        int capacity = buffer.length;
        int bytesRead = stream.read(buffer, 0, capacity);
        if (bytesRead == -1) throw new EOFException();
        pos = 0;
        end = bytesRead;
      }

      // Search for newline from pos to end
      for (int newline = pos; newline != end; ++newline) {
        if (buffer[newline] == '\n') {
          // Found newline at position 'newline'
          String result;
          // A '\r' is stripped only if it sits in this buffer just before the '\n'. Example: pos=0
          // and bytes "ab\r\n" put the newline at 3, so the length is 2 and the result is "ab".
          int length = (newline != pos && buffer[newline - 1] == '\r' ? newline - 1 : newline) - pos;
          result = new String(buffer, pos, length, charset.name());
          pos = newline + 1;
          return result;
        }
      }

      // Did not find newline from buffer, read a new one
      var out = new ByteArrayOutputStream(80 + (end - pos)) {
        @Override
        public String toString() { // Omit the trailing '\r' if any
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            // Assume that charset always names a valid encoding (enforced in public constructor)
            throw new AssertionError(e);
          }
        }
      };
      while (true) {
        out.write(buffer, pos, end - pos);
        // If read throws, end=-1 leaves pos >= end, so the next call refills instead of returning
        // bytes already copied into out.
        end = -1;
        int capacity = buffer.length;
        int bytesRead = stream.read(buffer, 0, capacity);
        // End of stream in mid-line drops the partial line gathered so far.
        if (bytesRead == -1) throw new EOFException();
        pos = 0;
        end = bytesRead;
        // Search for newline from pos to end
        for (int newline = pos; newline != end; ++newline) {
          if (buffer[newline] == '\n') {
            // Found newline in the freshly read data at position 'newline'
            if (newline != pos) {
              out.write(buffer, pos, newline - pos);
            }
            pos = newline + 1;
            return out.toString();
          }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (stream) {
      // A second close does nothing, and the stream is closed only once.
      if (buffer != null) {
        buffer = null;
        stream.close();
      }
    }
  }
}
