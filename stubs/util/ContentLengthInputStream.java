package util;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stand-in name: Glide's ContentLengthInputStream with the constructor Glide keeps private; the
 * stream is Glide's, from ContentLengthInputStream.obtain.
 */
public final class ContentLengthInputStream extends FilterInputStream {
    public ContentLengthInputStream(InputStream in, long contentLength) {
        super(com.bumptech.glide.util.ContentLengthInputStream.obtain(in, contentLength));
    }
}
