// Stand-in for pl.droidsonroids.gif (its native decoder does not load under Robolectric): shows the first frame, decoded by Android's BitmapFactory; play/pause only flip a flag.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.MediaController;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable implements MediaController.MediaPlayerControl {

    private boolean playing = true;

    public GifDrawable(InputStream stream) throws IOException {
        super((Resources) null, decode(stream));
    }

    private static Bitmap decode(InputStream stream) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        if (bitmap == null) throw new IOException("not an image");
        return bitmap;
    }

    /**
     * Play and pause only flip this flag; unlike the library's GifDrawable, no frames ever
     * advance.
     */
    @Override public void start() { playing = true; }
    @Override public void pause() { playing = false; }
    @Override public boolean isPlaying() { return playing; }
    /**
     * Duration and position stay 0 and seekTo ignores its argument, whereas the library reports
     * the animation's real duration and position and seeks.
     */
    @Override public int getDuration() { return 0; }
    @Override public int getCurrentPosition() { return 0; }
    @Override public void seekTo(int pos) { }
    @Override public int getBufferPercentage() { return 100; }
    @Override public boolean canPause() { return true; }
    @Override public boolean canSeekBackward() { return false; }
    @Override public boolean canSeekForward() { return false; }
    @Override public int getAudioSessionId() { return 0; }
}
