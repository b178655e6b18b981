/*
 * Supplies Google Maps tiles for a URL that each subclass builds. Each tile image is downloaded
 * through Glide and re-encoded as PNG bytes. The Glide options are set once per provider, and
 * getTile blocks the calling thread until the image arrives or fails.
 */
package radar;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public abstract class RadarTileProvider implements com.google.android.gms.maps.model.TileProvider {
    public final com.bumptech.glide.RequestManager requestManager;
    public final int tileHeight;
    public final int tileWidth;

    // Returns the image URL of the tile at the given coordinates and zoom level.
    public abstract String buildTileUrl(int x, int y, int zoom);

    public RadarTileProvider(Context context, int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(context);
        // Caching ALL data on disk and keeping the memory cache on let repeated requests for the
        // same tile URL skip the network.
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(false);
        manager.setDefaultRequestOptions(options);
        this.requestManager = manager;
    }

    @Override
    public final com.google.android.gms.maps.model.Tile getTile(int x, int y, int zoom) {
        // Blocks until Glide has loaded the bitmap, then encodes it as PNG bytes.
        com.bumptech.glide.request.FutureTarget<Bitmap> future = this.requestManager.asBitmap().load(buildTileUrl(x, y, zoom)).submit();
        byte[] bytes = null;
        Bitmap bitmap = null;
        try {
            // get() waits with no timeout, so getTile must run off the main thread.
            bitmap = future.get();
        } catch (ExecutionException unused) {
            this.requestManager.clear(future);
            return null;
        } catch (InterruptedException unused) {
            // Restores the interrupt status that get() consumed, so the calling thread still sees
            // the interruption.
            Thread.currentThread().interrupt();
            this.requestManager.clear(future);
            return null;
        }
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG at quality 100 is lossless; the quality value does not change the PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            bytes = byteArrayOutputStream.toByteArray();
        }
        this.requestManager.clear(future);
        if (bytes != null) {
            // The tile reports half the configured size, so a 512x512 provider yields 256x256
            // tiles. The PNG bytes keep the downloaded image's own resolution.
            return new com.google.android.gms.maps.model.Tile(this.tileWidth / 2, this.tileHeight / 2, bytes);
        }
        return com.google.android.gms.maps.model.TileProvider.NO_TILE;
    }
}
