/*
 * Immutable width and height pair with value equality. hashCode agrees with equals; for example,
 * 1920 by 1080 hashes to 31*1920+1080 = 60600.
 */
package app.misc;

public final class VideoResolution {

    public final int width, height;

    public VideoResolution(final int aWidth, final int aHeight) {
        width = aWidth;
        height = aHeight;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof VideoResolution)) {
            return false;
        }

        final VideoResolution that = (VideoResolution) obj;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "DivVideoResolution(width=" + width + ", height=" + height + ')';
    }
}
