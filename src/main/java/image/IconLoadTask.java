/*
 * A Runnable that sets an ImageView's bitmap from an InputStream. The kind field is stored but
 * never read by run.
 */
package image;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the stream into the image view, then closes the stream.
 */
public final class IconLoadTask implements Runnable {
    public final ImageView imageView;
    public final InputStream stream;
    public final int kind;

    public IconLoadTask(ImageView imageView, InputStream stream, int kind) {
        this.imageView = imageView;
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // decodeStream returns null for data it can't decode, and setting a null bitmap clears
            // the view's image.
            imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
        } finally {
            // Closing in finally releases the stream even when decoding or setImageBitmap throws;
            // a failure to close is ignored.
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
