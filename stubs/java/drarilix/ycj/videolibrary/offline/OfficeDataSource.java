/*
 * Stand-in for the drarilix video library (not served by any registry), written from the
 * callers: the source of videos kept for offline play, handed to ExoUserPlayer. The stand-in
 * player reads no media, so it holds nothing; the callers pass null as the second argument.
 */
package drarilix.ycj.videolibrary.offline;

import android.content.Context;

public class OfficeDataSource {
    public OfficeDataSource(Context context, Object listener) {
    }
}
