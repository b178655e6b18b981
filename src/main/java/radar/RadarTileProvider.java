package radar;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public abstract class RadarTileProvider implements y5.i_2 {
    public final com.bumptech.glide.j_2 requestManager;
    public final int tileHeight;
    public final int tileWidth;

    // Returns the image URL of the tile at the given coordinates and zoom level.
    public abstract String buildTileUrl(int x, int y, int zoom);

    public RadarTileProvider(Context context, int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        com.bumptech.glide.j_2 manager = com.bumptech.glide.b_2.e(context).f(context);
        v3.h_2 options = (v3.h_2) v3.h_2.w(g3.l_2.a).f().p(false);
        synchronized (manager) {
            synchronized (manager) {
                v3.h_2 clone = (v3.h_2) options.clone();
                clone.b();
                manager.p = clone;
            }
        }
        this.requestManager = manager;
    }

    @Override
    public final y5.f_2 a(int x, int y, int zoom) {
        com.bumptech.glide.i_2 request = this.requestManager.d().B(buildTileUrl(x, y, zoom));
        // Blocks until Glide has loaded the bitmap, then encodes it as PNG bytes.
        v3.f_2 future = new v3.f_2<>();
        request.z(future, future, request, z3.e.b);
        byte[] bytes = null;
        Bitmap bitmap = null;
        try {
            bitmap = (Bitmap) future.get();
        } catch (ExecutionException | InterruptedException unused) {
        }
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            bytes = byteArrayOutputStream.toByteArray();
        }
        if (bytes != null) {
            return new y5.f_2(this.tileWidth / 2, this.tileHeight / 2, bytes);
        }
        return y5.i_2.a;
    }
}
